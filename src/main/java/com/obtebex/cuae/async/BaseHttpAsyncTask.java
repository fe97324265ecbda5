/*
 * Base for Android AsyncTasks that turn their string parameters into a URL and run one request
 * through the injected CuaeHttpClient. Subclasses supply buildUrl. The constructor pulls the
 * client from the application component, and doInBackground returns a BAD_URL response for a null
 * or malformed URL instead of throwing.
 */
package com.obtebex.cuae.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.obtebex.cuae.dagger.ComponentHolder;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

public abstract class BaseHttpAsyncTask
    extends AsyncTask<String, Void, CuaeHttpClient.CuaeHttpResponse> {

  public static final String TAG = "BaseHttpAsyncTask";

  /**
   * This equals the -1 status that CuaeHttpClient.execute returns when no response code was read,
   * so a caller seeing -1 cannot tell a bad URL from a failed connection.
   */
  public static final int BAD_URL = -1;

  @Inject
  CuaeHttpClient httpClient;
  private Context context;

  public BaseHttpAsyncTask(Context context) {
    setContext(context);
    // The httpClient field stays null until this injection runs, and doInBackground depends on it.
    ComponentHolder.getInstance().getApplicationComponent().inject(this);
  }

  @Override
  protected CuaeHttpClient.CuaeHttpResponse doInBackground(String... params) {
    CuaeHttpClient.CuaeHttpResponse statusCodeAndBody = null;
    try {
      URL targetURL = buildUrl(params);

      if (targetURL == null) {
        throw new IllegalStateException("URL may not be null");
      }
      statusCodeAndBody = getHttpClient().execute(targetURL);
    } catch (MalformedURLException e) {
      Log.e(TAG, e.getMessage(), e);
      statusCodeAndBody = new CuaeHttpClient.CuaeHttpResponse(BAD_URL, null);
    } catch (IllegalStateException e) {
      Log.e(TAG, e.getMessage(), e);
      statusCodeAndBody = new CuaeHttpClient.CuaeHttpResponse(BAD_URL, null);
    }
    return statusCodeAndBody;
  }

  protected abstract URL buildUrl(String... params)
      throws MalformedURLException;

  public Context getContext() {
    return this.context;
  }

  private void setContext(Context context) {
    this.context = context;
  }

  private CuaeHttpClient getHttpClient() {
    return httpClient;
  }
}
