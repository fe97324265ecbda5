/*
 * Adds plugin entries and a trailing expand toggle to a supplied Menu, and loads each entry's icon
 * asynchronously with Picasso. Items are capped at four and numbered by a running counter, which
 * the owning fragment uses as an index into its plugin list.
 */
package com.obtebex.cuae.ui.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.annimon.stream.Optional;
import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.plugins.PluginEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuViewModel {

    /**
     * An order of 100 sorts the toggle after the plugin items, whose orders run from 0 to 3.
     * BottomMenuFragment checks this same value to tell the toggle apart.
     */
    public static final int BUTTON_EXPAND_ID = 100;
    public static final int BUTTON_EXPAND_ORDER = 100;

    /**
     * Picasso holds Targets only weakly, so each pending Target is kept here until its load
     * succeeds or fails.
     */
    private List<Target> requestListeners = new ArrayList<>();
    private Menu menu;
    private Context context;
    private int itemsCount = 0;

    public BottomMenuViewModel(Menu menu, Context context) {
        this.menu = menu;
        this.context = context;
    }

    public void addNewItem(PluginEntity plugin) {
        // The cap checks menu.size(), not itemsCount, so it counts whatever the menu already
        // holds. Once four items are present, later plugins are dropped without advancing the
        // counter.
        if (menu.size() < 4) {
            MenuItem item = menu.add(0, plugin.getId(), itemsCount++, plugin.getName());
            item.setTitleCondensed(plugin.getName());
            // A null icon URL adds the item with no icon and starts no load.
            Optional.ofNullable(plugin.getIconURL())
                    .executeIfPresent(iconUrl -> addIcon(item, iconUrl));
        }
    }

    public void addDrawerToggle() {
        menu.add(0, BUTTON_EXPAND_ID, BUTTON_EXPAND_ORDER, R.string.more)
                .setIcon(R.drawable.ic_three_dots_horizontal)
                .setCheckable(false);
    }

    public void uncheckAllItems() {
        menu.getItem(menu.size() - 1).setChecked(false);
    }

    private void addIcon(MenuItem menuItem, String iconUrl) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                menuItem.setIcon(new BitmapDrawable(context.getResources(), bitmap));
                requestListeners.remove(this);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                requestListeners.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        requestListeners.add(target);
        Picasso.get()
                .load(iconUrl)
                .into(target);
    }
}
