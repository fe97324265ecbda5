/*
 * Holds one string ID, set through the constructor or setter; null by default.
 */
package com.obtebex.cuae.model;

public class MenuSettings {

    private String mID;

    public MenuSettings() {
        // do nothing
    }

    public MenuSettings(String id) {
        mID = id;
    }

    public String getID() {
        return mID;
    }

    public void setID(String ID) {
        this.mID = ID;
    }

}
