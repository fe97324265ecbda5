/*
 * Hosts the news screens as a menu and content pair, with the list fragment as the menu and a
 * detail fragment as the content. The list reports taps through NewsListFragment.Callbacks, and
 * newsItemClicked records the chosen item and swaps in a new detail fragment. When content is
 * created without a news item, it uses the first entry of NewsProcessor's date-filtered list, or
 * null if that list is empty. The processor field is filled by injection in onCreate.
 */
package com.obtebex.cuae.ui.plugin.news;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.news.NewsEntity;
import com.obtebex.cuae.processor.NewsProcessor;
import com.obtebex.cuae.ui.base.PluginContainerFragment;
import com.obtebex.cuae.util.TitleUtil;

import java.util.List;

public class NewsContainerFragment extends PluginContainerFragment implements NewsListFragment.Callbacks {
    
    public static final String TAG = "NewsContainerFragment";
    
    public static final String TAG_MENU = TAG + "_menu";
    
    public static final String TAG_CONTENT = TAG + "_content";
    
    NewsProcessor newsProcessor;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills newsProcessor, which getFirstNewsItem reads whenever content is created without a
        // chosen item.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.news));
    }
    
    @Override
    protected Fragment createNewMenuFragment() {
        // The list shows ads only when the device is not a tablet.
        return NewsListFragment.newInstance(!isTablet());
    }

    @Override
    protected String getMenuFragmentTag() {
        return TAG_MENU;
    }

    @Override
    protected Fragment createNewContentFragment(Object object) {
        
        // Any object that is not a NewsEntity, including null, falls through to the first list
        // item.
        if(object != null && object instanceof NewsEntity) {
            return NewsDetailFragment.newInstance((NewsEntity) object);
        } else {

            NewsEntity firstNews = getFirstNewsItem();
            // Records the fallback item as the current detail object so the container's state
            // matches what is shown; with an empty list this records null, and the detail fragment
            // then shows its empty text.
            setCurrentDetailObject(firstNews);
            return NewsDetailFragment.newInstance(firstNews);
        }
    }
    
    private NewsEntity getFirstNewsItem() {
        List<NewsEntity> newsList = getNewsProcessor().getDateFilteredNewsList();
        
        return !newsList.isEmpty() ? newsList.get(0) : null;
    }

    @Override
    protected String getContentFragmentTag() {
        // Produces "NewsContainerFragment_NewsListFragment" by joining TAG, an underscore and the
        // simple class name.
        return generateContentTag(NewsListFragment.class);
    }

    @Override
    public void newsItemClicked(NewsEntity news) {
        setCurrentDetailObject(news);
        replaceContentFragment(NewsDetailFragment.newInstance(news));
    }

    private String generateContentTag(Class<?> clazz) {
        return TAG + "_" + clazz.getSimpleName();
    }
    
    private NewsProcessor getNewsProcessor() {
        return newsProcessor;
    }
}
