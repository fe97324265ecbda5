/*
 * Shows ATMs on a Google map around the user's GPS position, with a popup filter for radius,
 * surcharge-free ATMs, favorites and a chosen credit union. The starting filter comes from shared
 * preferences, and a charter number stored in the config database replaces the preference one. GPS
 * fixes go to updateLocation, which either redraws the whole map or only moves the user marker.
 * Filter changes are saved back to preferences and trigger a full redraw plus a list refresh.
 * Credit unions are looked up through a Retrofit web service, and answers are cached per search
 * term. The filter popup, the credit union search panel and this fragment pass selection and click
 * events to each other over the shared RxBus.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.LocationSettingsEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.module.RetrofitClient;
import com.obtebex.cuae.rest.WebService;
import com.obtebex.cuae.ui.SplashActivity;
import com.obtebex.cuae.ui.plugin.locations.atm.ATMLocationsListFragment;
import com.obtebex.cuae.util.RxBusUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Map screen for LocationType.ATM. It keeps mLocationsFilter as the single current filter, which
 * is used for map loads, the list fragment and the popup.
 */
public class ATMMapFragment extends MapFragment {
    private static final String TAG = "ATMMapFragment";
    /**
     * Minimum time between GPS updates requested in setupLocationUpdates. Together with the 9 m
     * distance below, it limits how often onLocationChanged moves the marker.
     */
    private static final int LOCATION_UPDATE_DELAY_IN_MILLIS = 2000;
    private static final float MINIMUM_DISTANCE_DIFF_TO_UPDATE_MARKER_IN_METERS = 9.0f;
    /**
     * Window in milliseconds within which initializeActivity reuses the existing enable-location
     * dialog instead of building a new one.
     */
    private static final int TIME_BETWEEN_DIALOGS = 2000;
    /**
     * Delay after GPS is switched on before the process is restarted from the splash screen.
     */
    private static final long TIME_TO_WAIT_FOR_GPS_TO_TURN_ON = 5000L;
    /**
     * Alpha given to the map layout and the list view while the filter popup is open. At 0 they
     * are fully hidden behind the popup.
     */
    private static final float ALPHA_LEVEL_FOR_FILTER = 0.0f;
    /**
     * Camera-centre shift in degrees of latitude or longitude that shows the search-area button.
     * 0.03 degrees of latitude is roughly 3.3 km.
     */
    private static final double MINIMUM_DISTANCE_DIFF_TO_SHOW_SEARCH_BUTTON_IN_DEGREES = 0.03D;

    /**
     * Built in onCreate on the credit union lookup Retrofit client and handed to the filter popup
     * for its search panel.
     */
    public CreditUnionsProvider mCreditUnionsProvider;

    @Inject
    public RxBusUtil mRxBusUtil;

    @Inject
    protected SharedPreferencesUtil prefsUtil;

    @Inject
    ConfigDao configDao;

    /**
     * Dialog that sends the user to location settings. It stays null when no view existed at
     * creation time, or when initializeActivity fell inside the two-second window on a fresh
     * instance.
     */
    private AlertDialog locationAlert;
    /**
     * null means the database has not been read yet, and "" means it was read but has no charter
     * number. pullCharterNumberFromDB uses this difference to query only once.
     */
    private String dbCharterNum = null;
    /**
     * Camera target saved when "search this area" is pressed. While it is non-null, map loads and
     * recentring use it instead of the user's position.
     */
    private LatLng latLngAfterMapMovement;
    private LocationsFilter mLocationsFilter;
    /**
     * Cached on first lookup by getLocationsListView.
     */
    private ATMLocationsListFragment mATMLocationsListFragment;
    /**
     * Camera centre recorded at the last full map reset. The camera-change listener compares
     * against it, and it is 0.0 until the first reset.
     */
    private double currentCenterLat;
    private double currentCenterLng;
    private Bundle saveInstanceState;
    private MarkerOptions savedUserMarker;
    /**
     * Single reused popup. Each show rebuilds its views from the filter passed in.
     */
    private final FilterScreen filterScreen = new FilterScreen();
    /**
     * Holds the permission request subscription and is cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable mRxBusSubscription;

    /**
     * GPS listener registered only after the fine-location permission is granted, and removed in
     * onDestroy.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Every GPS fix takes the light path: with performMapReset false, only a user marker
            // is added and the camera animates to it, without reloading ATMs.
            LocationEntity locationEntity = convertAndroidLocationToCuaeLocation(location);
            updateLocation(locationEntity, false);
        }

        @Override
        public void onProviderEnabled(String provider) {
            // wait for the GPS to turn on, then restart the app from the splash screen
            if (provider.equals(LocationManager.GPS_PROVIDER)) {
                // Restarts the whole process with ProcessPhoenix into SplashActivity after five
                // seconds. This is skipped if the fragment is no longer attached by then.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                        ProcessPhoenix.triggerRebirth(getActivity().getApplicationContext(), intent);
                    }
                }, TIME_TO_WAIT_FOR_GPS_TO_TURN_ON);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Turning GPS off while the map is open shows the enable-location dialog again.
            if (locationAlert != null) {
                locationAlert.show();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    public static ATMMapFragment newInstance() {
        Bundle bundle = new Bundle();
        ATMMapFragment fragment = new ATMMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because the next lines read prefsUtil and later ones use
        // configDao.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        // Kept for later use, since the saved instance state is not otherwise reachable after
        // onCreate.
        this.saveInstanceState = savedInstanceState;

        setShowAds(false);

        String prefsCharterNum = prefsUtil.getCharterNumber();
        String creditUnionName = prefsUtil.getCreditUnionName();
        int prefsRadius = prefsUtil.getRadius();
        boolean prefsShowFavoritesBoole = prefsUtil.getFavorites();
        boolean prefsShowSurchargeFreeOnly = prefsUtil.getSurchargeFreeOnly();

        // The surcharge-free option exists only when usingPocketCU is true. Otherwise a saved true
        // value is ignored for this session, but the preference is not overwritten.
        if (usingPocketCU() == false) {
            prefsShowSurchargeFreeOnly = false;
        }

        Log.e(TAG, "onCreate -> prefsCharterNum = " + prefsCharterNum);
        Log.e(TAG, "onCreate -> creditUnionName = " + creditUnionName);
        Log.e(TAG, "onCreate -> radius = " + prefsRadius);
        Log.e(TAG, "onCreate -> favorites = " + prefsShowFavoritesBoole);
        Log.e(TAG, "onCreate -> surchargeFreeOnly = " + prefsShowSurchargeFreeOnly);

        // Builds the starting immutable filter from the five saved preference values. Later
        // changes always make new instances with copyOf or with* and never mutate this one.
        mLocationsFilter = ImmutableLocationsFilter.builder()
                .radius(prefsRadius)
                .surchargeFreeOnly(prefsShowSurchargeFreeOnly)
                .favoritesOnly(prefsShowFavoritesBoole)
                .creditUnion(prefsCharterNum)
                .creditUnionName(creditUnionName)
                .build();

        // Must run before the isEmpty check below, because dbCharterNum starts as null.
        pullCharterNumberFromDB();

        // A non-empty database charter number overrides the one from preferences. Example: prefs
        // say "123" and the database says "456", so the filter uses "456".
        if (!getDbCharterNum().isEmpty()) {
            mLocationsFilter = ImmutableLocationsFilter.copyOf(mLocationsFilter).withCreditUnion(getDbCharterNum());
        }

        // The base URL comes from a string resource and is separate from the map's own data
        // source.
        Retrofit retrofit = RetrofitClient.getClient(getString(R.string.credit_union_lookup_url));

        mCreditUnionsProvider = new CreditUnionsProvider(getActivity(), retrofit.create(WebService.class));

        // The list fragment gets the same bus and starting filter so it can post
        // ATMLocationClickedEvent and filter its rows the same way as the map.
        locationsListFragment.setRxBusUtil(rxBusUtil);
        locationsListFragment.setLocationsFilter(mLocationsFilter);

        subscribeToRxBus(rxBusUtil);
    }

    @CallSuper
    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateLayout(inflater, container, savedInstanceState);

        // Both buttons are wired on the inflated layout before it is returned, because each looks
        // its view up by id within it.
        handleFilterButton(v, inflater, container);
        handleSearchAreaButton(v);

        return v;
    }

    /**
     * Permission requests go through setupLocationUpdates, which both asks for fine location and
     * registers the GPS listener once granted.
     */
    @CallSuper
    @Override
    protected void requestLocationPermissions() {
        setupLocationUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closing the popup here fires its close callback with null, so the map and list alpha go
        // back to 1 and the filter stays unchanged.
        filterScreen.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending permission request so its callback cannot touch mLocationManager after
        // destruction.
        disposables.clear();

        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }

