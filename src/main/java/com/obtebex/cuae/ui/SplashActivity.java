/*
 * Drives app startup: onCreate injects dependencies, reports a session, logs the launching intent,
 * shows a splash image sized for the device and runs a ManifestTask on a thread pool. When that
 * task finishes, handlePromptUserSetting applies the stored app settings and may ask for name and
 * email. goToLandingActivity then either starts LandingActivity, forwarding the extras, or shows
 * an error dialog that finishes the activity when no plugins are stored. Subclasses change this
 * flow through onManifestExecuted, shouldFetchImmediately and shouldHaltExecutionOnNoPluinData.
 */
package com.obtebex.cuae.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.analytics.Analytics;
import com.obtebex.cuae.analytics.DeviceInfo;
import com.obtebex.cuae.async.ManifestTask;
import com.obtebex.cuae.async.RegisterDeviceTask;
import com.obtebex.cuae.async.SubmitUserDataTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.config.MobileAppSettingsEntity;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.model.Manifest;
import com.obtebex.cuae.model.UserData;
import com.obtebex.cuae.model.UserDataPromptSetting;
import com.obtebex.cuae.processor.MobileAppSettingsProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.DeviceUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;
import com.squareup.picasso.Picasso;

import java.util.Set;

public class SplashActivity extends FragmentActivity {

	protected static final String TAG = "SplashActivity";

	/**
	 * Extra key checked in startLandingActivity; when it holds a String, LandingActivity is opened
	 * with a messages data URI.
	 */
	private static final String EXTRA_MESSAGE_ID = "google.message_id";

	/**
	 * Dependency fields are package-private and are read after the inject call at the top of
	 * onCreate; pluginsDao, languagesDao and prefs are also used directly, not only through
	 * getters.
	 */
	Analytics analytics;
	MobileAppSettingsProcessor mobileAppSettingsProcessor;
	SharedPreferencesUtil prefs;
	PluginWebService pluginService;
	CreditUnionDatabase creditUnionDatabase;
	PluginsDao pluginsDao;
	LanguagesDao languagesDao;

	/**
	 * Holds the running manifest fetch so onDestroy can cancel it; it stays null when startup was
	 * cancelled before the fetch began.
	 */
	private ManifestTask manifestTask;

	private boolean startupCancelled;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before getAnalytics below and every other use of the dependency fields, which
		// are unset until this call.
		ComponentHolder.getInstance().getApplicationComponent().inject(this);

		// Send session
		getAnalytics().reportSessions();

		Log.e(TAG,"SplashActivity -> onCreate -> intent params start ");
		Log.e(TAG,"SplashActivity -> onCreate -> intent = "+ savedInstanceState );
		if (savedInstanceState!=null && !savedInstanceState.isEmpty()) {
			Set<String> keys = savedInstanceState.keySet();
			if (keys!=null && !keys.isEmpty()) {
				for (String key : keys) {
					Log.e(TAG,"SplashActivity -> onCreate -> extra key = "+ key );
					Log.e(TAG,"SplashActivity -> onCreate -> extra value = "+ savedInstanceState.get(key) );
				}
			} else
				Log.e(TAG,"SplashActivity -> onCreate -> keys null or empty ");
		}else
			Log.e(TAG,"SplashActivity -> onCreate -> extras null or empty");


		Intent localIntent = getIntent();
		Bundle extrasLocal = getIntent().getExtras();

		Log.e(TAG,"SplashActivity -> onCreate -> localIntent = "+ localIntent);
		Log.e(TAG,"SplashActivity -> onCreate -> extrasLocal = "+ extrasLocal );

		if (extrasLocal!=null && !extrasLocal.isEmpty()) {
			Set<String> keysLocal = extrasLocal.keySet();
			if (keysLocal!=null && !keysLocal.isEmpty()) {
				for (String keyLocal : keysLocal) {
					Log.e(TAG,"SplashActivity -> onCreate -> extrasLocal key = "+ keyLocal );
					Log.e(TAG,"SplashActivity -> onCreate -> extrasLocal value = "+ extrasLocal.get(keyLocal) );
				}
			} else
				Log.e(TAG,"SplashActivity -> onCreate -> extrasLocal keys null or empty ");
		}else
			Log.e(TAG,"SplashActivity -> onCreate -> extrasLocal null or empty");


		Uri uri = getIntent().getData();
		Log.e(TAG,"SplashActivity -> onCreate -> data = "+ uri);
		if (uri != null)
			Log.e(TAG,"SplashActivity -> onCreate -> data toString = "+ getIntent().getData().toString());

		Log.e(TAG,"SplashActivity -> onCreate -> dataString = "+ getIntent().getDataString());


		Log.e(TAG,"SplashActivity -> onCreate -> intent params end ");


		// The layout must be set before loadSplashImage looks up splash_imageView.
		setContentView(R.layout.activity_splash);
		
		setStartupCancelled(false);

		loadSplashImage();

