package com.calveria.android;

import androidx.annotation.Nullable;

/** Receives the result of an SDK call, or the error that ended it. */
public interface ShieldCallback<T> {
    void onSuccess(@Nullable T result);

    void onFailure(@Nullable ShieldException error);
}
