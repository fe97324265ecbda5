/*
 * Lists news items with title, summary, an optional icon and an optional reply-by-email control. A
 * single click listener serves every row. It reads the tapped news item from the tag placed on the
 * reply view during getView and opens an email app to that item's reply address.
 */
package com.obtebex.cuae.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.news.NewsEntity;
import com.obtebex.cuae.util.DeviceUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAdapter extends BaseAdapter
{
    private List<NewsEntity> news;
    private View.OnClickListener emailReplyClickListener;
    private Activity activity;

    /**
     * The shared listener ignores views with no tag. Otherwise it uses the tagged item's reply
     * address.
     */
    public NewsAdapter( Activity activity, List<NewsEntity> news )
    {
        setNews(news);
        setActivity(activity);
        setEmailReplyClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                NewsEntity newsItem = (NewsEntity)view.getTag();

                if( newsItem != null )
                {
                    String address = newsItem.getReplyTo();

                    Log.d(NewsAdapter.class.getSimpleName(), "Opening email app with addresss " + address);

                    DeviceUtil.sendEmail(getActivity(), address);
                }
            }
        });
    }

    @Override
    public int getCount()
    {
        return getNews().size();
    }

    @Override
    public NewsEntity getItem( int position )
    {
        return getNews().get(position);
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
        NewsEntity newsItem = getItem(position);

        if(convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_news, parent, false);
        }

        ((TextView) convertView.findViewById(R.id.news_title)).setText(newsItem.getTitle());
        ((TextView) convertView.findViewById(R.id.news_summary)).setText(newsItem.getSummary());

        ImageView imageView = (ImageView) convertView.findViewById(R.id.news_image);
        // Null, empty or whitespace-only icon URLs hide the image. Otherwise the icon is resized
        // to a square of the news image size.
        if (!Strings.isNullOrWhiteSpace(newsItem.getIconURL())){
            imageView.setVisibility(View.VISIBLE);
            int imageSize = parent.getContext().getResources().getDimensionPixelSize( R.dimen.news_image_size );
            Picasso.get()
                    .load(newsItem.getIconURL())
                    .resize(imageSize, imageSize)
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        View emailReplyView = convertView.findViewById(R.id.news_email_reply);
        // The tag and listener are set on each bind, so a recycled row always points at its
        // current item. A blank address hides the control.
        if( !Strings.isNullOrWhiteSpace(newsItem.getReplyTo()) )
        {
            emailReplyView.setOnClickListener(getEmailReplyClickListener());
            emailReplyView.setTag(newsItem);
            emailReplyView.setVisibility(View.VISIBLE);
        }

        else
        {
            emailReplyView.setVisibility(View.GONE);
        }

        return convertView;
    }

    private List<NewsEntity> getNews()
    {
        return news;
    }

    private void setNews( List<NewsEntity> news )
    {
        this.news = news;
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
}
