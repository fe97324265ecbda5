/*
 * Stores and reads this app's settings and saved state through one SharedPreferences instance
 * supplied by the caller. The state covers deposit consents, device registration, user data,
 * tokens, timers, last pages, language, location filters, favorites and fingerprint toggles. Each
 * value has a getter that supplies a fixed default when nothing is stored, and a setter or clear
 * method that edits one key. Some setters use apply(), which writes to disk in the background,
 * while others use commit(), which writes before returning. All keys share the single underlying
 * file, so clearPreferences wipes every one of them at once.
 */
package com.obtebex.cuae.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.obtebex.cuae.model.UserData;
import com.obtebex.cuae.model.UserDataPromptSetting;
import com.obtebex.cuae.model.cachet.UserCredentials;

import java.util.Date;

public class SharedPreferencesUtil {

	private static final String TAG = SharedPreferencesUtil.class.getSimpleName();

	/**
	 * The preferences file every method reads and writes; it is fixed at construction and shared
	 * by all callers of this instance.
	 */
	private final SharedPreferences sharedPreferences;

	/**
	 * Only some keys below are built on this prefix, while the others are bare names; both kinds
	 * live in the same file, so any new key must differ from every existing key either way.
	 */
	private static final String PREFERENCE_PREFIX = "com.obtebex.cuae.";
	private static final String RDC_DEPOSIT_EULA_ACCEPTED             = PREFERENCE_PREFIX + "rdc_deposit_eula_accepted";
	private static final String RDC_DEPOSIT_SURCHARGE_ACCEPTED        = PREFERENCE_PREFIX + "rdc_deposit_surcharge_accepted";
	private static final String DEVICE_REGISTERED                      = PREFERENCE_PREFIX + "device_registered";
	private static final String MANIFEST_VERSION                       = PREFERENCE_PREFIX + "current_manifest_version";
	private static final String USERNAME                               = PREFERENCE_PREFIX + "username";
	/**
	 * Joins the three user-data fields into one stored string; a field that itself holds a comma
	 * breaks the later split in getUserData.
	 */
	private static final String USER_DATA_DELIMITER                    = ",";
	private static final String USER_DATA                              = PREFERENCE_PREFIX + "user_data";
	private static final String USER_DATA_SKIPPED                      = PREFERENCE_PREFIX + "user_data_skipped";
	private static final String USER_DATA_PROMPT                       = PREFERENCE_PREFIX + "prompt_for_user_data";
	private static final String DONT_SHOW_LEAVING_APP_MESSAGE          = PREFERENCE_PREFIX + "dont_show_leaving_app_message";
	private static final String MOBILE_BANKING_LOGOUT_TIMER            = PREFERENCE_PREFIX + "mobile_banking_logout_timer";
	private static String DIALOG_TIMER_KEY                             = PREFERENCE_PREFIX + "dialog_timer";
	private static final String USER_CREDENTIALS                       = "user_credentials";
	private static final String RDC_TIMEOUT                            = "rdc_timeout";
	private static final String RDC_LAST_PAGE                          = "rdc_last_page";
	private static final String MOBILE_BANKING_LAST_PAGE               = "mobile_banking_last_page";
	private static final String SELECTED_LANGUAGE_ID                   = "selected_language_id";
	private static final String CHANGING_LANGUAGE                      = "is_changing_language";
	private static final String SHOW_MENU_ON_STARTUP                   = "show_menu_on_startup";
	private static final String NUMBER_OF_BACKSTACK                    = "number_of_backstack";
	private static final String FAVORITE_IDENTIFIER                    = PREFERENCE_PREFIX + "favorite_location";
	private static final String RADIUS_FILTER                          = "radius_filter";
	private static final String FAVORITE_FILTER                        = "favorite_filter";
	private static final String SURCHARGE_FREE_ONLY_FILTER             = "surcharge_free_filter";
	private static final String CHARTER_NUMBER_IDENTIFIER              = PREFERENCE_PREFIX + "charter_num";
	private static final String CREDIT_UNION_NAME_IDENTIFIER           = PREFERENCE_PREFIX + "cu_name";
	private static final String RDC_NOTIFICATIONS_TOKEN                = null;
	private static final String GCM_NOTIFICATIONS_TOKEN                = "push_token";
	private static final String THUMBPRINT_ACCOUNT                     = "thumbprint_account";
	private static final String THUMBPRINT_ACCOUNT_TOGGLE              = "thumbprint_account_toggle";
	private static final String THUMBPRINT_DEPOSIT                     = "thumbprint_deposit";
	private static final String THUMBPRINT_DEPOSIT_TOGGLE              = "thumbprint_deposit_toggle";

