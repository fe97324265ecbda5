package com.obtebex.cuae.util;

import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebViewUtil {

	public static void setupWebViewSettings(WebView webView, ProgressBar progressBar, CUAEWebChromeClient webChromeClient) {

		// Do not allow content loaded from file URLs to access other files and URLs
		if(DeviceUtil.hasJellyBean()) {
			webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
			webView.getSettings().setAllowFileAccessFromFileURLs(false);
		}

		// JavaScript and DOM storage are enabled for every page this WebView loads.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		// When no client is passed, the WebView keeps whatever chrome client it already had.
		if(webChromeClient != null) {
			webView.setWebChromeClient(webChromeClient);
		}

	}

}
