package com.obtebex.cuae.rest;

/**
 * Executes a {@link Request} and returns its {@link Response}.
 */
public interface RestClient {

    /**
     * DefaultRestClient returns a Response even on failure, with code -1 or 408, rather than
     * throwing.
     */
    Response execute(Request request);
}
