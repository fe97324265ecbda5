package com.obtebex.cuae.ui.plugin.locations;

/**
 * A credit union found by the credit union look-up: its charter number and its name.
 */
public class CreditUnion {

    private final String id;
    private final String name;

    public CreditUnion(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
