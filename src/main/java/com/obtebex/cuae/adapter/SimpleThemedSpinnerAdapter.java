package com.obtebex.cuae.adapter;

import com.obtebex.cuae.db.creditunion.config.ThemeEntity;

/**
 * Base of the single choice spinner adapters that colour their drop down items with the theme.
 */
public abstract class SimpleThemedSpinnerAdapter extends ThemedAdapter {

    public SimpleThemedSpinnerAdapter(ThemeEntity theme) {
        super(theme);
    }
}
