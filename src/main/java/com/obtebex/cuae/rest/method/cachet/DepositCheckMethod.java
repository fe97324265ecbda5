/*
 * Submits a check deposit as a multipart POST to the transactions endpoint. The body holds a JSON
 * part with the account nickname and amount in cents, then the front and back images, each scaled
 * by CameraUtil to a 1600 by 1200 target and JPEG-compressed. The method supplies its own
 * Content-Type and Accept headers and turns off the base class's JSON headers. A success body is
 * read as a Transaction under the Transaction key, and an error body is reduced to its Message
 * string.
 */
package com.obtebex.cuae.rest.method.cachet;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.cachet.CheckDeposit;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.MultipartRequest;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.util.CameraUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.multipart.ImagePart;
import com.obtebex.cuae.util.multipart.MultiPartBody;
import com.obtebex.cuae.util.multipart.Part;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositCheckMethod extends AbstractCachetRestMethod<Transaction> {
    /**
     * Used both for MultiPartBody and inside CONTENT_TYPE, so the header and the body separators
     * stay in step when it changes.
     */
    public static final String BOUNDARY = "CFSDepositService";

    public static final String CONTENT_TYPE_IMAGE = "image/jpeg";
    public static final String CONTENT_TYPE_JSON = "application/json";
    public static final String CONTENT_TYPE = "multipart/form-data; boundary=" + BOUNDARY;
    public static final String HEADER_CONTENT_LENGTH = "Content-Length";

    /**
     * Target size passed to CameraUtil.getScaledBitmap for both sides of the check.
     */
    public static final int CHECK_WIDTH = 1600;
    public static final int CHECK_HEIGHT = 1200;

    private static final String KEY_ACCOUNT_NICKNAME = "AccountNickName";
    private static final String KEY_AMOUNT_IN_CENTS = "AmountInCents";

    private static final String PART_NAME_JSON = "json";
    private static final String PART_NAME_FRONT_IMAGE = "frontImage";
    private static final String PART_NAME_BACK_IMAGE = "rearImage";

    private static final String FILE_NAME_FRONT_IMAGE = "front.jpg";
    private static final String FILE_NAME_BACK_IMAGE = "rear.jpg";

    private static final String METHOD_DEPOSIT_CHECK = "/transactions";
    private static final String KEY_MESSAGE = "Message";

    private CheckDeposit checkDeposit;

    public DepositCheckMethod(Context context, SharedPreferencesUtil sharedPreferencesUtil, UserCredentials userCredentials, CheckDeposit checkDeposit) {
        super(context, sharedPreferencesUtil, userCredentials);

        setCheckDeposit(checkDeposit);

        // Our Multipart request builds the headers
        setAddJsonHeaders(false);
    }

    @Override
    protected URI getURI() {
        // Unlike the sibling methods, this URI is rebuilt on every call rather than cached.
        return URI.create(getBaseUrl() + METHOD_DEPOSIT_CHECK);
    }

    @Override
    protected String getLogTag() {
        return DepositCheckMethod.class.getSimpleName();
    }

    @Override
    protected Request buildRequest() throws JSONException, IOException {
        // Explicit headers are needed here because the constructor disabled the base class's JSON
        // headers.
        return new MultipartRequest(com.obtebex.cuae.model.enums.Method.POST, getURI(), getHeaders(), getBody());
    }

    private MultiPartBody getBody() throws IOException, JSONException {
        MultiPartBody body = new MultiPartBody(BOUNDARY);

        // The order of addPart calls sets the part order in the body: JSON first, then the front
        // image, then the rear image.
        body.addPart(getJsonPart());
        body.addPart(getFrontImagePart());
        body.addPart(getBackImagePart());

        return body;
    }

    @Override
    protected Transaction parseResponseBody(String responseBody) throws Exception {
        // A reply without a Transaction object makes getJSONObject throw JSONException.
        return Transaction.fromJson(new JSONObject(responseBody).getJSONObject("Transaction"));
    }

    @Override
    protected String parseErrorBody(String errorBody) throws Exception {
        // The error body must be a JSON object with a Message string; otherwise JSONException is
        // thrown.
        JSONObject errorBodyJson = new JSONObject(errorBody);

        return errorBodyJson.getString(KEY_MESSAGE);
    }

    /**
     * Returns a new map each call, with one value per header name.
     */
    private Map<String, List<String>> getHeaders() {
        Map<String, List<String>> headers = new HashMap<>();

        ArrayList<String> acceptValues = new ArrayList<>();
        acceptValues.add(CONTENT_TYPE_JSON);

        ArrayList<String> contentTypeValues = new ArrayList<>();
        contentTypeValues.add(CONTENT_TYPE);

        headers.put("Content-Type", contentTypeValues);
        headers.put("Accept", acceptValues);

        return headers;
    }

    private Part getFrontImagePart() throws IOException {
        // No image is loaded or compressed when the part is built; that work happens only when
        // getImageBytes is called.
        ImagePart frontPart = new ImagePart(PART_NAME_FRONT_IMAGE) {
            @Override
            public byte[] getImageBytes() throws IOException {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                try {
                    Bitmap bitmap = CameraUtil.getScaledBitmap(DepositCheckMethod.this.getContext(),
                            getCheckDeposit().getFrontImage(), CHECK_WIDTH, CHECK_HEIGHT);

                    Log.d(AbstractCachetRestMethod.TAG, String.format("Front image size after compression: %d x %d", bitmap.getWidth(), bitmap.getHeight()));

                    // compress returns false when encoding fails, and that is turned into an
                    // IOException. The front side uses quality 70 and the back uses 75.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream)) {
                        return byteArrayOutputStream.toByteArray();
                    } else {
                        throw new IOException("Failed to compress front image.");
                    }

                } finally {
                    // Closing a ByteArrayOutputStream has no effect, and toByteArray has already
                    // returned a copy of the bytes.
                    byteArrayOutputStream.close();
                }
            }
        };

        frontPart.setContentType(CONTENT_TYPE_IMAGE);
        frontPart.setFileName(FILE_NAME_FRONT_IMAGE);

        return frontPart;
    }

    private Part getBackImagePart() throws IOException {
        ImagePart backPart = new ImagePart(PART_NAME_BACK_IMAGE) {
            @Override
            public byte[] getImageBytes() throws IOException {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                try {
                    Bitmap bitmap = CameraUtil.getScaledBitmap(DepositCheckMethod.this.getContext(),
                            getCheckDeposit().getBackImage(), CHECK_WIDTH, CHECK_HEIGHT);

                    Log.d(AbstractCachetRestMethod.TAG, String.format("Back image size after compression: %d x %d", bitmap.getWidth(), bitmap.getHeight()));

                    // Same flow as the front image, but with JPEG quality 75 and the back image
                    // from the deposit.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream)) {
                        return byteArrayOutputStream.toByteArray();
                    } else {
                        throw new IOException("Failed to compress back image.");
                    }

                } finally {
                    byteArrayOutputStream.close();
                }
            }
        };

        backPart.setContentType(CONTENT_TYPE_IMAGE);
        backPart.setFileName(FILE_NAME_BACK_IMAGE);

        return backPart;
    }

    private Part getJsonPart() throws JSONException {
        Part jsonPart = new Part(PART_NAME_JSON);

        jsonPart.setContentType(CONTENT_TYPE_JSON);
        // Serialized with the platform default charset, UTF-8 on Android, to match the
        // application/json part type.
        jsonPart.setBody(getJson().getBytes());

        return jsonPart;
    }

    private String getJson() throws JSONException {
        JSONObject checkJson = new JSONObject();
        checkJson.put(KEY_ACCOUNT_NICKNAME, getCheckDeposit().getNickName());
        // The amount is sent as the string from its toString, not as a JSON number.
        checkJson.put(KEY_AMOUNT_IN_CENTS, getCheckDeposit().getAmountInCents().toString());

        return checkJson.toString();
    }

    private CheckDeposit getCheckDeposit() {
        return checkDeposit;
    }

    private void setCheckDeposit(CheckDeposit checkDeposit) {
        this.checkDeposit = checkDeposit;
    }

    @Override
    protected void injectDependencies() {
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }
}
