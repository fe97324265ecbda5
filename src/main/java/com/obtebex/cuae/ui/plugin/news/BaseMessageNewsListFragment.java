/*
 * List-screen base class that reads an ads flag from the fragment arguments and gives subclasses
 * one call to space and pad their list view.
 */
package com.obtebex.cuae.ui.plugin.news;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ListView;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.ui.base.list.PluginListFragment;

public abstract class BaseMessageNewsListFragment<T> extends PluginListFragment<T> {
    
    public static final String TAG = "BaseMessageNewsListFragment";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // When there is no "show_ads" argument, for example when the fragment was built without
        // arguments, the default is to show ads.
        Boolean showAds = BundleChecker.getExtra("show_ads", getArguments());
        setShowAds(showAds != null ? showAds.booleanValue() : true);
    }
    
    /**
     * Deal with padding and dividers.
     */
    protected void stylizeListView() {
        ListView listView = getListView();
        
        listView.setDivider(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The dividers are transparent, so their 10dp height works as a gap between rows;
        // applyDimension converts dp to pixels for the screen density, so 10dp at density 2.0
        // becomes 20 pixels.
        listView.setDividerHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, getResources().getDisplayMetrics()));
        
        int sidePaddingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, getResources().getDisplayMetrics());
        int topPaddingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, getResources().getDisplayMetrics());
        listView.setPadding(sidePaddingInPixels, topPaddingInPixels, sidePaddingInPixels, 0);
        // Turning clipping off lets rows scroll into the padded area instead of being cut off at
        // the padding edge.
        listView.setClipToPadding(false);
    }
}
