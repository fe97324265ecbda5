/*
 * Builds an in-memory model of the app configuration from one JSON object. The JSON constructor
 * reads each top-level key in turn, turns arrays into entity lists through SerializationUtil with
 * entity constructors, and stores every result through the matching setter. Most list fields start
 * as immutable empty lists, so an absent key leaves an empty list rather than null, while
 * single-object fields and customMenuList stay null when their key is absent. After the JSON
 * constructor, touchID and securityConfig are always set, using defaults when needed. The
 * no-argument constructor leaves every field at its initial value, and the setters store
 * references exactly as given.
 */
package com.obtebex.cuae.model;

import android.content.Context;
import android.util.Log;

import com.annimon.stream.Stream;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementEntity;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementSettingsEntity;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorEntity;
import com.obtebex.cuae.db.creditunion.config.HomeEntity;
import com.obtebex.cuae.db.creditunion.config.LocationSettingsEntity;
import com.obtebex.cuae.db.creditunion.config.MPAOEntity;
import com.obtebex.cuae.db.creditunion.config.MobileAppSettingsEntity;
import com.obtebex.cuae.db.creditunion.config.MobileBankingEntity;
import com.obtebex.cuae.db.creditunion.config.SecurityConfigEntity;
import com.obtebex.cuae.db.creditunion.config.TapAndSaveEntity;
import com.obtebex.cuae.db.creditunion.config.TermsOfUseEntity;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.config.ThemeSettingsEntity;
import com.obtebex.cuae.db.creditunion.config.TouchIDEntity;
import com.obtebex.cuae.db.creditunion.contacts.ContactEntity;
import com.obtebex.cuae.db.creditunion.customscreens.CustomScreenEntity;
import com.obtebex.cuae.db.creditunion.forms.FormEntity;
import com.obtebex.cuae.db.creditunion.links.LinkEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterCategoryEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterItemEntity;
import com.obtebex.cuae.db.creditunion.messages.MessageEntity;
import com.obtebex.cuae.db.creditunion.news.NewsEntity;
import com.obtebex.cuae.db.creditunion.plugins.CategoryEntity;
import com.obtebex.cuae.db.creditunion.plugins.CustomMenuEntity;
import com.obtebex.cuae.db.creditunion.rates.RatesGroupEntity;
import com.obtebex.cuae.db.creditunion.rdc.AccountTypeEntity;
import com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkEntity;
import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaEntity;
import com.obtebex.cuae.db.creditunion.specials.SpecialEntity;
import com.obtebex.cuae.db.creditunion.websites.WebsiteEntity;
import com.obtebex.cuae.model.vocab.CustomScreenData;
import com.obtebex.cuae.util.DeviceUtil;
import com.obtebex.cuae.util.SerializationUtil;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain holder with no validation. Fields are filled only by the JSON constructor or by callers
 * through the setters.
 */
public class Manifest {

    // region Fields

    private MobileAppSettingsEntity mobileAppSettings;

    /**
     * Set only when "settings" contains an "advertisements" object, so it stays null otherwise.
     */
    private AdvertisementSettingsEntity advertisementSettings;
    private List<AdvertisementEntity> advertisements;

    /**
     * Null when the JSON has no "settings" object. When "settings" exists but has no "themes"
     * object, it holds a default ThemeSettingsEntity instead.
     */
    private ThemeSettingsEntity themesSettings;
    private ThemeEntity theme;

    private TermsOfUseEntity termsOfUse;
    /**
     * The empty-list defaults here and below mean the getters return an empty list, not null, when
     * the matching key is missing or JSON null.
     */
    private List<SocialMediaEntity> socialMediaList = Collections.emptyList();
    private List<SharedNetworkEntity> sharedNetworkList = Collections.emptyList();
    private List<CalculatorEntity> calculatorList = Collections.emptyList();
    private List<FormEntity> formDetailList = Collections.emptyList();
    /**
     * Holds only toolbar categories whose plugin list is non-empty, because the JSON constructor
     * filters out the rest.
     */
    private List<CategoryEntity> categoryList = Collections.emptyList();
    private List<MediaCenterCategoryEntity> mediaCenterCategoryList = Collections.emptyList();
    private List<SpecialEntity> specialsList = Collections.emptyList();
    private List<LinkEntity> linkList = Collections.emptyList();
    private List<RatesGroupEntity> ratesGroupList = Collections.emptyList();
    private List<ContactEntity> contactList = Collections.emptyList();
    private List<LocationEntity> locationList = Collections.emptyList();

