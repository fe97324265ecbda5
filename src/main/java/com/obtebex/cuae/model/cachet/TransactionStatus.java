/*
 * Converts between status text and enum constants. A static map built once from each constant's
 * text serves fromString, and toString returns that same text, so every constant survives a round
 * trip through its string.
 */
package com.obtebex.cuae.model.cachet;

import com.obtebex.android.util.text.Strings;

import java.util.HashMap;

public enum TransactionStatus {

    NEEDS_REVIEW("NeedsReview"),
    ACCEPTED("Accepted"),
    REJECTED("Rejected"),
    UNKNOWN("UNKNOWN");


    String status;

    TransactionStatus(String status) {
        this.status = status;
    }

    static HashMap<String, TransactionStatus> MAP = new HashMap<>(TransactionStatus.values().length);

    static
    {
        for(TransactionStatus status : TransactionStatus.values())
            MAP.put(status.status, status);
    }

    public static TransactionStatus fromString(String s) {
        // A match must be exact and case-sensitive, so "accepted" yields UNKNOWN, as does any
        // input the whitespace check rejects.
        TransactionStatus ts = Strings.isNullOrWhiteSpace(s) ? null: TransactionStatus.MAP.get(s);
        return ts == null ? UNKNOWN : ts;
    }


    @Override
    public String toString() {
        return status;
    }
}
