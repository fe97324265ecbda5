/*
 * Acts as one facade between the app's screens and two sources: the remote service and the local
 * stores. Network-backed calls build a REST method object from the context, the shared preferences
 * and any arguments, then execute it and return its result directly. A few of them, chiefly
 * fetchManifest, also write a successful response into the DAOs and processors. Local-backed calls
 * read what those stores hold now and wrap it in a RestMethodLocalResult, so callers treat both
 * kinds through the one RestMethodResult type. Every collaborator comes from the application
 * component in the constructor.
 */
package com.obtebex.cuae.webservice;

import android.content.Context;
import android.util.Log;

import com.annimon.stream.Stream;
import com.obtebex.cuae.dagger.ComponentHolder;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementEntity;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementSettingsEntity;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorEntity;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorsDao;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.config.HomeEntity;
import com.obtebex.cuae.db.creditunion.config.LocationSettingsEntity;
import com.obtebex.cuae.db.creditunion.config.MPAOEntity;
import com.obtebex.cuae.db.creditunion.config.MobileAppSettingsEntity;
import com.obtebex.cuae.db.creditunion.config.MobileBankingEntity;
import com.obtebex.cuae.db.creditunion.config.TapAndSaveEntity;
import com.obtebex.cuae.db.creditunion.config.TermsOfUseEntity;
import com.obtebex.cuae.db.creditunion.config.ThemeEntity;
import com.obtebex.cuae.db.creditunion.config.TouchIDEntity;
import com.obtebex.cuae.db.creditunion.contacts.ContactEntity;
import com.obtebex.cuae.db.creditunion.contacts.ContactsDao;
import com.obtebex.cuae.db.creditunion.customscreens.CustomScreenEntity;
import com.obtebex.cuae.db.creditunion.forms.FormEntity;
import com.obtebex.cuae.db.creditunion.forms.FormsDao;
import com.obtebex.cuae.db.creditunion.locations.LocationEntity;
import com.obtebex.cuae.db.creditunion.locations.LocationOptionEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterCategoryEntity;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterItemEntity;
import com.obtebex.cuae.db.creditunion.messages.MessageEntity;
import com.obtebex.cuae.db.creditunion.news.NewsEntity;
import com.obtebex.cuae.db.creditunion.plugins.CategoryEntity;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.db.creditunion.rates.RatesGroupEntity;
import com.obtebex.cuae.db.creditunion.rdc.DeviceSettingsEntity;
import com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkEntity;
import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaDao;
import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaEntity;
import com.obtebex.cuae.db.creditunion.specials.SpecialEntity;
import com.obtebex.cuae.db.creditunion.specials.SpecialsDao;
import com.obtebex.cuae.db.creditunion.websites.WebsiteEntity;
import com.obtebex.cuae.model.LocationSearchCriteria;
import com.obtebex.cuae.model.LocationType;
import com.obtebex.cuae.model.Manifest;
import com.obtebex.cuae.model.ManifestVersion;
import com.obtebex.cuae.model.MenuSettings;
import com.obtebex.cuae.model.SecurityRequestResponse;
import com.obtebex.cuae.model.UserData;
import com.obtebex.cuae.model.cachet.Account;
import com.obtebex.cuae.model.cachet.CheckDeposit;
import com.obtebex.cuae.model.cachet.CheckImage;
import com.obtebex.cuae.model.cachet.CheckImageParams;
import com.obtebex.cuae.model.cachet.Transaction;
import com.obtebex.cuae.model.cachet.User;
import com.obtebex.cuae.model.cachet.UserCredentials;
import com.obtebex.cuae.model.remotedeposit.NotificationsSettings;
import com.obtebex.cuae.model.remotedeposit.NotificationsToken;
import com.obtebex.cuae.processor.AdvertisementsProcessor;
import com.obtebex.cuae.processor.CustomScreenProcessor;
import com.obtebex.cuae.processor.FormProcessor;
import com.obtebex.cuae.processor.LinksProcessor;
import com.obtebex.cuae.processor.LocationOptionsProcessor;
import com.obtebex.cuae.processor.LocationProcessor;
import com.obtebex.cuae.processor.LocationSettingsProcessor;
import com.obtebex.cuae.processor.MediaCenterCategoryProcessor;
import com.obtebex.cuae.processor.MediaItemProcessor;
import com.obtebex.cuae.processor.MessageProcessor;
import com.obtebex.cuae.processor.MobileAppSettingsProcessor;
import com.obtebex.cuae.processor.MobileBankingProcessor;
import com.obtebex.cuae.processor.NewsProcessor;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.processor.RatesGroupProcessor;
import com.obtebex.cuae.processor.SecurityConfigProcessor;
import com.obtebex.cuae.processor.SharedNetworkProcessor;
import com.obtebex.cuae.processor.TermsProcessor;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.processor.WebsitesProcessor;
import com.obtebex.cuae.rest.method.GetManifestMethod;
import com.obtebex.cuae.rest.method.GetManifestVersionMethod;
import com.obtebex.cuae.rest.method.RestMethodLocalResult;
import com.obtebex.cuae.rest.method.RestMethodResult;
import com.obtebex.cuae.rest.method.SubmitMobileUserDataMethod;
import com.obtebex.cuae.rest.method.cachet.AddAccountMethod;
import com.obtebex.cuae.rest.method.cachet.CheckImageMethod;
import com.obtebex.cuae.rest.method.cachet.DepositCheckMethod;
import com.obtebex.cuae.rest.method.cachet.DeviceSettingsMethod;
import com.obtebex.cuae.rest.method.cachet.TransactionHistoryMethod;
import com.obtebex.cuae.rest.method.plugin.RegisterUserMethod;
import com.obtebex.cuae.rest.method.plugin.location.LocationOptionListMethod;
import com.obtebex.cuae.rest.method.plugin.location.LocationSearchListMethod;
import com.obtebex.cuae.rest.method.plugin.remotedeposit.DeleteNotificationsSettingsMethod;
import com.obtebex.cuae.rest.method.plugin.remotedeposit.GenerateTokenMethod;
import com.obtebex.cuae.rest.method.plugin.remotedeposit.GetNotificationsSettingsMethod;
import com.obtebex.cuae.rest.method.plugin.remotedeposit.PutNotificationsSettingsMethod;
import com.obtebex.cuae.rest.method.plugin.remotedeposit.ResetPasswordRequestMethod;
import com.obtebex.cuae.rest.method.plugin.remotedeposit.UsernameRequestMethod;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * The only state is the injected collaborators; every method works through the stores and
 * preferences they expose, so two instances share whatever those collaborators share.
 */
