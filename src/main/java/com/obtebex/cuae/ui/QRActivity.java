/*
 * Runs the zxing barcode capture screen with Google Analytics start and stop reporting added
 * around it, and performs app-component injection on each start.
 */
package com.obtebex.cuae.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.result.ResultHandler;
import com.obtebex.cuae.dagger.ComponentHolder;

public class QRActivity extends CaptureActivity {

  private GoogleAnalytics mGoogleAnalytics;

  @Override
  protected void handleDecodeInternally(Result result, ResultHandler handler, Bitmap barcode) {
    // Only delegates, so decode results are handled exactly as in CaptureActivity.
    super.handleDecodeInternally(result, handler, barcode);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mGoogleAnalytics = GoogleAnalytics.getInstance(this.getApplication());
  }

  @Override
  public void onStart() {
    super.onStart();
    // Injection runs on every onStart, after onCreate has already set mGoogleAnalytics, so the
    // tracker is non-null when reportActivityStart is reached.
    ComponentHolder.getInstance().getApplicationComponent().inject(this);

    mGoogleAnalytics.reportActivityStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();

    mGoogleAnalytics.reportActivityStop(this);
  }
}
