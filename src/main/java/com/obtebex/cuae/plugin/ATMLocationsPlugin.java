package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.locations.atm.ATMLocationContainerFragment;

/**
 * Points the ATM locations entry at ATMLocationContainerFragment; both public methods delegate to
 * private helpers that return that class and its TAG.
 */
public class ATMLocationsPlugin implements Plugin {

    @Override
    public Class<?> getTargetClass() {
        return getAppropriateClass();
    }

    @Override
    public String getTag() {
        return getAppropriateTag();
    }

    private String getAppropriateTag() {
        return ATMLocationContainerFragment.TAG;
    }

    private Class<?> getAppropriateClass() {
        return ATMLocationContainerFragment.class;
    }
}
