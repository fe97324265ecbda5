/*
 * Lists the date-filtered messages from the injected processor and passes a tapped message to the
 * parent fragment through Callbacks. The background task fetches the message list through the
 * plugin service, but the adapter is built from the processor's list, not from the fetch result.
 * onAttach requires the parent fragment to implement Callbacks, so the list works only inside such
 * a container. onCreate injects the processor and logs every key and value of the saved state.
 */
package com.obtebex.cuae.ui.plugin.messages;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.annotation.CallSuper;
import androidx.annotation.VisibleForTesting;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.MessageAdapter;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.messages.MessageEntity;
import com.obtebex.cuae.processor.MessageProcessor;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.plugin.news.BaseMessageNewsListFragment;

import java.util.List;
import java.util.Set;

public class MessageListFragment extends BaseMessageNewsListFragment<List<MessageEntity>> implements AdapterView.OnItemClickListener {

    public static final String TAG = MessageListFragment.class.getName();
    private static final String FRAGMENT_TITLE = "Message Item List Screen";

    /**
     * Stores the flag under the show_ads argument key.
     */
    public static MessageListFragment newInstance(boolean showAds) {
        Log.e(TAG, "MessageListFragment -> newInstance -> show Ads init");
        Bundle args = new Bundle();
        args.putBoolean("show_ads", showAds);

        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Creates the fragment with no arguments, so no show_ads value is set.
     */
    public static MessageListFragment newInstance() {
        Log.e(TAG, "MessageListFragment -> newInstance -> empty params init");
        return new MessageListFragment();
    }


    private Callbacks callback;
    MessageProcessor messageProcessor;

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        // The parent fragment must implement Callbacks. A failed cast is rethrown with a message
        // naming the parent's class.
        super.onAttach(activity);
        try {
            this.setCallback((Callbacks) getParentFragment());
        } catch (ClassCastException exception) {
            throw new ClassCastException(getParentFragment().getClass()
                    .getName() + " must implement " + Callbacks.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        Log.e(TAG, "MessageListFragment -> newInstance -> show Ads init");
        Log.e(TAG, "MessageListFragment -> onCreate -> savedInstanceState = " + savedInstanceState);
        // Logs each key and value of the saved state. A missing or empty bundle, or an empty key
        // set, is logged as such instead.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            Set<String> keys = savedInstanceState.keySet();
            if (keys != null && !keys.isEmpty()) {
                for (String key : keys) {
                    Log.e(TAG, "MessageListFragment -> onCreate -> savedInstanceState key = " + key);
                    Log.e(TAG, "MessageListFragment -> onCreate -> savedInstanceState value = " + savedInstanceState.get(key));
                }
            } else {
                Log.e(TAG, "MessageListFragment -> onCreate -> savedInstanceState keys null or empty ");
            }
        } else {
            Log.e(TAG, "MessageListFragment -> onCreate -> savedInstanceState null or empty");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setEmptyText(getString(R.string.no_messages));
        stylizeListView();
        // Makes this fragment the click listener, and onItemClick passes each tapped message to
        // the parent through Callbacks.
        getListView().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MessageEntity message = (MessageEntity) adapterView.getItemAtPosition(position);
        // A null item at the tapped position is ignored.
        if (message != null) {
            getCallback().messageItemClicked(message);
        }
    }

    @Override
    public ListAdapter createAdapterWithData() {
        // The same date-filtered list feeds the container's fallback detail message. A null list
        // gives no adapter.
        List<MessageEntity> messages = getMessageProcessor().getDateFilteredMessageList();

        if (messages != null) {
            return new MessageAdapter(getActivity(), messages);
        }

        return null;
    }

    @Override
    public RestMethodResult<List<MessageEntity>> doInBackground() {
        // Fetches the message list for the current activity through the plugin service.
        return getPluginService().fetchMessageList(getActivity());
    }

    private Callbacks getCallback() {
        return callback;
    }

    private void setCallback(Callbacks callback) {
        this.callback = callback;
    }

    private MessageProcessor getMessageProcessor() {
        return messageProcessor;
    }

    @VisibleForTesting
    void setMessageProcessor(MessageProcessor processor) {
        messageProcessor = processor;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }

    /**
     * Implemented by the parent fragment, which onAttach checks by casting.
     */
    public interface Callbacks {
        void messageItemClicked(MessageEntity message);
    }
}
