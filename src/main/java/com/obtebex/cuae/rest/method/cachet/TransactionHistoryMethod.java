/*
 * Lists the user's transactions with a bodiless GET to the transactions path. The reply's
 * Transactions array is turned into a list, with Transaction.fromJson applied to each element by
 * SerializationUtil. DepositCheckMethod posts to the same path; this class only reads from it.
 */
package com.obtebex.cuae.rest.method.cachet;

import android.content.Context;

import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.enums.Method;
import com.obtebex.cuae.rest.Request;
import com.obtebex.cuae.util.SerializationUtil;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.net.URI;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHistoryMethod extends AbstractCachetRestMethod<List<Transaction>> {
    public static final String TAG = TransactionHistoryMethod.class.getSimpleName();

    private static final String METHOD_TRANSACTIONS = "/transactions";

    private static final String KEY_TRANSACTIONS = "Transactions";

    private URI uri;

    public TransactionHistoryMethod(Context context, SharedPreferencesUtil sharedPreferencesUtil, UserCredentials userCredentials) {
        super(context, sharedPreferencesUtil, userCredentials);
    }

    @Override
    protected void injectDependencies() {
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    protected URI getURI() {
        // Built on first use and cached, so a server change after the first call is not seen by
        // this instance.
        if (uri == null) {
            uri = URI.create(getBaseUrl() + METHOD_TRANSACTIONS);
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
    protected List<Transaction> parseResponseBody(String responseBody) throws Exception {
        JSONObject jsonBody = new JSONObject(responseBody);
        // A reply without a Transactions array makes getJSONArray throw JSONException, rather than
        // returning an empty list.
        JSONArray transactionsJsonArray = jsonBody.getJSONArray(KEY_TRANSACTIONS);

        // Each array element is decoded by Transaction.fromJson, the same decoder
        // DepositCheckMethod uses for a single transaction.
        return SerializationUtil.deserializeListFromJsonArray(transactionsJsonArray, Transaction::fromJson);
    }
}
