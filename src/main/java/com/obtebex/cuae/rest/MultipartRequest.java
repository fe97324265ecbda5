/*
 * A Request whose body is written from a MultiPartBody rather than held in a byte array.
 * DefaultRestClient detects this type and calls writePayload instead of writing getBody.
 */
package com.obtebex.cuae.rest;

import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.util.multipart.MultiPartBody;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * A request that can write from files rather than being restricted in-memory
 */
public class MultipartRequest extends Request {

    private MultiPartBody multiPartBody;

    public MultipartRequest(Method method, URI uri, Map<String, List<String>> headers, MultiPartBody multiPartBody) {
        // Passes an empty array as the in-memory body; the real payload is supplied only through
        // writePayload.
        super(method, uri, headers, new byte[0]);
        setMultiPartBody(multiPartBody);
    }

    /**
     * Writes straight into the connection's output stream. I/O failures propagate to the caller,
     * which logs them and returns a failure Response.
     */
    public void writePayload(OutputStream connectionOutput) throws IOException {
        getMultiPartBody().writeBody(connectionOutput);
    }

    public MultiPartBody getMultiPartBody() {
        return multiPartBody;
    }

    public void setMultiPartBody(MultiPartBody multiPartBody) {
        this.multiPartBody = multiPartBody;
    }
}
