/*
 * Table and column names shared by the entity's column annotations and the DAO's query strings, so
 * renaming one changes the stored schema.
 */
package com.obtebex.cuae.db.creditunion.messages;

import com.obtebex.cuae.db.creditunion.Table;

interface MessageTable extends Table {

    String TABLE_NAME = "messages";

    String ID = "message_id";

    String NAME = "name";

    String MESSAGE_BODY = "body";

    String REPLY_TO_ADDRESS = "reply_to";

    String PUSH_ALERT_MESSAGE = "push_alert";

    String APPEAR_AT = "APPEAR_AT";

    String DISAPPEAR_AT = "disappear_at";

    String READ = "read";

}
