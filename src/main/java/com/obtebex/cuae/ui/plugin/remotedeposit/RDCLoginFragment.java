/*
 * Shows the remote deposit login screen and acts as the view for an RDCLoginContract presenter.
 * onCreate injects dependencies and then builds that presenter. It hands the presenter factories
 * whose async tasks pass their results to presenter-supplied callbacks. onCreateLayout stores the
 * widgets, and button clicks go to the presenter, which drives the screen back through the view
 * methods. The presenter is attached in onStart and detached in onStop, and onStop first cancels
 * any fingerprint dialogs still open.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.obtebex.cuae.R;
import com.obtebex.cuae.async.PasswordResetRequestTask;
import com.obtebex.cuae.async.RDCDeviceSettingsTask;
import com.obtebex.cuae.async.UsernameRequestTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.rdc.DeviceSettingsEntity;
import com.obtebex.cuae.model.SecurityRequestResponse;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.DeviceUtil;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.SecureCredentialsStorage;
import com.obtebex.cuae.util.SecureCredentialsStore;
import com.obtebex.cuae.util.TitleUtil;
import com.obtebex.cuae.webservice.PluginWebService;
import com.squareup.picasso.Picasso;

import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RDCLoginFragment extends BaseRDCFragment implements RDCLoginContract.View {

    public static final String TAG = "RDCLoginFragment";

    private static final String FRAGMENT_TITLE = "RDC Login Screen";

    /**
     * These three fields are package-private rather than private because
     * RDCLoginFragment_MembersInjector assigns them directly from the same package.
     */
    PluginWebService pluginWebService;

    RDCProcessor rdcProcessor;

    ConfigDao configDao;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first: the factories below read pluginWebService when they build
        // tasks, and the presenter receives rdcProcessor, configDao and prefs right here, so they
        // would be null otherwise.
        ComponentHolder.getInstance()
                .getApplicationComponent()
                .inject(this);

        // Each call builds a new DeviceSettingsTask, and getContext() is read when the task is
        // made, not when onCreate runs.
        RDCLoginContract.DeviceSettingsTaskFactory deviceSettingsTaskFactory = (credentials, callback) ->
                new DeviceSettingsTask(getContext(), pluginWebService, credentials, callback);

        // The anonymous task subclass runs the base onPostExecute first and then passes the result
        // to the presenter's callback. Consumer.accept declares Exception, so the try/catch is
        // required, and a failing callback is only printed instead of being thrown out of
        // onPostExecute.
        RDCLoginContract.ForgotUsernameTaskFactory forgotUsernameTaskFactory = new RDCLoginContract.ForgotUsernameTaskFactory() {
            @NonNull
            @Override
            public UsernameRequestTask make(@NonNull Consumer<RestMethodResult<SecurityRequestResponse>> callback) {
                return new UsernameRequestTask(getActivity(), pluginWebService) {
                    @Override
                    protected void onPostExecute(RestMethodResult<SecurityRequestResponse> result) {
                        super.onPostExecute(result);
                        try {
                            callback.accept(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
            }
        };

        // This follows the same pattern as the username factory, but with a password reset task.
        RDCLoginContract.ForgotPasswordTaskFactory forgotPasswordTaskFactory = new RDCLoginContract.ForgotPasswordTaskFactory() {
            @NonNull
            @Override
            public PasswordResetRequestTask make(@NonNull Consumer<RestMethodResult<SecurityRequestResponse>> callback) {
                return new PasswordResetRequestTask(getActivity(), pluginWebService) {
                    @Override
                    protected void onPostExecute(RestMethodResult<SecurityRequestResponse> result) {
                        super.onPostExecute(result);

                        try {
                            callback.accept(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
            }
        };

        // Credentials are kept under the "deposit" key, and this storage is handed to the
        // presenter rather than used by the fragment itself.
        SecureCredentialsStorage credentialsStorage = new SecureCredentialsStorage("deposit", new SecureCredentialsStore(getContext()), true);

        // The presenter is built once per onCreate and gets only callbacks and factories, never
        // widget references; it reaches the UI through attachView in onStart.
        presenter = new RDCLoginPresenter(
                getContext(),
                rdcProcessor,
                getCallback(),
                prefs,
                configDao,
                new FingerprintUtil(),
                credentialsStorage,
                deviceSettingsTaskFactory,
                forgotPasswordTaskFactory,
                forgotUsernameTaskFactory);
    }

    private View progress;
    private EditText usernameEditText;
    private EditText passwordEditText;
    private Button loginButton;
    private Button signupButton;
    private ImageView bannerImageView;

    private Button forgotPasswordButton;
    private Button forgotUsernameButton;
    private Button fingerprintButton;
    private TextView fingerprintLabel;
    private TextView rdcLoginRegisterHint;

    private RDCLoginContract.Presenter presenter;

    /**
     * This holds the Cancellable returned by every fingerprint dialog shown, so onStop can close
     * them; it is emptied on each stop.
     */
    private final List<Cancellable> dialogCancellables = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_rdc_login;
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The widget references below stay null until this runs, and every view method reads them
        // without a null check, so the presenter must not call into the view before layout
        // creation.
        View rootView = super.onCreateLayout(inflater, container, savedInstanceState);

        progress = rootView.findViewById(R.id.rdc_login_progress);
        usernameEditText = rootView.findViewById(R.id.rdc_login_username);
        passwordEditText = rootView.findViewById(R.id.rdc_login_password);
        loginButton = rootView.findViewById(R.id.rdc_login_button);
        signupButton = rootView.findViewById(R.id.rdc_login_signup_button);
        bannerImageView = rootView.findViewById(R.id.rdc_login_image);
        forgotPasswordButton = rootView.findViewById(R.id.rdc_login_forgot_password_button);
        forgotUsernameButton = rootView.findViewById(R.id.rdc_login_forgot_username_button);
        fingerprintButton = rootView.findViewById(R.id.fingerprint_button);
        fingerprintLabel = rootView.findViewById(R.id.fingerprint_or);
        rdcLoginRegisterHint = rootView.findViewById(R.id.rdc_login_register_hint);

        // The register hint and the fingerprint "or" label follow the theme's primary text colour
        // instead of a fixed layout colour.
        int primaryTextColor = getTheme().getPrimaryTextColor();
        rdcLoginRegisterHint.setTextColor(primaryTextColor);
        fingerprintLabel.setTextColor(primaryTextColor);

        return rootView;
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.rdc_login));
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here because onActivityCreated comes after the layout has been
        // created, so the buttons are already assigned.
        attachButtonListeners();
        setHasOptionsMenu(false);
    }

    @Override
    public void showBetaPrompt(String htmlContent) {
        // The dialog layout is inflated with no parent because AlertDialog supplies its own
        // container through setView.
        LinearLayout wrapper = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_rdc_beta, null, false);
        EditText betaPasswordEditText = wrapper.findViewById(R.id.edittext);
        WebView webView = wrapper.findViewById(R.id.webview);
        // The HTML comes from the presenter and is loaded with no base URL, so relative links in
        // it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.rdc_beta_prompt_title)
                .setView(wrapper)
                .setCancelable(false)
                .setPositiveButton(R.string.login, (dialog, id) -> {
                    String password = betaPasswordEditText.getText().toString();
                    presenter.onBetaPasswordInput(password);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showSaveThumbprintDialog(FingerprintManager.CryptoObject cryptoObject) {
        FingerprintUtil fingerprintUtil = new FingerprintUtil();
        // The three outcomes map to three separate presenter calls. On success it calls
        // authorized. On fail it shows a toast and calls not authorized. On a user cancel it calls
        // canceled.
        Cancellable cancellable = fingerprintUtil.showDialog(getContext(), getString(R.string.rdc_credentials_save_question), cryptoObject, new FingerprintUtil.FingerprintDialogCallback() {
            @Override
            public void onSuccess() {
                presenter.onSaveThumbprintDialogAuthorized();
            }

            @Override
            public void onFail(String errorMessage) {
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                presenter.onSaveThumbprintDialogNotAuthorized();
            }

            @Override
            public void onCancelByUser() {
                presenter.onSaveThumbprintDialogCanceled();
            }
        });

        // The Cancellable is stored so that onStop can close this dialog if the fragment stops
        // while the scan is still pending.
        dialogCancellables.add(cancellable);
    }

    @Override
    public void showThumbprintLoginDialog(FingerprintManager.CryptoObject cryptoObject) {
        FingerprintUtil fingerprintUtil = new FingerprintUtil();
        // Unlike the save dialog, a failed scan and a user cancel both end in the same presenter
        // call; only a failure also shows a toast.
        Cancellable cancellable = fingerprintUtil.showDialog(getContext(), getString(R.string.scan_fingerprint_to_login), cryptoObject, new FingerprintUtil.FingerprintDialogCallback() {
            @Override
            public void onSuccess() {
                presenter.onThumbprintLoginDialogAuthorized();
            }

            @Override
            public void onFail(String errorMessage) {
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                presenter.onThumbprintLoginDialogNotAuthorizedOrCanceled();
            }

            @Override
            public void onCancelByUser() {
                presenter.onThumbprintLoginDialogNotAuthorizedOrCanceled();
            }
        });

        dialogCancellables.add(cancellable);
    }

    @Override
    public void enableAllFields() {
        // The fingerprint button is not part of this group, so only its visibility changes and its
        // enabled state does not.
        usernameEditText.setEnabled(true);
        passwordEditText.setEnabled(true);
        loginButton.setEnabled(true);
        signupButton.setEnabled(true);
        forgotPasswordButton.setEnabled(true);
        forgotUsernameButton.setEnabled(true);
    }

    @Override
    public void disableAllFields() {
        usernameEditText.setEnabled(false);
        passwordEditText.setEnabled(false);
        loginButton.setEnabled(false);
        signupButton.setEnabled(false);
        forgotPasswordButton.setEnabled(false);
        forgotUsernameButton.setEnabled(false);
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here, and detaching in onStop, limits presenter callbacks to the period when
        // the fragment is started.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        // Each cancel is wrapped on its own, so one failing dialog neither stops the others from
        // closing nor skips detachView.
        for (Cancellable dialogCancellable : dialogCancellables) {
            try {
                dialogCancellable.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing the list stops a later stop cycle from cancelling dialogs that are already
        // closed and keeps the list from growing.
        dialogCancellables.clear();

        // Detaching happens after the dialogs are cancelled, so callbacks that fire during
        // cancellation still find an attached presenter.
        presenter.detachView();
        super.onStop();
    }

    private void attachButtonListeners() {
        loginButton.setOnClickListener(view -> {
            // The keyboard is hidden before login so it does not cover the progress view or any
            // dialog that follows.
            DeviceUtil.hideKeyboard(getActivity(), view);
            presenter.login();
        });
        signupButton.setOnClickListener(view -> presenter.signup());
        forgotPasswordButton.setOnClickListener(view -> presenter.forgotPassword());
        // Forgot username first asks for an email address locally, while the other buttons go
        // straight to the presenter.
        forgotUsernameButton.setOnClickListener(view -> onForgotUsernameClicked());
        fingerprintButton.setOnClickListener(view -> presenter.loginUsingThumbprint());
    }

    private void onForgotUsernameClicked() {
        // The positive button is given a null listener here; its real listener is added after
        // show().
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.forgot_username_title)
                .setMessage(R.string.forgot_username_message)
                .setView(R.layout.dialog_edittext)
                .setPositiveButton(R.string.forgot_username_retrieve_button_text, null)
                .setNegativeButton(R.string.cancel, null)
                .create();

        dialog.show();

        // The edit text comes from the dialog's own layout, which exists only after show(), so
        // this lookup must stay after that call.
        EditText et = dialog.findViewById(R.id.edittext);
        et.setHint(R.string.email_address);
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // Listener set after show() so the dialog stays open when the button is pressed
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            // The text is passed as typed, so empty input reaches the presenter as "" and any
            // checks are left to it.
            presenter.forgotUsername(et.getText().toString());
        });
    }

    @Override
    public void showMessageDialog(int titleRes, int messageRes) {
        // Both resource IDs are turned into strings here and passed to the String overload, so the
        // two overloads show the same dialog.
        showMessageDialog(getString(titleRes), getString(messageRes));
    }

    @Override
    public void showMessageDialog(String title, String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void setSignUpButtonVisibility(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        signupButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUsername(String username) {
        usernameEditText.setText(username);
    }

    @Override
    public void setPassword(String password) {
        passwordEditText.setText(password);
    }

    @Override
    public void setFingerprintUIVisibility(boolean visible) {
        // The button and its "or" label always share one visibility, so the label is never left on
        // its own.
        int v = visible ? View.VISIBLE : View.GONE;
        fingerprintButton.setVisibility(v);
        fingerprintLabel.setVisibility(v);
    }

    @Override
    public void showBanner(String url) {
        // fit() scales the image to the ImageView's measured size, so the banner does not need a
        // fixed size in the layout.
        Picasso.get()
                .load(url)
                .fit()
                .into(bannerImageView);
    }

    @Override
    public String getUsername() {
        // An empty field returns "", never null.
        return usernameEditText.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    @Override
    public void setLoginButtonEnabled(boolean enabled) {
        loginButton.setEnabled(enabled);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoginFailDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.failed_login)
                .setMessage(R.string.failed_login_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showThumbprintLoginFailDialog() {
        // The positive button is Unlink, which calls presenter.unlinkCredentials; Cancel only
        // closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.failed_login)
                .setMessage(R.string.failed_thumbprint_login_message)
                .setPositiveButton(R.string.unlink, (dialog, id) -> presenter.unlinkCredentials())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * This is an inner, non-static class, so every instance holds a reference to this fragment for
     * as long as the task runs.
     */
    public class DeviceSettingsTask extends RDCDeviceSettingsTask {

        private final Consumer<RestMethodResult<DeviceSettingsEntity>> callback;

        DeviceSettingsTask(Context context, PluginWebService pluginWebService, UserCredentials userCredentials, Consumer<RestMethodResult<DeviceSettingsEntity>> callback) {
            super(context, pluginWebService, userCredentials);
            this.callback = callback;
        }

        @Override
        protected void onPostExecute(RestMethodResult<DeviceSettingsEntity> result) {
            // The base onPostExecute runs first, so its handling is finished before the
            // presenter's callback sees the result.
            super.onPostExecute(result);

            try {
                // Exceptions from the callback are printed and not rethrown, the same as with the
                // forgot username and password tasks.
                callback.accept(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
