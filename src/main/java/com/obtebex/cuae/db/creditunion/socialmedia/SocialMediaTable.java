/*
 * Names the social_media table and its columns. SocialMediaEntity also uses these names as JSON
 * keys.
 */
package com.obtebex.cuae.db.creditunion.socialmedia;

import com.obtebex.cuae.db.creditunion.Table;

interface SocialMediaTable extends Table {
    String TABLE_NAME = "social_media";

    String ID = "id";
    String URL = "url";
    String NAME = "name";
    String ICON_URL = "icon_url";
}
