/*
 * Table and column names for contacts, used in the ContactsDao queries. ContactsDao_Impl spells
 * the same names as literal SQL text, so the two must always agree.
 */
package com.obtebex.cuae.db.creditunion.contacts;

import com.obtebex.cuae.db.creditunion.Table;

interface ContactsTable extends Table {

    String TABLE_NAME       = "contacts";
    String ID               = "id";
    String NAME             = "name";
    String TITLE            = "title";
    String VALUE            = "value";
    String TYPE             = "type";
    String LOCATION_ID      = "location_id";
    String GLOBAL           = "global";

}
