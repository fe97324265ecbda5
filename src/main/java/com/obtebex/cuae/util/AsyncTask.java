/*
 * Runs a piece of work off the calling thread and delivers its result on the main thread.
 * executeOnExecutor calls onPreExecute synchronously, then wraps doInBackground in a FutureTask.
 * That task's done() hook fetches the result and posts it through a main-looper Handler. There,
 * onPostExecute runs only if the shared cancelled flag is still false. SERIAL_EXECUTOR queues
 * tasks and hands them one at a time to the cached THREAD_POOL_EXECUTOR, so tasks started with
 * execute() never overlap.
 */
package com.obtebex.cuae.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's own AsyncTask: {@link #onPreExecute()} runs on the calling thread,
 * {@link #doInBackground(Object[])} on an executor, and {@link #onPostExecute(Object)} is posted
 * to the main thread unless the task was cancelled.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    /**
     * Numbers threads "AsyncTask #1", "AsyncTask #2" and so on. The atomic counter keeps numbers
     * unique if threads are created concurrently, and daemon threads do not keep the JVM alive.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "AsyncTask #" + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    };

    /**
     * Runs tasks in parallel.
     */
    public static final Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool(THREAD_FACTORY);

    /**
     * Runs tasks one at a time, in the order they were executed.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * Bound to the main looper when the task object is constructed. Because of this, postResult
     * always reaches the main thread, whichever thread finished the future.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean cancelled = new AtomicBoolean();
    private FutureTask<Result> future;

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    public final AsyncTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(SERIAL_EXECUTOR, params);
    }

    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, final Params... params) {
        // Runs on the caller's thread before the future exists. If it throws, nothing is
        // scheduled.
        onPreExecute();

        future = new FutureTask<Result>(new Callable<Result>() {
            @Override
            public Result call() {
                return doInBackground(params);
            }
        }) {
            @Override
            protected void done() {
                // done() runs once the future has completed, failed or been cancelled, so get()
                // does not block here.
                Result result;
                try {
                    result = get();
                } catch (CancellationException e) {
                    // A cancelled future makes get() throw CancellationException, giving null. The
                    // result is still posted, but cancelled is already true, so onPostExecute is
                    // skipped.
                    result = null;
                } catch (InterruptedException e) {
                    result = null;
                } catch (ExecutionException e) {
                    // A failure inside doInBackground is rethrown with its cause on the thread
                    // that finished the future, and nothing is posted.
                    throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
                }
                postResult(result);
            }
        };
        executor.execute(future);
        return this;
    }

    /**
     * Stops the task: onPostExecute will not be called. Interrupts the background work if asked to.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set before the future is cancelled. Called before any execute, the future is
        // null, so this returns false, yet a later run's result is still dropped.
        cancelled.set(true);
        return future != null && future.cancel(mayInterruptIfRunning);
    }

    private void postResult(final Result result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread at delivery time, so a cancel that comes after
                // completion but before this Runnable runs still suppresses onPostExecute.
                if (!cancelled.get()) {
                    onPostExecute(result);
                }
            }
        });
    }

    private static class SerialExecutor implements Executor {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private Runnable active;

        @Override
        public synchronized void execute(final Runnable runnable) {
            // The wrapper calls scheduleNext in finally, so the queue advances even when the task
            // throws.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        runnable.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // Starts work directly only when idle. Otherwise the running task's wrapper picks this
            // one up when it finishes.
            if (active == null) {
                scheduleNext();
            }
        }

        private synchronized void scheduleNext() {
            // Sets active to null once the queue is empty, which lets the next execute() start at
            // once. Both methods lock the one executor, so the queue and active change together.
            active = tasks.poll();
            if (active != null) {
                THREAD_POOL_EXECUTOR.execute(active);
            }
        }
    }
}
