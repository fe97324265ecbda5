/*
 * Binds credit-union locations to list rows and narrows them with a text search. The constructor
 * stores the full list twice, as the source and as the shown list, then injects the preferences
 * and maps helpers. getView picks the ATM or branch binding from the layout id given at
 * construction. LocationsFilter builds a new shown list from the source list and swaps it in, so
 * getCount and getItem always read the latest filter result. Favorite state is kept in
 * preferences, keyed by the identifier text in the row.
 */
package com.obtebex.cuae.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.ui.plugin.locations.ATMLocationClickedEvent;
import com.obtebex.cuae.util.AddressUtil;
import com.obtebex.cuae.util.CalendarUtil;
import com.obtebex.cuae.util.GoogleMapsUtil;
import com.obtebex.cuae.util.LocationUtil;
import com.obtebex.cuae.util.RxBusUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Rows come from filteredLocations, while locations stays the full set that every search starts
 * from.
 */
public class LocationsListAdapter extends ThemedAdapter implements Filterable
{
    public static final String TAG = LocationsListAdapter.class.getSimpleName();

    /**
     * Overwritten with the parent's context on each getView call.
     */
    protected Context context;

    private List<LocationEntity> locations;
    private List<LocationEntity> filteredLocations;
    private LocationsFilter locationsFilter;
    private LocationUtil locationUtil;
    private CalendarUtil calendarUtil;
    /**
     * Chooses both the layout to inflate and the binding path in getView.
     */
    private int layoutID;
    /**
     * Left package-visible so the members injector can assign it.
     */
    GoogleMapsUtil googleMapsUtil;
    SharedPreferencesUtil prefsUtil;
    private RxBusUtil rxBusUtil;

    /**
     * Both lists start as the same reference, so all locations show until a filter result replaces
     * filteredLocations. The inject call fills prefsUtil and googleMapsUtil, which the button
     * listeners need later.
     */
    public LocationsListAdapter(List<LocationEntity> locations, LocationUtil locationUtil, CalendarUtil calendarUtil, ThemeEntity theme, Context context, int layoutID, RxBusUtil rxBusUtil)
    {
        super(theme);

        this.layoutID = layoutID;
        setLocations(locations);
        setFilteredLocations(locations);
        setLocationUtil(locationUtil);
        setCalendarUtil(calendarUtil);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
        this.rxBusUtil = rxBusUtil;
    }

    @Override
    public int getCount()
    {
        return getFilteredLocations().size();
    }

