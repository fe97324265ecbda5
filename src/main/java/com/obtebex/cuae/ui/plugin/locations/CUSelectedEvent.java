/*
 * Event object that carries a chosen CreditUnion, set once in the constructor and read through
 * getCreditUnion.
 */
package com.obtebex.cuae.ui.plugin.locations;

public class CUSelectedEvent {

    private CreditUnion creditUnion;

    public CUSelectedEvent(CreditUnion creditUnion){
        this.creditUnion = creditUnion;
    }

    public CreditUnion getCreditUnion(){
        return this.creditUnion;
    }

}
