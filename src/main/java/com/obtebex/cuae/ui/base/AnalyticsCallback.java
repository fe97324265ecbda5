/*
 * Supplies the title that a screen reports as its analytics screen name.
 */
package com.obtebex.cuae.ui.base;

public interface AnalyticsCallback {

    String getAnalyticsTitle();

}
