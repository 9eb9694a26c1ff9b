/*
 * Supplies a string parameter map through a callback and can clear stored parameters.
 */
package com.calveria.android.attribution;

import com.calveria.android.ShieldCallback;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface ParamsProvider {
    void fetchParams(@Nullable ShieldCallback<Map<String, String>> callback);

    void clearParams();
}
