/*
 * Sends one Request over HttpURLConnection and always returns a Response instead of throwing. The
 * authenticator hook runs first, then timeouts, headers and the method are applied. The body is
 * written for PUT and POST, and the response code, headers and body are read. On failure the
 * response carries either 408 for a timeout or -1 for other I/O errors, with empty headers and
 * body. The connection is disconnected in every case.
 */
package com.obtebex.cuae.rest;

import android.util.Log;

import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.util.UrlConnectionUtil;

import java.io.IOException;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the actual URL connection. Will be defaulted to this unless a {@link RestClient} is
 * otherwise provided.
 */
public class DefaultRestClient implements RestClient {

    private static final String TAG = DefaultRestClient.class.getSimpleName();

    /**
     * Both timeouts are in milliseconds: 40 s to read and 20 s to connect.
     */
    private static final int READ_TIMEOUT = 40 * 1000;
    private static final int CONNECT_TIMEOUT = 20 * 1000;

    @Override
    public Response execute(Request request) {
        Log.e(TAG, TAG + " -> init");
        // Stays -1 unless a timeout sets it to 408. That makes -1 the signal for a non-timeout I/O
        // failure.
        int responseCode = -1;

        HttpURLConnection connection = null;
        try {
            // Runs before the connection is opened so that any auth challenge is answered by the
            // authenticator the subclass chose.
            setAuthenticator();

            URI uri = request.getRequestUri();
            URL url = uri.toURL();
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            // Asks the server for an uncompressed body.
            connection.setRequestProperty("Accept-Encoding", "identity");

            // A header name with several values is added once per value through
            // addRequestProperty, so no value replaces another.
            Map<String, List<String>> headers = request.getHeaders();
            if (headers != null) {
                for (String key : request.getHeaders().keySet()) {
                    for (String value : request.getHeaders().get(key)) {
                        connection.addRequestProperty(key, value);
                    }
                }
            }
            // GET needs no request method call because GET is the connection default. DELETE sends
            // no body.
            switch (request.getMethod()) {
                case GET:
                    connection.setDoOutput(false);
                    break;
                case DELETE:
                    connection.setRequestMethod(Method.DELETE.toString());
                    break;
                case PUT:
                    connection.setRequestMethod(Method.PUT.toString());
                    //fall through to write the body
                case POST:
                    // PUT reaches here by falling through with its method already set. POST leaves
                    // the method unset and relies on HttpURLConnection using POST once output is
                    // written. A MultipartRequest streams its payload; any other request writes
                    // its in-memory body in full.
                    byte[] body = request.getBody();
                    connection.setDoOutput(true);

                    //If it's from a file, copy buffered
                    if (request instanceof MultipartRequest) {
                        ((MultipartRequest) request).writePayload(connection.getOutputStream());
                        //Not from a file, just write all the bytes
                    } else {
                        connection.getOutputStream().write(body);
                    }
                    break;
                default: {
                    throw new UnsupportedOperationException(request.getMethod().toString());
                }
            }

            // Reading the response code sends the request and waits for the reply, so the connect
            // and read timeouts both apply here.
            responseCode = connection.getResponseCode();
            byte[] content = UrlConnectionUtil.getConnectionContent(connection);
            // A null content result is turned into an empty array, so the returned Response always
            // has a non-null body.
            if (content == null) {
                content = new byte[0];
            }
            // The header fields are read while the return expression is evaluated, which happens
            // before the finally block disconnects.
            return new Response(responseCode, connection.getHeaderFields(), content);

        } catch (SocketTimeoutException e) {
            // This catch must come before IOException because SocketTimeoutException is a subclass
            // of it. Timeouts are reported as 408, and other I/O errors keep -1.
            Log.d(TAG, "Connection time out.");
            responseCode = 408;
            Log.e(TAG, TAG + " -> SocketTimeoutException", e);
        } catch (IOException exception) {
            Log.d(TAG, android.util.Log.getStackTraceString(exception));
            Log.e(TAG, TAG + " -> IOException", exception);

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only after a caught exception, because the success path returns from inside the
        // try.
        return new Response(responseCode, new HashMap<String, List<String>>(), new byte[0]);
    }

    /**
     * Subclass hook. The default installs an authenticator that answers every challenge with null,
     * which clears any credentials a previous client installed globally.
     */
    protected void setAuthenticator() {
        setDefaultAuthenticator();
    }

    private void setDefaultAuthenticator() {
        Authenticator.setDefault(new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return null;
            }
        });
    }
}
