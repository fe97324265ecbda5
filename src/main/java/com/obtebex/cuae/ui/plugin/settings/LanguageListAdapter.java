/*
 * Binds one row per LanguageEntity, showing its name and a check mark when its id matches the id
 * saved in SharedPreferencesUtil. Tapping a row saves that id as the selected language and passes
 * the name to SettingsCallback.updateLanguage. The list is held by reference, and row position
 * doubles as the item id.
 */
package com.obtebex.cuae.ui.plugin.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.adapter.ThemedAdapter;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.languages.LanguageEntity;
import com.obtebex.cuae.ui.view.ThemedTextView;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.ThemeUtil;

import java.util.List;

public class LanguageListAdapter extends ThemedAdapter {

    private SettingsFragment.SettingsCallback callback;
    private List<LanguageEntity> languages;
    private SharedPreferencesUtil prefs;

    public LanguageListAdapter(SettingsFragment.SettingsCallback callback, List<LanguageEntity> languages, ThemeEntity theme, SharedPreferencesUtil prefs) {
        super(theme);
        this.languages = languages;
        this.prefs = prefs;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public LanguageEntity getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is the id, so ids follow list order rather than the languages' own ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; the text, check visibility and click listener
        // below are all reset on each bind, so nothing carries over from the row's previous
        // language.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.language_list_item, parent, false);
        }
        ThemeUtil.applyTableCellBackground(convertView, getTheme());

        LanguageEntity language = this.getItem(position);
        String languageName = language.getName();

        ThemedTextView languageNameTextView = convertView.findViewById(R.id.untranslated_language_name);
        languageNameTextView.setText(languageName);

        ImageView checkView = convertView.findViewById(R.id.selected_language_check);
        if (language.getId() == prefs.getSelectedLanguageId()) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so names stay aligned
            // whether or not a row is selected.
            checkView.setVisibility(View.INVISIBLE);
        }

        // Replaced on every bind so a recycled row acts on its current language; the id is stored
        // first, then the callback receives the name.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.setSelectedLanguageId(language.getId());
                callback.updateLanguage(languageName);
            }
        });

        return convertView;
    }
}
