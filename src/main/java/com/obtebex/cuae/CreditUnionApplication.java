/*
 * Sets up leak detection, the app-wide dependency component and a memory callback listener when
 * the process starts. In LeakCanary's analyzer process it returns before any of that runs.
 */
package com.obtebex.cuae;

import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.obtebex.cuae.dagger.ApplicationModule;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.dagger.DaggerApplicationComponent;
import com.obtebex.cuae.util.MemoryBoss;
import com.squareup.leakcanary.LeakCanary;

public class CreditUnionApplication extends MultiDexApplication {

    public static final String TAG = "CreditUnionApplication";
    private MemoryBoss mMemoryBoss;

    @Override
    public void onCreate() {
        super.onCreate();

        // The LeakCanary analyzer process must not initialize the app
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);

        // Stores the built component in the ComponentHolder singleton, so it is set before any
        // activity of the app is created.
        buildAppComponent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mMemoryBoss = new MemoryBoss();
            // Registered only on API 14 and later, where registerComponentCallbacks is available.
            registerComponentCallbacks(mMemoryBoss);
        }
    }

    private void buildAppComponent() {
        ComponentHolder.getInstance().setApplicationComponent(DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build());
    }

}