    /**
     * Set only when "remote_deposit" is present. It is built from the whole remote_deposit object.
     */
    private CustomScreenData customScreenData;

    private List<MediaCenterItemEntity> mediaItemList = Collections.emptyList();

    /**
     * Built from only the first element of the "mobile_bankings" array.
     */
    private MobileBankingEntity mobileBanking;

    private List<WebsiteEntity> websitesList = Collections.emptyList();
    /**
     * Uses the same LocationEntity type as the branch list but is read from "atm_locations".
     */
    private List<LocationEntity> atmLocationList = Collections.emptyList();
    private List<CustomScreenEntity> customScreenList = Collections.emptyList();
    private List<MessageEntity> messageList = Collections.emptyList();
    /**
     * Read from the "cachet_accounts" array nested inside "remote_deposit".
     */
    private List<AccountTypeEntity> accountTypes = Collections.emptyList();
    private List<NewsEntity> newsList = Collections.emptyList();

    private LocationSettingsEntity locationSettings;

    /**
     * Built from only the first element of the "home_screens" array.
     */
    private HomeEntity home;

    /**
     * Never null after the JSON constructor, which falls back to a default SecurityConfigEntity.
     */
    private SecurityConfigEntity securityConfig;

    /**
     * Has no empty-list default, so it is null whenever "custom_menus" is missing or null.
     */
    private List<CustomMenuEntity> customMenuList;

    private TapAndSaveEntity tapAndSave;

    private MPAOEntity mpao;

    /**
     * Never null after the JSON constructor. When "touch_id" is absent it holds a disabled default
     * entity.
     */
    private TouchIDEntity touchID;

    // endregion Fields

    // region Constructors

    public Manifest() {}