public class PluginWebService {

    /**
     * DAO fields like this one are used directly in method bodies, while the processor fields
     * below are reached through private getters that pair with package-private setters.
     */
    @Inject ConfigDao configDao;

    @Inject ContactsDao contactsDao;

    @Inject CalculatorsDao calculatorsDao;

    @Inject SocialMediaDao socialMediaDao;

    @Inject PluginsDao pluginsDao;

    @Inject FormsDao formsDao;

    @Inject SpecialsDao specialsDao;

    /**
     * Each processor field stays null until the constructor's inject call fills it, so no method
     * should run before construction completes.
     */
    @Inject MediaCenterCategoryProcessor mediaCenterCategoryProcessor;

    @Inject
    MessageProcessor messageProcessor;

    @Inject
    NewsProcessor newsProcessor;

    @Inject RatesGroupProcessor ratesGroupProcessor;

    @Inject RDCProcessor rdcProcessor;

    @Inject TermsProcessor termsProcessor;

    @Inject ThemeProcessor themeProcessor;

    @Inject FormProcessor formProcessor;

    @Inject MediaItemProcessor mediaItemProcessor;

    @Inject LocationProcessor locationProcessor;

    @Inject LocationSettingsProcessor locationSettingsProcessor;

    @Inject AdvertisementsProcessor advertisementsProcessor;

    @Inject MobileBankingProcessor mobileBankingProcessor;

