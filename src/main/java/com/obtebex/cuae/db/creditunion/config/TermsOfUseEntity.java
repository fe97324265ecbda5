/*
 * Holds terms-of-use text as the single body column of table_about, parsed from JSON in which the
 * body may be missing or null. Its generated key is named internalId rather than localId, so code
 * that reads keys must use getInternalId here.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "table_about")
public class TermsOfUseEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    internalId;

    @ColumnInfo(name = "body")
    private String  body;

    public TermsOfUseEntity() {
        // Empty constructor
    }

    public TermsOfUseEntity(@NonNull JSONObject item) throws JSONException {
        // A missing or null body leaves the field null rather than the text "null".
        if (!item.isNull("body")) {
            setBody(item.getString("body"));
        }
    }

    public Long getInternalId() {
        return internalId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

}