        if (mRxBusSubscription != null) {
            mRxBusSubscription.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When returning from system settings with GPS still off, the dialog is shown again on
        // every resume.
        if ((locationAlert != null) && (mLocationManager != null) && (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
            locationAlert.show();
        }
    }

    @CallSuper
    @Override
    public void initializeActivity() {
        // Repeats the database read for this mode. It has no effect once onCreate has already set
        // dbCharterNum.
        if (usingPocketCU()) {
            pullCharterNumberFromDB();
        }

        // Example: a saved time of 10000 and a current time of 11500 gives a gap of 1500, which is
        // not over 2000, so no dialog is built and the time is not updated. A saved value of 0
        // always builds one.
        long lastTime = prefsUtil.getTimeSinceLastDialog();
        long currentTime = System.currentTimeMillis();

        // if no dialog time has been saved yet, or more than two seconds have passed since it,
        // create the dialog and update the saved start time
        if (lastTime == 0 || currentTime - lastTime > TIME_BETWEEN_DIALOGS) {
            locationAlert = createEnableLocationDialog();
            prefsUtil.setStartDialogTime(currentTime);
        }

        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (locationAlert != null) {
                locationAlert.show();
            }
        } else {
            setupLocationUpdates();
            super.initializeActivity();
        }
    }

