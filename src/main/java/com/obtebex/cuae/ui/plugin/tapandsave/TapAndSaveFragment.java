/*
 * Shows a location-aware web page inside a WebView. The plugin task fetches a TapAndSaveEntity in
 * the background. On success, the page URL is built from the entity's base URL and API key plus
 * the device's ANDROID_ID and last known latitude and longitude. Before the fetch, onPreExecute
 * makes sure location permission and a position exist. With no fix, it cancels the task and asks
 * GPS, or else the network provider, for a single update; when that update arrives it stores the
 * position and starts a new task. The fields position, prompted and mLocationListener carry this
 * state between those calls.
 */
package com.obtebex.cuae.ui.plugin.tapandsave;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.TapAndSaveEntity;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.PluginFragment;
import com.obtebex.cuae.util.CUAEWebChromeClient;
import com.obtebex.cuae.util.NetworkUtil;
import com.obtebex.cuae.util.ProgressWebViewClient;
import com.obtebex.cuae.util.SSLErrorUtil;
import com.obtebex.cuae.util.WebViewUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class TapAndSaveFragment extends PluginFragment<TapAndSaveEntity> {

    public static final String TAG = TapAndSaveFragment.class.getSimpleName();

    /**
     * Collects the permission-request subscription started in onPreExecute.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Filled when onCreate calls inject(this), so it is null before onCreate; every location call
     * in this class reads it through getLocationManager().
     */
    @Inject
    LocationManager locationManager;

    private WebView mWebView;
    private ProgressBar progressBar;
    private CUAEWebChromeClient webChromeClient;
    private TapAndSaveEntity tapAndSave;
    /**
     * Latitude at index 0 and longitude at index 1; null until a last known location or a fresh
     * update is stored. Only onPreExecute reads it, to decide whether a fix is still needed.
     */
    private double[] position;
    /**
     * Set to true once the enable-location dialog has been shown; this class never sets it back to
     * false, so later tasks without a fix do not show the dialog again.
     */
    private boolean prompted;
    private ProgressWebViewClient mProgressWebViewClient;
    /**
     * Listener of the pending single update, kept so onDestroy can unregister it; null before one
     * is registered and after removal.
     */
    private LocationListener mLocationListener;

    @SuppressWarnings("unused")
    public TapAndSaveFragment() {
        // Required empty public constructor
    }

    @Override
    public String getAnalyticsTitle() {
        return getString(R.string.tap_and_save);
    }

    /**
     * The back and forward items move through the WebView's own history; any other item goes to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.back) {
            // GO BACK
            TapAndSaveFragment.this.getWebView().goBack();
            return true;
        } else if (id == R.id.forward) {
            // GO FORWARD
            TapAndSaveFragment.this.getWebView().goForward();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any location call, because locationManager is only filled here.
        ComponentHolder.getInstance()
                .getApplicationComponent()
                .inject(this);
        setHasOptionsMenu(true);
        setTitle(getString(R.string.tap_and_save));
    }

    @Override
    public void onDestroy() {
        // Unregisters any pending single update before teardown, so its callbacks no longer reach
        // this fragment's dialog and task methods.
        removeLocationListener();
        super.onDestroy();
    }

    /**
     * Removes updates for the stored listener and clears the reference, so a second call does
     * nothing.
     */
    private void removeLocationListener() {
        if (mLocationListener != null) {
            getLocationManager().removeUpdates(mLocationListener);
            mLocationListener = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result for the web chrome client's value callback
        if (requestCode == CUAEWebChromeClient.FILECHOOSER_RESULTCODE) {
            getWebChromeClient().onReceiveValueCallbackResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views are stored here because onActivityCreated, which runs later, reads them.
        setWebView(view.findViewById(R.id.webview));
        setProgressBar(view.findViewById(R.id.progress));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The WebView and progress bar fields are already set by onViewCreated at this point.
        setWebChromeClient(new CUAEWebChromeClient(this));
        WebViewUtil.setupWebViewSettings(getWebView(), getProgressBar(), getWebChromeClient());
        
        // Its SSL error callback first runs the parent handling, then passes the handler and the
        // error to SSLErrorUtil.showAlert with the current activity.
        mProgressWebViewClient = new ProgressWebViewClient(getProgressBar()) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                SSLErrorUtil.showAlert(getActivity(), handler, error);
            }
        };

        getWebView().setWebViewClient(mProgressWebViewClient);
        getWebView().requestFocus(View.FOCUS_DOWN);
    }

    @Override
    public RestMethodResult<TapAndSaveEntity> doInBackground() {
        // The fetched result, or a failure, is handed to onPostExecute.
        return getPluginService().fetchTapAndSave(getActivity());
    }

    /**
     * Runs before the fetch in two independent parts: a permission request when needed, and a
     * position check that may cancel the task. Example: on a first launch without permission, the
     * request is shown and getPositionFromLastKnownLocation returns null. The task is then
     * cancelled, and retrievePosition either returns early for lack of permission or shows the
     * settings prompt when no provider is on. Once permission is granted, the subscriber calls
     * retrievePosition again, and the listener later restarts the task.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (!appHasLocationPermissions()) {
            // With one permission, singleOrError yields a single boolean. It is delivered on the
            // main thread, where a grant starts a location lookup and a denial shows a toast;
            // errors are only printed.
            Disposable disposable = new RxPermissions(getActivity())
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .singleOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            granted -> {
                                if (granted) {
                                    retrievePosition();
                                } else {
                                    Toast.makeText(getContext(), R.string.permissions_reopen_ask, Toast.LENGTH_LONG).show();
                                }
                            },
                            Throwable::printStackTrace
                    );
            mDisposables.add(disposable);
        }

        // A position stored by an earlier listener update skips the lookup entirely.
        if (getPosition() == null) {
            double[] result = getPositionFromLastKnownLocation();
            if (result == null) {
                // cancel the AsyncTask if we don't have location yet
                cancelPluginTask();

                // if already prompted, do nothing. However, if a position is retrieved later
                // onPostExecute will be called again, so can just cancel the AsyncTask here.
                if (!isPrompted()) {
                    retrievePosition();
                }
            } else {
                setPosition(result);
            }
        }
    }

    private boolean appHasLocationPermissions() {
        return (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Prefers GPS and falls back to the network provider. With neither enabled, it asks the user
     * to open location settings and marks prompted, so onPreExecute does not ask again.
     */
    private void retrievePosition() {
        if (isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            retrievePosition(LocationManager.GPS_PROVIDER);
        } else if (isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            retrievePosition(LocationManager.NETWORK_PROVIDER);
        } else {
            promptEnableGPS();
            setPrompted(true);
        }
    }

    @Override
    public void onPostExecute(RestMethodResult<TapAndSaveEntity> response) {
        // A null or unsuccessful response leaves the page unloaded and changes nothing.
        if (response != null && response.success()) {
            setTapAndSave(response.getResource());
            // load the web page with the correct url
            loadTapAndSavePage(response.getResource());
        }
    }

    /**
     * The coordinates are read again from the last known location, not from the stored position
     * field. Example: base B, id abc, key K and location {1.5, -2.25} give
     * B?userId=abc&apiKey=K&latitude=1.5&longitude=-2.25 before formatUrlForWebView.
     */
    private void loadTapAndSavePage(TapAndSaveEntity entity) {
        String userId = getUserId();
        double[] location = getPositionFromLastKnownLocation();

        // build our url
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(entity.getBaseUrl())
                .append("?")
                .append("userId=")
                .append(userId)
                .append("&apiKey=")
                .append(entity.getApiKey())
                .append("&latitude=")
                .append(location[0])
                .append("&longitude=")
                .append(location[1]);

        getWebView().loadUrl(NetworkUtil.formatUrlForWebView(urlBuilder.toString()));
        // Rebuilds the options menu once the page load has started.
        getActivity().supportInvalidateOptionsMenu();
    }

    private String getUserId() {
        // The device's ANDROID_ID is sent as the userId query parameter.
        return Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private boolean isProviderEnabled(String provider) {
        return getLocationManager().isProviderEnabled(provider);
    }

    /**
     * Returns without doing anything if fine location permission is denied. Otherwise it shows an
     * indeterminate wait dialog and registers a one-shot update on the given provider; the null
     * looper makes callbacks arrive on the calling thread's looper.
     */
    private void retrievePosition(String provider) {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_DENIED) {
            return;
        }

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.waiting_for_gps));
        dialog.setIndeterminate(true);
        // Cancel only closes the dialog; the location request stays registered until it fires or
        // onDestroy removes it.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog1, which) -> {
            // don't do anything
        });
        dialog.show();

        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The fix is stored before startNewTask, so the new task's onPreExecute finds a
                // position and does not cancel itself.
                setPosition(new double[]{location.getLatitude(), location.getLongitude()});

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // get the web page now that we have the position
                startNewTask();
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
                // Only OUT_OF_SERVICE gets a response: the wait dialog is dismissed and the user
                // is told; other statuses are ignored.
                if (i == LocationProvider.OUT_OF_SERVICE) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(getActivity(), R.string.gps_out_of_service, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onProviderEnabled(String s) {
                // don't do anything
            }

            @Override
            public void onProviderDisabled(String s) {
                // Only the wait dialog is closed; the single update stays registered.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        getLocationManager().requestSingleUpdate(provider, mLocationListener, null);
    }

    private void promptEnableGPS() {
        // The positive button opens the system location settings; the negative button just closes
        // the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.gps)
                .setMessage(R.string.gps_required)
                .setPositiveButton(R.string.gps_settings, (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Returns {latitude, longitude} from the last known GPS fix, else from the network fix;
     * returns null when permission is denied or neither provider has a fix.
     */
    private double[] getPositionFromLastKnownLocation() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_DENIED) {
            return null;
        }

        Location location = getLocationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = getLocationManager().getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (location != null) {
            return new double[]{location.getLatitude(), location.getLongitude()};
        }

        return null;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setWebView(WebView webView) {
        this.mWebView = webView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public CUAEWebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebChromeClient(CUAEWebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }

    public TapAndSaveEntity getTapAndSave() {
        return tapAndSave;
    }

    public void setTapAndSave(TapAndSaveEntity tapAndSave) {
        this.tapAndSave = tapAndSave;
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }

    public void setLocationManager(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public double[] getPosition() {
        return position;
    }

    public void setPosition(double[] position) {
        this.position = position;
    }

    public boolean isPrompted() {
        return prompted;
    }

    public void setPrompted(boolean prompted) {
        this.prompted = prompted;
    }

    public ProgressWebViewClient getProgressWebViewClient() {
        return mProgressWebViewClient;
    }

}
