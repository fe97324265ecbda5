/*
 * Base activity that inflates a drawer layout with a toolbar, injects the theme processors and
 * wires an ActionBarDrawerToggle to the drawer. It then either adds a bottom menu fragment or
 * turns the toolbar's home button into the drawer control, depending on the theme settings. The
 * toolbar, its title and the drawer arrow are coloured from the current theme. The drawer fields
 * are set only in onCreate, so every later drawer call relies on onCreate having run first. The
 * back key and the home button both close an open drawer before doing anything else.
 */
package com.obtebex.cuae.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.processor.ThemeSettingsProcessor;
import com.obtebex.cuae.ui.menu.BottomMenuFragment;
import com.obtebex.cuae.util.ThemeUtil;

import javax.inject.Inject;

public abstract class BaseSlidingMenuActivity extends RoboAppCompatActivity {
    @Inject ThemeProcessor themeProcessor;
    @Inject ThemeSettingsProcessor themeSettingsProcessor;
    
    /**
     * Stays null unless the theme settings ask for a horizontal toolbar, so callers must check for
     * null.
     */
    protected BottomMenuFragment bottomMenuFragment;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    
    /**
     * Returns the result of the superclass's options-menu creation. Each time the menu is
     * prepared, every toolbar icon is tinted with the theme's header colour so that newly added
     * items match the theme.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        
        ThemeEntity theme = getThemeProcessor().getTheme();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ThemeUtil.tintAllToolbarIcons(toolbar.getMenu(), theme.getMenuSectionHeaderColor());
        
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer);

        // Must come before the theme processors are used at the settings check and in
        // setThemeColors, or those fields would still be null.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        DrawerLayout d = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The two string resources describe the open and close actions for accessibility. The
        // toggle is stored before setThemeColors reads it through getDrawerToggle.
        ActionBarDrawerToggle t = new ActionBarDrawerToggle(this, d, R.string.acc_open_drawer, R.string.acc_close_drawer);
        setDrawerToggle(t);
        setDrawerLayout(d);

        // Has to run before getSupportActionBar is called in the else branch, which would
        // otherwise return null.
        setSupportActionBar(toolbar);
        d.addDrawerListener(t);

        // With a horizontal toolbar, the bottom menu's expand action opens the drawer. Without
        // one, the home button does.
        if (themeSettingsProcessor.hasHorizontalToolbar()) {
            addHorizontalToolbar();
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        setThemeColors();
    }
    
    private void addHorizontalToolbar() {
        bottomMenuFragment = new BottomMenuFragment();
        // The expand callback toggles the drawer, so a second tap closes what the first one
        // opened.
        bottomMenuFragment.setBottomMenuExpandListener(() -> toggleDrawer());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.bottom_menu, bottomMenuFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning to the activity always shows the content with the drawer shut.
        closeDrawer();
    }

    protected void uncheckBottomMenuItems() {
        if (bottomMenuFragment != null) {
            bottomMenuFragment.uncheckAllItems();
        }
    }

    private void setThemeColors() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        
        ThemeEntity theme = getThemeProcessor().getTheme();

        toolbar.setBackgroundColor(theme.getToolbarColor());
        toolbar.setTitleTextColor(theme.getMenuSectionHeaderColor());

        // Colours the drawer arrow the same as the title, so the home control matches the theme.
        getDrawerToggle().getDrawerArrowDrawable().setColor(theme.getMenuSectionHeaderColor());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        
        // Runs after state restore so the arrow indicator agrees with whether the drawer is
        // restored open or closed.
        getDrawerToggle().syncState();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        // Handle drawer rotation events
        getDrawerToggle().onConfigurationChanged(newConfig);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button toggles the drawer instead of navigating up, and the event is
            // consumed.
            case android.R.id.home:
                toggleDrawer();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press. Only when it is closed does normal back handling
        // run, and then bottom menu selections are cleared.
        if (isDrawerOpen()) {  // If the drawer is open, we want to close it
            closeDrawer();
        } else {
            super.onBackPressed();
            
            uncheckBottomMenuItems();
        }
    }

    public boolean isDrawerOpen() {
        return getDrawerLayout().isDrawerOpen(Gravity.LEFT);
    }

    public void openDrawer() {
        getDrawerLayout().openDrawer(Gravity.LEFT);
        // Raises the drawer layout above its sibling views so the open drawer draws on top.
        getDrawerLayout().bringToFront();
    }

    public void closeDrawer() {
        getDrawerLayout().closeDrawer(Gravity.LEFT);
    }

    private void toggleDrawer() {
        if (isDrawerOpen()) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    /**
     * Returns true exactly when there is no horizontal toolbar, because then the drawer is the
     * only menu.
     */
    protected boolean shouldOpenDrawerByDefault() {
        // Default to the drawer open only when the horizontal toolbar is not used
        return themeSettingsProcessor.hasHorizontalToolbar() ? false : true;
    }

    private DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    private void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    private ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    private void setDrawerToggle(ActionBarDrawerToggle drawerToggle) {
        this.drawerToggle = drawerToggle;
    }

    protected ThemeProcessor getThemeProcessor() {
        return themeProcessor;
    }
}
