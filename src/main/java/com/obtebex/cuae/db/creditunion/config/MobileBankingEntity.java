/*
 * Holds one mobile-banking service entry as a Room row: phone and tablet URLs with toolbar flags,
 * page optimization settings and the login page selectors, all parsed from one JSON object. Only
 * "id" is required; every other string goes through the private optString helper, which turns a
 * missing or null key into null for the service, URL and optimization fields and into "" for the
 * login selectors. The selectors and the single-login flag are @NonNull, so Room makes their
 * columns NOT NULL, and the field defaults and "" fallbacks keep them filled. Every boolean comes
 * from optBoolean and defaults to false.
 */
package com.obtebex.cuae.db.creditunion.config;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "mobile_banking")
public class MobileBankingEntity {

    /**
     * Null until Room inserts the row and generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = BaseColumns._ID)
    private Long    localId;

    /**
     * A primitive int, so an entry built without JSON holds 0 rather than null.
     */
    @ColumnInfo(name = "id")
    private int     id;

    @ColumnInfo(name = "service")
    private String  service;

    @ColumnInfo(name = "mobile_url")
    private String  mobileUrl;

    @ColumnInfo(name = "mobile_toolbar_hidden")
    private boolean mobileToolbarHidden;

    @ColumnInfo(name = "tablet_url")
    private String  tabletUrl;

    @ColumnInfo(name = "tablet_toolbar_hidden")
    private boolean tabletToolbarHidden;

    @ColumnInfo(name = "mobile_optimized")
    private boolean mobileOptimized;

    @ColumnInfo(name = "external_browser")
    private boolean externalBrowser;

    /**
     * The five optimization strings are read independently, so any one of them may be null while
     * the others are set.
     */
    @ColumnInfo(name = "optimization_insertion")
    private String  optimizationInsertion;

    @ColumnInfo(name = "optimization_script_url")
    private String  optimizationScriptUrl;

    @ColumnInfo(name = "optimization_styles_url")
    private String  optimizationStylesUrl;

    @ColumnInfo(name = "optimization_script_filename")
    private String  optimizationScriptFilename;

    @ColumnInfo(name = "optimization_styles_filename")
    private String  optimizationStylesFilename;

    // Ids, input names or classes of the login page's fields and buttons
    @NonNull
    @ColumnInfo(name = "mb_username_input")
    private String  mbUsernameInput     = "";

    @NonNull
    @ColumnInfo(name = "mb_password_input")
    private String  mbPasswordInput     = "";

    @NonNull
    @ColumnInfo(name = "mb_username_button")
    private String  mbUsernameButton    = "";

    @NonNull
    @ColumnInfo(name = "mb_password_button")
    private String  mbPasswordButton    = "";

    @NonNull
    @ColumnInfo(name = "mb_single_button")
    private String  mbSingleButton      = "";

    @NonNull
    @ColumnInfo(name = "mb_is_single_login_view")
    private Boolean mbIsSingleLoginView = false;

    public MobileBankingEntity() {
        // Empty constructor
    }

    /**
     * Only the getInt call can throw, so a missing or non-numeric "id" rejects the whole entry,
     * while every other key may be absent.
     */
    public MobileBankingEntity(@NonNull JSONObject item) throws JSONException {
        setId(item.getInt("id"));
        // The null fallback means an absent service or URL stays null rather than "", so callers
        // have to check for null.
        setService(optString(item, "service", null));
        setMobileUrl(optString(item, "mobile_url", null));
        // optBoolean returns false for a missing or unreadable key, so all four display flags read
        // below default to false.
        setMobileToolbarHidden(item.optBoolean("mobile_toolbar_hidden"));
        setTabletUrl(optString(item, "tablet_url", null));
        setTabletToolbarHidden(item.optBoolean("tablet_toolbar_hidden"));
        setMobileOptimized(item.optBoolean("mobile_optimized"));
        setExternalBrowser(item.optBoolean("external_browser"));
        setOptimizationInsertion(optString(item, "optimization_insertion", null));
        setOptimizationScriptUrl(optString(item, "optimization_script_url", null));
        setOptimizationStylesUrl(optString(item, "optimization_styles_url", null));
        setOptimizationScriptFilename(optString(item, "optimization_script_filename", null));
        setOptimizationStylesFilename(optString(item, "optimization_styles_filename", null));
        // The "" fallback matches the @NonNull defaults, so a missing selector becomes "" and
        // never null, which the NOT NULL column would refuse.
        setMbUsernameInput(optString(item, "mb_username_input", ""));
        setMbPasswordInput(optString(item, "mb_password_input", ""));
        setMbUsernameButton(optString(item, "mb_username_button", ""));
        setMbPasswordButton(optString(item, "mb_password_button", ""));
        setMbSingleButton(optString(item, "mb_single_button", ""));
        // optBoolean returns a primitive that is boxed here, so this path never stores a null
        // flag.
        setMbIsSingleLoginView(item.optBoolean("mb_is_single_login_view"));
    }

