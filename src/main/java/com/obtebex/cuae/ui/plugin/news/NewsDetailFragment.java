/*
 * Shows one news item: its title, an optional reply-by-email link, and its HTML body in a web
 * view. The item comes from saved state or the arguments set by newInstance. The plugin task then
 * runs in three steps. onPreExecute reloads the item from NewsProcessor and shows the body right
 * away if one exists. doInBackground fetches details by id through the plugin service.
 * onPostExecute reloads from the processor again and shows either the body or the empty text. The
 * news field is replaced whenever the processor returns a copy, so later steps read the newest
 * one.
 */
package com.obtebex.cuae.ui.plugin.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.news.NewsEntity;
import com.obtebex.cuae.processor.NewsProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.DeviceUtil;

public class NewsDetailFragment extends BaseMessageNewsDetailFragment<NewsEntity> {
    
    private static final String FRAGMENT_TITLE = "News Item Detail Screen";
    
    public static final String KEY_NEWS = "news";
    
    public static final String TAG = "NewsDetailFragment";
    
    NewsProcessor newsProcessor;
    
    private NewsEntity news;
    
    public NewsDetailFragment() {
        super();
    }
    
    public static NewsDetailFragment newInstance(NewsEntity news) {
        Bundle args = new Bundle();
        
        // A null item is stored as is; onActivityCreated then shows the empty text and
        // onPreExecute cancels the task.
        args.putParcelable(KEY_NEWS, news);
        
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        
        setWebView((WebView) view.findViewById(R.id.newsDetail_webview));
        setReplyTextView((TextView) view.findViewById(R.id.newsDetail_reply));
        setTitleTextView((TextView) view.findViewById(R.id.newsDetail_title));
        setProgressBar((ProgressBar) view.findViewById(R.id.newsDetail_progress));
        setEmptyTextView((TextView) view.findViewById(R.id.newsDetail_empty));
        
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        NewsEntity news = BundleChecker.getExtra(KEY_NEWS, savedInstanceState, getArguments());
        setNews(news);
        
        if(getNews() != null) {
            
            getTitleTextView().setText(getNews().getTitle());
            
            // Uses the local variable, which refers to the same object that setNews just stored.
            if(!Strings.isNullOrWhiteSpace(news.getReplyTo())) {
                getReplyTextView().setOnClickListener(new ReplyClickListener());
            } else {
                getReplyTextView().setVisibility(View.GONE);
            }
            
            // JavaScript is turned on before any content loads so that scripts in the news body
            // can run.
            getWebView().getSettings().setJavaScriptEnabled(true);
            getWebView().setWebChromeClient(new WebChromeClient());
            getWebView().setWebViewClient(new WebViewClient() {
                // Links inside the body open in this same web view, except tel: links, which open
                // the dialer with the number instead; returning true in both branches tells the
                // WebView that the app has handled the URL.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if(url.startsWith("tel:")) {
                        
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    } else {
                        view.loadUrl(url);     
                        return true;
                    }
                };
            });
            
            // The progress bar stays visible until onPreExecute or onPostExecute shows the body or
            // the empty text.
            showProgressBar();
            
        } else {
            showEmptyText();
            getReplyTextView().setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        // Nothing is saved for a null item, so KEY_NEWS is absent from the saved state in that
        // case.
        if (getNews() != null) {
            outState.putParcelable(KEY_NEWS, getNews());
        }
    }
    
    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // If the stored copy already has a body, it is shown before the fetch finishes; otherwise
        // the progress bar stays until onPostExecute.
        if(getNews() != null) {
            loadNewsDetailsFromDatabase(getNews().getId());

            if(! TextUtils.isEmpty(getNews().getBody())) {
                loadWebView();
            }
        } else {
            // With no item there is no id to fetch; doInBackground and onPostExecute both call
            // getNews().getId(), so they need a non-null item.
            cancelPluginTask();
        }
    }
    
    @Override
    public RestMethodResult<NewsEntity> doInBackground() {
        // The result goes to onPostExecute, but the body shown there is read from the processor's
        // copy, not from this result directly.
        return getPluginService().fetchNewsDetail(getActivity(), getNews().getId());
    }
    
    @Override
    public void onPostExecute(RestMethodResult<NewsEntity> result) {
        super.onPostExecute(result);

        loadNewsDetailsFromDatabase(getNews().getId());
        
        if(! TextUtils.isEmpty(getNews().getBody())) {
            loadWebView();
        } else {
            showEmptyText();
        }
    }
    
    /**
     * Keeps the current item when the processor returns null, so a title or body that is already
     * known is not replaced by nothing.
     */
    private void loadNewsDetailsFromDatabase(int newsId) {
        NewsEntity newsDetails = getNewsProcessor().getNewsDetails(getNews().getId());
        
        if(newsDetails != null) {
            setNews(newsDetails);
        }
    }
    
    private void loadWebView() {
        showWebView();
        // Loads the body as UTF-8 HTML with no base URL and no history URL.
        getWebView().loadDataWithBaseURL(null, getNews().getBody(), "text/html", "UTF-8", null);
    }

    private NewsEntity getNews() {
        return news;
    }

    private void setNews(NewsEntity news) {
        this.news = news;
    }
    
    private class ReplyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (getActivity() != null) {
                // The activity check skips sending the email once the fragment has detached and
                // getActivity() returns null.
                DeviceUtil.sendEmail(getActivity(), getNews().getReplyTo());
            }
        }
    }
    
    private NewsProcessor getNewsProcessor() {
        return newsProcessor;
    }
    
    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
