/*
 * Column-name constants for the forms table, shared by the FormsDao queries and the FormEntity
 * column mappings; the post URL column is named "post".
 */
package com.obtebex.cuae.db.creditunion.forms;

import com.obtebex.cuae.db.creditunion.Table;

@SuppressWarnings("unused")
public interface FormsTable extends Table {

    String TABLE_NAME = "forms";

    String ID = "id";
    String ICON_URL = "icon_url";
    String NAME = "name";
    String POST_URL = "post";
    String HINT = "hint";
    String COMPONENTS_JSON = "components_json";
    String DISCLOSURE_AGREEMENT_TEXT = "disclosure_agreement_text";
}
