package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.settings.LanguageFragment;

/**
 * Points the languages entry at LanguageFragment, returning that class and its TAG.
 */
public class LanguagesPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return LanguageFragment.class;
    }

    @Override
    public String getTag() {
        return LanguageFragment.TAG;
    }
}