    /**
     * Reads keys in a fixed order and fails with JSONException on the first required value that is
     * missing or has the wrong type. When that happens, no Manifest is produced. The "toolbar" key
     * is required because it is read with getString, which throws when the key is missing. Other
     * keys are checked with isNull, which is true both for a missing key and for a JSON null, and
     * each of those keys is read only when present.
     */
    public Manifest(Context context, JSONObject json) throws JSONException {
        // Computed once from the device resources and passed to every CategoryEntity and
        // CustomMenuEntity built below. The toolbar categories are then filtered so that any
        // category with an empty plugin list is dropped. For example, three categories with 2, 0
        // and 1 plugins leave a list of two.
        boolean isPluginTablet = DeviceUtil.isTablet(context.getResources());

        // Set the Toolbar category list.
        setCategoryList(Stream.of(SerializationUtil.deserializeListFromJsonString(json.getString("toolbar"), json1 -> new CategoryEntity(json1, isPluginTablet)))
                .filterNot(category -> category.getPluginList().isEmpty())
                .toList());

        // Set the Custom Menus list
        if (!json.isNull("custom_menus")) {
            // The value must be a JSON array when present; getJSONArray throws for any other type.
            setCustomMenuList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("custom_menus"), json1 -> new CustomMenuEntity(json1, isPluginTablet)));
        }

        // Set the advertisements.
        setAdvertisements(SerializationUtil.deserializeListFromJsonArray(json.optJSONArray("advertisements"), AdvertisementEntity::new));

        // Set the settings.
        JSONObject settings = json.optJSONObject("settings");
        // Advertisements are set above whether or not this block runs. When "settings" is missing
        // or not an object, advertisementSettings, locationSettings and themesSettings all stay
        // null.
        if (settings!=null) {

            // Set the advertisement settings.
            if (settings.optJSONObject("advertisements")!=null) {
                // The presence of the nested "advertisements" object only gates this call. The
                // entity is built from the whole settings object.
                setAdvertisementSettings(new AdvertisementSettingsEntity(settings));
            }

            // optJSONObject returns null for a missing key or for a value that is not an object. A
            // wrong-typed value is therefore skipped silently here, whereas the getJSONObject
            // calls elsewhere throw.
            JSONObject locations = settings.optJSONObject("locations");
            if(locations != null) {
                setLocationSettings(new LocationSettingsEntity(locations));
            }

            JSONObject themes = settings.optJSONObject("themes");
            if(themes != null) {
                setThemesSettings(new ThemeSettingsEntity(themes));
            } else {
                // Gives a default ThemeSettingsEntity so theme settings are non-null whenever a
                // settings object exists.
                setThemesSettings(new ThemeSettingsEntity());
            }
        }

        // Set the Terms of Use.
        if (!json.isNull("term")) {
            // Throws JSONException when "term" is present but is not an object.
            setTermsOfUse(new TermsOfUseEntity(json.getJSONObject("term")));
        }

        // Set the Home.
        if (!json.isNull("home_screens")) {
            // Only index 0 is used. An empty "home_screens" array makes getJSONObject(0) throw,
            // which fails the whole constructor.
            setHome(new HomeEntity(json.getJSONArray("home_screens").getJSONObject(0)));
        }

        // Set the Social Media list.
        if (!json.isNull("social_media")) {
            // Same pattern for every list key below. isNull skips missing or null values, and any
            // other value must be an array or getJSONArray throws.
            setSocialMediaList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("social_media"), SocialMediaEntity::new));
        }

        // Set the Shared Network list.
        if (!json.isNull("shared_networks")) {
            setSharedNetworkList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("shared_networks"), SharedNetworkEntity::new));
        }

        // Set the Calculators list.
        if (!json.isNull("calculators")) {
            setCalculatorList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("calculators"), CalculatorEntity::new));
        }

        // Set the Forms list.
        if (!json.isNull("forms")) {
            setFormDetailList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("forms"), FormEntity::new));
        }

        // Set the Media Center Categories list.
        if(!json.isNull("categories")) {
            setMediaCenterCategoryList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("categories"), MediaCenterCategoryEntity::new));
        }

        // Set the Specials list.
        if (!json.isNull("specials")) {
            setSpecialsList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("specials"), SpecialEntity::new));
        }

        // Set the Links list.
        if (!json.isNull("links")) {
            setLinkList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("links"), LinkEntity::new));
        }

        // Set the Rates list.
        if (!json.isNull("rate_groups")) {
            setRatesGroupList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("rate_groups"), RatesGroupEntity::new));
        }

        // Set the Contacts list.
        if (!json.isNull("contacts")) {
            setContactList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("contacts"), ContactEntity::new));
        }

        // Set the Locations list.
        if (!json.isNull("branch_locations")) {
            // Branch locations and ATM locations use the same entity type but are kept in separate
            // lists.
            setLocationList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("branch_locations"), LocationEntity::new));
        }

        if (!json.isNull("atm_locations")) {
            setAtmLocationList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("atm_locations"), LocationEntity::new));
        }

        // Set the Account Types list and CustomScreenData.
        if (!json.isNull("remote_deposit")) {
            // When "remote_deposit" is present it must contain a "cachet_accounts" array, or the
            // constructor throws.
            setAccountTypes(SerializationUtil.deserializeListFromJsonArray(json.getJSONObject("remote_deposit").getJSONArray("cachet_accounts"), AccountTypeEntity::new));
            // Receives the whole remote_deposit object, not just the accounts array.
            setCustomScreenData(new CustomScreenData(json.getJSONObject("remote_deposit")));
        }

        // Set the Theme.
        if (!json.isNull("theme")) {
            setTheme(new ThemeEntity(json.getJSONObject("theme")));
        }

        // Set the Media Items list.
        if (!json.isNull("media")) {
            setMediaItemList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("media"), MediaCenterItemEntity::new));
        }

        // Set the websites list.
        if (!json.isNull("websites")) {
            setWebsitesList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("websites"), WebsiteEntity::new));
        }

        if (!json.isNull("mobile_bankings")) {
            // Only index 0 is used. An empty "mobile_bankings" array throws from getJSONObject(0).
            setMobileBanking(new MobileBankingEntity(json.getJSONArray("mobile_bankings").getJSONObject(0)));
        }

        // Set the messages list.
        if (!json.isNull("messages")) {
            setMessageList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("messages"), MessageEntity::new));
        }

        // Set the news list.
        if (!json.isNull("news_items")) {
            setNewsList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("news_items"), NewsEntity::new));
        }

        // Set the custom screens list.
        if (!json.isNull("custom_screens")) {
            setCustomScreenList(SerializationUtil.deserializeListFromJsonArray(json.getJSONArray("custom_screens"), CustomScreenEntity::new));
        }

        if (!json.isNull("mobile_app")) {
            // mobileAppSettings stays null when "mobile_app" is absent; there is no default.
            setMobileAppSettings(new MobileAppSettingsEntity(json.getJSONObject("mobile_app")));
        }

        // Set tap and save settings
        if (!json.isNull("tap_and_save")) {
            setTapAndSave(new TapAndSaveEntity(json.getJSONObject("tap_and_save")));
        }

        if (!json.isNull("mpao")) {
            setMpao(new MPAOEntity(json.getJSONObject("mpao")));
        }
        // Touch ID is disabled when the manifest has no entry for it.
        if (!json.isNull("touch_id")) {
            // Built from the "touch_id" object when one is present.
            setTouchID(new TouchIDEntity(json.getJSONObject("touch_id")));
        }
        else {
            // The default is explicitly disabled, so code reading touchID can treat an absent
            // entry as "off".
            TouchIDEntity entity = new TouchIDEntity();
            entity.setEnabled(false);
            setTouchID(entity);
        }

        // Handled last among the keys. Both branches pass through setSecurityConfig, so the debug
        // log fires even for the default.
        if (!json.isNull("security_config")) {
            setSecurityConfig(new SecurityConfigEntity(json.getJSONObject("security_config")));
        }
        else {
            // Default entity used when "security_config" is missing or null.
            setSecurityConfig(new SecurityConfigEntity());
        }
    }

    // endregion Constructors

    // region Accessors

    public List<AdvertisementEntity> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(List<AdvertisementEntity> advertisements) {
        this.advertisements = advertisements;
    }

    public AdvertisementSettingsEntity getAdvertisementSettings() {
        return advertisementSettings;
    }

    public void setAdvertisementSettings(AdvertisementSettingsEntity advertisementSettings) {
        this.advertisementSettings = advertisementSettings;
    }

    public LocationSettingsEntity getLocationSettings() {
        return locationSettings;
    }

    public void setLocationSettings(LocationSettingsEntity locationSettings) {
        this.locationSettings = locationSettings;
    }

    public ThemeSettingsEntity getThemesSettings() {
        return themesSettings;
    }

    public void setThemesSettings(ThemeSettingsEntity themesSettings) {
        this.themesSettings = themesSettings;
    }

    public TermsOfUseEntity getTermsOfUse() {
        return termsOfUse;
    }

    public void setTermsOfUse(TermsOfUseEntity termsOfUse) {
        this.termsOfUse = termsOfUse;
    }

    public HomeEntity getHome() {
        return home;
    }

    public void setHome(HomeEntity home) {
        this.home = home;
    }

    public List<SocialMediaEntity> getSocialMediaList() {
        return socialMediaList;
    }

    public void setSocialMediaList(List<SocialMediaEntity> socialMediaList) {
        this.socialMediaList = socialMediaList;
    }

    public List<SharedNetworkEntity> getSharedNetworkList() {
        return sharedNetworkList;
    }

    public void setSharedNetworkList(List<SharedNetworkEntity> sharedNetworkList) {
        this.sharedNetworkList = sharedNetworkList;
    }

    public List<CalculatorEntity> getCalculatorList() {
        return calculatorList;
    }

    /**
     * This setter and the next three are package-private, so only code in this package can replace
     * the calculator, category, form and media-center-category lists.
     */
    void setCalculatorList(List<CalculatorEntity> calculatorList) {
        this.calculatorList = calculatorList;
    }

    public List<CategoryEntity> getCategoryList() {
        return categoryList;
    }

    /**
     * Stores the list as given. The empty-plugin filter applies only in the JSON constructor, not
     * here.
     */
    void setCategoryList(List<CategoryEntity> categoryList) {
        this.categoryList = categoryList;
    }

    public List<FormEntity> getFormDetailList() {
        return formDetailList;
    }

    void setFormDetailList(List<FormEntity> formDetailList) {
        this.formDetailList = formDetailList;
    }

    public List<MediaCenterCategoryEntity> getMediaCenterCategoryList() {
        return mediaCenterCategoryList;
    }

    void setMediaCenterCategoryList(List<MediaCenterCategoryEntity> mediaCenterCategoryList) {
        this.mediaCenterCategoryList = mediaCenterCategoryList;
    }

    public List<SpecialEntity> getSpecialsList() {
        return specialsList;
    }

    public void setSpecialsList(List<SpecialEntity> specialsList) {
        this.specialsList = specialsList;
    }

    public List<LinkEntity> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<LinkEntity> linkList) {
        this.linkList = linkList;
    }

    public List<RatesGroupEntity> getRatesGroupList() {
        return ratesGroupList;
    }

    public void setRatesGroupList(List<RatesGroupEntity> ratesGroupList) {
        this.ratesGroupList = ratesGroupList;
    }

    public List<ContactEntity> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactEntity> contactList) {
        this.contactList = contactList;
    }

    public List<LocationEntity> getLocationList() {
        return locationList;
    }

    public void setLocationList(List<LocationEntity> locationList) {
        this.locationList = locationList;
    }

    public CustomScreenData getCustomScreenData() {
        return customScreenData;
    }

    public void setCustomScreenData(CustomScreenData customScreenData) {
        this.customScreenData = customScreenData;
    }

    public ThemeEntity getTheme() {
        return theme;
    }

    public void setTheme(ThemeEntity theme) {
        this.theme = theme;
    }

    public List<MediaCenterItemEntity> getMediaItemList() {
        return mediaItemList;
    }

    public void setMediaItemList(List<MediaCenterItemEntity> mediaItemList) {
        this.mediaItemList = mediaItemList;
    }

    public List<WebsiteEntity> getWebsitesList() {
        return websitesList;
    }

    public void setWebsitesList(List<WebsiteEntity> websitesList) {
        this.websitesList = websitesList;
    }

    public MobileBankingEntity getMobileBanking() {
        return mobileBanking;
    }

    public void setMobileBanking(MobileBankingEntity mobileBanking) {
        this.mobileBanking = mobileBanking;
    }

    public List<MessageEntity> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageEntity> messageList) {
        this.messageList = messageList;
    }

    public List<CustomScreenEntity> getCustomScreenList() {
        return customScreenList;
    }

    public void setCustomScreenList(List<CustomScreenEntity> customScreenList) {
        this.customScreenList = customScreenList;
    }

    public List<LocationEntity> getAtmLocationList() {
        return atmLocationList;
    }

    public void setAtmLocationList(List<LocationEntity> atmLocationList) {
        this.atmLocationList = atmLocationList;
    }

    public List<NewsEntity> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsEntity> newsList) {
        this.newsList = newsList;
    }

    public MobileAppSettingsEntity getMobileAppSettings() {
        return mobileAppSettings;
    }

    public void setMobileAppSettings(MobileAppSettingsEntity mobileAppSettings) {
        this.mobileAppSettings = mobileAppSettings;
    }

    /**
     * The argument must not be null, because the log line calls getMobileProvider on it before
     * storing.
     */
    public void setSecurityConfig(SecurityConfigEntity securityConfigEntity) {
        // Writes the mobile provider value to the debug log on every call.
        Log.d("SecurityConfig", "security_config.mobile_provider=" + securityConfigEntity.getMobileProvider());

        this.securityConfig = securityConfigEntity;
    }

    public SecurityConfigEntity getSecurityConfig() {
        return securityConfig;
    }

    public List<AccountTypeEntity> getAccountTypes() {
        return accountTypes;
    }

    public void setAccountTypes(List<AccountTypeEntity> accountTypes) {
        this.accountTypes = accountTypes;
    }

    /**
     * Unlike most list getters, this one can return null when "custom_menus" was absent or the
     * no-argument constructor was used.
     */
    public List<CustomMenuEntity> getCustomMenuList() {
        return customMenuList;
    }

    public void setCustomMenuList(List<CustomMenuEntity> customMenuList) {
        this.customMenuList = customMenuList;
    }

    public TapAndSaveEntity getTapAndSave() {
        return tapAndSave;
    }

    public void setTapAndSave(TapAndSaveEntity tapAndSave) { this.tapAndSave = tapAndSave; }

    public MPAOEntity getMpao() {
        return mpao;
    }

    public void setMpao(MPAOEntity mpao) {
        this.mpao = mpao;
    }

    /**
     * Returns null only after the no-argument constructor; the JSON constructor always sets a
     * value.
     */
    public TouchIDEntity getTouchID() {
        return touchID;
    }

    public void setTouchID(TouchIDEntity touchID) {
        this.touchID = touchID;
    }

    // endregion Accessors
}