    @Override
    public LocationEntity getItem(int position)
    {
        return getFilteredLocations().get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Reads the identifier from the row's TextView, so it must run after that view's text is set
     * for the current location. On a recycled row it also replaces the earlier listener. Each
     * click toggles the stored favorite and the button's activated state together, so the two stay
     * in step.
     */
    public void addListenerOnFavoriteButton(final View view) {
        ImageButton favoriteButton = view.findViewById(R.id.favorite_button);
        final String locationIdentifier = ((TextView)view.findViewById(R.id.atm_location_identifier)).getText().toString();
        favoriteButton.setActivated(prefsUtil.isFavorite(locationIdentifier));
        favoriteButton.setOnClickListener(v -> {
            // The listener is attached to the favorite button, so this lookup resolves to the
            // clicked button itself.
            final ImageButton f = v.findViewById(R.id.favorite_button);
            boolean activated = f.isActivated();
            if (activated) {
                prefsUtil.setUnfavoriteLocation(locationIdentifier);
            } else {
                prefsUtil.setFavoriteLocation(locationIdentifier);
            }
            f.setActivated(!activated);
        });
    }

    /**
     * Clicks on the image post an event carrying the street. Nothing is sent when no bus was
     * supplied.
     */
    public void initTileClickObservable(ImageButton imageButton, LocationEntity entity, final ViewGroup parent) {
        imageButton.setOnClickListener(view -> {
            Log.i(TAG, "AC: " + entity.toString());
            if (rxBusUtil != null) {
                rxBusUtil.send(new ATMLocationClickedEvent(entity.getAddress().getStreet()));
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Context is taken from the parent on each bind, not from construction.
        context  = parent.getContext();
        LocationEntity location = getItem(position);
        // The background color is set only when a row is inflated. A recycled row keeps the color
        // it was given then.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutID, parent, false);
            convertView.setBackgroundColor(getTheme().getTableCellBackgroundColor());
        }
        // Any other layout id is returned inflated but left unbound.
        if (layoutID == R.layout.item_atm_location) {
            handleATMViews(convertView, location, parent, context);
        } else if (layoutID == R.layout.item_branch_location){
            handleBranchViews(convertView, location, parent, context);
        }

        return convertView;
    }

    /**
     * The view is made visible first because a recycled row may have been hidden by an earlier
     * bind.
     */
    private void handleBranchViews(View view, LocationEntity location, ViewGroup parent, Context context) {

        TextView identifier = view.findViewById(R.id.branch_location_identifier);
        TextView name = view.findViewById(R.id.branch_location_name);
        TextView street = view.findViewById(R.id.branch_location_street);
        TextView cityStateZip = view.findViewById(R.id.branch_location_cityStateZip);
        TextView locationStatus = view.findViewById(R.id.location_status);

        locationStatus.setVisibility(View.VISIBLE);

        try {
            // Open or closed status shows only for branches with valid time groups. Other types,
            // and branches without such groups, hide it.
            if (location.getType() == LocationType.BRANCH && getLocationUtil().hasValidTimeGroups(location)) {
                int textId;
                int drawableId;

                if (getLocationUtil().isOpen(location, getCalendarUtil())) {
                    textId = R.string.open;
                    drawableId = R.drawable.location_open;
                } else {
                    textId = R.string.closed;
                    drawableId = R.drawable.location_closed;
                }

                locationStatus.setText(textId);
                locationStatus.setBackgroundDrawable(parent.getContext().getResources().getDrawable(drawableId));
            } else {
                locationStatus.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
            locationStatus.setVisibility(View.GONE);
        }

        identifier.setText(location.getUniqueIdentifier());
        name.setText(location.getName());
        street.setText(location.getAddress().getStreet());
        cityStateZip.setText(AddressUtil.makeCityStateZipString(location.getAddress()));
    }

    /**
     * Binds text, image, distance and badge, then attaches the favorite, directions and image
     * click listeners. Listeners come last because the favorite one reads the identifier text set
     * here.
     */
    private void handleATMViews(View view, LocationEntity location, ViewGroup parent, Context context) {

        TextView identifier = view.findViewById(R.id.atm_location_identifier);
        TextView name = view.findViewById(R.id.atm_location_name);
        TextView street = view.findViewById(R.id.atm_location_street);
        TextView cityStateZip = view.findViewById(R.id.atm_location_cityStateZip);
        TextView distance = view.findViewById(R.id.atm_location_distance);
        TextView surchargeFreeSign = view.findViewById(R.id.surcharge_free_sign);
        ImageButton directionsButton = view.findViewById(R.id.directions_button);
        ImageButton favoriteButton = view.findViewById(R.id.favorite_button);
        int color = getTheme().getAlternativeTextColor();
        directionsButton.setColorFilter(color);
        favoriteButton.setColorFilter(color);
        ImageButton locationImage = view.findViewById(R.id.location_image);

        // Null, empty or whitespace-only URLs hide the image, so a recycled row does not keep a
        // stale picture visible.
        if (!Strings.isNullOrWhiteSpace(location.getImageUrl())){
            locationImage.setVisibility(View.VISIBLE);
            // The image is resized to a square of this pixel size.
            int imageSize = context.getResources().getDimensionPixelSize(R.dimen.location_image_list_size);
            Picasso.get()
                    .load(location.getImageUrl())
                    .resize(imageSize, imageSize)
                    .into(locationImage);
        } else {
            locationImage.setVisibility(View.GONE);
        }

        identifier.setText(location.getUniqueIdentifier());
        name.setText(location.getName());
        street.setText(location.getAddress().getStreet());
        cityStateZip.setText(AddressUtil.makeCityStateZipString(location.getAddress()));
        // A null distance hides the label. Otherwise "#.0" gives one decimal with no required
        // leading digit, for example 2.36 gives "2.4" and 0.5 gives ".5".
        if (location.getDistance() == null) {
            distance.setVisibility(View.GONE);
        } else {
            distance.setVisibility(View.VISIBLE);
            distance.setText(context.getString(R.string.distance_to_location, new DecimalFormat("#.0").format(location.getDistance())));
        }
        if (!location.isSurchargeFree()) {
            surchargeFreeSign.setVisibility(View.GONE);
        } else {
            surchargeFreeSign.setVisibility(View.VISIBLE);
        }
        addListenerOnFavoriteButton(view);
        addListenerOnDirectionsButton(view, location);
        initTileClickObservable(locationImage, location, parent);
    }

    /**
     * Any exception from resolving coordinates or starting directions is printed and the click
     * does nothing more.
     */
    private void addListenerOnDirectionsButton( View view, final LocationEntity entity )
    {
        final View directionsButton = view.findViewById(R.id.directions_button);
        directionsButton.setOnClickListener(v -> {
            try {
                Context context1 = v.getContext();
                googleMapsUtil.startDrivingDirections(context1, entity.getAddress().getLatLng(context1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Creates the filter on first use and returns the same instance afterwards.
     */
    @Override
    public Filter getFilter()
    {
        if(getLocationsFilter() == null)
        {
            setLocationsFilter(new LocationsFilter());
        }

        return getLocationsFilter();
    }

    private final class LocationsFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults filterResults = new FilterResults();

            // A null or empty query restores the full source list.
            if((constraint != null) && (constraint.length() != 0))
            {
                List<LocationEntity> matches = new ArrayList<>();

                // A query made only of whitespace yields zero words. Then matchCount 0 equals
                // length 0, so every location matches.
                String[] searchWords = getSearchWords(constraint);

                for( LocationEntity entity : getLocations() )
                {
                    int matchCount = 0;
                    // A word counts once if it appears in any of the name, state, zip, street,
                    // city or combined city-state-zip fields. For "main 48", a location whose
                    // street contains "main" and whose zip contains "48" reaches a count of 2 and
                    // is kept.
                    for(String filter : searchWords)
                    {
                        // Both sides are lowercased with a fixed English locale, so matching
                        // ignores case the same way on every device.
                        filter = filter.toLowerCase(Locale.ENGLISH);

                        if( entity.getName().toLowerCase(Locale.ENGLISH).contains(filter) ||
                            entity.getAddress().getState().toLowerCase(Locale.ENGLISH).contains(filter) ||
                            entity.getAddress().getZip().toLowerCase(Locale.ENGLISH).contains(filter) ||
                            entity.getAddress().getStreet().toLowerCase(Locale.ENGLISH).contains(filter) ||
                            entity.getAddress().getCity().toLowerCase(Locale.ENGLISH).contains(filter) ||
                            AddressUtil.makeCityStateZipString(entity.getAddress()).toLowerCase(Locale.ENGLISH).contains(filter) )
                        {
                            matchCount++;
                        }
                    }

                    // A location is kept only when every word matched, so extra words narrow the
                    // results.
                    if(matchCount == searchWords.length)
                    {
                        matches.add(entity);
                    }
                }

                filterResults.count = matches.size();
                filterResults.values = matches;
            }

            else
            {
                // publishResults reads only values, so this count has no effect here.
                filterResults.count = 0;
                filterResults.values = getLocations();
            }

            return filterResults;
        }

        /**
         * Splits on StringTokenizer's default whitespace delimiters, so runs of spaces or tabs
         * give no empty words.
         */
        private String[] getSearchWords( CharSequence constraint )
        {
            String text = constraint.toString();
            StringTokenizer st = new StringTokenizer(text);

            String[] returnStrings = new String[st.countTokens()];
            int i = 0;
            while(st.hasMoreTokens()) {
                returnStrings[i++] = st.nextToken();
            }

            return returnStrings;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Replaces the shown list and triggers a redraw. The source list is left unchanged.
            setFilteredLocations((List<LocationEntity>)results.values);
            notifyDataSetChanged();
        }
    }

    private List<LocationEntity> getLocations()
    {
        return locations;
    }

    private void setLocations( List<LocationEntity> locations )
    {
        this.locations = locations;
    }

    public List<LocationEntity> getFilteredLocations()
    {
        return filteredLocations;
    }

    public void setFilteredLocations( List<LocationEntity> filteredLocations )
    {
        this.filteredLocations = filteredLocations;
    }

    public LocationsFilter getLocationsFilter()
    {
        return locationsFilter;
    }

    public void setLocationsFilter( LocationsFilter locationsFilter )
    {
        this.locationsFilter = locationsFilter;
    }

    private LocationUtil getLocationUtil()
    {
        return locationUtil;
    }

    void setLocationUtil(LocationUtil locationUtil) {
        this.locationUtil = locationUtil;
    }

    private CalendarUtil getCalendarUtil() {
        return calendarUtil;
    }

    void setCalendarUtil(CalendarUtil calendarUtil) {
        this.calendarUtil = calendarUtil;
    }
}
