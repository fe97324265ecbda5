/*
 * Renders one rate group as a table. Column titles form a bold header row, then each data row
 * follows with thin dividers between rows, and each cell is sized as its column's percentage of
 * the table's current width. The group arrives as a parcelable argument and may be null; in that
 * case the title falls back to the generic header and no table is built. The table is rebuilt on
 * every resume by a task posted to the UI thread. A toolbar disclaimer action hands the group back
 * to the parent fragment, which must implement RatesGroupCallback.
 */
package com.obtebex.cuae.ui.plugin.rates;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.android.util.concurrent.GlobalThreadPool;
import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.rates.RatesColumnEntity;
import com.obtebex.cuae.db.creditunion.rates.RatesGroupEntity;
import com.obtebex.cuae.db.creditunion.rates.RatesRowEntity;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.TitleUtil;

import java.util.List;

public class RatesGroupFragment extends BaseFragment {

   public static final String TAG = RatesGroupFragment.class.getName();
   public static final String KEY_RATES_GROUP = "rates_group";
   private static final String FRAGMENT_TITLE = "Rates Group Detail Screen";

   /**
    * Item id of the disclaimer entry; taps are handled by the listener on its custom action view,
    * not through this id.
    */
   private static final int MENU_DISCLAIMER = 1;

   private RatesGroupEntity ratesGroup;
   private RatesGroupCallback callback;
   private TableLayout tableLayout;
   /**
    * Pixel sizes, converted from dp in onCreate and read by getRowDivider.
    */
   int dividerHeight;
   int dividerMargin;

   /**
    * A null group is accepted and leads to the generically titled screen with no table.
    */
   public static RatesGroupFragment newInstance(RatesGroupEntity ratesGroup) {
      Bundle args = new Bundle();
      args.putParcelable(KEY_RATES_GROUP, ratesGroup);

      RatesGroupFragment fragment = new RatesGroupFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      try {
         // The callback target is the parent fragment, not the activity. A parent of another type
         // fails with its class name in the message.
         setCallback((RatesGroupCallback) getParentFragment());
      } catch (ClassCastException e) {
         throw new ClassCastException(getParentFragment().getClass().getName() + " must implement " + RatesGroupCallback.class
               .getName());
      }
   }

   /**
    * Converts 1 dp and 5 dp to pixels using the screen density, then truncates. At density 2.0
    * that gives 2 px and 10 px; at 1.5 the height is 1.5 and truncates to 1. The group is then
    * read from the saved state or the arguments and may be null.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Divider height is the same across devices
      setDividerHeight((int) TypedValue.
            applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

      // Divider margin is the same across devices
      setDividerMargin((int) TypedValue.
            applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

      setRatesGroup((RatesGroupEntity) BundleChecker.getExtra(KEY_RATES_GROUP, savedInstanceState, getArguments()));
   }

   @Override
   public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      final View view = inflater.inflate(R.layout.fragment_rates_group, container, false);
      setTableLayout((TableLayout) view.findViewById(R.id.ratesGroup_table));
      return view;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Without this call, onCreateOptionsMenu is never invoked and the disclaimer action never
      // appears.
      setHasOptionsMenu(true);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      if (getRatesGroup() != null) {
         TitleUtil.setToolbarTitle(getActivity(), getRatesGroup().getName());
      } else {
         TitleUtil.setToolbarTitle(getActivity(), getString(R.string.rates_header));
      }
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      MenuItem disclaimerMenuItem = menu.add(Menu.NONE, MENU_DISCLAIMER, Menu.FIRST, getString(R.string.disclaimer));

      // Show the text as an action view, so create a custom view
      disclaimerMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
      // The item shows a custom action view, so clicks must be wired on that view below rather
      // than through the menu item.
      LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated with a null root, so layout params on the XML root element are not applied.
      View view = layoutInflater.inflate(R.layout.rates_disclaimer_button, null);

      TextView buttonText = (TextView) view.findViewById(R.id.rates_disclaimer_button_text);
      buttonText.setTextColor(getTheme().getMenuSectionHeaderColor());

      view.setOnClickListener(v -> {
         // Taps are ignored when no group was supplied, so the parent never receives null.
         if (getRatesGroup() != null) {
            getCallback().onDisclaimerClicked(getRatesGroup());
         }
      });
      disclaimerMenuItem.setActionView(view);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on every resume, so returning to this screen rebuilds the table; inflateTableViews
      // clears the old views first.
      populateTable();
   }

   /**
    * Delays and then runs a Runnable to populate the table
    */
   private void populateTable() {
      // Without a group there is no table. Otherwise inflateTableViews is posted to the UI thread
      // with a delay argument of 100. The cell widths come from tableLayout.getWidth(), which
      // reads 0 until the table has been laid out.
      if (getRatesGroup() == null) {
         return;
      }

      GlobalThreadPool.invokeOnUiThread(new Runnable() {
         @Override
         public void run() {
            inflateTableViews();
         }
      }, 100);
   }

