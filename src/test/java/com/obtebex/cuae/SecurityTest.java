package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubs.server.AtmSearchServer;
import stubs.server.CachetServer;
import stubs.server.CmsServer;
import stubs.server.StubServers;

/** The security menu entry opens the provider that the content's security_config names: Lookout or none. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void lookoutOffersItsDownload() throws Exception {
        StubServers.startAll();
        AppDriver app = open();

        assertEquals("[title] Security", app.screenTexts().get(0));
        app.tap("Download Lookout");
        Intent download = app.externalIntents().get(app.externalIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("ap.lookout.com", download.getData().getHost());
    }

    @Test
    public void noProviderSaysSo() throws Exception {
        JsonObject content = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(CmsServer.DEFAULT_CONTENT)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        content.getAsJsonObject("content").getAsJsonObject("security_config").addProperty("mobile_provider", "none");
        File file = folder.newFile("content.json");
        Files.write(file.toPath(), content.toString().getBytes(StandardCharsets.UTF_8));
        StubServers.startAll(CmsServer.DEFAULT_PORT, CachetServer.DEFAULT_PORT, AtmSearchServer.DEFAULT_PORT, file.getPath());
        AppDriver app = open();

        List<String> screen = app.screenTexts();
        assertTrue(screen.toString(), screen.contains("No security service is offered at this time."));
        assertFalse(screen.toString(), screen.contains("Download Lookout"));
    }

    private static AppDriver open() throws Exception {
        AppDriver app = new AppDriver(RuntimeEnvironment.getApplication());
        app.launch();
        app.tap("Skip");
        app.scrollTo("Security");
        app.tap("Security");
        return app;
    }
}
