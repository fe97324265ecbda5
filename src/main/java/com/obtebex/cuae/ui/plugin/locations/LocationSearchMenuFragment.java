/*
 * Shows a list of nearby locations that match the filter chosen in an action-bar spinner, and
 * reports results and clicks to its parent fragment through LocationCallback. onCreate loads the
 * filter options, first from the processor's cache and again after a successful
 * LocationOptionsTask. Before each search, onPreExecute makes sure a position exists: it asks for
 * the fine-location permission, uses a last known fix, or requests a single GPS or network update,
 * which starts a new search when it arrives. doInBackground sends the position and filter values
 * to the plugin service, and onPostExecute fills the list and notifies the parent.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.LocationFilterSpinnerAdapter;
import com.obtebex.cuae.adapter.LocationsListAdapter;
import com.obtebex.cuae.async.LocationOptionsTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationOptionEntity;
import com.obtebex.cuae.interfaces.LocationCallback;
import com.obtebex.cuae.model.LocationSearchCriteria;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.processor.LocationOptionsProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.CalendarUtil;
import com.obtebex.cuae.util.LocationUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class LocationSearchMenuFragment extends BaseLocationCallbackFragment {

    public static final String TAG = LocationSearchMenuFragment.class.getSimpleName();

    /**
     * Argument key whose Integer value becomes the list's choice mode in onPostExecute; if it is
     * absent, CHOICE_MODE_NONE is used.
     */
    public static final String ARG_CHOICE_MODE = "choice_mode";
    public static final String TITLE = "Location Search Screen";

    @Inject
    LocationManager locationManager;
    @Inject
    LocationUtil locationUtil;
    @Inject
    CalendarUtil calendarUtil;
    @Inject
    LocationOptionsProcessor locationOptionsProcessor;

    /**
     * Set once the enable-GPS dialog has been shown, so later searches without a position show an
     * empty list instead of prompting again.
     */
    private boolean prompted;
    /**
     * Latitude at index 0 and longitude at index 1. It stays null until a fix is found, and once
     * set it is reused by every later search, including those started by filter changes.
     */
    private double[] position;
    private LocationFilterSpinnerAdapter filterAdapter;
    private LocationOptionsTask locationOptionsTask;
    /**
     * These hold the current single-update request and its progress dialog, so stopPositionUpdates
     * can remove the listener and close the dialog.
     */
    private LocationListener positionListener;
    private ProgressDialog positionDialog;

    /**
     * Holds the permission-request subscription, so onDestroy can drop a result that arrives after
     * the fragment is gone.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The parent fragment, not the activity, must implement LocationCallback. A failed
            // cast is rethrown with a message that names the requirement.
            setCallback((LocationCallback) getParentFragment());
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " must implement " + LocationCallback.class.getSimpleName());
        }

        String text = getString(R.string.filter);
        setFilterAdapter(new LocationFilterSpinnerAdapter(getTheme(), text));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the task below, because displayLocationOptionsFromCache uses
        // the injected processor.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        setOptions(1);
        setTitle(getString(R.string.location_search_header));

        setHasOptionsMenu(true);

        LocationOptionsTask task = new LocationOptionsTask(getActivity(), getPluginService()) {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Cached options fill the spinner before the network fetch. After a successful
                // fetch they are read again, so the spinner shows the refreshed values.
                displayLocationOptionsFromCache();
            }

            @Override
            protected void onPostExecute(RestMethodResult<List<LocationOptionEntity>> result) {

                super.onPostExecute(result);

                if (result.success()) {
                    displayLocationOptionsFromCache();
                }
            }
        };

        // The task is kept so that onDestroy can cancel it.
        setLocationOptionsTask(task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setEmptyText(getString(R.string.no_results));

        // On tablets the list sits in a side pane, so its padding is removed and a pane background
        // is used.
        if (getResources().getBoolean(R.bool.is_tablet)) {

            getLayoutView().setPadding(0, 0, 0, 0);
            getLayoutView().setBackgroundResource(R.drawable.menu_pane_background);
            getListView().setVerticalScrollBarEnabled(false);
        }
    }

    @Override
    public void onDestroy() {

        // This teardown removes the pending permission subscription, any location listener with
        // its dialog, and the options task, so none of them calls back into a destroyed fragment.
        mDisposables.clear();
        stopPositionUpdates();

        if (getLocationOptionsTask() != null) {
            getLocationOptionsTask().cancel(true);
        }

        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.location_search_menu, menu);

        MenuItem item = menu.findItem(R.id.menu_filter_spinner);
        Spinner spinner = (Spinner) item.getActionView();
        spinner.setAdapter(getFilterAdapter());
        // Any change of filter selection starts a new search. The list passed to the listener is
        // not used, because doInBackground reads the selection from the adapter.
        getFilterAdapter().setOnSelectionChangedListener(locations -> {
            startNewTask();
        });
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // The permission request is asynchronous, so the code below still runs with the permission
        // missing. In that case no last known fix can be read, the task is cancelled, and the list
        // stays waiting until a grant calls retrievePosition.
        if (!appHasLocationPermissions()) {
            Disposable disposable = new RxPermissions(getActivity())
                    .request(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    .singleOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(granted -> {
                        if (granted) {
                            retrievePosition();
                        } else {
                            Toast.makeText(getContext(), R.string.permissions_reopen_ask, Toast.LENGTH_LONG).show();
                        }
                    }, error -> {
                        error.printStackTrace();
                    });

            mDisposables.add(disposable);
        }

        // A search needs a position. Order of choice: a stored one, then a last known fix, then a
        // live request. Whenever no position is available yet, the pending task is cancelled,
        // because doInBackground reads position[0] and position[1].
        if (getPosition() == null) {
            double[] position = getPositionFromLastKnownLocation();

            if (position == null) {
                cancelLastTask();

                // After the GPS prompt has been shown once, the list is shown empty, which shows
                // the "no results" text, instead of asking again.
                if (isPrompted()) {
                    setListShownNoAnimation(true);
                } else {
                    retrievePosition();
                }
            } else {
                setPosition(position);
            }
        }
    }

    private void retrievePosition() {

        // GPS is preferred over the network provider. If neither is enabled, the user is sent
        // toward location settings and the prompt flag is set.
        if (isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            retrievePosition(LocationManager.GPS_PROVIDER);
        } else if (isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            retrievePosition(LocationManager.NETWORK_PROVIDER);
        } else {
            promptEnableGPS();
            setPrompted(true);
        }
    }

    private boolean appHasLocationPermissions() {
        // Only fine location is checked; coarse location alone counts as missing permission.
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public RestMethodResult<List<LocationEntity>> doInBackground() {

        // The position must be non-null here; onPreExecute ensures that by cancelling the task
        // when no position exists.
        String[] values = getSelectedFilterValues();
        double[] position = getPosition();
        LocationSearchCriteria criteria = new LocationSearchCriteria(position[0], position[1], values);

        return getPluginService().fetchLocationSearchList(getActivity(), criteria);
    }

    @Override
    public void onPostExecute(RestMethodResult<List<LocationEntity>> result) {
        super.onPostExecute(result);

        // A result that arrives after the fragment has left its activity is dropped, because
        // building the adapter needs the activity's application context.
        if (getActivity() == null) {
            return;
        }

        if (result.success()) {

            List<LocationEntity> locations = result.getResource();
            int viewId = getViewForLocations(locations);
            // One row layout, chosen from the first location, is used for the whole list.
            LocationsListAdapter adapter = new LocationsListAdapter(locations, getLocationUtil(), getCalendarUtil(), getTheme(), getActivity().getApplicationContext(), viewId, null);

            setListAdapter(adapter);

            // Missing arguments or a missing key give CHOICE_MODE_NONE.
            Integer choiceMode = (Integer) BundleChecker.getExtra(ARG_CHOICE_MODE, getArguments());

            if (choiceMode == null) {
                choiceMode = AbsListView.CHOICE_MODE_NONE;
            }

            // The first row is checked so that, in single-choice mode, it matches the first
            // location that the parent shows on the map. A list view that is not ready throws
            // IllegalStateException, which is only logged.
            try {
                getListView().setChoiceMode(choiceMode);
                getListView().setItemChecked(0, true);
            } catch (IllegalStateException e) {
                Log.w(TAG, e.getMessage());
            }

            getCallback().onLocationListUpdated(locations);
        }

        try {
            // Runs for failed results too, so the list stops loading whether or not the search
            // succeeded.
            setListShown(true);
        } catch (IllegalStateException e) {
            Log.w(TAG, e.getMessage());
        }
    }

    /**
     * An empty or null list, or a first entry of type BRANCH, gives the branch layout; any other
     * first type gives the ATM layout. Example: [ATM, BRANCH] gives item_atm_location.
     */
    private int getViewForLocations(List<LocationEntity> locations) {

        int viewId;
        LocationEntity location;

        if (locations != null && locations.size() != 0) {
            location = locations.get(0);
        } else {
            location = null;
        }

        if (location == null || location.getType() == LocationType.BRANCH) {
            viewId = R.layout.item_branch_location;
        } else {
            viewId = R.layout.item_atm_location;
        }

        return viewId;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        LocationEntity location = (LocationEntity) l.getItemAtPosition(position);
        // The parent decides what a click means: updating the map pane, or pushing a new map.
        getCallback().onLocationClicked(location);
    }

    @Override
    public ListAdapter createAdapterWithData() {
        // No adapter is made up front; onPostExecute sets one once search results arrive.
        return null;
    }

    private void displayLocationOptionsFromCache() {

        List<LocationOptionEntity> locationOptions = getLocationOptionsProcessor().fetchLocationOptions();

        // A null result from the processor leaves the spinner's current items in place.
        if (locationOptions != null) {
            getFilterAdapter().setItems(locationOptions);
        }
    }

    private String[] getSelectedFilterValues() {

        List<LocationOptionEntity> selectedLocationOptions = getFilterAdapter().getSelectedItems();

        // No selection means no filtering by choice, so the values of every loaded option are
        // sent. Example: options A, B and C with none checked give all three values. If no options
        // have loaded, the array is empty.
        if (selectedLocationOptions.isEmpty()) {
            selectedLocationOptions = getFilterAdapter().getItems();
        }

        String[] filters = new String[selectedLocationOptions.size()];

        for (int i = 0; i < filters.length; i++) {
            LocationOptionEntity locationOption = selectedLocationOptions.get(i);
            filters[i] = locationOption.getValue();
        }

        return filters;
    }

    @Override
    public String getAnalyticsTitle() {
        return TITLE;
    }

    private void promptEnableGPS() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.gps);
        builder.setMessage(R.string.gps_required);
        // The positive button opens the system location settings; Cancel only closes the dialog.
        builder.setPositiveButton(R.string.gps_settings, (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private boolean isProviderEnabled(String provider) {
        return getLocationManager().isProviderEnabled(provider);
    }

    @SuppressLint("MissingPermission")
    private double[] getPositionFromLastKnownLocation() {

        // Denied permission gives null, the same as having no fix. The GPS provider's last fix is
        // tried before the network provider's, and the position is returned as {latitude,
        // longitude}.
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            return null;
        } else {
            double[] position = null;
            Location location = getLocationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (location == null) {
                location = getLocationManager().getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            if (location != null) {
                position = new double[]{location.getLatitude(), location.getLongitude()};
            }

            return position;
        }
    }

    @SuppressLint("MissingPermission")
    private void retrievePosition(String provider) {

        // Without permission nothing is requested and no dialog appears. The search then waits for
        // a later grant.
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            return;
        }

        final ProgressDialog dialog = new ProgressDialog(getActivity());

        dialog.setMessage(getString(R.string.waiting_for_gps));
        dialog.setIndeterminate(true);
        // Cancel stops the request and shows the list, which is empty when no position exists. A
        // back-press cancel only stops the request.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (iDialog, iwhich) -> {
            stopPositionUpdates();
            setListShownNoAnimation(true);
        });
        dialog.setOnCancelListener(iDialog -> stopPositionUpdates());
        positionDialog = dialog;
        dialog.show();

        positionListener = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {

                // A fix is stored for this and later searches, the dialog is closed, and a new
                // search starts.
                setPosition(new double[]{location.getLatitude(), location.getLongitude()});

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                startNewTask();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

                // An out-of-service status closes the dialog and shows a toast. The listener stays
                // registered until stopPositionUpdates removes it.
                if (status == LocationProvider.OUT_OF_SERVICE) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    Toast.makeText(getActivity(), R.string.gps_out_of_service, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        // Requests one fix only. A null looper means the callbacks run on the calling thread's
        // looper, which is the main thread here.
        getLocationManager().requestSingleUpdate(provider, positionListener, null);

    }

    @SuppressLint("MissingPermission")
    private void stopPositionUpdates() {
        // Can be called more than once: each part checks for null first, and both fields end up
        // null.
        if (positionListener != null) {
            getLocationManager().removeUpdates(positionListener);
            positionListener = null;
        }
        if (positionDialog != null && positionDialog.isShowing()) {
            positionDialog.dismiss();
        }
        positionDialog = null;
    }

    private boolean isPrompted() {
        return prompted;
    }

    private void setPrompted(boolean prompted) {
        this.prompted = prompted;
    }

    private double[] getPosition() {
        return position;
    }

    private void setPosition(double[] position) {
        this.position = position;
    }

    private LocationFilterSpinnerAdapter getFilterAdapter() {
        return filterAdapter;
    }

    private void setFilterAdapter(LocationFilterSpinnerAdapter filterAdapter) {
        this.filterAdapter = filterAdapter;
    }

    private LocationManager getLocationManager() {
        return locationManager;
    }

    private LocationUtil getLocationUtil() {
        return locationUtil;
    }

    void setLocationUtil(LocationUtil locationUtil) {
        this.locationUtil = locationUtil;
    }

    private CalendarUtil getCalendarUtil() {
        return calendarUtil;
    }

    void setCalendarUtil(CalendarUtil calendarUtil) {
        this.calendarUtil = calendarUtil;
    }

    private LocationOptionsProcessor getLocationOptionsProcessor() {
        return locationOptionsProcessor;
    }

    void setLocationOptionsProcessor(LocationOptionsProcessor locationOptionsProcessor) {
        this.locationOptionsProcessor = locationOptionsProcessor;
    }

    private LocationOptionsTask getLocationOptionsTask() {
        return locationOptionsTask;
    }

    private void setLocationOptionsTask(LocationOptionsTask locationOptionsTask) {
        this.locationOptionsTask = locationOptionsTask;
    }

    /**
     * The fragment ignores these callback methods itself; events go to the parent through
     * getCallback().
     */
    @Override
    public void onLocationClicked(LocationEntity location) {
    }

    @Override
    public void onLocationListUpdated(List<LocationEntity> locations) {
    }

    @Override
    public void onMapButtonPressed() {
    }
}
