package com.obtebex.cuae.adapter;

import com.obtebex.cuae.adapter.plugins.BaseSpinnerMultiChoiceAdapter;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationOptionEntity;

import java.util.List;

/**
 * Multi-choice spinner over location options; each dropdown row shows the option's name.
 */
public class LocationFilterSpinnerAdapter extends BaseSpinnerMultiChoiceAdapter<LocationOptionEntity> {

    /**
     * Creates a new instance of {@link LocationFilterSpinnerAdapter}
     *
     * @param theme The {@link ThemeEntity} for the app.
     * @param label The label for the spinner.
     */
    public LocationFilterSpinnerAdapter(ThemeEntity theme, String label) {
        super(theme, label);
    }

    /**
     * Creates a new instance of {@link LocationFilterSpinnerAdapter}
     *
     * @param theme The {@link ThemeEntity} for the app.
     * @param items A list of items to populate the adapter.
     * @param label The label for the spinner.
     */
    public LocationFilterSpinnerAdapter(ThemeEntity theme, List<LocationOptionEntity> items, String label) {
        super(theme, items, label);
    }

    /**
     * getName is called on every item, so the list must not contain null entries.
     */
    @Override
    protected String getDropDownItemText(LocationOptionEntity item) {
        return item.getName();
    }
}