    // A JSON null comes back from optString as the text "null"
    private static String optString(JSONObject item, String name, String fallback) {
        // isNull is also true for a missing key. Traces: {"service":null} or no "service" key
        // gives the fallback; {"service":"x"} gives "x"; {"service":3} gives "3", because
        // optString converts the number to text.
        return item.isNull(name) ? fallback : item.optString(name);
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    /**
     * Returns 0 for an entry that was never given an id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public boolean isMobileToolbarHidden() {
        return mobileToolbarHidden;
    }

    public void setMobileToolbarHidden(boolean mobileToolbarHidden) {
        this.mobileToolbarHidden = mobileToolbarHidden;
    }

    public String getTabletUrl() {
        return tabletUrl;
    }

    public void setTabletUrl(String tabletUrl) {
        this.tabletUrl = tabletUrl;
    }

    public boolean isTabletToolbarHidden() {
        return tabletToolbarHidden;
    }

    public void setTabletToolbarHidden(boolean tabletToolbarHidden) {
        this.tabletToolbarHidden = tabletToolbarHidden;
    }

    public boolean isMobileOptimized() {
        return mobileOptimized;
    }

    public void setMobileOptimized(boolean mobileOptimized) {
        this.mobileOptimized = mobileOptimized;
    }

    public boolean isExternalBrowser() {
        return externalBrowser;
    }

    public void setExternalBrowser(boolean externalBrowser) {
        this.externalBrowser = externalBrowser;
    }

    public String getOptimizationInsertion() {
        return optimizationInsertion;
    }

    public void setOptimizationInsertion(String optimizationInsertion) {
        this.optimizationInsertion = optimizationInsertion;
    }

    public String getOptimizationScriptUrl() {
        return optimizationScriptUrl;
    }

    public void setOptimizationScriptUrl(String optimizationScriptUrl) {
        this.optimizationScriptUrl = optimizationScriptUrl;
    }

    public String getOptimizationStylesUrl() {
        return optimizationStylesUrl;
    }

    public void setOptimizationStylesUrl(String optimizationStylesUrl) {
        this.optimizationStylesUrl = optimizationStylesUrl;
    }

    public String getOptimizationScriptFilename() {
        return optimizationScriptFilename;
    }

    public void setOptimizationScriptFilename(String optimizationScriptFilename) {
        this.optimizationScriptFilename = optimizationScriptFilename;
    }

    public String getOptimizationStylesFilename() {
        return optimizationStylesFilename;
    }

    public void setOptimizationStylesFilename(String optimizationStylesFilename) {
        this.optimizationStylesFilename = optimizationStylesFilename;
    }

    @NonNull
    public String getMbUsernameInput() {
        return mbUsernameInput;
    }

    public void setMbUsernameInput(@NonNull String mbUsernameInput) {
        this.mbUsernameInput = mbUsernameInput;
    }

    @NonNull
    public String getMbPasswordInput() {
        return mbPasswordInput;
    }

    public void setMbPasswordInput(@NonNull String mbPasswordInput) {
        this.mbPasswordInput = mbPasswordInput;
    }

    @NonNull
    public String getMbUsernameButton() {
        return mbUsernameButton;
    }

    public void setMbUsernameButton(@NonNull String mbUsernameButton) {
        this.mbUsernameButton = mbUsernameButton;
    }

    @NonNull
    public String getMbPasswordButton() {
        return mbPasswordButton;
    }

    public void setMbPasswordButton(@NonNull String mbPasswordButton) {
        this.mbPasswordButton = mbPasswordButton;
    }

    @NonNull
    public String getMbSingleButton() {
        return mbSingleButton;
    }

    public void setMbSingleButton(@NonNull String mbSingleButton) {
        this.mbSingleButton = mbSingleButton;
    }

    @NonNull
    public Boolean getMbIsSingleLoginView() {
        return mbIsSingleLoginView;
    }

    public void setMbIsSingleLoginView(@NonNull Boolean mbIsSingleLoginView) {
        this.mbIsSingleLoginView = mbIsSingleLoginView;
    }

}
