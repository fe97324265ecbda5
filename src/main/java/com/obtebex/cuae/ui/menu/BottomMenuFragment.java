/*
 * Shows a bottom navigation bar built from the stored plugin catalog and routes taps either to the
 * plugin launcher or to an expand listener. onAttach captures the host as the launch callback,
 * onCreate injects dependencies and caches the theme, and onCreateView inflates and tints the bar.
 * onActivityCreated then flattens all categories into menuPlugins, has BottomMenuViewModel add the
 * items and installs the selection listener. A tapped item's order doubles as its index into
 * menuPlugins.
 */
package com.obtebex.cuae.ui.menu;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Stream;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.plugins.PluginEntity;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.processor.SecurityConfigProcessor;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.util.List;

import javax.inject.Inject;

public class BottomMenuFragment extends Fragment {

    public static final String TAG = "BottomMenuFragment";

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

    private BottomNavigationView navigationView;
    private LoadWebFragmentCallback callback;
    private ThemeEntity theme;
    private BottomMenuViewModel bottomMenuViewModel;
    private BottomMenuExpandListener bottomMenuExpandListener;
    private List<PluginEntity> menuPlugins;

    /**
     * The host activity must implement LoadWebFragmentCallback, which every plugin launch
     * receives; otherwise attaching fails with a ClassCastException naming the activity.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            setCallback((LoadWebFragmentCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement LoadWebFragmentCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the theme lookup, because themeProcessor is an injected
        // field; the cached theme later sets the background colour.
        ComponentHolder
                .getInstance()
                .getApplicationComponent()
                .inject(this);
        setTheme(getThemeProcessor()
                .getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root itself is cast, so the root of fragment_bottom_menu must be a
        // BottomNavigationView.
        navigationView = (BottomNavigationView) inflater.inflate(R.layout.fragment_bottom_menu, container, false);
        navigationView.setItemIconTintList(getColors());
        navigationView.setItemTextColor(getColors());
        return navigationView;
    }

    /**
     * ColorStateList uses the first state set that matches, so unchecked items take the primary
     * text colour, checked ones the alternative colour, and the empty set catches the rest. The
     * theme is fetched from themeProcessor here, not from the cached field.
     */
    private ColorStateList getColors() {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked},  // checked
                new int[]{}                               // default
        };

        ThemeEntity theme = themeProcessor.getTheme();
        int[] colors = new int[] {
                theme.getPrimaryTextColor(),
                theme.getAlternativeTextColor(),
                theme.getPrimaryTextColor()
        };
        return new ColorStateList(states, colors);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be filled before the view model is fed and before any tap, since selection indexes
        // into this list.
        menuPlugins = getBottomMenuPlugins();
        bottomMenuViewModel = new BottomMenuViewModel(navigationView.getMenu(), getContext());
        fillBottomMenu();
        navigationView.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        getView().setBackgroundColor(getTheme().getToolbarColor());
    }

    /**
     * Concatenates each category's plugins in DAO order: categories [A,B] and [C] give [A,B,C].
     */
    private List<PluginEntity> getBottomMenuPlugins() {
        return Stream.of(pluginsDao.getAllCategories())
                .flatMap(entity -> Stream.of(entity.getPluginList()))
                .toList();
    }

    private void fillBottomMenu() {
        // Plugins past the fourth get no item because the view model stops adding at four; the
        // toggle is appended last with order BUTTON_EXPAND_ORDER.
        Stream.of(menuPlugins).forEach(bottomMenuViewModel::addNewItem);
        bottomMenuViewModel.addDrawerToggle();
    }

    public void uncheckAllItems() {
        bottomMenuViewModel.uncheckAllItems();
    }

    /**
     * Item orders follow the view model's counter, so with plugins [A,B,C,D,E] the items have
     * orders 0 to 3 and tapping order 2 starts C. The toggle needs bottomMenuExpandListener to be
     * set beforehand. Returning false leaves the toggle unselected, while returning true marks a
     * plugin item selected.
     */
    private boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getOrder() == BottomMenuViewModel.BUTTON_EXPAND_ORDER) {
            bottomMenuExpandListener.toggle();
            return false;
        }
        PluginEntity pluginEntity = menuPlugins.get(menuItem.getOrder());
        getPluginUtil().startPlugin(getActivity(), pluginEntity.getUrl(), pluginEntity.getName(), "toolbar", getCallback());
        return true;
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

    void setSecurityConfigProcessor(SecurityConfigProcessor securityConfigProcessor) {
        this.mSecurityConfigProcessor = securityConfigProcessor;
    }

    public void setBottomMenuExpandListener(BottomMenuExpandListener bottomMenuExpandListener) {
        this.bottomMenuExpandListener = bottomMenuExpandListener;
    }

    public interface BottomMenuExpandListener {
        void toggle();
    }
}
