// Stand-in for Fabric (io.fabric.sdk.android, the Crashlytics kit host; not served by any
// registry): started with no kits, so it only keeps the application context and logs once.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private static Context sContext;

    /**
     * Unlike Fabric's with(Context, Kit...), which returns the Fabric instance, this returns
     * nothing.
     */
    public static synchronized void with(Context context) {
        if (sContext == null) {
            sContext = context.getApplicationContext();
            Log.i("Fabric", "Initialized with no kits");
        }
    }
}
