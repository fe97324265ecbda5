package com.obtebex.cuae.interfaces;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by fragments whose own layout is placed inside the common base fragment layout.
 */
public interface LayoutInterface {

    /**
     * Creates the fragment's own layout.
     *
     * @param inflater           The inflater to use.
     * @param container          The view the layout will be added to.
     * @param savedInstanceState The saved state, if any.
     * @return The layout of the fragment.
     */
    View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