    @Inject LocationOptionsProcessor locationOptionsProcessor;

    @Inject SharedNetworkProcessor sharedNetworkProcessor;

    @Inject CustomScreenProcessor customScreenProcessor;

    @Inject LinksProcessor linksProcessor;

    @Inject WebsitesProcessor websitesProcessor;

    @Inject SecurityConfigProcessor securityConfigProcessor;

    /**
     * These preferences go to every REST method built here, and submitUserData also writes into
     * them.
     */
    @Inject SharedPreferencesUtil prefs;

    @Inject MobileAppSettingsProcessor mobileAppSettingsProcessor;

    public PluginWebService() {
        ComponentHolder
            .getInstance()
            .getApplicationComponent()
            .inject(this);
    }

    /**
     * Asks the remote service for the current manifest version and returns that result without
     * writing anything locally.
     */
    public RestMethodResult<ManifestVersion> fetchManifestVersion(Context context) {
        return new GetManifestVersionMethod(context, getPrefs()).execute();
    }

    /**
     * Downloads the manifest for the given version and, only if the call succeeded, copies each
     * section into its matching store before returning the same result object.
     */
    public RestMethodResult<Manifest> fetchManifest(Context context, int manifestVersion) {
        final GetManifestMethod getManifestMethod
            = new GetManifestMethod(context, getPrefs(), manifestVersion);

        final RestMethodResult<Manifest> manifestRestMethodResult = getManifestMethod.execute();

        // On failure none of the stores below are touched, so local reads keep returning the
        // previously synced content.
        if (manifestRestMethodResult.success()) {
            final Manifest manifest = manifestRestMethodResult.getResource();

            // Advertisements and their settings are handed over in a single call, so the processor
            // receives both sections of the same manifest together.
            getAdvertisementsProcessor().updateAdvertisementsAndSettings(manifest.getAdvertisements(), manifest.getAdvertisementSettings());
            getLocationSettingsProcessor().updateLocationSettings(manifest.getLocationSettings());
            getTermsProcessor().updateTerms(manifest.getTermsOfUse());
            configDao.updateHome(manifest.getHome());
            socialMediaDao.updateSocialMedia(manifest.getSocialMediaList());
            getSharedNetworkProcessor().updateSharedNetworks(manifest.getSharedNetworkList());
            calculatorsDao.updateCalculators(manifest.getCalculatorList());
            // Plugin categories go in here and the custom menu list goes through the same DAO near
            // the end of the sequence.
            pluginsDao.updateCategoryList(manifest.getCategoryList());
            // The form details list is passed to insertForm, the same processor fetchFormDetails
            // later reads by id.
            getFormProcessor().insertForm(manifest.getFormDetailList());
            getMediaCenterCategoryProcessor().updateCategories(manifest.getMediaCenterCategoryList());
            specialsDao.updateSpecialList(manifest.getSpecialsList());
            getLinksProcessor().updateLinks(manifest.getLinkList());
            getRatesProcessor().insertRatesGroupList(manifest.getRatesGroupList());
            contactsDao.updateContacts(manifest.getContactList());
            // The same location processor is called twice, with branch and ATM lists tagged by
            // LocationType, and fetchLocationList later reads them back by that same type.
            getLocationProcessor().insertLocation(manifest.getLocationList(), LocationType.BRANCH);
            getLocationProcessor().insertLocation(manifest.getAtmLocationList(), LocationType.ATM);
            // The RDC processor receives two manifest sections here, the custom vocabulary data
            // and the account types; its device settings come separately from fetchDeviceSettings.
            getRDCProcessor().updateCustomVocabData(manifest.getCustomScreenData());
            getRDCProcessor().updateAccountTypes(manifest.getAccountTypes());
            getThemeProcessor().insertTheme(manifest.getTheme());
            getMediaItemProcessor().updateList(manifest.getMediaItemList());
            getWebsitesProcessor().updateWebsites(manifest.getWebsitesList());
            getMobileBankingProcessor().updateMobileBanking(manifest.getMobileBanking());
            getMessageProcessor().insertMessageList(manifest.getMessageList());
            getNewsProcessor().updateNews(manifest.getNewsList());
            // Each store call runs in sequence on the caller's thread; if one throws, the later
            // sections are not written and the exception reaches the caller.
            getCustomScreenProcessor().updateCustomScreens(
                manifest.getCustomScreenList());
            getMobileAppSettingsProcessor().updateMobileAppSettings(manifest.getMobileAppSettings());
            getSecurityConfigProcessor().updateSecurityConfig(manifest.getSecurityConfig());
            pluginsDao.updateCustomMenuList(manifest.getCustomMenuList());
            configDao.updateTapAndSave(manifest.getTapAndSave());

            Log.e("PluginWebService","manifest"+manifest);
            if(manifest!=null) {
                Log.e("PluginWebService","manifest -> getMpao ="+manifest.getMpao() );
                // MPAO is written only when the manifest carries it, so a manifest without that
                // section leaves the MPAO already stored unchanged and fetchMPAO keeps returning
                // it.
                if(manifest.getMpao()!=null) {
                    configDao.updateMPAO(manifest.getMpao());
                }
            }

            // Touch ID and theme settings are written with no presence check, unlike MPAO just
            // above.
            configDao.updateTouchID(manifest.getTouchID());

            configDao.updateThemeSettings(manifest.getThemesSettings());
        }

        // The caller gets the original network result either way and must check success itself.
        return manifestRestMethodResult;
    }

