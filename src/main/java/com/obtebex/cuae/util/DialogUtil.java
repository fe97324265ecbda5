package com.obtebex.cuae.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.obtebex.cuae.R;

public class DialogUtil {

    /**
     * Shows a simple error dialog with title and message.
     *
     * @param context   The context used to display the dialog
     * @param title     The dialog title
     * @param message   The dialog message
     */
    public static void showErrorDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialogInterface, id) -> dialogInterface.dismiss())
                .show();
    }

    /**
     * Creates a location permission dialog with "Don't Allow" and "Ok" buttons
     *
     * @param context     The context
     * @param origin      The client that requesting location permissions
     * @param callback    The permission request callback
     */
    public static void showLocationPermissionDialog(Context context, String origin, GeolocationPermissions.Callback callback) {

        // The origin fills the message format. Both buttons pass retain=false, so the choice
        // applies only to this request and is not remembered.
        Dialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(String.format(context.getString(R.string.location_dialog_message), origin))
                .setNegativeButton(R.string.dont_allow, (dialog, which) -> callback.invoke(origin, false, false))
                .setPositiveButton(R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                .create();

        // requestWindowFeature must be called before the dialog shows its content, so it sits
        // between create and show.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();

    }

    public interface LeaveAppCallback {
        void leaveApp();
    }

    /**
     * Creates a leaving app dialog with a ''don't show me again'' checkbox.
     * Also performs the logic for if the checkbox is checked or not
     *
     * @param context                      The context
     * @param sharedPreferencesUtil        The class for storing shared preferences
     * @param leaveAppCallback             The leave app callback - you should do "startActivity" here
     */
    public static void showLeavingAppDialog(Context context, SharedPreferencesUtil sharedPreferencesUtil, LeaveAppCallback leaveAppCallback) {

        /*
         * Return early if dialog preference is set
         */
        if (!sharedPreferencesUtil.getShowLeavingAppDialog()) {
            // The user opted out earlier, so leave right away without showing a dialog.
            leaveAppCallback.leaveApp();
            return;
        }

        // It is inflated with no parent because the dialog supplies its own container.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_leaving, null, false);
        CheckBox checkBox = dialogView.findViewById(R.id.dialog_checkBox_dontShow);

        Dialog alertDialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The preference is written only when OK is pressed. A checked box stops the
                    // dialog from being shown again.
                    sharedPreferencesUtil.setShowLeavingAppDialog(!checkBox.isChecked());
                    leaveAppCallback.leaveApp();
                })
                .create();

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();

    }
}
