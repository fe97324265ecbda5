/*
 * Settings screen with two switches that turn thumbprint sign-in on or off for the account and
 * deposit credentials. onStart reads the touch ID config, the sensor check and the stored
 * preferences to set each switch's visibility, enabled state and checked state, and then attaches
 * the listeners. onStop detaches them. Turning a switch off saves the preference and clears the
 * credentials stored under that switch's key.
 */
package com.obtebex.cuae.ui.plugin.thumbprint;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.TouchIDEntity;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.SecureCredentialsStorage;
import com.obtebex.cuae.util.SecureCredentialsStore;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.TitleUtil;

import javax.inject.Inject;

public class ThumbprintIDSettingsFragment extends BaseFragment {

    public static final String TAG = ThumbprintIDSettingsFragment.class.getSimpleName();
    /**
     * Used only as the analytics title; the toolbar title comes from a string resource instead.
     */
    private static final String FRAGMENT_TITLE = "Thumbprint ID Settings";

    /**
     * This and the other injected fields are filled when onCreate calls inject(this), so none of
     * them can be used before onCreate.
     */
    @Inject
    SecureCredentialsStore store;

    @Inject
    FingerprintUtil fingerprintUtil;

    @Inject
    SharedPreferencesUtil prefs;

    @Inject
    ConfigDao configDao;

    @Inject
    PluginUtil pluginUtil;

    private SwitchCompat accountSwitch;
    private SwitchCompat depositSwitch;
    private TextView instructionsTextView;

    public static ThumbprintIDSettingsFragment newInstance() {
        return new ThumbprintIDSettingsFragment();
    }

    public ThumbprintIDSettingsFragment() {
        // required empty constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance()
                .getApplicationComponent()
                .inject(this);
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The switches and text view are looked up here so onStart can configure them on every
        // start.
        View view = inflater.inflate(R.layout.fragment_thumbprint_settings, container, false);
        accountSwitch = view.findViewById(R.id.account);
        depositSwitch = view.findViewById(R.id.deposit);
        instructionsTextView = view.findViewById(R.id.instructionsTextView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.thumbprint_settings_title));
    }

    @Override
    public void onStart() {
        super.onStart();

        TouchIDEntity touchID = configDao.getTouchID();
        // A missing config row counts as disabled.
        boolean touchIDPluginEnabled = touchID != null && touchID.isEnabled();
        boolean sensorAvailable = fingerprintUtil.isSensorAvailable(getContext());

        // Visibility depends only on these preference flags, separately from whether the switch is
        // enabled.
        if (prefs.shouldEnableThumbprintIDAccountToggle()) {
            accountSwitch.setVisibility(View.VISIBLE);
        } else {
            accountSwitch.setVisibility(View.GONE);
        }

        if (prefs.shouldEnableThumbprintIDDepositToggle()) {
            depositSwitch.setVisibility(View.VISIBLE);
        } else {
            depositSwitch.setVisibility(View.GONE);
        }

        // Both switches follow one rule: the plugin must be enabled and a sensor present. Example:
        // plugin enabled but no sensor gives false, so each switch is greyed out and shown
        // unchecked even when its saved preference is true.
        accountSwitch.setEnabled(touchIDPluginEnabled && sensorAvailable);
        depositSwitch.setEnabled(touchIDPluginEnabled && sensorAvailable);

        accountSwitch.setChecked(touchIDPluginEnabled && sensorAvailable && prefs.getThumbprintIDAccountEnabled());
        depositSwitch.setChecked(touchIDPluginEnabled && sensorAvailable && prefs.getThumbprintIDDepositEnabled());

        // The listeners are attached only after setChecked, so restoring the state neither writes
        // preferences nor clears credentials.
        accountSwitch.setOnCheckedChangeListener(accountSwitchListener);
        depositSwitch.setOnCheckedChangeListener(depositSwitchListener);

        // Without a config row the instructions text view keeps whatever text it already had.
        if (touchID != null) {
            Spanned spannedUserInstructions = Html.fromHtml(touchID.getUserInstructions());
            instructionsTextView.setText(spannedUserInstructions);
        }
    }

    @Override
    public void onStop() {
        // onStart attaches these listeners again, so detaching them here keeps state changes made
        // while stopped away from the listeners.
        accountSwitch.setOnCheckedChangeListener(null);
        depositSwitch.setOnCheckedChangeListener(null);
        super.onStop();
    }

    /**
     * Saves the new account state. Switching off also clears the credentials stored under the
     * "account" key, while switching on stores nothing.
     */
    private final CompoundButton.OnCheckedChangeListener accountSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.d(TAG, "Account switch=" + isChecked);
            prefs.setThumbprintIDAccountEnabled(isChecked);
            if (!isChecked) {
                SecureCredentialsStorage.clearCredentials(store, "account");
            }
        }
    };

    /**
     * Same as the account listener, but uses the deposit preference and the "deposit" credentials
     * key.
     */
    private final CompoundButton.OnCheckedChangeListener depositSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.d(TAG, "Deposit switch=" + isChecked);
            prefs.setThumbprintIDDepositEnabled(isChecked);
            if (!isChecked) {
                SecureCredentialsStorage.clearCredentials(store, "deposit");
            }
        }
    };

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
