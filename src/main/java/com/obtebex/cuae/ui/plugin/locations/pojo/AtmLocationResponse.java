/*
 * Top-level ATM response: the "AtmLocationList" JSON array becomes a list of AtmLocationList
 * wrappers, each holding one AtmLocation.
 */
package com.obtebex.cuae.ui.plugin.locations.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtmLocationResponse {

    @SerializedName("AtmLocationList")
    @Expose
    private List<AtmLocationList> atmLocationList = null;
    private Map<String, Object> additionalProperties = new HashMap<>();

    public List<AtmLocationList> getAtmLocationList() {
        return atmLocationList;
    }

    public void setAtmLocationList(List<AtmLocationList> atmLocationList) {
        this.atmLocationList = atmLocationList;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
