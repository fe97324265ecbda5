/*
 * Picks a camera size from a supported list by sorting it by width and then trying four searches
 * in turn. It takes the first size at least the desired width with a matching aspect ratio, then
 * the first at least that wide, then the first with a matching ratio, and finally the smallest.
 * getWidth and getHeight swap the two sides when the injected DeviceUtil reports a flip, so the
 * comparator and every search agree on orientation. The constructor performs injection, which must
 * happen before any size is read.
 */
package com.obtebex.cuae.util;

import android.hardware.Camera;
import android.util.Log;

import com.obtebex.cuae.dagger.ComponentHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class CameraSizeUtil {
    public static final String TAG = CameraSizeUtil.class.getSimpleName();
    @Inject
    DeviceUtil mDeviceUtil;

    /**
     * Sorts ascending by whichever side getWidth treats as width. As a result, the first match in
     * each search is the narrowest qualifying size.
     */
    final Comparator<Camera.Size> CAMERA_SIZE_SMALLEST_TO_LARGEST_WIDTH = new Comparator<Camera.Size>() {
        public int compare(Camera.Size l, Camera.Size r) {
            if (mDeviceUtil.needToFlipHeightAndWidth()) {
                if (l.height > r.height) {
                    return 1;
                } else if (l.height < r.height) {
                    return -1;
                } else {
                    return 0;
                }
            } else {
                if (l.width > r.width) {
                    return 1;
                } else if (l.width < r.width) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    };

    public CameraSizeUtil() {
        // Injection runs in the constructor because the comparator, getWidth and getHeight
        // dereference mDeviceUtil on every call.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    // This method returns the smallest camera size with a width at least as big as the
    // desired width, preferably of the same aspect ratio.  Failing that it looks for a
    // matching aspect ratio, and otherwise returns the smallest size.
    public Camera.Size getBestCameraSize(List<Camera.Size> sizes, int desiredWidth, int desiredHeight) {
        // Sorts the caller's list in place. An empty list falls through to sizes.get(0) and throws
        // IndexOutOfBoundsException.
        Collections.sort(sizes, CAMERA_SIZE_SMALLEST_TO_LARGEST_WIDTH);

        // Float division, so 1280 by 720 gives about 1.78. A desiredHeight of 0 yields infinity or
        // NaN, which no size ratio equals.
        float desiredAspectRatio = (float) desiredWidth/desiredHeight;

        Log.d(TAG, String.format("Desired size: %d x %d.  Desired aspect ratio: %.2f", desiredWidth, desiredHeight, desiredAspectRatio));

        Camera.Size bestCameraSize = getSizeGreaterThanWidthThatMatchesAspectRatio(sizes, desiredWidth, desiredAspectRatio);

        if (bestCameraSize == null) bestCameraSize = getSizeGreaterThanWidth(sizes, desiredWidth);

        if (bestCameraSize == null) bestCameraSize = getSizeThatMatchesAspectRatio(sizes, desiredAspectRatio);

        if (bestCameraSize == null) {
            Log.w(TAG, "Having to use default");
            bestCameraSize = sizes.get(0);
        }

        Log.d(TAG, String.format("Best supported camera size: %d x %d. Aspect ratio: %.2f",
                bestCameraSize.width,
                bestCameraSize.height,
                ((float)bestCameraSize.width)/bestCameraSize.height));

        return bestCameraSize;
    }

    private Camera.Size getSizeGreaterThanWidthThatMatchesAspectRatio(List<Camera.Size> sizes, int desiredWidth, float desiredAspectRatio) {
        Camera.Size bestCameraSize = null;

        for (Camera.Size size : sizes) {
            int w = getWidth(size);
            int h = getHeight(size);
            float aspectRatio = getAspectRatio(w, h);
            float flippedAspectRatio = getFlippedAspectRatio(w, h);

            Log.d(TAG, String.format("Current size: %d x %d. Aspect ratio: %.2f.  Flipped aspect ratio: %.2f", w, h, aspectRatio, flippedAspectRatio));

            // Ratios are compared with exact float equality in either orientation. For example,
            // 1920x1080 and 1280x720 give the same float for 16/9, while a near value such as
            // 1.776 does not match.
            if (w >= desiredWidth && (aspectRatio == desiredAspectRatio || flippedAspectRatio == desiredAspectRatio)) {
                Log.d(TAG, "Found size with width >= desired width and correct aspect ratio");
                bestCameraSize = size;
                break;
            }
        }

        return bestCameraSize;
    }

    private Camera.Size getSizeGreaterThanWidth(List<Camera.Size> sizes, int desiredWidth) {
        Camera.Size bestCameraSize = null;

        for (Camera.Size size : sizes) {
            int w = getWidth(size);
            int h = getHeight(size);

            Log.d(TAG, String.format("Current size: %d x %d.", w, h));
            Log.d(TAG, String.format("Desired width: %d.", desiredWidth));

            // Ignores aspect ratio; because the list is sorted, this returns the narrowest size
            // that meets the width.
            if (w >= desiredWidth) {
                Log.d(TAG, "Found size with width >= desired width");
                bestCameraSize = size;
                break;
            }
        }

        return bestCameraSize;
    }

    private Camera.Size getSizeThatMatchesAspectRatio(List<Camera.Size> sizes, float desiredAspectRatio) {
        Camera.Size bestCameraSize = null;

        for (Camera.Size size : sizes) {

            int w = getWidth(size);
            int h = getHeight(size);

            float aspectRatio = getAspectRatio(w, h);
            float flippedAspectRatio = getFlippedAspectRatio(w, h);

            Log.d(TAG, String.format("Current size: %d x %d. Aspect ratio: %.2f, Flipped aspect ratio: %.2f", w, h, aspectRatio, flippedAspectRatio));

            // Reached only when no size is wide enough, so it returns the narrowest size with a
            // matching ratio.
            if (aspectRatio == desiredAspectRatio || flippedAspectRatio == desiredAspectRatio) {
                Log.d(TAG, "Found correct aspect ratio");
                bestCameraSize = size;
                break;
            }
        }

        return bestCameraSize;
    }

    // Width and height are swapped on devices that need their dimensions flipped
    private int getHeight(Camera.Size size) {
        if (mDeviceUtil.needToFlipHeightAndWidth()) return size.width;
        return size.height;
    }

    private int getWidth(Camera.Size size) {
        if (mDeviceUtil.needToFlipHeightAndWidth()) return size.height;
        return size.width;
    }

    /**
     * Width over height. getFlippedAspectRatio returns the reciprocal, which lets the searches
     * accept a size in either orientation.
     */
    private float getAspectRatio(int w, int h) {
        return (float) w / h;
    }

    private float getFlippedAspectRatio(int w, int h) {
        return (float) h / w;
    }

}
