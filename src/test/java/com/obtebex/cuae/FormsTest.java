/*
 * Drives the Loan Application form end to end: the forms list, every component label, then
 * repeated Submit presses, each answered by a toast for the check that failed. The expected order
 * of complaints is the unaccepted disclosure, then an amount that is not a number, then the
 * missing signature. No response reaches the CMS server until all of these pass. The recorded
 * response's components are then indexed by label so that each answer's value and type can be
 * checked.
 */
package com.obtebex.cuae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtebex.cuae.ui.view.SignatureView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StubServers;

/** The forms: the list, a form with every component type, its validation and its submission. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FormsTest {

    @After
    public void stopServers() {
        StubServers.stopAll();
    }

    @Test
    public void aFormIsValidatedThenSubmittedWithTheAnswers() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AppDriver app = AppDriver.launchSkippingUserData();
        app.tap("Forms");
        assertTrue(app.screenTexts().containsAll(List.of("Loan Application", "Ask a Question")));

        app.tap("Loan Application");
        List<String> screen = app.screenTexts();
        assertTrue(screen.toString(), screen.containsAll(List.of("Tell us about the loan you need. We answer within one business day.",
                "Full name", "E-mail", "Amount requested", "Date of birth", "Employer website", "Loan type", "Auto",
                "How can we reach you?", "I am already a member", "Comments", "Photo of your ID", "Signature", "Clear",
                "I confirm that the information I give is true and complete.", "Submit")));

        // With nothing filled in, the first complaint is the unaccepted disclosure rather than the
        // empty name.
        app.click("Submit");
        assertEquals(application.getString(R.string.form_disclosure_text_not_accepted), ShadowToast.getTextOfLatestToast());
        app.click("I confirm that the information I give is true and complete.");
        app.enter("Full name", "Ada Lovelace");
        app.enter("E-mail", "ada@example.com");
        // A non-numeric amount is rejected by a message that takes the field's label as its
        // argument.
        app.enter("Amount requested", "a lot");
        app.click("Submit");
        assertEquals(application.getString(R.string.invalid_form_field, "Amount requested"), ShadowToast.getTextOfLatestToast());
        app.enter("Amount requested", "15000");
        app.click("Submit");
        // Once the amount is 15000, the next complaint is the empty signature.
        assertEquals(application.getString(R.string.invalid_form_field, "Signature"), ShadowToast.getTextOfLatestToast());
        // None of the rejected submits reached the server.
        assertTrue(StubServers.cms().formResponses().isEmpty());

        app.enter("Date of birth", "12/10/1985");
        // Clicking Auto and then Personal leaves only Personal chosen, as the one-element value
        // array checked below shows.
        app.click("Auto");
        app.click("Personal");
        app.drawOn(SignatureView.class);
        app.click("Submit");
        // Submission does not finish inside the click, so the test settles until the server holds
        // a response and a dialog is open.
        app.settle(5000, () -> !StubServers.cms().formResponses().isEmpty() && app.dialog() != null);

        TextView message = app.dialog().findViewById(android.R.id.message);
        assertEquals("Loan Application was submitted successfully.", message.getText().toString());
        List<JsonObject> responses = StubServers.cms().formResponses();
        assertEquals(1, responses.size());
        Map<String, JsonObject> answers = new HashMap<>();
        // Each entry of the components array carries its label, type and value; keying them by
        // label makes the checks independent of component order.
        for (int i = 0; i < responses.get(0).getAsJsonArray("components").size(); i++) {
            JsonObject answer = responses.get(0).getAsJsonArray("components").get(i).getAsJsonObject();
            answers.put(answer.get("label").getAsString(), answer);
        }
        assertEquals("Ada Lovelace", answers.get("Full name").get("value").getAsString());
        assertEquals("email", answers.get("E-mail").get("type").getAsString());
        assertEquals(15000, answers.get("Amount requested").get("value").getAsInt());
        assertEquals("12/10/1985", answers.get("Date of birth").get("value").getAsString());
        JsonArray loanType = answers.get("Loan type").getAsJsonArray("value");
        assertEquals(1, loanType.size());
        assertEquals("Personal", loanType.get(0).getAsString());
        // Untouched components are still sent: the multi-choice as an empty array, the checkbox as
        // false and the photo as JSON null.
        assertEquals(0, answers.get("How can we reach you?").getAsJsonArray("value").size());
        assertEquals(false, answers.get("I am already a member").get("value").getAsBoolean());
        assertTrue(answers.get("Photo of your ID").get("value").isJsonNull());
        // The drawn signature arrives as a string longer than 100 characters, which an empty value
        // would not pass.
        assertTrue(answers.get("Signature").get("value").getAsString().length() > 100);
    }
}
