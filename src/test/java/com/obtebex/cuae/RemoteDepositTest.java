/*
 * Exercises the Cachet remote deposit flow through the UI: start runs before each test and starts
 * the servers, grants the camera, launches the app, skips past user data and opens Mobile Deposit.
 * One test passes the beta code and login, deposits two pictures, checks what the Cachet stub
 * stored and lets the session time out. Another covers history, cheque images, accounts, help,
 * notifications and logout. A third covers sign-up, the forgotten password and user name, and the
 * messages the CMS stub recorded. takePicture drives the camera activity and overwrites its saved
 * file with a solid-colour JPEG from writeCheque, whose centre pixel assertColour checks.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.CachetServer;
import stubs.server.StubServers;

/**
 * Remote deposit with Cachet: beta code, login, deposit with the camera, notices, history, accounts, sign-up,
 * forgotten details, notifications, help, logout and the session time-out.
 * The JVM keeps the Basic credentials of a Cachet login that worked and sends them again, so the test with the
 * refused password runs first (method names in order) and every login is the one stand-in member.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RemoteDepositTest {

    /**
     * Set in start before every test, so each test gets its own application and driver.
     */
    private Application application;
    private AppDriver app;

    @Before
    public void start() throws Exception {
        // The servers start before the launch below, so the app finds them from its first screen.
        StubServers.startAll();
        application = RuntimeEnvironment.getApplication();
        // a phone with a camera that the user lets the app use
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        // hasSystemFeature(FEATURE_CAMERA) now returns true, so the device counts as having a
        // camera.
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        app = new AppDriver(application);
        app.launch();
        app.tap("Skip");
        app.tap("Mobile Deposit");
    }

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void a_theBetaCodeAndTheLoginGateTheDepositWhichSendsBothPicturesAfterTheNotices() throws Exception {
        // Mobile Deposit opens on the beta-code gate, before any login.
        assertTrue(app.screenTexts().contains("Enter Beta Code"));
        app.enter("Beta password", "WRONG");
        app.tap("Log In");
        // A wrong code is refused with a toast and leaves the gate showing.
        assertEquals("That beta code is not right.", ShadowToast.getTextOfLatestToast());
        assertTrue(app.screenTexts().contains("Enter Beta Code"));
        app.enter("Beta password", "OBTEBEX");
        app.tap("Log In");
        // No dialog is left open once the right code is accepted.
        assertNull(app.dialog());

        app.enter("Username", "demo");
        app.enter("Password", "Demo1234!");
        app.tap("Log In");

        app.tap("Deposit a Cheque");
        app.tap("Continue");
        // Continue is refused while no deposit account is chosen.
        assertEquals("Please provide the Deposit Account.", ShadowToast.getTextOfLatestToast());
        app.choose("rdc_deposit_account", "Savings");
        // The amount is entered in dollars; the stored deposit below holds it as 1234 cents.
        app.enter("rdc_deposit_amount", "12.34");
        // The front and back get different colours, so the server's two images can be told apart.
        takePicture("rdc_deposit_frontCheck", Color.YELLOW);
        takePicture("rdc_deposit_backCheck", Color.CYAN);
        app.tap("Continue");
        assertEquals("[title] Deposit Check", app.screenTexts().get(0));
        assertTrue(notice().contains("you agree to the Mobile Deposit Agreement"));
        app.tap("Submit Deposit");
        assertEquals("[title] Surcharge Notice", app.screenTexts().get(0));
        assertTrue(notice().contains("Mobile deposits are free for members."));
        app.tap("Submit Deposit");
        // The receipt is waited for, up to the given limit, instead of being read at once.
        app.settle(10000, () -> app.screenTexts().contains("Your deposit was received."));

        List<String> screen = app.screenTexts();
        assertTrue(screen.toString(), screen.containsAll(List.of("Your deposit was received.", "Savings", "$12.34")));
        List<CachetServer.Deposit> deposits = StubServers.cachet().depositsOf("demo");
        // The last deposit of the user is taken, since deposits made before this one come earlier
        // in the list.
        CachetServer.Deposit deposit = deposits.get(deposits.size() - 1);
        assertEquals("Savings", deposit.accountName);
        assertEquals(1234, deposit.amountInCents);
        // JPEG is lossy, so assertColour compares the colours within a tolerance and not exactly.
        assertColour(Color.YELLOW, deposit.front);
        assertColour(Color.CYAN, deposit.rear);

        // five minutes away from the app end the session: the login, behind its beta code, shows again
        app.pauseFor(Duration.ofMinutes(5));
        assertTrue(app.screenTexts().contains("Enter Beta Code"));
    }

    @Test
    public void b_historyTabsAndChequeImagesAccountsHelpNotificationsAndLogout() throws Exception {
        // Both gates are passed as the demo member before the history is opened.
        logIn();
        app.tap("Deposit History");
        List<String> screen = app.screenTexts();
        // The ALL tab lists both deposits of the member, $40.00 and $125.50.
        assertTrue(screen.toString(), screen.containsAll(List.of("ALL", "IN REVIEW", "APPROVED", "REJECTED", "$40.00", "$125.50")));
        app.tap("REJECTED");
        screen = app.screenTexts();
        assertTrue(screen.contains("$40.00"));
        // The REJECTED tab keeps the $40.00 deposit and drops the $125.50 one.
        assertFalse(screen.contains("$125.50"));
        app.tap("Savings");
        ImageView front = app.current().findViewById(R.id.rdc_transaction_detail_image_front);
        ImageView back = app.current().findViewById(R.id.rdc_transaction_detail_image_back);
        // The cheque images arrive later, so this waits until both views hold a bitmap.
        app.settle(10000, () -> front.getDrawable() instanceof BitmapDrawable && back.getDrawable() instanceof BitmapDrawable);
        assertTrue(app.screenTexts().containsAll(List.of("[title] Rejected", "Image of the back is not readable")));
        assertEquals(800, ((BitmapDrawable) front.getDrawable()).getBitmap().getWidth());
        assertTrue(back.getDrawable() instanceof BitmapDrawable);
        app.back();
        // back on the history, which shows its list without waiting again
        assertEquals(View.GONE, app.current().findViewById(R.id.rdc_history_progress).getVisibility());
        app.back();

        app.scrollTo("My Accounts");
        app.tap("My Accounts");
        assertTrue(app.screenTexts().containsAll(List.of("Checking", "Savings")));
        app.tap("Add Account");
        app.enter("Account nickname", "Holiday");
        app.enter("Account number", "100200399");
        app.clickId(null, "rdc_addAccount_action");
        CachetServer.User demo = StubServers.cachet().findUser("demo");
        // The new account is appended after the member's two existing accounts.
        assertEquals(List.of("Checking", "Savings", "Holiday"), StubServers.cachet().accountNames(demo));
        app.tap("OK");
        // the add-account and My Accounts screens are gone: the menu again
        screen = app.screenTexts();
        assertTrue(screen.toString(), screen.containsAll(List.of("Logout", "My Accounts")) && !screen.contains("Add Account"));

        app.scrollTo("Help");
        app.tap("Help");
        WebView help = app.current().findViewById(R.id.rdc_help_webView);
        // Help content reaches the web view as HTML data, not as a URL.
        assertTrue(shadowOf(help).getLastLoadDataWithBaseURL().data.contains("<h3>Taking good pictures</h3>"));
        app.back();

        app.scrollTo("Notifications");
        app.tap("Notifications");
        // The notification state is waited for before it is read.
        app.settle(5000, () -> app.screenTexts().contains("Deposit notifications are off."));
        assertTrue(app.screenTexts().contains("Deposit notifications are off."));
        app.tap("Receive on this device");
        assertTrue(app.screenTexts().contains("Deposit notifications are sent to this device."));
        // The device registered with the CMS is the first token the Play services driver handed
        // out.
        assertEquals(app.playServices().tokens().get(0), StubServers.cms().notificationDevice("demo"));
        app.tap("Turn off");
        assertTrue(app.screenTexts().contains("Deposit notifications are off."));
        // Turning notifications off removes the registration, so the lookup returns null.
        assertNull(StubServers.cms().notificationDevice("demo"));

        app.tap("Logout");
        assertTrue(app.screenTexts().contains("Enter Beta Code"));
    }

    @Test
    public void c_signUpRegistersTheMemberWithItsAccountAndForgottenDetailsAreSent() throws Exception {
        // Sign-up is reached behind the beta code alone, with no member login.
        app.enter("Beta password", "OBTEBEX");
        app.tap("Log In");

        app.tap("Sign Up");
        app.enter("User name", "newmember");
        app.enter("Password", "Secret123");
        app.enter("Confirm password", "Secret124");
        app.tap("Continue");
        // A confirmation that differs by one character is refused with a toast before the next
        // step.
        assertEquals("The passwords do not match.", ShadowToast.getTextOfLatestToast());
        // Only the confirmation is entered again; the other fields keep what was typed before.
        app.enter("Confirm password", "Secret123");
        app.enter("First name", "Nia");
        app.enter("Last name", "Newman");
        app.enter("Phone number", "555 987 6543");
        app.enter("Email", "nia@example.com");
        app.tap("Continue");
        app.enter("Account nickname", "Everyday");
        app.enter("Account number", "998877");
        app.tap("Register");
        assertTrue(app.screenTexts().contains("Your account was created successfully."));
        CachetServer.User member = StubServers.cachet().findUser("newmember");
        assertEquals("Nia", member.firstName);
        assertEquals("nia@example.com", member.email);
        assertEquals("DDA", member.accounts.get(0).typeId);
        assertEquals(List.of("Everyday"), StubServers.cachet().accountNames(member));
        app.tap("OK");
        // the login screen again, behind its beta code
        assertTrue(app.screenTexts().toString(), app.screenTexts().contains("Enter Beta Code"));
        app.enter("Beta password", "OBTEBEX");
        app.tap("Log In");

        app.tap("Forgot Password");
        assertTrue(app.screenTexts().contains("Please enter your username to reset your password."));
        app.tap("OK");
        app.enter("Username", "nobody");
        app.tap("Forgot Password");
        assertTrue(app.screenTexts().contains("There is no user named nobody"));
        app.tap("OK");
        app.enter("Username", "newmember");
        app.tap("Forgot Password");
        // The address is masked, here down to its first letter and its domain.
        assertTrue(app.screenTexts().contains("A temporary password was sent to n***@example.com"));
        app.tap("OK");
        app.tap("Forgot Username");
        app.enter("Email Address", "nia@example.com");
        app.tap("Retrieve");
        assertTrue(app.screenTexts().contains("Your user name was sent to n***@example.com"));
        // The CMS stub records the messages in the order they were sent, the reset first;
        // member.password is read here, after the reset.
        assertEquals(List.of("To nia@example.com: the temporary password of newmember is " + member.password,
                "To nia@example.com: your user name is newmember"), StubServers.cms().sentMessages());
    }

    /**
     * Passes the beta-code gate and then logs in as the demo member with the password that the
     * Cachet stub accepts.
     */
    private void logIn() throws ClassNotFoundException {
        app.enter("Beta password", "OBTEBEX");
        app.tap("Log In");
        app.enter("Username", "demo");
        app.enter("Password", "Demo1234!");
        app.tap("Log In");
    }

    /**
     * Takes a picture with CameraActivity on Robolectric's camera, whose shutter hands the app an empty picture:
     * the file the app saved it in gets a cheque of this colour instead, as the sensor would have delivered it.
     */
    private void takePicture(String imageId, Color colour) throws ClassNotFoundException {
        // The first lambda opens the camera by clicking the picture view; the second drives the
        // camera activity before its result returns.
        app.startForResult(() -> app.current().findViewById(idOf(imageId)).performClick(), camera -> {
            camera.findViewById(R.id.camera_button_capture).performClick();
            // The activity's private field holds the Camera it opened, which is read by reflection
            // so its shadow can fire the focus callback.
            Camera device = ReflectionHelpers.getField(camera, "camera");
            // Reports a successful focus to the callback that the capture click registered.
            shadowOf(device).invokeAutoFocusCallback(true, device);
            tapInCamera("Use Photo");
            // The result intent names the saved picture in its "file_name" extra, a file in the
            // activity's private "rdc_images" directory.
            String fileName = shadowOf(camera).getResultIntent().getStringExtra("file_name");
            writeCheque(new File(camera.getDir("rdc_images", Activity.MODE_PRIVATE), fileName), colour);
        });
    }

    /**
     * Rethrows the checked ClassNotFoundException of tap wrapped in IllegalStateException, for use
     * inside the camera lambda.
     */
    private void tapInCamera(String text) {
        try {
            app.tap(text);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private int idOf(String name) {
        // getIdentifier returns 0 for an unknown name, so a mistyped id gives no view and the
        // click fails.
        return application.getResources().getIdentifier(name, "id", application.getPackageName());
    }

    private String notice() {
        // The deposit notices are shown in this web view as HTML data.
        WebView web = app.current().findViewById(R.id.simpleWebView_webview);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    static void writeCheque(File file, Color colour) {
        // A solid 800 by 360 image: every pixel has the given colour, so any sample point gives
        // that colour before compression.
        BufferedImage image = new BufferedImage(800, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        try {
            ImageIO.write(image, "jpeg", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void assertColour(Color expected, byte[] jpeg) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
        // Only the centre pixel is sampled.
        Color centre = new Color(image.getRGB(image.getWidth() / 2, image.getHeight() / 2));
        // Each channel must lie within 40 of the expected one; for yellow (255, 255, 0), a centre
        // of (230, 240, 30) passes and (200, 255, 0) fails.
        assertTrue(centre + " is not " + expected, Math.abs(centre.getRed() - expected.getRed()) < 40
                && Math.abs(centre.getGreen() - expected.getGreen()) < 40 && Math.abs(centre.getBlue() - expected.getBlue()) < 40);
    }
}
