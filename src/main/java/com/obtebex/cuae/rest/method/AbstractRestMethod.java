/*
 * Runs one API call as a template: execute checks connectivity, asks the subclass for a Request,
 * adds JSON and identity headers, sends the request through a RestClient, then turns the Response
 * into a RestMethodResult. Subclasses supply the URI, the request, the body parser and a log tag,
 * and may override error parsing or result building. Local failures are reported through the same
 * status field as HTTP replies, using the codes 506 and 507. The client and the network checker
 * are created lazily unless they are injected by setters before execute.
 */
package com.obtebex.cuae.rest.method;

import android.content.Context;
import android.util.Log;

import com.obtebex.cuae.R;
import com.obtebex.cuae.rest.DefaultRestClient;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.rest.Response;
import com.obtebex.cuae.rest.RestClient;
import com.obtebex.cuae.util.NetworkUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Base method to be used with all API calls.
 */
public abstract class AbstractRestMethod<T> implements RestMethod<T> {

    private static final String TAG = AbstractRestMethod.class.getSimpleName();

    public static final String PATH_ORGANIZATION_PLUGINS = "/organization_plugins";
    /**
     * Status put in the result when building the request or reading the response throws, so
     * callers see local failures through the same status field as server replies.
     */
    public static final int HTTP_ERROR_UNKNOWN = 506;
    /**
     * Status returned when no network is connected; in that case no request is built or sent.
     */
    public static final int HTTP_ERROR_NO_CONNECTION = 507;
    public static final String DEFAULT_ENCODING = "UTF-8";

    private RestClient restClient;
    private NetworkUtil networkUtil;
    private SharedPreferencesUtil prefs;
    private Context context;
    /**
     * On by default; a subclass that turns it off sends its request without the Content-Type,
     * Accept and identity headers.
     */
    private boolean addJsonHeaders = true;

    public AbstractRestMethod(Context context, SharedPreferencesUtil prefs) {
        // Keeps the application context rather than the one passed in, so a short-lived context is
        // not retained by the method.
        this.context = context.getApplicationContext();
        setPrefs(prefs);
    }

    /**
     * Failures in buildRequest become a result with status 506 and the exception's message instead
     * of propagating; a missing connection gives 507 before any request exists.
     */
    public RestMethodResult<T> execute() {
        if (!getNetworkUtil().isNetworkConnected(getContext())) {
            return new RestMethodResult<>(HTTP_ERROR_NO_CONNECTION, "No connection found", null);
        }

        Request request;
        try {
            request = buildRequest();
        } catch (Exception e) {
            Log.d(TAG, e.getMessage(), e);

            return new RestMethodResult<>(HTTP_ERROR_UNKNOWN, e.getMessage(), null);
        } catch (Error e) {
            Log.e(TAG, e.getMessage(), e);

            return new RestMethodResult<>(HTTP_ERROR_UNKNOWN, e.getMessage(), null);
        }

        if (isAddJsonHeaders() && request != null) {
            addHeaders(request);
        }

        Response response = doRequest(request);
        return buildResult(response);
    }

    /**
     * Each header is set as a one-element list: the JSON content type, the versioned vendor Accept
     * type, and exactly one identity header.
     */
    private void addHeaders(Request request) {
        ArrayList<String> contentTypeValues = new ArrayList<>();
        contentTypeValues.add("application/json");
        request.addHeader("Content-Type", contentTypeValues);

        List<String> acceptHeaders = new ArrayList<>();
        acceptHeaders.add("application/vnd.cumobile.v1");
        request.addHeader("Accept", acceptHeaders);

        String username = getPrefs().getUsername();
        // If the user has logged in, use their username. If not, use the org id
        if (username == null) {
            List<String> organizationIdValues = new ArrayList<>();
            organizationIdValues.add(getContext().getString(R.string.organization_id));
            request.addHeader("Organization-Identifier", organizationIdValues);
        } else {
            List<String> usernameValues = new ArrayList<>();
            usernameValues.add(username);
            request.addHeader("Username", usernameValues);
        }
    }

