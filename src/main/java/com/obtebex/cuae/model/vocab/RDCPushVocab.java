/*
 * Holds four notification messages, for deposit results and for enrollment results, each a
 * required string from the push section. A missing key makes the JSON constructor throw
 * JSONException.
 */
package com.obtebex.cuae.model.vocab;

import org.json.JSONException;
import org.json.JSONObject;

public class RDCPushVocab {

    private String acceptedNotification;
    private String rejectedNotification;
    private String enrollmentAccepted;
    private String enrollmentRejected;

    /**
     * Leaves all four messages null until they are set.
     */
    public RDCPushVocab() {}

    /**
     * Each field name drops its key's _message suffix, so accepted_notification_message fills
     * acceptedNotification and enrollment_rejected_message fills enrollmentRejected.
     */
    public RDCPushVocab(JSONObject response) throws JSONException {
        setAcceptedNotification(response.getString("accepted_notification_message"));
        setRejectedNotification(response.getString("rejected_notification_message"));
        setEnrollmentAccepted(response.getString("enrollment_accepted_message"));
        setEnrollmentRejected(response.getString("enrollment_rejected_message"));
    }

    public String getAcceptedNotification() {
        return acceptedNotification;
    }

    public void setAcceptedNotification(String acceptedNotification) {
        this.acceptedNotification = acceptedNotification;
    }

    public String getRejectedNotification() {
        return rejectedNotification;
    }

    public void setRejectedNotification(String rejectedNotification) {
        this.rejectedNotification = rejectedNotification;
    }

    public String getEnrollmentAccepted() {
        return enrollmentAccepted;
    }

    public void setEnrollmentAccepted(String enrollmentAccepted) {
        this.enrollmentAccepted = enrollmentAccepted;
    }

    public String getEnrollmentRejected() {
        return enrollmentRejected;
    }

    public void setEnrollmentRejected(String enrollmentRejected) {
        this.enrollmentRejected = enrollmentRejected;
    }
}
