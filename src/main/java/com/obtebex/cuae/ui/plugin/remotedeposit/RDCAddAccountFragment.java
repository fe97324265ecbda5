/*
 * Lets the user enter an account name, number and type, then either adds that account to an
 * existing remote deposit user or registers a new user holding it as the only account. The mode
 * comes from the usage_state argument: newInstance sets USAGE_NEW together with the user to
 * register, and an absent value falls back to USAGE_EXISTING, which works from the saved
 * credentials instead. Clicking the action button validates the fields, builds an Account and
 * starts AddAccountTask or RegisterTask. Each task shows a progress dialog while it runs and
 * reports back through a dialog whose OK pops two back stack entries on success.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.AccountTypesAdapter;
import com.obtebex.cuae.async.RDCAddAccountTask;
import com.obtebex.cuae.async.RDCRegisterUserTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.rdc.AccountTypeEntity;
import com.obtebex.cuae.model.cachet.Account;
import com.obtebex.cuae.model.cachet.User;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.TitleUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RDCAddAccountFragment extends BaseRDCFragment {

    /**
     * Mode values stored under KEY_USAGE_STATE: USAGE_NEW registers getUser(), and USAGE_EXISTING
     * adds to the account behind the saved credentials.
     */
    private static final int USAGE_NEW = 0;
    private static final int USAGE_EXISTING = 1;
    private static final String KEY_USER = "user";
    private static final String KEY_USAGE_STATE = "usage_state";
    private static final String FRAGMENT_TITLE = "RDC Add Account Screen";
    private int usageState;
    private User user;
    private UserCredentials userCredentials;
    private EditText accountNameEditText;
    private EditText accountNumberEditText;
    private Spinner accountTypeSpinner;
    private Button addButton;

    private List<AccountTypeEntity> accountTypesList;

    @Inject RDCProcessor rdcProcessor;
    @Inject PluginWebService pluginWebService;

    public static final String TAG = "RDCAddAccountFragment";

    /**
     * Create new user with single account
     */
    public static RDCAddAccountFragment newInstance(User user) {
        // This factory pairs USAGE_NEW with the user; onCreate reads the user back only in that
        // mode.
        Bundle args = new Bundle();
        args.putParcelable(KEY_USER, user);
        args.putInt(KEY_USAGE_STATE, USAGE_NEW);

        RDCAddAccountFragment fragment = new RDCAddAccountFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private class AddAccountTask extends RDCAddAccountTask {

        /**
         * Built in the constructor so the message is already set when onPreExecute shows it;
         * onPostExecute dismisses it before looking at the result.
         */
        ProgressDialog progressDialog;

        public AddAccountTask(Context context, PluginWebService webService, UserCredentials userCredentials) {
            super(context, webService, userCredentials);

            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getContext().getString(R.string.adding_account));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.show();
        }

        @Override
        protected void onPostExecute(RestMethodResult<User> result) {
            super.onPostExecute(result);

            progressDialog.dismiss();
            // A null result only dismisses the progress dialog and shows no message; a non-null
            // result picks the success or failure dialog.
            if (result != null && result.success()) {
                onUpdateUserSuccess();
            } else if(result != null && !result.success()) {
                onUpdateUserFailure(result.getStatusMsg());
            }
        }
    }

    private class RegisterTask extends RDCRegisterUserTask {

        ProgressDialog progressDialog;

        public RegisterTask(Context context, PluginWebService webService) {
            super(context, webService);

            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getContext().getString(R.string.creating_user));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.show();
        }

        @Override
        protected void onPostExecute(RestMethodResult<User> result) {
            super.onPostExecute(result);

            progressDialog.dismiss();

            if (result.success()) {
                onCreateUserSuccess();
            } else {
                onCreateUserFailure(result.getStatusMsg());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        // USAGE_EXISTING is the fallback when the argument is absent.
        setUsageState(BundleChecker.getExtraWithDefaultValue(KEY_USAGE_STATE,
          USAGE_EXISTING,
          getArguments()));

        // A new user can't be registered without the User argument, so the caught
        // IllegalArgumentException takes the same path as the menu logout: pop to
        // BaseRDCFragment.TAG, clear credentials, start login.
        if(getUsageState() == USAGE_NEW){
            try {
                setUser((User) BundleChecker.getExtraOrThrow(KEY_USER, getArguments()));
            } catch (IllegalArgumentException e) {
                getActivity().getSupportFragmentManager().popBackStack(BaseRDCFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getPrefs().clearUserCredentials();
                getCallback().startLogin();
            }
        }
        // Loaded in both modes, though only AddAccountTask uses them.
        setUserCredentials(getPrefs().getUserCredentials());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.add_account));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_rdc_add_account;
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateLayout(inflater, container, savedInstanceState);

        setAccountNameEditText((EditText) v.findViewById(R.id.rdc_addAccount_accountName));
        setAccountNumberEditText((EditText) v.findViewById(R.id.rdc_addAccount_accountNumber));
        setAccountTypeSpinner((Spinner) v.findViewById(R.id.rdc_addAccount_accountType));
        setActionButton((Button) v.findViewById(R.id.rdc_addAccount_action));

        // For existing users the intro text is hidden and the button label becomes add_account
        // instead of the layout's label.
        if(getUsageState() == USAGE_EXISTING) {
            v.findViewById(R.id.rdc_addAccount_top_text).setVisibility(View.GONE);
            getActionButton().setText(R.string.add_account);
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both calls use the button and spinner that onCreateLayout stored.
        attachButtonListeners();
        initializeAccountTypeSpinner();
    }

    private void initializeAccountTypeSpinner() {
        // A null list leaves the spinner without an adapter; an empty list still gets an adapter,
        // but the action button is disabled and an error dialog is shown, so nothing can be
        // submitted.
        setAccountTypesList( getRdcProcessor().getAccountTypes());
        if(getAccountTypesList() != null) {
            if (getAccountTypesList().isEmpty()) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.server_error)
                        .setMessage(R.string.unable_to_get_account_types)
                        .setPositiveButton(R.string.ok, null).show();
                getActionButton().setEnabled(false);
            }

            AccountTypesAdapter adapter = new AccountTypesAdapter(getAccountTypesList(), getTheme());
            getAccountTypeSpinner().setAdapter(adapter);
        }
    }

    private void attachButtonListeners() {
        getActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDataValid()) {
                    Account account = getAccountFromFields();
                    // USAGE_EXISTING runs the add on the thread pool executor with the saved
                    // credentials; otherwise the account replaces the user's accounts with an
                    // immutable one-element list before registration.
                    if (getUsageState() == USAGE_EXISTING) {
                        new AddAccountTask(getActivity(), getPluginWebService(), getUserCredentials())
                          .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, account);
                    } else {
                        getUser().setAccounts(Collections.singletonList(account));
                        new RegisterTask(getActivity(), getPluginWebService())
                          .execute(getUser());
                    }
                } else {
                    String msg = getInvalidFieldMessage();
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            private Account getAccountFromFields() {
                Account account = new Account();
                account.setAccountName(getAccountNameEditText().getText().toString());
                account.setAccountNumber(getAccountNumberEditText().getText().toString());
                // The selected spinner item is cast to AccountTypeEntity and its code becomes the
                // type id; name and number are copied without trimming.
                AccountTypeEntity selectedAccountType = (AccountTypeEntity)getAccountTypeSpinner().getSelectedItem();
                account.setTypeId(selectedAccountType.getCode());
                return account;
            }
        });
    }

    private String getInvalidFieldMessage() {
        // Checks follow a priority order: number first, then name, and the account type message is
        // the fallback once both are filled. Example: an empty number and a blank name give the
        // account number notice.
        String message = getString(R.string.select_account_type);
        if (!isAccountNumberValid()) {
            message = String.format(getString(R.string.required_field_notice), getString(R.string.accountNumber));
        } else if (!isAccountNameValid()) {
            message = String.format(getString(R.string.required_field_notice), getString(R.string.accountNickname));
        }
        return message;
    }

    private boolean isDataValid() {
        // The type check rejects a selection whose position equals the adapter's count; the other
        // two checks are the same ones getInvalidFieldMessage uses.
        return isAccountNumberValid()
          && getAccountTypeSpinner().getSelectedItemPosition() != (getAccountTypeSpinner().getAdapter().getCount())
          && isAccountNameValid();
    }

    private boolean isAccountNameValid() {
        return !Strings.isNullOrWhiteSpace(getAccountNameEditText().getText().toString());
    }

    private boolean isAccountNumberValid() {
        // Checks length only, so a number of a single space passes here, while a name of a single
        // space fails isAccountNameValid.
        return getAccountNumberEditText().getText().toString().length() > 0;
    }

    /**
     * A null listener just closes the dialog when OK is pressed.
     */
    private AlertDialog createDialog(final String msg, final DialogInterface.OnClickListener positiveButtonClicklistener) {
        return new AlertDialog.Builder(getActivity())
          .setMessage(msg)
          .setPositiveButton(R.string.ok, positiveButtonClicklistener)
          .create();
    }

    private void onCreateUserSuccess() {
        createDialog(getString(R.string.user_create_success), (dialog, which) -> {
            // every remote deposit entry is named BaseRDCFragment.TAG: pop this screen and the sign-up before it
            getFragmentManager().popBackStack();
            getFragmentManager().popBackStack();
            // popBackStack only schedules the pops; executing pending transactions here applies
            // both before the listener returns.
            getFragmentManager().executePendingTransactions();
        }).show();
    }

    private void onCreateUserFailure(String msg) {
        // A blank server message is replaced by the generic unknown error; otherwise it is
        // appended after the failure text with two spaces between them.
        String message = Strings.isNullOrWhiteSpace(msg)
          ? getString(R.string.unknown_error)
          : getString(R.string.user_create_failure) + "  " + msg;

        createDialog(message, null).show();
    }

    private void onUpdateUserFailure(String msg) {
        String message = Strings.isNullOrWhiteSpace(msg)
          ? getString(R.string.unknown_error)
          : getString(R.string.user_update_failure) + "  " + msg;

        createDialog(message, null).show();
    }

    private void onUpdateUserSuccess() {
            // Uses the same two-pops-then-execute sequence as onCreateUserSuccess.
            createDialog(getString(R.string.user_update_success), (dialog, which) -> {
                // this screen and My Accounts before it
                getFragmentManager().popBackStack();
                getFragmentManager().popBackStack();
                getFragmentManager().executePendingTransactions();
            }).show();
    }

    private EditText getAccountNameEditText() {
        return accountNameEditText;
    }

    private void setAccountNameEditText(EditText accountNameEditText) {
        this.accountNameEditText = accountNameEditText;
    }

    private EditText getAccountNumberEditText() {
        return accountNumberEditText;
    }

    private void setAccountNumberEditText(EditText accountNumberEditText) {
        this.accountNumberEditText = accountNumberEditText;
    }

    private Spinner getAccountTypeSpinner() {
        return accountTypeSpinner;
    }

    private void setAccountTypeSpinner(Spinner accountTypeSpinner) {
        this.accountTypeSpinner = accountTypeSpinner;
    }

    private Button getActionButton() {
        return addButton;
    }

    private void setActionButton(Button addButton) {
        this.addButton = addButton;
    }

    private UserCredentials getUserCredentials() {
        return userCredentials;
    }

    private void setUserCredentials(UserCredentials userCredentials) {
        this.userCredentials = userCredentials;
    }

    private User getUser() {
        return user;
    }

    private void setUser(User user) {
        this.user = user;
    }

    private int getUsageState() {
        return usageState;
    }

    private void setUsageState(int usageState) {
        this.usageState = usageState;
    }

    private RDCProcessor getRdcProcessor() {
        return rdcProcessor;
    }

    /**
     * Lets tests substitute the processor that initializeAccountTypeSpinner reads account types
     * from.
     */
    @VisibleForTesting
    void setRdcProcessor(RDCProcessor processor) {
        this.rdcProcessor = processor;
    }

    private List<AccountTypeEntity> getAccountTypesList() {
        return accountTypesList;
    }

    private void setAccountTypesList(List<AccountTypeEntity> accountTypesList) {
        this.accountTypesList = accountTypesList;
    }

    private PluginWebService getPluginWebService() { return pluginWebService; }

    /**
     * Lets tests substitute the web service passed to both tasks.
     */
    @VisibleForTesting
    void setPluginWebService(PluginWebService service) { this.pluginWebService = service; }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
