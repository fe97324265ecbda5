/*
 * A WebView that adds the decimal flag to numeric input types when the soft keyboard connects, so
 * number fields in a page can take a decimal point. The constructors only pass through to WebView.
 */
package com.obtebex.cuae.ui.base.webview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public class CUAEWebView extends WebView {

    public CUAEWebView(Context context) {
        super(context);
    }

    public CUAEWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CUAEWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super runs first so that outAttrs is filled from the focused field before it is checked;
        // the connection itself is returned unchanged.
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Allow decimal input in numeric fields.
        if ((outAttrs.inputType & InputType.TYPE_CLASS_NUMBER) == InputType.TYPE_CLASS_NUMBER) {
            // Example: a plain number field passes the mask test and gets TYPE_NUMBER_FLAG_DECIMAL
            // ORed in, while a text field fails it and is left as it is.
            outAttrs.inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        return inputConnection;
    }
}
