/*
 * Holds the table and column names shared by the entity's annotations, the DAO's queries and the
 * JSON keys the entity constructor reads.
 */
package com.obtebex.cuae.db.creditunion.news;

import com.obtebex.cuae.db.creditunion.Table;

interface NewsTable extends Table {

    String TABLE_NAME = "news_plugin";

    String ID = "id";

    String TITLE = "title";

    String SUMMARY = "summary";

    String DATE_SHOWN = "date_shown";

    String APPEAR_AT = "appear_at";

    String DISAPPEAR_AT = "disappear_at";

    String ICON_URL = "icon_url";

    String REPLY_TO = "reply_to";

    String BODY = "body";
}
