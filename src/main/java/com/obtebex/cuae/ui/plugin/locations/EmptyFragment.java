/*
 * Shows a blank location-detail panel painted with the current theme's background color. It is
 * used as a filler tab when no other tab applies. The theme processor is injected in onCreate, and
 * onCreateView reads it afterwards.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.processor.ThemeProcessor;

import javax.inject.Inject;

/**
 * Placeholder fragment filled with the theme's background color
 */

public class EmptyFragment extends Fragment {

    public static final String TAG = EmptyFragment.class.getSimpleName();

    @Inject
    ThemeProcessor themeProcessor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because that method reads the injected
        // themeProcessor.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_empty_location_detail, container, false);
        // The theme is read each time a view is created, so a re-created view picks up the current
        // theme's color.
        view.setBackgroundColor(getThemeProcessor().getTheme().getBackgroundColor());
        return view;
    }

    private ThemeProcessor getThemeProcessor() {
        return themeProcessor;
    }
}