    /**
     * Reads the advertisements the last successful manifest sync stored and wraps them; no network
     * call is made.
     */
    public RestMethodResult<List<AdvertisementEntity>> fetchAdvertisements(Context context) {
        return new RestMethodLocalResult<>(getAdvertisementsProcessor().getAdvertisements());
    }

    public RestMethodResult<AdvertisementSettingsEntity> fetchAdvertisementSettings() {
        return new RestMethodLocalResult<>(getAdvertisementsProcessor().getAdvertisementsSettings());
    }

    public RestMethodResult<LocationSettingsEntity> fetchLocationSettings(Context context) {
        return new RestMethodLocalResult<>(getLocationSettingsProcessor().getLocationSettings());
    }

    public RestMethodResult<TermsOfUseEntity> fetchTermsOfUse(Context context) {
        return new RestMethodLocalResult<>(getTermsProcessor().getTerms());
    }

    /**
     * Reads the home entity that fetchManifest writes through updateHome.
     */
    public RestMethodResult<HomeEntity> fetchHome(Context context){
        return new RestMethodLocalResult<>(configDao.getHome());
    }

    /**
     * This and the next two methods declare RestMethodLocalResult as their return type instead of
     * the wider RestMethodResult used elsewhere.
     */
    public RestMethodLocalResult<TapAndSaveEntity> fetchTapAndSave(Context context){
        return new RestMethodLocalResult<>(configDao.getTapAndSave());
    }

    public RestMethodLocalResult<TouchIDEntity> fetchTouchID(Context context){
        return new RestMethodLocalResult<>(configDao.getTouchID());
    }

    public RestMethodLocalResult<MPAOEntity> fetchMPAO(Context context){
        return new RestMethodLocalResult<>(configDao.getMPAO());
    }

    /**
     * Builds a new MenuSettings on each call and reads no store.
     */
    public RestMethodLocalResult<MenuSettings> fetchMenuSettings(Context context){
        return new RestMethodLocalResult<>(new MenuSettings());
    }

    public RestMethodResult<List<SocialMediaEntity>> fetchSocialMediaList(Context context) {
        return new RestMethodLocalResult<>(socialMediaDao.getAllSocialMedia());
    }

    public RestMethodResult<List<SharedNetworkEntity>> fetchSharedNetworkList(Context context) {
        return new RestMethodLocalResult<>(getSharedNetworkProcessor().getAllSharedNetworks());
    }

    public RestMethodResult<List<CalculatorEntity>> fetchCalculators(Context context) {
        return new RestMethodLocalResult<>(calculatorsDao.getCalculators());
    }

