/*
 * Holds an enabled flag and an instructions string as a Room row in the touch_id table. Room
 * builds it empty, or it is filled from a JSON object whose parse errors are logged rather than
 * thrown.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.provider.BaseColumns;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = TouchIDTable.TABLE_NAME)
public class TouchIDEntity {

    private static final String TAG     = MPAOEntity.class.getSimpleName();

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    localId;

    @ColumnInfo(name = TouchIDTable.ENABLED)
    private boolean enabled             = false;

    /**
     * Defaults to empty text, so the field still holds a string when JSON parsing stops early.
     */
    @ColumnInfo(name = TouchIDTable.USER_INSTRUCTIONS)
    private String  userInstructions    = "";

    public TouchIDEntity() {
        // Empty constructor
    }

    /**
     * Parsing stops at the first missing or mistyped key and only logs the error. If enabled
     * cannot be read, both fields keep their defaults. If only the instructions fail, enabled
     * keeps the value just read and the instructions stay empty.
     */
    public TouchIDEntity(@NonNull JSONObject item) throws JSONException {

        try {
            setEnabled(item.getBoolean(TouchIDTable.ENABLED));
            String userInstructions = item.getString(TouchIDTable.USER_INSTRUCTIONS);
            // getString reports a JSON null as the text "null"; that text is stored as empty text
            // instead.
            setUserInstructions(("null".equals(userInstructions)) ? "" : userInstructions);
        } catch (JSONException exception) {
            Log.w(TAG, "Error parsing JSON", exception);
        }
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getUserInstructions() {
        return userInstructions;
    }

    public void setUserInstructions(String userInstructions) {
        this.userInstructions = userInstructions;
    }

}