   /**
    * Inflates headers and rows into the table based on the rates group data
    */
   private void inflateTableViews() {
      TableLayout tableLayout = getTableLayout();
      Context context = tableLayout.getContext();

      // Removes all views in case we have to inflate views more than once
      tableLayout.removeAllViews();

      List<RatesColumnEntity> columns = getRatesGroup().getColumns();
      List<RatesRowEntity> rows = getRatesGroup().getRows();

      // Only the first row's value count is checked against the column count, and only when both
      // lists are non-empty. For example, 3 columns against a first row of 4 values throws, with
      // both counts in the message. addRows looks up a column for each value index, so no row may
      // have more values than there are columns.
      if (!rows.isEmpty() && !columns.isEmpty() && columns.size() != rows.get(0).getValues().size()) {
         throw new IllegalStateException("Number of columns (" + columns.size() + ") does not match number of values in rows(" +
               rows.get(0).getValues().size() + ").");
      }

      tableLayout.setBackgroundColor(getTheme().getTableCellBackgroundColor());

      // Headers go in first, so the data rows are appended after the header row and its divider.
      addHeaders(context, tableLayout, columns);
      addRows(context, tableLayout, rows, columns);
   }

   private void addRows(Context context, TableLayout tableLayout, List<RatesRowEntity> rows, List<RatesColumnEntity> columns) {
      final int tableWidth = tableLayout.getWidth();

      // For an empty row list this is -1 and the loop body never runs, so only the header and its
      // divider are shown.
      final int lastRowIndex = rows.size() - 1;

      // Create a new row to be added.
      for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
         RatesRowEntity row = rows.get(rowIndex);
         TableRow tr = new TableRow(context);
         tr.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

         for (int valueIndex = 0; valueIndex < row.getValues().size(); valueIndex++) {
            String value = row.getValues().get(valueIndex);

            // The column width is a percentage of the table width. A width of 25 on a 1080 px
            // table gives 0.25 × 1080 = 270 px.
            float wtPerc = columns.get(valueIndex).getWidth();

            double colWt = wtPerc / 100.0;
            colWt *= (float) tableWidth;
            // The cast drops any fraction. A table that has not been laid out has width 0, which
            // makes every cell 0 px wide.
            int textViewWidth = (int) colWt;

            TextView textView = new TextView(context);
            textView.setLayoutParams(new TableRow.LayoutParams(textViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Multi-line text lets long values wrap inside the fixed cell width instead of
            // widening the column.
            textView.setSingleLine(false);
            textView.setGravity(Gravity.CENTER);
            textView.setText(value.toString());
            textView.setTextColor(getTheme().getSecondaryTextColor());
            tr.addView(textView);
         }

         tableLayout.addView(tr);

         // Add a divider if we're not on the last row.
         if (rowIndex < lastRowIndex) {
            tableLayout.addView(getRowDivider(context));
         }
      }
   }

   private void addHeaders(Context context, TableLayout tableLayout, List<RatesColumnEntity> columns) {
      // Uses the same percentage formula as addRows, so header cells line up with the data cells
      // below them.
      final int tableWidth = tableLayout.getWidth();

      // Create Headers
      TableRow headerTableRow = new TableRow(context);
      headerTableRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      for (RatesColumnEntity column : columns) {

         float wtPerc = column.getWidth();

         double colWt = wtPerc / 100.0;
         colWt *= (float) tableWidth;
         int textViewWidth = (int) colWt;

         TextView textView = new TextView(context);
         textView.setLayoutParams(new TableRow.LayoutParams(textViewWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
         textView.setGravity(Gravity.CENTER);
         // Styling.
         textView.setTextColor(getTheme().getPrimaryTextColor());
         textView.setText(column.getTitle());
         textView.setSingleLine(false);
         textView.setTypeface(null, Typeface.BOLD);
         headerTableRow.addView(textView);
      }
      tableLayout.addView(headerTableRow);
      // Divider under headers.
      View header = getRowDivider(context);
      // The header divider is added even when there are no data rows.
      header.setBackgroundColor(getTheme().getTableSeparatorColor());
      tableLayout.addView(header);
   }

   /**
    * Builds a new full-width view each time, since a view can have only one parent. It is
    * dividerHeight tall, with dividerMargin above and below.
    */
   private View getRowDivider(Context context) {
      View divider = new View(context);
      TableLayout.LayoutParams dividerLayoutParams = new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getDividerHeight());
      dividerLayoutParams.bottomMargin = getDividerMargin();
      dividerLayoutParams.topMargin = getDividerMargin();
      divider.setLayoutParams(dividerLayoutParams);
      divider.setBackgroundColor(getTheme().getTableSeparatorColor());
      return divider;
   }

   private RatesGroupEntity getRatesGroup() {
      return ratesGroup;
   }

   private void setRatesGroup(RatesGroupEntity ratesGroup) {
      this.ratesGroup = ratesGroup;
   }

   private TableLayout getTableLayout() {
      return tableLayout;
   }

   private void setTableLayout(TableLayout tableLayout) {
      this.tableLayout = tableLayout;
   }

   private RatesGroupCallback getCallback() {
      return callback;
   }

   private void setCallback(RatesGroupCallback callback) {
      this.callback = callback;
   }

   private int getDividerHeight() {
      return dividerHeight;
   }

   private void setDividerHeight(int dividerHeight) {
      this.dividerHeight = dividerHeight;
   }

   private int getDividerMargin() {
      return dividerMargin;
   }

   private void setDividerMargin(int dividerMargin) {
      this.dividerMargin = dividerMargin;
   }

   @Override
   public String getAnalyticsTitle() {
      return FRAGMENT_TITLE;
   }

   /**
    * Implemented by the parent fragment; it receives the group whose disclaimer button was tapped.
    */
   public interface RatesGroupCallback {
      void onDisclaimerClicked(RatesGroupEntity ratesGroup);
   }
}
