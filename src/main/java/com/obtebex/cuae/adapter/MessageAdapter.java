/*
 * Lists messages as a title, a plain-text preview of the body and an optional reply-by-email
 * control. One click listener is shared by every row. It learns which message was tapped from the
 * tag set on the reply view during getView. The preview strips tags, decodes HTML entities and
 * cuts the text at a fixed length.
 */
package com.obtebex.cuae.adapter;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.messages.MessageEntity;
import com.obtebex.cuae.util.DeviceUtil;

import java.util.List;

public class MessageAdapter extends BaseAdapter
{
    /**
     * Maximum preview length in characters, counted after tags are stripped and entities decoded.
     */
    private static final int PREVIEW_TEXT_LENGTH = 140;

    private List<MessageEntity> messages;
    private View.OnClickListener emailReplyClickListener;
    private Activity activity;

    /**
     * The shared listener opens an email app addressed to the tagged message's reply address. It
     * ignores views with no tag.
     */
    public MessageAdapter( Activity activity, List<MessageEntity> messages )
    {
        setMessages(messages);
        setActivity(activity);
        setEmailReplyClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                MessageEntity message = (MessageEntity)view.getTag();

                if( message != null )
                {
                    String address = message.getReplyToEmailAddress();

                    Log.d(MessageAdapter.class.getSimpleName(), "Opening email app with addresss " + address);

                    DeviceUtil.sendEmail(getActivity(), address);
                }
            }
        });
    }

    @Override
    public int getCount()
    {
        return getMessages().size();
    }

    @Override
    public MessageEntity getItem( int position )
    {
        return getMessages().get(position);
    }

    @Override
    public long getItemId( int position )
    {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        MessageEntity message = getItem(position);

        if(convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_message, parent, false);
        }

        TextView title = (TextView) convertView.findViewById(R.id.message_title);
        title.setText(message.getName());

        TextView textView = (TextView) convertView.findViewById(R.id.message_summary);
        // Removes anything shaped like a tag, non-greedily, so "<b>Hi</b>" becomes "Hi". Entities
        // such as "&amp;" remain for the preview step to decode.
        String body = message.getMessageBody().replaceAll("\\<.*?>","");
        textView.setText(constructBodyPreview(body));

        View emailReplyView = convertView.findViewById(R.id.message_email_reply);
        // The reply control shows only when a non-blank reply address exists. The tag is refreshed
        // on each bind so a recycled row points at its current message.
        if( !Strings.isNullOrWhiteSpace(message.getReplyToEmailAddress()) )
        {
            emailReplyView.setOnClickListener(getEmailReplyClickListener());
            emailReplyView.setTag(message);
            emailReplyView.setVisibility(View.VISIBLE);
        }

        else
        {
            emailReplyView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * A 200-character body gives its first 140 characters plus an ellipsis. A 50-character body is
     * returned unchanged. A body of exactly 140 characters also gets the ellipsis, because only
     * the capped length is compared.
     */
    private String constructBodyPreview(String body)
    {
        // Decoding runs before the length check, so an entity counts as one character.
        String html = Html.fromHtml(body).toString();

        int messageLength = Math.min(html.length(), PREVIEW_TEXT_LENGTH);

        String substring = html.substring(0, messageLength);

        if (messageLength == PREVIEW_TEXT_LENGTH)
        {
            substring += Html.fromHtml("&#8230;");
        }

        return substring;
    }

    private View.OnClickListener getEmailReplyClickListener()
    {
        return emailReplyClickListener;
    }

    private void setEmailReplyClickListener( View.OnClickListener emailReplyClickListener )
    {
        this.emailReplyClickListener = emailReplyClickListener;
    }

    private Activity getActivity()
    {
        return activity;
    }

    void setActivity( Activity activity )
    {
        this.activity = activity;
    }

    public List<MessageEntity> getMessages()
    {
        return messages;
    }

    public void setMessages( List<MessageEntity> messages )
    {
        this.messages = messages;
    }
}
