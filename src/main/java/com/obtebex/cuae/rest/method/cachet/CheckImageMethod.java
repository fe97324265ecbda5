/*
 * Downloads the image of one side of a transaction's check with a GET and decodes the raw response
 * bytes into a Bitmap wrapped in CheckImage. Text parsing is bypassed by overriding buildResult,
 * which works on the byte body directly. A body that does not decode is reported under the local
 * status ERROR_COULD_NOT_DECODE in place of the HTTP status.
 */
package com.obtebex.cuae.rest.method.cachet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.cachet.CheckImage;
import com.obtebex.cuae.model.cachet.CheckImageParams;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.rest.Response;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.net.URI;
import java.util.Locale;

import org.json.JSONException;

public class CheckImageMethod extends AbstractCachetRestMethod<CheckImage> {
    public static final String TAG = CheckImageMethod.class.getSimpleName();

    /**
     * Status put into the result when the body cannot be decoded, replacing the HTTP status the
     * server sent.
     */
    public static final int ERROR_COULD_NOT_DECODE = 508;

    private static final String METHOD_IMAGE = "/transactions/%d/image?side=%s&type=%s";

    private CheckImageParams checkImageParams;
    private URI uri;

    public CheckImageMethod(Context context, SharedPreferencesUtil sharedPreferencesUtil, UserCredentials userCredentials, CheckImageParams checkImageParams) {
        super(context, sharedPreferencesUtil, userCredentials);

        setCheckImageParams(checkImageParams);

        // Checked after the params are stored; a null params object fails here with
        // NullPointerException.
        if (checkImageParams.getImageType() == CheckImageParams.ImageType.TIFF) {
            throw new IllegalArgumentException("TIFF file format is not supported on android");
        }
    }

    @Override
    protected URI getURI() {
        if (uri == null) {
            // Built once and cached. For transaction 42, side FRONT and type JPEG, the path is
            // /transactions/42/image?side=FRONT&type=JPEG, using each enum's toString. Locale.US
            // keeps the %d digits plain ASCII.
            uri = URI.create(getBaseUrl() +
                    String.format(Locale.US, METHOD_IMAGE,
                            getCheckImageParams().getTransactionId(),
                            getCheckImageParams().getImageSide().toString(),
                            getCheckImageParams().getImageType().toString()));
        }

        return uri;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected Request buildRequest() throws JSONException {
        return new Request(Method.GET, getURI(), null, null);
    }

    @Override
    protected CheckImage parseResponseBody(String responseBody) throws Exception {
        // We don't use this method
        return null;
    }

    @Override
    protected RestMethodResult<CheckImage> buildResult(Response response) {
        int statusCode = response.status;
        String message = null;
        CheckImage checkImage = null;

        // Decoding is tried whatever the HTTP status. decodeByteArray returns null for bytes that
        // are not an image, such as an error text body.
        Bitmap bitmap = BitmapFactory.decodeByteArray(response.body, 0, response.body.length);
        if (bitmap != null) {
            checkImage = new CheckImage(bitmap, getCheckImageParams());
            message = "valid";
        } else {
            // The server's status is only logged here, because the next lines overwrite it with
            // 508.
            Log.d(TAG, "Response status " + statusCode);
            message = "image could not be decoded";
            statusCode = ERROR_COULD_NOT_DECODE;
        }

        logResponse(statusCode, message);
        return new RestMethodResult<>(statusCode, message, checkImage);
    }

    public CheckImageParams getCheckImageParams() {
        return checkImageParams;
    }

    public void setCheckImageParams(CheckImageParams checkImageParams) {
        this.checkImageParams = checkImageParams;
    }

    @Override
    protected void injectDependencies() {
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }
}
