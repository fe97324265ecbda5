/*
 * Contract for pagers that report a page count and an image URL per page.
 */
package com.obtebex.cuae.adapter;

public interface PreviewPagerAdapter {
    int getCount();

    String getImageUrl(int position);
}
