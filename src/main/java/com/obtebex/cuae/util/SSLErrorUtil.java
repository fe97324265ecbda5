/*
 * Reports a WebView certificate error: logs its category and details, then shows a dialog on the
 * UI thread whose message names the kind of certificate problem.
 */
package com.obtebex.cuae.util;

import android.app.Activity;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.AlertDialog;

import com.obtebex.cuae.R;

public class SSLErrorUtil {

    private static final String TAG = SSLErrorUtil.class.getSimpleName();

    public static void showAlert(Activity activity, SslErrorHandler handler, SslError error) {
        logError(activity, error);
        // runOnUiThread lets callers invoke this from any thread, since the dialog must be built
        // on the UI thread.
        activity.runOnUiThread(() ->
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.ssl_error_occurred)
                        .setMessage(getSslErrorTextId(error))
                        .setPositiveButton(R.string.continueText, (dialog, which) -> handler.cancel())
                        .setNegativeButton(R.string.cancel, (dialog, which) -> handler.cancel())
                        .show());
    }

    public static void logError(Activity activity, SslError error) {
        // Uses the same message mapping as the dialog, so log and dialog agree.
        String errorSummary = activity.getString(getSslErrorTextId(error));
        Log.e(TAG, "SSL Error received -- " + errorSummary);
        Log.e(TAG, error.toString());

    }

    private static int getSslErrorTextId(SslError error) {
        // Not-yet-valid and expired share the invalid-certificate text, and any unlisted code gets
        // the unknown-error text.
        switch (error.getPrimaryError()) {
            case SslError.SSL_UNTRUSTED:
                return R.string.error_cert_untrusted;
            case SslError.SSL_INVALID:
                return R.string.error_cert_invalid;
            case SslError.SSL_IDMISMATCH:
                return R.string.error_cert_host;
            case SslError.SSL_NOTYETVALID:
                return R.string.error_cert_invalid;
            case SslError.SSL_EXPIRED:
                return R.string.error_cert_invalid;
            case SslError.SSL_DATE_INVALID:
                return R.string.error_cert_date;
            default:
                return R.string.error_cert_unknown;
        }
    }

}
