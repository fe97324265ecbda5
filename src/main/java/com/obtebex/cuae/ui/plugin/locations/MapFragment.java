/*
 * An abstract fragment that shows one location on a map, using a Play services SupportMapFragment
 * when the library reports the services present and otherwise a WebView that loads the maps
 * website. onCreate injects the helpers, onCreateLayout binds the error, progress and map-frame
 * views, and onActivityCreated calls initializeActivity. That method takes the location from the
 * arguments or from the device, then waits for the first layout pass before calling initMap and
 * updateLocation. updateLocation geocodes the address, places a marker and moves the camera; when
 * the map is centred on the user, it also loads nearby locations off the main thread into markers.
 * Subclasses supply the location type and the permission request.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.processor.LocationProcessor;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.GoogleMapsUtil;
import com.obtebex.cuae.util.ProgressWebViewClient;
import com.obtebex.cuae.util.SSLErrorUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Registered in initMap as the map's info-window listener, so taps on a marker's info window reach
 * onInfoWindowClick.
 */
public abstract class MapFragment extends BaseFragment implements GoogleMap.OnInfoWindowClickListener {
  public static final String TAG = "MapFragment";
  public static final String ARG_LOCATION = "location";
  public static final String TITLE = "Map Screen";

  private static final String URL_GMAPS_BASE = "https://maps.google.com/";
  private static final String TAG_MAP_FRAGMENT = "map_fragment";
  protected static final float DEFAULT_ZOOM_LEVEL = 13.5f;

  /**
   * Set by injection in onCreate; package-visible so the generated members injector can assign it.
   */
  GoogleMapsUtil googleMapsUtil;

  protected LocationEntity mLocation;
  private Marker mMarker;
  private Marker mCurrentPositionMarker;
  private SupportMapFragment mapFragment;
  /**
   * Null until isPlayServicesInstalled first runs, and then holds the cached answer.
   */
  private Boolean playServicesInstalled;
  private TextView mapErrorTextView;
  private Button mapErrorRuntimePermissionsButton;
  private FrameLayout mapFrameLayout;
  private ProgressBar progressBar;
  protected LocationProcessor mLocationProcessor;
  protected Disposable mMapUpdateSubscription;
  protected BaseLocationsListFragment locationsListFragment;

  protected LocationManager mLocationManager;
  /**
   * Set when no location was passed in the arguments; it turns the main marker red and makes
   * updateLocation also load nearby locations.
   */
  protected boolean centeredOnUser = false;

  /**
   * Null means not yet asked of the processor; see usingPocketCU().
   */
  protected Boolean usingPocketCU = null;
  /**
   * Nearby-location markers keyed by street; a second location with the same street replaces the
   * earlier entry here, but both markers stay on the map.
   */
  public HashMap<String, Marker> markerMap = new HashMap<>();

  private ProgressWebViewClient mProgressWebViewClient;
  private WebView mWebView;
  private WebView mapWebView;

  public void setLocationsListFragment(BaseLocationsListFragment fragment) {
    this.locationsListFragment = fragment;
  }

  public MapFragment() {
    // Required empty public constructor
  }

  @Override
  public String getAnalyticsTitle() {
    return TITLE;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must happen here, before onActivityCreated, because getUserLocation and
    // isPlayServicesInstalled use the injected fields.
    ComponentHolder.getInstance().getApplicationComponent().inject(this);
  }

