package com.obtebex.cuae.interfaces;

/**
 * Implemented by fragments that handle the back button themselves.
 */
public interface OnBackPressedListener {

    /**
     * Called when the back button is pressed while the fragment is shown.
     *
     * @return true if the fragment handled it, false to let the activity go back.
     */
    boolean onBackPressed();
}
