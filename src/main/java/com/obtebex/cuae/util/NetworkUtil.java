package com.obtebex.cuae.util;

import android.content.Context;
import android.net.Uri;

import com.obtebex.android.util.net.Networks;

public class NetworkUtil {

    private static final String REGEX_WEB_PROTOCOLS = "https?://(www.)?.*";

    public static final String UTF_8 = "UTF-8";
    public static final String TEXT_HTML = "text/html";

    public static final String formatUrlForWebView(String urlInput) {
        if (urlInput == null) {
            return null;
        }

        String url = urlInput;
        // Prefix addresses that are neither local files nor web urls with "http://www."
        if (!url.startsWith("file://") && !url.matches(REGEX_WEB_PROTOCOLS)) {
            url = "http://www." + url.replaceFirst("www\\.", "");
        }
        return url;
    }

    /** Whether url goes to the host of baseUrl: a statement link must, to be sent that site's cookie. */
    public static boolean isOnHostOf(String url, String baseUrl) {
        // baseUrl must have a host. A url with no host yields false.
        return Uri.parse(baseUrl).getHost().equalsIgnoreCase(Uri.parse(url).getHost());
    }

    public boolean isNetworkConnected(Context context) {
        return Networks.isNetworkConnected(context);
    }
}