    public RestMethodResult<List<CategoryEntity>> fetchPluginList(Context context) {
        return new RestMethodLocalResult<>(pluginsDao.getAllCategories());
    }

    /**
     * The id is passed unchanged to the news processor; what comes back for an unknown id depends
     * on that processor.
     */
    public RestMethodResult<NewsEntity> fetchNewsDetail(Context context, Integer newsId) {
        return new RestMethodLocalResult<>(getNewsProcessor().getNewsDetails(newsId));
    }

    public RestMethodResult<FormEntity> fetchFormDetails(Context context, Integer formId) {
        return new RestMethodLocalResult<>(getFormProcessor().getForm(formId));
    }

    /**
     * The list comes from the processor's date-filtered query rather than from every stored news
     * item.
     */
    public RestMethodResult<List<NewsEntity>> fetchNewsList(Context context) {
        return new RestMethodLocalResult<>(getNewsProcessor().getDateFilteredNewsList());
    }

    public RestMethodResult<List<MediaCenterCategoryEntity>> fetchMediaCenterCategoryList(Context context) {
        return new RestMethodLocalResult<>(getMediaCenterCategoryProcessor().getAllCategories());
    }

    /**
     * Keeps only specials whose hasImageUrls(context) is true; with three stored specials where
     * one has no image URLs, two are returned.
     */
    public RestMethodResult<List<SpecialEntity>> fetchSpecialsList(final Context context) {
        final List<SpecialEntity> activeSpecials = Stream.of(specialsDao.getAllSpecials())
                                                         .filter(specialEntity -> specialEntity.hasImageUrls(context))
                                                         .toList();
        return new RestMethodLocalResult<>(activeSpecials);
    }

    public RestMethodResult<List<RatesGroupEntity>> fetchRatesGroupList(Context context) {
        return new RestMethodLocalResult<>(getRatesProcessor().getRatesGroups());
    }

    /**
     * A null locationId selects global contacts; any non-null id, for example 7, selects contacts
     * tied to location 7 instead.
     */
    public RestMethodResult<List<ContactEntity>> fetchContactList(Context context, Integer locationId) {

        List<ContactEntity> contactList;

        if (locationId != null) {
            contactList = contactsDao.getContactsWithLocation(locationId);
        }
        else {
            contactList = contactsDao.getGlobalContacts();
        }

        return new RestMethodLocalResult<>(contactList);
    }

    /**
     * Location search goes to the network with the given criteria and stores nothing, unlike
     * fetchLocationList, which reads local data.
     */
    public RestMethodResult<List<LocationEntity>> fetchLocationSearchList(Context context, LocationSearchCriteria criteria) {
        return new LocationSearchListMethod(context, getPrefs(), criteria).execute();
    }

    /**
     * Reads stored locations of one type, either BRANCH or ATM as written by fetchManifest; the
     * context is passed on to the processor.
     */
    public RestMethodResult<List<LocationEntity>> fetchLocationList(Context context, LocationType type) {
        return new RestMethodLocalResult<>(getLocationProcessor().getLocations(type, context));
    }

    /**
     * Requests device settings with the user's credentials and, on success, stores them through
     * the RDC processor; a failed result is returned without any write.
     */
    public RestMethodResult<DeviceSettingsEntity> fetchDeviceSettings(Context context, UserCredentials credentials) {
        RestMethodResult<DeviceSettingsEntity> methodResult
                = new DeviceSettingsMethod(context, getPrefs(), credentials).execute();

        if (methodResult.success()) {
            getRDCProcessor().updateCachetDeviceSettings(methodResult.getResource());
        }

        return methodResult;
    }

    /**
     * Submits the deposit with the credentials and returns the resulting transaction; nothing is
     * stored locally.
     */
    public RestMethodResult<Transaction> depositCheck(Context context, UserCredentials credentials, CheckDeposit deposit) {
        return new DepositCheckMethod(context, getPrefs(), credentials, deposit).execute();
    }

    public RestMethodResult<List<FormEntity>> fetchFormsList(Context context) {
        return new RestMethodLocalResult<>(formsDao.getAllForms());
    }

