/*
 * Hosts the message list as the menu pane and a message detail as the content pane.
 * PluginContainerFragment places and swaps both panes under the tags returned here. The list
 * reports taps through MessageListFragment.Callbacks, and this class then records the message as
 * the current detail object and swaps in a new detail fragment. When the base asks for content
 * without a message object, the first date-filtered message from the injected processor is used,
 * or null when that list is empty.
 */
package com.obtebex.cuae.ui.plugin.messages;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.messages.MessageEntity;
import com.obtebex.cuae.processor.MessageProcessor;
import com.obtebex.cuae.ui.base.PluginContainerFragment;
import com.obtebex.cuae.ui.plugin.news.NewsContainerFragment;
import com.obtebex.cuae.util.TitleUtil;

import java.util.List;

public class MessageContainerFragment extends PluginContainerFragment implements MessageListFragment.Callbacks {

    public static final String TAG = NewsContainerFragment.class.getSimpleName();
    public static final String TAG_MENU = TAG + "_menu";
    public static final String TAG_CONTENT = TAG + "_content";

    MessageProcessor messageProcessor;

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.messages));

    }

    @NonNull
    @Override
    protected Fragment createNewMenuFragment() {
        // The ads flag is the inverse of isTablet, so phones pass true and tablets pass false.
        return MessageListFragment.newInstance(!isTablet());
    }

    @NonNull
    @Override
    protected String getMenuFragmentTag() {
        return TAG_MENU;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns messageProcessor, which getFirstMessageItem needs whenever
        // createNewContentFragment takes the fallback path.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    protected Fragment createNewContentFragment(Object object) {
        MessageEntity message;

        // Anything that is not a MessageEntity, null included, takes the fallback path.
        if (object != null && object instanceof MessageEntity) {
            message = (MessageEntity) object;
        } else {
            // Fall back to the first date-filtered message, if any.
            message = getFirstMessageItem();

            // Records the fallback message, possibly null, as the current detail object so it
            // matches what the new detail fragment shows.
            setCurrentDetailObject(message);
        }

        return MessageDetailFragment.newInstance(message);
    }

    private MessageEntity getFirstMessageItem() {
        MessageEntity message = null;
        List<MessageEntity> messageList = getMessageProcessor().getDateFilteredMessageList();
        // An empty list leaves the message null, and MessageDetailFragment then shows its empty
        // state.
        if (!messageList.isEmpty()) {
            message = messageList.get(0);
        }
        return message;
    }

    @NonNull
    @Override
    protected String getContentFragmentTag() {
        // Yields TAG followed by _MessageListFragment, and the content pane is stored and found
        // under that string.
        return generateContentTag(MessageListFragment.class);
    }

    @NonNull
    private String generateContentTag(@NonNull Class<?> cls) {
        return TAG + "_" + cls.getSimpleName();
    }

    @Override
    public void messageItemClicked(MessageEntity message) {
        // Stores the tapped message as the current detail object, then replaces the content pane
        // with a detail fragment for it.
        setCurrentDetailObject(message);
        replaceContentFragment(MessageDetailFragment.newInstance(message));
    }

    private MessageProcessor getMessageProcessor() {
        return messageProcessor;
    }

}
