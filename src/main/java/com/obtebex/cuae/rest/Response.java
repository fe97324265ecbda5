package com.obtebex.cuae.rest;

import java.util.List;
import java.util.Map;

/**
 * The answer to a {@link Request}: status code, headers and body.
 */
public class Response {

    public final int status;
    public final Map<String, List<String>> headers;
    public final byte[] body;

    public Response(int status, Map<String, List<String>> headers, byte[] body) {
        this.status = status;
        this.headers = headers;
        this.body = body;
    }
}
