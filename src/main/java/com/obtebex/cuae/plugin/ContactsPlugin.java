package com.obtebex.cuae.plugin;

import com.obtebex.cuae.ui.plugin.contacts.ContactsListFragment;

/**
 * Points the contacts entry at ContactsListFragment, returning that class and its TAG.
 */
public class ContactsPlugin implements Plugin {
    @Override
    public Class<?> getTargetClass() {
        return ContactsListFragment.class;
    }

    @Override
    public String getTag() {
        return ContactsListFragment.TAG;
    }
}
