/*
 * Holds the help screen HTML text from the optional help_text_html key, and a missing key or a
 * JSON null leaves the text null.
 */
package com.obtebex.cuae.model.vocab;

import org.json.JSONException;
import org.json.JSONObject;

public class RDCHelpVocab {

    private String HTMLText;

    public RDCHelpVocab() {}

    public RDCHelpVocab(JSONObject response) throws JSONException {
        if (!response.isNull("help_text_html")) {
            setHTMLText(response.getString("help_text_html"));
        }
    }

    public String getHTMLText() {
        return HTMLText;
    }

    public void setHTMLText(String HTMLText) {
        this.HTMLText = HTMLText;
    }
}
