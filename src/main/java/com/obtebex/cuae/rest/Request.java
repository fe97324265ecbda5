/*
 * Mutable value object that a RestClient sends. The method and URI are fixed at construction,
 * while the headers and body may be null and can be filled in later; addHeader creates the header
 * map on first use.
 */
package com.obtebex.cuae.rest;

import com.obtebex.cuae.model.enums.Method;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An HTTP request for a {@link RestClient}: method, address, headers and body.
 */
public class Request {

    private Method method;
    private URI requestUri;
    private Map<String, List<String>> headers;
    private byte[] body;

    public Request(Method method, URI requestUri, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.requestUri = requestUri;
        this.headers = headers;
        this.body = body;
    }

    /**
     * A second call with the same name replaces the earlier values instead of appending to them.
     * The list is stored as given.
     */
    public void addHeader(String name, List<String> values) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(name, values);
    }

    public Method getMethod() {
        return method;
    }

    public URI getRequestUri() {
        return requestUri;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }
}
