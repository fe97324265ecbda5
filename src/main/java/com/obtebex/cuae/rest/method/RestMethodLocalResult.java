/*
 * Wraps an already available resource as a successful result, with status 200 and message
 * "success", without making any request.
 */
package com.obtebex.cuae.rest.method;

import java.net.HttpURLConnection;

public class RestMethodLocalResult<T> extends RestMethodResult<T> {

    public RestMethodLocalResult(T resource) {
        super(HttpURLConnection.HTTP_OK, "success", resource);
    }
}
