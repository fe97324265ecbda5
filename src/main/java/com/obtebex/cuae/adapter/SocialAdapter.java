/*
 * Shows social media entries as rows with a name and a square icon, sized from a dimension
 * resource. Each row reuses or inflates the item layout, applies the theme's table cell background
 * and sets the name. It then loads the icon from its URL through Picasso, resized to that size, or
 * clears the image when no URL is given. Items implement the nested SocialItem interface; its
 * getUrl value is not read by this adapter.
 */
package com.obtebex.cuae.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.util.ThemeUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SocialAdapter extends ThemedAdapter {
    private List<? extends SocialItem> items;

    public SocialAdapter(List<? extends SocialItem> items, ThemeEntity theme) {
        super(theme);

        setItems(items);
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public SocialItem getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0; read the SocialItem at the position to tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SocialItem item = getItem(position);

        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.item_social_media, parent, false);
        }

        // Applied on every bind, so recycled rows also get the theme's cell background.
        ThemeUtil.applyTableCellBackground(convertView, getTheme());

        TextView nameTextView = convertView.findViewById(R.id.item_socialMedia_text);
        nameTextView.setText(item.getName());

        Resources resources = parent.getContext().getResources();
        // One pixel size drives both the Picasso resize and the image view's layout width and
        // height.
        int imageSize = resources.getDimensionPixelSize(R.dimen.social_image_size);

        ImageView iconImageView = convertView.findViewById(R.id.item_socialMedia_image);

        // Null, empty or whitespace-only icon URLs skip loading altogether.
        if (!Strings.isNullOrWhiteSpace(item.getIconUrl())) {
            Picasso.get()
                    .load(item.getIconUrl())
                    .resize(imageSize, imageSize)
                    .into(iconImageView);
        } else {
            // Clearing the drawable keeps a recycled row from showing the icon of the item it
            // displayed before.
            iconImageView.setImageDrawable(null);
        }

        // The image view is set to the same square size on every bind, matching the dimensions
        // passed to resize.
        ViewGroup.LayoutParams layoutParams = iconImageView.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        iconImageView.setLayoutParams(layoutParams);

        return convertView;
    }

    private List<? extends SocialItem> getItems() {
        return items;
    }

    private void setItems(List<? extends SocialItem> items) {
        this.items = items;
    }

    public interface SocialItem {
        String getName();
        String getUrl();
        String getIconUrl();
    }
}
