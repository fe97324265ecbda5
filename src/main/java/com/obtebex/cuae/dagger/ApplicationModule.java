/*
 * Dagger module that builds the app's shared services once per component and hands them to
 * anything injected from it. The Application given to the constructor is the root. Its application
 * Context is used to open the analytics and credit union databases, to reach the default
 * SharedPreferences and system services, and to build the context-based helpers. Each DAO comes
 * from one of the two databases, and the processors and utilities are built from those DAOs and
 * helpers. Every provider is @Singleton, so Dagger runs it at most once per component and reuses
 * the result. Dependencies are matched by type, so the order in which objects are built follows
 * the dependency graph, not the order of the methods here.
 */
package com.obtebex.cuae.dagger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.obtebex.cuae.R;
import com.obtebex.cuae.analytics.Analytics;
import com.obtebex.cuae.analytics.AnalyticsWebService;
import com.obtebex.cuae.async.CuaeHttpClient;
import com.obtebex.cuae.db.analytics.AnalyticsDao;
import com.obtebex.cuae.db.analytics.AnalyticsDatabase;
import com.obtebex.cuae.db.creditunion.CreditUnionDatabase;
import com.obtebex.cuae.db.creditunion.advertisements.AdvertisementsDao;
import com.obtebex.cuae.db.creditunion.calculators.CalculatorsDao;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.contacts.ContactsDao;
import com.obtebex.cuae.db.creditunion.customscreens.CustomScreensDao;
import com.obtebex.cuae.db.creditunion.forms.FormsDao;
import com.obtebex.cuae.db.creditunion.languages.LanguagesDao;
import com.obtebex.cuae.db.creditunion.links.LinksDao;
import com.obtebex.cuae.db.creditunion.locations.LocationsDao;
import com.obtebex.cuae.db.creditunion.mediacenter.MediaCenterDao;
import com.obtebex.cuae.db.creditunion.messages.MessagesDao;
import com.obtebex.cuae.db.creditunion.news.NewsDao;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.db.creditunion.rates.RatesDao;
import com.obtebex.cuae.db.creditunion.rdc.RdcDao;
import com.obtebex.cuae.db.creditunion.sharednetworks.SharedNetworkDao;
import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaDao;
import com.obtebex.cuae.db.creditunion.specials.SpecialsDao;
import com.obtebex.cuae.db.creditunion.websites.WebsitesDao;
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
import com.obtebex.cuae.processor.PluginProcessor;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.processor.RatesGroupProcessor;
import com.obtebex.cuae.processor.SecurityConfigProcessor;
import com.obtebex.cuae.processor.SharedNetworkProcessor;
import com.obtebex.cuae.processor.TermsProcessor;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.processor.ThemeSettingsProcessor;
import com.obtebex.cuae.processor.WebsitesProcessor;
import com.obtebex.cuae.ui.view.form.FormComponentUtil;
import com.obtebex.cuae.util.CalendarUtil;
import com.obtebex.cuae.util.CameraSizeUtil;
import com.obtebex.cuae.util.DeviceUtil;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.GoogleMapsUtil;
import com.obtebex.cuae.util.LocationUtil;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.RxBusUtil;
import com.obtebex.cuae.util.SecureCredentialsStore;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    /**
     * Set once in the constructor and read only by provideContext, application and
     * provideAnalyticsTracker.
     */
    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    public Application application() {
        return mApplication;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // Hands out the application-wide Context rather than the Application, so any provider
        // taking a Context gets one tied to the process lifetime rather than to an Activity.
        return mApplication.getApplicationContext();
    }

    // region Databases

    @Provides
    @Singleton
    AnalyticsDatabase analyticsDatabase(Context context) {
        // Created once; analyticsDao below reads its DAO from this same instance, so all analytics
        // access shares one database handle.
        return AnalyticsDatabase.createDatabase(context);
    }

    @Provides
    @Singleton
    AnalyticsDao analyticsDao(AnalyticsDatabase database) {
        return database.analyticsDao();
    }

    @Provides
    @Singleton
    CreditUnionDatabase creditUnionDatabase(Context context) {
        // Every credit union DAO provider below takes this single instance, so all of them work
        // against one database.
        return CreditUnionDatabase.createDatabase(context);
    }

    @Provides
    @Singleton
    PluginsDao pluginsDao(CreditUnionDatabase database) {
        // Each DAO provider only exposes an accessor of the shared database, and being @Singleton,
        // later injections get the object returned by the first call.
        return database.pluginsDao();
    }

    @Provides
    @Singleton
    NewsDao newsDao(CreditUnionDatabase database) {
        return database.newsDao();
    }

    @Provides
    @Singleton
    SpecialsDao specialsDao(CreditUnionDatabase database) {
        return database.specialsDao();
    }

    @Provides
    @Singleton
    LinksDao linksDao(CreditUnionDatabase database) {
        return database.linksDao();
    }

    @Provides
    @Singleton
    CalculatorsDao calculatorsDao(CreditUnionDatabase database) {
        return database.calculatorsDao();
    }

    @Provides
    @Singleton
    SocialMediaDao socialMediaDao(CreditUnionDatabase database) {
        return database.socialMediaDao();
    }

    @Provides
    @Singleton
    RatesDao ratesDao(CreditUnionDatabase database) {
        return database.ratesDao();
    }

    @Provides
    @Singleton
    ConfigDao configDao(CreditUnionDatabase database) {
        return database.configDao();
    }

    @Provides
    @Singleton
    ContactsDao contactsDao(CreditUnionDatabase database) {
        return database.contactsDao();
    }

    @Provides
    @Singleton
    LocationsDao locationsDao(CreditUnionDatabase database) {
        return database.locationsDao();
    }

    @Provides
    @Singleton
    FormsDao formsDao(CreditUnionDatabase database) {
        return database.formsDao();
    }

    @Provides
    @Singleton
    RdcDao rdcDao(CreditUnionDatabase database) { return database.rdcDao(); }

    @Provides
    @Singleton
    MediaCenterDao mediaCenterDao(CreditUnionDatabase database) {
        return database.mediaCenterDao();
    }

    @Provides
    @Singleton
    AdvertisementsDao advertisementsDao(CreditUnionDatabase database) {
        return database.advertisementsDao();
    }

    @Provides
    @Singleton
    MessagesDao messagesDao(CreditUnionDatabase database) {
        return database.messagesDao();
    }

    @Provides
    @Singleton
    SharedNetworkDao sharedNetworkDao(CreditUnionDatabase database) {
        return database.sharedNetworkDao();
    }

    @Provides
    @Singleton
    CustomScreensDao customScreensDao(CreditUnionDatabase database) {
        return database.customScreenDao();
    }

    @Provides
    @Singleton
    WebsitesDao websitesDao(CreditUnionDatabase database) {
        return database.websitesDao();
    }

    @Provides
    @Singleton
    LanguagesDao languagesDao(CreditUnionDatabase database) {
        return database.languagesDao();
    }
    // endregion

    //region Utility
    @Provides
    @Singleton
    CameraSizeUtil provideCameraSizeUtil() {
        return new CameraSizeUtil();
    }

    @Provides
    @Singleton
    DeviceUtil provideDeviceUtil() {
        return new DeviceUtil();
    }

    @Provides
    @Singleton
    Tracker provideAnalyticsTracker() {
        // Builds the tracker from the analytics XML resource through the GoogleAnalytics instance
        // for mApplication; as a singleton binding, every injection shares this one Tracker.
        return GoogleAnalytics.getInstance(mApplication).newTracker(R.xml.analytics);
    }
    //endregion

    @Provides
    @Singleton
    SharedPreferences sharedPreferences(Context context) {
        // Opens the default preferences file for the context. SharedPreferencesUtil is built on
        // this same instance, so it reads and writes the same store.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    PluginWebService pluginWebService() {
        return new PluginWebService();
    }

    @Provides
    @Singleton
    PluginUtil pluginUtil(Analytics analytics, PluginsDao pluginsDao) {
        // Needs Analytics, which in turn needs SharedPreferencesUtil, AnalyticsWebService and
        // AnalyticsDao, so building PluginUtil also builds the whole analytics chain.
        return new PluginUtil(analytics, pluginsDao);
    }

    // region Processors
    @Provides
    @Singleton
    AdvertisementsProcessor advertisementsProcessor(AdvertisementsDao advertisementsDao) {
        return new AdvertisementsProcessor(advertisementsDao);
    }

    @Provides
    @Singleton
    LocationSettingsProcessor locationsProcessor(ConfigDao configDao) {
        // The method name says locations, but it returns LocationSettingsProcessor; Dagger binds
        // by return type, so the method name has no effect on injection.
        return new LocationSettingsProcessor(configDao);
    }

    @Provides
    @Singleton
    ThemeProcessor themeProcessor(ConfigDao configDao) {
        // Nine providers in this module take ConfigDao: the location settings, theme, theme
        // settings, terms, mobile banking, mobile app settings, security config, plugin and
        // location processors. All of them receive the same singleton ConfigDao.
        return new ThemeProcessor(configDao);
    }

    @Provides
    @Singleton
    ThemeSettingsProcessor themeSettingsProcesssor(ConfigDao configDao) {
        return new ThemeSettingsProcessor(configDao);
    }

    @Provides
    @Singleton
    SharedPreferencesUtil preferencesUtil(SharedPreferences sharedPreferences) {
        // Sits among the processors but is used by MobileAppSettingsProcessor, Analytics and
        // LocationProcessor. It wraps the singleton SharedPreferences above, so all three share
        // one preferences store.
        return new SharedPreferencesUtil(sharedPreferences);
    }

    @Provides
    @Singleton
    TermsProcessor termsProcessor(ConfigDao configDao) {
        return new TermsProcessor(configDao);
    }

    @Provides
    @Singleton
    NewsProcessor newsProcessor(NewsDao newsDao) {
        return new NewsProcessor(newsDao);
    }

    @Provides
    @Singleton
    FormProcessor formProcessor(FormsDao formsDao) { return new FormProcessor(formsDao); }

    @Provides
    @Singleton
    RatesGroupProcessor ratesGroupProcessor(RatesDao ratesDao) {
        return new RatesGroupProcessor(ratesDao);
    }

    @Provides
    @Singleton
    MediaCenterCategoryProcessor mediaCenterCategoryProcessor(MediaCenterDao mediaCenterDao) {
        return new MediaCenterCategoryProcessor(mediaCenterDao);
    }

    @Provides
    @Singleton
    RDCProcessor rdcProcessor(Application application, RdcDao rdcDao) {
        // This is the only processor that takes the Application as well as its DAO.
        return new RDCProcessor(application, rdcDao);
    }

    @Provides
    @Singleton
    MediaItemProcessor mediaItemProcessor(MediaCenterDao mediaCenterDao) { return new MediaItemProcessor(mediaCenterDao); }

    @Provides
    @Singleton
    MobileBankingProcessor mobileBankingProcessor(ConfigDao configDao) { return new MobileBankingProcessor(configDao); }

    @Provides
    @Singleton
    LocationOptionsProcessor locationOptionsProcessor(LocationsDao locationsDao) { return new LocationOptionsProcessor(locationsDao); }

    @Provides
    @Singleton
    MessageProcessor messageProcessor(MessagesDao messagesDao) { return new MessageProcessor(messagesDao); }

    @Provides
    @Singleton
    SharedNetworkProcessor sharedNetworkProcessor(SharedNetworkDao sharedNetworkDao) { return new SharedNetworkProcessor(sharedNetworkDao); }

    @Provides
    @Singleton
    CustomScreenProcessor customScreenProcessor(CustomScreensDao customScreenDao) { return new CustomScreenProcessor(customScreenDao); }

    @Provides
    @Singleton
    LinksProcessor linksProcessor(LinksDao linksDao) { return new LinksProcessor(linksDao); }

    @Provides
    @Singleton
    WebsitesProcessor websitesProcessor(WebsitesDao websitesDao) { return new WebsitesProcessor(websitesDao); }

    @Provides
    @Singleton
    MobileAppSettingsProcessor mobileAppSettingsProcessor(ConfigDao configDao,
                                                          SharedPreferencesUtil sharedPreferencesUtil) {
        // Needs SharedPreferencesUtil as well as ConfigDao, so Dagger builds the default
        // SharedPreferences and its wrapper before this processor.
        return new MobileAppSettingsProcessor(configDao, sharedPreferencesUtil);
    }

    @Provides
    @Singleton
    SecurityConfigProcessor securityConfigProcessor(ConfigDao configDao) { return new SecurityConfigProcessor(configDao); }
    // endregion

    @Provides
    @Singleton
    Analytics analytics(Application application, SharedPreferencesUtil sharedPreferencesUtil,
                        AnalyticsWebService service, AnalyticsDao analyticsDao) {
        // All four dependencies are singletons themselves, so every holder of Analytics,
        // PluginUtil included, shares the same web service, analytics DAO and preferences wrapper.
        return new Analytics(application, sharedPreferencesUtil, service, analyticsDao);
    }

    @Provides
    @Singleton
    AnalyticsWebService analyticsWebService(){
        // Provided as its own binding so that the analytics provider can receive it by type.
        return new AnalyticsWebService();
    }

    @Provides
    @Singleton
    FormComponentUtil formComponentUtil(){
        return new FormComponentUtil();
    }

    @Provides
    @Singleton
    FingerprintUtil fingerprintUtil() { return new FingerprintUtil(); }

    @Provides
    @Singleton
    SecureCredentialsStore secureCredentialsStore(Context context) {
        // Takes the application Context from provideContext rather than the Application, so the
        // store is not tied to any Activity.
        return new SecureCredentialsStore(context);
    }

    @Provides
    @Singleton
    LocationUtil locationUtil() { return new LocationUtil(); }

    @Provides
    @Singleton
    CalendarUtil calendarUtil() { return new CalendarUtil(); }

    @Provides
    @Singleton
    GoogleMapsUtil googleMapsUtil(Application application) { return new GoogleMapsUtil(application); }

    @Provides
    @Singleton
    PluginProcessor pluginProcessor(PluginsDao pluginsDao, ConfigDao configDao) {
        // Sits outside the processors region but is scoped the same way. PluginsDao and ConfigDao
        // both come from the single credit union database.
        return new PluginProcessor(pluginsDao, configDao);
    }

    @Provides
    @Singleton
    LocationProcessor locationProcessor(SharedPreferencesUtil sharedPreferencesUtil, ContactsDao contactsDao, LocationsDao locationsDao, ConfigDao configDao) {
        // Draws on three DAOs and SharedPreferencesUtil, so building it forces both the credit
        // union database and the default preferences to be created first.
        return new LocationProcessor(sharedPreferencesUtil, contactsDao, locationsDao, configDao);
    }

    @Provides
    @Singleton
    LocationManager locationManager(Context context) {
        // getSystemService returns Object, so the cast relies on LOCATION_SERVICE mapping to
        // LocationManager. Asking the application Context keeps the service independent of any
        // Activity.
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    @Singleton
    RxBusUtil rxBusUtil() {
        // Takes no dependencies, and the singleton scope means every class that injects it gets
        // the same RxBusUtil instance.
        return new RxBusUtil();
    }

    @Provides
    @Singleton
    CuaeHttpClient cuaeHttpClient(Context context) {
        // Built on the application Context; as a singleton, one CuaeHttpClient is shared by every
        // class that injects it.
        return new CuaeHttpClient(context);
    }
}
