/*
 * Spinner adapter contract that also reports its currently selected items.
 */
package com.obtebex.cuae.adapter;

import android.widget.SpinnerAdapter;

import java.util.List;

public interface CUSpinnerAdapter<T> extends SpinnerAdapter {
    List<T> getSelectedItems();
}
