// Stand-in for the ZXing Barcode Scanner app's CaptureActivity (com.google.zxing.client.android,
// not served by any registry; only zxing core is), as a fork with a non-final class and a
// protected handleDecodeInternally. There is no camera part: a barcode arrives as a Bitmap given to
// decodeBitmap, which decodes it with zxing core and shows the result's contents.
package com.google.zxing.client.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.result.ResultHandler;
import com.google.zxing.common.HybridBinarizer;

public class CaptureActivity extends Activity {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    private TextView mResultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResultView = new TextView(this);
        mResultView.setGravity(Gravity.CENTER);
        setContentView(mResultView);
    }

    /** Decodes a barcode in the bitmap and hands the result to handleDecodeInternally. */
    public void decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result result;
        try {
            result = new MultiFormatReader().decode(binaryBitmap);
        } catch (NotFoundException e) {
            Log.i(TAG, "No barcode found");
            return;
        }
        handleDecodeInternally(result, new ResultHandler(this, result), bitmap);
    }

    /** Shows the decoded contents. */
    protected void handleDecodeInternally(Result result, ResultHandler handler, Bitmap barcode) {
        Log.i(TAG, "Decoded " + result.getBarcodeFormat() + ": " + result.getText());
        mResultView.setText(handler.getDisplayContents());
    }
}
