package com.obtebex.cuae.util;

import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebViewUtil {

	public static void setupWebViewSettings(WebView webView, ProgressBar progressBar, CUAEWebChromeClient webChromeClient) {

		// Allow content loaded from file URLs to access other files and URLs
		if(DeviceUtil.hasJellyBean()) {
			webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
			webView.getSettings().setAllowFileAccessFromFileURLs(true);
		}

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		if(webChromeClient != null) {
			webView.setWebChromeClient(webChromeClient);
		}

	}

}
