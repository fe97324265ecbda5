/*
 * Base for list adapters that hold one theme, set at construction and readable or replaceable by
 * subclasses.
 */
package com.obtebex.cuae.adapter;

import android.widget.BaseAdapter;

import com.obtebex.cuae.db.creditunion.config.ThemeEntity;

public abstract class ThemedAdapter extends BaseAdapter {
    private ThemeEntity theme;

    public ThemedAdapter(ThemeEntity theme) {
        setTheme(theme);
    }

    protected ThemeEntity getTheme() {
        return theme;
    }

    protected void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }
}
