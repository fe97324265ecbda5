package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.forms.FormDetailFragment;
import com.obtebex.cuae.ui.plugin.forms.FormsListFragment;

/**
 * Offers both levels: the root screen is FormsListFragment with its TAG, and a sub-item opens
 * FormDetailFragment with its TAG, using "form_id" as the bundle key.
 */
public class FormsPlugin implements Plugin, PluginSubItem {
    @Override
    public Class<?> getTargetClass() {
        return FormsListFragment.class;
    }

    @Override
    public String getTag() {
        return FormsListFragment.TAG;
    }

    @Override
    public Class<?> getSubItemTargetClass() {
        return FormDetailFragment.class;
    }

    @Override
    public String getSubItemTag() {
        return FormDetailFragment.TAG;
    }

    @Override
    public String getSubItemBundleKey() {
        return "form_id";
    }
}
