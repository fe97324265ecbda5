/*
 * Collects the fields for a new remote-deposit account. When Continue is tapped, it validates them
 * and either hands a filled-in User to the host callback or shows a toast naming the first
 * problem. Views are found in onCreateLayout, and the click listener is attached in
 * onActivityCreated, after those fields exist. isDataValid combines the per-field checks, while
 * getInvalidFieldMessage runs them again in its own order to choose a message.
 * getBadPasswordMessage then narrows a password failure down to mismatch, too long or too short.
 */
package com.obtebex.cuae.ui.plugin.remotedeposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obtebex.android.util.text.Strings;
import com.obtebex.cuae.R;
import com.obtebex.cuae.model.cachet.User;
import com.obtebex.cuae.util.TitleUtil;

public class RDCSignUpFragment extends BaseRDCFragment {

    /**
     * Inclusive bounds shared by the username and the password: 8 to 80 characters.
     */
    private static final int CREDENTIAL_LENGTH_MAX = 80;
    private static final int CREDENTIAL_LENGTH_MIN = 8;

    private static final String FRAGMENT_TITLE = "RDC Signup Screen";

    public static final String TAG = RDCSignUpFragment.class.getSimpleName();

    private EditText userNameEditText;
    private EditText passwordEditText;
    private EditText confirmPasswordEditText;
    private EditText firstNameEditText;
    private EditText lastNameEditText;
    private EditText phoneNumberEditText;
    private EditText emailEditText;
    private Button continueButton;

