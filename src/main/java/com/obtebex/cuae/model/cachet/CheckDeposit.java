/*
 * Holds the data for one check deposit: a nickname, the amount in cents, and the front and back
 * images as strings. The data is supplied through the four-argument constructor or the setters. No
 * field is validated, so any of them may be null.
 */
package com.obtebex.cuae.model.cachet;

public class CheckDeposit {

    //region Constructor

    public CheckDeposit() {
        //No-Arg
    }

    public CheckDeposit(String nickName, Long enteredAmountInCents, String frontImage, String backImage) {
        this.nickName = nickName;
        // The amount is whole cents, so 12.34 is stored as 1234L. As a boxed Long it may also be
        // null.
        this.amountInCents = enteredAmountInCents;
        this.frontImage = frontImage;
        this.backImage = backImage;
    }

    //endregion

    //region Fields

    private String nickName;
    private Long amountInCents;
    private String frontImage;
    private String backImage;

    //endregion

    //region Setters/Getters

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Long getAmountInCents() {
        return amountInCents;
    }

    public void setAmountInCents(Long enteredAmountInCents) {
        this.amountInCents = enteredAmountInCents;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    //endregion

}
