/*
 * Names the languages table and its columns; the language code is stored in locale.
 */
package com.obtebex.cuae.db.creditunion.languages;

import com.obtebex.cuae.db.creditunion.Table;

interface LanguageTable extends Table {
    String ID = "id";
    String TABLE_NAME = "languages";
    String NAME = "name";
    String CODE = "locale";
}
