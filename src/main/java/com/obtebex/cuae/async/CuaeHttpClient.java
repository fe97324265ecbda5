/*
 * Sends one HTTP request to a given URL with fixed JSON headers plus an identity header chosen
 * from the stored username, and returns the status code and raw body. The injected
 * SharedPreferencesUtil is read on every request by addHeaders. Errors are logged and folded into
 * the returned response rather than thrown.
 */
package com.obtebex.cuae.async;

import android.content.Context;
import android.util.Log;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.UrlConnectionUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

/**
 * Basic, reusable http client
 *
 */
public class CuaeHttpClient {

  public static final String TAG = "CuaeHttpClient";
  @Inject
  SharedPreferencesUtil prefs;
  private Context context;

  public CuaeHttpClient(Context context) {
    setContext(context);

    ComponentHolder.getInstance().getApplicationComponent().inject(this);
  }

  public CuaeHttpResponse execute(URL targetURL) {
    HttpURLConnection http = null;

    if (targetURL == null) {
      throw new IllegalStateException("Must supply an URL when executing this client");
    }

    byte[] response = null;
    // -1 marks that no response code was read. It stays -1 if opening the connection or
    // getResponseCode fails.
    int status = -1;

    try {
      Log.d(TAG, "Sending username retrieval request.");

      http = (HttpURLConnection) targetURL.openConnection();
      // Headers must be set before getResponseCode, which connects and sends the request;
      // HttpURLConnection does not accept request properties after connecting.
      addHeaders(http);
      http.setDoOutput(true);

      status = http.getResponseCode();
      Log.d(TAG, "Status: " + String.valueOf(status));

      // If the status was read but reading the body throws, the response keeps the real status,
      // for example 200, with a null body.
      response = UrlConnectionUtil.getConnectionContent(http);

    } catch (MalformedURLException e) {
      Log.e(TAG, e.getMessage(), e);
    } catch (IOException e) {
      Log.e(TAG, e.getMessage(), e);
    } finally {
      if (http != null) {
        http.disconnect();
      }
    }
    return new CuaeHttpResponse(status, response);
  }

  protected void addHeaders(HttpURLConnection http) {
    // The identity encoding asks the server not to compress the body, so the bytes read back are
    // the plain content.
    http.setRequestProperty("Accept-Encoding", "identity");
    http.addRequestProperty("Content-Type", "application/json");
    http.addRequestProperty("Accept", "application/vnd.cumobile.v1");
    String username = getPrefs().getUsername();
    // Exactly one identity header is sent: the organization id resource when no username is
    // stored, otherwise the username.
    if (username == null) {
      http.addRequestProperty("Organization-Identifier", getContext().getString(R.string.organization_id));
    } else  {
      http.addRequestProperty("Username", username);
    }
  }

  public Context getContext() {
    return context;
  }

  private void setContext(Context context) {
    this.context = context;
  }

  public SharedPreferencesUtil getPrefs() {
    return prefs;
  }



  /**
   * A java container for the status code and body of a response.
   */
  public static class CuaeHttpResponse {
    /**
     * Status is -1 when no response code was obtained, and body may be null.
     */
    private int status;
    private byte[] body;

    public CuaeHttpResponse(int status, byte[] body) {
      this.status = status;
      this.body = body;
    }

    public int getStatus() {
      return status;
    }

    public byte[] getBody() {
      return body;
    }
  }
}