	/**
	 * Nothing is read here; each accessor goes to the supplied preferences on every call, so
	 * values written elsewhere to the same file are seen at once.
	 */
	public SharedPreferencesUtil(final SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}

	/**
	 * Clears all preferences from the file
	 */
	public void clearPreferences() {
		// Removes every key in the file, including credentials, favorites and filters, so
		// afterwards every getter returns its default.
		this.getSharedPreferences()
			.edit()
			.clear()
			.apply();
	}

	/**
	 * Removes a preference from the file by key
	 */
	public void removePreference(final String key) {
		// Removing a key that is not present leaves the file unchanged.
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		editor.remove(key);
		editor.apply();
	}

	public boolean getDepositEulaAccepted() {
		return this.getSharedPreferences().getBoolean(
				RDC_DEPOSIT_EULA_ACCEPTED,
			false
		);
	}

	public void setDepositEulaAccepted(final boolean accepted) {
		Log.d(TAG, "Setting deposit eula status to " + (accepted ? "" : "not ") + "accepted.");
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		editor.putBoolean(RDC_DEPOSIT_EULA_ACCEPTED, accepted);
		editor.apply();
	}

	public boolean getDepositSurchargeAccepted() {
		return this.getSharedPreferences().getBoolean(
			RDC_DEPOSIT_SURCHARGE_ACCEPTED,
			false
		);
	}

	public void setDepositSurchargeAccepted(final boolean accepted) {
		Log.d(TAG, "Setting deposit surcharge status to " + (accepted ? "" : "not ") + "accepted.");

		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		editor.putBoolean(RDC_DEPOSIT_SURCHARGE_ACCEPTED, accepted);
		editor.apply();
	}

	public boolean isDeviceRegistered() {
		return this.getSharedPreferences().getBoolean(
			DEVICE_REGISTERED,
			false
		);
	}

	public void setDeviceRegistered(final boolean registered) {
		Log.d(TAG, "Setting device registered to " + (registered ? "" : "not ") + "registered.");
		
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		editor.putBoolean(DEVICE_REGISTERED, registered);
		// commit() writes synchronously, so the registered flag is on disk before this method
		// returns.
		editor.commit();
	}

	public Integer getCurrentManifestVersion() {
		// Returns -1 when no version was ever stored, so any real version is taken as different
		// from this one.
		return this.getSharedPreferences().getInt(
			MANIFEST_VERSION,
			-1
		);
	}

	public void setCurrentManifestVersion(final Integer version) {
		Log.d(TAG, "Setting current manifest version to " + version);
		// The Integer is unboxed for putInt, so passing null throws a NullPointerException.
		getSharedPreferences().edit().putInt(MANIFEST_VERSION, version).apply();
	}

	public String getUsername() {
		// Returns null, not an empty string, when no username has been saved.
		return this.getSharedPreferences().getString(
				USERNAME,
			null
		);
	}

	public void setUsername(final String username) {
		Log.d(TAG, "Setting username to " + username);
		
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		
		editor.putString(USERNAME, username);
		editor.commit();
	}

	public UserDataPromptSetting getUserDataPromptSetting() {
		// When the key is unset, fromString receives null.
		final String setting = this.getSharedPreferences().getString(USER_DATA_PROMPT, null);

		return UserDataPromptSetting.fromString(setting);
	}

	public void setUserDataPromptSetting(final UserDataPromptSetting setting) {
		Log.d(TAG, "Setting promptForUserData to: " + setting.toString());

		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		// Stored as the setting's toString() text, so getUserDataPromptSetting can restore it only
		// if fromString accepts that same text.
		editor.putString(USER_DATA_PROMPT, setting.toString());
		editor.commit();
	}

