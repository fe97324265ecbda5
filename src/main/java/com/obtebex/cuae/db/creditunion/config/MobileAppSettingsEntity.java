/*
 * Holds the app's display settings row, parsed from a JSON object in which every key is optional.
 * The three string keys are copied only when present and not null, so a missing one leaves its
 * field null. The prompt setting and start-up menu flag are always set on the JSON path, from
 * optString and optBoolean, so absent values arrive as "" and false. Room stores the prompt
 * setting enum through UserDataPromptSettingConverters.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.obtebex.cuae.db.converters.UserDataPromptSettingConverters;
import com.obtebex.cuae.model.UserDataPromptSetting;

import org.json.JSONObject;

@Entity(tableName = "mobile_app_settings")
public class MobileAppSettingsEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    localId;

    @ColumnInfo(name = "app_icon")
    private String  appIcon;

    @ColumnInfo(name = "title")
    private String  title;

    @ColumnInfo(name = "toolbar_image_url")
    private String  toolbarImageUrl;

    /**
     * UNKNOWN survives only in objects built by the no-arg constructor; the JSON constructor
     * always replaces it with whatever fromString returns.
     */
    @ColumnInfo(name = "user_data_prompt_setting")
    @TypeConverters(UserDataPromptSettingConverters.class)
    private UserDataPromptSetting userDataPromptSetting = UserDataPromptSetting.UNKNOWN;

    /**
     * Stays false unless the JSON sets it true, because optBoolean also returns false for a
     * missing key.
     */
    @ColumnInfo(name = "show_menu_on_startup")
    private boolean showMenuOnStartUp   = false;

    public MobileAppSettingsEntity() {
        // Empty constructor
    }

    public MobileAppSettingsEntity(@NonNull JSONObject item) {
        // Each isNull guard leaves its field null instead of letting optString store the text
        // "null" for a JSON null.
        if (!item.isNull("app_icon")) {
            setAppIcon(item.optString("app_icon"));
        }

        if (!item.isNull("title")) {
            setTitle(item.optString("title"));
        }

        if (!item.isNull("toolbar_image_url")) {
            setToolbarImageUrl(item.optString("toolbar_image_url"));
        }

        // A missing key reaches fromString as "" and a JSON null reaches it as the text "null", so
        // fromString decides the value for absent settings as well.
        setUserDataPromptSetting(UserDataPromptSetting.fromString(item.optString("user_data_prompt_setting")));
        // False when the key is missing or not a boolean.
        setShowMenuOnStartUp(item.optBoolean("show_menu_on_startup"));
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToolbarImageUrl() {
        return toolbarImageUrl;
    }

    public void setToolbarImageUrl(String toolbarImageUrl) {
        this.toolbarImageUrl = toolbarImageUrl;
    }

    public UserDataPromptSetting getUserDataPromptSetting() {
        return userDataPromptSetting;
    }

    public void setUserDataPromptSetting(UserDataPromptSetting userDataPromptSetting) {
        this.userDataPromptSetting = userDataPromptSetting;
    }

    public boolean isShowMenuOnStartUp() {
        return showMenuOnStartUp;
    }

    public void setShowMenuOnStartUp(boolean showMenuOnStartUp) {
        this.showMenuOnStartUp = showMenuOnStartUp;
    }

}
