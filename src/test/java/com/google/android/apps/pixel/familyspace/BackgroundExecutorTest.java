/*
 * Checks the background executor the app injects, under Robolectric: a task's result and a task's
 * failure must each reach a FutureCallback registered with CallerThreadExecutor.INSTANCE. Each
 * test waits on the Recorder's latch, for at most ten seconds, instead of assuming the task runs
 * synchronously.
 */
package com.google.android.apps.pixel.familyspace;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CallerThreadExecutor;
import unnamed.FutureCallback;
import unnamed.FutureUtils;
import unnamed.PriorityThread;

@RunWith(RobolectricTestRunner.class)
public class BackgroundExecutorTest {
    /** Records which callback method ran and with what. */
    private static final class Recorder implements FutureCallback {
        /**
         * Either callback counts this down, so await returns after whichever one runs first.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Object> result = new AtomicReference<>();
        final AtomicReference<Throwable> failure = new AtomicReference<>();

        @Override
        public void onSuccess(Object value) {
            result.set(value);
            done.countDown();
        }

        @Override
        public void onFailure(Throwable t) {
            failure.set(t);
            done.countDown();
        }
    }

    @Test
    public void injectedExecutorRunsTaskOnPriorityThreadAndCallbackGetsResult() throws Exception {
        FamilySpaceApplication app = (FamilySpaceApplication) RuntimeEnvironment.getApplication();
        Recorder callback = new Recorder();

        // The task returns its own thread, so the callback's value shows which thread did the
        // work.
        FutureUtils.addCallback(app.backgroundExecutor.submit(() -> Thread.currentThread()), callback, CallerThreadExecutor.INSTANCE);

        assertTrue(callback.done.await(10, TimeUnit.SECONDS));
        assertNull(callback.failure.get());
        Object worker = callback.result.get();
        // A PriorityThread that is not the main looper's thread shows the executor's own thread
        // factory made the worker.
        assertTrue(worker instanceof PriorityThread);
        assertNotSame(Looper.getMainLooper().getThread(), worker);
    }

    @Test
    public void taskThatThrowsReachesOnFailure() throws Exception {
        FamilySpaceApplication app = (FamilySpaceApplication) RuntimeEnvironment.getApplication();
        IllegalStateException boom = new IllegalStateException("boom");
        Recorder callback = new Recorder();

        // The cast picks the Runnable overload, since a lambda that only throws fits Callable too.
        // The thrown exception must reach onFailure as the very same object, with no result set.
        FutureUtils.addCallback(app.backgroundExecutor.submit((Runnable) () -> {
            throw boom;
        }), callback, CallerThreadExecutor.INSTANCE);

        assertTrue(callback.done.await(10, TimeUnit.SECONDS));
        assertSame(boom, callback.failure.get());
        assertNull(callback.result.get());
    }
}
