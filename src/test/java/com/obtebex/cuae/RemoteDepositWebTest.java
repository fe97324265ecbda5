package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import stubs.server.StubServers;

/**
 * Web remote deposit (BluePoint): the content variant that names the BluePoint provider turns Mobile Deposit into
 * its web pages, whose links to the cheque pictures open the app's camera. Robolectric's WebView shows no page, so
 * the test follows such a link as the web view would. The picture then goes to S3 through AWS's TransferManager,
 * which cannot be reached from here: the upload starts and never ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteDepositWebTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void theWebVariantOpensTheBluePointPagesWhoseChequeLinksTakeAPictureToUpload() throws Exception {
        StubServers.startAll();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        AppDriver app = new AppDriver(application);
        app.launch();
        app.tap("Skip");
        app.scrollTo("Languages");
        app.tap("Languages");
        app.press("English (web deposit)");
        // the app starts again with the content of that variant
        app.settle(20000, () -> shadowOf(application).peekNextStartedActivity() != null);
        app.followStartedActivity();

        app.scrollTo("Mobile Deposit");
        app.tap("Mobile Deposit");
        WebView web = app.current().findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + StubServers.cms().getPort() + "/bluepoint_mobile", page);

        View progress = app.current().findViewById(R.id.progress);
        assertEquals(View.GONE, progress.getVisibility());
        WebViewClient client = shadowOf(web).getWebViewClient();
        app.startForResult(() -> client.shouldOverrideUrlLoading(web, page + "/transactions/front_image"), camera -> {
            assertTrue(camera.getIntent().getBooleanExtra("front", false));
            assertTrue(app.screenTexts().contains("Front of cheque"));
            camera.findViewById(R.id.camera_button_capture).performClick();
            Camera device = ReflectionHelpers.getField(camera, "camera");
            shadowOf(device).invokeAutoFocusCallback(true, device);
            camera.findViewById(R.id.camera_button_use).performClick();
            // Robolectric's camera hands over an empty picture: the saved file gets a cheque instead
            String fileName = shadowOf(camera).getResultIntent().getStringExtra("file_name");
            try {
                ImageIO.write(new BufferedImage(800, 360, BufferedImage.TYPE_INT_RGB), "jpeg",
                        new File(camera.getDir("rdc_images", Activity.MODE_PRIVATE), fileName));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });

        // the upload of the picture has started: the page waits behind the progress
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }
}
