/*
 * Hosts the main screen and swaps screens into the R.id.content container in response to a startup
 * plugin, deep-link intents and callbacks from the fragments it shows. onCreate injects
 * dependencies and shows the startup plugin, or falls back to messages or news. onNewIntent
 * resolves plugin URIs through PluginMapper, and showPlugin and showPluginSubItem pass them to
 * showScreen, which starts an Activity or hands a Fragment to replaceFragment. Remote-deposit
 * screens share one back-stack name so they can be popped as a group. A five-minute Handler timer,
 * armed in onPause and cancelled in onResume, clears stored credentials and sends the user back to
 * the deposit login.
 */
package com.obtebex.cuae.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obtebex.cuae.R;
import com.obtebex.cuae.analytics.Analytics;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.languages.LanguageEntity;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterCategoryEntity;
import com.obtebex.cuae.db.creditunion.messages.MessageEntity;
import com.obtebex.cuae.db.creditunion.messages.MessagesDao;
import com.obtebex.cuae.db.creditunion.plugins.PluginEntity;
import com.obtebex.cuae.db.creditunion.rates.RatesGroupEntity;
import com.obtebex.cuae.interfaces.LoadWebFragmentCallback;
import com.obtebex.cuae.interfaces.LocationCallback;
import com.obtebex.cuae.interfaces.OnBackPressedListener;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.User;
import com.obtebex.cuae.plugin.Plugin;
import com.obtebex.cuae.plugin.PluginMapper;
import com.obtebex.cuae.plugin.PluginSubItem;
import com.obtebex.cuae.plugin.RemoteDepositPlugin;
import com.obtebex.cuae.plugin.RemoteDepositWebViewPlugin;
import com.obtebex.cuae.processor.PluginProcessor;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.processor.SecurityConfigProcessor;
import com.obtebex.cuae.ui.base.BaseSlidingMenuActivity;
import com.obtebex.cuae.ui.base.webview.WebViewFragment;
import com.obtebex.cuae.ui.menu.MenuListFragment;
import com.obtebex.cuae.ui.plugin.calculator.AutoLoanCalculatorFragment;
import com.obtebex.cuae.ui.plugin.calculator.CalculatorListFragment;
import com.obtebex.cuae.ui.plugin.calculator.LoanAmortizationCalculatorFragment;
import com.obtebex.cuae.ui.plugin.calculator.LoanCalculatorFragment;
import com.obtebex.cuae.ui.plugin.calculator.MortgagePaymentCalculatorFragment;
import com.obtebex.cuae.ui.plugin.calculator.SimpleCalculatorFragment;
import com.obtebex.cuae.ui.plugin.calculator.SimpleTipCalculatorFragment;
import com.obtebex.cuae.ui.plugin.forms.FormDetailFragment;
import com.obtebex.cuae.ui.plugin.forms.FormsListFragment;
import com.obtebex.cuae.ui.plugin.locations.LocationDetailFragment;
import com.obtebex.cuae.ui.plugin.mediacenter.MediaCenterCategoryListFragment;
import com.obtebex.cuae.ui.plugin.mediacenter.MediaItemListFragment;
import com.obtebex.cuae.ui.plugin.rates.RatesGroupDisclaimerFragment;
import com.obtebex.cuae.ui.plugin.rates.RatesGroupFragment;
import com.obtebex.cuae.ui.plugin.rates.RatesGroupListFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.BaseRDCFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCAddAccountFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCDepositFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCHelpFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCHistoryFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCHistoryListFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCLoginFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCMenuFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCMyAccountFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCNoticeFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCNotificationsFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCSignUpFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCSuccessfulDepositFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCTransactionDetailFragment;
import com.obtebex.cuae.ui.plugin.settings.LanguageFragment;
import com.obtebex.cuae.ui.plugin.settings.SettingsFragment;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements the navigation callbacks of its child fragments, and most of them end in
 * replaceFragment with a back-stack entry, so Back returns to the screen that made the request.
 */
