/*
 * Provides the shared base for remote deposit screens: it injects a SharedPreferencesUtil,
 * requires the host activity to implement RDCCallback, sets the toolbar title and adds a logout
 * action to the options menu. Subclasses supply the layout through getLayoutResource, which
 * onCreateLayout inflates, and they navigate only through getCallback. The callback is bound in
 * onAttach and prefs are filled in onCreate, so neither is set before those lifecycle steps run.
 * The logout action unwinds the back stack to the entry named TAG, wipes the stored credentials
 * and asks the host to show login.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.User;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.TitleUtil;

import javax.inject.Inject;

public abstract class BaseRDCFragment extends BaseFragment {

    /**
     * Item id handed to menu.add for the logout entry; nothing here compares against it, since
     * clicks are handled by the action view's own listener.
     */
    private static final int MENU_LOGOUT = 112844;
    private RDCCallback callback;

    @Inject protected SharedPreferencesUtil prefs;

    private int imageHeight;

    /**
     * Back stack name used by the logout path; popping it inclusively removes that entry and
     * everything stacked above it.
     */
    public static final String TAG = "BaseRDCFragment";

    /**
     * Navigation hooks the host activity must provide; subclasses reach them through getCallback,
     * and the logout action uses startLogin.
     */
    public interface RDCCallback {

        void startMenu();

        void startEula();

        void startAddAccount();

        void startAddAccount(User user);

        void startDeposit(boolean donation);

        void startLogin();

        void startMyAccounts();

        void startReview(boolean donation);

        void startSignUp();

        void startSurcharge();

        void depositSurchargeAccepted();

        void depositEulaAccepted();

        void startTransactionDetail(Transaction mostRecentTransaction);

        void startDepositSuccess(Transaction transaction, String auth, String recc);

        void startHelp();

        void startNotifications();

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.remote_deposit));
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this flag onCreateOptionsMenu is not called, so the logout action would never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            setCallback((RDCCallback) context);
        } catch (ClassCastException e) {
            // Rethrown with the host class name so a host that does not implement RDCCallback
            // fails at attach with a clear message.
            throw new ClassCastException(context.getClass().getName() + " must implement " + RDCCallback.class.getName());
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public View onCreateLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        MenuItem globalLogoutItem = menu.add(Menu.NONE, MENU_LOGOUT, 1, getString(R.string.rdc_logout));

        globalLogoutItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A custom action view is set on the item, so taps go to this view's click listener rather
        // than to onOptionsItemSelected.
        View menuLogoutView = layoutInflater.inflate(R.layout.rdc_logout_button, null);

        TextView logoutButton = (TextView) menuLogoutView.findViewById(R.id.rdc_logout_button_text);
        logoutButton.setTextColor(getTheme().getMenuSectionHeaderColor());

        menuLogoutView.setOnClickListener(view -> {
            // The stack is popped first, then credentials are cleared, and only then is startLogin
            // called.
            getActivity().getSupportFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getPrefs().clearUserCredentials();
            getCallback().startLogin();
        });

        globalLogoutItem.setActionView(menuLogoutView);
    }

    /**
     * Plain storage for subclasses; nothing in this class reads or sets it.
     */
    protected int getImageHeight() {
        return imageHeight;
    }

    protected void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public abstract int getLayoutResource();

    protected RDCCallback getCallback() {
        return callback;
    }

    protected void setCallback(RDCCallback callback) {
        this.callback = callback;
    }

    public SharedPreferencesUtil getPrefs() {
        return prefs;
    }
}
