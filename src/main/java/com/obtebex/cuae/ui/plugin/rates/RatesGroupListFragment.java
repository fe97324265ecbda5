/*
 * Lists rate groups from the local processor and refreshes them with a REST fetch, using the
 * onPreExecute, doInBackground and onPostExecute hooks of the PluginListFragment base. Arguments
 * decide whether ads show and whether a download has already started elsewhere; if it has, the
 * fragment cancels its own task before it runs. Tapping a row hands the selected group to the
 * parent fragment, which must implement RatesGroupListCallback.
 */
package com.obtebex.cuae.ui.plugin.rates;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.RatesGroupAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.rates.RatesGroupEntity;
import com.obtebex.cuae.processor.RatesGroupProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.list.PluginListFragment;

import java.util.List;

import javax.inject.Inject;

public class RatesGroupListFragment extends PluginListFragment<List<RatesGroupEntity>> {

   public static final String TAG = RatesGroupListFragment.class.getSimpleName();
   /**
    * Argument key for the flag that tells this fragment whether a download was already started
    * elsewhere.
    */
   public static final String LIST_DOWNLOAD_STARTED = TAG + "_listDownloadStarted";
   private static final String FRAGMENT_TITLE = "Rates Group List Screen";

   @Inject
   RatesGroupProcessor ratesGroupProcessor;

   /**
    * Whether or not the download of the rates groups list is relevant
    */
   private boolean downloadRelevant;
   private RatesGroupListCallback callback;

   /**
    * Use this factory method to create a new instance of this fragment using the provided
    * parameters
    */
   public static RatesGroupListFragment newInstance(boolean showAds, boolean listDownloadStarted) {
      // The literal "show_ads" key must match the one that onCreate reads.
      final Bundle args = new Bundle();
      args.putBoolean("show_ads", showAds);
      args.putBoolean(LIST_DOWNLOAD_STARTED, listDownloadStarted);

      final RatesGroupListFragment fragment = new RatesGroupListFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      try {
         // The parent fragment must implement the callback; otherwise the error names its class.
         setCallback((RatesGroupListCallback) getParentFragment());
      } catch (ClassCastException e) {
         throw new ClassCastException(getParentFragment().getClass().getName() + " must implement " + RatesGroupListCallback.class.getName());
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Fills ratesGroupProcessor, which createAdapterWithData dereferences.
      ComponentHolder.getInstance().getApplicationComponent().inject(this);

      // The flag is inverted, and its default is true. A missing argument counts as a started
      // download, so downloadRelevant is false and onPreExecute cancels. Likewise, the container
      // passes true when it already holds a list task, which gives false here.
      setDownloadRelevant(!BundleChecker.getExtraWithDefaultValue(LIST_DOWNLOAD_STARTED, true, getArguments()));

      // When the argument is missing, ads are shown.
      setShowAds(BundleChecker.getExtraWithDefaultValue("show_ads", true, getArguments()));

      setOptions(1);

      showTitle(true);
      setTitle(getString(R.string.rates_header));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      setEmptyText(getString(R.string.no_rates));
      initListTheme();
   }

   public void initListTheme() {
      // Only in a multipane layout is item 0 checked. This matches the container, which shows the
      // first group when no other detail object is set.
      if (isMultipaneLayout()) {
         getLayoutView().setBackgroundResource(R.drawable.menu_pane_background);
         getListView().setVerticalScrollBarEnabled(false);
         getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
         getListView().setItemChecked(0, true);
      }
   }

   @Override
   public ListAdapter createAdapterWithData() {
      List<RatesGroupEntity> groups = getRatesGroupProcessor().getRatesGroups();
      // A null group list yields a null adapter; otherwise the adapter gets the groups and the
      // current theme.
      return groups != null ? new RatesGroupAdapter(groups, getTheme()) : null;
   }

   @Override
   public void onPreExecute() {
      super.onPreExecute();
      // Runs after the base preparation, and cancels the last task when another component already
      // owns the download.
      if (!isDownloadRelevant()) {
         cancelLastTask();
      }
   }

   @Override
   public RestMethodResult<List<RatesGroupEntity>> doInBackground() {
      // Fetches the group list through the plugin service, with the activity as context.
      return getPluginService().fetchRatesGroupList(getActivity());
   }

   @Override
   public void onPostExecute(RestMethodResult<List<RatesGroupEntity>> listRestMethodResult) {
      super.onPostExecute(listRestMethodResult);

   }

   @Override
   public void onListItemClick(ListView list, View view, int position, long id) {
      super.onListItemClick(list, view, position, id);
      RatesGroupEntity ratesGroup = (RatesGroupEntity) list.getItemAtPosition(position);
      // The adapter must hold RatesGroupEntity items, or this cast fails; the tapped group is
      // forwarded to the parent.
      getCallback().onRatesGroupClicked(ratesGroup);
   }

   private RatesGroupProcessor getRatesGroupProcessor() {
      return ratesGroupProcessor;
   }

   private RatesGroupListCallback getCallback() {
      return callback;
   }

   private void setCallback(RatesGroupListCallback callback) {
      this.callback = callback;
   }

   public boolean isDownloadRelevant() {
      return downloadRelevant;
   }

   public void setDownloadRelevant(boolean downloadRelevant) {
      this.downloadRelevant = downloadRelevant;
   }

   @Override
   public String getAnalyticsTitle() {
      return FRAGMENT_TITLE;
   }

   public interface RatesGroupListCallback {
      void onRatesGroupClicked(RatesGroupEntity ratesGroup);
   }
}
