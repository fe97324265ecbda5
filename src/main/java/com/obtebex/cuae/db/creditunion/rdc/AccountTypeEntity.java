/*
 * Room entity for one remote deposit account type row: Room builds instances through the empty
 * constructor and the setters, while the JSON constructor fills the name and code from an object
 * keyed by the same column names the table uses. The id stays null until Room inserts the row.
 */
package com.obtebex.cuae.db.creditunion.rdc;

import android.provider.BaseColumns;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An account type a remote deposit user can add (manifest remote_deposit.cachet_accounts).
 */
@Entity(tableName = AccountTypesTable.TABLE_NAME)
public class AccountTypeEntity {

    /**
     * Because id is a nullable Long, a new entity whose id is still null gets the next generated
     * key when Room inserts it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long id;

    @ColumnInfo(name = AccountTypesTable.NAME)
    private String name;

    @ColumnInfo(name = AccountTypesTable.TRANS_CODE)
    private String code;

    public AccountTypeEntity() {
        // Required by Room.
    }

    /**
     * getString throws JSONException when either key is absent, so an incomplete object yields no
     * entity.
     */
    public AccountTypeEntity(JSONObject jsonObject) throws JSONException {
        setName(jsonObject.getString(AccountTypesTable.NAME));
        setCode(jsonObject.getString(AccountTypesTable.TRANS_CODE));
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
