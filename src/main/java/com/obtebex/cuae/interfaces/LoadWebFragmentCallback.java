package com.obtebex.cuae.interfaces;

/**
 * Implemented by the activity that shows web pages inside the app.
 */
public interface LoadWebFragmentCallback {

    /**
     * Shows the url in a web view screen.
     *
     * @param url            The url to load.
     * @param addToBackStack Whether the screen goes on the back stack.
     */
    void loadUrlInWebView(String url, boolean addToBackStack);
}
