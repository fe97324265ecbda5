/*
 * Lists date-filtered news items from NewsProcessor and reports a tapped item to its parent
 * fragment through Callbacks. On attach, the parent fragment is cast to Callbacks, so this
 * fragment is meant to be hosted inside a fragment that implements that interface. The adapter is
 * built from the processor's list, while doInBackground fetches the list through the plugin
 * service. Styling and the click listener are applied in onViewCreated, after the list view
 * exists.
 */
package com.obtebex.cuae.ui.plugin.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.NewsAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.news.NewsEntity;
import com.obtebex.cuae.processor.NewsProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.TitleUtil;

import java.util.List;

public class NewsListFragment extends BaseMessageNewsListFragment<List<NewsEntity>> implements AdapterView.OnItemClickListener {
    
    private static final String FRAGMENT_TITLE = "News Item List Screen";
    
    public static final String TAG = "com.obtebex.cuae.ui.plugin.news.NewsListFragment";
    
    NewsProcessor newsProcessor;
    
    private Callbacks callback;

    /**
     * The flag is stored under "show_ads", the key that BaseMessageNewsListFragment.onCreate
     * reads.
     */
    public static NewsListFragment newInstance(boolean showAds) {
        NewsListFragment newsListFragment = new NewsListFragment();
        
        Bundle args = new Bundle();
        args.putBoolean("show_ads", showAds);
        newsListFragment.setArguments(args);
        return newsListFragment;
    }
    
    /**
     * With no arguments, the base onCreate finds no flag and defaults to showing ads.
     */
    public static NewsListFragment newInstance() {
        return new NewsListFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If the parent is of the wrong type, the error is rethrown as a ClassCastException whose
        // message names both classes.
        try {
            //ensure parent container fragment correctly implements the callback interface
            setCallback((Callbacks) getParentFragment());
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().getClass().getName() + " must implement " + Callbacks.class.getName());
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stylizeListView();
        getListView().setOnItemClickListener(this);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.news));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsEntity news = (NewsEntity) parent.getItemAtPosition(position);
        
        // A null item at the tapped position is ignored, so the parent only ever receives a real
        // item.
        if(news != null) {
            getCallback().newsItemClicked(news);
        }
    }

    @Override
    public ListAdapter createAdapterWithData() {
        List<NewsEntity> newsItems = getNewsProcessor().getDateFilteredNewsList();
        
        // A null list produces no adapter; an empty list still produces an adapter with no rows.
        return newsItems != null ? new NewsAdapter(getActivity(), newsItems) : null;
    }

    @Override
    public RestMethodResult<List<NewsEntity>> doInBackground() {
        return getPluginService().fetchNewsList(getActivity());
    }
    
    private NewsProcessor getNewsProcessor() {
        return newsProcessor;
    }
    
    private Callbacks getCallback() {
        return callback;
    }

    private void setCallback(Callbacks callback) {
        this.callback = callback;
    }

    /**
     * An interface defining the methods that must be implemented by any parent fragment
     */
    public static interface Callbacks {
        public void newsItemClicked(NewsEntity news);
    }
    
    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
