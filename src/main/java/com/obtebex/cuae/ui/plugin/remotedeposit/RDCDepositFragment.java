/*
 * Lets the user pick an account, enter an amount and photograph both sides of a check, then
 * submits the deposit in the background. Tapping either check image opens CameraActivity with a
 * request code for that side. onActivityResult stores the returned file name and loads the photo
 * from the app-private DIRECTORY folder into the matching ImageView. Continue checks the form in a
 * fixed order, then hands off to the callback for the EULA or surcharge screens, or calls
 * submitDeposit directly. The instance is retained across activity recreation, so the stored file
 * names outlive the views and are reapplied once new views are laid out.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.RDCAccountSpinnerAdapter;
import com.obtebex.cuae.async.RDCDepositTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.cachet.CheckDeposit;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.enums.ShowBehavior;
import com.obtebex.cuae.model.vocab.RDCDepositVocab;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.LandingActivity;
import com.obtebex.cuae.ui.camera.CameraActivity;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.DialogUtil;
import com.obtebex.cuae.util.TitleUtil;
import com.obtebex.cuae.webservice.PluginWebService;
import com.squareup.picasso.Picasso;

import java.io.File;

import javax.inject.Inject;

public class RDCDepositFragment
    extends BaseRDCFragment {

    /**
     * Name of the app-private folder, opened with getDir, that holds the captured check images;
     * every stored file name is resolved against it.
     */
    public static final String DIRECTORY = "rdc_images";

    public static final String TAG = RDCDepositFragment.class.getSimpleName();

    private static final String FRAGMENT_TITLE = "RDC Deposit Screen";

    /**
     * Filled by Dagger in onCreate; it is package-private so the members injector can assign it
     * directly.
     */
    @Inject
    PluginWebService pluginService;

    /**
     * Comes through the same injection path as pluginService and supplies the deposit vocab and
     * account list read in onCreate.
     */
    @Inject
    RDCProcessor rdcProcessor;

    /**
     * Account labels for the spinner, read once in onCreate; because the instance is retained they
     * are not fetched again when the view is rebuilt.
     */
    private String[] accounts;

    private EditText amountEditText;

    /**
     * Holds the file name of the captured back image inside DIRECTORY, not a bitmap; it stays null
     * until a capture succeeds, and Continue refuses the form while it is null.
     */
    private String backBitmap;

    private ImageView backCheckImage;

    private Button continueButton;

    private RDCDepositVocab depositVocab;

    /**
     * Front-image counterpart of backBitmap, with the same null rule.
     */
    private String frontBitmap;

    private ImageView frontCheckImage;

    private Spinner accountSpinner;

    /**
     * Read again from prefs each time the layout is built, and passed to RDCDepositTask on submit.
     */
    private UserCredentials userCredentials;

    /**
     * The host must implement RDCCallback; a failed cast is rethrown with a message naming both
     * the host class and the interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            setCallback((RDCCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getName() + " must implement " + RDCCallback.class.getName());
        }
    }

    /**
     * Inflates the deposit layout, caches the widgets through the setters, and tints the empty
     * check placeholders with the theme's primary text color; that tint is cleared once a photo is
     * loaded.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rdc_deposit, container, false);

        setUserCredentials(getPrefs().getUserCredentials());

        setAccountSpinner((Spinner)view.findViewById(R.id.rdc_deposit_account));
        setAmountEditText((EditText) view.findViewById(R.id.rdc_deposit_amount));
        setFrontCheckImage((ImageView) view.findViewById(R.id.rdc_deposit_frontCheck));
        setBackCheckImage((ImageView) view.findViewById(R.id.rdc_deposit_backCheck));
        setContinueButton((Button) view.findViewById(R.id.rdc_deposit_continue));

        int primaryTextColor = getTheme().getPrimaryTextColor();

        getAmountEditText().setTextColor(primaryTextColor);

        int tableCellBackgroundColor = getTheme().getTableCellBackgroundColor();

        view.findViewById(R.id.rdc_deposit_frontCheckBackground).setBackgroundColor(tableCellBackgroundColor);
        view.findViewById(R.id.rdc_deposit_backCheckBackground).setBackgroundColor(tableCellBackgroundColor);

        getFrontCheckImage().setColorFilter(primaryTextColor);
        getBackCheckImage().setColorFilter(primaryTextColor);

        return view;
    }

    /**
     * Injection must run before the processor is read on the lines below, or getRdcProcessor would
     * still return null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        // Keeps this instance, and with it frontBitmap, backBitmap and the accounts, across
        // activity recreation; only the views are created again.
        setRetainInstance(true);

        setDepositVocab(getRdcProcessor().getDepositVocab());
        setAccounts(getRdcProcessor().getAccounts());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.make_deposit));
    }

    /**
     * Wires the listeners and spinner adapter here because the adapter needs the host activity
     * from getActivity().
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getContinueButton().setOnClickListener(new ContinueListener());
        getFrontCheckImage().setOnClickListener(new CheckListener(true));
        getBackCheckImage().setOnClickListener(new CheckListener(false));

        getAccountSpinner().setAdapter(new RDCAccountSpinnerAdapter(getActivity(), getAccounts(), getTheme()));

        // Reload the selected check images once the views have been laid out.
        getFrontCheckImage().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it fire once per view, not on every layout
                // pass; setFrontCheckImage then returns at once if no front image has been
                // captured yet.
                getFrontCheckImage().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                setFrontCheckImage(getFrontBitmap());
            }
        });

        getBackCheckImage().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Same one-shot reload for the back image.
                getBackCheckImage().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                setBackCheckImage(getBackBitmap());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Turns Continue back on, since submitDeposit disables it while a request is running.
        getContinueButton().setEnabled(true);
    }

    /**
     * Routes camera results by request code. A cancelled or failed capture leaves the previous
     * image and file name as they were, and other codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CameraActivity.FRONT_CHECK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // CameraActivity returns the saved image's file name under the "file_name" extra,
                // which setFrontCheckImage joins to DIRECTORY.
                String imageFilePath = data.getStringExtra("file_name");
                setFrontCheckImage(imageFilePath);
            }
        } else if (requestCode == CameraActivity.BACK_CHECK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String imageFilePath = data.getStringExtra("file_name");
                setBackCheckImage(imageFilePath);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_rdc_deposit;
    }

    /**
     * Records the file name first, then builds the full path under the app-private DIRECTORY and
     * posts the Picasso load; for example "f.jpg" becomes the getDir path plus File.separator plus
     * "f.jpg". A null name is ignored, so the layout-time reload does nothing before any capture.
     */
    public void setFrontCheckImage(String fileFullName) {

        if (fileFullName == null) {
            return;
        }
        setFrontBitmap(fileFullName);

        final String filePath = getActivity().getDir(DIRECTORY, Context.MODE_PRIVATE).getPath() + File.separator + fileFullName;

        // Load the image on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Removes the placeholder tint set in onCreateLayout so the photo shows in its own
                // colors.
                getFrontCheckImage().clearColorFilter();
                Picasso.get().load(new File(filePath))
                        .resize(533, 400)
                        .centerCrop()
                        .into(getFrontCheckImage());
            }
        });
    }

    /**
     * Mirrors setFrontCheckImage, but for the back image and backBitmap.
     */
    public void setBackCheckImage(String fileFullName) {

        if (fileFullName == null) {
            return;
        }
        setBackBitmap(fileFullName);

        final String filePath = getActivity().getDir(DIRECTORY, Context.MODE_PRIVATE).getPath() + File.separator + fileFullName;

        // Load the image on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getBackCheckImage().clearColorFilter();
                Picasso.get().load(new File(filePath))
                        .resize(533, 400)
                        .centerCrop()
                        .into(getBackCheckImage());
            }
        });
    }

    /**
     * Builds a CheckDeposit from the form and runs RDCDepositTask on the thread pool, showing a
     * spinner dialog until it ends. It relies on ContinueListener having already checked that the
     * amount is numeric and that both images exist.
     */
    public void submitDeposit() {

        // Disabled here to block a second submission while the first is running; onPostExecute and
        // onResume turn it back on.
        getContinueButton().setEnabled(false);

        Double amount = Double.valueOf(getAmountEditText().getText().toString());
        // Converts dollars to whole cents, and rounding absorbs binary error where truncating
        // would not: "0.07" gives 7.000000000000001, which rounds to 7.
        long amountInCents = Math.round(amount * 100);

        // The adapter is built from the String array of accounts, so the selected item is cast
        // back to String.
        String account = (String)getAccountSpinner().getSelectedItem();

        CheckDeposit deposit = new CheckDeposit(account,
                amountInCents,
                getFrontBitmap(),
                getBackBitmap());

        // Created outside the task so that onPreExecute and onPostExecute share the same dialog.
        final ProgressDialog dialog = new ProgressDialog(getActivity());

        RDCDepositTask task = new RDCDepositTask(getActivity(), getPluginService(), getUserCredentials()) {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage(getString(R.string.depositing));
                dialog.show();
            }

            @Override
            protected void onPostExecute(RestMethodResult<Transaction> result) {

                // Runs on the main thread once the request ends, whatever the outcome.
                getContinueButton().setEnabled(true);

                if (dialog != null && dialog.isShowing()) {
                    // dismiss is wrapped so that an exception while closing the dialog cannot stop
                    // the result handling below.
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        // ignore
                    }
                }

                if (result == null || getActivity() != null) {
                    // On success, passes the returned Transaction and both file names to the
                    // callback. Status 400 shows a dialog with the server's status message, and
                    // any other non-null failure shows a short toast.
                    if (result != null && result.success()) {
                        getCallback().startDepositSuccess(result.getResource(), getFrontBitmap(), getBackBitmap());
                    } else if (result != null && result.getStatusCode() == 400) {
                        DialogUtil.showErrorDialog(getActivity(), getString(R.string.failed_to_submit_deposit), result.getStatusMsg());
                    } else if (result != null) {
                        Toast.makeText(getActivity(), R.string.failed_to_submit_deposit, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, deposit);
    }

    /**
     * True when the vocab asks for the EULA every time, or once and prefs show it not yet
     * accepted; any other behavior gives false.
     */
    private boolean showEula() {
        return getDepositVocab().getEulaBehavior() == ShowBehavior.ALWAYS ||
                (getDepositVocab().getEulaBehavior() == ShowBehavior.ONCE && !getPrefs().getDepositEulaAccepted());
    }

    /**
     * Applies the same rule as showEula to the surcharge notice and its own accepted flag.
     */
    private boolean showSurcharge() {
        return getDepositVocab().getSurchargeBehavior() == ShowBehavior.ALWAYS ||
                (getDepositVocab().getSurchargeBehavior() == ShowBehavior.ONCE && !getPrefs().getDepositSurchargeAccepted());
    }

    /**
     * Opens CameraActivity for one side of the check. isFront chooses both the "front" extra and
     * the request code, and onActivityResult uses that code to pick the ImageView.
     */
    private class CheckListener
        implements OnClickListener {

        private boolean isFront;

        CheckListener(boolean isFront) {
            super();

            this.isFront = isFront;
        }

        /**
         * Assumes the host is a LandingActivity and flags that the camera was opened before
         * launching it.
         */
        @Override
        public void onClick(View v) {
            ((LandingActivity)getActivity()).setWasCameraOpened(true);
            
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            intent.putExtra("front", isFront);

            int requestCode = isFront ? CameraActivity.FRONT_CHECK_REQUEST_CODE : CameraActivity.BACK_CHECK_REQUEST_CODE;
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Checks account, amount, front image and back image in that order, and toasts only the first
     * missing field. A valid form then goes to the EULA, else the surcharge, else straight to
     * submitDeposit.
     */
    private class ContinueListener
        implements OnClickListener {

        @Override
        public void onClick(View view) {
            String amount = getAmountEditText().getText().toString();

            boolean valid = true;

            // Position 0 counts as no account chosen, so the adapter's first entry is never
            // accepted.
            if (getAccountSpinner().getSelectedItemPosition() == 0) {
                valid = false;
                Toast.makeText(getActivity(), getString(R.string.missing_required_field, getString(R.string.deposit_account)),
                        Toast.LENGTH_SHORT).show();
            } else if (!Strings.isNumeric(amount)) {
                valid = false;
                Toast.makeText(getActivity(), getString(R.string.missing_required_field, getString(R.string.amount)), Toast.LENGTH_SHORT)
                        .show();
            } else if (getFrontBitmap() == null) {
                valid = false;
                Toast.makeText(getActivity(), getString(R.string.missing_required_field, getString(R.string.front_of_check)),
                        Toast.LENGTH_SHORT).show();
            } else if (getBackBitmap() == null) {
                valid = false;
                Toast.makeText(getActivity(), getString(R.string.missing_required_field, getString(R.string.back_of_check)),
                        Toast.LENGTH_SHORT).show();
            }

            if (valid) {
                // Each tap runs only one step; the EULA comes before the surcharge, and submission
                // happens only when neither is due.
                if (showEula()) {
                    getCallback().startEula();
                } else if (showSurcharge()) {
                    getCallback().startSurcharge();
                } else {
                    submitDeposit();
                }
            }
        }
    }

    private Spinner getAccountSpinner() { return accountSpinner; }

    private void setAccountSpinner(Spinner accountSpinner) { this.accountSpinner = accountSpinner; }

    private EditText getAmountEditText() {
        return amountEditText;
    }

    private void setAmountEditText(EditText amountEditText) {
        this.amountEditText = amountEditText;
    }

    private ImageView getFrontCheckImage() {
        return frontCheckImage;
    }

    private void setFrontCheckImage(ImageView frontCheckImage) {
        this.frontCheckImage = frontCheckImage;
    }

    private ImageView getBackCheckImage() {
        return backCheckImage;
    }

    private void setBackCheckImage(ImageView backCheckImage) {
        this.backCheckImage = backCheckImage;
    }

    private Button getContinueButton() {
        return continueButton;
    }

    private void setContinueButton(Button continueButton) {
        this.continueButton = continueButton;
    }

    private String getFrontBitmap() {
        return frontBitmap;
    }

    private void setFrontBitmap(String frontBitmap) {
        this.frontBitmap = frontBitmap;
    }

    private String getBackBitmap() {
        return backBitmap;
    }

    private void setBackBitmap(String backBitmap) {
        this.backBitmap = backBitmap;
    }

    private RDCProcessor getRdcProcessor() {
        return rdcProcessor;
    }

    private UserCredentials getUserCredentials() { return userCredentials; }

    private void setUserCredentials(UserCredentials userCredentials) { this.userCredentials = userCredentials; }

    private PluginWebService getPluginService() {
        return pluginService;
    }

    private RDCDepositVocab getDepositVocab() {
        return depositVocab;
    }

    private void setDepositVocab(RDCDepositVocab depositVocab) {
        this.depositVocab = depositVocab;
    }

    private String[] getAccounts() { return accounts; }

    private void setAccounts(String[] accounts) { this.accounts = accounts; }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
