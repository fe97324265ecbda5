/*
 * Shows media-center category names in a plain one-line list styled by the theme. The list is held
 * by reference, so changes to the caller's list show up on the next redraw.
 */
package com.obtebex.cuae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterCategoryEntity;
import com.obtebex.cuae.util.ThemeUtil;

import java.util.List;

public class MediaCenterCategoryListAdapter extends ThemedAdapter
{
    private List<MediaCenterCategoryEntity> mediaCenterCategories;

    public MediaCenterCategoryListAdapter( List<MediaCenterCategoryEntity> mediaCenterCategories, ThemeEntity entity )
    {
        super(entity);
        setMediaCenterCategories(mediaCenterCategories);
    }

    @Override
    public int getCount()
    {
        return getMediaCenterCategories().size();
    }

    @Override
    public MediaCenterCategoryEntity getItem( int position )
    {
        return getMediaCenterCategories().get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId( int i )
    {
        return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        MediaCenterCategoryEntity category = getItem(position);

        if(convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item_1, parent, false);
        }

        // The theme background is applied on every bind, so recycled rows always match the current
        // theme.
        ThemeUtil.applyTableCellBackground(convertView, getTheme());
        ((TextView)convertView.findViewById(android.R.id.text1)).setText(category.getName());

        return convertView;
    }

    public List<MediaCenterCategoryEntity> getMediaCenterCategories()
    {
        return mediaCenterCategories;
    }

    public void setMediaCenterCategories( List<MediaCenterCategoryEntity> mediaCenterCategories )
    {
        this.mediaCenterCategories = mediaCenterCategories;
    }
}
