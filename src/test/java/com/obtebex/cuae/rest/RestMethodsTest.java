/*
 * Calls the app's REST method classes directly and checks their RestMethodResult: status code,
 * resource and message. Each class is built with the application and a SharedPreferencesUtil over
 * the default preferences. The manifest test covers success, a 404 for an unknown variant, an
 * unreachable server and no active network. The deposit test first fetches the manifest so the
 * deposit server host is stored, then saves login credentials and writes two JPEG check images to
 * the app's image directory. It then submits deposits and inspects what the deposit stub kept and
 * the transaction history it returns. The last test covers password reset and username requests
 * for an unknown user.
 */
package com.obtebex.cuae.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.annimon.stream.Stream;
import com.obtebex.cuae.db.creditunion.plugins.CategoryEntity;
import com.obtebex.cuae.model.Manifest;
import com.obtebex.cuae.model.ManifestVersion;
import com.obtebex.cuae.model.SecurityRequestResponse;
import com.obtebex.cuae.model.cachet.CheckDeposit;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.rest.method.AbstractRestMethod;
import com.obtebex.cuae.rest.method.GetManifestMethod;
import com.obtebex.cuae.rest.method.GetManifestVersionMethod;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.rest.method.cachet.DepositCheckMethod;
import com.obtebex.cuae.rest.method.cachet.TransactionHistoryMethod;
import com.obtebex.cuae.rest.method.plugin.remotedeposit.ResetPasswordRequestMethod;
import com.obtebex.cuae.rest.method.plugin.remotedeposit.UsernameRequestMethod;
import com.obtebex.cuae.util.CameraUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.server.CachetServer;
import stubs.server.StubServers;

/** The app's request classes against the stand-in servers, called as PluginWebService calls them. */
@RunWith(RobolectricTestRunner.class)
public class RestMethodsTest {

