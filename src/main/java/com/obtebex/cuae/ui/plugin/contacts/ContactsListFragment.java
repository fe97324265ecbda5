/*
 * Shows a list of contacts, filtered to one location when a location argument is given. onCreate
 * injects the web service and reads the ad flag from the saved state or the arguments, and
 * onActivityCreated reads the location and title flag from the arguments only.
 * createAdapterWithData and doInBackground both call fetchContactList with the location's id, or
 * null when no location is set. createAdapterWithData uses the injected pluginWebService and the
 * context, while doInBackground uses getPluginService and the activity.
 */
package com.obtebex.cuae.ui.plugin.contacts;

import android.os.Bundle;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.ContactsListAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.contacts.ContactEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.listeners.ContactItemClickListener;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.list.PluginListFragment;
import com.obtebex.cuae.webservice.PluginWebService;

import java.util.List;

import javax.inject.Inject;

/**
 * A list fragment that shows contacts, optionally limited to one location.
 */
public class ContactsListFragment extends PluginListFragment<List<ContactEntity>> {
    public static final String TAG = ContactsListFragment.class.getSimpleName();
    /**
     * Bundle keys; show_ads is looked up in the saved state and the arguments, the other two in
     * the arguments only.
     */
    public static final String KEY_SHOW_ADS = "show_ads";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_SHOW_TITLE = "show_title";

    private static final String FRAGMENT_TITLE = "Contacts List Screen";

    private LocationEntity location; // may be null
    private Boolean showTitle; // may be null

    @Inject
    PluginWebService pluginWebService;

    public ContactsListFragment() {
        // mandatory constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createAdapterWithData, which dereferences the injected pluginWebService.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        setOptions(1);
        setTitle(getString(R.string.contacts));
        final Boolean showAds = (Boolean) BundleChecker.getExtra(KEY_SHOW_ADS,
                savedInstanceState, getArguments());
        // A missing flag counts as true, so ads show unless the key holds false.
        setShowAds(showAds == null || showAds);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments are read only while both fields are still null, so values already set on this
        // instance are not replaced on a later call.
        if (location == null && showTitle == null) {
            location = (LocationEntity) BundleChecker.getExtra(KEY_LOCATION, getArguments());
            showTitle = (Boolean) BundleChecker.getExtra(KEY_SHOW_TITLE, getArguments());
        }

        getListView().setOnItemClickListener(new ContactItemClickListener(getActivity()));
        // The title shows unless show_title was given as false.
        showTitle(showTitle != null ? showTitle : true);
    }

    @Override
    public ListAdapter createAdapterWithData() {
        // A location with id 7 passes 7; no location passes null.
        Integer locationId = location != null ? location.getId() : null;
        ContactsListAdapter listAdapter = null;
        List<ContactEntity> items = pluginWebService.fetchContactList(getContext(), locationId)
                                                    .getResource();
        // A null resource leaves the adapter null, and that null is returned.
        if (items != null) {
            listAdapter = new ContactsListAdapter(items, getTheme());
        }

        return listAdapter;
    }

    @Override
    public RestMethodResult<List<ContactEntity>> doInBackground() {
        Integer id;
        if (location == null) {
            id = null;
        } else {
            id = location.getId();
        }
        return getPluginService().fetchContactList(getActivity(), id);
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
