package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.rates.RatesContainerFragment;

/**
 * Points the rate groups entry at RatesContainerFragment, returning that class and its TAG.
 */
public class RatesGroupPlugin implements Plugin {

    @Override
    public Class<?> getTargetClass() {
        return RatesContainerFragment.class;
    }

    @Override
    public String getTag() {
        return RatesContainerFragment.TAG;
    }
}
