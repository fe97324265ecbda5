/*
 * Handles taps in a list whose adapter holds ContactEntity items and turns each tap into a
 * platform intent started from the given activity. The contact type chooses between the dialler,
 * an e-mail and a view of a link, and items without a value are ignored.
 */
package com.obtebex.cuae.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.obtebex.cuae.db.creditunion.contacts.ContactEntity;
import com.obtebex.cuae.model.ContactType;
import com.obtebex.cuae.util.DeviceUtil;
import com.obtebex.cuae.util.NetworkUtil;

/**
 * Acts on a tapped contact by its type: dials a phone number, writes an e-mail or opens a link.
 */
public class ContactItemClickListener implements AdapterView.OnItemClickListener {

    private final Activity activity;

    public ContactItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the adapter holds ContactEntity items; any other item type throws
        // ClassCastException here.
        final ContactEntity contact = (ContactEntity) parent.getItemAtPosition(position);
        if (contact == null || contact.getValue() == null) {
            return;
        }

        // ACTION_DIAL only opens the dialler with the number filled in and needs no call
        // permission. Any type other than PHONE or EMAIL, including null, falls through to the
        // link branch.
        if (contact.getType() == ContactType.PHONE) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contact.getValue(), null)));
        } else if (contact.getType() == ContactType.EMAIL) {
            DeviceUtil.sendEmail(activity, contact.getValue());
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkUtil.formatUrlForWebView(contact.getValue()))));
        }
    }
}
