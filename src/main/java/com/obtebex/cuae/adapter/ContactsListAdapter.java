/*
 * Shows contacts as rows with a name, a value, an optional title and an icon for the contact type,
 * on the theme's table-cell background. The icon is an email or phone drawable picked from the
 * contact's type and tinted with the theme's secondary text color; other types get no image. Every
 * row reports id 0, and only the constructor sets the list.
 */
package com.obtebex.cuae.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.contacts.ContactEntity;
import com.obtebex.cuae.model.ContactType;
import com.obtebex.cuae.util.ThemeUtil;

import java.util.List;

/**
 * Adapter for displaying a list of Contacts.
 */
public class ContactsListAdapter extends ThemedAdapter {

    public static final String TAG = ContactsListAdapter.class.getSimpleName();

    private List<ContactEntity> contacts;

    public ContactsListAdapter(List<ContactEntity> contacts, ThemeEntity theme) {
        super(theme);

        setContacts(contacts);
    }

    @Override
    public int getCount() {
        return getContacts().size();
    }

    @Override
    public ContactEntity getItem(int i) {
        return getContacts().get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ContactEntity contact = getItem(i);

        if (view == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflater.inflate(R.layout.item_contact, viewGroup, false);
        }

        ThemeUtil.applyTableCellBackground(view, getTheme());

        final TextView contactName = view.findViewById(R.id.contact_name);
        contactName.setText(contact.getName());

        final TextView contactValue = view.findViewById(R.id.contact_value);
        contactValue.setText(contact.getValue());

        final TextView contactTitle = view.findViewById(R.id.contact_title);
        // A null or empty title hides the view. Visibility is set in both branches because a
        // recycled row may still carry the state of an earlier contact.
        if (!TextUtils.isEmpty(contact.getTitle())) {
            contactTitle.setVisibility(View.VISIBLE);
            contactTitle.setText(contact.getTitle());
        } else {
            contactTitle.setVisibility(View.GONE);
        }

        final ImageView contactType = view.findViewById(R.id.contact_type);

        if (contact.getType() == ContactType.EMAIL) {
            contactType.setImageResource(R.drawable.global_contact_email);
        } else if (contact.getType() == ContactType.PHONE) {
            contactType.setImageResource(R.drawable.global_contact_phone);
        } else {
            // Resource 0 clears the image, so a recycled row doesn't keep the previous contact's
            // icon.
            contactType.setImageResource(0);
        }

        // The filter tints the drawable with the theme's secondary text color on every bind.
        contactType.setColorFilter(getTheme().getSecondaryTextColor());

        return view;
    }

    private List<ContactEntity> getContacts() {
        return contacts;
    }

    private void setContacts(List<ContactEntity> contacts) {
        this.contacts = contacts;
    }
}