		// The base version always returns true; a subclass that returns false gets the splash
		// screen with no fetch and must call fetchManifest itself.
		if (shouldFetchImmediately()) {
			// fetch the initial data required for app boot-up
			fetchManifest();
		} else {
			Log.d(TAG, "No action to take");
		}
	}

	/**
	 * Chooses one of four drawables from two tests. A tablet whose requested orientation is
	 * exactly SCREEN_ORIENTATION_LANDSCAPE gets splash_xlarge_land, any other tablet gets
	 * splash_xlarge, a landscape phone gets splash_land, and any other phone gets splash. The test
	 * reads the requested orientation, not the current screen, so a sensor or unspecified request
	 * counts as portrait.
	 */
	private void loadSplashImage() {

		boolean isTablet = DeviceUtil.isTablet(getResources());
		boolean isLandscape = this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		int drawableId;
		if (isTablet) {
			drawableId = isLandscape ? R.drawable.splash_xlarge_land : R.drawable.splash_xlarge;
		} else {
			drawableId = isLandscape ? R.drawable.splash_land : R.drawable.splash;
		}

		ImageView imageView = findViewById(R.id.splash_imageView);

		getResources().getDisplayMetrics();

		Picasso.get()
				.load(drawableId)
				.fit()
				.into(imageView);
	}

	/**
	 * Runs only for configuration changes the activity is declared to handle, and it reloads the
	 * image so the drawable matches the new state.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		loadSplashImage();
	}

	@Override
	protected void onDestroy() {
		// Passes true so the task's thread may be interrupted; the null check covers the case
		// where no fetch was ever started.
		if (getManifestTask() != null) {
			getManifestTask().cancel(true);
		}
		
		super.onDestroy();
	}

	/**
	 * Hook called when the manifest task finishes. The base always returns true, so startup
	 * continues even when the result reports a failure; a subclass that returns false stops the
	 * flow with no further screen.
	 */
	protected boolean onManifestExecuted(RestMethodResult<Manifest> result) {
		return true;
	}

	/**
	 * Marks startup as cancelled and shows a dialog that can only be closed with OK, which
	 * finishes the activity.
	 */
	private void cancelStartupAndNotify(String reason) {
		Log.d(TAG, "Cancelling startup - " + reason);

		setStartupCancelled(true);
		new AlertDialog.Builder(this).setTitle(R.string.startup_error).setMessage(R.string.startup_error_message).setCancelable(false).setPositiveButton(R.string.ok, (dialog, which) -> finish()).show();
	}

	private void promptForUserData() {
		// The prompt only appears when no user data is stored; otherwise the landing check runs at
		// once.
		if (getPrefs().getUserData() == null) {
			// Prompt for name and email address
			View container = LayoutInflater.from(this).inflate(R.layout.user_data, null, false);
			new AlertDialog.Builder(this).setView(container).setTitle(R.string.about_yourself).setCancelable(false).setNegativeButton(R.string.skip, (dialog, which) -> {
				// Recording the skip makes handlePromptUserSetting go straight to landing on later
				// launches.
				getPrefs().setUserDataSkipped(true);
				goToLandingActivity();
			}).setPositiveButton(R.string.submit, (dialog, which) -> {
				String firstName = ((EditText)container.findViewById(R.id.userData_firstName)).getText().toString();
				String lastName = ((EditText)container.findViewById(R.id.userData_lastName)).getText().toString();
				String emailAddress = ((EditText)container.findViewById(R.id.userData_emailAddress)).getText().toString();

				// Nothing is submitted if any field is blank
				if (!Strings.isNullOrWhiteSpace(firstName) && !Strings.isNullOrWhiteSpace(lastName) && !Strings.isNullOrWhiteSpace(emailAddress)) {
					Log.d(TAG, "Submitting info: " + firstName + " " + lastName + ", " + emailAddress);

					UserData userData = new UserData(firstName, lastName, emailAddress);

					// The submit task runs in the background and is not awaited;
					// goToLandingActivity is called right after, whether or not anything was
					// submitted.
					new SubmitUserDataTask(this, getPluginService(), getPrefs()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userData);
				}

				goToLandingActivity();
			}).show();
		} else {
			goToLandingActivity();
		}
	}

	/**
	 * Copies the show-menu flag when settings exist, then picks the next step. For example, with
	 * no earlier skip, settings present and a prompt setting of OPTIONAL, it calls
	 * promptForUserData. Any other prompt value, null settings, a null prompt setting or an
	 * earlier skip leads straight to goToLandingActivity.
	 */
	protected void handlePromptUserSetting() {
		boolean alreadyDismissed = getPrefs().getUserDataSkipped();
		MobileAppSettingsEntity mobileAppSettingsDatabaseVersion = getMobileAppSettingsProcessor().getMobileAppSettings();

		// To control menu availability on startup
		if (mobileAppSettingsDatabaseVersion != null) {
			getPrefs().setShowMenuOnStartup(mobileAppSettingsDatabaseVersion.isShowMenuOnStartUp());
		}

		if (!alreadyDismissed && mobileAppSettingsDatabaseVersion != null && mobileAppSettingsDatabaseVersion.getUserDataPromptSetting() != null) {
			if (mobileAppSettingsDatabaseVersion.getUserDataPromptSetting() == UserDataPromptSetting.OPTIONAL) {
				promptForUserData();
			} else {
				goToLandingActivity();
			}
		} else {
			goToLandingActivity();
		}
	}

	protected boolean shouldFetchImmediately() {
		return true;
	}

	protected boolean shouldHaltExecutionOnNoPluinData() {
		return true;
	}

	private void goToLandingActivity() {
		// Go to the landing page
		if (!shouldHaltExecutionOnNoPluinData() || pluginsDao.getPluginsCount() > 0) {
			startLandingActivity();
		} else {
			cancelStartupAndNotify("No plugins in db");
		}
	}

	protected void fetchManifest() {
		// The selected language id is read when the task is built, not when it runs; onPostExecute
		// calls back into this activity to continue startup.
		ManifestTask task = new ManifestTask(this, getPrefs(), getPluginService(), languagesDao, prefs.getSelectedLanguageId()) {
			@Override
			protected void onPostExecute(RestMethodResult<Manifest> result) {
				if (onManifestExecuted(result)) {
					handlePromptUserSetting();
				} else {
					Log.d(TAG, "Not continuing");
				}
			}
		};

		// Do not proceed if startup was cancelled during initial work
		if (!isStartupCancelled()) {
			setManifestTask(task);
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	private void startLandingActivity() {

		Log.e(TAG,"startLandingActivity -> init (send the params here ");
		Intent splashIntent = new Intent(SplashActivity.this, LandingActivity.class);

		Log.e(TAG,"startLandingActivity -> getIntent().getExtras() "+ getIntent().getExtras());
		if (getIntent().getExtras()!=null) {
			Log.e(TAG,"startLandingActivity -> getIntent().getExtras() != null");
			splashIntent.putExtras(getIntent().getExtras());
			Log.e(TAG,"startLandingActivity -> splashIntent.getExtras().keySet() "+ splashIntent.getExtras().keySet());

			// getStringExtra returns null both when the key is absent and when its value is not a
			// String, so only a String message id sets the fixed messages data URI.
			if (splashIntent.getStringExtra(EXTRA_MESSAGE_ID) != null) {
				Log.e(TAG,"startLandingActivity -> getIntent().getExtras() google.message_id String");


				splashIntent.setData(Uri.parse("cuae://messages"));

			}
		}
		startActivity(splashIntent);
		// Finishing removes the splash screen from the back stack, so pressing Back in
		// LandingActivity does not return here.
		finish();
	}

	/**
	 * Fetches the Firebase instance ID asynchronously and passes its token to registerToken from
	 * the completion listener. On failure it only logs a warning and does not retry. Nothing in
	 * this class calls this method, so subclasses decide when registration happens.
	 */
	protected void registerAPIDWithCMS() {

		Log.e(TAG,"registerAPIDWithCMS -> init = ");

		Log.d(TAG, "Always getting FCM Token");

		FirebaseInstanceId.getInstance().getInstanceId()
				.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
					@Override
					public void onComplete(Task<InstanceIdResult> task) {
						if (!task.isSuccessful()) {
							Log.w(TAG, "getInstanceId failed", task.getException());
							return;
						}

						// Get new Instance ID token
						String token = task.getResult().getToken();

						Log.e(TAG,"GCMRegistrationTask -> doInBackground -> getInstanceId token" + token);

						registerToken(token);
					}
				});
	}

	private void registerToken(String token) {
		Log.e(TAG,String.format("Registering APID %s", token));
		// The token is saved to preferences before the device info is built, so it is stored even
		// when no registration task starts.
		getPrefs().storeGcmNotificationsToken(token);

		DeviceInfo deviceInfo = getAnalytics().populateDeviceInfo();
		// The device info comes from Analytics and gets the token as its APID; the registration
		// task only runs when that value is non-null.
		deviceInfo.setApid(token);

		Log.e(TAG,String.format("Registering APID %s", deviceInfo));
		if (deviceInfo.getApid() != null) {
			Log.e(TAG,String.format("Registering APID != null"));
			new RegisterDeviceTask(getApplicationContext(), null, getPrefs()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, deviceInfo);
		}
	}

	protected void setUsername(String username) {
		getPrefs().setUsername(username);
	}

	private PluginWebService getPluginService() {
		return pluginService;
	}

	protected SharedPreferencesUtil getPrefs() {
		return prefs;
	}

	protected CreditUnionDatabase getDatabase() {
		return creditUnionDatabase;
	}

	private ManifestTask getManifestTask() {
		return manifestTask;
	}

	private void setManifestTask(ManifestTask manifestTask) {
		this.manifestTask = manifestTask;
	}

	private boolean isStartupCancelled() {
		return startupCancelled;
	}

	private void setStartupCancelled(boolean startupCancelled) {
		this.startupCancelled = startupCancelled;
	}

	protected Analytics getAnalytics() {
		return analytics;
	}

	public MobileAppSettingsProcessor getMobileAppSettingsProcessor() {
		return mobileAppSettingsProcessor;
	}
}
