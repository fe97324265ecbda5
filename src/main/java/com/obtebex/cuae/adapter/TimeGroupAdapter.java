/*
 * Renders each time group as a block of seven day rows, each with a day label, an hours string and
 * an optional comment. getView inflates or reuses the hours layout and passes the group to
 * populateView. populateView reads hours entries 0 through 6 by index into fixed view ids.
 * getTimeRepresentationString turns one entry into either the localized closed text or an
 * opens–closes range, using the context given at construction. Groups with a null or empty hours
 * list leave the view untouched, so a recycled view keeps the previous group's text.
 */
package com.obtebex.cuae.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.locations.HoursEntity;
import com.obtebex.cuae.db.creditunion.locations.TimeGroupEntity;

import java.util.List;

public class TimeGroupAdapter extends BaseAdapter {
    public static final String TAG = TimeGroupAdapter.class.getSimpleName();

    /**
     * Held by reference and only read through size and get.
     */
    private final List<TimeGroupEntity> timeGroups;
    /**
     * Used only to resolve the closed-string resource when formatting hours.
     */
    private Context context;

    public TimeGroupAdapter(Context context, List<TimeGroupEntity> timeGroups) {
        this.timeGroups = timeGroups;
        setContext(context);
    }

    @Override
    public int getCount() {
        return timeGroups.size();
    }

