package com.obtebex.cuae.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obtebex.cuae.R;
import com.obtebex.cuae.async.BasePluginTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.webservice.PluginWebService;

import javax.inject.Inject;

/**
 * Runs a PluginMethod call in a background task on behalf of a hosting {@link Fragment}.
 *
 * @param <T> the return object type for the PluginMethod call, i.e., Applications.
 */
public abstract class PluginFragmentImpl<T> {
    private Fragment fragment;

    private PluginTask pluginTask;

    /**
     * Filled in onCreate; until then getPluginService returns null.
     */
    private final PluginFragmentImplDependencies dependencies = new PluginFragmentImplDependencies();

    private boolean firstTaskExecuted;
    private boolean reloadDataOnResume;

    protected PluginFragmentImpl(Fragment fragment) {
        setFragment(fragment);
    }

    public void onCreate(Bundle savedInstanceState) {
        ComponentHolder.getInstance().getApplicationComponent().inject(dependencies);
    }

    public void onResume() {
        // The first resume always loads. Later resumes load only when reloadDataOnResume is true.
        if (isReloadDataOnResume() || !isFirstTaskExecuted()) {
            startNewTask();
            setFirstTaskExecuted(true);
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        cancelLastTask();
    }

    /**
     * This should cancel anything that the {@link #doInBackground()} method is currently working on
     * by cancelling the {@link BasePluginTask}.
     */
    public void cancelLastTask() {
        if (getPluginTask() != null) {
            // cancel(true) may interrupt the running background work. The reference is cleared
            // either way, so a repeat call does nothing.
            getPluginTask().cancel(true);
        }
        setPluginTask(null);
    }

    /**
     * Start or restart the {@link BasePluginTask} by hooking into onPreExecute(), doInBackground(), onPostExecute().
     */
    public void startNewTask() {
        // At most one task is kept per impl: the previous one is cancelled before the new one
        // starts.
        cancelLastTask();
        // The task takes the host's activity as its context, which is null while the fragment is
        // not attached.
        PluginTask pluginTask = new PluginTask(getActivity(), getPluginService());
        setPluginTask(pluginTask);
        pluginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private FragmentActivity getActivity() {
        return getFragment().getActivity();
    }

    /**
     * @return the {@link com.obtebex.cuae.webservice.PluginWebService} for this {@link Fragment}.
     */
    public PluginWebService getPluginService() {
        return dependencies.pluginService;
    }

    private PluginTask getPluginTask() {
        return pluginTask;
    }

    private void setPluginTask(PluginTask pluginTask) {
        this.pluginTask = pluginTask;
    }

    private Fragment getFragment() {
        return fragment;
    }

    private void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @return true if the {@code BasePluginTask} should be performed every time the hosting
     * {@link Fragment} hits onResume().
     */
    public boolean isReloadDataOnResume() {
        return reloadDataOnResume;
    }

    /**
     * Determines whether the {@link BasePluginTask} should be performed every time the hosting
     * {@link Fragment} hits onResume().
     *
     * @param reloadDataOnResume a boolean value.
     */
    public void setReloadDataOnResume(boolean reloadDataOnResume) {
        this.reloadDataOnResume = reloadDataOnResume;
    }

    private boolean isFirstTaskExecuted() {
        return firstTaskExecuted;
    }

    private void setFirstTaskExecuted(boolean firstTaskExecuted) {
        this.firstTaskExecuted = firstTaskExecuted;
    }

    public static class PluginFragmentImplDependencies {
        @Inject PluginWebService pluginService;
    }

    /**
     * This is where an implementer should make the PluginMethod call. It is run in the background.
     *
     * @return the {@link RestMethodResult} from the PluginMethod call; goes to onPostExecute().
     */
    public abstract RestMethodResult<T> doInBackground();

    /**
     * This is run before the task, and can be used to execute UI elements; like showing the Loading
     * dialog.
     */
    public void onPreExecute() {
    }

    /**
     * This is run after the task, and can be used to execute UI elements; like dismissing the Loading
     * dialog. You can also use the return value of the PluginMethod call here, to alter
     * or present data.
     *
     * @param restMethodResult the {@link RestMethodResult<T>} from the {@link #doInBackground()}
     *                         method.
     */
    public void onPostExecute(RestMethodResult<T> restMethodResult) {
    }

    public class PluginTask extends BasePluginTask<Void, Void, T> {

        public PluginTask(Context context, PluginWebService pluginService) {
            super(context, pluginService);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs after the base task's own onPreExecute.
            PluginFragmentImpl.this.onPreExecute();
        }

        @Override
        protected RestMethodResult<T> doInBackground(Void... voids) {
            return PluginFragmentImpl.this.doInBackground();
        }

        @Override
        protected void onPostExecute(RestMethodResult<T> restMethodResult) {
            super.onPostExecute(restMethodResult);

            // A null result counts as a failure and shows the toast. The result is still passed
            // on, so onPostExecute overrides must handle null.
            if (restMethodResult == null || !restMethodResult.success()) {
                Toast.makeText(getContext(), getContext().getString(R.string.no_connection_toast), Toast.LENGTH_SHORT).show();
            }

            PluginFragmentImpl.this.onPostExecute(restMethodResult);
        }
    }
}
