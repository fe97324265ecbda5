package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.about.TermsOfUseFragment;

/**
 * Points the terms entry at TermsOfUseFragment, returning that class and its TAG.
 */
public class TermsOfUsePlugin implements Plugin {

    @Override
    public Class<?> getTargetClass() {
        return TermsOfUseFragment.class;
    }

    @Override
    public String getTag() {
        return TermsOfUseFragment.TAG;
    }
}