    /**
     * Both are rebuilt before each test, and prefs wraps the same default preferences that the
     * request classes read.
     */
    private Application app;
    private SharedPreferencesUtil prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new SharedPreferencesUtil(PreferenceManager.getDefaultSharedPreferences(app));
    }

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void versionAndManifestAreFetchedAndFailuresKeepTheirStatus() throws Exception {
        // Servers are started in each test rather than in setUp, because the manifest test stops
        // them partway through.
        StubServers.startAll();
        RestMethodResult<ManifestVersion> version = new GetManifestVersionMethod(app, prefs).execute();
        assertEquals(200, version.getStatusCode());
        // Version 1 and three languages are what the default stub content serves.
        assertEquals(Integer.valueOf(1), version.getResource().getVersion());
        assertEquals(3, version.getResource().getLanguageList().size());

        // -1 is passed as the variant; 99 below is refused, so this argument chooses which content
        // variant is requested.
        RestMethodResult<Manifest> manifest = new GetManifestMethod(app, prefs, -1).execute();
        assertEquals(200, manifest.getStatusCode());
        List<String> categories = Stream.of(manifest.getResource().getCategoryList()).map(CategoryEntity::getTitle).toList();
        assertTrue(categories.toString(), categories.containsAll(Arrays.asList("Main", "Locations", "Banking")));
        // The manifest carries the deposit server host, which here is the local stub's host.
        assertEquals("127.0.0.1", manifest.getResource().getCustomScreenData().getCachetServer());

        // the CMS stand-in has no 5xx path for these; it rejects an unknown app variant with its own 404
        RestMethodResult<Manifest> rejected = new GetManifestMethod(app, prefs, 99).execute();
        // The server's status is kept, and the resource is left null.
        assertEquals(404, rejected.getStatusCode());
        assertNull(rejected.getResource());

        // unreachable server: DefaultRestClient's -1; no network at all: HTTP_ERROR_NO_CONNECTION
        StubServers.stopAll();
        RestMethodResult<ManifestVersion> unreachable = new GetManifestVersionMethod(app, prefs).execute();
        // With the servers stopped the connection fails, and the result holds -1 instead of an
        // exception being thrown.
        assertEquals(-1, unreachable.getStatusCode());
        assertNull(unreachable.getResource());
        // With no active network, the method reports HTTP_ERROR_NO_CONNECTION.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RestMethodResult<Manifest> offline = new GetManifestMethod(app, prefs, -1).execute();
        assertEquals(AbstractRestMethod.HTTP_ERROR_NO_CONNECTION, offline.getStatusCode());
        // success() is false for that status.
        assertFalse(offline.success());
    }

    @Test
    public void aDepositStoresBothImagesAndIsListed() throws Exception {
        StubServers.startAll();
        // the Cachet host comes from the stored manifest, the credentials from the login
        assertTrue(new PluginWebService().fetchManifest(app, prefs.getSelectedLanguageId()).success());
        prefs.setUserCredentials(new UserCredentials("demo", "Demo1234!"));
        // The images are written to the private CameraUtil.DIRECTORY, and the deposit refers to
        // them only by file name.
        File images = app.getDir(CameraUtil.DIRECTORY, Context.MODE_PRIVATE);
        picture(new File(images, "front.jpg"), 800, 360);
        picture(new File(images, "rear.jpg"), 640, 300);

        // The amount is in cents, so 2575 is $25.75; the images are named, not passed as bytes.
        CheckDeposit cheque = new CheckDeposit("Savings", 2575L, "front.jpg", "rear.jpg");
        RestMethodResult<Transaction> deposit = new DepositCheckMethod(app, prefs, prefs.getUserCredentials(), cheque).execute();
        // The status message is used as the assertion message, so a refused deposit shows the
        // server's reason.
        assertEquals(deposit.getStatusMsg(), 200, deposit.getStatusCode());
        // The stored deposit is looked up by user and by the returned transaction id, then
        // compared field by field.
        CachetServer.Deposit stored = StubServers.cachet().findDeposit("demo", deposit.getResource().transactionId());
        assertNotNull(stored);
        assertEquals("Savings", stored.accountName);
        assertEquals(2575, stored.amountInCents);
        // Widths of 800 and 640 tell the two uploads apart, which shows that front and rear each
        // reached the right field.
        assertEquals(800, ImageIO.read(new ByteArrayInputStream(stored.front)).getWidth());
        assertEquals(640, ImageIO.read(new ByteArrayInputStream(stored.rear)).getWidth());

        RestMethodResult<List<Transaction>> history = new TransactionHistoryMethod(app, prefs, prefs.getUserCredentials()).execute();
        assertEquals(200, history.getStatusCode());
        // The history holds three entries, and the new deposit is first.
        assertEquals(3, history.getResource().size());
        Transaction newest = history.getResource().get(0);
        assertEquals(deposit.getResource().transactionId(), newest.transactionId());
        assertEquals(Long.valueOf(2575), newest.enteredAmount());
        // A new deposit is listed with the NeedsReview status.
        assertEquals("NeedsReview", newest.summaryStatus());

        // a refused deposit answers 400 with the message the deposit screen shows
        CheckDeposit tooMuch = new CheckDeposit("Savings", 600000L, "front.jpg", "rear.jpg");
        // 600000 cents is $6000.00, which is over the $5000.00 per-deposit limit named in the
        // message.
        RestMethodResult<Transaction> refused = new DepositCheckMethod(app, prefs, prefs.getUserCredentials(), tooMuch).execute();
        assertEquals(400, refused.getStatusCode());
        assertEquals("The amount is over the limit of $5000.00 per deposit", refused.getStatusMsg());
    }

    @Test
    public void passwordResetAndUsernameRequestForNobodyCarryTheServersMessage() throws Exception {
        StubServers.startAll();
        RestMethodResult<SecurityRequestResponse> reset = new ResetPasswordRequestMethod(app, prefs, "nobody").execute();
        assertEquals(404, reset.getStatusCode());
        // The body of the 404 is still parsed, so getResource carries the server's message.
        assertEquals("There is no user named nobody", reset.getResource().getMessage());

        RestMethodResult<SecurityRequestResponse> username = new UsernameRequestMethod(app, prefs, "nobody@example.com").execute();
        assertEquals(404, username.getStatusCode());
        assertEquals("No user has the e-mail address or phone number nobody@example.com", username.getResource().getMessage());
        // Neither request for an unknown user led the CMS stub to send any message.
        assertTrue(StubServers.cms().sentMessages().isEmpty());
    }

    // A picture as the camera screen saves it: JPEG bytes in the app's image directory
    private static void picture(File file, int width, int height) throws IOException {
        // An ARGB_8888 bitmap of the given size is filled with one light colour, then written as a
        // JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(0xEE, 0xF4, 0xE8));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when it fails, so a picture that could not be written fails
            // the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
        }
    }
}