    public RestMethodResult<ThemeEntity> fetchTheme(Context context) {
        return new RestMethodLocalResult<>(getThemeProcessor().getTheme());
    }

    /**
     * Transaction history is fetched live each call with the given credentials and is not cached.
     */
    public RestMethodResult<List<Transaction>> fetchTransactions(Context context, UserCredentials credentials) {
        return new TransactionHistoryMethod(context, getPrefs(), credentials).execute();
    }

    public RestMethodResult<List<MediaCenterItemEntity>> fetchMediaItemsInCategory(Context context, MediaCenterCategoryEntity category) {
        return new RestMethodLocalResult<>(getMediaItemProcessor().getItemsInCategory(category));
    }

    /**
     * The image request carries both the credentials and the parameters that pick the check image.
     */
    public RestMethodResult<CheckImage> fetchCheckImage(Context context, CheckImageParams checkImageParams, UserCredentials credentials) {
        return new CheckImageMethod(context, getPrefs(), credentials, checkImageParams).execute();
    }

    /**
     * Registration sends the user object and returns the server's User result as is.
     */
    public RestMethodResult<User> registerUser(Context context, User user) {
        return new RegisterUserMethod(context, getPrefs(), user).execute();
    }

    public RestMethodResult<User> addAccount(Context context, Account account, String
            tokenString) {
        // The token string is passed through unchanged alongside the account.
        return new AddAccountMethod(context, getPrefs(), account, tokenString).execute();

    }

    /**
     * Looks up one stored website by its tag through the websites processor.
     */
    public RestMethodResult<WebsiteEntity> fetchWebsite(Context context, String websiteTag) {
        return new RestMethodLocalResult<>(getWebsitesProcessor().getWebsite(websiteTag));
    }

    public RestMethodResult<MobileAppSettingsEntity> fetchMobileAppSettings() {
        return new RestMethodLocalResult<>(getMobileAppSettingsProcessor().getMobileAppSettings());
    }

    // Wrapper around storing the mobile banking entity in the db
    private void insertMobileBanking(MobileBankingEntity mobileBankingEntity) {
        if (mobileBankingEntity.isMobileOptimized()) {

            mobileBankingEntity.getOptimizationInsertion();
        }
        // Stores through the same processor that fetchManifest uses for the manifest's mobile
        // banking section.
        getMobileBankingProcessor().updateMobileBanking(mobileBankingEntity);
    }

    /**
     * Returns the mobile banking entity currently held by the processor.
     */
    public RestMethodResult<MobileBankingEntity> fetchMobileBanking(Context context) {
        return new RestMethodLocalResult<>(getMobileBankingProcessor().getMobileBanking());
    }

    /**
     * Fetches location options from the network and, only on success, replaces the locally stored
     * options with the returned list.
     */
    public RestMethodResult<List<LocationOptionEntity>> fetchLocationOptions(Context context) {
        RestMethodResult<List<LocationOptionEntity>> methodResult = new LocationOptionListMethod(context, getPrefs()).execute();

        if (methodResult.success()) {
            getLocationOptionsProcessor().insertLocationOptions(methodResult.getResource());
        }

        return methodResult;
    }

    /**
     * Sends the user data remotely, then saves the same object into preferences whatever the
     * outcome, so a failed submit still leaves it stored locally.
     */
    public RestMethodResult<UserData> submitUserData(Context context, UserData userData) {
        RestMethodResult<UserData>submitDataResult =  new SubmitMobileUserDataMethod(context, getPrefs(), userData)
                .execute();
        getPrefs().setUserData(userData);
        return submitDataResult;
    }

    /**
     * Messages come from the processor's date-filtered list, matching how news is read.
     */
    public RestMethodResult<List<MessageEntity>> fetchMessageList(Context context) {
        return new RestMethodLocalResult<>(getMessageProcessor().getDateFilteredMessageList());
    }

