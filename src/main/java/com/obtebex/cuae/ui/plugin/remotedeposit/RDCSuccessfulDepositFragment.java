/*
 * Shows the confirmation screen after a remote check deposit: the deposited amount, the account
 * nickname and scaled copies of the captured front and back check photos. The transaction and both
 * photo paths arrive as fragment arguments built by newInstance. onCreate reads the transaction,
 * and onCreateLayout reads the paths and fills the views. Each way off the screen, whether one of
 * the two buttons or the back press, first calls clearImageCache, so the cached photo files are
 * cleared whichever way the user leaves.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.interfaces.OnBackPressedListener;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.ui.view.ThemedTextView;
import com.obtebex.cuae.util.CameraUtil;

import java.text.NumberFormat;

public class RDCSuccessfulDepositFragment extends BaseRDCFragment implements OnBackPressedListener {

    /**
     * Name reported through getAnalyticsTitle.
     */
    private static final String FRAGMENT_TITLE = "RDC Deposit Success Screen";

    public static final String TAG = RDCSuccessfulDepositFragment.class.getSimpleName();

    /**
     * Argument keys: newInstance writes all three, onCreate reads the transaction and
     * onCreateLayout reads the two image paths.
     */
    public static final String KEY_TRANSACTION = "transaction";
    public static final String KEY_CACHED_FRONT_IMAGE = "front_image";
    public static final String KEY_CACHED_BACK_IMAGE = "back_image";

    private ThemedTextView depositAccountTextView;
    private ThemedTextView amountTextView;
    private ImageView frontImageView;
    private ImageView backImageView;
    private Button historyButton;
    private Button newDepositButton;

    /**
     * Set once in onCreate from the arguments; onCreateLayout reads its entered amount and account
     * nickname.
     */
    private Transaction transaction;

    /**
     * Packs the transaction as a Serializable and the two photo paths as strings. The paths are
     * handed unchanged to CameraUtil.loadScaledBitmap in onCreateLayout, so they should still name
     * the captured photos when the view is built.
     */
    public static RDCSuccessfulDepositFragment newInstance(Transaction transaction, String frontPicturePath, String backPicturePath) {
        RDCSuccessfulDepositFragment fragment = new RDCSuccessfulDepositFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_TRANSACTION, transaction);
        args.putString(KEY_CACHED_FRONT_IMAGE, frontPicturePath);
        args.putString(KEY_CACHED_BACK_IMAGE, backPicturePath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_rdc_deposit_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The transaction is read here, before onCreateLayout dereferences it through
        // getTransaction().
        setTransaction((Transaction) BundleChecker.getExtraOrThrow(KEY_TRANSACTION, getArguments()));
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view lookups below run against the view returned by the base class, so that view
        // must contain these ids.
        View v = super.onCreateLayout(inflater, container, savedInstanceState);

        setDepositAccountTextView((ThemedTextView) v.findViewById(R.id.rdc_deposit_success_account));
        setAmountTextView((ThemedTextView) v.findViewById(R.id.rdc_deposit_success_amount));

        setFrontImageView((ImageView) v.findViewById(R.id.rdc_deposit_success_frontCheck));
        setBackImageView((ImageView) v.findViewById(R.id.rdc_deposit_success_backCheck));

        setHistoryButton((Button) v.findViewById(R.id.rdc_deposit_success_transactions));
        setNewDepositButton((Button) v.findViewById(R.id.rdc_deposit_success_new));

        // enteredAmount goes through Transaction.centsToDollars, then through NumberFormat's
        // currency instance for the device default locale; a value of 123.45 shows as "$123.45"
        // under a US locale.
        String formattedAmount = NumberFormat.getCurrencyInstance().format(Transaction.centsToDollars(getTransaction().enteredAmount()));
        getAmountTextView().setText(formattedAmount);
        getDepositAccountTextView().setText(getTransaction().accountNickname());

        String frontPicturePath = (String) BundleChecker.getExtraOrThrow(KEY_CACHED_FRONT_IMAGE, getArguments());
        String backPicturePath = (String) BundleChecker.getExtraOrThrow(KEY_CACHED_BACK_IMAGE, getArguments());

        // Both photos are scaled to the same target size from dimension resources, so front and
        // back render at equal dimensions.
        int width = getResources().getDimensionPixelSize(R.dimen.deposit_successful_check_width);
        int height = getResources().getDimensionPixelSize(R.dimen.deposit_successful_check_height);

        // Each load hands its bitmap to a callback that assigns it to the matching ImageView; the
        // back image uses the activity as context and the front uses the container's context.
        CameraUtil.loadScaledBitmap(getActivity(), backPicturePath, width, height, bitmap -> getBackImageView().setImageBitmap(bitmap));

        CameraUtil.loadScaledBitmap(container.getContext(), frontPicturePath, width, height, bitmap -> getFrontImageView().setImageBitmap(bitmap));

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both buttons clear the cached photos before handing control to the host callback, each
        // passing true to its start method.
        getHistoryButton().setOnClickListener(v -> {
            clearImageCache();
            getCallback().startReview(true);
        });

        getNewDepositButton().setOnClickListener(v -> {
            clearImageCache();
            getCallback().startDeposit(true);
        });
    }

    @Override
    public boolean onBackPressed() {
        clearImageCache();
        return false;
    }

    /**
     * Shared by both buttons and the back press; removes the cached photos through
     * CameraUtil.clearDirectory, using the activity as context.
     */
    public void clearImageCache() {
        CameraUtil.clearDirectory(getActivity());
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    private ThemedTextView getDepositAccountTextView() {
        return depositAccountTextView;
    }

    private void setDepositAccountTextView(ThemedTextView depositAccountTextView) {
        this.depositAccountTextView = depositAccountTextView;
    }

    private ThemedTextView getAmountTextView() {
        return amountTextView;
    }

    private void setAmountTextView(ThemedTextView amountTextView) {
        this.amountTextView = amountTextView;
    }

    private ImageView getFrontImageView() {
        return frontImageView;
    }

    private void setFrontImageView(ImageView frontImageView) {
        this.frontImageView = frontImageView;
    }

    private ImageView getBackImageView() {
        return backImageView;
    }

    private void setBackImageView(ImageView backImageView) {
        this.backImageView = backImageView;
    }

    private Button getHistoryButton() {
        return historyButton;
    }

    private void setHistoryButton(Button historyButton) {
        this.historyButton = historyButton;
    }

    private Button getNewDepositButton() {
        return newDepositButton;
    }

    private void setNewDepositButton(Button newDepositButton) {
        this.newDepositButton = newDepositButton;
    }

    private Transaction getTransaction() {
        return transaction;
    }

    private void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }
}
