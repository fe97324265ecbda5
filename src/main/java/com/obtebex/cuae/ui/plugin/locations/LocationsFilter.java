/*
 * Immutable value type whose accessors describe location filtering: favorites, radius, credit
 * union and surcharge-free options.
 */
package com.obtebex.cuae.ui.plugin.locations;

import org.immutables.value.Value;

@Value.Immutable
public abstract class LocationsFilter {

    public abstract boolean favoritesOnly();
    public abstract int radius();
    public abstract String creditUnion();
    public abstract String creditUnionName();
    public abstract boolean surchargeFreeOnly();

}
