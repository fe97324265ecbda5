/*
 * Shows a rate group's disclaimer. The factory stores a prompt and HTML text as arguments;
 * onViewCreated makes the prompt the toolbar title, and onActivityCreated renders the HTML into a
 * WebView. The WebView reference is captured when the layout is inflated, which happens before
 * onActivityCreated configures and loads it.
 */
package com.obtebex.cuae.ui.plugin.rates;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.ui.base.BaseFragment;
import com.obtebex.cuae.util.TitleUtil;

public class RatesGroupDisclaimerFragment extends BaseFragment {

   public static final String TAG = RatesGroupDisclaimerFragment.class.getSimpleName();
   /**
    * Reported through getAnalyticsTitle; it is never shown on screen.
    */
   private static final String FRAGMENT_TITLE = "Rates Group Disclaimer Screen";

   public static final String KEY_PROMPT = "prompt";
   public static final String KEY_TEXT = "text";

   private WebView disclaimerTextView;

   /**
    * Both strings are stored as given, with no null check here; they are only looked up later in
    * the lifecycle.
    */
   public static RatesGroupDisclaimerFragment newInstance(String disclaimerPrompt, String disclaimerText) {
      Bundle args = new Bundle();
      args.putString(KEY_PROMPT, disclaimerPrompt);
      args.putString(KEY_TEXT, disclaimerText);

      RatesGroupDisclaimerFragment fragment = new RatesGroupDisclaimerFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      final View view = inflater.inflate(R.layout.fragment_rates_group_disclaimer, container, false);
      setWebView((WebView) view.findViewById(R.id.ratesGroupDisclaimer_content));
      return view;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Looks up KEY_TEXT in the saved state and in the arguments; this screen cannot render
      // without the disclaimer HTML.
      String disclaimerText = BundleChecker.getExtraOrThrow(KEY_TEXT, savedInstanceState, getArguments());
      // Lets scripts inside the disclaimer HTML run.
      getWebView().getSettings().setJavaScriptEnabled(true);
      getWebView().setWebChromeClient(new WebChromeClient());
      getWebView().setWebViewClient(new WebViewClient() {
         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links open the phone dialer with the number filled in instead of loading in the
            // page; ACTION_DIAL does not place the call itself.
            if (url.startsWith("tel:")) {
               Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
               view.getContext().startActivity(intent);
            } else {
               // Every other link loads inside this same WebView. Returning true tells the WebView
               // that navigation was already handled here.
               view.loadUrl(url);
            }
            return true;
         }
      });
      // Renders the string directly as UTF-8 text/html, with no base URL and no history URL.
      getWebView().loadDataWithBaseURL(null, disclaimerText, "text/html", "UTF-8", null);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      String promptText = BundleChecker.getExtraOrThrow(KEY_PROMPT, savedInstanceState, getArguments());
      TitleUtil.setToolbarTitle(getActivity(), promptText);
   }

   private WebView getWebView() {
      return disclaimerTextView;
   }

   private void setWebView(WebView disclaimerTextView) {
      this.disclaimerTextView = disclaimerTextView;
   }

   @Override
   public String getAnalyticsTitle() {
      return FRAGMENT_TITLE;
   }
}
