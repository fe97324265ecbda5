/*
 * Runs one fingerprint authentication through the platform FingerprintManager and reports its
 * outcome to a FingerprintHandler. startAuth first checks the manager, the hardware and the
 * enrolled fingerprints, then calls authenticate, after which the system calls back into
 * mAuthenticationCallback. The mFlowFinished flag, shared by startAuth, cancelAuth and that
 * callback, lets only the first outcome after each startAuth reach fail or success; any later
 * outcome is only logged.
 */
package com.obtebex.cuae.util;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Log;

import com.obtebex.cuae.R;

public class FingerprintAuthHelper {

    private static final String TAG = FingerprintAuthHelper.class.getSimpleName();

    private final Context mContext;
    private final FingerprintManager mFingerprintManager;
    private final FingerprintManager.CryptoObject mCryptoObject;
    private final CancellationSignal mCancellationSignal;
    private final FingerprintHandler mHandler;
    /**
     * Set once fail or success has been reported, and cleared again by startAuth.
     */
    private boolean mFlowFinished;

    public FingerprintAuthHelper(Context context, FingerprintManager.CryptoObject cryptoObject, FingerprintHandler handler, CancellationSignal cancellationSignal) {
        mContext = context;
        // May be null, and startAuth reports that case as a failure.
        mFingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
        mCryptoObject = cryptoObject;
        mHandler = handler;
        mCancellationSignal = cancellationSignal;
    }

    public void startAuth() {
        mFlowFinished = false;

        if (mFingerprintManager == null) {
            mHandler.fail(mContext.getString(R.string.fingerprint_init_fail));
            mFlowFinished = true;
            return;
        }

        if (!mFingerprintManager.isHardwareDetected()) {
            mHandler.fail(mContext.getString(R.string.fingerprint_not_supported));
            mFlowFinished = true;
            return;
        }

        if (!mFingerprintManager.hasEnrolledFingerprints()) {
            mHandler.fail(mContext.getString(R.string.no_enrolled_fingerprints));
            mFlowFinished = true;
            return;
        }

        mFingerprintManager.authenticate(mCryptoObject, mCancellationSignal, 0, mAuthenticationCallback, null);
    }

    /**
     * Does nothing once the flow has finished. Otherwise it reports the cancel itself, so an error
     * the system sends afterwards is only logged.
     */
    public void cancelAuth() {
        if (!mFlowFinished) {
            if (!mCancellationSignal.isCanceled()) {
                mCancellationSignal.cancel();
            } else {
                // A signal that is already canceled while the flow is still open is logged as
                // unexpected, but the cancel is still reported.
                Log.w(TAG, "check flow");
            }
            mHandler.fail(mContext.getString(R.string.fingerprint_cancelled));
            mFlowFinished = true;
        }
    }

    private final FingerprintManager.AuthenticationCallback mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            if (!mFlowFinished) {
                // The system's error text is passed through to the handler as the failure message.
                mHandler.fail(String.valueOf(errString));
                mFlowFinished = true;
            } else {
                Log.w(TAG, "check flow");
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // Help hints are not gated by mFlowFinished and do not end the flow.
            mHandler.message(String.valueOf(helpString));
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            if (!mFlowFinished) {
                mHandler.success();
                mFlowFinished = true;
            } else {
                Log.w(TAG, "check flow");
            }
        }

        @Override
        public void onAuthenticationFailed() {
            // A single unrecognised finger ends the flow: the signal is canceled so the sensor
            // stops listening, and a failure is reported.
            if (!mFlowFinished) {
                if (!mCancellationSignal.isCanceled()) {
                    mCancellationSignal.cancel();
                }
                mHandler.fail(mContext.getString(R.string.fingerprint_fail));
                mFlowFinished = true;
            } else {
                Log.w(TAG, "check flow");
            }
        }
    };

    /**
     * For each startAuth, this helper calls fail or success at most once between them, while
     * message may be called any number of times.
     */
    public interface FingerprintHandler {
        void fail(String msg);

        void message(String msg);

        void success();
    }

}
