/*
 * Lists forms by name, one simple_list_item_1 row each, on the theme's table-cell background, and
 * every row reports id 0.
 */
package com.obtebex.cuae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.forms.FormEntity;
import com.obtebex.cuae.util.ThemeUtil;

import java.util.List;

public class FormListAdapter extends ThemedAdapter {

    private List<FormEntity> forms;

    public FormListAdapter(List<FormEntity> forms, ThemeEntity theme) {
        super(theme);

        // setLinks stores the forms list, and this is its only caller, so the list is fixed after
        // construction.
        setLinks(forms);
    }

    @Override
    public int getCount() {
        return getForms().size();
    }

    @Override
    public FormEntity getItem(int i) {
        return getForms().get(i);
    }

    @Override
    public long getItemId(int i) {
        // All rows share id 0, so use the position or getItem to tell them apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final FormEntity form = getItem(i);

        if (view == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflater.inflate(R.layout.simple_list_item_1, viewGroup, false);
        }

        // Applied on every bind, so recycled rows keep the theme.
        ThemeUtil.applyTableCellBackground(view, getTheme());

        final TextView linkName = view.findViewById(android.R.id.text1);
        linkName.setText(form.getName());

        return view;
    }

    private List<FormEntity> getForms() {
        return forms;
    }

    private void setLinks(List<FormEntity> forms) {
        this.forms = forms;
    }
}
