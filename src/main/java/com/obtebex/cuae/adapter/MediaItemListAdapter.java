/*
 * Shows media items with title, thumbnail and an info button that opens the item's description in
 * a dialog. The adapter keeps its own copy of the item list and tags each row with its item, so a
 * click handler can recover the entity from the view.
 */
package com.obtebex.cuae.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterItemEntity;
import com.obtebex.cuae.ui.view.ThemedTextView;
import com.obtebex.cuae.util.ThemeUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MediaItemListAdapter extends ThemedAdapter
{
    public static final String TAG = MediaItemListAdapter.class.getSimpleName();

    private List<MediaCenterItemEntity> items;

    /**
     * Copying into a new list means later changes to the caller's list do not change what this
     * adapter shows.
     */
    public MediaItemListAdapter( List<MediaCenterItemEntity> items, ThemeEntity entity )
    {
        super(entity);
        setItems(new ArrayList<>(items));
    }

    @Override
    public int getCount()
    {
        return getItems().size();
    }

    @Override
    public MediaCenterItemEntity getItem( int position )
    {
        return getItems().get(position);
    }

    @Override
    public long getItemId( int position )
    {
        // Unlike the other adapters here, the id is the row position.
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        MediaCenterItemEntity item = getItem(position);

        if( convertView == null )
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_item, parent, false);
        }

        ThemeEntity theme = getTheme();
        ThemeUtil.applyTableCellBackground(convertView, theme);
        ((AppCompatImageButton)convertView.findViewById(R.id.item_media_item_info)).setColorFilter(theme.getPrimaryTextColor());

        populateView(convertView, item, parent.getContext());

        // The row carries its item as a tag, for code that handles clicks on the row.
        convertView.setTag(item);

        return convertView;
    }

    private void populateView(View view, MediaCenterItemEntity item, Context context )
    {
        ThemedTextView itemTitle = view.findViewById(R.id.item_media_item_title);
        AppCompatImageButton itemInfo = view.findViewById( R.id.item_media_item_info );
        itemTitle.setText(item.getTitle());

        ImageView thumbnailView = (ImageView) view.findViewById(R.id.item_media_item_thumbnail);
        // Clearing the drawable when there is no URL stops a recycled row from showing the
        // previous item's thumbnail.
        if (!TextUtils.isEmpty(item.getThumbUrl())){
            Picasso.get()
                    .load(item.getThumbUrl())
                    .fit().into(thumbnailView);
        } else {
            thumbnailView.setImageDrawable(null);
        }

        // The listener is replaced on each bind and captures this row's item and the context, so
        // the dialog always shows the bound item's description.
        itemInfo.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle(R.string.description)
                .setMessage(item.getDescription())
                .setPositiveButton(R.string.ok, null)
                .show());
    }

    private List<MediaCenterItemEntity> getItems()
    {
        return items;
    }

    private void setItems( List<MediaCenterItemEntity> taxonomies )
    {
        this.items = taxonomies;
    }
}
