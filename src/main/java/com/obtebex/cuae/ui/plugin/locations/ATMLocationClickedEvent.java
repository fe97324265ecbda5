/*
 * Event object carrying the street text of a clicked ATM location, read back through getAddress.
 */
package com.obtebex.cuae.ui.plugin.locations;

public class ATMLocationClickedEvent {

    private String street;

    public ATMLocationClickedEvent(String street) {
        this.street = street;
    }

    public String getAddress(){
        return street;
    }
}
