package com.obtebex.cuae.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.Log;

import com.obtebex.android.util.concurrent.GlobalThreadPool;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Utility class for camera/image and file operations
 */

public class CameraUtil {

    public static final String TAG = CameraUtil.class.getSimpleName();
    public static final String JPG = ".jpg";
    public static final String DIRECTORY = "rdc_images";
    public static final String TIMESTAMP_DATE_FORMAT = "yyyyMMdd_HHmmss";
    public static final String PREFIX = "IMG_";
    private static final int MAX_BITMAP_DIMEN = 1600;
    public static final int MEDIA_TYPE_IMAGE = 1;

    public interface BitmapLoaderCallback {
        void gotBitmap(Bitmap bitmap);
    }

    public static synchronized void clearDirectory(Context context) {
        //Clean up directory containing rdc images
        File dir = context.getDir(DIRECTORY, Context.MODE_PRIVATE);
        String[] children = dir.list();
        for (int i = 0; i < children.length; i++) {
            new File(dir, children[i]).delete();
        }
    }

    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            Log.d(TAG, Log.getStackTraceString(e));
        }
        return c;
    }

    /**
     * Asynchronously decodes the image file at filePath into a Bitmap sampled to a smaller size to
     * avoid exceeding the memory limit of the Android device.  Dimensions provided will be the max
     * dimensions but may be exceeded.
     *
     * @param context   The context
     * @param fileName  The file name of the image
     * @param maxWidth  The target maximum width
     * @param maxHeight The target maximum height
     * @param callback  The operation callback
     */
    public static void loadScaledBitmap(final Context context, final String fileName, final int maxWidth, final int maxHeight, final BitmapLoaderCallback callback) {
        GlobalThreadPool.invoke(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getScaledBitmap(context, fileName, maxWidth, maxHeight);
                GlobalThreadPool.invokeOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.gotBitmap(bitmap);
                    }
                });
            }
        });
    }

    /**
     * Decodes the image file at path into a Bitmap sampled to a smaller size to avoid exceeding the
     * memory limit of the Android device.  Provided dimensions will be the max size.
     *
     * @param context   The context
     * @param fileName  The file name of the image
     * @param maxWidth  The target maximum width
     * @param maxHeight The target maximum height
     * @return The scaled bitmap
     */
    public static synchronized Bitmap getScaledBitmap(Context context, String fileName, int maxWidth, int maxHeight) {
        File dir = context.getDir(DIRECTORY, Context.MODE_PRIVATE);
        String absoluteFilePath = dir.getPath() + File.separator + fileName;
        Log.d(TAG, String.format("fullPath: %s", absoluteFilePath));
        Bitmap scaledBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(absoluteFilePath, options);
        options.inSampleSize = BitmapUtil.calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        scaledBitmap = BitmapFactory.decodeFile(absoluteFilePath, options);
        if (scaledBitmap != null) {
            int byteSize = BitmapUtil.size(scaledBitmap);
            Log.d(TAG, String.format("Bitmap dimensions: %d x %d", scaledBitmap.getWidth(), scaledBitmap.getHeight()));
            Log.d(TAG, String.format("Bitmap size: %d bytes / %d KB / %d MB", byteSize, byteSize / 1024, byteSize / 1024 / 1024));
        }

        return scaledBitmap;
    }

    /**
     * Returns a Bitmap from the file at the provided fileName
     *
     * @param context  The context
     * @param fileName The name of the file
     * @return The bitmap for filePath
     */
    public static synchronized Bitmap getBitmap(Context context, String fileName) {
        File dir = context.getDir(DIRECTORY, Context.MODE_PRIVATE);
        String absoluteFilePath = dir.getPath() + File.separator + fileName;
        return BitmapFactory.decodeFile(absoluteFilePath);
    }

    /**
     * Saves the image data to a directory created for the app.
     *
     * @param context   The context
     * @param imageData The image data
     * @return The name of the image file, or null if the file could not be created.
     */
    public static synchronized String saveImage(Context context, byte[] imageData) {
        String imageName = null;
        File pictureFile = getOutputMediaFile(context, MEDIA_TYPE_IMAGE);
        if (pictureFile == null) {
            Log.d(TAG, "Error creating media file, check storage permissions.");
        } else {
            try {
                imageName = pictureFile.getName();
                FileOutputStream fos = new FileOutputStream(pictureFile);
                fos.write(imageData);
                fos.close();
            } catch (FileNotFoundException e) {
                Log.d(TAG, "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.d(TAG, "Error accessing file: " + e.getMessage());
            } catch (NullPointerException e) {
                Log.d(TAG, "No data");
            }
        }
        return imageName;
    }

    /**
     * Creates a timestamped file in the app directory.
     *
     * @param context
     * @param type
     * @return a File
     */
    private static synchronized File getOutputMediaFile(Context context, int type) {

        File mediaStorageDir = context.getDir(DIRECTORY, Context.MODE_PRIVATE);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(TAG, "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat(TIMESTAMP_DATE_FORMAT, Locale.getDefault()).format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + PREFIX + timeStamp + JPG);
        } else {
            return null;
        }

        return mediaFile;
    }

    public static File getImageFile(Context context, String fileName) {
        //load image file that is already stashed in the app's media directory
        File mediaStorageDir = context.getDir(DIRECTORY, Context.MODE_PRIVATE);
        if (!mediaStorageDir.exists()) {
            Log.d(TAG, "failed to find directory");
            return null;
        }
        File savedImage = new File(mediaStorageDir.getPath() + File.separator + fileName);
        return (savedImage.exists()) ? savedImage : null;
    }

    public static boolean isIntentAvailable(Context context, String action) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(action);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public static class BitmapTransform implements Transformation {
        int maxWidth;
        int maxHeight;

        public BitmapTransform(int maxWidth, int maxHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int targetWidth, targetHeight;
            double aspectRatio;

            if (source.getWidth() > source.getHeight()) {
                // landscape
                targetWidth = maxWidth;
                aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                targetHeight = (int) (targetWidth * aspectRatio);
            } else {
                // portrait
                targetHeight = maxHeight;
                aspectRatio = (double) source.getWidth() / (double) source.getHeight();
                targetWidth = (int) (targetHeight * aspectRatio);
            }

            Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
            if (result != source) {
                // Same bitmap is returned if sizes are the same
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            return maxWidth + "x" + maxHeight;
        }
    }

    public static File resizeImageForFile(File file, Context context) {

        // scale the image down and rewrite it in place as a compressed JPEG
        int maxSize = 2560 * 1000;
        int targetImageSize = (int) Math.ceil(Math.sqrt(maxSize));
        Bitmap imageBitmap = null;

        try {
            imageBitmap = Picasso.get()
                    .load(file)
                    .transform(new BitmapTransform(MAX_BITMAP_DIMEN, MAX_BITMAP_DIMEN))
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .resize(targetImageSize, targetImageSize)
                    .centerInside()
                    .get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream outStream = null;

        try {
            if (imageBitmap != null) {
                outStream = new FileOutputStream(file);
                //Compressing Image
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 30, outStream);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        File compressedFile = new File(file.getAbsolutePath());

        if (compressedFile.exists()) {
            return compressedFile;
        }

        return null;
    }
}
