/*
 * Implements ShieldCallback by storing whichever of result or error arrives and then releasing a
 * one-count latch. await blocks up to 20 seconds for that, fails the test with "no answer"
 * otherwise, and returns itself. The latch orders the field writes before the return of await, so
 * the fields are visible afterwards.
 */
package com.calveria.android;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A callback that the test waits on. */
public final class Captured<T> implements ShieldCallback<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    public T value;
    public ShieldException error;

    @Override public void onSuccess(T result) {
        value = result;
        done.countDown();
    }

    @Override public void onFailure(ShieldException error) {
        this.error = error;
        done.countDown();
    }

    public Captured<T> await() throws InterruptedException {
        assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
        return this;
    }
}
