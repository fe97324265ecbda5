/*
 * Holds the name of the locations table and its column names; the location id is stored in the id
 * column, and coordinates use the short columns lat and lng.
 */
package com.obtebex.cuae.db.creditunion.locations;

import com.obtebex.cuae.db.creditunion.Table;

interface LocationTable extends Table {
    String TABLE_NAME = "locations";

    String LOCATION_ID = "id";
    String NAME = "name";
    String TYPE = "type";
    String URL = "url";
    String IMAGE_URL = "image_url";
    String PRIMARY_TIME_GROUP_ID = "primary_time_group_id";
    String ADDRESS_CITY = "city";
    String ADDRESS_COUNTRY = "country";
    String ADDRESS_LATITUDE = "lat";
    String ADDRESS_LONGITUDE = "lng";
    String ADDRESS_STATE = "state";
    String ADDRESS_STREET = "street";
    String ADDRESS_TIMEZONE = "timezone";
    String ADDRESS_ZIP = "zip";
}
