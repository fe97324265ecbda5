package com.obtebex.android.util.thread;

import android.os.AsyncTask;

/**
 * Base of background workers: doInBackground runs off the main thread, the result comes back on it.
 */
public abstract class ThreadPoolWorker<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
