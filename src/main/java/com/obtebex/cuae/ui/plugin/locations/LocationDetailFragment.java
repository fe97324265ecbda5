/*
 * Shows one location's name, address and image above a tab host, or an empty message when no
 * location was given. onCreate injects dependencies and reads the location. onCreateLayout binds
 * the views and builds the tabs, then switches to the empty state if the location is null.
 * onActivityCreated loads the image and fills in the address. Which tabs appear depends on the
 * location's contacts, its type and its time groups. Each tab fragment receives the location under
 * KEY_LOCATION.
 */
package com.obtebex.cuae.ui.plugin.locations;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.ui.plugin.contacts.ContactsListFragment;
import com.obtebex.cuae.util.AddressUtil;
import com.obtebex.cuae.util.LocationUtil;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class LocationDetailFragment extends BaseFragment {

    public static final String TAG = LocationDetailFragment.class.getSimpleName();

    /**
     * The same key is used for this fragment's arguments and for every tab's bundle. HoursFragment
     * reads it back through this constant.
     */
    public static final String KEY_LOCATION = "location";

    /**
     * Returned by getAnalyticsTitle.
     */
    private static final String FRAGMENT_TITLE = "Branch Location Detail Screen";

    private LocationEntity location;

    private LinearLayout detailLayout;

    private View divider;

    private TextView nameTextView;
    private TextView emptyTextView;
    private TextView streetTextView;
    private TextView cityStateZipTextView;
    
    private ImageView imageView;

    private FragmentTabHost tabHost;

    @Inject
    ThemeProcessor themeProcessor;
    @Inject
    LocationUtil locationUtil;

    /**
     * Passing null is allowed and produces the empty-message state.
     */
    public static LocationDetailFragment newInstance(LocationEntity location) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_LOCATION, location);

        LocationDetailFragment fragment = new LocationDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        // The location may end up null. Every later step checks for that before using it.
        setLocation((LocationEntity) BundleChecker.getExtra(KEY_LOCATION, savedInstanceState, getArguments()));
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_detail, container, false);

        setDetailLayout((LinearLayout) view.findViewById(R.id.location_detail_layout_detail));
        setDivider(view.findViewById(R.id.location_detail_divider));
        setNameTextView((TextView) view.findViewById(R.id.location_detail_name));
        setStreetTextView((TextView) view.findViewById(R.id.location_detail_street));
        setCityStateZipTextView((TextView) view.findViewById(R.id.location_detail_cityStateZip));
        setImageView((ImageView) view.findViewById(R.id.location_detail_image));
        setTabHost((FragmentTabHost) view.findViewById(R.id.location_detail_tabHost));
        setEmptyTextView((TextView) view.findViewById(R.id.message_empty));

        // The tab host is set up even when the location is null, and is then hidden by
        // showEmptyText.
        initializeTabHost();

        if (getLocation() == null) {
            showEmptyText();
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getLocation() != null) {
            // One pixel size is used for both width and height, so the image is resized to a
            // square.
            int imageSize = getResources().getDimensionPixelSize(R.dimen.location_image_size);

            // A null or empty URL skips loading, so the ImageView keeps whatever its layout gives
            // it.
            if (!TextUtils.isEmpty(getLocation().getImageUrl())) {
                Picasso.get().load(getLocation().getImageUrl()).resize(imageSize, imageSize).into(getImageView());
            }
            populateAddress();
        }
    }

    /**
     * Counts the applicable tabs, adds them in the order hours, map, contacts, then selects one.
     * hasMap is true exactly when a location exists, so numTabs is zero only for a null location.
     * Example: a BRANCH with valid time groups and two contacts gives three tabs (hours, map,
     * contacts), and map is selected.
     */
    private void initializeTabHost() {
        int numTabs = 0;
        boolean hasContacts = ((getLocation() != null) && (getLocation().getContactList() != null) && (getLocation().getContactList() != null) && !getLocation().getContactList().isEmpty());
        if (hasContacts) {
            numTabs++;
        }
        // Hours apply only to BRANCH locations whose time groups LocationUtil accepts.
        boolean hasHours = ((getLocation() != null) && (getLocation().getType() == LocationType.BRANCH) && (getLocationUtil().hasValidTimeGroups(getLocation())));
        if (hasHours) {
            numTabs++;
        }
        boolean hasMap = ((getLocation() != null));
        if (hasMap) {
            numTabs++;
        }

        final FragmentTabHost tabHost = getTabHost();
        // setup must run before any addTab call. Tab content is swapped inside
        // location_detail_tabContentFrame.
        tabHost.setup(getActivity(), getChildFragmentManager(), R.id.location_detail_tabContentFrame);

        // A single EmptyFragment tab is tagged with the contacts title. stylizeTabs is not applied
        // here, and showEmptyText later hides the whole host.
        if (numTabs == 0) {
            // Empty
            Bundle tabArgs = new Bundle();

            String title = getString(R.string.contacts_tab_indicator);

            tabHost.addTab(tabHost.newTabSpec(title).setIndicator(title), EmptyFragment.class, tabArgs);
            tabHost.setCurrentTabByTag(title);
        } else {

            // Add Tabs
            if (hasHours) {
                // Each tab's tag is its title string, and setCurrentTabByTag below matches on the
                // same strings.
                Bundle tabArgs = new Bundle();
                tabArgs.putParcelable(KEY_LOCATION, getLocation());

                String title = getString(R.string.hours_tab_indicator);
                tabHost.addTab(tabHost.newTabSpec(title).setIndicator(title), HoursFragment.class, tabArgs);
            }

            if (hasMap) {
                String title = getString(R.string.map_tab_indicator);
                Bundle tabArgs = new Bundle();
                tabArgs.putParcelable(KEY_LOCATION, getLocation());
                // These boolean flags go into the tab fragment's arguments alongside the location.
                tabArgs.putBoolean("show_ads", false);
                tabHost.addTab(tabHost.newTabSpec(title).setIndicator(title), BranchMapFragment.class, tabArgs);
            }

            if (hasContacts) {
                Bundle tabArgs = new Bundle();
                tabArgs.putParcelable(KEY_LOCATION, getLocation());
                tabArgs.putBoolean("show_title", false);
                tabArgs.putBoolean("show_ads", false);
                String title = getString(R.string.contacts_tab_indicator);
                tabHost.addTab(tabHost.newTabSpec(title).setIndicator(title), ContactsListFragment.class, tabArgs);
            }

            // Select Tab
            if (hasMap) {
                // Map wins, then contacts, then hours. Because hasMap follows the location, the
                // map tab is the one selected whenever tabs are added here.
                tabHost.setCurrentTabByTag(getString(R.string.map_tab_indicator));
            } else if (hasContacts) {
                tabHost.setCurrentTabByTag(getString(R.string.contacts_tab_indicator));
            } else if (hasHours) {
                tabHost.setCurrentTabByTag(getString(R.string.hours_tab_indicator));
            }

            // Must come after all addTab calls, because the styling loop only touches tab views
            // that already exist.
            stylizeTabs(tabHost);
        }
    }

    /**
     * Every tab view must contain an android.R.id.title TextView, or t is null and setTextColor
     * throws.
     */
    private void stylizeTabs(FragmentTabHost host) {
        // Tab bar takes the toolbar color, tab titles the menu section header color
        TabWidget widget = host.getTabWidget();

        ThemeEntity theme = themeProcessor.getTheme();

        int backgroundColor = theme.getToolbarColor();
        int foregroundColor = theme.getMenuSectionHeaderColor();

        host.setBackgroundColor(backgroundColor);
        for (int i = 0; i < widget.getChildCount(); i++) {
            View v = widget.getChildTabViewAt(i);
            TextView t = (TextView) v.findViewById(android.R.id.title);
            t.setTextColor(foregroundColor);
        }
    }

    /**
     * Requires a non-null location with a non-null address. It is only called once the location
     * has been checked.
     */
    private void populateAddress() {
        getNameTextView().setText(getLocation().getName());
        getStreetTextView().setText(getLocation().getAddress().getStreet());
        // Formats the city, state and zip line from the address through AddressUtil.
        getCityStateZipTextView().setText(AddressUtil.makeCityStateZipString(getLocation().getAddress()));
    }

    /**
     * Hides the detail block, the divider and the tab host, leaving only the empty message.
     */
    private void showEmptyText() {
        getDivider().setVisibility(View.GONE);
        getDetailLayout().setVisibility(View.GONE);
        getTabHost().setVisibility(View.GONE);
        getEmptyTextView().setVisibility(View.VISIBLE);
    }

    private LocationEntity getLocation() {
        return location;
    }

    private void setLocation(LocationEntity location) {
        this.location = location;
    }

    private TextView getNameTextView() {
        return nameTextView;
    }

    public void setNameTextView(TextView nameTextView) {
        this.nameTextView = nameTextView;
    }

    private TextView getStreetTextView() {
        return streetTextView;
    }

    public void setStreetTextView(TextView streetTextView) {
        this.streetTextView = streetTextView;
    }

    private TextView getCityStateZipTextView() {
        return cityStateZipTextView;
    }

    public void setCityStateZipTextView(TextView cityStateZipTextView) {
        this.cityStateZipTextView = cityStateZipTextView;
    }

    private ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    private FragmentTabHost getTabHost() {
        return tabHost;
    }

    public void setTabHost(FragmentTabHost tabHost) {
        this.tabHost = tabHost;
    }

    private TextView getEmptyTextView() {
        return emptyTextView;
    }

    public void setEmptyTextView(TextView emptyTextView) {
        this.emptyTextView = emptyTextView;
    }

    private LinearLayout getDetailLayout() {
        return detailLayout;
    }

    private void setDetailLayout(LinearLayout detailLayout) {
        this.detailLayout = detailLayout;
    }

    private View getDivider() {
        return divider;
    }

    private void setDivider(View divider) {
        this.divider = divider;
    }

    public LocationUtil getLocationUtil() {
        return locationUtil;
    }

    /**
     * Supplies the fixed screen name that BaseFragment asks for.
     */
    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

}
