/*
 * Shows one message as HTML in a web view, with a title and an optional reply action.
 * onActivityCreated takes the message from saved state or the arguments. onPreExecute then
 * refreshes it from the local database and shows any body at once. The background task fetches the
 * message by id, and onPostExecute reloads it from the database and shows either the body or the
 * empty text. A null message hides the reply view, shows the empty text and cancels the plugin
 * task before any fetch.
 */
package com.obtebex.cuae.ui.plugin.messages;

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

import androidx.annotation.Nullable;

import com.obtebex.android.util.BundleChecker;
import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.messages.MessageEntity;
import com.obtebex.cuae.processor.MessageProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.plugin.news.BaseMessageNewsDetailFragment;
import com.obtebex.cuae.util.DeviceUtil;

public class MessageDetailFragment extends BaseMessageNewsDetailFragment<MessageEntity> {

    private static final String FRAGMENT_TITLE = "Message Detail Screen";

    /**
     * A null message is accepted and leads to the empty state in onActivityCreated and
     * onPreExecute.
     */
    public static MessageDetailFragment newInstance(@Nullable MessageEntity message) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_MESSAGE, message);

        MessageDetailFragment fragment = new MessageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String TAG = MessageDetailFragment.class.getSimpleName();

    public static final String KEY_MESSAGE = "message";

    private MessageEntity message;
    /**
     * Package-visible so the members injector can assign it during the inject(this) call in
     * onCreate.
     */
    MessageProcessor messageProcessor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Each view goes to a base-class setter, and the other methods read it back through the
        // matching getter.
        View view = inflater.inflate(R.layout.fragment_message_detail, parent, false);
        setWebView((WebView) view.findViewById(R.id.message_webview));
        setReplyTextView((TextView) view.findViewById(R.id.message_reply));
        setTitleTextView((TextView) view.findViewById(R.id.message_name));
        setProgressBar((ProgressBar) view.findViewById(R.id.message_progress));
        setEmptyTextView((TextView) view.findViewById(R.id.message_empty));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads the message stored under KEY_MESSAGE from the saved state or the arguments.
        MessageEntity message = (MessageEntity) BundleChecker.getExtra(KEY_MESSAGE, savedInstanceState, getArguments());
        setMessage(message);

        if (getMessage() == null) {
            showEmptyText();
            getReplyTextView().setVisibility(View.GONE);
        } else {
            getWebView().getSettings().setJavaScriptEnabled(true);
            getWebView().setWebChromeClient(new WebChromeClient());
            // tel: links open the dialer; everything else loads in the web view.
            getWebView().setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    } else {
                        view.loadUrl(url);
                        return true;
                    }
                }
            });

            getTitleTextView().setText(getMessage().getName());

            // The reply view gets a click listener only when a reply-to address is present, and is
            // hidden otherwise.
            if (!Strings.isNullOrWhiteSpace(message.getReplyToEmailAddress())) {
                getReplyTextView()
                        .setOnClickListener(new ReplyClickListener());
            } else {
                getReplyTextView()
                        .setVisibility(View.GONE);
            }

            // Shown while the message is being fetched.
            showProgressBar();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current message, including any copy refreshed from the database, so a
        // recreated fragment reads it back in onActivityCreated.
        if (getMessage() != null) {
            outState.putParcelable(KEY_MESSAGE, getMessage());
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (getMessage() == null) {
            // Without a message there is no id to fetch, so the task is cancelled here.
            cancelPluginTask();
        } else {
            // A stored body is shown before the network fetch, so content appears without waiting.
            loadNewsDetailsFromDatabase(getMessage().getId());

            if (!TextUtils.isEmpty(getMessage().getMessageBody())) {
                loadWebView();
            }
        }
    }

    @Override
    public RestMethodResult<MessageEntity> doInBackground() {
        return getPluginService().fetchMessage(getActivity(), getMessage()
                .getId());
    }

    @Override
    public void onPostExecute(RestMethodResult<MessageEntity> result) {
        super.onPostExecute(result);

        // The result's resource is not read. The message is looked up again in the database by id,
        // and if no row is found the current message is kept.
        loadNewsDetailsFromDatabase(getMessage().getId());

        if (!TextUtils.isEmpty(getMessage().getMessageBody())) {
            loadWebView();
        } else {
            showEmptyText();
        }
    }

    /**
     * Replaces the message only when the processor finds one for the id, so a null lookup keeps
     * the earlier message.
     */
    private void loadNewsDetailsFromDatabase(long id) {
        MessageEntity messageEntity = getMessageProcessor().getMessage(id);
        if (messageEntity != null) {
            setMessage(messageEntity);
        }
    }

    private void loadWebView() {
        showWebView();
        // The body is loaded as UTF-8 HTML, with null for both the base URL and the history URL.
        getWebView().loadDataWithBaseURL(null, getMessage().getMessageBody(), "text/html", "UTF-8", null);
    }

    public MessageEntity getMessage() {
        return message;
    }

    public void setMessage(MessageEntity message) {
        this.message = message;
    }

    private MessageProcessor getMessageProcessor() {
        return messageProcessor;
    }

    void setMessageProcessor(MessageProcessor processor) {
        messageProcessor = processor;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    private class ReplyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // getActivity is null while the fragment is detached, and a tap is ignored then.
            if (getActivity() != null) {
                DeviceUtil.sendEmail(getActivity(), getMessage().getReplyToEmailAddress());
            }
        }
    }
}
