/*
 * Describes one check image: the transaction id it is tied to, which side of the check it shows,
 * and its image format. The constructor routes every value through the setters. The two nested
 * enums limit the side to FRONT or REAR and the format to JPEG or TIFF. The transaction id is a
 * primitive long, so it can never be null.
 */
package com.obtebex.cuae.model.cachet;

public class CheckImageParams {

    //region Constructor

    public CheckImageParams(long transactionId, ImageSide imageSide, ImageType imageType) {
        setTransactionId(transactionId);
        setImageSide(imageSide);
        setImageType(imageType);
    }

    //endregion

    //region Fields

    private long transactionId;
    private ImageSide imageSide;
    private ImageType imageType;

    //endregion

    //region Setters/Getters

    public long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public ImageSide getImageSide() {
        return imageSide;
    }

    public void setImageSide(ImageSide imageSide) {
        this.imageSide = imageSide;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public void setImageType(ImageType imageType) {
        this.imageType = imageType;
    }

    //endregion

    //region Enums

    public enum ImageSide {
        FRONT,
        REAR
    }

    public enum ImageType {
        JPEG,
        TIFF
    }

    //endregion

}
