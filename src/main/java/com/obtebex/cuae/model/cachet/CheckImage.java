/*
 * Pairs a Bitmap of a check with the CheckImageParams that say which transaction it belongs to,
 * which side it shows and its format. Both fields are plain references, set through the
 * constructor or the setters, and they may be null.
 */
package com.obtebex.cuae.model.cachet;

import android.graphics.Bitmap;

public class CheckImage {

    //region Constructor

    public CheckImage() {}

    public CheckImage(Bitmap image, CheckImageParams checkImageParams) {
        setImage(image);
        setCheckImageParams(checkImageParams);
    }

    //endregion

    //region Fields

    public static final String TAG = "CheckImage";

    private Bitmap image;
    private CheckImageParams checkImageParams;

    //endregion

    //region Setters/Getters

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public CheckImageParams getCheckImageParams() {
        return checkImageParams;
    }

    public void setCheckImageParams(CheckImageParams checkImageParams) {
        this.checkImageParams = checkImageParams;
    }

    //endregion

}
