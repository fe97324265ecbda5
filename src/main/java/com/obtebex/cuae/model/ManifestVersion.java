/*
 * Parses the version record for the manifest. The constructor requires an integer "version" and
 * throws JSONException without it. It then builds a language list from the "app_variants" objects,
 * each of which needs an id, a name and a locale.
 */
package com.obtebex.cuae.model;

import com.obtebex.cuae.db.creditunion.languages.LanguageEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManifestVersion {

    public static final String VERSION_KEY = "version";
    public static final String LANGUAGE_ARRAY_KEY = "app_variants";
    public static final String LANGUAGE_ID_KEY = "id";
    public static final String LANGUAGE_CODE_KEY = "locale";
    public static final String LANGUAGE_NAME_KEY = "name";

    /**
     * Boxed Integer, so setVersion can store null.
     */
    private Integer version;
    private ArrayList<LanguageEntity> languageList;

    public ManifestVersion(JSONObject jsonObject) throws JSONException {

        setVersion(jsonObject.getInt(VERSION_KEY));

        // The list is created before parsing, so getLanguageList never returns null after
        // construction.
        languageList = new ArrayList<LanguageEntity>();
        // Any JSONException here is swallowed: a missing array, a non-object element, or an
        // element missing a key. Entries added before the failure are kept. For example, if the
        // third variant lacks "locale", the list holds the first two.
        try {
            JSONArray languageArray = jsonObject.getJSONArray(LANGUAGE_ARRAY_KEY);
            for(int i = 0; i < languageArray.length(); i++) {
                JSONObject languageObject = languageArray.getJSONObject(i);
                // Arguments are passed in the order id, name, locale.
                languageList.add(new LanguageEntity(languageObject.getInt(LANGUAGE_ID_KEY), languageObject.getString(LANGUAGE_NAME_KEY), languageObject.getString(LANGUAGE_CODE_KEY)));
            }
        } catch (JSONException e) {
            // do nothing
        }
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public ArrayList<LanguageEntity> getLanguageList() {
        return languageList;
    }
}
