/*
 * A RestClient that answers HTTP authentication challenges with the username and password it was
 * built with. It does this by swapping the JVM-wide default Authenticator before each request. The
 * superclass calls setAuthenticator from execute. The overriding authenticator gives out
 * credentials only while the shared attempt counter is below the limit.
 */
package com.obtebex.cuae.rest;

import com.obtebex.cuae.model.cachet.UserCredentials;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.concurrent.atomic.AtomicInteger;

public class CachetRestClient extends DefaultRestClient {

    public static final String TAG = CachetRestClient.class.getSimpleName();
    /**
     * With a limit of 1 and no reset of the counter, each client instance supplies credentials to
     * one challenge in total. Later challenges get null, and the connection stops retrying
     * authentication.
     */
    private static final int MAX_AUTH_ATTEMPTS = 1;
    private UserCredentials userCredentials;
    private AtomicInteger authAttempts;
    private PasswordAuthentication passwordAuthentication;

    public CachetRestClient(UserCredentials userCredentials) {
        if (userCredentials == null) {
            throw new IllegalArgumentException("User credentials cannot be null");
        }
        setUserCredentials(userCredentials);
        setAuthAttempts(new AtomicInteger(0));
        // The credentials are copied into a PasswordAuthentication once, at construction. Calling
        // setUserCredentials later does not change what the authenticator hands out.
        setPasswordAuthentication(new PasswordAuthentication(getUserCredentials().getUsername(),
                getUserCredentials().getPassword()));
    }

    @Override
    protected void setAuthenticator() {
        // Authenticator.setDefault replaces the process-wide authenticator, so this stays in
        // effect for other connections until another client installs its own.
        Authenticator.setDefault(new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                PasswordAuthentication passwordAuthentication = null;
                // The check and the increment are separate atomic steps, so two concurrent
                // challenges could both pass the check before either increments.
                if (getAuthAttempts().get() < MAX_AUTH_ATTEMPTS) {
                    getAuthAttempts().incrementAndGet();
                    passwordAuthentication = CachetRestClient.this.getPasswordAuthentication();
                }
                return passwordAuthentication;
            }
        });
    }

    public UserCredentials getUserCredentials() {
        return userCredentials;
    }

    public void setUserCredentials(UserCredentials userCredentials) {
        this.userCredentials = userCredentials;
    }

    private AtomicInteger getAuthAttempts() {
        return authAttempts;
    }

    private void setAuthAttempts(AtomicInteger authAttempts) {
        this.authAttempts = authAttempts;
    }

    private PasswordAuthentication getPasswordAuthentication() {
        return passwordAuthentication;
    }

    private void setPasswordAuthentication(PasswordAuthentication passwordAuthentication) {
        this.passwordAuthentication = passwordAuthentication;
    }

}
