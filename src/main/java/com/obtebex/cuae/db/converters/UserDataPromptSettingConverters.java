/*
 * Persists UserDataPromptSetting as text: written with its toString and read back through its
 * static fromString, so the two must produce and accept the same strings.
 */
package com.obtebex.cuae.db.converters;

import androidx.room.TypeConverter;

import com.obtebex.cuae.model.UserDataPromptSetting;

public class UserDataPromptSettingConverters
{
    @TypeConverter
    public static String toString(UserDataPromptSetting userDataPromptSetting) {
        return userDataPromptSetting.toString();
    }

    @TypeConverter
    public static UserDataPromptSetting fromString(String userDataPromptSetting) {
        return UserDataPromptSetting.fromString(userDataPromptSetting);
    }

}