    protected String getBaseUrl() {
        return getContext().getString(R.string.base_url);
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Decodes the body as text, then parses it with parseResponseBody for any 2xx status and with
     * parseErrorBody otherwise. Any exception during decoding or parsing replaces the status with
     * 506 and the message with the exception's, leaving the resource null. For example, a 200 with
     * malformed JSON yields status 506, while a 404 keeps status 404 and, by default, an empty
     * message.
     */
    protected RestMethodResult<T> buildResult(Response response) {
        int status = response.status;
        String errorMessage = "";
        T resource = null;

        try {
            String responseBodyString = new String(response.body, getCharacterEncoding(response.headers));
            logResponse(status, responseBodyString);

            if (status >= 200 && status < 300) {
                resource = parseResponseBody(responseBodyString);
            } else {
                errorMessage = parseErrorBody(responseBodyString);
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            errorMessage = e.getMessage();
            status = HTTP_ERROR_UNKNOWN;
        }

        return new RestMethodResult<>(status, errorMessage, resource);
    }

    protected abstract Request buildRequest() throws JSONException, IOException;

    protected abstract URI getURI();

    protected abstract T parseResponseBody(String responseBody) throws Exception;

    protected abstract String getLogTag();

    /**
     * Joins entries as key=value with "&" in the map's iteration order, appending keys and values
     * as they are. For example, {a=1, b=2} gives "a=1&b=2", an empty map gives "", and a null
     * value gives "a=null". No leading "?" is added.
     */
    protected String buildQueryString(Map<String, String> queryParameterMap) {
        StringBuilder queryStringBuilder = new StringBuilder();
        Set<String> keySet = queryParameterMap.keySet();
        Iterator<String> iter = keySet.iterator();
        if (iter.hasNext()) {
            queryStringBuilder.append(getKeyValuePair(queryParameterMap, iter.next()));
        }

        while (iter.hasNext()) {
            queryStringBuilder.append("&").append(getKeyValuePair(queryParameterMap, iter.next()));
        }

        return queryStringBuilder.toString();
    }

    private String getKeyValuePair(Map<String, String> queryParameterMap, String key) {
        return key + "=" + queryParameterMap.get(key);
    }

    /**
     * Default for non-2xx replies is an empty message; subclasses override this to extract the
     * server's error text.
     */
    protected String parseErrorBody(String responseBody) throws Exception {
        return "";
    }

    protected Response doRequest(Request request) {
        logRequest(request);
        return getRestClient().execute(request);
    }

    private NetworkUtil getNetworkUtil() {
        if (networkUtil == null) {
            networkUtil = new NetworkUtil();
        }
        return networkUtil;
    }

    public void setNetworkUtil(NetworkUtil networkUtil) {
        this.networkUtil = networkUtil;
    }

    /**
     * Falls back to DefaultRestClient on first use, so setRestClient only takes effect if it is
     * called before the first request.
     */
    private RestClient getRestClient() {
        if (restClient == null) {
            restClient = new DefaultRestClient();
        }
        return restClient;
    }

    public void setRestClient(RestClient restClient) {
        this.restClient = restClient;
    }

    private void logRequest(Request request) {
        Log.d(getLogTag(), "Request: " + request.getMethod().toString() + " " + request.getRequestUri().toASCIIString());
    }

    protected void logResponse(int status, String body) {
        largeLog(getLogTag(), "Response: status '" + status + "' body '" + body + "'.");
    }

    // Splits long messages into chunks so the log does not truncate them
    protected static void largeLog(String TAG, String content) {
        // A 9000-character message is logged as chunks of 4000, 4000 and 1000, with each recursive
        // call removing the first 4000 characters.
        int logLimit = 4000;
        if (content.length() > logLimit) {
            Log.d(TAG, content.substring(0, logLimit));
            largeLog(TAG, content.substring(logLimit));
        } else {
            Log.d(TAG, content);
        }
    }

    protected SharedPreferencesUtil getPrefs() {
        return prefs;
    }

    void setPrefs(SharedPreferencesUtil prefs) {
        this.prefs = prefs;
    }

    protected boolean isAddJsonHeaders() {
        return addJsonHeaders;
    }

    protected void setAddJsonHeaders(boolean addJsonHeaders) {
        this.addJsonHeaders = addJsonHeaders;
    }

    private String getCharacterEncoding(Map<String, List<String>> headers) {
        // Always UTF-8; the response headers are not inspected
        String characterEncoding = DEFAULT_ENCODING;

        return characterEncoding;
    }
}
