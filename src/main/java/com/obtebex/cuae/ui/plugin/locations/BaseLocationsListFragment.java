/*
 * Abstract list of branch or ATM locations, whose kind each subclass picks through getType, with a
 * search view that filters the adapter. doInBackground fetches the list from the plugin service.
 * createAdapterWithData asks the location processor for that type, narrowed by the filter and
 * central point the host may set, and wraps the result in LocationsListAdapter. Taps go to the
 * base class's LocationCallback; this class also implements that interface itself with empty
 * methods.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.maps.model.LatLng;
import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.LocationsListAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.processor.LocationProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.CalendarUtil;
import com.obtebex.cuae.util.LocationUtil;
import com.obtebex.cuae.util.RxBusUtil;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseLocationsListFragment extends BaseLocationCallbackFragment implements
        SearchView.OnQueryTextListener {

    public static final String TAG = BaseLocationsListFragment.class.getSimpleName();

    /**
     * Both the central point and the filter stay null until the host calls their setters; the
     * processor receives whatever values they hold.
     */
    protected LatLng mCentralPoint;

    protected LocationsFilter mLocationsFilter;

    @Inject
    LocationProcessor locationProcessor;

    @Inject
    LocationUtil locationUtil;

    @Inject
    CalendarUtil calendarUtil;

    private RxBusUtil rxBusUtil;

    void setRxBusUtil(final RxBusUtil rxBusUtil){
        this.rxBusUtil = rxBusUtil;
    }

    protected abstract LocationType getType();

    public void setLocationsFilter(LocationsFilter locationsFilter) {
        mLocationsFilter = locationsFilter;
    }

    public void setCentralPoint(LatLng centralPoint) {
        mCentralPoint = centralPoint;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance()
                .getApplicationComponent()
                .inject(this);

        // A null result from the bundle check, such as a missing show_ads argument, means ads are
        // shown.
        Boolean showAds = (Boolean) BundleChecker.getExtra("show_ads", getArguments());
        setShowAds(showAds != null ? showAds : true);
        setOptions(1);

        // Only BRANCH gets the options menu with the map and search items; every other type gets
        // no menu and the ATM title.
        if (getType() == LocationType.BRANCH) {
            setHasOptionsMenu(true);
            setTitle(getString(R.string.branch_locations));
        } else {
            setHasOptionsMenu(false);
            setTitle(getString(R.string.atm_locations));
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setEmptyText(getString(R.string.no_results));

        // In multipane mode the list drops its padding, gets the pane background and checks row 0
        // in single-choice mode, so the first location starts out selected.
        if (isMultipaneLayout()) {
            getLayoutView().setPadding(0, 0, 0, 0);
            getLayoutView().setBackgroundResource(R.drawable.menu_pane_background);
            getListView().setVerticalScrollBarEnabled(false);
            getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            getListView().setItemChecked(0, true);
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_locations_menu, menu);

        MenuItem mapItem = menu.findItem(R.id.menu_map);
        // After telling the callback that the map button was pressed, returning false leaves the
        // click unconsumed.
        mapItem.setOnMenuItemClickListener(item -> {
            getCallback().onMapButtonPressed();
            return false;
        });

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.hint_search_locations));
        searchView.setOnQueryTextListener(this);
    }

    public ListAdapter createAdapterWithData() {
        // The activity, filter and central point are read each time an adapter is built, so a
        // change through the setters shows up on the next build.
        List<LocationEntity> results = getLocationProcessor().getLocations(getType(),
                getActivity(), mLocationsFilter, mCentralPoint);
        if (results == null) {
            return null;
        } else {
            return new LocationsListAdapter(results,
                    getLocationUtil(),
                getCalendarUtil(),
                    getTheme(),
                    getActivity().getApplicationContext(),
                    getLayoutID(),
                    rxBusUtil);
        }
    }

    public abstract int getLayoutID();

    public RestMethodResult<List<LocationEntity>> doInBackground() {
        return getPluginService().fetchLocationList(getActivity(), getType());
    }

    public void onPostExecute(RestMethodResult<List<LocationEntity>> result) {
        super.onPostExecute(result);

        // The fragment may be detached by the time the task finishes; with no activity the toast
        // is skipped.
        if (getActivity() == null) {
            return;
        }

        if (result != null && result.success()) {
            // Only a successful but empty fetch shows the long toast; a null or failed result
            // shows nothing here.
            if (result.getResource().isEmpty()) {
                Toast.makeText(getActivity(), R.string.no_locations, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // getItemAtPosition goes through the ListView's own adapter, which already accounts for
        // header rows, so no position offset is applied.
        LocationEntity selectedLocation = (LocationEntity) listView.getItemAtPosition(position);
        getCallback().onLocationClicked(selectedLocation);
    }

    /**
     * Submitting and every text change run the same filter, so the list narrows as the user types.
     */
    public boolean onQueryTextSubmit(String query) {
        return filterList(query);
    }

    public boolean onQueryTextChange(String query) {
        return filterList(query);
    }

    /**
     * Returns false while there is no adapter yet, which leaves the query to the SearchView. The
     * adapter is cast to Filterable, so any adapter used here must implement it.
     */
    private boolean filterList(String query) {
        boolean queryHandled = false;
        if (getListAdapter() != null) {
            ((Filterable) getListAdapter()).getFilter().filter(query);
            queryHandled = true;
        }
        return queryHandled;
    }

    protected LocationProcessor getLocationProcessor() {
        return locationProcessor;
    }

    /**
     * Package-visible setters let code in this package replace the injected helpers.
     */
    void setLocationProcessor(final LocationProcessor locationProcessor) {
        this.locationProcessor = locationProcessor;
    }

    protected LocationUtil getLocationUtil() {
        return locationUtil;
    }

    void setLocationUtil(final LocationUtil locationUtil) {
        this.locationUtil = locationUtil;
    }

    protected CalendarUtil getCalendarUtil() {
        return calendarUtil;
    }

    void setCalendarUtil(final CalendarUtil calendarUtil) {
        this.calendarUtil = calendarUtil;
    }

    /**
     * Empty bodies: a subclass that does not override these callbacks ignores the events.
     */
    @Override
    public void onLocationClicked(LocationEntity entity) {
    }

    @Override
    public void onLocationListUpdated(List<LocationEntity> list) {
    }

    @Override
    public void onMapButtonPressed() {
    }
}
