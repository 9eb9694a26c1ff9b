package com.clevertap.android.sdk.interfaces;

import androidx.annotation.RestrictTo;

/**
 * Notifies whether a DC domain is available.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface DCDomainCallback {

    /**
     * Signifies a DC domain is available
     *
     * @param dcDomain The DC domain
     */
    void onDCDomainAvailable(final String dcDomain);

    /**
     * Signifies no DC domain is available
     */
    void onDCDomainUnavailable();
}
