package com.obtebex.cuae.ui.base;

import android.os.Bundle;
import android.view.View;

import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.TitleUtil;
import com.obtebex.cuae.webservice.PluginWebService;

/**
 * This is the base {@link Fragment} for Fragments that will perform a PluginMethod call to load data.
 *
 * @param <T> the return object type for the PluginMethod call, i.e. Applications.
 */
public abstract class PluginFragment<T> extends BaseFragment {
    public static final String TAG = "PluginFragment";
    
    /**
     * Bit flag for setOptions; e.g. options 0x0003 includes it, 0x0002 does not.
     */
    public static final int OPTION_TITLE = 0x0001;
    
    private String title = "";
    private int options;
    private boolean showTitle;
    
    /**
     * This default impl forwards its hooks to this fragment's methods. An impl installed with
     * setPluginFragmentImpl runs its own hooks instead.
     */
    private PluginFragmentImpl<T> pluginFragmentImpl = new PluginFragmentImpl<T>(this) {
        @Override
        public void onPreExecute() {
            PluginFragment.this.onPreExecute();
        }

        @Override
        public RestMethodResult<T> doInBackground() {
            return PluginFragment.this.doInBackground();
        }

        @Override
        public void onPostExecute(RestMethodResult<T> restMethodResult) {
            PluginFragment.this.onPostExecute(restMethodResult);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The impl injects its service here, before onResume starts a task that needs it.
        getPluginFragmentImpl().onCreate(savedInstanceState);
        getPluginFragmentImpl().setReloadDataOnResume(reloadDataOnResume());
        // This overwrites any showTitle call made before onCreate.
        showTitle = getParentFragment() == null;    // don't show titles of child fragments, by default
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Applies a title that was set before the view existed.
        updateTitle();
    }

    @Override
    public void onResume() {
        super.onResume();

        getPluginFragmentImpl().onResume();
    }

    @Override
    public void onPause() {
        getPluginFragmentImpl().onPause();

        super.onPause();
    }
    
    @Override
    public void onDestroy() {
    	// The running task is cancelled before super.onDestroy.
    	getPluginFragmentImpl().onDestroy();

    	super.onDestroy();
    }

    public void showTitle(boolean value) {
        showTitle = value;
    }
    
    /**
     * Override this to control whether your subclass {@link Fragment} loads PluginMethod data on every resume.
     * 
     * @return true by default.
     */
    public boolean reloadDataOnResume() {
        return true;
    }

    /**
     * This should cancel anything that the {@link #doInBackground()} method is currently working on
     * by cancelling the {@link AsyncTask}.
     */
    public void cancelPluginTask() {
        getPluginFragmentImpl().cancelLastTask();
    }

    /**
     * Start or restart the {@link AsyncTask} by hooking into onPreExecute(), doInBackground(), onPostExecute().
     */
    public void startNewTask() {
        getPluginFragmentImpl().startNewTask();
    }
    
    /**
     * @return the {@link com.obtebex.cuae.webservice.PluginWebService} for this {@link Fragment}.
     */
    public PluginWebService getPluginService() {
        return getPluginFragmentImpl().getPluginService();
    }

    public int getOptions() {
        return options;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    private PluginFragmentImpl<T> getPluginFragmentImpl() {
        return pluginFragmentImpl;
    }

    public void setPluginFragmentImpl(PluginFragmentImpl<T> pluginFragmentImpl) {
        this.pluginFragmentImpl = pluginFragmentImpl;
    }

    /**
     * Stores the title and updates the toolbar title, but only if the {@link #OPTION_TITLE} option is set,
     * this fragment shows its title, and the {@code value} is not empty.
     * 
     * @param value a {@link String}, to be used in the toolbar.
     */
    public void setTitle(String value) {
        // value must not be null, since updateTitle calls isEmpty on it. An empty title is stored
        // but leaves the toolbar unchanged.
        this.title = value;
        updateTitle();
    }
    
    private void updateTitle() {
        if ((getOptions() & OPTION_TITLE) != 0 && showTitle && !title.isEmpty()) {
            TitleUtil.setToolbarTitle(getActivity(), title);
        }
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
     * method.
     */
    public void onPostExecute(RestMethodResult<T> restMethodResult) {
    }
}
