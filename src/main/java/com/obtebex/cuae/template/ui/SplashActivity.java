/*
 * Extends the shared splash screen. After the base startup runs, it starts Fabric and New Relic,
 * logs the launching intent's extras, the saved instance state and the data URI, and then requests
 * push registration through registerAPIDWithCMS. The base onCreate never calls
 * registerAPIDWithCMS, so device registration begins in this subclass.
 */
package com.obtebex.cuae.template.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.newrelic.agent.android.NewRelic;

import io.fabric.sdk.android.Fabric;

import java.util.Set;

public class SplashActivity extends com.obtebex.cuae.ui.SplashActivity {

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

			// The base onCreate injects dependencies and shows the splash image, and it may
			// already have started the manifest fetch before the agents below are set up.
			super.onCreate(savedInstanceState);  // Always call the superclass method first

			Fabric.with(this);

			// NR_PROD_KEY is an instance field initialized at construction, so it is already set
			// when onCreate reads it here.
			NewRelic.withApplicationToken(NR_PROD_KEY).start(this.getApplication());

		Log.e(TAG,"SplashActivity Template -> onCreate -> intent params start ");
		Intent localIntent = getIntent();
		Bundle extrasLocal = getIntent().getExtras();

		Log.e(TAG,"SplashActivity Template -> onCreate -> localIntent = "+ localIntent);
		Log.e(TAG,"SplashActivity Template -> onCreate -> extrasLocal = "+ extrasLocal );
		// Each Bundle is checked for null before keySet is read; an activity launched without
		// extras or without saved state reaches the else branches instead.
		if (extrasLocal!=null)
			Log.e(TAG,"SplashActivity Template -> onCreate -> extrasLocal.keySet() = "+ extrasLocal.keySet() );

		if (extrasLocal!=null && !extrasLocal.isEmpty()) {
			Set<String> keysLocal = extrasLocal.keySet();
			if (keysLocal!=null && !keysLocal.isEmpty()) {
				for (String keyLocal : keysLocal) {
					Log.e(TAG,"SplashActivity Template -> onCreate -> extrasLocal key = "+ keyLocal );
					Log.e(TAG,"SplashActivity Template -> onCreate -> extrasLocal value = "+ extrasLocal.get(keyLocal) );
				}
			} else
				Log.e(TAG,"SplashActivity Template -> onCreate -> extrasLocal keys null or empty ");
		}else
			Log.e(TAG,"SplashActivity Template -> onCreate -> extrasLocal null or empty");


		Log.e(TAG,"SplashActivity Template -> onCreate -> icicle = "+ savedInstanceState );
		if (savedInstanceState!=null)
			Log.e(TAG,"SplashActivity Template -> onCreate -> icicle.keySet() = "+ savedInstanceState.keySet() );

		if (savedInstanceState!=null && !savedInstanceState.isEmpty()) {
			Set<String> keysIcicle = savedInstanceState.keySet();
			if (keysIcicle!=null && !keysIcicle.isEmpty()) {
				for (String keyIcicle : keysIcicle) {
					Log.e(TAG,"SplashActivity Template -> onCreate -> icicle key = "+ keyIcicle );
					Log.e(TAG,"SplashActivity Template -> onCreate -> icicle value = "+ savedInstanceState.get(keyIcicle) );
				}
			} else
				Log.e(TAG,"SplashActivity Template -> onCreate -> icicle keys null or empty ");
		}else
			Log.e(TAG,"SplashActivity Template -> onCreate -> icicle null or empty");


		// getData is null for a plain launcher start, so toString is only called after that check.
		Uri uri = getIntent().getData();
		Log.e(TAG,"SplashActivity Template -> onCreate -> data = "+ uri);
		if (uri != null)
			Log.e(TAG,"SplashActivity Template -> onCreate -> data toString = "+ getIntent().getData().toString());

		Log.e(TAG,"SplashActivity Template -> onCreate -> dataString = "+ getIntent().getDataString());

		Log.e(TAG,"LandingActivity Template -> onCreate -> intent params end ");

			Log.e(TAG, "LandingActivity Template -> onCreate -> before registerAPIDWithCMS ");

			// Registration finishes asynchronously in the Firebase completion listener, so the log
			// after this call does not mean a token was stored.
			registerAPIDWithCMS();

			Log.e(TAG, "LandingActivity Template -> onCreate -> after registerAPIDWithCMS ");

	}

	String NR_PROD_KEY = "YOUR_NEW_RELIC_APP_TOKEN";

}
