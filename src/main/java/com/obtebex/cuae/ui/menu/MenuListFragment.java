/*
 * Lists the stored plugin categories in a themed ListView, launches the plugin behind a tapped
 * row, and records in preferences whether the first category offers account access or remote
 * deposit plugins. The host activity supplies both the launch callback and the selection callback
 * in onAttach. onCreate injects dependencies and caches the theme, and onActivityCreated loads the
 * categories, builds the adapter and sets the two preference flags. A plugin counts as present
 * when its URL uses the app's plugin scheme and its host contains the plugin type.
 */
package com.obtebex.cuae.ui.menu;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.plugins.PluginsAdapter;
import com.obtebex.cuae.adapter.plugins.item.PluginItem;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.plugins.CategoryEntity;
import com.obtebex.cuae.db.creditunion.plugins.PluginEntity;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.model.enums.DisplayOn;
import com.obtebex.cuae.plugin.PluginMapper;
import com.obtebex.cuae.processor.SecurityConfigProcessor;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.util.List;

import javax.inject.Inject;

public class MenuListFragment extends Fragment implements AdapterView.OnItemClickListener {

    public static final String TAG = "MenuListFragment";

    @Inject
    PluginUtil pluginUtil;
    @Inject
    SharedPreferencesUtil prefs;
    @Inject
    ThemeProcessor themeProcessor;
    @Inject
    SecurityConfigProcessor mSecurityConfigProcessor;
    @Inject
    PluginsDao pluginsDao;

    private LoadWebFragmentCallback callback;
    private ListView menuListView;
    private ThemeEntity theme;
    private MenuItemSelectedCallback menuItemSelectedCallback;

    /**
     * Both casts must succeed, so the host activity has to implement LoadWebFragmentCallback and
     * MenuItemSelectedCallback. A failure on either cast is rethrown with the same message.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            setCallback((LoadWebFragmentCallback) context);
            setMenuItemSelectedCallback((MenuItemSelectedCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement LoadWebFragmentCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the theme lookup, since themeProcessor is an injected field.
        ComponentHolder
                .getInstance()
                .getApplicationComponent()
                .inject(this);
        setTheme(getThemeProcessor()
                .getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // The layout root is itself the ListView. Its transparent background is replaced by the
        // toolbar colour in onActivityCreated, since getView() returns this same view.
        setMenuListView((ListView) view);
        getMenuListView().setBackgroundColor(getResources().getColor(android.R.color.transparent));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<CategoryEntity> categories = pluginsDao.getAllCategories();
        getMenuListView()
                .setAdapter(new PluginsAdapter(categories, getTheme()));
        getMenuListView()
                .setOnItemClickListener(this);

        // Only the first category's plugins decide the two thumbprint toggles. With no categories,
        // both preferences keep their previous values.
        if (!categories.isEmpty()) {
            List<PluginEntity> pluginList = categories.get(0).getPluginList();
            prefs.setThumbprintIDAccountToggleEnabled(checkForAccountAccess(pluginList));
            prefs.setThumbprintIDDepositToggleEnabled(checkForRemoteDeposit(pluginList));
        }

        getView().setBackgroundColor(getTheme().getToolbarColor());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows that are not a PluginItem trigger neither a launch nor the selection callback.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof PluginItem) {
            PluginEntity plugin = ((PluginItem) item).getPlugin();
            getPluginUtil().startPlugin(getActivity(), plugin.getUrl(), plugin.getName(), "toolbar", getCallback());
            if (menuItemSelectedCallback != null) {
                menuItemSelectedCallback.onMenuItemSelected();
            }
        }
    }

    /**
     * Add settings menu option to end of the list of credit union programmed menu options
     */
    private void addSettingsMenuOption(List<CategoryEntity> pluginCategoryEntities) {
        PluginEntity settingsPluginEntity = new PluginEntity();
        settingsPluginEntity.setIconURL(null);
        settingsPluginEntity.setDisplayOn(DisplayOn.BOTH);
        settingsPluginEntity.setIconURL("");
        settingsPluginEntity.setUrl(Uri.parse("cuae://settings"));
        settingsPluginEntity.setName(getString(R.string.settings));

        if (pluginCategoryEntities.size() > 0) {
            pluginCategoryEntities.get(pluginCategoryEntities.size() - 1).getPluginList().add(settingsPluginEntity);
        }
    }

    /**
     * Both checks scan the same plugin list and differ only in the PluginEnum they look for.
     */
    private boolean checkForAccountAccess(List<PluginEntity> plugins) {
        return containsPlugin(plugins, PluginMapper.PluginEnum.MOBILE_BANKING);
    }

    private boolean checkForRemoteDeposit(List<PluginEntity> plugins) {
        return containsPlugin(plugins, PluginMapper.PluginEnum.REMOTE_DEPOSIT);
    }

    /**
     * Returns true at the first plugin whose URL host contains the enum's plugin type as a
     * substring; for example, a host of "abc-x" matches a type of "x". Plugins with no usable host
     * are skipped, and an empty list gives false.
     */
    private boolean containsPlugin(List<PluginEntity> pluginsMobileBanking, PluginMapper.PluginEnum remoteDeposit) {
        String pluginUrlType;
        for (PluginEntity pluginEntity : pluginsMobileBanking) {
            pluginUrlType = getPluginUrlType(pluginEntity);
            if (pluginUrlType != null && pluginUrlType.contains(remoteDeposit.getPluginType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Yields the URI host only when the scheme exactly equals the plugin_schema string, case
     * included. A null URI, a missing scheme or any other scheme gives null. The fragment must be
     * attached, because the string is read through getContext().
     */
    private String getPluginUrlType(PluginEntity pluginEntity) {
        Uri pluginUri = pluginEntity.getUrl();
        if (pluginUri != null && pluginUri.getScheme() != null
                && pluginUri.getScheme().equals(getContext().getString(R.string.plugin_schema))) {
            return pluginUri.getHost();
        }
        return null;
    }

    private ListView getMenuListView() {
        return menuListView;
    }

    private void setMenuListView(ListView menuListView) {
        this.menuListView = menuListView;
    }

    private LoadWebFragmentCallback getCallback() {
        return callback;
    }

    private void setCallback(LoadWebFragmentCallback callback) {
        this.callback = callback;
    }

    private ThemeProcessor getThemeProcessor() {
        return themeProcessor;
    }

    private ThemeEntity getTheme() {
        return theme;
    }

    private void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }

    private PluginUtil getPluginUtil() {
        return pluginUtil;
    }

    private SecurityConfigProcessor getSecurityConfigProcessor() {
        return mSecurityConfigProcessor;
    }

    void setSecurityConfigProcessor(SecurityConfigProcessor securityConfigProcessor) {
        this.mSecurityConfigProcessor = securityConfigProcessor;
    }

    /**
     * Replaces the callback set in onAttach; onItemClick checks it for null before calling it.
     */
    public void setMenuItemSelectedCallback(MenuItemSelectedCallback menuItemSelectedCallback) {
        this.menuItemSelectedCallback = menuItemSelectedCallback;
    }

    public interface MenuItemSelectedCallback {
        void onMenuItemSelected();
    }
}