    private void setupLocationUpdates() {
        // RxPermissions emits one boolean for a single permission. singleOrError turns that into a
        // Single, and any other count becomes an error that is printed.
        Disposable requestPermissionsSubscription = new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .singleOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    // Updates arrive at most every 2000 ms and only after a move of 9 m or more.
                    // showMap follows so the map appears once tracking has started.
                    if (granted) {
                        Log.i(TAG, "Location permissions granted");
                        //noinspection MissingPermission
                        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                LOCATION_UPDATE_DELAY_IN_MILLIS,
                                MINIMUM_DISTANCE_DIFF_TO_UPDATE_MARKER_IN_METERS,
                                mLocationListener);
                        showMap();
                    } else {
                        Log.i(TAG, "Location permissions not granted");
                    }
                }, Throwable::printStackTrace);

        disposables.add(requestPermissionsSubscription);
    }

    private void handleSearchAreaButton(View v) {
        Button searchAreaButton = v.findViewById(R.id.search_area_button);

        // Without usingPocketCU the button is hidden, but its click listener is still attached
        // below.
        if (!usingPocketCU()) {
            // leave the button there so we don't need to change the xml layout
            searchAreaButton.setVisibility(View.GONE);
        }

        searchAreaButton.setOnClickListener(clicked -> {
            // The button hides itself on click. The camera-change listener shows it again after
            // the next large enough move.
            clicked.setVisibility(View.GONE);

            getMapFragment().getMapAsync(map -> {
                try {
                    // Clears every marker, including the user marker, before the ATMs for the new
                    // centre are loaded.
                    map.clear();

                    // Saving the camera target makes addNearbyLocationsToMap search around it, and
                    // later full resets centre on it instead of the user.
                    CameraPosition cameraPosition = map.getCameraPosition();
                    // update the current center lat lng so the markers will be updated when the map is updated
                    setLatLngAfterMapMovement(cameraPosition.target);

                    addNearbyLocationsToMap(map);
                    // Marks the view as no longer centred on the user, because it now follows the
                    // searched area.
                    centeredOnUser = false;
                    // The list is recentred on the same point and reloaded, so it matches the map
                    // markers.
                    if (locationsListFragment != null) {
                        locationsListFragment.setCentralPoint(getLatLngAfterMapMovement());
                        locationsListFragment.displayListData(true);
                    }
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            });
        });

    }

    /**
     * Listens for taps on list rows and opens the matching map marker. Other event types on the
     * shared bus are ignored.
     */
    private void subscribeToRxBus(RxBusUtil rxBusUtil) {
        //noinspection ResultOfMethodCallIgnored
        mRxBusSubscription = rxBusUtil.toObservable()
                .subscribe(o -> {
                    if (o instanceof ATMLocationClickedEvent) {
                        ATMLocationClickedEvent event = (ATMLocationClickedEvent) o;
                        handleLocationClickEvent(event.getAddress());
                    }
                }, throwable -> Log.e(TAG, throwable.getMessage()));
    }

    /**
     * The popup is shown modally. The map layout and list are faded to ALPHA_LEVEL_FOR_FILTER
     * while it is open and restored in the close callback.
     */
    private void handleFilterButton(View v, LayoutInflater inflater, ViewGroup container) {
        ImageButton filterButton = v.findViewById(R.id.filter_button);

        filterButton.setVisibility(View.VISIBLE);
        filterButton.setAlpha(1.0f);
        // Looked up once, when the layout is created. A list view created later is not picked up
        // by this click listener.
        View locationsListView = getLocationsListView();

        filterButton.setOnClickListener(clickedView -> {
            // Closes any earlier popup and disposes its bus subscription before show creates a new
            // one.
            filterScreen.dismiss();

            v.setAlpha(ALPHA_LEVEL_FOR_FILTER);
            if (locationsListView != null) {
                locationsListView.setAlpha(ALPHA_LEVEL_FOR_FILTER);
            }

            // Passing getDbCharterNum().isEmpty() as selectableCU means the credit union choice is
            // offered only when the database fixes no charter number.
            filterScreen.show(mLocationsFilter, inflater, container, usingPocketCU(), getDbCharterNum().isEmpty(), rxBusUtil, mCreditUnionsProvider);
            // Replaces any earlier callback. It receives the edited filter after Apply and null
            // for any other dismissal.
            filterScreen.setOnCloseCallback(filter -> {
                v.setAlpha(1);
                if (locationsListView != null) {
                    locationsListView.setAlpha(1);
                }

                onFilterComplete(filter);
            });
        });
    }

    /**
     * The key is the address string posted by the list. If markerMap has no marker for it, the
     * NullPointerException is caught and printed, and the camera does not move.
     */
    private void handleLocationClickEvent(String address) {
        try {
            Log.d(TAG, "location " + address);
            Marker marker = markerMap.get(address);
            marker.showInfoWindow();
            moveCamera(marker.getPosition());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void onFilterComplete(@Nullable LocationsFilter locationsFilter) {
        // null means the popup closed without Apply, and the same instance as the current filter
        // counts as no change. In both cases nothing is saved or reloaded.
        if (locationsFilter != null && locationsFilter != mLocationsFilter) {
            mLocationsFilter = locationsFilter;

            // Every field is written back, so the next onCreate starts from the same filter.
            prefsUtil.setCharterNumber(mLocationsFilter.creditUnion());
            prefsUtil.setRadius(mLocationsFilter.radius());
            prefsUtil.setSurchargeFreeOnly(mLocationsFilter.surchargeFreeOnly());
            prefsUtil.setFavorites(mLocationsFilter.favoritesOnly());
            prefsUtil.setCreditUnionName(mLocationsFilter.creditUnionName());

            // Calls the one-argument overload, which performs a full map reset. This way the new
            // radius sets the zoom and ATMs are loaded again with the new filter.
            updateLocation(mLocation);

            if (locationsListFragment != null) {
                locationsListFragment.setLocationsFilter(mLocationsFilter);
                locationsListFragment.displayListData(true);
            }
        }

        // TODO keep this toString?
        Log.d(TAG, "Filter: " + mLocationsFilter.toString());
    }

    /**
     * Converts a search radius in miles into a zoom level by placing a helper circle of that
     * radius at the centre, reading it back, and then hiding it.
     */
    private float getMapZoomLevel(int radiusMiles, LatLng centerPoint, GoogleMap map) {
        // 1609.34 metres per mile, so 5 miles is about 8046.7 m.
        double radiusMeters = radiusMiles * 1609.34d;// TODO put these values in an xml file?
        Circle testCircle = map.addCircle(new CircleOptions()
                .center(centerPoint)
                .radius(radiusMeters)
                .strokeColor(Color.RED));

        float radiusZoomLevel = getZoomLevel(testCircle);

        // The circle is hidden rather than removed, so it stays on the map invisibly until the
        // next map.clear.
        testCircle.setVisible(false);

        return radiusZoomLevel;
    }

    /**
     * Zoom drops by one for each doubling of the radius, with 500 m mapping to 16. A null circle
     * gives DEFAULT_ZOOM_LEVEL.
     */
    private static float getZoomLevel(Circle circle) {
        if (circle != null) {
            double radius = circle.getRadius();

            // Example: 8046.7 m divided by 500 is 16.09, whose log2 is about 4.008. That gives 16
            // minus 4.008 = 11.99, which the int cast truncates to 11. One mile gives 14.31, which
            // becomes 14.
            return (int) (16 - Math.log(radius / 500) / Math.log(2));// TODO put these values in an xml file?
        } else {
            return DEFAULT_ZOOM_LEVEL;
        }
    }

    private AlertDialog createEnableLocationDialog() {
        // Returns null when the fragment has no view yet. Callers check locationAlert for null
        // before showing it.
        if (getView() == null)
            return null;

        // The positive button opens the system location settings screen. The negative button shows
        // the gps_required error text and cancels the dialog.
        return new AlertDialog.Builder(getView().getContext())
                .setTitle(R.string.enable_location)
                .setMessage(R.string.enable_location_message)
                .setPositiveButton(R.string.location_settings_button, (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.cancel_label, (dialog, which) -> {
                    showErrorText(R.string.gps_required);
                    dialog.cancel();
                })
                .create();
    }

    @Override
    public void updateLocation(LocationEntity location) {
        // External callers and filter changes always get the full reset.
        updateLocation(location, true);
    }

    // When performMapReset is false only the user location marker is added and the camera follows it;
    // otherwise the map is cleared and the nearby locations are loaded again
    @Override
    public void updateLocation(LocationEntity location, boolean performMapReset) {
        // The location is stored before any checks, so a null value also replaces the previous
        // location.
        setLocation(location);

        if (location != null) {
            LatLng defaultLatLng;
            LatLng userLocationLatLng;
            try {
                // Resolving the address to coordinates can throw IOException. In that case the
                // bad_address text is shown and nothing on the map changes.
                userLocationLatLng = location.getAddress().getLatLng(getActivity());
                // A searched-area centre takes priority over the user's own position for centring
                // the map.
                defaultLatLng = getLatLngAfterMapMovement() != null ? getLatLngAfterMapMovement() : userLocationLatLng;
            } catch (IOException e) {
                Log.d(TAG, e.getMessage(), e);

                showErrorText(R.string.bad_address);
                return;
            }

            if (defaultLatLng != null) {
                // Without Play Services the web-view map is centred on the same point, and no
                // markers or zoom are computed.
                if (!isPlayServicesInstalled()) {
                    updateWebViewMapLocation(defaultLatLng);
                } else {
                    // Built before the async call. If the user's coordinates are null, the marker
                    // saved from an earlier call is used instead.
                    MarkerOptions userMarker = getUserMarker(userLocationLatLng);
                    LatLng usersLatLng = defaultLatLng;

                    getMapFragment().getMapAsync(map -> {
                        try {
                            // A full reset clears everything, adds the user marker, starts the
                            // async ATM load and jumps the camera. The light path only adds a
                            // marker and animates.
                            if (performMapReset) {
                                map.clear();

                                // Fallback radius, used only when no filter exists yet.
                                int defaultRadius = getResources().getInteger(R.integer.default_search_radius);

                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(usersLatLng, getMapZoomLevel(getLocationsFilter() != null ? getLocationsFilter().radius() : defaultRadius, usersLatLng, map));

                                map.addMarker(userMarker);
                                addNearbyLocationsToMap(map);
                                map.moveCamera(cameraUpdate);

                                // Read after moveCamera, which applies at once. The camera-change
                                // listener then measures movement from this new centre.
                                currentCenterLat = map.getCameraPosition().target.latitude;
                                currentCenterLng = map.getCameraPosition().target.longitude;
                            } else { // else, we can just update the single marker on the map based off allowed distance traveled
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(userLocationLatLng);
                                // A new marker is added on every fix in this branch, and the
                                // result is handed to setCurrentPositionMarker.
                                Marker currentPositionMarker = map.addMarker(userMarker);
                                map.animateCamera(cameraUpdate);
                                setCurrentPositionMarker(currentPositionMarker);
                            }
                        } catch (IOException e) {
                            Log.d(TAG, e.getMessage(), e);
                            showErrorText(R.string.bad_address);
                        }
                    });
                }
                // Runs right after getMapAsync is scheduled, before the map callback itself has
                // run.
                showMap();
            } else {
                Log.d(TAG, "latLng is null");
                showErrorText(R.string.bad_address);
            }
        } else {
            // Check to see if the user allowed us to get their location
            int res = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            // Tells apart a missing permission and a granted permission with no location yet, and
            // shows a different message for each.
            if (res != PackageManager.PERMISSION_GRANTED) {
                showErrorText(R.string.no_location_permissions_message);
            } else {
                showErrorText(R.string.no_location_selected);
            }
        }
    }

    @Override
    protected void initMap() {
        super.initMap();

        // The custom info windows, directions and search-area button logic are set up only for
        // usingPocketCU.
        if (usingPocketCU()) {
            getMapFragment().getMapAsync(map -> {
                // Tapping a marker's info window starts driving directions to that marker's
                // position.
                map.setOnInfoWindowClickListener(marker -> {
                    LatLng position = marker.getPosition();
                    getGoogleMapsUtil().startDrivingDirections(getActivity(), position);
                });

                map.setInfoWindowAdapter(new ATMInfoWindowAdapter(this));

                // Opens the info window explicitly. Returning false keeps the map's default
                // marker-click handling as well.
                map.setOnMarkerClickListener(marker -> {
                    marker.showInfoWindow();

                    // If we return true the camera will be animated when the marker is clicked
                    // false will allow the default action
                    return false;
                });

                // Example: if the last reset centred latitude at 40.00, panning to 40.02 keeps the
                // button hidden, while panning to 40.04 (a difference of 0.04, over 0.03) shows
                // it.
                map.setOnCameraChangeListener(cameraPosition -> {
                    double centerLat = cameraPosition.target.latitude;
                    double centerLng = cameraPosition.target.longitude;

                    if (isSignificantlyDifferent(centerLat, currentCenterLat, MINIMUM_DISTANCE_DIFF_TO_SHOW_SEARCH_BUTTON_IN_DEGREES)
                            || isSignificantlyDifferent(centerLng, currentCenterLng, MINIMUM_DISTANCE_DIFF_TO_SHOW_SEARCH_BUTTON_IN_DEGREES)) {
                        // The camera can move after the fragment's view is gone, so the lookup is
                        // guarded.
                        if (getView() != null) {
                            getView().findViewById(R.id.search_area_button).setVisibility(View.VISIBLE);
                        }
                    }
                });
            });
        }
    }

    /**
     * Returns true when either value is null or when their absolute difference is strictly greater
     * than significantDiff. A difference exactly equal to it returns false. Callers here pass
     * primitives, so the null case does not occur in this class.
     */
    public static boolean isSignificantlyDifferent(Double a, Double b, Double significantDiff) {
        if (a == null || b == null || Math.abs(a - b) > significantDiff) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The location query runs on the io scheduler and markers are drawn on the main thread. The
     * throws clause is required by the overridden signature, since errors arrive through the error
     * callback.
     */
    @Override
    protected void addNearbyLocationsToMap(GoogleMap map) throws IOException {
        // Uses the current filter and the searched-area centre at the moment it runs. The centre
        // stays null until "search this area" has been pressed. The subscription replaces the
        // reference in mMapUpdateSubscription.
        mMapUpdateSubscription = Single.fromCallable(() -> mLocationProcessor.getLocations(getLocationType(), getActivity(), mLocationsFilter, getLatLngAfterMapMovement()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locations -> {
                    Log.e(TAG, "addNearbyLocationsToMap locations " + locations);
                    updateMarkers(locations, map);
                }, e -> e.printStackTrace());
    }

    /**
     * Sets the charter number read from the database.
     */
    public void setDbCharterNum(String charter) {
        this.dbCharterNum = charter;
    }

    // Returns the charter number, which will be "" if the database has none set.
    private String getDbCharterNum() {
        return dbCharterNum;
    }

    /**
     * Get the charter number from the database so we know to hide the field if there is a set charter number for this build.
     */
    private void pullCharterNumberFromDB() {

        // We only need to check the database once, so if it isn't null we can just return
        if (getDbCharterNum() != null) {
            // Any non-null value, including "", counts as already read, so the database is read at
            // most once per fragment instance.
            return;
        }

        String charterNum = makeDBCallForCharterNum(configDao);
        setDbCharterNum(charterNum);
    }

    // Returns the charter number from the database
    private String makeDBCallForCharterNum(final ConfigDao configDao) {

        // Starts as "" so that a missing LocationSettingsEntity row gives an empty string rather
        // than null.
        String charterNum = "";

        // Get the charter number from the database, if it exists
        LocationSettingsEntity ls = configDao.getLocationSettings();
        if (ls != null) {
            charterNum = ls.getCharterNumber();
        }

        return charterNum;
    }

    public LocationsFilter getLocationsFilter() {
        return mLocationsFilter;
    }

    @Override
    protected LocationType getLocationType() {
        return LocationType.ATM;
    }

    public LatLng getLatLngAfterMapMovement() {
        return latLngAfterMapMovement;
    }

    private void setLatLngAfterMapMovement(LatLng latLngAfterMapMovement) {
        this.latLngAfterMapMovement = latLngAfterMapMovement;
    }

    /**
     * Builds a red marker titled with the current location's name and street, and saves it so that
     * later calls with a null position can reuse it.
     */
    private MarkerOptions getUserMarker(LatLng latLng) {
        // This branch calls getLocation(), so it relies on setLocation having already run with a
        // non-null location, as updateLocation does.
        if (latLng != null) {
            MarkerOptions markerOptions = getGoogleMapsUtil().createMarkerOptions(latLng, getLocation().getName(), getLocation().getAddress().getStreet());
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            setSavedUserMarker(markerOptions);
            return markerOptions;
        } else {
            // Can be null if no marker has been built yet.
            return savedUserMarker;
        }
    }

    private void setSavedUserMarker(MarkerOptions savedUserMarker) {
        this.savedUserMarker = savedUserMarker;
    }

    // Returns the view of the ATM locations list fragment, or null if there is none.
    @Nullable
    private View getLocationsListView() {
        // The first ATMLocationsListFragment found in the fragment manager is cached. Later calls
        // return that fragment's current view.
        if (mATMLocationsListFragment != null) {
            return mATMLocationsListFragment.getView();
        } else {
            List<Fragment> fragments = getFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f instanceof ATMLocationsListFragment) {
                    mATMLocationsListFragment = (ATMLocationsListFragment) f;
                    return f.getView();
                }
            }

            // Returns null when no such fragment is attached. Callers skip the alpha change in
            // that case.
            return null;
        }
    }

    /**
     * Looks up credit unions matching a search term through the web service, as a Single that runs
     * the blocking call wherever it is subscribed. Successful results are cached per term.
     */
    public static class CreditUnionsProvider {
        private final Context mContext;
        private final WebService mWebService;
        /**
         * Keyed by the exact search term, so "abc" and "ABC" are cached separately. Only parsed
         * responses are stored, and failed or empty-body calls are tried again next time.
         */
        final Map<String, List<CreditUnion>> savedCreditUnions = new HashMap<>();
        private final Gson gson = new Gson();

        public CreditUnionsProvider(Context context, WebService webService) {
            mContext = context;
            mWebService = webService;
        }

        public Single<List<CreditUnion>> getCreditUnions(String searchTerm) {
            return Single.fromCallable(() -> {
                // A cache hit returns the stored list itself, without a network call.
                if (savedCreditUnions.containsKey(searchTerm)) {
                    return savedCreditUnions.get(searchTerm);
                }

                Call<Object> call;

                List<CreditUnion> unions = new ArrayList<>();

                call = mWebService.getCUSuggestions(searchTerm);

                Response<Object> response;
                try {
                    // execute is a blocking call, which is why callers subscribe on the io
                    // scheduler.
                    response = call.execute();
                } catch (InterruptedIOException e) {
                    // An interrupted call, as happens when a newer keystroke disposes this Single,
                    // returns an empty list quietly. Other exceptions are printed and also give an
                    // empty list.
                    return unions;
                } catch (Exception e) {
                    e.printStackTrace();
                    return unions;
                }

                Object responseBody = response.body();
                if (responseBody == null) {
                    return unions;
                }

                // Gson turns the untyped body back into a JSON tree. A body with both "error" and
                // "message" is logged and treated as no results.
                JsonObject json = gson.toJsonTree(responseBody).getAsJsonObject();
                if ((json.get("error") != null) && (json.get("message") != null)) {
                    String errorMessage = json.get("message").getAsString();
                    Log.e(TAG, errorMessage);
                    return unions;
                }

                // Expects the shape suggest.suggestions, an array of objects that each have
                // "suggestion" and "id" fields.
                JsonArray suggestions = json.get("suggest").getAsJsonObject().getAsJsonArray("suggestions");
                Log.e(TAG, " CreditUnionProvider getCreditUnions suggestions = " + suggestions);

                for (JsonElement suggestion : suggestions) {
                    String name = suggestion.getAsJsonObject().get("suggestion").getAsString();
                    String id = suggestion.getAsJsonObject().get("id").getAsString();
                    // Strips any double-quote characters from the id and name. For example, a name
                    // containing a quoted word loses its quotes.
                    unions.add(new CreditUnion(id.replaceAll("\"", ""), name.replaceAll("\"", "")));
                }

                // Caches the list even when it is empty, so a term with no matches is not
                // requested again.
                savedCreditUnions.put(searchTerm, unions);
                return unions;
            });
        }

        /**
         * Puts a list into the cache under the given key. A later getCreditUnions call with that
         * exact string returns it without using the network.
         */
        public void addSavedCreditUnionForTestingPurposes(String charterNumber, List<CreditUnion> creditUnions) {
            savedCreditUnions.put(charterNumber, creditUnions);
        }
    }

    /**
     * Search panel drawn inside the filter popup. Each keystroke starts a new lookup, and picks
     * from the result list reach FilterScreen as CUSelectedEvent on the bus.
     */
    static class CuSearchScreen {
        private Disposable mCUSelectSubscription;
        private RelativeLayout cuDialog;
        private ViewGroup cuSearchLayout;
        private ViewGroup mFilterPopupView;
        private RecyclerView mCuRecyclerView;
        private EditText mCuSearchField;
        private Button mBackButton;

        void show(LayoutInflater inflater, ViewGroup filterPopupView, RxBusUtil rxBusUtil, final CreditUnionsProvider creditUnionsProvider) {
            mFilterPopupView = filterPopupView;

            // Clear the old layouts off
            if (cuDialog != null) {
                // Empties any panel left from an earlier show before new layouts are inflated.
                cuDialog.removeAllViews();
            }

            cuDialog = (RelativeLayout) inflater.inflate(R.layout.dialog_credit_unions, null, false);
            // Added at child index 0 of the popup's root view, ahead of its existing children. The
            // search field layout inserted next ends up at index 0, before this one.
            mFilterPopupView.addView(cuDialog, 0);

            if (cuSearchLayout != null) {
                cuSearchLayout.removeAllViews();
            }

            cuSearchLayout = (ViewGroup) inflater.inflate(R.layout.credit_union_search_field, null, false);
            mFilterPopupView.addView(cuSearchLayout, 0);

            mCuSearchField = cuSearchLayout.findViewById(R.id.cu_search_field);
            mCuRecyclerView = cuDialog.findViewById(R.id.credit_union_recycler_view);
            mBackButton = cuSearchLayout.findViewById(R.id.unions_back_button);

            mCuRecyclerView.setLayoutManager(new LinearLayoutManager(mFilterPopupView.getContext()));
            mCuRecyclerView.setHasFixedSize(true);

            // Hides the soft keyboard whenever the field gains or loses focus, including the
            // requestFocus call just below.
            mCuSearchField.setOnFocusChangeListener((view, hasFocus) -> {
                InputMethodManager imm = (InputMethodManager) mCuSearchField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mCuSearchField.getWindowToken(), 0);
                }
            });

            mCuSearchField.requestFocus();

            mCuSearchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Disposing the previous request means only the latest term's results can
                    // replace the adapter. Older answers still in flight are dropped.
                    String searchTerm = s.toString();

                    if (mCUSelectSubscription != null) {
                        mCUSelectSubscription.dispose();
                    }

                    //noinspection ResultOfMethodCallIgnored
                    mCUSelectSubscription = creditUnionsProvider.getCreditUnions(searchTerm)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(creditUnions -> {
                                // A new adapter is built for each result list, sharing the bus so
                                // that a row pick is sent as an event.
                                CreditUnionListAdapter cuListAdapter = new CreditUnionListAdapter(creditUnions, rxBusUtil);
                                mCuRecyclerView.setAdapter(cuListAdapter);
                            }, e -> e.printStackTrace());
                }
            });

            // The back button closes only this panel and leaves the filter popup open.
            mBackButton.setOnClickListener(clickedView -> dismiss());
        }

        void dismiss() {
            // Stops a pending lookup so its result cannot set an adapter on a panel that has been
            // removed.
            if ((mCUSelectSubscription != null) && (!mCUSelectSubscription.isDisposed())) {
                mCUSelectSubscription.dispose();
            }

            // Each layout is emptied, detached from the popup root and set to null, so calling
            // dismiss twice or before show does nothing harmful.
            if (cuDialog != null) {
                cuDialog.removeAllViews();
                mFilterPopupView.removeView(cuDialog);
                cuDialog = null;
            }

            if (cuSearchLayout != null) {
                cuSearchLayout.removeAllViews();
                cuSearchLayout.setVisibility(View.GONE);
                mFilterPopupView.removeView(cuSearchLayout);
                cuSearchLayout = null;
            }
        }
    }

    /**
     * Modal filter popup that edits a private copy of the filter. The copy is returned through the
     * close callback only when the popup was closed by Apply.
     */
    static class FilterScreen {
        /**
         * Created on the first search-button tap and reused by later taps.
         */
        CuSearchScreen mCuSearchScreen;
        private Consumer<LocationsFilter> mOnCloseCallback;
        private PopupWindow mFilterPopupWindow;
        private ViewGroup mFilterPopupView;
        private Disposable mRxBusSubscription;

        private boolean mSelectableCU;
        private TextView mSearchRadiusTextView;
        private View mCuSelectionSection;
        private View mAtmSearchSection;
        private View mAtmInclusionSection;
        private Button mApplyButton;
        private Button mCuSearchButton;
        private Button mCuClearButton;
        private Button mBackButton;
        private Button mSurchargeFreeToggleButton;
        private Button mSurchargeAllToggleButton;
        private SwitchCompat mFavoritesOnlyBox;
        private SeekBar mRadiusSlider;
        private TextView mCreditUnion;
        private LocationsFilter mLocationsFilter;
        private boolean mUsingPocketCU;
        /**
         * Set only by Apply and reset at each show. The dismiss listener uses it to pick between
         * sending the edited filter and sending null.
         */
        private boolean mChangeFilterOnDismiss = false;

        void setOnCloseCallback(Consumer<LocationsFilter> onCloseCallback) {
            mOnCloseCallback = onCloseCallback;
        }

        /**
         * The caller should set the close callback right after this call. The dismiss listener
         * reads mOnCloseCallback only when the popup closes, so a callback set afterwards is still
         * used.
         */
        void show(LocationsFilter locationsFilter, LayoutInflater inflater, ViewGroup container, boolean usingPocketCU, boolean selectableCU, RxBusUtil rxBusUtil, final CreditUnionsProvider creditUnionsProvider) {
            // A copy is edited, so the fragment's own filter stays unchanged unless Apply is used.
            mLocationsFilter = ImmutableLocationsFilter.copyOf(locationsFilter);
            mSelectableCU = selectableCU;
            mChangeFilterOnDismiss = false;
            mUsingPocketCU = usingPocketCU;

            // Inflated with the container for layout parameters but not attached. The PopupWindow
            // hosts it instead.
            mFilterPopupView = (ViewGroup) inflater.inflate(R.layout.location_filter_fragment, container, false);

            bindViews(mFilterPopupView);

            // Create the pop up itself
            mFilterPopupWindow = new PopupWindow(
                    mFilterPopupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);

            // Runs for every way of closing: Apply, back, outside touch, onPause or a new
            // filter-button tap. Exceptions from the callback are printed and not passed on.
            mFilterPopupWindow.setOnDismissListener(() -> {
                final Consumer<LocationsFilter> onCloseCallback = mOnCloseCallback;
                if (onCloseCallback != null) {
                    try {
                        if (mChangeFilterOnDismiss) {
                            onCloseCallback.accept(mLocationsFilter);
                        } else {
                            onCloseCallback.accept(null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Must be subscribed before the user can open the search panel, because picks arrive
            // only as CUSelectedEvent on the bus.
            subscribeToCUSelectedEvent(rxBusUtil);

            // The popup is shown centred over the fragment container.
            mFilterPopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);

            // Click Listener for the Apply button
            mApplyButton.setOnClickListener(clickedView -> {
                // Sets the flag before dismissing, because the dismiss listener reads it
                // synchronously.
                mChangeFilterOnDismiss = true;
                mFilterPopupWindow.dismiss();
            });

            mRadiusSlider.setProgressDrawable(mRadiusSlider.getResources().getDrawable(R.drawable.radius_slider));

            mBackButton.setOnClickListener(clickedView -> mFilterPopupWindow.dismiss());
            mRadiusSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The slider's progress is used directly as the radius in miles. updateViews
                    // then sets the same progress back, and the label shows the new value.
                    mLocationsFilter = ImmutableLocationsFilter.copyOf(mLocationsFilter).withRadius(seekBar.getProgress());
                    updateViewsToCurrentLocationFiltersState();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // The two toggles act as a pair: updateViews selects exactly one of them based on
            // surchargeFreeOnly.
            mSurchargeFreeToggleButton.setOnClickListener(clickedView -> changeSurcharge(true));

            mSurchargeAllToggleButton.setOnClickListener(clickedView -> changeSurcharge(false));

            mFavoritesOnlyBox.setOnCheckedChangeListener((buttonView, clicked) -> {
                mLocationsFilter = ImmutableLocationsFilter.copyOf(mLocationsFilter).withFavoritesOnly(clicked);
                updateViewsToCurrentLocationFiltersState();
                enableApply();
            });

            // Opens the credit union search inside this popup. The search panel's layouts are
            // added to mFilterPopupView.
            mCuSearchButton.setOnClickListener(clickedView -> {
                if (mCuSearchScreen == null) {
                    mCuSearchScreen = new CuSearchScreen();
                }
                mCuSearchScreen.show(inflater, mFilterPopupView, rxBusUtil, creditUnionsProvider);
            });

            mCuClearButton.setOnClickListener(clickedView -> {
                // Clearing the credit union also turns surcharge-free on and blanks both the id
                // and the name. With an empty name, updateViews then disables both surcharge
                // toggles.
                mLocationsFilter = ImmutableLocationsFilter.copyOf(mLocationsFilter).withSurchargeFreeOnly(true).withCreditUnion("").withCreditUnionName("");
                updateViewsToCurrentLocationFiltersState();
                enableApply();

                // let subscribers know the credit union selection was cleared
                rxBusUtil.send(new CUSelectedEvent(new CreditUnion("", "")));
            });

            // Syncs every control to the copied filter before the user can interact with it.
            updateViewsToCurrentLocationFiltersState();
        }

        private void bindViews(ViewGroup popupView) {
            mApplyButton = popupView.findViewById(R.id.filter_apply);
            mSearchRadiusTextView = popupView.findViewById(R.id.search_radius_text);
            mRadiusSlider = popupView.findViewById(R.id.search_radius_seekbar);
            mSurchargeFreeToggleButton = popupView.findViewById(R.id.surcharge_free_toggle);
            mSurchargeAllToggleButton = popupView.findViewById(R.id.surcharge_all_toggle);
            mFavoritesOnlyBox = popupView.findViewById(R.id.favorites_only_switch);
            mBackButton = popupView.findViewById(R.id.filter_back_button);
            mCuClearButton = popupView.findViewById(R.id.cu_search_clear_button);
            mCuSearchButton = popupView.findViewById(R.id.cu_search_button);
            mCreditUnion = popupView.findViewById(R.id.credit_union_value);
            mCuSelectionSection = popupView.findViewById(R.id.cu_selection_section);
            mAtmSearchSection = popupView.findViewById(R.id.atm_search_section);
            mAtmInclusionSection = popupView.findViewById(R.id.atm_inclusion_section);
        }

        /**
         * Single place that maps the working filter onto the controls. Every edit calls it, so the
         * view always reflects mLocationsFilter.
         */
        private void updateViewsToCurrentLocationFiltersState() {
            Context context = mFilterPopupView.getContext();

            // The same number drives the "within N miles" label and the slider position.
            int currentSearchRadius = mLocationsFilter.radius();

            mSearchRadiusTextView.setText(context.getString(R.string.search_within_miles, currentSearchRadius));
            mRadiusSlider.setProgress(currentSearchRadius);

            mSurchargeFreeToggleButton.setSelected(mLocationsFilter.surchargeFreeOnly());
            mSurchargeAllToggleButton.setSelected(!mLocationsFilter.surchargeFreeOnly());

            mFavoritesOnlyBox.setChecked(mLocationsFilter.favoritesOnly());

            // With usingPocketCU, the surcharge toggles are enabled only when a credit union is
            // chosen. An empty name shows the "no credit union" text and the search button instead
            // of the clear button.
            if (mUsingPocketCU) {
                String selectedCreditUnionName = mLocationsFilter.creditUnionName();

                // creditUnionName must not be null here, because equals is called on it.
                if (!selectedCreditUnionName.equals("")) {
                    mCreditUnion.setText(mLocationsFilter.creditUnionName());
                    mCuClearButton.setVisibility(View.VISIBLE);
                    mCuSearchButton.setVisibility(View.GONE);

                    mSurchargeAllToggleButton.setEnabled(true);
                    mSurchargeAllToggleButton.setAlpha(1f);

                    mSurchargeFreeToggleButton.setEnabled(true);
                    mSurchargeFreeToggleButton.setAlpha(1f);

                } else {
                    mCreditUnion.setText(R.string.no_credit_union_chosen);
                    mCuSearchButton.setVisibility(View.VISIBLE);
                    mCuClearButton.setVisibility(View.GONE);

                    mSurchargeAllToggleButton.setEnabled(false);
                    mSurchargeAllToggleButton.setAlpha(0.5f);

                    mSurchargeFreeToggleButton.setEnabled(false);
                    mSurchargeFreeToggleButton.setAlpha(0.5f);
                }

            } else {
                // Without usingPocketCU, the credit union, ATM search and ATM inclusion sections
                // are all hidden, so only the radius and favorites remain.
                mCuSelectionSection.setVisibility(View.INVISIBLE);
                mAtmSearchSection.setVisibility(View.INVISIBLE);
                mAtmInclusionSection.setVisibility(View.INVISIBLE);
            }

            // A charter number fixed by the database hides the credit union choice even when
            // usingPocketCU is true.
            if (!mSelectableCU) {
                mCuSelectionSection.setVisibility(View.INVISIBLE);
            }
        }

        private void subscribeToCUSelectedEvent(RxBusUtil rxBusUtil) {
            //noinspection ResultOfMethodCallIgnored
            mRxBusSubscription = rxBusUtil.toObservable()
                    .subscribe(obj -> {
                        // Takes the picked (or cleared) credit union's id and name into the
                        // working copy. It then closes the search panel, hides the keyboard and
                        // enables Apply.
                        if (obj instanceof CUSelectedEvent) {
                            CUSelectedEvent event = (CUSelectedEvent) obj;

                            // builder().from copies every other field, so only the credit union id
                            // and name change.
                            mLocationsFilter = ImmutableLocationsFilter.builder().from(mLocationsFilter)
                                    .creditUnion(event.getCreditUnion().getId())
                                    .creditUnionName(event.getCreditUnion().getName()).build();

                            updateViewsToCurrentLocationFiltersState();

                            if (mCuSearchScreen != null) {
                                mCuSearchScreen.dismiss();
                            }

                            // Hides the keyboard that the search field may have opened, using the
                            // popup's window token.
                            InputMethodManager inputManager = (InputMethodManager) mFilterPopupView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(mFilterPopupView.getWindowToken(), 0);

                            enableApply();
                        }
                    }, e -> Log.e(TAG, e.getMessage()));
        }

        private void enableApply() {
            mApplyButton.setEnabled(true);
        }

        /**
         * true keeps only surcharge-free ATMs and false includes all ATMs. Either choice enables
         * Apply.
         */
        private void changeSurcharge(boolean onlySurchargeFree) {
            mLocationsFilter = ImmutableLocationsFilter.copyOf(mLocationsFilter).withSurchargeFreeOnly(onlySurchargeFree);
            updateViewsToCurrentLocationFiltersState();
            enableApply();
        }

        /**
         * Closes the nested search panel first, then the popup, whose dismiss listener runs the
         * close callback.
         */
        void dismiss() {
            if (mCuSearchScreen != null) {
                mCuSearchScreen.dismiss();
            }

            if (mFilterPopupWindow != null) {
                mFilterPopupWindow.dismiss();
            }

            // The bus subscription is disposed only here. Closing by Apply or back leaves it
            // active until this method runs, which the fragment does before each show and in
            // onPause.
            if ((mRxBusSubscription != null) && (!mRxBusSubscription.isDisposed())) {
                mRxBusSubscription.dispose();
                mRxBusSubscription = null;
            }
        }
    }
}
