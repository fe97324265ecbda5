/*
 * Lists the plugins that belong to one custom menu, read from the local plugins DAO, and starts
 * the plugin that is tapped. onAttach requires the host context to implement
 * LoadWebFragmentCallback. onCreate then injects dependencies, parses the menu id and caches the
 * current theme. doInBackground wraps the DAO query in a local result, while createAdapterWithData
 * queries the DAO again to build one PluginItem per plugin. A click maps the list position to an
 * adapter item and passes the plugin's URL and name, along with the stored callback, to
 * PluginUtil.
 */
package com.obtebex.cuae.ui.plugin.custommenu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.adapter.PluginListAdapter;
import com.obtebex.cuae.adapter.plugins.item.PluginItem;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.plugins.PluginEntity;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.rest.method.RestMethodLocalResult;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.list.PluginListFragment;
import com.obtebex.cuae.util.PluginUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomMenuFragment extends PluginListFragment<List<PluginEntity>> {
    public static final String TAG = CustomMenuFragment.class.getName();
    public static final String ARG_ID = "id";
    private static final String FRAGMENT_TITLE = "Custom Menu Screen";

    @Inject
    PluginsDao pluginsDao;

    @Inject
    ThemeProcessor themeProcessor;

    @Inject
    PluginUtil pluginUtil;

    private ThemeEntity theme;
    private LoadWebFragmentCallback callback;
    private int customMenuId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast fails at attach time; the rethrow keeps the exception type but names the
        // context that lacks the interface.
        try {
            setCallback((LoadWebFragmentCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                            + " must implement LoadWebFragmentCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        // getExtraOrThrow makes a missing id stop creation; the id is stored as a string, so a
        // non-numeric value makes parseInt throw NumberFormatException.
        final String id = (String) BundleChecker.getExtraOrThrow(ARG_ID, savedInstanceState, getArguments());
        setCustomMenuId(Integer.parseInt(id));
        // The theme is read once here and reused by createAdapterWithData through getTheme.
        setTheme(getThemeProcessor().getTheme());
    }

    @Override
    public RestMethodResult<List<PluginEntity>> doInBackground() {
        // The query result is wrapped as a local result, so this path reads the DAO rather than
        // the network.
        return new RestMethodLocalResult<>(pluginsDao.getPluginsInCustomMenu(getCustomMenuId()));
    }


    @Override
    public ListAdapter createAdapterWithData() {
        PluginListAdapter listAdapter = null;
        List<PluginEntity> pluginEntities = pluginsDao.getPluginsInCustomMenu(getCustomMenuId());
        // A null list leaves the adapter null; an empty list gives an empty adapter.
        if (pluginEntities != null) {
            List<PluginItem> items = new ArrayList<>();
            for (PluginEntity plugin : pluginEntities) {
                items.add(new PluginItem(plugin));
            }
            listAdapter = new PluginListAdapter(items, getTheme());
        }

        return listAdapter;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Header rows count toward the ListView position but not toward the adapter, so they are
        // subtracted; with one header, a tap at position 3 reads adapter item 2.
        position = position - l.getHeaderViewsCount();
        PluginItem pluginItem = (PluginItem) getListAdapter().getItem(position);
        PluginEntity plugin = pluginItem.getPlugin();
        getPluginUtil().startPlugin(getActivity(),
                    plugin.getUrl(),
                    plugin.getName(),
                    "toolbar",
                    getCallback());
    }

    public ThemeProcessor getThemeProcessor() {
        return themeProcessor;
    }

    public LoadWebFragmentCallback getCallback() {
        return callback;
    }

    public void setCallback(LoadWebFragmentCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns the theme cached in onCreate in place of the inherited value; it is null before
     * onCreate runs.
     */
    @Override
    public ThemeEntity getTheme() {
        return theme;
    }

    public void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }

    public PluginUtil getPluginUtil() {
        return pluginUtil;
    }

    public int getCustomMenuId() {
        return customMenuId;
    }

    public void setCustomMenuId(int customMenuId) {
        this.customMenuId = customMenuId;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
