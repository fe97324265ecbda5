package com.obtebex.cuae;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.common.io.ByteStreams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.CachetServer;
import stubs.server.StubServers;

/**
 * Web remote deposit (BluePoint): the content variant that names the BluePoint provider turns Mobile Deposit into
 * its web pages, whose links to the cheque pictures open the app's camera; the picture goes to S3 through AWS's
 * TransferManager and the page is reloaded with its key. Robolectric's WebView shows no page, so the test follows
 * such a link as the web view would, and reads and posts the pages of the loaded URLs itself, as the page would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteDepositWebTest {

    private AppDriver app;
    private WebView web;
    private String page;
    private String cookie;

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void theWebVariantDepositsBothPicturesTakenWithTheCameraAndUploadedToS3() throws Exception {
        openWebDeposit();

        byte[] front = takePicture("front", Color.YELLOW);
        byte[] back = takePicture("back", Color.CYAN);

        int before = StubServers.cachet().depositsOf("demo").size();
        assertTrue(fetch(page + "/transactions", "account=Savings&amount=").contains("Enter the amount of the cheque."));
        assertEquals(before, StubServers.cachet().depositsOf("demo").size());
        assertTrue(fetch(page + "/transactions", "account=Savings&amount=12.34").contains("Deposit received"));
        CachetServer.Deposit deposit = StubServers.cachet().depositsOf("demo").get(before);
        assertEquals("Savings", deposit.accountName);
        assertEquals(1234, deposit.amountInCents);
        assertArrayEquals(front, deposit.front);
        assertArrayEquals(back, deposit.rear);
    }

    @Test
    public void anUploadThatFailsIsShownAndTheScreenIsFreedAgain() throws Exception {
        openWebDeposit();
        // S3 can't be reached
        StubServers.aws().stop();
        shoot("front", Color.YELLOW);
        app.settle(60000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.current().getString(R.string.failed_to_upload_photo), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ((View) web.getParent()).findViewById(R.id.progress).getVisibility());
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    // Starts the app, switches to the web deposit's content, opens Mobile Deposit and logs in to its pages
    private void openWebDeposit() throws Exception {
        StubServers.startAll();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        app = new AppDriver(application);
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
        web = app.current().findViewById(R.id.webview);
        page = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + StubServers.cms().getPort() + "/bluepoint_mobile", page);
        fetch(page + "/session", "bluepoint_user[username]=demo&bluepoint_user[password]=Demo1234!");
    }

    // Follows the page's link to a side of the cheque, takes the picture with the app's camera, waits for the upload and
    // the reloaded page, which shows the side captured; answers the picture, which S3 holds under the page's key
    private byte[] takePicture(String side, Color colour) throws Exception {
        File picture = shoot(side, colour);
        app.settle(30000, () -> shadowOf(web).getLastLoadedUrl().contains("check_side=" + side));
        // the upload is over: its progress bar is gone
        assertEquals(View.GONE, ((View) web.getParent()).findViewById(R.id.progress).getVisibility());
        Uri reloaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        byte[] saved = Files.readAllBytes(picture.toPath());
        assertArrayEquals(saved, StubServers.aws().object(reloaded.getQueryParameter("bucket"), reloaded.getQueryParameter("key"),
                reloaded.getQueryParameter("etag")));
        String capitalised = Character.toUpperCase(side.charAt(0)) + side.substring(1);
        assertTrue(fetch(reloaded.toString(), null).contains(capitalised + ": captured"));
        return saved;
    }

    // Follows the page's link to a side of the cheque and takes the picture with the app's camera, which hands it to
    // the page's upload; answers the picture's file
    private File shoot(String side, Color colour) throws Exception {
        WebViewClient client = shadowOf(web).getWebViewClient();
        File[] picture = new File[1];
        app.startForResult(() -> client.shouldOverrideUrlLoading(web, page + "/transactions/" + side + "_image"), camera -> {
            assertEquals(side.equals("front"), camera.getIntent().getBooleanExtra("front", false));
            camera.findViewById(R.id.camera_button_capture).performClick();
            Camera device = ReflectionHelpers.getField(camera, "camera");
            shadowOf(device).invokeAutoFocusCallback(true, device);
            camera.findViewById(R.id.camera_button_use).performClick();
            // Robolectric's camera hands over an empty picture: the saved file gets a cheque instead
            picture[0] = new File(camera.getDir("rdc_images", Activity.MODE_PRIVATE), shadowOf(camera).getResultIntent().getStringExtra("file_name"));
            RemoteDepositTest.writeCheque(picture[0], colour);
        });
        return picture[0];
    }

    // The page at url as the web view gets it, with the BluePoint session's cookie; form, when not null, is posted
    private String fetch(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getHeaderField("Set-Cookie") != null) {
            cookie = connection.getHeaderField("Set-Cookie").split(";")[0];
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
    }
}
