/*
 * Hosts the rates feature as a menu and content pair: a list of rate groups in the menu slot, and
 * a rate table or disclaimer in the content slot. Clicks in the list and in the table reach this
 * fragment through the two callback interfaces, and it swaps the content fragment in response. The
 * injected processor supplies a default group when no detail object is set. The optional list task
 * held here tells a new list fragment whether a download already started, and it is cancelled when
 * this fragment is destroyed.
 */
package com.obtebex.cuae.ui.plugin.rates;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obtebex.cuae.R;
import com.obtebex.cuae.async.RatesGroupListTask;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.rates.RatesGroupEntity;
import com.obtebex.cuae.processor.RatesGroupProcessor;
import com.obtebex.cuae.ui.base.PluginContainerFragment;
import com.obtebex.cuae.util.TitleUtil;

import java.util.List;

import javax.inject.Inject;

public class RatesContainerFragment extends PluginContainerFragment implements RatesGroupFragment.RatesGroupCallback,
      RatesGroupListFragment.RatesGroupListCallback {

   public static final String TAG = RatesContainerFragment.class.getSimpleName();
   public static final String TAG_MENU = TAG + "_menu";
   public static final String TAG_CONTENT = TAG + "_content";

   @Inject
   RatesGroupProcessor ratesGroupProcessor;

   private RatesGroupListTask ratesGroupListTask;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Fills ratesGroupProcessor, which createNewContentFragment dereferences; the field stays
      // null until this runs.
      ComponentHolder.getInstance().getApplicationComponent().inject(this);
   }

   @Override
   public void onDestroy() {
      // Only a task handed in through setRatesGroupListTask is cancelled; the null check covers a
      // container that never received one.
      if (getRatesGroupListTask() != null) {
         getRatesGroupListTask().cancel(true);
      }
      super.onDestroy();
   }

   @Override
   protected Fragment createNewMenuFragment() {
      // The first argument turns ads off on tablets. The second is true when this container
      // already holds a list task; the list fragment then treats its own download as not relevant
      // and cancels it in onPreExecute.
      RatesGroupListFragment ratesGroupListFragment = RatesGroupListFragment.
            newInstance(!isTablet(), getRatesGroupListTask() != null);
      ratesGroupListFragment.showTitle(true);
      ratesGroupListFragment.setOptions(1);

      return ratesGroupListFragment;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      TitleUtil.setToolbarTitle(getActivity(), getString(R.string.rates_header));
   }

   @Override
   protected String getMenuFragmentTag() {
      return TAG_MENU;
   }

   @Override
   protected Fragment createNewContentFragment(Object detailObject) {
      // Return a rates group fragment
      if (detailObject == null || !(detailObject instanceof RatesGroupEntity)) {
         // Get the first Rates group if it exists.
         List<RatesGroupEntity> ratesGroups = ratesGroupProcessor.getRatesGroups();
         // With no usable detail object, the first stored group is shown. An empty store yields
         // null, which RatesGroupFragment handles by showing the generic header and building no
         // table.
         detailObject = !ratesGroups.isEmpty() ? ratesGroups.get(0) : null;
      }
      return RatesGroupFragment.newInstance((RatesGroupEntity) detailObject);
   }

   @Override
   protected String getContentFragmentTag() {
      return TAG_CONTENT;
   }

   @Override
   public void onRatesGroupClicked(RatesGroupEntity ratesGroupEntity) {
      // Records the tapped group as the current detail object before swapping, so the chosen group
      // replaces the default first group.
      setCurrentDetailObject(ratesGroupEntity);
      replaceContentFragment(RatesGroupFragment.newInstance(ratesGroupEntity));
   }

   @Override
   public void onDisclaimerClicked(RatesGroupEntity ratesGroupEntity) {
      // The disclaimer goes into the content slot under its own tag, with the content tag and true
      // passed on to the base class.
      replaceContentFragment(RatesGroupDisclaimerFragment.newInstance(ratesGroupEntity.getDisclaimerPrompt(), ratesGroupEntity.getDisclaimerText()),
            RatesGroupDisclaimerFragment.TAG, getContentFragmentTag(), true);
   }

   public RatesGroupListTask getRatesGroupListTask() {
      return ratesGroupListTask;
   }

   public void setRatesGroupListTask(RatesGroupListTask ratesGroupListTask) {
      this.ratesGroupListTask = ratesGroupListTask;
   }

   private RatesGroupProcessor getRatesGroupProcessor() {
      return ratesGroupProcessor;
   }

   /**
    * Package-private, so code in this package can supply a processor without going through
    * injection.
    */
   void setRatesGroupProcessor(RatesGroupProcessor ratesGroupProcessor) {
      this.ratesGroupProcessor = ratesGroupProcessor;
   }
}
