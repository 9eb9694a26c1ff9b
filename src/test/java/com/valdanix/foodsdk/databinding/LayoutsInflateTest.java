/*
 * Checks under Robolectric that each generated view binding in this package inflates its layout
 * and fills every public instance field, and that a few drawables, a font and six Lottie
 * animations load. The first test reads the class files beside ActivityDemoBinding and derives
 * each layout name from the class name. It inflates that layout into a FrameLayout to check the
 * root type, then builds the binding through its static inflate or bind method. The method helper
 * turns a missing method into null, so either factory can be tried.
 */
package com.valdanix.foodsdk.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieCompositionFactory;
import com.valdanix.foodsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Every view binding of the photo SDK inflates its layout and finds each of its views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * Every inflate and resource load in both tests uses this activity's themed context.
     */
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        // Reads the directory holding ActivityDemoBinding.class, so the classes must be loaded
        // from files on disk, not from a jar.
        String[] files = new File(ActivityDemoBinding.class.getResource("ActivityDemoBinding.class").toURI()).getParentFile().list();
        int checked = 0;
        for (String file : files) {
            // Only files ending in Binding.class are checked.
            if (!file.endsWith("Binding.class")) continue;
            Class<?> c = Class.forName("com.valdanix.foodsdk.databinding." + file.replace(".class", ""));
            // For example, ActivityDemoBinding loses Binding to give ActivityDemo. It gets an
            // underscore before each capital but the first, giving Activity_Demo, and is then
            // lowercased to activity_demo.
            String layout = c.getSimpleName().replace("Binding", "").replaceAll("(?<!^)([A-Z])", "_$1").toLowerCase();
            Class<?> rootType = c.getMethod("getRoot").getReturnType();
            LayoutInflater inflater = activity.getLayoutInflater();
            FrameLayout parent = new FrameLayout(activity);
            // A layout with no R.layout field of that name throws NoSuchFieldException and fails
            // the test.
            inflater.inflate(R.layout.class.getField(layout).getInt(null), parent, true);
            // When getRoot is typed as plain View, as it is for a merge root, the parent is
            // checked in the root's place; otherwise the first inflated child is the root.
            View root = rootType == View.class ? parent : parent.getChildAt(0);
            assertTrue(layout, rootType.isInstance(root));
            Object binding = null;
            // Bindings without the three-argument inflate fall back to bind on the root found
            // above.
            Method inflate = method(c, "inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            Method bind = method(c, "bind", View.class);
            if (inflate != null) {
                // Inflated with no parent, so this is a fresh tree apart from the one checked
                // above.
                binding = inflate.invoke(null, inflater, null, false);
            } else if (bind != null) {
                binding = bind.invoke(null, root);
            }
            // A null public field means the binding did not find one of its views in the tree.
            for (Field f : c.getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) assertNotNull(layout + "." + f.getName(), f.get(binding));
            }
            checked++;
        }
        // Stops an empty or short directory listing from passing; at least 61 bindings must be
        // checked.
        assertTrue(checked > 60);
    }

    @Test
    public void placeholderArtFontsAndAnimationsLoad() {
        Drawable icon = ContextCompat.getDrawable(activity, R.drawable.ic_completed);
        assertTrue(icon.getIntrinsicWidth() > 0);
        assertNotNull(ContextCompat.getDrawable(activity, R.drawable.bg_skip));
        assertNotNull(ResourcesCompat.getFont(activity, R.font.poppins_semibold));
        // fromRawResSync parses each animation on this thread, and getValue is null when parsing
        // failed.
        for (int raw : new int[] {R.raw.top, R.raw.forty_five, R.raw.front, R.raw.gyro_scanner_green, R.raw.gyro_scanner_red, R.raw.loader}) {
            assertNotNull(LottieCompositionFactory.fromRawResSync(activity, raw).getValue());
        }
    }

    /**
     * Returns null instead of throwing when the class has no public method with this name and
     * these exact parameter types.
     */
    private static Method method(Class<?> c, String name, Class<?>... args) {
        try {
            return c.getMethod(name, args);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
