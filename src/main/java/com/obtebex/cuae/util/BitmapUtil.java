/*
 * Decodes an image from a content URI in two passes: the first reads only its bounds, and the
 * second decodes pixels with a sample size from calculateInSampleSize. That method orients width
 * and height according to DeviceUtil before comparing them with the targets. size reports a
 * bitmap's byte footprint, with the method chosen by API level.
 */
package com.obtebex.cuae.util;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
    public static final String TAG = BitmapUtil.class.getSimpleName();

    public static Bitmap decodeBitmap(ContentResolver contentResolver, Uri imageUri, int maxNumPixels) throws IOException {
        //Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode allocates no pixels and only fills
        // outWidth and outHeight. That is why the stream is opened a second time for the real
        // decode.
        o.inJustDecodeBounds = true;
        InputStream in = contentResolver.openInputStream(imageUri);
        try {
            BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e){
            Log.d("error", "decodeBitmap: ");
        }finally {
            in.close();
        }
        // Scale that maps the image height onto maxNumPixels. For example, a height of 4000 with
        // maxNumPixels 1000 gives 0.25, so a 3000-wide image gets a width target of 750.
        float scaleFactor = maxNumPixels / (float) o.outHeight;

        // Decode with inSampleSize
        o.inSampleSize = calculateInSampleSize(o, maxNumPixels, (int) (o.outWidth * scaleFactor));
        // Cleared so that the second decode returns a bitmap instead of only filling the bounds.
        o.inJustDecodeBounds = false;

        in = contentResolver.openInputStream(imageUri);
        //Decode bitmap with in-sample-size set
        try {
            return BitmapFactory.decodeStream(in,  null, o);
        } finally {
            in.close();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int size(Bitmap bitmap) {
        // getAllocationByteCount exists only from KitKat and can exceed getByteCount when a bitmap
        // reuses a larger buffer. Older releases fall back to getByteCount.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        } else {
            return (int) bitmap.getByteCount();
        }
    }

    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Raw height and width of image
        final boolean flip = DeviceUtil.staticNeedToFlipHeightAndWidth();
        // With a flip, outWidth is compared against reqHeight and outHeight against reqWidth.
        // Without a flip, outHeight pairs with reqHeight and outWidth with reqWidth.
        final int width = flip ? options.outWidth : options.outHeight;
        final int height = flip ? options.outHeight : options.outWidth;

        int inSampleSize = 1;

        // The sample size stays 1 unless a side exceeds its target. Otherwise the smaller of the
        // two rounded ratios is used: for example, 4000/1000 = 4 and 3000/750 = 4 give 4, and
        // ratios of 4 and 3 give 3.
        if (width > reqHeight || height > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int widthRatio = Math.round((float) width / (float) reqHeight);
            final int heightRatio = Math.round((float) height / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
        }

        Log.d(TAG, String.format("Sample size: %d", inSampleSize));

        return inSampleSize;
    }
}
