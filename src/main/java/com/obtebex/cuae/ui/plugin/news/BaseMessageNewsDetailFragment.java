/*
 * Holds the views of a news detail screen and switches it among three states: loading, showing
 * content in a web view, or showing an empty message. Subclasses inflate their layout and pass
 * each view in through the setters, then call showProgressBar, showWebView or showEmptyText as
 * loading proceeds. Each show method sets the visibility of the progress bar, web view and empty
 * text view, so all three must be set before any show method runs.
 */
package com.obtebex.cuae.ui.plugin.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtebex.cuae.ui.base.PluginFragment;

public abstract class BaseMessageNewsDetailFragment<T> extends PluginFragment<T> {
    
    public static final String TAG = "BaseMessageNewsDetailFragment";
    
    private WebView webView;

    private TextView replyTextView;

    private TextView titleTextView;

    private ProgressBar progressBar;
    
    private TextView emptyTextView;

    /**
     * Changes only the three state views; the reply and title views keep whatever visibility the
     * subclass gave them.
     */
    protected void showEmptyText() {
        getProgressBar().setVisibility(View.GONE);
        getWebView().setVisibility(View.GONE);
        getEmptyTextView().setVisibility(View.VISIBLE);
    }
    
    protected void showWebView() {
        getProgressBar().setVisibility(View.GONE);
        getWebView().setVisibility(View.VISIBLE);
        getEmptyTextView().setVisibility(View.GONE);
    }

    /**
     * Leaves exactly one of the three state views visible, as do the other two show methods, so
     * the states never overlap.
     */
    protected void showProgressBar() {
        getProgressBar().setVisibility(View.VISIBLE);
        getWebView().setVisibility(View.GONE);
        getEmptyTextView().setVisibility(View.GONE);
    }
    
    protected WebView getWebView() {
        return webView;
    }

    protected void setWebView(WebView webView) {
        this.webView = webView;
    }

    protected TextView getReplyTextView() {
        return replyTextView;
    }

    protected void setReplyTextView(TextView replyTextView) {
        this.replyTextView = replyTextView;
    }

    protected TextView getTitleTextView() {
        return titleTextView;
    }

    protected void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;
    }

    protected ProgressBar getProgressBar() {
        return progressBar;
    }

    protected void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
    
    protected TextView getEmptyTextView() {
        return emptyTextView;
    }
    
    protected void setEmptyTextView(TextView emptyTextView) {
        this.emptyTextView = emptyTextView;
    }
}
