// Stand-in for the ZXing Barcode Scanner app's ResultHandler (com.google.zxing.client.android,
// not served by any registry; only zxing core is): holds a decoded Result for the activity that
// scanned it and gives its contents in a readable form.
package com.google.zxing.client.android.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

public class ResultHandler {

    private final Activity mActivity;
    private final Result mResult;

    public ResultHandler(Activity activity, Result result) {
        mActivity = activity;
        mResult = result;
    }

    /** The result's contents as zxing core's parsed result shows them (URL, contact, text...). */
    public CharSequence getDisplayContents() {
        return ResultParser.parseResult(mResult).getDisplayResult();
    }
}