    /**
     * Message ids are Long here while news and form ids are Integer, so callers must pass the
     * matching boxed type.
     */
    public RestMethodResult<MessageEntity> fetchMessage(Context context, Long messageId) {
        return new RestMethodLocalResult<>(getMessageProcessor().getMessage(messageId));
    }

    /**
     * The int id is handed straight to the custom screen processor.
     */
    public RestMethodResult<CustomScreenEntity> fetchCustomScreen(Context context, int id) {
        return new RestMethodLocalResult<>(getCustomScreenProcessor().fetchCustomScreen(id));
    }

    /* Remote Deposit */

    public RestMethodResult<SecurityRequestResponse> sendPasswordResetRequest(Context context, String employeeId) {
        // Sends a password reset request keyed by the employee id and returns the server's
        // response; nothing is stored.
        return new ResetPasswordRequestMethod(context, getPrefs(), employeeId).execute();
    }

    public RestMethodResult<SecurityRequestResponse> sendUsernameRetrievalRequest(Context context, String email) {
        // Sends a username retrieval request keyed by email and returns the server's response
        // unchanged.
        return new UsernameRequestMethod(context, getPrefs(), email).execute();
    }

    /**
     * Produces a NotificationsToken, the type the three notification-settings calls below take
     * together with the same kind of credentials.
     */
    public RestMethodResult<NotificationsToken> generateRDCToken(Context context, UserCredentials credentials) {
        return new GenerateTokenMethod(context, getPrefs(), credentials).execute();
    }

    public RestMethodResult<NotificationsSettings> getRDCNotificationsSettings(Context context, NotificationsToken notificationsToken, UserCredentials credentials) {
        // Reads the remote notification settings for the given token and credentials.
        return new GetNotificationsSettingsMethod(context, getPrefs(), notificationsToken, credentials).execute();
    }

    public RestMethodResult<NotificationsSettings> deleteRDCNotificationsSettings(Context context, NotificationsToken notificationsToken, UserCredentials credentials) {
        // Deletes the remote notification settings and returns whatever settings result the server
        // sends back.
        return new DeleteNotificationsSettingsMethod(context, getPrefs(), notificationsToken, credentials).execute();
    }

    public RestMethodResult<NotificationsSettings> putRDCNotificationsSettings(Context context, NotificationsToken notificationsToken, UserCredentials credentials, String formData) {
        // The form data string is passed through as given; this class does not build or check it.
        return new PutNotificationsSettingsMethod(context, getPrefs(), notificationsToken, credentials, formData).execute();
    }

    /* Dependency Injected Getters and Setters */

    private TermsProcessor getTermsProcessor() {
        return termsProcessor;
    }

    /**
     * Method bodies read processors through getters like this one, so an instance swapped in by a
     * setter is used by every later call.
     */
    private NewsProcessor getNewsProcessor() {
        return newsProcessor;
    }

    /**
     * Package-private setters replace an injected collaborator after construction, for code in the
     * same package.
     */
    void setNewsProcessor(NewsProcessor newsProcessor) {
        this.newsProcessor = newsProcessor;
    }

    private MediaCenterCategoryProcessor getMediaCenterCategoryProcessor() {
        return mediaCenterCategoryProcessor;
    }

    private RatesGroupProcessor getRatesProcessor() {
        return ratesGroupProcessor;
    }

    void setRatesProcessor(RatesGroupProcessor ratesGroupProcessor) {
        this.ratesGroupProcessor = ratesGroupProcessor;
    }

    private RDCProcessor getRDCProcessor() {
        return rdcProcessor;
    }

    void setRDCProcessor(RDCProcessor rdcProcessor) {
        this.rdcProcessor = rdcProcessor;
    }

    /**
     * Despite its name this replaces the terms processor, which fetchTermsOfUse and the manifest
     * sync both use.
     */
    void setAboutProcessor(TermsProcessor termsProcessor) {
        this.termsProcessor = termsProcessor;
    }

    private ThemeProcessor getThemeProcessor() {
        return themeProcessor;
    }

    void setThemeProcessor(ThemeProcessor themeProcessor) {
        this.themeProcessor = themeProcessor;
    }

