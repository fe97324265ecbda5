package com.obtebex.cuae.exception.cachet;

/**
 * Thrown when Cachet refuses a user call; the message is Cachet's.
 */
public class UserException extends Exception {

    public UserException(String message) {
        super(message);
    }
}
