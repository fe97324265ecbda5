/*
 * Multi-choice spinner over plain strings, where each item's dropdown text is the string itself.
 */
package com.obtebex.cuae.adapter;

import com.obtebex.cuae.adapter.plugins.BaseSpinnerMultiChoiceAdapter;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;

import java.util.List;

public class FormMultipleChoiceSpinnerAdapter extends BaseSpinnerMultiChoiceAdapter<String> {

    public static final String TAG = FormMultipleChoiceSpinnerAdapter.class.getSimpleName();

    public FormMultipleChoiceSpinnerAdapter(ThemeEntity theme, List<String> items) {
        super(theme, items, "");
    }

    @Override
    protected String getDropDownItemText(String item) {
        return item;
    }
}
