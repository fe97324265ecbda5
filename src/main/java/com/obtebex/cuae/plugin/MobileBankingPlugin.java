package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.mobilebanking.MobileBankingFragment;

/**
 * Points the mobile bankings entry at MobileBankingFragment, returning that class and its TAG.
 */
public class MobileBankingPlugin implements Plugin {


    @Override
    public Class<?> getTargetClass() {
        return MobileBankingFragment.class;
    }

    @Override
    public String getTag() {
        return MobileBankingFragment.TAG;
    }
}
