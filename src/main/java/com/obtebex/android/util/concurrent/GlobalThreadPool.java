/*
 * Runs background tasks on one shared cached thread pool and posts tasks to the main thread
 * through a handler made on first use; both are static, so the whole process shares them.
 */
package com.obtebex.android.util.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread pool for background work of the whole app, and the main thread's handler.
 */
public final class GlobalThreadPool {

    /**
     * A cached pool starts a new thread whenever no idle one is free and reuses idle threads, so
     * the thread count has no fixed bound.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private static Handler uiHandler;

    private GlobalThreadPool() {
    }

    public static void invoke(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void invokeOnUiThread(Runnable runnable) {
        invokeOnUiThread(runnable, 0);
    }

    /**
     * The runnable goes to the end of the main queue, so even with a delay of 0 and a call from
     * the main thread it runs after the work in progress.
     */
    public static void invokeOnUiThread(Runnable runnable, int delayMillis) {
        getUiHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * Synchronized so that concurrent first calls create only one handler.
     */
    private static synchronized Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }
}