	public UserData getUserData() {
		final SharedPreferences sharedPreferences = this.getSharedPreferences();
		String rawUserData = sharedPreferences.getString(USER_DATA, null);
		UserData result = null;

		if (rawUserData != null) {
			String[] attributes = rawUserData.split(USER_DATA_DELIMITER);

			// Any other count gives null. "A,B,C,D" has four parts because a field held a comma,
			// and "Ann,Lee," has two because String.split drops trailing empty strings.
			if (attributes.length == 3) {
				result = new UserData(
					attributes[0],
					attributes[1],
					attributes[2]
				);
				
			} else {
				Log.d(TAG, "Not enough data contained in: \"" + rawUserData + "\"");
			}

		} else {
			Log.d(TAG, "No saved user data to retrieve");
		}

		return result;
	}
	
	/**
	 * Writes the first name, last name and email in that order, joined by the delimiter;
	 * getUserData relies on the same order when reading them back.
	 */
	public void setUserData(UserData userData) {
		if (userData != null) {
			final SharedPreferences.Editor editor = this.getSharedPreferences().edit();

			final String userDataValue = new StringBuilder()
					.append(userData.getFirstName())
					.append(USER_DATA_DELIMITER)
					.append(userData.getLastName())
					.append(USER_DATA_DELIMITER)
					.append(userData.getEmailAddress())
					.toString();

			editor.putString(USER_DATA, userDataValue);
			editor.commit();
		} else {
			// A null argument throws here instead of clearing the stored user data.
			throw new IllegalStateException("UserData is null");
		}
	}
	
	public boolean getUserDataSkipped() {
		return this.getSharedPreferences().getBoolean(
			USER_DATA_SKIPPED, 
			false
		);
	}
	
	public void setUserDataSkipped(final boolean skipped) {
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		
		editor.putBoolean(USER_DATA_SKIPPED, skipped);
		editor.commit();
	}

	public boolean getShowLeavingAppDialog() {
		// Returns whatever boolean is stored under this key, or true when nothing has been stored;
		// no negation happens in the getter or in the setter.
		return this.getSharedPreferences().getBoolean(
			DONT_SHOW_LEAVING_APP_MESSAGE,
			true
		);
	}

	public void setShowLeavingAppDialog(final boolean dontShowLeavingAppDialog) {
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		// The argument is stored unchanged, so the value that getShowLeavingAppDialog later
		// returns is exactly this one.
		editor.putBoolean(DONT_SHOW_LEAVING_APP_MESSAGE, dontShowLeavingAppDialog);
		editor.commit();
	}
	
	private SharedPreferences getSharedPreferences() {
		return sharedPreferences;
	}

	public void storeNotificationsToken(String token) {
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		editor.putString(RDC_NOTIFICATIONS_TOKEN, token);
		editor.commit();
	}

	public String getNotificationsToken() {
		return this.getSharedPreferences().getString(RDC_NOTIFICATIONS_TOKEN, null);
	}

	public String getGcmNotificationsToken() {
		return this.getSharedPreferences().getString(GCM_NOTIFICATIONS_TOKEN, null);
	}

	public void storeGcmNotificationsToken(String token) {
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		editor.putString(GCM_NOTIFICATIONS_TOKEN, token);
		editor.commit();
		Log.e(TAG, "storeGcmNotificationsToken after comit token");
	}

	public Long readMobileBankingTimer() {
		// Returns 0 when the timer was never started or was cleared through
		// clearMobileBankingTimer.
		return this.getSharedPreferences().getLong(
			MOBILE_BANKING_LOGOUT_TIMER,
			0L
		);
	}

	public void startMobileBankingTimer(final long seconds) {
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		// The long is stored as passed; no conversion or clock reading happens here.
		editor.putLong(MOBILE_BANKING_LOGOUT_TIMER, seconds);
		editor.commit();
	}

	public void clearMobileBankingTimer() {
		// After removal, readMobileBankingTimer falls back to 0.
		this.removePreference(MOBILE_BANKING_LOGOUT_TIMER);
	}

	public void setStartDialogTime(final long startTime) {
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		// Only the given start value is saved; no current time is taken here.
		editor.putLong(DIALOG_TIMER_KEY, startTime);
		editor.commit();
	}

	public long getTimeSinceLastDialog() {
		// Returns the raw value saved by setStartDialogTime, or 0 if none was saved; no
		// elapsed-time subtraction happens here despite the method name.
		return this.getSharedPreferences().getLong(
				DIALOG_TIMER_KEY,
				0L
		);
	}

