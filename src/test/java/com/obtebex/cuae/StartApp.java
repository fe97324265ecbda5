package com.obtebex.cuae;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubs.server.AtmSearchServer;
import stubs.server.CachetServer;
import stubs.server.CmsServer;
import stubs.server.StubServers;

/**
 * The start command (see the README): boots the app from its manifest against the stand-in servers,
 * prints what the screen shows and saves it as target/screen-N.png, then taps each text of the
 * system property "taps" (separated by ';') in order, printing and saving the screen after each.
 * The system property "content" names another content file for the CMS stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void start() throws Exception {
        // The servers listen on their default ports; with no "content" property set, null is
        // passed.
        StubServers.startAll(CmsServer.DEFAULT_PORT, CachetServer.DEFAULT_PORT, AtmSearchServer.DEFAULT_PORT, System.getProperty("content"));
        AppDriver app = new AppDriver(RuntimeEnvironment.getApplication());
        app.launch();
        show(app, 0, "start");
        // With no "taps" set, the split gives one empty text, which the check below skips.
        String taps = System.getProperty("taps", "");
        int step = 1;
        for (String text : taps.split(";")) {
            // Empty texts are skipped without using up a step, so "Skip;;Settings" saves screen-1
            // and screen-2.
            if (!text.trim().isEmpty()) {
                app.tap(text);
                show(app, step++, "tap \"" + text.trim() + "\"");
            }
        }
    }

    private static void show(AppDriver app, int step, String what) throws Exception {
        // Each run writes over the files of the last one.
        File png = new File("target/screen-" + step + ".png");
        app.savePng(png);
        StringBuilder out = new StringBuilder("\n=== " + what + ": " + app.current().getClass().getSimpleName()
                + (app.dialog() != null ? " (dialog)" : "") + " -> " + png + "\n");
        for (String text : app.screenTexts()) {
            out.append("  ").append(text).append('\n');
        }
        System.out.println(out);
    }
}
