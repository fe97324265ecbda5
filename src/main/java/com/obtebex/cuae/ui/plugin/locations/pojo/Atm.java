/*
 * Holds one ATM record as read from JSON with Gson. @SerializedName binds each annotated field to
 * the JSON key of the same spelling, and @Expose marks the field for Gson setups that include only
 * exposed fields. Every field is a nullable wrapper or String, so a key missing from the JSON
 * leaves it null. The getters return fields as stored, except getAllpoint, which maps null to
 * false.
 */
package com.obtebex.cuae.ui.plugin.locations.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Atm {

    @SerializedName("cuhere")
    @Expose
    private Boolean cuhere;
    @SerializedName("cuhereSelect")
    @Expose
    private Boolean cuhereSelect;
    @SerializedName("maa")
    @Expose
    private Boolean maa;
    @SerializedName("restricted")
    @Expose
    private Boolean restricted;
    @SerializedName("allpoint")
    @Expose
    private Boolean allpoint;
    @SerializedName("moneypass")
    @Expose
    private Boolean moneypass;
    @SerializedName("military")
    @Expose
    private Boolean military;
    @SerializedName("instType")
    @Expose
    private String instType;
    @SerializedName("logoURL")
    @Expose
    private String logoURL;
    @SerializedName("owner")
    @Expose
    private String owner;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("terminalID")
    @Expose
    private String terminalID;
    @SerializedName("charterNum")
    @Expose
    private String charterNum;
    @SerializedName("design")
    @Expose
    private String design;
    /**
     * Carries no Gson annotations, so it is filled only through setAdditionalProperty; it starts
     * empty rather than null.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * The Boolean getters other than getAllpoint may return null, and unboxing that result into a
     * boolean throws NullPointerException.
     */
    public Boolean getCuhere() {
        return cuhere;
    }

    public void setCuhere(Boolean cuhere) {
        this.cuhere = cuhere;
    }

    public Boolean getCuhereSelect() {
        return cuhereSelect;
    }

    public void setCuhereSelect(Boolean cuhereSelect) {
        this.cuhereSelect = cuhereSelect;
    }

    public Boolean getMaa() {
        return maa;
    }

    public void setMaa(Boolean maa) {
        this.maa = maa;
    }

    public Boolean getRestricted() {
        return restricted;
    }

    public void setRestricted(Boolean restricted) {
        this.restricted = restricted;
    }

    public Boolean getAllpoint() {
        // A missing or null allpoint is reported as false, so callers can unbox this getter's
        // result without a null check.
        if (allpoint != null) {
            return allpoint;
        } else {
            return false;
        }
    }

    public void setAllpoint(Boolean allpoint) {
        this.allpoint = allpoint;
    }

    public Boolean getMoneypass() {
        return moneypass;
    }

    public void setMoneypass(Boolean moneypass) {
        this.moneypass = moneypass;
    }

    public Boolean getMilitary() {
        return military;
    }

    public void setMilitary(Boolean military) {
        this.military = military;
    }

    public String getInstType() {
        return instType;
    }

    public void setInstType(String instType) {
        this.instType = instType;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public String getCharterNum() {
        return charterNum;
    }

    public void setCharterNum(String charterNum) {
        this.charterNum = charterNum;
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller are seen by this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        // Putting an existing name again overwrites the earlier value, as HashMap.put does.
        this.additionalProperties.put(name, value);
    }

}
