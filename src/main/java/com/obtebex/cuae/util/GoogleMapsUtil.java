package com.obtebex.cuae.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obtebex.cuae.R;

public class GoogleMapsUtil {

    public static final String TAG = GoogleMapsUtil.class.getSimpleName();

    /**
     * The application context outlives activities, so it is used for the availability check.
     */
    private final Application application;

    public GoogleMapsUtil(Application application) {
        this.application = application;
    }

    public void startDrivingDirections(Context context, LatLng latLng) {
        // The format string takes latitude and then longitude as %s. String.valueOf always writes
        // a dot as the decimal separator, whatever the locale.
        Uri gmmIntentUri = Uri.parse(String.format(
                context.getString(R.string.driving_directions_url),
                String.valueOf(latLng.latitude),
                String.valueOf(latLng.longitude)));
        // Throws ActivityNotFoundException if no app handles the URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW, gmmIntentUri));
    }

    public MarkerOptions createMarkerOptions(LatLng latLng, String title, String snippet) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title(title);
        markerOptions.draggable(false);
        markerOptions.snippet(snippet);
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
        return markerOptions;
    }

    /**
     * Checks if Google Play Services is available
     * @return boolean - if Google Play Services is available
     */
    public boolean areGooglePlayServicesAvailable() {
        // Only SUCCESS counts as available. Every other status gives false.
        return getGooglePlayServicesStatus(getApplicationContext()) == ConnectionResult.SUCCESS;
    }

    /**
     * Checks Google Play Services status
     * @return int - resulting status
     */
    public int getGooglePlayServicesStatus(Context context) {
        // The switch only logs. The status code is returned unchanged.
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        switch (result) {
            case ConnectionResult.SUCCESS:
                Log.d(TAG, "Google Play Services are available.");
                break;
            case ConnectionResult.SERVICE_MISSING:
                Log.d(TAG, "Google Play services are missing.");
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                Log.d(TAG, "Google Play services need to be updated.");
            case ConnectionResult.SERVICE_DISABLED:
                Log.d(TAG, "Google Play services are disabled.");
                break;
            default:
                Log.d(TAG, "Unknown result code (" + result + ") returned from GooglePlayServicesUtil.isGooglePlayServicesAvailable()");
        }

        return result;
    }

    /**
     * Creates an error dialog based on the result code returned by
     * <code>getGooglePlayServicesStatus</code>
     * @param errorCode The Google Play Services status code
     * @return Dialog for the appropriate Google Play Services status.
     */
    public Dialog getGooglePlayServicesErrorDialog(Activity activity, int errorCode) {
        // Request code 0 is used for any result sent back to the activity. The dialog is null for
        // codes the user cannot resolve.
        return GooglePlayServicesUtil.getErrorDialog(errorCode, activity, 0);
    }

    /**
     * Creates an error dialog based on the result code returned by
     * <code>getGooglePlayServicesStatus</code>.
     * @return Dialog for the appropriate Google Play Services status.
     */
    public Dialog getGooglePlayServicesErrorDialog(Activity activity) {
        // The status is queried with the activity as context and used for its dialog.
        return getGooglePlayServicesErrorDialog(activity, getGooglePlayServicesStatus(activity));
    }


    private Context getApplicationContext() {
        return application.getApplicationContext();
    }
}
