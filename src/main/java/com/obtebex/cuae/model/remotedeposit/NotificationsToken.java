package com.obtebex.cuae.model.remotedeposit;

/**
 * The token the CMS hands out for reading and changing a remote deposit user's notification settings.
 */
public class NotificationsToken {

    private String token;

    public NotificationsToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