	public void clearUserCredentials() {
		this.removePreference(USER_CREDENTIALS);
	}

	public void setUserCredentials(final UserCredentials userCredentials) {
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		// The credentials are saved as the text produced by toGson(), and getUserCredentials reads
		// them back through fromGson.
		editor.putString(USER_CREDENTIALS, userCredentials.toGson());
		editor.commit();
	}

	public UserCredentials getUserCredentials() {
		String userCredentialsJson = this.getSharedPreferences().getString(USER_CREDENTIALS, null);

		// An absent key returns null without calling fromGson.
		if (userCredentialsJson == null) {
			return null;
		}

		return UserCredentials.fromGson(userCredentialsJson);
	}

	public void clearRDCTimeout() {
		this.removePreference(RDC_TIMEOUT);
	}

	public void setRDCTimeout(final Date date) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		// Saved as epoch milliseconds, so the Date can be rebuilt exactly in getRDCTimeout.
		editor.putLong(RDC_TIMEOUT, date.getTime());
		editor.commit();
	}

	public Date getRDCTimeout() {
		final long date = this.getSharedPreferences().getLong(
			RDC_TIMEOUT,
			System.currentTimeMillis()
		);

		return new Date(date);
	}

	public void clearRDCLastPage() {
		this.removePreference(RDC_LAST_PAGE);
	}

	public void setRDCLastPage(final String page) {
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		editor.putString(RDC_LAST_PAGE, page);
		editor.commit();
	}

	public String getRDCLastPage() {
		// Returns null when no page is saved or after clearRDCLastPage.
		return this.getSharedPreferences().getString(RDC_LAST_PAGE, null);
	}

	public void clearMobileBankingLastPage() {
		this.removePreference(MOBILE_BANKING_LAST_PAGE);
	}

	public void setMobileBankingLastPage(final String page) {
		SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		editor.putString(MOBILE_BANKING_LAST_PAGE, page);
		editor.commit();
	}

	public String getMobileBankingLastPage() {
		// Returns null when no page is saved or after clearMobileBankingLastPage.
		return this.getSharedPreferences().getString(MOBILE_BANKING_LAST_PAGE, null);
	}

	public void setSelectedLanguageId(final int languageId) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		editor.putInt(SELECTED_LANGUAGE_ID, languageId);
		editor.apply();
	}

	public int getSelectedLanguageId() {
		// Returns -1 when no language has been chosen.
		return this.getSharedPreferences().getInt(
			SELECTED_LANGUAGE_ID,
			-1
		);
	}

	public boolean isChangingLanguage() {
		return this.getSharedPreferences().getBoolean(
			CHANGING_LANGUAGE,
			false
		);
	}

	public void setChangingLanguage(final boolean changingLanguage) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		editor.putBoolean(CHANGING_LANGUAGE, changingLanguage);
		editor.apply();
	}

	public void setShowMenuOnStartup(final boolean showMenuOnStartup) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		
		editor.putBoolean(SHOW_MENU_ON_STARTUP, showMenuOnStartup);
		editor.apply();
	}
	
	public boolean shouldShowMenuInBackground() {
		// Reads the same key that setShowMenuOnStartup writes, and returns false when that key is
		// unset.
		return this.getSharedPreferences().getBoolean(
			SHOW_MENU_ON_STARTUP,
			false
		);
	}

	/**
	 * Saves the last known back stack count.
	 */
	public void setLastKnownBackStackCount(final int backstackCount) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		editor.putInt(NUMBER_OF_BACKSTACK, backstackCount);
		editor.apply();
	}

	/**
	 * Returns the last saved back stack count, or 0 if none was saved.
	 */
	public int getLastKnownBackStackCount() {
		return this.getSharedPreferences().getInt(
			NUMBER_OF_BACKSTACK,
			0
		);
	}

	/**
	 * @param identifier identifier of the location to mark as favorite
	 */
	public void setFavoriteLocation(final String identifier) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		// Each favorite gets its own key made of the prefix followed by the identifier; for
		// identifier "42" the key is "com.obtebex.cuae.favorite_location42". Marking the same
		// identifier twice just writes the same key again.
		editor.putBoolean(FAVORITE_IDENTIFIER + identifier, true);

		editor.apply();
	}

	/**
	 * @param identifier identifier of the location to remove from favorites
	 */
	public void setUnfavoriteLocation(final String identifier) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		// Removing the key is what un-favorites a location, because isFavorite only checks whether
		// the key is present.
		editor.remove(FAVORITE_IDENTIFIER + identifier);

		editor.apply();
	}

	/**
	 * @param identifier identifier of the location to check
	 */
	public boolean isFavorite(final String identifier) {
		// Only the presence of the key is tested, never the stored boolean.
		return this.getSharedPreferences().contains(FAVORITE_IDENTIFIER + identifier);
	}

	public int getRadius() {
		// The radius defaults to 10 until setRadius stores a value.
		return this.getSharedPreferences().getInt(
			RADIUS_FILTER,
			10
		);
	}

	public void setRadius(final int radius) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		editor.putInt(RADIUS_FILTER, radius);
		editor.apply();
	}

	public boolean getFavorites() {
		// This filter is off by default and is separate from the per-location favorite keys.
		return this.getSharedPreferences().getBoolean(
			FAVORITE_FILTER,
			false
		);
	}

	public void setFavorites(final boolean favorites) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		editor.putBoolean(FAVORITE_FILTER, favorites);
		editor.apply();
	}

	public boolean getSurchargeFreeOnly() {
		// Defaults to true, so with nothing stored the filter starts out on.
		return this.getSharedPreferences().getBoolean(SURCHARGE_FREE_ONLY_FILTER, true);
	}

	public void setSurchargeFreeOnly(final boolean surchargeFreeOnly) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		editor.putBoolean(SURCHARGE_FREE_ONLY_FILTER, surchargeFreeOnly);
		editor.apply();
	}

	public String getCharterNumber() {
		// Falls back to an empty string instead of null when unset.
		return this.getSharedPreferences().getString(CHARTER_NUMBER_IDENTIFIER, "");
	}

	public void setCharterNumber(final String charterNumber) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();

		editor.putString(CHARTER_NUMBER_IDENTIFIER, charterNumber);
		editor.apply();
	}

	public String getCreditUnionName() {
		return this.getSharedPreferences().getString(CREDIT_UNION_NAME_IDENTIFIER, "");
	}

	public void setCreditUnionName(final String name) {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		editor.putString(CREDIT_UNION_NAME_IDENTIFIER, name);
		editor.apply();
	}

	public void clearCreditUnion() {
		final SharedPreferences.Editor editor = this.getSharedPreferences().edit();
		// Both credit-union keys are removed in one edit, so a single apply() drops them together.
		editor.remove(CREDIT_UNION_NAME_IDENTIFIER);
		editor.remove(CHARTER_NUMBER_IDENTIFIER);
		editor.apply();
	}

	public void setThumbprintIDAccountEnabled(boolean enabled) {
		getSharedPreferences().edit().putBoolean(THUMBPRINT_ACCOUNT, enabled).apply();
	}

	public boolean getThumbprintIDAccountEnabled() {
		// The four fingerprint getters below all default to true, so each feature and each toggle
		// counts as enabled until it is explicitly set to false.
		return getSharedPreferences().getBoolean(THUMBPRINT_ACCOUNT, true);
	}

	public void setThumbprintIDAccountToggleEnabled(boolean enabled) {
		getSharedPreferences().edit().putBoolean(THUMBPRINT_ACCOUNT_TOGGLE, enabled).apply();
	}

	public boolean shouldEnableThumbprintIDAccountToggle() {
		return getSharedPreferences().getBoolean(THUMBPRINT_ACCOUNT_TOGGLE, true);
	}

	public void setThumbprintIDDepositEnabled(boolean enabled) {
		getSharedPreferences().edit().putBoolean(THUMBPRINT_DEPOSIT, enabled).apply();
	}

	public boolean getThumbprintIDDepositEnabled() {
		return getSharedPreferences().getBoolean(THUMBPRINT_DEPOSIT, true);
	}

	public void setThumbprintIDDepositToggleEnabled(boolean enabled) {
		getSharedPreferences().edit().putBoolean(THUMBPRINT_DEPOSIT_TOGGLE, enabled).apply();
	}

	public boolean shouldEnableThumbprintIDDepositToggle() {
		return getSharedPreferences().getBoolean(THUMBPRINT_DEPOSIT_TOGGLE, true);
	}
}
