/*
 * Shows the languages stored in LanguagesDao as a list and lets the user pick one. onAttach takes
 * the host context as the SettingsCallback, and onCreate fills the injected prefs and DAO.
 * onCreateLayout then reads every language and hands the list, the callback, the theme and prefs
 * to LanguageListAdapter, which stores the choice and reports it back. The toolbar title and the
 * analytics title both use the language string.
 */
package com.obtebex.cuae.ui.plugin.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtebex.cuae.R;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.languages.LanguageEntity;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;
import com.obtebex.cuae.model.MenuSettings;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.ui.base.PluginFragment;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.util.TitleUtil;

import java.util.List;

import javax.inject.Inject;

public class LanguageFragment extends PluginFragment<MenuSettings> {

    /**
     * Host activity, cast in onAttach; passed to the adapter so a row tap can report the chosen
     * language name.
     */
    private SettingsFragment.SettingsCallback mSettingsCallback;
    private ListView mLanguageList;

    @Inject SharedPreferencesUtil prefs;
    @Inject LanguagesDao languagesDao;

    public static LanguageFragment newInstance() {
        return new LanguageFragment();
    }

    @Override
    public String getAnalyticsTitle() {
        return getActivity().getString(R.string.language);
    }

    @Override
    public RestMethodResult<MenuSettings> doInBackground() {
        // Fetches MenuSettings through the plugin service with the host activity, the same way
        // SettingsFragment does.
        return getPluginService().fetchMenuSettings(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills prefs and languagesDao; both stay null until this call, and onCreateLayout reads
        // them.
        ComponentHolder.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement SettingsCallback fails here at attach time, with the
            // host named in the message, rather than later on a row tap.
            mSettingsCallback = (SettingsFragment.SettingsCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement SettingsCallback");
        }
    }

    @Override
    public View onCreateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_update_language, container, false);
        // Read again each time the layout is created, so the list shows the DAO's rows as they are
        // at that moment.
        List<LanguageEntity> languages = languagesDao.getLanguages();
        mLanguageList = root.findViewById(R.id.language_listview);

        mLanguageList.setAdapter(new LanguageListAdapter(mSettingsCallback, languages, getTheme(), prefs));

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TitleUtil.setToolbarTitle(getActivity(), getString(R.string.language));
    }
}