public class LandingActivity extends BaseSlidingMenuActivity implements LoadWebFragmentCallback, LocationCallback, MenuListFragment.MenuItemSelectedCallback, CalculatorListFragment.CalculatorListCallback, FormsListFragment.FormsListCallback, MediaCenterCategoryListFragment.MediaCategoryCallback, RatesGroupFragment.RatesGroupCallback, RatesGroupListFragment.RatesGroupListCallback, BaseRDCFragment.RDCCallback, SettingsFragment.SettingsCallback {
    public static final String TAG = LandingActivity.class.getName();
    private String appTitle = "Hello world!";
    /**
     * Bundle key under which showPlugin and showPluginSubItem store the full incoming URI string
     * for the target screen.
     */
    public static final String RECEIVED_URI = "received_uri";
    private static final String EMAIL_INTENT_TYPE = "message/rfc822";
    /**
     * Extra key checked in onNewIntent; its presence alone makes the intent be treated as a
     * messages deep link, even without a URI.
     */
    private static final String EXTRA_MESSAGE_ID = "google.message_id";
    /**
     * Read and cleared by onResume: when set, one resume skips the default drawer opening.
     */
    private boolean mWasCameraOpened;
    /**
     * The only message code MobileBankingHandler acts on; resetTimer removes and re-posts messages
     * with this code.
     */
    private static final int MESSAGE_TIMEOUT = 0;

    /**
     * Timer length for timeout handler (5 minutes).
     */
    private static final int MESSAGE_TIMEOUT_DELAY = 5 * 60 * 1000;
    /**
     * Created once in onCreate; until then resetTimer does nothing, because it checks for null.
     */
    private MobileBankingHandler handler;

    @Inject /*package*/ PluginProcessor pluginProcessor;

    @Inject PluginUtil pluginUtil;

    @Inject PluginWebService pluginWebService;
    @Inject PluginWebService pluginService;

    @Inject LanguagesDao languagesDao;
    @Inject MessagesDao messagesDao;
    @Inject SharedPreferencesUtil prefs;
    @Inject Analytics analytics;
    @Inject RDCProcessor rdcProcessor;

    @Inject SecurityConfigProcessor mSecurityConfigProcessor;

