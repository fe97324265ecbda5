package com.obtebex.cuae;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run the framework's own code (tab indicator views in the TabWidget, tab
 * switching) instead of Robolectric's stand-in ShadowTabHost, whose getTabWidget() only looks the widget up
 * in the activity (null while a fragment builds its layout) and whose addTab() adds no indicator to tap.
 * Registered for every test in robolectric.properties.
 */
public final class FrameworkTabHost {

    /**
     * Only a holder of the shadow classes; never instantiated.
     */
    private FrameworkTabHost() {
    }

    @Implements(TabHost.class)
    public static class TabHostShadow extends ShadowViewGroup {
    }

    /**
     * Also empty, so TabSpec creates its indicator views itself.
     */
    @Implements(TabHost.TabSpec.class)
    public static class TabSpecShadow {
    }
}
