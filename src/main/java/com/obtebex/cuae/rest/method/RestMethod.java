/*
 * Single entry point for a call that yields a RestMethodResult of type T.
 */
package com.obtebex.cuae.rest.method;

public interface RestMethod<T> {
    public RestMethodResult<T> execute();
}
