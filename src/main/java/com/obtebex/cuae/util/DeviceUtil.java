package com.obtebex.cuae.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.obtebex.cuae.R;

/**
 * Questions about the device and the screen, and hand-offs to other apps.
 */
public class DeviceUtil {

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Has the device got the smallest screen layout of SCREENLAYOUT_SIZE_LARGE or greater
     * (indicating that the screen is either a large phone or a tablet).
     *
     * @param resources The resources
     * @return True if the device has a screen size greater than or equal to LARGE.
     */
    public static boolean isTablet(Resources resources) {
        int screenSize = resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Checks if the screen shows lists and details side by side: on tablets, except seven inch
     * tablets in portrait.
     *
     * @param resources The resources
     * @return True for a multi-pane layout.
     */
    public static boolean isMultipaneLayout(Resources resources) {
        boolean isSevenInchTablet = resources.getBoolean(R.bool.is_seven_inch_tablet);
        boolean isPortrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        boolean isTablet = resources.getBoolean(R.bool.is_tablet);

        return isTablet && !(isSevenInchTablet && isPortrait);
    }

    public static void hideKeyboard(FragmentActivity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the url in the browser.
     */
    public static void launchWebpage(FragmentActivity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Opens the e-mail app with a new message to the address.
     */
    public static void sendEmail(Activity activity, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        activity.startActivity(intent);
    }

    public boolean needToFlipHeightAndWidth() {
        return staticNeedToFlipHeightAndWidth();
    }

    /**
     * The camera sizes and pictures are in the orientation of the camera sensor. On most devices
     * the sensor is turned 90 degrees against the natural (portrait) orientation of the screen,
     * so widths and heights are swapped; devices whose back camera sensor is not turned
     * (orientation 0 or 180) need their height and width flipped back.
     *
     * @return True if the back camera sensor is not turned against the screen.
     */
    public static boolean staticNeedToFlipHeightAndWidth() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return info.orientation % 180 == 0;
            }
        }
        return false;
    }
}
