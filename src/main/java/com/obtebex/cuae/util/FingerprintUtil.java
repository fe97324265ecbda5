package com.obtebex.cuae.util;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.obtebex.cuae.R;

import io.reactivex.functions.Cancellable;

public class FingerprintUtil {

    public interface FingerprintDialogCallback {

        void onCancelByUser();

        void onSuccess();

        void onFail(String message);
    }

    /**
     * Shows a fingerprint dialog and starts fingerprint authentication
     *
     * @param context             The context to use in the dialog
     * @param title               The title of the dialog
     * @param cryptoObject        The crypto object used for authentication
     * @param fingerprintCallback The callback for handling the results of the
     *                            fingerprint check. See <code>FingerprintDialogCallback</code>
     * @return Cancellable - cancels the ongoing fingerprint authentication when called,
     * e.g. when the RxJava chain that called this method is disposed
     */
    public Cancellable showDialog(Context context, String title, FingerprintManager.CryptoObject cryptoObject, final FingerprintDialogCallback fingerprintCallback) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_fingerprint, null);
        AppCompatTextView titleView = dialogView.findViewById(R.id.title);
        final AppCompatTextView hintView = dialogView.findViewById(R.id.hint);
        AppCompatButton cancelButton = dialogView.findViewById(R.id.cancel);
        titleView.setText(title);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogView);
        // Not cancelable, so back presses or outside touches cannot close the dialog without a
        // result being sent.
        dialog.setCancelable(false);
        dialog.show();

        final FingerprintAuthHelper.FingerprintHandler fingerprintHandler;
        FingerprintAuthHelper helper;

        //Array of 1 to be able to be final and mutable within a lambda or nested class
        final boolean[] callbackSent = {false};

        fingerprintHandler = new FingerprintAuthHelper.FingerprintHandler() {
            @Override
            public void fail(String msg) {
                // The dialog is dismissed on every failure, even when the result was already sent.
                dialog.dismiss();
                if (!callbackSent[0]) {
                    fingerprintCallback.onFail(msg);
                    callbackSent[0] = true;
                }
            }

            @Override
            public void message(String msg) {
                hintView.setText(msg);
            }

            @Override
            public void success() {
                dialog.dismiss();
                if (!callbackSent[0]) {
                    fingerprintCallback.onSuccess();
                    callbackSent[0] = true;
                }
            }
        };

        helper = new FingerprintAuthHelper(context, cryptoObject, fingerprintHandler, new CancellationSignal());

        // onCancelByUser is sent first. The "cancelled" failure that cancelAuth then reports is
        // suppressed by callbackSent.
        cancelButton.setOnClickListener(v -> {
            if (!callbackSent[0]) {
                fingerprintCallback.onCancelByUser();
                callbackSent[0] = true;
            }

            helper.cancelAuth();
            dialog.dismiss();
        });

        // startAuth can fail at once, for example with no hardware or no enrolled fingerprints.
        // The dialog has already been shown and is dismissed again straight away.
        helper.startAuth();

        // Returns a Cancellable so that a calling RxJava chain
        // can cancel the fingerprint auth when it is disposed
        return helper::cancelAuth;
    }


    /**
     * Checks capabilities of fingerprint sensing
     *
     * @param context Application or activity context
     * @return If fingerprint hardware is available
     */

    @SuppressWarnings("deprecation")
    public boolean isSensorAvailable(Context context) {
        // From M on, the USE_FINGERPRINT permission is required. Without it the method returns
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager;

            boolean permissionHasBeenAccepted = ActivityCompat
                    .checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;

            if (permissionHasBeenAccepted) {
                fingerprintManager = context.getSystemService(FingerprintManager.class);

                return permissionHasBeenAccepted && fingerprintManager.isHardwareDetected();
            }
        } else {
            FingerprintManagerCompat fingerprintManagerCompat;
            fingerprintManagerCompat = FingerprintManagerCompat.from(context);
            // Below M, FingerprintManagerCompat reports no hardware, so this returns false.
            return fingerprintManagerCompat.isHardwareDetected();
        }

        return false;
    }

    /**
     * Checks capabilities of fingerprint sensing
     *
     * @param context Application or activity context
     * @return If fingerprint hardware is available and fingerprints are enrolled
     */

    @SuppressWarnings("deprecation")
    public boolean isSensorOperational(Context context) {
        // Same permission rule as isSensorAvailable, and it also needs at least one enrolled
        // fingerprint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManagerCompat fingerprintManagerCompat;

            boolean permissionHasBeenAccepted = ActivityCompat
                    .checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;

            if (permissionHasBeenAccepted) {
                fingerprintManagerCompat = FingerprintManagerCompat.from(context);

                return fingerprintManagerCompat.isHardwareDetected() && fingerprintManagerCompat.hasEnrolledFingerprints();
            }
        } else {
            FingerprintManagerCompat fingerprintManagerCompat;
            fingerprintManagerCompat = FingerprintManagerCompat.from(context);

            return fingerprintManagerCompat.isHardwareDetected() && fingerprintManagerCompat.hasEnrolledFingerprints();
        }

        return false;
    }
}
