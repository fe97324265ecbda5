package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.obtebex.cuae.util.SecureCredentialsStorage;
import com.obtebex.cuae.util.SecureCredentialsStore;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServers;

/**
 * Mobile banking: the bank's site in a web view that comes back to the last page, or to the start page signed
 * out after five minutes away; saved credentials that the menu clears. (Saving and filling them in needs a
 * fingerprint and the Android key store, which Robolectric has not.)
 */
@RunWith(RobolectricTestRunner.class)
public class MobileBankingTest {

    private Application application;
    private AppDriver app;
    private String cms;

    @Before
    public void start() throws Exception {
        StubServers.startAll();
        // The session cookie and every expected URL are built on this base, so they carry the
        // stub's host and port.
        cms = "http://127.0.0.1:" + StubServers.cms().getPort();
        application = RuntimeEnvironment.getApplication();
        app = new AppDriver(application);
    }

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void comesBackToTheLastPageAndToTheStartPageSignedOutAfterTheTimeOut() throws Exception {
        app.launch();
        app.tap("Skip");
        String startPage = cms + "/web/online_banking";
        String accounts = startPage + "?page=accounts";

        open("Online Banking");
        assertEquals("[title] Online Banking", app.screenTexts().get(0));
        assertEquals(startPage, shadowOf(webView()).getLastLoadedUrl());

        // the member signs in and the site moves on to the accounts page
        CookieManager.getInstance().setCookie(cms, "session=42");
        // Robolectric loads no page, so the client's onPageFinished is called by hand, as if the
        // site had moved on to the accounts page after sign-in.
        shadowOf(webView()).getWebViewClient().onPageFinished(webView(), accounts);

        // away for a moment: back on the accounts page
        open("Rates");
        open("Online Banking");
        assertEquals(accounts, shadowOf(webView()).getLastLoadedUrl());

        // away for six minutes: signed out, on the start page
        open("Rates");
        // Moves the timer's start back six minutes instead of waiting. That is 360000 ms, past the
        // five-minute time-out, so the next open counts as coming back after it.
        new SharedPreferencesUtil(PreferenceManager.getDefaultSharedPreferences(application))
                .startMobileBankingTimer(System.currentTimeMillis() - 6 * 60 * 1000);
        open("Online Banking");
        assertEquals(startPage, shadowOf(webView()).getLastLoadedUrl());
        // The sign-out shows as the session cookie set above being gone.
        assertNull(CookieManager.getInstance().getCookie(cms));
    }

    @Test
    public void theMenuClearsSavedCredentials() throws Exception {
        // credentials saved on an earlier visit
        SecureCredentialsStore store = new SecureCredentialsStore(application);
        // Both entries for "account" are written straight into the store, because saving them
        // through the app needs a fingerprint and the key store.
        store.set(SecureCredentialsStorage.getInitVectorStorageKey("account"), "aXY=");
        store.set(SecureCredentialsStorage.getCredentialsStorageKey("account"), "c2VjcmV0");
        app.launch();
        app.tap("Skip");

        open("Online Banking");
        Menu menu = toolbar().getMenu();
        assertTrue(menu.findItem(R.id.clear_credentials).isVisible());

        menu.performIdentifierAction(R.id.clear_credentials, 0);
        // Lets the clearing and its toast take place before anything is checked.
        app.settle(500);

        assertEquals(application.getString(R.string.credentials_cleared), ShadowToast.getTextOfLatestToast());
        assertNull(store.get(SecureCredentialsStorage.getCredentialsStorageKey("account")));
        // The menu is read again: with nothing saved, the entry is hidden.
        assertFalse(toolbar().getMenu().findItem(R.id.clear_credentials).isVisible());
    }

    /**
     * Scrolls first, so an entry lower in the menu can be tapped.
     */
    private void open(String menuEntry) throws ClassNotFoundException {
        app.scrollTo(menuEntry);
        app.tap(menuEntry);
    }

    private WebView webView() {
        // Looked up on every call, because app.current() changes with each screen opened.
        return app.current().findViewById(R.id.webview);
    }

    private Toolbar toolbar() {
        return app.current().findViewById(R.id.toolbar);
    }
}
