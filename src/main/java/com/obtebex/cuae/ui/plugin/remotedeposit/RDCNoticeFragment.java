/*
 * Shows the deposit EULA in one web view and then, when the vocab calls for it, the surcharge
 * notice, each accepted with the same button. isEula picks which text fetchHtml loads and which
 * branch AcceptListener takes. Accepting the EULA either swaps the page to the surcharge in place
 * and clears isEula, or reports acceptance at once. Each acceptance is stored in prefs and
 * reported to the hosting activity, which must implement BaseRDCFragment.RDCCallback.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.enums.ShowBehavior;
import com.obtebex.cuae.model.vocab.RDCDepositVocab;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.ui.base.webview.SimpleWebViewFragment;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import javax.inject.Inject;

/**
 * The notice screens of the remote deposit plug-in. These screens display legal notices and surcharge information.
 * You can also agree to the remote deposit process from this screen.
 *
 */
public class RDCNoticeFragment extends SimpleWebViewFragment {

    public static final String TAG = RDCNoticeFragment.class.getSimpleName();
    public static final String KEY_IS_EULA = "is_eula";

    private Boolean isEula;
    private BaseRDCFragment.RDCCallback callback;
    private RDCDepositVocab vocab;

    @Inject
    SharedPreferencesUtil prefs;

    @Inject
    RDCProcessor rdcProcessor;

    public RDCNoticeFragment() {
        super();
        // Defaults to the EULA page; onCreate overwrites this from the saved state or the
        // arguments, with the same default.
        this.isEula = true;
    }

    /**
     * Stores the flag in the arguments, so onCreate can read it back when the fragment is created
     * again.
     */
    public static final RDCNoticeFragment newInstance(boolean isEula) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_EULA, isEula);

        RDCNoticeFragment rdcNoticeFragment = new RDCNoticeFragment();
        rdcNoticeFragment.setArguments(args);

        return rdcNoticeFragment;
    }

    @Override
    protected void injectDependencies() {
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public String getAnalyticsTitle() {
        return getString(getIsEula() ? R.string.eula_title : R.string.surcharge_title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Fails at attach time and names the activity's class, instead of failing later at the
            // first accept.
            setCallback((BaseRDCFragment.RDCCallback) context);
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.getClass().getName() + " must implement " + BaseRDCFragment.RDCCallback.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.deposit_check));
        // The default true shows the EULA when neither bundle holds the key.
        setIsEula(BundleChecker.getExtraWithDefaultValue(KEY_IS_EULA, true, savedInstanceState, getArguments()));
        // The vocab supplies both page texts and the surcharge behavior; it is read once here.
        setVocab(getRdcProcessor().getDepositVocab());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getButton().setVisibility(View.VISIBLE);
        getButton().setText(getString(R.string.submit_deposit));
        getButton().setOnClickListener(new AcceptListener());
    }

    private class AcceptListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getIsEula()) {
                getPrefs().setDepositEulaAccepted(true);

                // The surcharge follows when the behavior is ALWAYS, or when it is ONCE and not
                // yet accepted. With ONCE after an earlier acceptance, or with any other behavior,
                // only depositEulaAccepted is reported.
                if (getVocab().getSurchargeBehavior() == ShowBehavior.ALWAYS ||
                        (getVocab().getSurchargeBehavior() == ShowBehavior.ONCE && !getPrefs().getDepositSurchargeAccepted())) {
                    // Now show the surcharge.
                    setTitle(getString(R.string.surcharge_title));
                    setHtml(getVocab().getSurchargeText());
                    loadWebView();
                    // Cleared last so that the next click on the same button takes the surcharge
                    // branch below.
                    setIsEula(false);
                } else {
                    getCallback().depositEulaAccepted();
                }
            } else {
                // Reached from an instance created for the surcharge only, or from the second
                // click after the in-place switch.
                getPrefs().setDepositSurchargeAccepted(true);
                getCallback().depositSurchargeAccepted();
            }
        }
    }

    @Override
    protected void fetchHtml() {
        // Picks the text from isEula, so after the in-place switch a reload shows the surcharge
        // and not the EULA.
        setHtml(getIsEula() ? getVocab().getEulaText() : getVocab().getSurchargeText());
        loadWebView();
    }

    private RDCProcessor getRdcProcessor() {
        return rdcProcessor;
    }

    private RDCDepositVocab getVocab() {
        return vocab;
    }

    private void setVocab(RDCDepositVocab vocab) {
        this.vocab = vocab;
    }

    private BaseRDCFragment.RDCCallback getCallback() {
        return callback;
    }

    private void setCallback(BaseRDCFragment.RDCCallback callback) {
        this.callback = callback;
    }

    private SharedPreferencesUtil getPrefs() {
        return prefs;
    }

    private Boolean getIsEula() {
        return isEula;
    }

    private void setIsEula(Boolean isEula) {
        this.isEula = isEula;
    }
}
