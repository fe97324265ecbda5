/*
 * Holds the six captions for the deposit menu screen, each read as a required string from the menu
 * section. Any missing key makes the JSON constructor throw JSONException.
 */
package com.obtebex.cuae.model.vocab;

import org.json.JSONException;
import org.json.JSONObject;

public class RDCMenuVocab {

    /**
     * All six fields stay null after the no-argument constructor until their setters are called.
     */
    private String topText;
    private String bottomText;
    private String depositButtonText;
    private String reviewButtonText;
    private String helpButtonText;
    private String accountsButtonText;

    public RDCMenuVocab() {}

    /**
     * The JSON keys do not all match the field names. help_guide_button fills helpButtonText,
     * my_accounts_button fills accountsButtonText, and the menu_ prefix is dropped for the top and
     * bottom text.
     */
    public RDCMenuVocab(JSONObject response) throws JSONException {
        setTopText(response.getString("menu_top_text"));
        setBottomText(response.getString("menu_bottom_text"));
        setDepositButtonText(response.getString("deposit_button"));
        setReviewButtonText(response.getString("review_button"));
        setHelpButtonText(response.getString("help_guide_button"));
        setAccountsButtonText(response.getString("my_accounts_button"));
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getDepositButtonText() {
        return depositButtonText;
    }

    public void setDepositButtonText(String depositButtonText) {
        this.depositButtonText = depositButtonText;
    }

    public String getReviewButtonText() {
        return reviewButtonText;
    }

    public void setReviewButtonText(String reviewButtonText) {
        this.reviewButtonText = reviewButtonText;
    }

    public String getHelpButtonText() {
        return helpButtonText;
    }

    public void setHelpButtonText(String helpButtonText) {
        this.helpButtonText = helpButtonText;
    }

    public String getAccountsButtonText() {
        return accountsButtonText;
    }

    public void setAccountsButtonText(String accountsButtonText) {
        this.accountsButtonText = accountsButtonText;
    }
}
