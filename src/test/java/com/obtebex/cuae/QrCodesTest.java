/*
 * Opens the QR scanner from the menu and calls its decodeBitmap with a bitmap of a ZXing-encoded
 * code, then checks that the decoded text shows on screen. qrCode copies the BitMatrix pixel by
 * pixel into a black-on-white ARGB bitmap, as a camera frame would show it.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obtebex.cuae.ui.QRActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class QrCodesTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void theMenuEntryOpensTheScannerThatShowsWhatAScannedCodeHolds() throws Exception {
        AppDriver app = AppDriver.launchSkippingUserData();

        app.scrollTo("QR Codes");
        app.tap("QR Codes");
        // If the tap opened another screen, this fails here before the cast below would throw
        // ClassCastException.
        assertTrue(app.current() instanceof QRActivity);

        // the camera's frame, as the scanner gets it
        ((QRActivity) app.current()).decodeBitmap(qrCode("https://obtebexfcu.example/join", 240));
        List<String> screen = app.screenTexts();
        assertTrue(screen.toString(), screen.contains("https://obtebexfcu.example/join"));
    }

    private static Bitmap qrCode(String text, int size) throws WriterException {
        // QRCodeWriter scales the code and its quiet zone up to the requested size, so for this
        // short text the matrix is 240 by 240.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Set bits are dark modules and unset bits are light ones, giving the contrast a
                // scanner expects.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
