/*
 * Checks SecurityChecker on Robolectric's device. With default properties it finds no root access
 * and no suspicious files. Once ro.secure is overridden to 0, a new check lists exactly that
 * property as suspicious and reports root access.
 */
package com.calveria.android.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

// A library: its tests run in a plain Application.
@RunWith(RobolectricTestRunner.class)
public class SecurityCheckerTest {
    @Test
    public void robolectricsDeviceIsNotRootedUntilItsPropertiesSaySo() {
        SecurityChecker clean = new SecurityChecker().check();
        assertFalse(clean.hasRootAccess());
        assertTrue(clean.getSuspiciousFiles().isEmpty());

        ShadowSystemProperties.override("ro.secure", "0");
        // A new checker runs check again after the override, because the first result was computed
        // before the property changed.
        SecurityChecker insecure = new SecurityChecker().check();
        assertEquals(List.of("ro.secure=0"), insecure.getSuspiciousProps());
        assertTrue(insecure.hasRootAccess());
    }
}
