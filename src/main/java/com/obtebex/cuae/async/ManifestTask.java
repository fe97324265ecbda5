package com.obtebex.cuae.async;

import android.content.Context;
import android.util.Log;

import com.obtebex.cuae.db.creditunion.languages.LanguageEntity;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;
import com.obtebex.cuae.model.Manifest;
import com.obtebex.cuae.model.ManifestVersion;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import java.util.List;

/**
 * Load the Manifest for a language in the background.
 *
 */
public class ManifestTask extends BasePluginTask<Void,Void,Manifest> {

  public static final String TAG = "ManifestTask";
  /**
   * The language is fixed at construction and is used for the manifest fetch.
   */
  private int languageId;
  private SharedPreferencesUtil prefs;
  private final LanguagesDao languagesDao;

  public ManifestTask(Context context, SharedPreferencesUtil prefs, PluginWebService pluginService, LanguagesDao languagesDao, int languageId){
    super(context, pluginService);
    this.languagesDao = languagesDao;
    this.prefs = prefs;
    this.languageId = languageId;
  }

  @Override
  protected RestMethodResult<Manifest> doInBackground(Void... params) {
    // The version is fetched first because it supplies the language list and the number saved on
    // success.
    RestMethodResult<ManifestVersion> manifestVersionResult = getPluginService().fetchManifestVersion(getContext());

    // If this method is not successful fetching the manifest version, terminate execution of this task and pass on the result.
    if (!manifestVersionResult.success()){
      // The failure keeps its status code and message but drops the resource.
      return new RestMethodResult<>(manifestVersionResult.getStatusCode(), manifestVersionResult.getStatusMsg(), null);
    }

    // Manifest version number
    Integer version = manifestVersionResult.getResource().getVersion();

    // Parse out the languages and preserve on disk
    List<LanguageEntity> languageList = manifestVersionResult.getResource().getLanguageList();
    // Languages are stored before the manifest fetch, so they persist even if that fetch fails.
    for(LanguageEntity language : languageList){
      languagesDao.insertOrReplaceLanguage(language);
    }

    Log.d(TAG, "Fetching manifest version " + languageId);
    RestMethodResult<Manifest> manifestResult = getPluginService().fetchManifest(getContext(), languageId);

    // The version is saved only when the manifest fetch succeeds; otherwise the previously stored
    // version remains.
    if (manifestResult.success()){

      // Mark this version as the one for the current language.
      prefs.setCurrentManifestVersion(version);
    }


    return manifestResult;
  }
}
