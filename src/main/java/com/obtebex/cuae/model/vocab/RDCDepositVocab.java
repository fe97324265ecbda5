/*
 * Holds the deposit screen text built from the deposit section: camera captions and watermarks,
 * plus the eula and surcharge texts, each with a ShowBehavior saying when to show it. The JSON
 * constructor reads the two behavior strings as required keys and lowercases them before parsing.
 * Most text values go through JsonUtil.getHTMLDecodedString, while eula_text is read with plain
 * getString.
 */
package com.obtebex.cuae.model.vocab;

import com.obtebex.cuae.model.enums.ShowBehavior;
import com.obtebex.cuae.util.JsonUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RDCDepositVocab {

    private String frontCameraTopText;
    private String frontCameraWatermarkText;
    private String backCameraTopText;
    private String backCameraWatermarkText1;
    private String backCameraWatermarkText2;
    /**
     * Null when the server string matched no ShowBehavior, and the same holds for
     * surchargeBehavior.
     */
    private ShowBehavior eulaBehavior;
    private String eulaText;
    private ShowBehavior surchargeBehavior;
    private String surchargeText;

    public RDCDepositVocab() {}

    public RDCDepositVocab(JSONObject response) throws JSONException {
        // eula_text is optional and is taken as is, not passed through JsonUtil like the other
        // texts. A missing key or a JSON null leaves it null.
        if (!response.isNull("eula_text")) {
            setEulaText(response.getString("eula_text"));
        }

        // Lowercasing with Locale.US keeps parsing independent of the device locale, so "ALWAYS"
        // becomes "always" and maps to ALWAYS. A value outside always, once and never leaves
        // eulaBehavior null, and a missing key throws JSONException.
        setEulaBehavior(ShowBehavior.fromString(response.getString("eula_behavior").toLowerCase(Locale.US)));
        setFrontCameraTopText(JsonUtil.getHTMLDecodedString(response, "front_camera_top_text"));
        setFrontCameraWatermarkText(JsonUtil.getHTMLDecodedString(response, "front_camera_watermark_text"));
        setBackCameraTopText(JsonUtil.getHTMLDecodedString(response, "back_camera_top_text"));
        setBackCameraWatermarkText1(JsonUtil.getHTMLDecodedString(response, "back_camera_watermark_text_1"));
        setBackCameraWatermarkText2(JsonUtil.getHTMLDecodedString(response, "back_camera_watermark_text_2"));
        // Parsed the same way as eula_behavior but from the surcharge_show_on key, so "Once"
        // yields ONCE.
        setSurchargeBehavior(ShowBehavior.fromString(response.getString("surcharge_show_on").toLowerCase(Locale.US)));

        // surcharge_text is optional. When present, it goes through JsonUtil.getHTMLDecodedString
        // like the camera texts, and when absent surchargeText stays null.
        if (!response.isNull("surcharge_text")) {
            setSurchargeText(JsonUtil.getHTMLDecodedString(response, "surcharge_text"));
        }
    }

    public String getFrontCameraTopText() {
        return frontCameraTopText;
    }

    public void setFrontCameraTopText(String frontCameraTopText) {
        this.frontCameraTopText = frontCameraTopText;
    }

    public String getFrontCameraWatermarkText() {
        return frontCameraWatermarkText;
    }

    public void setFrontCameraWatermarkText(String frontCameraWatermarkText) {
        this.frontCameraWatermarkText = frontCameraWatermarkText;
    }

    public String getBackCameraTopText() {
        return backCameraTopText;
    }

    public void setBackCameraTopText(String backCameraTopText) {
        this.backCameraTopText = backCameraTopText;
    }

    public String getBackCameraWatermarkText1() {
        return backCameraWatermarkText1;
    }

    public void setBackCameraWatermarkText1(String backCameraWatermarkText1) {
        this.backCameraWatermarkText1 = backCameraWatermarkText1;
    }

    public String getBackCameraWatermarkText2() {
        return backCameraWatermarkText2;
    }

    public void setBackCameraWatermarkText2(String backCameraWatermarkText2) {
        this.backCameraWatermarkText2 = backCameraWatermarkText2;
    }

    public ShowBehavior getEulaBehavior() {
        return eulaBehavior;
    }

    public void setEulaBehavior(ShowBehavior eulaBehavior) {
        this.eulaBehavior = eulaBehavior;
    }

    public String getEulaText() {
        return eulaText;
    }

    public void setEulaText(String eulaText) {
        this.eulaText = eulaText;
    }

    public String getSurchargeText() {
        return surchargeText;
    }

    public void setSurchargeText(String surchargeText) {
        this.surchargeText = surchargeText;
    }

    public ShowBehavior getSurchargeBehavior() {
        return surchargeBehavior;
    }

    public void setSurchargeBehavior(ShowBehavior surchargeBehavior) {
        this.surchargeBehavior = surchargeBehavior;
    }
}
