package com.obtebex.cuae.ui.base.list;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.BaseProgressListFragment;
import android.view.View;
import android.widget.ListAdapter;

import com.obtebex.cuae.R;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.PluginFragmentImpl;
import com.obtebex.cuae.util.DeviceUtil;
import com.obtebex.cuae.util.TitleUtil;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 * <p>
 * This fragment is designed to simplify starting a task that loads up a list.
 * </p>
 * In the activities onCreate method:
 * <pre>
 * // For this example lets assume we are loading strings.
 * PluginListFragment fragment = new PluginListFragment&lt;String&gt;() {
 * <p/>
 *          // This method will load a String result and return a RestMethodResult&lt;String&gt; object.
 *          &#64;Override public RestMethodResult&lt;String&gt; doInBackground() {
 *              // Sleeps for 5 seconds.
 *              SystemClock.sleep(5 &#42; 1000);
 *              // Return a dummy RestMethodResult with no status code or reason (doesn't matter).
 *              return new RestMethodResult&lt;String&gt;(0, null, &quot;Loading Complete with no errors&quot;);
 *          }
 * <p/>
 *          // Creates a simple adapter with a data list of strings.
 *          &#64;Override public ListAdapter createAdapterWithData() {
 *              // Setup a dummy list of strings we can bind to.
 *              final String[] myStrings = new String[]{ &quot;Item1&quot;, &quot;Item2&quot; };
 * <p/>
 *              // Create a simple list adapter using the Android built-in simple_list_item_1 xml.
 *              return new ArrayAdapter&lt;String&gt;(getActivity(), android.R.layout.simple_list_item_1, myStrings);
 *          }
 * };
 * // Show the new fragment.
 * getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
 */

public abstract class PluginListFragment<T> extends BaseProgressListFragment {

    public static final String TAG = "PluginListFragment";

    /**
     * Bit flag in options. When it is set, updateTitle may push the title to the toolbar.
     */
    public static final int OPTION_TITLE = 1;

    /**
     * With cache loading on, the list is filled twice: from cached data before the task runs (not
     * final), and again after it finishes (the final pass).
     */
    private PluginFragmentImpl<T> pluginFragmentImpl = new PluginFragmentImpl<T>(this) {

        @Override
        public void onPreExecute() {
            PluginListFragment.this.onPreExecute();

            if (PluginListFragment.this.shouldLoadFromCache()) {
                PluginListFragment.this.displayListData(false);
            }
        }

        @Override
        public RestMethodResult<T> doInBackground() {
            return PluginListFragment.this.doInBackground();
        }

        @Override
        public void onPostExecute(RestMethodResult<T> t) {
            PluginListFragment.this.onPostExecute(t);

            if (PluginListFragment.this.shouldLoadFromCache()) {
                PluginListFragment.this.displayListData(true);
            }
        }
    };

    /**
     * Only one adapter task is kept. Starting a new one cancels the previous one.
     */
    private SetAdapterTask setAdapterTask;

    private String title = "";
    private boolean showTitle;
    private int options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPluginFragmentImpl().onCreate(savedInstanceState);

