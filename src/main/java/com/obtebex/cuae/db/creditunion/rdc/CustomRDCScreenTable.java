/*
 * Collects the name and column strings for the custom_rdc_screen_info table. Top-level constants
 * cover the id, URLs, provider and banner. Nested interfaces group the remaining columns by screen
 * or feature: login, menu, help, deposit, beta, push messages and security. Callers reach a nested
 * constant through its group, as in CustomRDCScreenTable.Deposit.EULA_TEXT. Each nested value
 * begins with its group's name in lowercase, which keeps column names from different groups from
 * clashing.
 */
package com.obtebex.cuae.db.creditunion.rdc;

import com.obtebex.cuae.db.creditunion.Table;

interface CustomRDCScreenTable extends Table {
    String TABLE_NAME = "custom_rdc_screen_info";

    String ID = "id";
    String BLUEPOINT_URL = "bluepoint_url";
    /**
     * The constant name differs from its stored column string "cachet_url", so a search for the
     * column text will not find the constant name.
     */
    String CACHET_SERVER_URL = "cachet_url";
    String PROVIDER = "provider";
    String BANNER = "banner";

    /**
     * The nested interfaces only namespace constants. Their fields are implicitly public static
     * final, just like the outer ones.
     */
    interface Login {
        String ALLOW_SIGNUP = "login_allow_signup";
    }

    interface Menu {
        String TOP_TEXT = "menu_top_text";
        String BOTTOM_TEXT = "menu_bottom_text";
        String DEPOSIT_BUTTON_TEXT = "menu_deposit_button_text";
        String REVIEW_BUTTON_TEXT = "menu_review_button_text";
        String HELP_BUTTON_TEXT = "menu_help_button_text";
        String MY_ACCOUNTS_BUTTON = "menu_my_accounts_button";
    }

    interface Help {
        String TEXT = "help_text_html";
    }

    interface Deposit {
        /**
         * The front camera has one watermark column, while the back camera has two, numbered 1 and
         * 2.
         */
        String FRONT_CAMERA_TOP_TEXT = "deposit_front_camera_top_text";
        String FRONT_CAMERA_WATERMARK_TEXT = "deposit_front_camera_watermark_text";
        String BACK_CAMERA_TOP_TEXT = "deposit_back_camera_top_text";
        String BACK_CAMERA_WATERMARK_TEXT_1 = "deposit_back_camera_watermark_text_1";
        String BACK_CAMERA_WATERMARK_TEXT_2 = "deposit_back_camera_watermark_text_2";
        String SURCHARGE_TEXT = "deposit_surcharge_text";
        String SURCHARGE_SHOW_ON = "deposit_surcharge_show_on";
        String EULA_TEXT = "deposit_eula_text";
        String EULA_BEHAVIOR = "deposit_eula_behavior";
    }

    interface Beta {
        String ENABLED = "beta_enabled";
        String CODE = "beta_code";
        String HTML = "beta_html";
        String FAILURE_MESSAGE = "betafailure_message";
    }

    interface Push {
        String ENROLLMENT_ACCEPTED = "push_enrollment_accepted_message";
        String ENROLLMENT_REJECTED = "push_enrollment_rejected_message";
        String ACCEPTED_NOTIFICATION = "push_accepted_notification_message";
        String REJECTED_NOTIFICATION = "push_rejected_notification_message";
    }

    interface Security {
        /**
         * There is one limit column per listed country plus an all-countries column, all sitting
         * next to the location-denial settings below.
         */
        String LIMIT_TO_MEXICO = "security_limit_to_mexico";
        String LIMIT_TO_CANADA = "security_limit_to_canada";
        String LIMIT_TO_UK = "security_limit_to_united_kingdom";
        String LIMIT_TO_US = "security_limit_to_united_states";
        String LIMIT_TO_ALL_COUNTRIES = "security_limit_to_all_countries";
        String DENY_BASED_ON_LOCATION = "security_deny_based_on_location";
        /**
         * The constant name and its stored string differ ("cu_viewer" versus "UNPUBLISHED_VIEW"),
         * so look columns up by the string value.
         */
        String IGNORE_GPS_IN_UNPUBLISHED_VIEW = "security_ignore_gps_in_cu_viewer";
        String INVALID_COUNTRY_MESSAGE = "security_invalid_country_message";
        String LATITUDE = "security_latitude";
        String LONGITUDE = "security_longitude";
        String RADIUS = "security_radius";
        String INVALID_LOCATION_MESSAGE = "security_invalid_location_message";
        String UNABLE_TO_DETERMINE_LOCATION_ACTION = "security_unable_to_determine_location_action";
        /**
         * Rooted and jailbroken prevention are separate columns, but they share one message
         * column.
         */
        String PREVENT_ROOTED = "security_prevent_rooted";
        String PREVENT_JAILBROKEN = "security_prevent_jailbroken";
        String JAILBROKEN_ROOTED_MESSAGE = "security_jailbroken_rooted_message";
    }
}