    public static RDCSignUpFragment newInstance() {
        return new RDCSignUpFragment();
    }

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public RDCSignUpFragment() {
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_rdc_signup;
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateLayout(inflater, container, savedInstanceState);

        userNameEditText = rootView.findViewById(R.id.rdc_signup_userName);
        passwordEditText = rootView.findViewById(R.id.rdc_signup_password);
        confirmPasswordEditText = rootView.findViewById(R.id.rdc_signup_confirmPassword);
        firstNameEditText = rootView.findViewById(R.id.rdc_signup_firstName);
        lastNameEditText = rootView.findViewById(R.id.rdc_signup_lastName);
        phoneNumberEditText = rootView.findViewById(R.id.rdc_signup_phoneNumber);
        emailEditText = rootView.findViewById(R.id.rdc_signup_email);
        continueButton = rootView.findViewById(R.id.rdc_signup_continue);
        TextView topText = rootView.findViewById(R.id.rdc_signup_top_text);
        topText.setTextColor(getTheme().getPrimaryTextColor());

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.rdc_login_default_register_text));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached here rather than in onCreateLayout, because the continue button has been found
        // by this point.
        attachButtonListeners();
    }

    private void attachButtonListeners() {
        continueButton.setOnClickListener(view -> {
            if (isDataValid()) {
                User user = createUserFromFields();
                getCallback().startAddAccount(user);
            } else {
                String toastMessage = getInvalidFieldMessage();
                Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the password before the username, unlike isDataValid, so when both are invalid the
     * password message is shown.
     */
    private String getInvalidFieldMessage() {
        if (!isPasswordValid()) {
            return getBadPasswordMessage();
        } else if (!isUsernameValid()) {
            String userNameLabel = getUsernameLabel();
            return String.format(getString(R.string.required_field_notice), userNameLabel);
        } else if (!isFirstNameValid()) {
            String firstNameLabel = getFirstNameLabel();
            return String.format(getString(R.string.required_field_notice), firstNameLabel);
        } else if (!isLastNameValid()) {
            String lastNameLabel = getLastNameLabel();
            return String.format(getString(R.string.required_field_notice), lastNameLabel);
        } else if (!isPhoneNumberValid()) {
            String phoneNumberLabel = getPhoneNumberLabel();
            return String.format(getString(R.string.required_field_notice), phoneNumberLabel);
        } else if (!isValidEmail()) {
            String emailLabel = getEmailLabel();
            return String.format(getString(R.string.required_field_notice), emailLabel);
        } else {
            // Reached only if every check passes. The click listener never gets here, because it
            // asks for a message only after isDataValid fails.
            return "Unknown error";
        }
    }

    private String getEmailLabel() {
        return getString(R.string.hint_email);
    }

    private String getPhoneNumberLabel() {
        return getString(R.string.hint_phoneNumber);
    }

    private String getLastNameLabel() {
        return getString(R.string.hint_lastName);
    }

    private String getFirstNameLabel() {
        return getString(R.string.hint_firstName);
    }

    private String getUsernameLabel() {
        return getString(R.string.hint_userName);
    }

    private String getPasswordLabel() {
        return getString(R.string.hint_password);
    }

    /**
     * Every field must pass, and the first failing check ends the test.
     */
    private boolean isDataValid() {
        if (!isUsernameValid()) {
            return false;
        }
        if (!isPasswordValid()) {
            return false;
        }
        if (!isFirstNameValid()) {
            return false;
        }
        if (!isLastNameValid()) {
            return false;
        }
        if (!isPhoneNumberValid()) {
            return false;
        }
        if (!isValidEmail()) {
            return false;
        }

        return true;
    }

    private boolean isValidEmail() {
        String email = emailEditText.getText().toString();
        // Any text that is not blank passes.
        return !Strings.isNullOrWhiteSpace(email);
    }

    private boolean isPhoneNumberValid() {
        String phoneNumber = phoneNumberEditText.getText().toString();
        // Removes every non-digit, so at least one digit must remain: "(555) 12" passes while "--"
        // fails.
        String stripped = phoneNumber.replaceAll("[\\D]", "");
        return !Strings.isNullOrWhiteSpace(stripped);
    }

    private boolean isLastNameValid() {
        String lastName = lastNameEditText.getText().toString();
        return !Strings.isNullOrWhiteSpace(lastName);
    }

    private boolean isFirstNameValid() {
        String firstName = firstNameEditText.getText().toString();
        return !Strings.isNullOrWhiteSpace(firstName);
    }

    private boolean isPasswordValid() {
        String password = passwordEditText.getText().toString();
        String confirmPassword = confirmPasswordEditText.getText().toString();

        // The match is exact and case-sensitive; for example, "abcdefgh" against "abcdefgH" fails.
        boolean passwordsMatch = password.equals(confirmPassword);
        boolean passwordLengthValid = isPasswordLengthValid(password);

        return passwordsMatch && passwordLengthValid;
    }

    private boolean isPasswordLengthValid(String password) {
        // Counts UTF-16 chars: 7 fails, 8 and 80 pass, 81 fails.
        return (password.length() >= CREDENTIAL_LENGTH_MIN) && (password.length() <= CREDENTIAL_LENGTH_MAX);
    }

    private String getBadPasswordMessage() {
        String password = passwordEditText.getText().toString();
        String confirmPassword = confirmPasswordEditText.getText().toString();

        boolean passwordsDoNotMatch = !password.equals(confirmPassword);
        boolean passwordTooLong = password.length() > CREDENTIAL_LENGTH_MAX;
        boolean passwordTooShort = password.length() < CREDENTIAL_LENGTH_MIN;

        // A mismatch is reported first even when the password is also out of range. The limits are
        // passed as format arguments to the length messages.
        if (passwordsDoNotMatch) {
            return getString(R.string.passwords_do_not_match);
        } else if (passwordTooLong) {
            return getString(R.string.password_too_long, CREDENTIAL_LENGTH_MAX);
        } else if (passwordTooShort) {
            return getString(R.string.password_too_short, CREDENTIAL_LENGTH_MIN);
        } else {
            // Fallback; the checks above already cover every invalid password
            String passwordLabel = getPasswordLabel();
            return String.format(getString(R.string.required_field_notice), passwordLabel);
        }
    }

    private boolean isUsernameValid() {
        String username = userNameEditText.getText().toString();
        // Only the length is checked, with the same 8 to 80 bounds as the password, and spaces
        // count toward it.
        return isUserNameLengthValid(username);
    }

    private boolean isUserNameLengthValid(String username) {
        return (username.length() >= CREDENTIAL_LENGTH_MIN) && (username.length() <= CREDENTIAL_LENGTH_MAX);
    }

    /**
     * Copies the raw text of every field, including the phone number as typed rather than the
     * digits-only form used in validation.
     */
    private User createUserFromFields() {
        User user = new User();
        user.setUserName(userNameEditText.getText().toString());
        user.setPassword(passwordEditText.getText().toString());
        user.setFirstName(firstNameEditText.getText().toString());
        user.setLastName(lastNameEditText.getText().toString());
        user.setPhoneNumber(phoneNumberEditText.getText().toString());
        user.setEmail(emailEditText.getText().toString());

        return user;
    }

    @Override
    public String getAnalyticsTitle() {
        return FRAGMENT_TITLE;
    }
}