        // Only a fragment with no parent sets the toolbar title. This overwrites any earlier
        // showTitle call, so call showTitle after onCreate.
        showTitle = getParentFragment() == null;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
    }

    private void updateTitle() {
        // Needs the OPTION_TITLE bit, showTitle and a non-empty title. setTitle calls this again,
        // so a title set later still appears.
        if ((getOptions() & OPTION_TITLE) != 0 && showTitle && !title.isEmpty()) {
            TitleUtil.setToolbarTitle(getActivity(), title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getPluginFragmentImpl().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPluginFragmentImpl().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPluginFragmentImpl().onDestroy();

        // Cancelling keeps the pending adapter from being applied to a destroyed fragment.
        // AsyncTask skips onPostExecute once cancelled.
        if (getSetAdapterTask() != null) {
            getSetAdapterTask().cancel(true);
        }
    }

    /**
     * Hides the list and starts a new task.
     */
    public void startNewTask() {
        // The list stays hidden, showing progress, until a SetAdapterTask applies an adapter.
        setListShown(false);
        getPluginFragmentImpl().startNewTask();
    }

    /**
     * Cancels the last started task.
     */
    protected void cancelLastTask() {
        getPluginFragmentImpl().cancelLastTask();
    }

    /**
     * Called when the task needs to use a background thread (before doInBackground). This is the place to start a
     * progress bar.
     */
    public void onPreExecute() {
        // Do nothing.
    }

    /**
     * Called in a background thread. No operations can be done on the UI thread. This call is occurring off of the UI
     * thread.
     *
     * @return The value this generic class will be given. So if you want to get a String, this would return
     * RestMethodResult<String>.
     */
    public abstract RestMethodResult<T> doInBackground();

    /**
     * Called when the task with a background thread completes (after doInBackground). This is the place to end the
     * progress bar or use the result to notify the user on the state of this action.
     *
     * @param result The result of the doInBackground call.
     */
    public void onPostExecute(RestMethodResult<T> result) {
        // Do nothing.
    }

    /**
     * Has the user create an adapter for the base getList() fragment.
     *
     * @return The adapter to set for this fragment. Returning null or an empty adapter leaves the list unchanged,
     * except on the final pass.
     */
    public abstract ListAdapter createAdapterWithData();

    /**
     * If true (the default value) will load from cache if available and then when doInBackground is complete will load
     * from the new result. If false will not load from cache at all.
     *
     * @return Whether to load from cache.
     */
    public boolean shouldLoadFromCache() {
        return true;
    }

    /**
     * Calls the create adapter method on a background thread allowing local data to be fetched off the UI thread.
     *
     * @param isFromNewResult If loading network data instead of cached data.
     */
    public void displayListData(boolean isFromNewResult) {
        // The cached pass is cancelled here when the final pass starts, so stale cached data
        // cannot replace the new result.
        if (getSetAdapterTask() != null) {
            getSetAdapterTask().cancel(true);
        }

        setSetAdapterTask(new SetAdapterTask(isFromNewResult));
        getSetAdapterTask().execute();
    }

    /**
     * Checks if this fragment is currently being displayed in a multi-pane layout.
     *
     * @return TRUE if this is showing in a multi-pane layout. This method could return true on tablets or on phones in
     * landscape mode.
     */
    protected final boolean isMultipaneLayout() {
        return DeviceUtil.isMultipaneLayout(getResources());
    }

    /**
     * Has the device got the smallest screen layout of SCREENLAYOUT_SIZE_LARGE or greater
     * (indicating that the screen is either a large phone or a tablet).
     *
     * @return True if the device has a screen size greater than or equal to LARGE.
     */
    protected final boolean isTablet() {
        return DeviceUtil.isTablet(getResources());
    }

    public PluginWebService getPluginService() {
        return getPluginFragmentImpl().getPluginService();
    }

    /**
     * Gets fragment options.
     *
     * @return the options
     */
    public int getOptions() {
        return options;
    }

    /**
     * Sets fragment options.
     *
     * @param options the options
     */
    public void setOptions(int options) {
        this.options = options;
    }

    private PluginFragmentImpl<T> getPluginFragmentImpl() {
        return pluginFragmentImpl;
    }

    /**
     * Uses the new PluginFragmentImpl created for this Fragment.
     *
     * @param pluginFragmentImpl The PluginFragmentImpl.
     */
    public void setPluginFragmentImpl(PluginFragmentImpl<T> pluginFragmentImpl) {
        // The default helper forwards the task callbacks to this fragment's methods. A replacement
        // does not, unless it is written to.
        this.pluginFragmentImpl = pluginFragmentImpl;
    }

    private SetAdapterTask getSetAdapterTask() {
        return setAdapterTask;
    }

    private void setSetAdapterTask(SetAdapterTask setAdapterTask) {
        this.setAdapterTask = setAdapterTask;
    }

    public void setTitle(String title) {
        this.title = title;
        updateTitle();
    }

    public void showTitle(boolean value) {
        // Takes effect at the next updateTitle call. onCreate overwrites it.
        showTitle = value;
    }

    /**
     * Builds the adapter off the UI thread and applies it on the UI thread.
     */
    private class SetAdapterTask extends AsyncTask<Void, Void, ListAdapter> {

        private boolean lastPass;

        SetAdapterTask(boolean lastPass) {
            this.lastPass = lastPass;
        }

        @Override
        protected ListAdapter doInBackground(Void... voids) {
            return createAdapterWithData();
        }

        @Override
        protected void onPostExecute(ListAdapter adapter) {
            super.onPostExecute(adapter);

            // On the cached pass, a null or empty adapter is skipped so progress stays visible.
            // The final pass always applies, even null or empty, so loading ends.
            if (lastPass || (adapter != null && adapter.getCount() > 0)) {
                setListAdapter(adapter);

                // The view is null after onDestroyView, and setListShown needs it.
                if (getView() != null) {
                    setListShown(true);
                }
            }
        }
    }
}
