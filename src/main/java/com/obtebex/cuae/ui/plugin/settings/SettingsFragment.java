/*
 * Builds the top-level settings screen: a list with a Language entry, shown only when more than
 * one language is stored, and a Feedback entry. onCreate decides the entries, and onCreateLayout
 * looks up the saved language's name for the Language row's description. onViewCreated routes taps
 * to the host's SettingsCallback by comparing the tapped row's text with the localized titles. The
 * SettingsCallback interface declared here is also what LanguageFragment and its adapter use to
 * report a new language.
 */
package com.obtebex.cuae.ui.plugin.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;
import com.obtebex.cuae.model.MenuSettings;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.PluginFragment;
import com.obtebex.cuae.ui.view.ThemedTextView;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.TitleUtil;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

public class SettingsFragment extends PluginFragment<MenuSettings> {

    public static final String TAG = "SettingsFragment";
    public static final String SETTINGS_URI = "cuae://settings";
    /**
     * Localized titles of the entries; filled once in onCreate and shared by reference with
     * SettingsListAdapter.
     */
    private ArrayList<String> mSettingsList = new ArrayList<>();
    private SettingsCallback mCallback;

    private ListView mSettingsListview;

    @Inject SharedPreferencesUtil prefs;
    @Inject LanguagesDao languagesDao;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public String getAnalyticsTitle() {
        return getString(R.string.settings);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setShowAds(false);

        ComponentHolder.getInstance().getApplicationComponent().inject(this);

        // With a single stored language there is nothing to choose, so only Feedback appears.
        if (languagesDao.getLanguages().size() > 1) {
            mSettingsList.add(getString(R.string.language));
        }
        mSettingsList.add(getString(R.string.feedback));

        // Drops duplicate titles; since a HashSet has no defined order, the rows afterwards follow
        // the set's iteration order, not the add order above.
        HashSet<String> uniqueSetCallback = new HashSet<>(mSettingsList);
        mSettingsList.clear();
        mSettingsList.addAll(uniqueSetCallback);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mCallback = (SettingsCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement SettingsCallback");
        }
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        String selectedLanguage = "";
        int selectedLanguageId = prefs.getSelectedLanguageId();

        // -1 means nothing has been saved yet; the Language row then shows an empty description.
        if (selectedLanguageId != -1) {
            selectedLanguage = languagesDao.getLanguageById(selectedLanguageId).getName();
        }
        mSettingsListview = root.findViewById(R.id.settings_listview);

        SettingsListAdapter adapter = new SettingsListAdapter(selectedLanguage, mSettingsList, getTheme(), getActivity());
        mSettingsListview.setAdapter(adapter);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Matching is by displayed text, so it depends on the row text equalling the same
        // localized strings added in onCreate.
        mSettingsListview.setOnItemClickListener((AdapterView<?> parent, View clickedView, int position, long id) -> {
            ThemedTextView setting_name_textview = clickedView.findViewById(R.id.setting_name_textview);

            String translated = setting_name_textview.getText().toString();

            if (translated.equals(getString(R.string.language))) {
                mCallback.showLanguageFragment();
            } else if (translated.equals(getString(R.string.feedback))) {
                mCallback.submitFeedback();
            }
        });

        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.settings));
    }

    @Override
    public RestMethodResult<MenuSettings> doInBackground() {
        return getPluginService().fetchMenuSettings(getActivity());
    }

    /**
     * Implemented by the host activity; both fragments cast their context to it in onAttach.
     */
    public interface SettingsCallback {
        void submitFeedback();

        void showLanguageFragment();

        void updateLanguage(String selectedLanguage);
    }
}
