/*
 * Shows the RDC help text as HTML in a WebView. onCreate injects the processor, onCreateLayout
 * takes its view from the base class and caches the WebView, and onActivityCreated reads the help
 * HTML and loads it. If reading fails or gives blank text, a string resource message is loaded
 * instead, so the WebView always gets some content.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.util.TitleUtil;

import java.io.IOException;

import javax.inject.Inject;

public class RDCHelpFragment
    extends BaseRDCFragment {

    public static final String TAG = RDCHelpFragment.class.getSimpleName();

    private static final String FRAGMENT_TITLE = "RDC Help Screen";

    @Inject
    RDCProcessor rdcProcessor;

    private WebView webView;

    /**
     * A factory with no arguments, since the fragment keeps no bundle state.
     */
    public static RDCHelpFragment newInstance() {
        return new RDCHelpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateLayout(inflater, container, savedInstanceState);

        setWebView((WebView) view.findViewById(R.id.rdc_help_webView));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.menu_help));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_rdc_help;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String htmlText = null;

        // An IOException while reading, or a NullPointerException such as a null help vocab, is
        // logged and leaves htmlText null, so the fallback below takes over.
        try {
            htmlText = getRdcProcessor().getHelpVocab().getHTMLText();
        } catch (IOException | NullPointerException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        // Treats null, empty and whitespace-only text alike.
        if (Strings.isNullOrWhiteSpace(htmlText)) {
            htmlText = getString(R.string.rdc_help_error_text);
        }

        Log.d(TAG, htmlText);

        // loadDataWithBaseURL takes the HTML as it is, without the URL-encoding that loadData
        // requires; the null base URL and encoding leave WebView's defaults in place.
        getWebView().loadDataWithBaseURL(null, htmlText, "text/html", null, null);
    }

    private WebView getWebView() {
        return webView;
    }

    void setWebView(WebView webView) {
        this.webView = webView;
    }

    private RDCProcessor getRdcProcessor() {
        return rdcProcessor;
    }

    /**
     * Package-private, so code in this package can set the processor without going through the
     * injector.
     */
    void setRdcProcessor(RDCProcessor rdcProcessor) {
        this.rdcProcessor = rdcProcessor;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
