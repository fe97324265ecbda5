/*
 * Binds each settings title to a row and, for the Language row only, shows the selected language's
 * name as a description. The row whose title equals the localized language string gets
 * currentLanguageName, and every other row gets an empty description. Titles come from the list
 * passed in, held by reference, and row position serves as the item id.
 */
package com.obtebex.cuae.ui.plugin.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.ThemedAdapter;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.ui.view.ThemedTextView;
import com.obtebex.cuae.util.ThemeUtil;

import java.util.ArrayList;

public class SettingsListAdapter extends ThemedAdapter {

    private Context mContext;
    private ArrayList<String> mSettingTitles;
    private String currentLanguageName;

    /**
     * selectedLanguage is the empty string when SettingsFragment finds no saved language id.
     */
    public SettingsListAdapter(String selectedLanguage, ArrayList<String> settingTitles, ThemeEntity theme, Context context) {
        super(theme);
        this.mSettingTitles = settingTitles;
        this.mContext = context;
        this.currentLanguageName = selectedLanguage;
    }

    @Override
    public int getCount() {
        return mSettingTitles.size();
    }

    @Override
    public String getItem(int position) {
        return mSettingTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String setting = this.getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.settings_list_item, parent, false);
        }

        ThemedTextView setting_description = convertView.findViewById(R.id.language_setting_textview);
        // The row is identified by its text, since the adapter holds only strings; the else branch
        // clears any description a recycled Language row may still carry.
        if (setting.equals(mContext.getString(R.string.language))) {
            setting_description.setText(currentLanguageName);
        } else {
            setting_description.setText("");
        }

        ThemeUtil.applyTableCellBackground(convertView, getTheme());

        ThemedTextView settingNameTextview = convertView.findViewById(R.id.setting_name_textview);
        settingNameTextview.setText(setting);

        return convertView;
    }
}
