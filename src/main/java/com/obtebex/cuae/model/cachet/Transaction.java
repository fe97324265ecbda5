/*
 * Defines an immutable deposit transaction as abstract accessors. ImmutableTransaction implements
 * them, and fromJson builds one through its builder. Every amount is kept in cents as a Long, and
 * centsToDollars converts it to a float for display. Dates stay as the strings received, and the
 * JSON key names are public constants that callers can reuse.
 */
package com.obtebex.cuae.model.cachet;

import java.io.Serializable;

import org.immutables.value.Value;
import org.json.JSONException;
import org.json.JSONObject;

@Value.Immutable
public abstract class Transaction implements Serializable {

    /**
     * Every required key is read with getLong or getString, which throw JSONException when the key
     * is missing. DetailedStatus and Memo are optional. isNull is true both for an absent key and
     * for a JSON null, so either case becomes a Java null rather than reaching getString. Because
     * all ten required attributes are set, build does not fail on a missing attribute.
     */
    public static Transaction fromJson(JSONObject args) throws JSONException {
        return ImmutableTransaction.builder()
                .transactionId(args.getLong(KEY_TRANSACTION_ID))
                .checkNumber(args.getString(KEY_CHECK_NUMBER))
                .accountNickname(args.getString(KEY_ACCOUNT_NICKNAME))
                .submittedDate(args.getString(KEY_SUBMITTED_DATE))
                .modifiedDate(args.getString(KEY_MODIFIED_DATE))
                .enteredAmount(args.getLong(KEY_ENTERED_AMOUNT))
                .approvedAmount(args.getLong(KEY_APPROVED_AMOUNT))
                .recognizedAmount(args.getLong(KEY_RECOGNIZED_AMOUNT))
                .transactionFee(args.getLong(KEY_TRANSACTION_FEE))
                .summaryStatus(args.getString(KEY_SUMMARY_STATUS))
                .detailedStatus(args.isNull(KEY_DETAILED_STATUS) ? null : args.getString(KEY_DETAILED_STATUS))
                .memo(args.isNull(KEY_MEMO) ? null : args.getString(KEY_MEMO))
                .build();
    }

    /**
     * The cast applies to cents before the division, so the division is done in floating point.
     * For example, 1234 gives 12.34f, where integer division would give 12. A null argument throws
     * NullPointerException on unboxing, and very large amounts lose precision in a float.
     */
    public static float centsToDollars(Long cents) {
        return (float) cents / 100L;
    }

    public static final String TAG = "Transaction";

    public static final String KEY_TRANSACTION = "Transaction";
    public static final String KEY_TRANSACTION_ID = "TransactionId";
    public static final String KEY_CHECK_NUMBER = "CheckNumber";
    public static final String KEY_ACCOUNT_NICKNAME = "AccountNickName";
    public static final String KEY_SUBMITTED_DATE = "SubmittedDate";
    public static final String KEY_MODIFIED_DATE = "ModifiedDate";
    public static final String KEY_ENTERED_AMOUNT = "EnteredAmountInCents";
    public static final String KEY_APPROVED_AMOUNT = "ApprovedAmountInCents";
    public static final String KEY_RECOGNIZED_AMOUNT = "RecognizedAmountInCents";
    public static final String KEY_TRANSACTION_FEE = "TransactionFeeInCents";
    public static final String KEY_SUMMARY_STATUS = "SummaryStatus";
    public static final String KEY_DETAILED_STATUS = "DetailedStatus";
    public static final String KEY_MEMO = "Memo";
    /**
     * Uses 12-hour hh with an a marker, for example "03/05/2021 02:07:09 PM".
     */
    public static final String DATE_FORMAT = "MM/dd/yyyy hh:mm:ss a";

    /**
     * Per the builder's checks, every accessor except detailedStatus and memo returns a non-null
     * value.
     */
    public abstract Long transactionId();

    public abstract String checkNumber();

    public abstract String accountNickname();

    public abstract String submittedDate();

    public abstract String modifiedDate();

    public abstract Long enteredAmount();

    public abstract Long approvedAmount();

    public abstract Long recognizedAmount();

    public abstract Long transactionFee();

    public abstract String summaryStatus();

    public abstract String detailedStatus();

    public abstract String memo();

}
