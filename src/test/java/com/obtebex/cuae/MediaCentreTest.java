package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class MediaCentreTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void aCategoryListsItsItemsAGuideOpensInTheAppAVideoInAPlayer() throws Exception {
        AppDriver app = AppDriver.launchSkippingUserData();
        String cms = "http://127.0.0.1:" + StubServers.cms().getPort();
        // a video player app on the device
        ComponentName player = new ComponentName("com.example.player", "com.example.player.PlayerActivity");
        IntentFilter videos = new IntentFilter(Intent.ACTION_VIEW);
        videos.addCategory(Intent.CATEGORY_DEFAULT);
        videos.addDataScheme("http");
        videos.addDataType("video/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(player, videos);

        app.scrollTo("Media Center");
        app.tap("Media Center");
        List<String> screen = app.screenTexts();
        assertTrue(screen.toString(), screen.contains("Videos") && screen.contains("Guides"));

        app.tap("Guides");
        screen = app.screenTexts();
        assertTrue(screen.toString(), screen.contains("Building credit") && screen.contains("Saving for college"));
        // Each category shows only its own items.
        assertFalse(screen.contains("Buying your first car"));
        app.tap("Building credit");
        assertEquals(cms + "/web/guide_credit", shadowOf((WebView) app.current().findViewById(R.id.webview)).getLastLoadedUrl());

        // Two backs leave the guide and then the Guides list, returning to the category screen.
        app.back();
        app.back();
        app.tap("Videos");
        screen = app.screenTexts();
        assertTrue(screen.toString(), screen.contains("Mobile deposit in 60 seconds") && screen.contains("Buying your first car"));
        assertFalse(screen.contains("Building credit"));
        app.tap("Buying your first car");
        // There is exactly one external intent, because the guide opened inside the app started
        // none.
        assertEquals(1, app.externalIntents().size());
        Intent play = app.externalIntents().get(0);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(cms + "/web/video_first_car", play.getDataString());
        assertEquals("video/*", play.getType());
    }
}
