/*
 * Shows one previously submitted remote deposit: account nickname, amount, submission date and
 * time, transaction id, detailed status, and front and rear check images fetched from the server.
 * onCreate injects the web service and preferences, then takes the user credentials from
 * preferences and the transaction from the arguments. onCreateLayout fills the text views and
 * starts one CheckImageTask per side, each paired with an ImageUpdateStrategy that switches that
 * side's image, error text and progress bar. onDestroyView cancels both tasks, and onViewCreated
 * sets the toolbar title from the summary status.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.async.RDCCheckImageTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.cachet.CheckImage;
import com.obtebex.cuae.model.cachet.CheckImageParams;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.TransactionStatus;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.AsyncTask;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.TitleUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class RDCTransactionDetailFragment extends BaseFragment {

    /**
     * Name reported by getAnalyticsTitle.
     */
    private static final String FRAGMENT_TITLE = "RDC Previous Transaction Detail Screen";
    /**
     * Argument key shared by newInstance and onCreate; it is private, so instances are meant to be
     * built through newInstance.
     */
    private static final String KEY_TRANSACTION = "transaction";

    public static final String TAG = RDCTransactionDetailFragment.class.getSimpleName();

    private TextView accountLabelTextView;
    private TextView amountTextView;
    private TextView dateTextView;
    private TextView timeTextView;
    private TextView transactionDetailedStatusTextView;
    private TextView transactionIdTextView;

    private TextView frontErrorTextView;
    private TextView backErrorTextView;

    /**
     * Each check side has an image, an error text and a progress bar; an ImageUpdateStrategy
     * switches between them.
     */
    private ImageView frontImageView;
    private ImageView backImageView;
    private ProgressBar frontProgressBar;
    private ProgressBar backProgress;
    /**
     * Set once in onCreate; every text view and both image requests read from it.
     */
    private Transaction transaction;

    /**
     * Filled by the members injector during onCreate; package-visible so the injector can assign
     * them directly.
     */
    @Inject PluginWebService pluginWebService;
    @Inject SharedPreferencesUtil prefs;

    /**
     * One task per check side, kept so onDestroyView can cancel them.
     */
    private CheckImageTask frontTask;
    private CheckImageTask backTask;

    /**
     * Read from preferences in onCreate and handed to both image tasks.
     */
    private UserCredentials userCredentials;

    /**
     * Stores the transaction as a Serializable argument, which onCreate reads back.
     */
    public static RDCTransactionDetailFragment newInstance(Transaction transaction) {
        RDCTransactionDetailFragment fragment = new RDCTransactionDetailFragment();

        Bundle args = new Bundle();
        args.putSerializable(KEY_TRANSACTION, transaction);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first: getPrefs() on the next line returns the injected field, which
        // stays null until this call fills it.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        setUserCredentials(getPrefs().getUserCredentials());
        setTransaction((Transaction) BundleChecker.getExtraOrThrow(KEY_TRANSACTION, getArguments()));
    }

    /**
     * Inflates without attaching to the container. Image requests start here, so each newly built
     * view starts new downloads.
     */
    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rdc_transaction_detail, container, false);
        initializeMemberViews(view);

        // Both sides request a JPEG for the same transaction id, differing only in ImageSide.
        CheckImageParams frontParams = getCheckImageParams(getTransaction(), CheckImageParams.ImageSide.FRONT);
        CheckImageParams rearParams = getCheckImageParams(getTransaction(), CheckImageParams.ImageSide.REAR);

        // Constructing each strategy immediately shows its progress bar and hides its error text,
        // so the loading state is visible before the tasks start.
        ImageUpdateStrategy frontUpdateStrategy = new ImageUpdateStrategy(getFrontImageView(), getFrontErrorTextView(), getFrontProgressBar());
        ImageUpdateStrategy backUpdateStrategy = new ImageUpdateStrategy(getBackImageView(), getBackErrorTextView(), getBackProgress());

        setFrontTask(new CheckImageTask(getActivity(), getPluginWebService(), getUserCredentials(), frontUpdateStrategy));
        setBackTask(new CheckImageTask(getActivity(), getPluginWebService(), getUserCredentials(), backUpdateStrategy));

        // Both tasks go to the same SERIAL_EXECUTOR, front queued before rear; each receives its
        // CheckImageParams as the single execute argument.
        getFrontTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, frontParams);
        getBackTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, rearParams);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Update the toolbar title
        TitleUtil.setToolbarTitle(getActivity(), getTitle());
    }

    /**
     * Builds the request for one side of the check, keyed by transactionId and always asking for
     * JPEG.
     */
    private CheckImageParams getCheckImageParams(Transaction transaction, CheckImageParams.ImageSide side) {
        return new CheckImageParams(transaction.transactionId(), side, CheckImageParams.ImageType.JPEG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each task is cancelled with interruption allowed, since its completion handler writes
        // into this layout's views. The null checks cover a view torn down before onCreateLayout
        // created the tasks.
        if (getBackTask() != null) {
            getBackTask().cancel(true);
        }
        if (getFrontTask() != null) {
            getFrontTask().cancel(true);
        }
    }

    /**
     * Maps the summary status string through TransactionStatus.fromString. ACCEPTED, REJECTED and
     * NEEDS_REVIEW use history tab labels from resources; every other status falls to the default,
     * which shows TransactionStatus.UNKNOWN's toString() rather than a string resource. For
     * example, a status that fromString maps to REJECTED yields history_rejected_tab_indicator.
     */
    public String getTitle() {
        String title;
        TransactionStatus status = TransactionStatus.fromString(getTransaction().summaryStatus());
        switch (status){
            case ACCEPTED:
                title = getString(R.string.history_approved_tab_indicator);
                break;
            case REJECTED:
                title = getString(R.string.history_rejected_tab_indicator);
                break;
            case NEEDS_REVIEW:
                title = getString(R.string.history_in_review_tab_indicator);
                break;
            default:
                title = TransactionStatus.UNKNOWN.toString();
                break;
        }

        return title;
    }

    /**
     * Looks up the detail views and applies the theme's secondary text color to the six text
     * fields and to the transaction id label, which is colored but not kept in a field. Image,
     * error and progress views keep their layout colors. populateTextViews must run last because
     * it reads the fields set here.
     */
    private void initializeMemberViews(View view){
        int secondaryTextColor = getTheme().getSecondaryTextColor();

        setAccountLabelTextView((TextView) view.findViewById(R.id.rdc_transaction_detail_account_label));
        getAccountLabelTextView().setTextColor(secondaryTextColor);

        setAmountTextView((TextView) view.findViewById(R.id.rdc_transaction_detail_amount));
        getAmountTextView().setTextColor(secondaryTextColor);

        setDateTextView((TextView) view.findViewById(R.id.rdc_transaction_detail_date));
        getDateTextView().setTextColor(secondaryTextColor);

        setTimeTextView((TextView) view.findViewById(R.id.rdc_transaction_detail_time));
        getTimeTextView().setTextColor(secondaryTextColor);

        setTransactionIdTextView((TextView) view.findViewById(R.id.rdc_transaction_detail_transaction_id));
        getTransactionIdTextView().setTextColor(secondaryTextColor);

        setTransactionDetailedStatusTextView((TextView) view.findViewById(R.id.rdc_transaction_detail_transaction_detailed_status));
        getTransactionDetailedStatusTextView().setTextColor(secondaryTextColor);

        ((TextView) view.findViewById(R.id.rdc_transaction_detail_transaction_id_label)).setTextColor(secondaryTextColor);

        setBackImageView((ImageView) view.findViewById(R.id.rdc_transaction_detail_image_back));
        setBackErrorTextView((TextView) view.findViewById(R.id.rdc_transaction_detail_image_back_error));
        setBackProgress((ProgressBar) view.findViewById(R.id.rdc_transaction_detail_image_back_progress));

        setFrontImageView((ImageView) view.findViewById(R.id.rdc_transaction_detail_image_front));
        setFrontErrorTextView((TextView) view.findViewById(R.id.rdc_transaction_detail_image_front_error));
        setFrontProgressBar((ProgressBar) view.findViewById(R.id.rdc_transaction_detail_image_front_progress));

        populateTextViews();
    }

    private void populateTextViews() {
        getAccountLabelTextView().setText(getTransaction().accountNickname());
        // String.valueOf turns the id into text whatever its type, so a numeric id is not mistaken
        // for a resource id by setText.
        getTransactionIdTextView().setText(String.valueOf(getTransaction().transactionId()));
        getTransactionDetailedStatusTextView().setText(getTransaction().detailedStatus());

        String amount = NumberFormat.getCurrencyInstance().format(Transaction.centsToDollars(getTransaction().enteredAmount()));
        getAmountTextView().setText(amount);

        try {
            // submittedDate is parsed with a fixed US pattern using a 12-hour clock and an AM/PM
            // marker, so "02:15:30 PM" becomes 14:15:30. The date is shown as M/dd/yyyy, which
            // drops a leading zero from the month but keeps it on the day, and the time uses the
            // device's default time format.
            Date inDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).parse(getTransaction().submittedDate());
            DateFormat dateFormat = new SimpleDateFormat("M/dd/yyyy", Locale.US);
            getDateTextView().setText(dateFormat.format(inDate));
            DateFormat timeFormat = SimpleDateFormat.getTimeInstance();
            getTimeTextView().setText(timeFormat.format(inDate));
        } catch (ParseException e) {
            // On a string that does not match, the raw value is logged and only the date view gets
            // the invalid-data text. The time view keeps whatever the layout gave it, and the
            // amount set above is unaffected.
            Log.d(TAG, getTransaction().submittedDate());
            Log.e(TAG, e.getMessage(), e);
            getDateTextView().setText(R.string.invalid_data);
        }
    }

    private TextView getAccountLabelTextView() {
        return accountLabelTextView;
    }

    private void setAccountLabelTextView(TextView accountLabelTextView) {
        this.accountLabelTextView = accountLabelTextView;
    }

    private TextView getAmountTextView() {
        return amountTextView;
    }

    private void setAmountTextView(TextView amountTextView) {
        this.amountTextView = amountTextView;
    }

    private TextView getDateTextView() {
        return dateTextView;
    }

    private void setDateTextView(TextView dateTextView) {
        this.dateTextView = dateTextView;
    }

    private TextView getTimeTextView() {
        return timeTextView;
    }

    private void setTimeTextView(TextView timeTextView) {
        this.timeTextView = timeTextView;
    }

    private TextView getTransactionIdTextView() {
        return transactionIdTextView;
    }

    private void setTransactionIdTextView(TextView transactionIdTextView) {
        this.transactionIdTextView = transactionIdTextView;
    }

    private TextView getTransactionDetailedStatusTextView() {
        return transactionDetailedStatusTextView;
    }

    private void setTransactionDetailedStatusTextView(TextView transactionDetailedStatusTextView) {
        this.transactionDetailedStatusTextView = transactionDetailedStatusTextView;
    }

    private ImageView getFrontImageView() {
        return frontImageView;
    }

    private void setFrontImageView(ImageView frontImageView) {
        this.frontImageView = frontImageView;
    }

    private TextView getFrontErrorTextView() {
        return frontErrorTextView;
    }

    private void setFrontErrorTextView(TextView frontErrorTextView) {
        this.frontErrorTextView = frontErrorTextView;
    }

    private ProgressBar getFrontProgressBar() {
        return frontProgressBar;
    }

    private void setFrontProgressBar(ProgressBar frontProgressBar) {
        this.frontProgressBar = frontProgressBar;
    }

    private ImageView getBackImageView() {
        return backImageView;
    }

    private void setBackImageView(ImageView backImageView) {
        this.backImageView = backImageView;
    }

    private TextView getBackErrorTextView() {
        return backErrorTextView;
    }

    private void setBackErrorTextView(TextView backErrorTextView) {
        this.backErrorTextView = backErrorTextView;
    }

    private ProgressBar getBackProgress() {
        return backProgress;
    }

    private void setBackProgress(ProgressBar backProgress) {
        this.backProgress = backProgress;
    }

    private Transaction getTransaction() {
        return transaction;
    }

    private void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    private CheckImageTask getFrontTask() {
        return frontTask;
    }

    private void setFrontTask(CheckImageTask frontTask) {
        this.frontTask = frontTask;
    }

    private CheckImageTask getBackTask() {
        return backTask;
    }

    private void setBackTask(CheckImageTask backTask) {
        this.backTask = backTask;
    }

    private UserCredentials getUserCredentials() {
        return userCredentials;
    }

    private void setUserCredentials(UserCredentials userCredentials) {
        this.userCredentials = userCredentials;
    }

    private PluginWebService getPluginWebService() {
        return pluginWebService;
    }

    /**
     * Package-visible setter so code in this package can swap the service; the injector assigns
     * the field directly instead.
     */
    void setPluginWebService(PluginWebService pluginWebService) {
        this.pluginWebService = pluginWebService;
    }

    /**
     * Public accessor for the injected preferences; it returns null before onCreate runs the
     * injection.
     */
    public SharedPreferencesUtil getPrefs() {
        return prefs;
    }

    /**
     * Drives the three views of one check side through loading, success and failure, and holds the
     * last CheckImage it displayed.
     */
    class ImageUpdateStrategy {
        private ImageView imageView;
        private TextView textView;
        private ProgressBar progressBar;
        private CheckImage checkImage;

        /**
         * Starts in the loading state, with progress visible and error hidden; the image view's
         * visibility is left as the layout set it.
         */
        public ImageUpdateStrategy(ImageView imageView, TextView textView, ProgressBar progressBar) {
            setImageView(imageView);
            setTextView(textView);
            setProgressBar(progressBar);
            showProgress(true);
            showError(false);
        }

        /**
         * Hides progress, keeps the image and shows its bitmap; the error text stays hidden as the
         * constructor left it.
         */
        public void success(CheckImage image) {
            showProgress(false);
            setCheckImage(image);
            getImageView().setImageBitmap(getCheckImage().getImage());
            getImageView().setVisibility(View.VISIBLE);
        }

        /**
         * Swaps progress for the error text; the image view is not touched, so it keeps its layout
         * visibility.
         */
        public void failure() {
            showProgress(false);
            showError(true);
        }

        /**
         * GONE rather than INVISIBLE, so a hidden view takes no layout space.
         */
        public void showProgress(boolean shouldShow) {
            getProgressBar().setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }

        public void showError(boolean shouldShow) {
            getTextView().setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }

        private ImageView getImageView() {
            return imageView;
        }

        private void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        private TextView getTextView() {
            return textView;
        }

        private void setTextView(TextView textView) {
            this.textView = textView;
        }

        private ProgressBar getProgressBar() {
            return progressBar;
        }

        private void setProgressBar(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public CheckImage getCheckImage() {
            return checkImage;
        }

        public void setCheckImage(CheckImage checkImage) {
            this.checkImage = checkImage;
        }
    }

    /**
     * Extends the base check-image task by forwarding its result to one ImageUpdateStrategy, which
     * updates that side's views.
     */
    private class CheckImageTask extends RDCCheckImageTask {
        private ImageUpdateStrategy imageUpdateStrategy;

        public CheckImageTask(Context context, PluginWebService pluginWebService, UserCredentials userCredentials, ImageUpdateStrategy imageUpdateStrategy) {
            super(context, pluginWebService, userCredentials);
            setImageUpdateStrategy(imageUpdateStrategy);
        }

        @Override
        protected void onPostExecute(RestMethodResult<CheckImage> checkImageRestMethodResult) {
            // The base class's onPostExecute runs first. A null result and a result whose
            // success() is false both count as failure.
            super.onPostExecute(checkImageRestMethodResult);
            if (checkImageRestMethodResult != null && checkImageRestMethodResult.success()) {
                getImageUpdateStrategy().success(checkImageRestMethodResult.getResource());
            } else {
                getImageUpdateStrategy().failure();
            }
        }

        private ImageUpdateStrategy getImageUpdateStrategy() {
            return imageUpdateStrategy;
        }

        private void setImageUpdateStrategy(ImageUpdateStrategy imageUpdateStrategy) {
            this.imageUpdateStrategy = imageUpdateStrategy;
        }
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
