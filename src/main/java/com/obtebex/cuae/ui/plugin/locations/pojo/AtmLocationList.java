/*
 * Wraps a single AtmLocation read from the JSON key "AtmLocation", plus a map for extra values set
 * by hand. The getter returns null when the key was absent.
 */
package com.obtebex.cuae.ui.plugin.locations.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class AtmLocationList {

    @SerializedName("AtmLocation")
    @Expose
    private AtmLocation atmLocation;
    private Map<String, Object> additionalProperties = new HashMap<>();

    public AtmLocation getAtmLocation() {
        return atmLocation;
    }

    public void setAtmLocation(AtmLocation atmLocation) {
        this.atmLocation = atmLocation;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        // Putting the same name again replaces the prior value.
        this.additionalProperties.put(name, value);
    }

}