    @Override
    public TimeGroupEntity getItem(int position) {
        return timeGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All groups share id 0; use getItem to identify a group.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.item_location_hours, parent, false);
        }

        // Population runs on every bind, so reused views are overwritten whenever the new group
        // has hours.
        populateView(convertView, getItem(position));

        return convertView;
    }

    private void populateView(View convertView, final TimeGroupEntity item) {
        // only populate if we have hours set for this location.
        final List<HoursEntity> hoursList = item.getHoursList();
        // Once non-empty, the list must hold at least seven entries, because indexes 0 through 6
        // are read without a size check. Entries after index 6 are not shown.
        if (hoursList != null && hoursList.size() > 0) {
            TextView category = convertView.findViewById(R.id.location_hours_category);
            // The category header is set only inside this branch, like every other field, so it is
            // not cleared for groups without hours.
            category.setText(item.getName());

            TextView day0h = convertView.findViewById(R.id.location_hours_day0_label);
            TextView day0 = convertView.findViewById(R.id.location_hours_day0);
            // The label is whatever day text the entry carries, so the row order follows the list
            // order as given.
            day0h.setText(hoursList.get(0).getDay());
            day0.setText(getTimeRepresentationString(hoursList.get(0)));

            TextView day0Comment = convertView.findViewById(R.id.location_hours_day0_comment);
            // Visibility is set on both branches so a recycled view does not keep showing a
            // comment from another group.
            if (hoursList.get(0).isDisplayComment()) {
                day0Comment.setText(hoursList.get(0).getComment());
                day0Comment.setVisibility(View.VISIBLE);
            } else {
                day0Comment.setVisibility(View.GONE);
            }

            // Days 1 through 6 repeat the label, hours and comment steps of day 0, each against
            // its own view ids.
            TextView day1h = convertView.findViewById(R.id.location_hours_day1_label);
            TextView day1 = convertView.findViewById(R.id.location_hours_day1);
            day1h.setText(hoursList.get(1).getDay());
            day1.setText(getTimeRepresentationString(hoursList.get(1)));

            TextView day1Comment = convertView.findViewById(R.id.location_hours_day1_comment);
            if (hoursList.get(1).isDisplayComment()) {
                day1Comment.setText(hoursList.get(1).getComment());
                day1Comment.setVisibility(View.VISIBLE);
            } else {
                day1Comment.setVisibility(View.GONE);
            }

            TextView day2h = convertView.findViewById(R.id.location_hours_day2_label);
            TextView day2 = convertView.findViewById(R.id.location_hours_day2);
            day2h.setText(hoursList.get(2).getDay());
            day2.setText(getTimeRepresentationString(hoursList.get(2)));

            TextView day2Comment = convertView.findViewById(R.id.location_hours_day2_comment);
            if (hoursList.get(2).isDisplayComment()) {
                day2Comment.setText(hoursList.get(2).getComment());
                day2Comment.setVisibility(View.VISIBLE);
            } else {
                day2Comment.setVisibility(View.GONE);
            }

            TextView day3h = convertView.findViewById(R.id.location_hours_day3_label);
            TextView day3 = convertView.findViewById(R.id.location_hours_day3);
            day3h.setText(hoursList.get(3).getDay());
            day3.setText(getTimeRepresentationString(hoursList.get(3)));

            TextView day3Comment = convertView.findViewById(R.id.location_hours_day3_comment);
            if (hoursList.get(3).isDisplayComment()) {
                day3Comment.setText(hoursList.get(3).getComment());
                day3Comment.setVisibility(View.VISIBLE);
            } else {
                day3Comment.setVisibility(View.GONE);
            }

            TextView day4h = convertView.findViewById(R.id.location_hours_day4_label);
            TextView day4 = convertView.findViewById(R.id.location_hours_day4);
            day4h.setText(hoursList.get(4).getDay());
            day4.setText(getTimeRepresentationString(hoursList.get(4)));

            TextView day4Comment = convertView.findViewById(R.id.location_hours_day4_comment);
            if (hoursList.get(4).isDisplayComment()) {
                day4Comment.setText(hoursList.get(4).getComment());
                day4Comment.setVisibility(View.VISIBLE);
            } else {
                day4Comment.setVisibility(View.GONE);
            }

            TextView day5h = convertView.findViewById(R.id.location_hours_day5_label);
            TextView day5 = convertView.findViewById(R.id.location_hours_day5);
            day5h.setText(hoursList.get(5).getDay());
            day5.setText(getTimeRepresentationString(hoursList.get(5)));

            TextView day5Comment = convertView.findViewById(R.id.location_hours_day5_comment);
            if (hoursList.get(5).isDisplayComment()) {
                day5Comment.setText(hoursList.get(5).getComment());
                day5Comment.setVisibility(View.VISIBLE);
            } else {
                day5Comment.setVisibility(View.GONE);
            }

            // Index 6 is the last entry read; any later entries have no matching view here.
            TextView day6h = convertView.findViewById(R.id.location_hours_day6_label);
            TextView day6 = convertView.findViewById(R.id.location_hours_day6);
            day6h.setText(hoursList.get(6).getDay());
            day6.setText(getTimeRepresentationString(hoursList.get(6)));

            TextView day6Comment = convertView.findViewById(R.id.location_hours_day6_comment);
            if (hoursList.get(6).isDisplayComment()) {
                day6Comment.setText(hoursList.get(6).getComment());
                day6Comment.setVisibility(View.VISIBLE);
            } else {
                day6Comment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Formats one day's hours. A closed entry yields the localized closed text, whatever its
     * times. Otherwise the result is opensAt, then " - ", then closesAt, with a null or blank time
     * left out but the separator kept. For example, "9:00" and "17:00" give "9:00 - 17:00", a
     * missing closesAt gives "9:00 - ", and both missing give " - ".
     */
    private String getTimeRepresentationString(HoursEntity hoursEntity) {
        String toReturn = "";

        // Requires the context set in the constructor; the string is resolved even for open
        // entries.
        final String closedString = getContext().getString(R.string.closed);

        if (hoursEntity.isClosed()) {
            toReturn = closedString;
        } else {
            if (!Strings.isNullOrWhiteSpace(hoursEntity.getOpensAt())) {
                toReturn += hoursEntity.getOpensAt();
            }

            // Appended unconditionally, so an open entry never produces an empty string.
            toReturn += " - ";

            if (!Strings.isNullOrWhiteSpace(hoursEntity.getClosesAt())) {
                toReturn += hoursEntity.getClosesAt();
            }
        }

        return toReturn;
    }

    private Context getContext() {
        return context;
    }

    private void setContext(Context context) {
        this.context = context;
    }
}
