/*
 * Shows a location's opening hours as a list, painted with the theme's background color. onCreate
 * injects dependencies, reads the location from the arguments and caches the theme. onCreateView
 * then uses the cached theme, and onActivityCreated attaches a TimeGroupAdapter built from the
 * location's time groups. That order matters: the theme must be cached before the view is built,
 * and the list view must exist before the adapter is set.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.TimeGroupAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.locations.HoursEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.processor.ThemeProcessor;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class HoursFragment extends Fragment {

    public static final String TAG = HoursFragment.class.getSimpleName();

    @Inject
    ThemeProcessor themeProcessor;

    /**
     * Comes from the arguments under LocationDetailFragment.KEY_LOCATION. It must be non-null by
     * onActivityCreated, which reads its time groups without a check.
     */
    private LocationEntity location;

    private ListView hoursListView;

    private HashMap<String, List<HoursEntity>> allHours;

    /**
     * Read once in onCreate, so a theme change after creation does not reach this fragment's
     * background.
     */
    private ThemeEntity theme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        // Only the arguments bundle is consulted here, not savedInstanceState. The location
        // therefore has to be supplied every time the fragment is created.
        setLocation((LocationEntity) BundleChecker.getExtra(LocationDetailFragment.KEY_LOCATION,
                getArguments()));
        // Runs after inject so that themeProcessor is already set.
        setTheme(getThemeProcessor().getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_hours, container, false);
        // The root of fragment_location_hours must itself be a ListView, or this cast throws
        // ClassCastException.
        setHoursListView((ListView) view);
        view.setBackgroundColor(getTheme().getBackgroundColor());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so hoursListView is already set.
        getHoursListView().setAdapter(new TimeGroupAdapter(getContext(), getLocation().getTimeGroupList()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private LocationEntity getLocation() {
        return location;
    }

    private void setLocation(LocationEntity location) {
        this.location = location;
    }

    private ListView getHoursListView() {
        return hoursListView;
    }

    private void setHoursListView(ListView hoursListView) {
        this.hoursListView = hoursListView;
    }

    private ThemeProcessor getThemeProcessor() {
        return themeProcessor;
    }

    /**
     * Package-private, so same-package code can replace the injected processor. It only has an
     * effect if called before onCreate reads the theme.
     */
    void setThemeProcessor(ThemeProcessor processor) {
        themeProcessor = processor;
    }

    public ThemeEntity getTheme() {
        return theme;
    }

    public void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }
}