    /**
     * Extra put on the relaunch intent built in updateLanguage to mark a restart caused by a
     * language change.
     */
    public static final String EXTRA_CHANGING_LANGUAGE = "extra_changing_language";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG, "LandingActivity -> onCreate -> init ");
        // Injection must come before any getter below is used, because getPluginProcessor,
        // getPrefs and getAnalytics just return these fields and would return null otherwise.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        if (null == handler) {
            handler = new MobileBankingHandler();
        }
        getAnalytics().startSession();
        Intent intentParams = getIntent();
        if (intentParams != null) {
            intentParams.getExtras();
            Uri data = getIntent().getData();

            Log.e(TAG, "LandingActivity -> onCreate -> data = " + data);
            if (data != null) {
                Log.e(TAG, "LandingActivity -> onCreate -> data toString = " + getIntent().getData().toString());
            }
            Log.e(TAG, "LandingActivity -> onCreate -> dataString = " + getIntent().getDataString());
        }
        Log.e(TAG, "LandingActivity -> onCreate -> intent params end ");
        Log.e(TAG, "LandingActivity -> onCreate -> savedInstanceState =  " + savedInstanceState);
        // Runs only on first creation; after recreation the fragment manager restores the shown
        // fragment itself, so starting a plugin here would put a second screen over it.
        if (savedInstanceState == null) {

            Log.e(TAG, "LandingActivity -> onCreate -> getPluginProcessor().getStartupPlugin() " + getPluginProcessor().getStartupPlugin());
            // Start the appropriate plugin.
            PluginEntity startupPlugin = getPluginProcessor().getStartupPlugin();
            Log.e(TAG, "LandingActivity -> onCreate -> startupPlugin " + startupPlugin);

            if (startupPlugin != null) {
                getPluginUtil().startPlugin(this, startupPlugin.getUrl(), startupPlugin.getName(), "default", this, false);

                if (isNotificationMessage()) {
                    startActivity(getIntent());
                }
            } else {
                // Without a configured startup plugin the built-in plugins are used: messages for
                // the deep link, otherwise news.
                if (isNotificationMessage()) {
                    startNewPlugin(PluginMapper.PluginEnum.MESSAGES.getPluginType());

                } else {
                    startNewPlugin(PluginMapper.PluginEnum.NEWS.getPluginType());
                }
            }
        }
    }

    /**
     * Builds the fragment for a built-in plugin type by class name and shows it with no back-stack
     * entry, so it becomes the root screen. Duplicate avoidance is on through the three-argument
     * overload. InstantiationException or IllegalAccessException is logged and leaves the
     * container unchanged.
     */
    private void startNewPlugin(String pluginEnum) {
        try {
            Plugin plugin = PluginMapper.getPlugin(pluginEnum);
            replaceFragment(Fragment.instantiate(this, plugin.getTargetClass().getName()), plugin.getTag(), false);
        } catch (InstantiationException e) {
            Log.e(TAG, "Unable to instantiate NEWS plugin.", e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Plugin most likely doesn't have a publicly visible constructor.", e);
        }
    }

    private boolean isNotificationMessage() {
        return getIntent() != null && getIntent().getData() != null && getIntent().getData().toString().equals("cuae://messages");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        // If we are currently using an RDC fragment, check to see if the RDC timeout
        // has elapsed. If so, then clear the user credentials and send the user to
        // the RDC login screen. The check is made with user credentials to ensure
        // that we haven't come here from the RDC login screen, which also results in
        // an empty set of user credentials but should otherwise be left alone.
        if (fragment != null && isRemoteDepositFragment(fragment)) {
            // Passing false cancels the pending timeout without re-arming it, so the timer only
            // runs while the activity is paused.
            resetTimer(false);
            // Expiry is checked here as well, because the timer is cancelled on resume. A missing
            // credential means the user is already at the login screen or never logged in.
            if (getPrefs().getRDCTimeout().before(new Date()) && getPrefs().getUserCredentials() != null) {
                getPrefs().clearUserCredentials();
                if (!isFinishing() && !isFinishing()) {
                    try {
                        // Every remote-deposit entry is added under BaseRDCFragment.TAG, so an
                        // inclusive pop by that name removes the whole consecutive run of deposit
                        // screens at the top. startLogin then finds no credentials and shows
                        // RDCLoginFragment.
                        getSupportFragmentManager().popBackStack(BaseRDCFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        startLogin();
                    } catch (IllegalStateException e) {
                        // Fragment operations throw IllegalStateException once state is saved; the
                        // error is logged and the screen is left as it is.
                        Log.e(TAG, "IllegalStateException caught in onResume", e);
                    }
                }
            }
        }

        // Equivalent to "option off, or back-stack count changed since onPause". For example, with
        // the option on, three entries saved in onPause and three now, the drawer is not closed
        // and the camera flag is checked next.
        if (!getPrefs().shouldShowMenuInBackground()
                || (getPrefs().shouldShowMenuInBackground() && getPrefs().getLastKnownBackStackCount() != getSupportFragmentManager().getBackStackEntryCount())) {
            closeDrawer();
        } else if (wasCameraOpened()) {
            setWasCameraOpened(false);
        } else if (shouldOpenDrawerByDefault()) {
            openDrawer();
        }

        getAnalytics().onResumeSession();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Arms the five-minute timeout when leaving. The back-stack count is saved so the next
        // onResume can tell whether navigation happened meanwhile.
        resetTimer(true);
        getPrefs().setLastKnownBackStackCount(getSupportFragmentManager().getBackStackEntryCount());
        getAnalytics().onPauseSession();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getAnalytics().onDestroySession();
    }

    @Override
    public void onBackPressed() {
        boolean backPressed = true;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        // A fragment implementing OnBackPressedListener consumes the press by returning true;
        // otherwise the default handling pops the back stack or finishes the activity.
        if (fragment != null && fragment instanceof OnBackPressedListener) {
            backPressed = !((OnBackPressedListener) fragment).onBackPressed();
        }

        if (backPressed) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Empty when the intent has no data URI, so the equals check below is false rather than
        // throwing.
        String intentURLData = (intent != null && intent.getData() != null) ? intent.getData().toString() : "";
        if (intent.getStringExtra(EXTRA_MESSAGE_ID) != null || intentURLData.equals("cuae://messages")) {
            MessageEntity testMessage = new MessageEntity();
            testMessage.setId(12345686L);
            testMessage.setName("1568061902925338%963fe062963fe062");
            testMessage.setMessageBody("1568061902925338%963fe062963fe062");
            String message = "";
            // The reply-to address is the stored username, or an empty string when there are no
            // credentials.
            if (getPrefs() != null && getPrefs().getUserCredentials() != null) {
                message = getPrefs().getUserCredentials().getUsername();
            }
            testMessage.setReplyToEmailAddress(message);
            testMessage.setPushAlertText("1568061902925338%963fe062963fe062");
            // No Locale is given, so the spelled-out month name follows the device's default
            // locale; appear and disappear get the same current day.
            DateFormat format = new SimpleDateFormat("MMMM dd, yyyy");
            testMessage.setAppearAt(format.format(new Date()));
            testMessage.setDisappearAt(format.format(new Date()));
            intent.setData(Uri.parse("cuae://messages"));
            intent.putExtra("plugin_intent", true);
        }
        // Only intents flagged plugin_intent are routed; any other new intent is passed to super
        // and otherwise ignored.
        if (intent.getBooleanExtra("plugin_intent", false)) {
            Uri data = intent.getData();
            String pluginTitle = intent.getStringExtra("plugin_name");
            getSupportActionBar().setTitle(pluginTitle);
            // Without the extra, the screen gets a back-stack entry.
            boolean shouldAddToBackStack = intent.getBooleanExtra("add_to_backstack", true);
            List<String> pathSegments = data.getPathSegments();
            boolean isPluginStarted = false;

            if (pathSegments.isEmpty()) {
                // If the plugin has no path, then it's an actual plugin.
                Plugin plugin = null;
                try {
                    // Any exception from this lookup is rethrown unchecked, while the sub-item
                    // lookup below only logs.
                    plugin = PluginMapper.getPlugin(data.getHost(), mSecurityConfigProcessor);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                if (plugin != null) {
                    // If it is the RD plugin and the provider is Bluepoint, launch web view with
                    // the BP URL.
                    if (plugin.getClass().equals(RemoteDepositPlugin.class) && rdcProcessor.getProvider().equals("bluepoint")) {
                        // The web view address is base_url with "/api" removed, followed by the
                        // path the processor returns. For example, "X/api" plus "/p" gives "X/p".
                        Uri bpUri = Uri.parse(getString(R.string.base_url).replace("/api", "") + rdcProcessor.getBluepointUrl());
                        plugin = new RemoteDepositWebViewPlugin();
                        // The web-view plugin receives the built URI instead of the incoming deep
                        // link.
                        showPlugin(plugin, bpUri, shouldAddToBackStack);
                    } else {
                        showPlugin(plugin, data, shouldAddToBackStack);
                    }
                    isPluginStarted = true;
                }
            } else {
                // Otherwise, handle any sub-plugins.
                PluginSubItem pluginSubItem = null;
                try {
                    pluginSubItem = PluginMapper.getPluginSubItem(data.getHost());
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }

                if (pluginSubItem != null) {
                    // Only the first path segment is passed on; later segments reach the screen
                    // only inside the RECEIVED_URI string.
                    showPluginSubItem(pluginSubItem, data, pathSegments.get(0), shouldAddToBackStack);
                    isPluginStarted = true;
                }
            }

            // If we were unable to find the plugin or plugin sub-item, then display an error
            // message.
            if (!isPluginStarted) {
                // Shown both when the mapper returns null and, for sub-items, when the lookup
                // threw and was logged.
                Toast.makeText(this, "Not yet implemented.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sub-items are shown with duplicate avoidance off, so the same fragment class can replace
     * itself with a different selected item. The item key is added only when the sub-item defines
     * one.
     */
    private void showPluginSubItem(PluginSubItem pluginSubItem, Uri data, String specifiedSubItem, boolean shouldAddToBackStack) {
        Bundle bundle = new Bundle();
        bundle.putString(RECEIVED_URI, data.toString());

        if (pluginSubItem.getSubItemBundleKey() != null) {
            bundle.putString(pluginSubItem.getSubItemBundleKey(), specifiedSubItem);
        }

        showScreen(pluginSubItem.getSubItemTargetClass(), pluginSubItem.getSubItemTag(), bundle, false, shouldAddToBackStack);
    }

    /**
     * Duplicate avoidance is on, so opening a plugin whose fragment class is already shown changes
     * nothing.
     */
    private void showPlugin(Plugin plugin, Uri data, boolean shouldAddToBackStack) {
        Bundle bundle = new Bundle();
        bundle.putString(RECEIVED_URI, data.toString());

        showScreen(plugin.getTargetClass(), plugin.getTag(), bundle, true, shouldAddToBackStack);
    }

    /**
     * An Activity target gets the bundle as intent extras, and the back-stack flags do not apply
     * to it. A Fragment target is created from its class name. Any other class throws
     * ClassCastException.
     */
    private void showScreen(Class<?> targetClass, String tag, Bundle bundle, boolean avoidDuplicate, boolean shouldAddToBackStack) {
        if (Activity.class.isAssignableFrom(targetClass)) {
            Intent intent = new Intent(this, targetClass);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (Fragment.class.isAssignableFrom(targetClass)) {
            Fragment fragment = Fragment.instantiate(this, targetClass.getName());

            // First check if user has already logged in related to the Remote Deposit plugin, if
            // so and the deposit timeout hasn't yet been reached, skip the login screen.
            if (fragment instanceof RDCLoginFragment) {
                // Logged in means stored credentials and a deposit timeout still in the future.
                // The menu then replaces the login screen, but it is still added under the tag
                // passed in.
                boolean loggedIn = getPrefs().getUserCredentials() != null && getPrefs().getRDCTimeout().after(new Date());
                if (loggedIn) {
                    fragment = new RDCMenuFragment();
                }
            }

            // Add any specific fragment arguments from the bundle.
            fragment.setArguments(bundle);

            replaceFragment(fragment, tag, shouldAddToBackStack, avoidDuplicate);
        } else {
            throw new ClassCastException("Target class must be an instance of Activity or Fragment.");
        }
    }

    /**
     * The three-argument form always avoids duplicates; most callbacks below use it.
     */
    private void replaceFragment(Fragment fragment, String tag, boolean shouldAddToBackStack) {
        replaceFragment(fragment, tag, shouldAddToBackStack, true);
    }

    /**
     * Screens are compared by class only, so a request for the class already shown is skipped
     * whatever its arguments. The drawer is closed in every case, even when nothing changes.
     */
    private void replaceFragment(Fragment fragment, String tag, boolean shouldAddToBackStack, boolean avoidDuplicate) {
        Fragment existingFragment = getSupportFragmentManager().findFragmentById(R.id.content);

        // When avoiding duplicates, skip the transaction if the shown fragment is of the same class.
        if (!avoidDuplicate || existingFragment == null || !existingFragment.getClass().equals(fragment.getClass())) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!isFinishing() && !isFinishing()) {
                try {
                    fragmentTransaction.replace(R.id.content, fragment, tag);

                    if (shouldAddToBackStack) {
                        // Add the back stack entry with the special RDC tag if we're using RDC.
                        if (isRemoteDepositFragment(fragment)) {
                            // Every remote-deposit screen shares the BaseRDCFragment.TAG
                            // back-stack name, so onResume and the timeout handler can pop them
                            // together.
                            fragmentTransaction.addToBackStack(BaseRDCFragment.TAG);
                        } else {
                            fragmentTransaction.addToBackStack(tag);
                        }
                    }

                    // commit throws IllegalStateException after the state is saved; the catch logs
                    // it and leaves the screen unchanged.
                    fragmentTransaction.commit();
                } catch (IllegalStateException e) {
                    Log.e(TAG, "IllegalStateException caught replacing fragment", e);
                }
            }
        }
        closeDrawer();
    }

    @Override
    public void onMenuItemSelected() {
        // Clears the bottom-menu selection through the base class, so that no bottom item appears
        // selected after a menu choice.
        uncheckBottomMenuItems();
    }

    /**
     * Has no effect here; location lists need no activity action.
     */
    @Override
    public void onLocationListUpdated(List<LocationEntity> locations) {
    }

    /**
     * Each calculator callback pushes a new calculator screen with a back-stack entry, so Back
     * returns to the calculator list.
     */
    @Override
    public void simpleCalculatorClicked() {
        replaceFragment(new SimpleCalculatorFragment(), SimpleCalculatorFragment.TAG, true);
    }

    @Override
    public void tipClicked() {
        replaceFragment(new SimpleTipCalculatorFragment(), SimpleTipCalculatorFragment.TAG, true);
    }

    @Override
    public void loanAmortizationClicked() {
        replaceFragment(new LoanAmortizationCalculatorFragment(), LoanAmortizationCalculatorFragment.TAG, true);
    }

    @Override
    public void mortgagePaymentClicked() {
        replaceFragment(new MortgagePaymentCalculatorFragment(), MortgagePaymentCalculatorFragment.TAG, true);
    }

    @Override
    public void loanClicked() {
        replaceFragment(new LoanCalculatorFragment(), LoanCalculatorFragment.TAG, true);
    }

    @Override
    public void autoLoanClicked() {
        replaceFragment(new AutoLoanCalculatorFragment(), AutoLoanCalculatorFragment.TAG, true);
    }

    @Override
    public void loadUrlInWebView(String url, boolean addToBackStack) {
        Log.d(TAG, "Loading '" + url + "'.");
        replaceFragment(WebViewFragment.newInstance(url), WebViewFragment.TAG, addToBackStack);
    }

    @Override
    public void onMapButtonPressed() {
    }

    @Override
    public void onRatesGroupClicked(RatesGroupEntity group) {
        replaceFragment(RatesGroupFragment.newInstance(group), RatesGroupFragment.TAG, true);
    }

    @Override
    public void onDisclaimerClicked(RatesGroupEntity group) {
        // The disclaimer screen receives only the group's prompt and text, not the group itself.
        replaceFragment(RatesGroupDisclaimerFragment.newInstance(group.getDisclaimerPrompt(), group.getDisclaimerText()), RatesGroupDisclaimerFragment.TAG, true);
    }

    @Override
    public void onLocationClicked(LocationEntity location) {
        replaceFragment(LocationDetailFragment.newInstance(location), LocationDetailFragment.TAG, true);
    }

    /**
     * With stored credentials the login is skipped and the menu is shown. After a timeout has
     * cleared them, the login screen is shown.
     */
    @Override
    public void startLogin() {
        if (getPrefs().getUserCredentials() != null) {
            startMenu();
        } else {
            replaceFragment(new RDCLoginFragment(), RDCLoginFragment.TAG, true);
        }
    }

    @Override
    public void startDeposit(boolean popFirst) {
        // The pop and the replace are both queued on the fragment manager and run in order, so the
        // deposit screen takes the place of the current entry.
        if (popFirst) {
            popBackStack();
        }
        replaceFragment(new RDCDepositFragment(), RDCDepositFragment.TAG, true);
    }

    @Override
    public void startDepositSuccess(Transaction transaction, String accountNumber, String routingNumber) {
        // Always pops first, so the success screen replaces the top entry, and Back from it does
        // not return to that screen.
        popBackStack();

        replaceFragment(RDCSuccessfulDepositFragment.newInstance(transaction, accountNumber, routingNumber), RDCSuccessfulDepositFragment.TAG, true);
    }

    @Override
    public void startReview(boolean popFirst) {
        if (popFirst) {
            popBackStack();
        }
        replaceFragment(new RDCHistoryFragment(), RDCHistoryFragment.TAG, true);
    }

    @Override
    public void startHelp() {
        replaceFragment(RDCHelpFragment.newInstance(), RDCHelpFragment.TAG, true);
    }

    @Override
    public void startMyAccounts() {
        replaceFragment(new RDCMyAccountFragment(), RDCMyAccountFragment.TAG, true);
    }

    @Override
    public void startNotifications() {
        replaceFragment(new RDCNotificationsFragment(), RDCNotificationsFragment.TAG, true);
    }

    @Override
    public void startSignUp() {
        replaceFragment(RDCSignUpFragment.newInstance(), RDCSignUpFragment.TAG, true);
    }

    @Override
    public void startAddAccount() {
        replaceFragment(new RDCAddAccountFragment(), RDCAddAccountFragment.TAG, true);
    }

    @Override
    public void startAddAccount(User user) {
        replaceFragment(RDCAddAccountFragment.newInstance(user), RDCAddAccountFragment.TAG, true);
    }

    @Override
    public void startMenu() {
        replaceFragment(new RDCMenuFragment(), RDCMenuFragment.TAG, true);
    }

    @Override
    public void startTransactionDetail(Transaction transaction) {
        replaceFragment(RDCTransactionDetailFragment.newInstance(transaction), RDCTransactionDetailFragment.TAG, true);
    }

    @Override
    public void startEula() {
        // The notice screen serves both agreements; true selects the EULA and false the surcharge
        // notice.
        replaceFragment(RDCNoticeFragment.newInstance(true), RDCNoticeFragment.TAG, true);
    }

    @Override
    public void startSurcharge() {
        replaceFragment(RDCNoticeFragment.newInstance(false), RDCNoticeFragment.TAG, true);
    }

    @Override
    public void depositSurchargeAccepted() {
        // Pops the notice, then looks up the deposit screen by the tag startDeposit used and
        // submits. When no fragment has that tag, nothing is submitted.
        popBackStack();
        RDCDepositFragment fragment = (RDCDepositFragment) getSupportFragmentManager().findFragmentByTag(RDCDepositFragment.TAG);
        if (fragment != null) {
            fragment.submitDeposit();
        }
    }

    @Override
    public void depositEulaAccepted() {
        // Same sequence as the surcharge case, for the EULA notice.
        popBackStack();
        RDCDepositFragment fragment = (RDCDepositFragment) getSupportFragmentManager().findFragmentByTag(RDCDepositFragment.TAG);
        if (fragment != null) {
            fragment.submitDeposit();
        }
    }

    @Override
    public void onMediaCategoryClicked(MediaCenterCategoryEntity category) {
        replaceFragment(MediaItemListFragment.newInstance(category), MediaItemListFragment.TAG, true);
    }

    @Override
    public void onFormsListItemClicked(int position) {
        // The form is identified only by its list position.
        replaceFragment(FormDetailFragment.newInstance(position), FormDetailFragment.TAG, true);
    }

    @Override
    public void showLanguageFragment() {
        replaceFragment(LanguageFragment.newInstance(), LanguageFragment.TAG, true);
    }

    /**
     * Opens a chooser of email apps with the address and a subject formatted with the activity
     * title. When no app can handle it, a short toast is shown.
     */
    @Override
    public void submitFeedback() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType(EMAIL_INTENT_TYPE);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.feedback_email_address)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(com.obtebex.cuae.R.string.feedback_email_subject), getTitle()));

        try {
            startActivity(Intent.createChooser(emailIntent, getString(com.obtebex.cuae.R.string.submit_feedback)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, com.obtebex.cuae.R.string.feedback_no_email_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateLanguage(String languageCode) {
        // The language is looked up by name, but its code builds the Locale. Its id is stored as
        // the current manifest version, and the changing-language flag is set before the restart.
        LanguageEntity languageEntity = languagesDao.getLanguageByName(languageCode);
        prefs.setCurrentManifestVersion(languageEntity.getId());
        prefs.setChangingLanguage(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        conf.locale = new Locale(languageEntity.getCode());
        getResources().updateConfiguration(conf, dm);
        // The activity finishes and the app's launch intent is started with CLEAR_TOP and the
        // language extra, so the app starts again under the new locale.
        finish();
        Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra(EXTRA_CHANGING_LANGUAGE, true);
        startActivity(i);
    }

    /**
     * Queues a pop of the top entry. It is skipped while finishing, and errors from a saved state
     * are logged.
     */
    private void popBackStack() {
        if (!isFinishing() && !isFinishing()) {
            try {
                getSupportFragmentManager().popBackStack();
            } catch (IllegalStateException e) {
                Log.e(TAG, "IllegalStateException caught popping back stack", e);
            }
        }
    }

    /**
     * The private getters return the injected fields; the package-private setters let code in this
     * package swap the processors in.
     */
    private PluginProcessor getPluginProcessor() {
        return pluginProcessor;
    }

    /*package*/
    void setPluginProcessor(PluginProcessor pluginProcessor) {
        this.pluginProcessor = pluginProcessor;
    }

    private PluginUtil getPluginUtil() {
        return pluginUtil;
    }

    /*package*/
    void setPluginUtil(PluginUtil pluginUtil) {
        this.pluginUtil = pluginUtil;
    }

    /**
     * Public accessors giving outside code the injected web service and preferences.
     */
    public PluginWebService getPluginWebService() {
        return pluginWebService;
    }

    public SharedPreferencesUtil getPrefs() {
        return prefs;
    }

    private Analytics getAnalytics() {
        return analytics;
    }

    private SecurityConfigProcessor getSecurityConfigProcessor() {

        return mSecurityConfigProcessor;
    }

    /*package*/
    void setSecurityConfigProcessor(SecurityConfigProcessor securityConfigProcessor) {

        mSecurityConfigProcessor = securityConfigProcessor;
    }


    public void setWasCameraOpened(boolean cameraOpenFlag) {
        mWasCameraOpened = cameraOpenFlag;
    }

    public boolean wasCameraOpened() {
        return mWasCameraOpened;
    }

    /**
     * Decides which screens get the RDC back-stack name and the timeout handling: subclasses of
     * BaseRDCFragment plus three other classes.
     */
    public boolean isRemoteDepositFragment(Fragment fragment) {
        return fragment instanceof BaseRDCFragment
                || fragment instanceof RDCHistoryListFragment
                || fragment instanceof RDCNoticeFragment
                || fragment instanceof RDCTransactionDetailFragment;
    }

    /*Remote Deposit Timer (5mins)*/
    public void resetTimer(boolean startTimer) {
        // Every call removes the pending timeout first. true then re-arms it for 5 × 60 × 1000 =
        // 300000 ms, and false leaves it cancelled.
        if (null != handler) {
            handler.removeMessages(MESSAGE_TIMEOUT);
            if (startTimer) {
                handler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, MESSAGE_TIMEOUT_DELAY);
            }
        }
    }

    /**
     * Handler timer remote deposit plugin.
     */
    private class MobileBankingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "LandingActivity ->  MobileBankingHandler -> handleMessage  -> init");
            Log.e(TAG, "LandingActivity ->  MobileBankingHandler -> handleMessage msg = " + msg);
            Log.e(TAG, "LandingActivity ->  MobileBankingHandler -> handleMessage msg what = " + msg.what);

            // Credentials are cleared on every timeout. The deposit screens are popped and the
            // login shown only when a deposit screen is current and the activity is not finishing.
            // A saved state makes the pop throw, which is logged.
            if (msg.what == MESSAGE_TIMEOUT) {
                removeMessages(MESSAGE_TIMEOUT);
                getPrefs().clearUserCredentials();

                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
                if (fragment != null && isRemoteDepositFragment(fragment) && !isFinishing() && !isFinishing()) {
                    try {
                        getSupportFragmentManager().popBackStack(BaseRDCFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        startLogin();
                    } catch (IllegalStateException e) {
                        Log.e(TAG, "IllegalStateException in handleMessage", e);
                    }
                }
            }
        }
    }
}