  @Override
  public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_location_map, container, false);

    // Hide the filter button when showing the map
    ImageButton filterButton = view.findViewById(R.id.filter_button);
    filterButton.setVisibility(View.GONE);

    setMapErrorTextView((TextView) view.findViewById(R.id.location_detail_map_error));
    setMapErrorRuntimePermissionsButton((Button) view.findViewById(R.id.grant_permissions));
    setMapFrameLayout((FrameLayout) view.findViewById(R.id.location_detail_map_frame));
    setProgressBar((ProgressBar) view.findViewById(R.id.location_detail_map_progress));

    view.setBackgroundColor(getTheme().getBackgroundColor());

    // The button is visible only while showErrorText is showing the missing-permission message.
    getMapErrorRuntimePermissionsButton().setOnClickListener((v) -> requestLocationPermissions());

    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops a pending nearby-locations load so that its result does not add markers after the
    // fragment has paused.
    if (mMapUpdateSubscription != null) {
      mMapUpdateSubscription.dispose();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Obtained before initializeActivity, which runs straight after and may read the user
    // position.
    mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    initializeActivity();
  }

  public void initializeActivity() {
    LocationEntity location = (LocationEntity) BundleChecker.getExtra(ARG_LOCATION, getArguments());
    // With no location argument, the map falls back to the device position or the first stored
    // location, and centeredOnUser marks that case.
    if (location == null) {
      centeredOnUser = true;
      location = getUserLocation();
    }
    setLocation(location);

    if (isPlayServicesInstalled()) {
      SupportMapFragment existingMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag
          (TAG_MAP_FRAGMENT);

      // A retained SupportMapFragment survives a configuration change and is found again by its
      // tag, so a second map is not added.
      if (existingMapFragment != null) {
        // The map fragment was retained; bind it to this new activity
        setMapFragment(existingMapFragment);
      } else {
        setMapFragment(new SupportMapFragment());
        // Retaining the child map keeps its state across activity recreation, and the tag lookup
        // above finds it again.
        getMapFragment().setRetainInstance(true);
        getChildFragmentManager()
            .beginTransaction()
            .add(R.id.location_detail_map_frame, getMapFragment(), TAG_MAP_FRAGMENT)
            .commit();
      }

      // A final copy is needed because the anonymous listener below captures it.
      final LocationEntity finalLocation = location;

      // Setup of the map is deferred until the view has been laid out once; the listener removes
      // itself, so the work runs a single time.
      getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

          // The view can be gone by the time the layout callback fires, and then nothing is set
          // up.
          if (getView() == null) {
            return;
          }

          getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

          initMap();

          if (finalLocation != null) {
            updateLocation(finalLocation);
          }
        }
      });

    } else {
      onNoGooglePlayServices();
    }
  }

  public LocationEntity getUserLocation() {
    LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    // Returns null when no provider has a cached fix or the fine-location permission is missing.
    Location location = getBestUserLocationLocal(getContext(), locationManager);

    if (location == null) {
      LocationProcessor processor = getLocationProcessor();
      // Runs synchronously on the calling thread, which from initializeActivity is the main
      // thread.
      List<LocationEntity> locations = processor.getLocations(getLocationType(), getActivity());
      // Bail out when the locations could not be loaded
      if (processor.hasError()) {
        showErrorText(processor.getErrorCode());
        return null;
      }

      // An empty list falls through to the conversion of a null Location, which returns null.
      if (locations.size() > 0) {
        return locations.get(0);
      }
    }

    return convertAndroidLocationToCuaeLocation(location);
  }

  /**
   * Copies only latitude and longitude, so the entity has no name or address.
   */
  public LocationEntity convertAndroidLocationToCuaeLocation(Location androidLocation) {
    if (androidLocation == null) {
      return null;
    }

    LocationEntity cuaeLocation = new LocationEntity();
    cuaeLocation.setLatitude(androidLocation.getLatitude());
    cuaeLocation.setLongitude(androidLocation.getLongitude());
    return cuaeLocation;
  }

  public Location getBestUserLocationLocal(Context context, LocationManager locManager) {
    return getBestUserLocation(context, locManager);
  }
  /**
   * Picks the cached fix with the smallest accuracy radius across all providers, for example gps
   * at 12 m beats network at 40 m. The time branch only applies while no fix with an accuracy
   * below Float.MAX_VALUE has been taken yet. Without fine-location permission, every provider is
   * skipped and null is returned.
   */
  public static Location getBestUserLocation(Context context, LocationManager locManager) {

    Location finalLocation = null;
    long finalTime = Long.MIN_VALUE ;
    float finalAccuracy = Float.MAX_VALUE ;

    for (String provider : locManager.getAllProviders()) {
      if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
          == PackageManager.PERMISSION_GRANTED) {
        Location location = locManager.getLastKnownLocation(provider) ;

        if (location != null) {

          float accuracy = location.getAccuracy();
          long time = location.getTime();

          if (accuracy < finalAccuracy) {
            finalLocation = location;
            finalAccuracy = accuracy;
            finalTime = time;
          } else if (finalAccuracy == Float.MAX_VALUE && time > finalTime){
            finalLocation = location;
            finalTime = time;
          }
        }
      }
    }
    return finalLocation;
  }

  private void onNoGooglePlayServices() {
    setUpWebViewMap();
  }

  public void updateLocation(LocationEntity locationEntity) {
    updateLocation(locationEntity, true);
  }

  public void updateLocation(LocationEntity locationEntity, boolean b) {
    setLocation(locationEntity);

    // The message depends on the permission: without it, the error view also shows the grant
    // button.
    if (locationEntity == null) {
      // No location given/available
      if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
          != PackageManager.PERMISSION_GRANTED) {
        showErrorText(R.string.no_location_permissions_message);
      } else {
        showErrorText(R.string.no_location_selected);
      }

      return;
    }

    LatLng latLng;
    try {
      // Geocoding may throw IOException or give null; both end in the bad-address message.
      latLng = locationEntity.getAddress().getLatLng(getActivity());
    } catch (IOException e) {
      Log.d(TAG, e.getMessage(), e);
      showErrorText(R.string.bad_address);
      return;
    }

    // No map fragment means the WebView path set up by setUpWebViewMap, which stores the WebView
    // before calling here.
    if (getMapFragment() == null) {
      if (latLng != null && getMapWebView() != null) {
        updateWebViewMapLocation(latLng);
        showMap();
        return;
      }
      showErrorText(R.string.no_google_play_services);
      return;
    }

    if (latLng != null) {
      // The callback runs once the GoogleMap is ready, so the marker and camera work happen
      // asynchronously after this method returns.
      getMapFragment().getMapAsync(map -> {
        if (!isPlayServicesInstalled()) {
          updateWebViewMapLocation(latLng);
        } else {
          // Clear the old marker
          map.clear();

          CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM_LEVEL);
          MarkerOptions markerOptions = getGoogleMapsUtil().createMarkerOptions(latLng, getLocation().getName(),
                  getLocation().getAddress().getStreet());

          if (centeredOnUser) {
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
          }

          setMarker(map.addMarker(markerOptions));
          map.moveCamera(update);

          // Nearby markers load in the background and are added on top of the main marker once the
          // load completes.
          if (centeredOnUser) {
            try {
              addNearbyLocationsToMap(map);
            } catch (IOException e) {
              Log.d(TAG, e.getMessage(), e);
              showErrorText(R.string.bad_address);
              return;
            }
          }
        }
        // Runs after the marker work in the map callback, so the map frame becomes visible only
        // once the map is ready.
        showMap();
      });
    } else {
      Log.d(TAG, "latLng is null");
      showErrorText(R.string.bad_address);
    }
  }

  protected void initMap() {
    // Registers this fragment for info-window taps; it is called from the first layout pass before
    // any location is drawn.
    getMapFragment().getMapAsync(googleMap -> googleMap.setOnInfoWindowClickListener(MapFragment.this));
  }

  void moveCamera(LatLng coordinates) {
    getMapFragment().getMapAsync(googleMap -> {
      // Recentres without animation, then animates a zoom to the current zoom level, which keeps
      // the zoom unchanged.
      googleMap.moveCamera(CameraUpdateFactory.newLatLng(coordinates));
      googleMap.animateCamera(CameraUpdateFactory.zoomTo(googleMap.getCameraPosition().zoom));
    });
  }

  protected void showMap() {
    getMapErrorTextView().setVisibility(View.GONE);
    getMapErrorRuntimePermissionsButton().setVisibility(View.GONE);
    getProgressBar().setVisibility(View.GONE);
    getMapFrameLayout().setVisibility(View.VISIBLE);
  }

  protected void showErrorText(@StringRes int resId) {
    getMapFrameLayout().setVisibility(View.GONE);
    getProgressBar().setVisibility(View.GONE);
    getMapErrorTextView().setVisibility(View.VISIBLE);
    getMapErrorTextView().setText(resId);
    // Only the missing-permission message brings up the grant button, and every other error hides
    // it.
    getMapErrorRuntimePermissionsButton().setVisibility(resId == R.string.no_location_permissions_message ? View.VISIBLE : View.GONE);
  }


  @SuppressWarnings("ConstantConditions")
  @Override
  public void onInfoWindowClick(Marker marker) {
    // getMarker holds the most recent marker, set by updateLocation or, for each nearby location
    // in turn, by updateMarkers.
    if (marker.equals(getMarker())) {
      getGoogleMapsUtil().startDrivingDirections(getActivity(), getMarker().getPosition());
    }
  }

  private void setUpWebViewMap() {
    mWebView = new WebView(getActivity());
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setBuiltInZoomControls(true);
    mWebView.getSettings().setAppCacheEnabled(true);
    mWebView.getSettings().setDatabaseEnabled(true);
    mWebView.getSettings().setDomStorageEnabled(true);
    // The progress client drives the shared progress bar while pages load.
    mProgressWebViewClient = new ProgressWebViewClient(getProgressBar()) {

      @Override
      public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        // The handler is passed to the alert helper after the superclass handling, so the alert
        // decides how the error is resolved.
        super.onReceivedSslError(view, handler, error);
        SSLErrorUtil.showAlert(getActivity(), handler, error);
      }
    };
    mWebView.setWebViewClient(mProgressWebViewClient);
    mWebView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants geolocation to the requesting origin for this request only; the false argument
        // means the grant is not retained.
        callback.invoke(origin, true, false);
      }

    });

    Log.d(TAG, mWebView.getSettings().getUserAgentString());
    mWebView.loadUrl(URL_GMAPS_BASE);
    mWebView.requestFocus(View.FOCUS_DOWN);
    // The WebView goes into the same frame that hosts the native map, so showMap and showErrorText
    // toggle both the same way.
    getMapFrameLayout().addView(mWebView);
    setMapWebView(mWebView);

    // Replaces the base page with a query for the current location once one is known.
    updateLocation(getLocation());
  }

  public WebView getWebView() {
    return mWebView;
  }

  public ProgressWebViewClient getProgressWebViewClient() {
    return mProgressWebViewClient;
  }

  protected void updateWebViewMapLocation(LatLng latLng) {
    // Bail out if we have not yet set up the web view map
    WebView mapWebView = getMapWebView();
    if (mapWebView == null) {
      return;
    }

    mapWebView.loadUrl(URL_GMAPS_BASE + "maps?q=" + Uri.encode(getLocation().getName()) + "@"
        + latLng.latitude + "," + latLng.longitude);
  }


  protected abstract void requestLocationPermissions();

  protected SupportMapFragment getMapFragment() {
    return mapFragment;
  }

  void setMapFragment(SupportMapFragment mapFragment) {
    this.mapFragment = mapFragment;
  }

  private Marker getMarker() {
    return mMarker;
  }

  private void setMarker(Marker marker) {
    this.mMarker = marker;
  }

  protected Marker getCurrentPositionMarker() {
    return mCurrentPositionMarker;
  }

  protected void setCurrentPositionMarker(Marker marker) {
    // The old current-position marker is removed from the map before the reference is replaced.
    if (getCurrentPositionMarker() != null) {
      getCurrentPositionMarker().remove();
    }

    this.mCurrentPositionMarker = marker;
  }

  protected void addNearbyLocationsToMap(GoogleMap map) throws IOException {
    // Kept in a field so that onPause can dispose of it. The fetch runs on the io scheduler and
    // the markers are drawn on the main thread; errors are only printed.
    mMapUpdateSubscription =
            Single.fromCallable(() -> mLocationProcessor.getLocations(getLocationType(), getActivity()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(locations -> {
                      updateMarkers(locations, map);
                    }, e -> {
                      e.printStackTrace();
                    });

  }

  protected void updateMarkers(List<LocationEntity> kiosks, GoogleMap map) {
    // A null list adds nothing, and a location whose address fails to geocode is skipped.
    if (kiosks != null) {
      for (LocationEntity location : kiosks) {
        LatLng latlng = null;
        Marker marker;

        try {
          latlng = location.getAddress().getLatLng(getActivity());
        } catch (IOException e) {
          Log.d(TAG, e.getMessage());
          continue;
        }

        marker = map.addMarker(getGoogleMapsUtil().createMarkerOptions(latlng, location.getName(), location
                .getAddress().getStreet()));
        setMarker(marker);
        markerMap.put(location.getStreet(), marker);
      }
    }
  }

  protected abstract LocationType getLocationType();

  protected GoogleMapsUtil getGoogleMapsUtil() {
    return googleMapsUtil;
  }

  public Boolean isPlayServicesInstalled() {
    // Checked once and cached, so later calls give the same answer even if availability changes.
    if (playServicesInstalled == null) {
      playServicesInstalled = getGoogleMapsUtil().areGooglePlayServicesAvailable();
    }

    return playServicesInstalled;
  }

  protected LocationEntity getLocation() {
    return mLocation;
  }

  protected void setLocation(LocationEntity location) {
    this.mLocation = location;
  }

  private TextView getMapErrorTextView() {
    return mapErrorTextView;
  }

  private void setMapErrorTextView(TextView mapErrorTextView) {
    this.mapErrorTextView = mapErrorTextView;
  }

  private Button getMapErrorRuntimePermissionsButton() {
    return mapErrorRuntimePermissionsButton;
  }

  private void setMapErrorRuntimePermissionsButton(Button button) {
    this.mapErrorRuntimePermissionsButton = button;
  }

  private FrameLayout getMapFrameLayout() {
    return mapFrameLayout;
  }

  private void setMapFrameLayout(FrameLayout mapFrameLayout) {
    this.mapFrameLayout = mapFrameLayout;
  }

  private ProgressBar getProgressBar() {
    return progressBar;
  }

  private void setProgressBar(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  private WebView getMapWebView() {
    return mapWebView;
  }

  private void setMapWebView(WebView mapWebView) {
    this.mapWebView = mapWebView;
  }

  public LocationProcessor getLocationProcessor() {
    return mLocationProcessor;
  }

  /**
   * Asks the processor once, then caches the answer; passing null to the setter makes the next
   * call ask again.
   */
  public boolean usingPocketCU() {
    if (usingPocketCU != null) {
      return usingPocketCU;
    } else {
      boolean using = mLocationProcessor.usingPocketCU();
      setUsingPocketCU(using);
      return using;
    }
  }

  public void setUsingPocketCU(Boolean usingPocketCU) {
    this.usingPocketCU = usingPocketCU;
  }
}