    /**
     * Unlike the other getters this one is public, handing out the same form processor that
     * fetchFormDetails and the manifest sync use.
     */
    public FormProcessor getFormProcessor() {
        return formProcessor;
    }

    public void setFormProcessor(FormProcessor formProcessor) {
        this.formProcessor = formProcessor;
    }

    private SharedPreferencesUtil getPrefs() {
        return prefs;
    }

    /**
     * Replacing the preferences changes what every later REST method receives and where
     * submitUserData saves user data.
     */
    void setPrefs(SharedPreferencesUtil prefs) {
        this.prefs = prefs;
    }

    private MediaItemProcessor getMediaItemProcessor() {
        return mediaItemProcessor;
    }

    void setMediaItemProcessor(MediaItemProcessor mediaItemProcessor) {
        this.mediaItemProcessor = mediaItemProcessor;
    }

    private LocationProcessor getLocationProcessor() {
        return locationProcessor;
    }

    void setLocationProcessor(LocationProcessor locationProcessor) {
        this.locationProcessor = locationProcessor;
    }

    private LocationSettingsProcessor getLocationSettingsProcessor() {
        return locationSettingsProcessor;
    }

    void setLocationSettingsProcessor(LocationSettingsProcessor locationSettingsProcessor) {
        this.locationSettingsProcessor = locationSettingsProcessor;
    }

    private AdvertisementsProcessor getAdvertisementsProcessor() {
        return advertisementsProcessor;
    }

    void setAdvertisementsProcessor(AdvertisementsProcessor advertisementsProcessor) {
        this.advertisementsProcessor = advertisementsProcessor;
    }

    private MobileBankingProcessor getMobileBankingProcessor() {
        return mobileBankingProcessor;
    }

    void setMobileBankingProcessor(MobileBankingProcessor mobileBankingProcessor) {
        this.mobileBankingProcessor = mobileBankingProcessor;
    }

    private LocationOptionsProcessor getLocationOptionsProcessor() {
        return locationOptionsProcessor;
    }

    void setLocationOptionsProcessor(LocationOptionsProcessor locationOptionsProcessor) {
        this.locationOptionsProcessor = locationOptionsProcessor;
    }

    private MessageProcessor getMessageProcessor() {
        return messageProcessor;
    }

    void setMessageProcessor(MessageProcessor messageProcessor) {
        this.messageProcessor = messageProcessor;
    }

    private SharedNetworkProcessor getSharedNetworkProcessor() {
        return sharedNetworkProcessor;
    }

    void setSharedNetworkProcessor(SharedNetworkProcessor sharedNetworkProcessor) {
        this.sharedNetworkProcessor = sharedNetworkProcessor;
    }

    private CustomScreenProcessor getCustomScreenProcessor() {
        return customScreenProcessor;
    }

    void setCustomScreenProcessor(CustomScreenProcessor customScreenProcessor) {
        this.customScreenProcessor = customScreenProcessor;
    }

    private LinksProcessor getLinksProcessor() {
        return linksProcessor;
    }

    void setLinksProcessor(LinksProcessor linksProcessor) {
        this.linksProcessor = linksProcessor;
    }

    private WebsitesProcessor getWebsitesProcessor() {
        return websitesProcessor;
    }

    void setWebsitesProcessor(WebsitesProcessor websitesProcessor) {
        this.websitesProcessor = websitesProcessor;
    }

    private MobileAppSettingsProcessor getMobileAppSettingsProcessor() {
        return mobileAppSettingsProcessor;
    }

    void setMobileAppSettingsProcessor(MobileAppSettingsProcessor mobileAppSettingsProcessor) {
        this.mobileAppSettingsProcessor = mobileAppSettingsProcessor;
    }

    private SecurityConfigProcessor getSecurityConfigProcessor() {
        return securityConfigProcessor;
    }

    /**
     * Affects the security configuration write in the next successful fetchManifest.
     */
    void setSecurityConfigProcessor(SecurityConfigProcessor securityConfigProcessor) {
        this.securityConfigProcessor = securityConfigProcessor;
    }
}
