/*
 * Builds the app's Dagger object graph and then fills the fields of objects that the app creates
 * itself. A caller goes through builder(), supplies an ApplicationModule and calls build(), which
 * runs initialize() once to wire every provider from the module's factories. Each provider is
 * wrapped in DoubleCheck, so each dependency is built lazily on first request and then shared for
 * the component's lifetime. Every public inject overload hands its argument to a private helper
 * that calls one or more members injectors with provider.get(). As a result, all injected objects
 * see the same database, DAOs, processors and preferences helper.
 */
package com.obtebex.cuae.dagger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.google.android.gms.analytics.Tracker;
import com.obtebex.cuae.adapter.LocationsListAdapter;
import com.obtebex.cuae.adapter.LocationsListAdapter_MembersInjector;
import com.obtebex.cuae.analytics.Analytics;
import com.obtebex.cuae.analytics.AnalyticsWebService;
import com.obtebex.cuae.async.BaseHttpAsyncTask;
import com.obtebex.cuae.async.BaseHttpAsyncTask_MembersInjector;
import com.obtebex.cuae.async.CuaeHttpClient;
import com.obtebex.cuae.async.CuaeHttpClient_MembersInjector;
import com.obtebex.cuae.async.RDCNotificationsDeleteTask;
import com.obtebex.cuae.async.RDCNotificationsDeleteTask_MembersInjector;
import com.obtebex.cuae.async.RDCNotificationsInitTask;
import com.obtebex.cuae.async.RDCNotificationsInitTask_MembersInjector;
import com.obtebex.cuae.async.RDCNotificationsPutTask;
import com.obtebex.cuae.async.RDCNotificationsPutTask_MembersInjector;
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
import com.obtebex.cuae.drawable.ThemedNinePatchDrawable;
import com.obtebex.cuae.drawable.ThemedNinePatchDrawable_MembersInjector;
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
import com.obtebex.cuae.rest.method.cachet.AbstractCachetRestMethod_MembersInjector;
import com.obtebex.cuae.rest.method.cachet.CheckImageMethod;
import com.obtebex.cuae.rest.method.cachet.DepositCheckMethod;
import com.obtebex.cuae.rest.method.cachet.DeviceSettingsMethod;
import com.obtebex.cuae.rest.method.cachet.TransactionHistoryMethod;
import com.obtebex.cuae.ui.LandingActivity;
import com.obtebex.cuae.ui.LandingActivity_MembersInjector;
import com.obtebex.cuae.ui.QRActivity;
import com.obtebex.cuae.ui.SplashActivity;
import com.obtebex.cuae.ui.SplashActivity_MembersInjector;
import com.obtebex.cuae.ui.base.BaseFragmentImpl;
import com.obtebex.cuae.ui.base.BaseFragmentImpl_MembersInjector;
import com.obtebex.cuae.ui.base.BaseSlidingMenuActivity;
import com.obtebex.cuae.ui.base.BaseSlidingMenuActivity_MembersInjector;
import com.obtebex.cuae.ui.base.PluginFragmentImpl;
import com.obtebex.cuae.ui.base.PluginFragmentImpl_PluginFragmentImplDependencies_MembersInjector;
import com.obtebex.cuae.ui.base.webview.SimpleWebViewFragment;
import com.obtebex.cuae.ui.base.webview.SimpleWebViewFragment_MembersInjector;
import com.obtebex.cuae.ui.base.webview.WebViewFragment;
import com.obtebex.cuae.ui.base.webview.WebViewFragment_MembersInjector;
import com.obtebex.cuae.ui.camera.CameraActivity;
import com.obtebex.cuae.ui.camera.CameraActivity_MembersInjector;
import com.obtebex.cuae.ui.menu.BottomMenuFragment;
import com.obtebex.cuae.ui.menu.BottomMenuFragment_MembersInjector;
import com.obtebex.cuae.ui.menu.MenuListFragment;
import com.obtebex.cuae.ui.menu.MenuListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.about.TermsOfUseFragment;
import com.obtebex.cuae.ui.plugin.calculator.CalculatorListFragment;
import com.obtebex.cuae.ui.plugin.calculator.CalculatorListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.contacts.ContactsListFragment;
import com.obtebex.cuae.ui.plugin.contacts.ContactsListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.custommenu.CustomMenuFragment;
import com.obtebex.cuae.ui.plugin.custommenu.CustomMenuFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.customscreen.CustomScreenFragment;
import com.obtebex.cuae.ui.plugin.customscreen.CustomScreenFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.forms.FormDetailFragment;
import com.obtebex.cuae.ui.plugin.forms.FormDetailFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.forms.FormsListFragment;
import com.obtebex.cuae.ui.plugin.forms.FormsListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.home.HomeFragment;
import com.obtebex.cuae.ui.plugin.links.LinkListFragment;
import com.obtebex.cuae.ui.plugin.links.LinkListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.locations.ATMMapFragment;
import com.obtebex.cuae.ui.plugin.locations.ATMMapFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.locations.BaseLocationsListFragment;
import com.obtebex.cuae.ui.plugin.locations.BaseLocationsListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.locations.EmptyFragment;
import com.obtebex.cuae.ui.plugin.locations.EmptyFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.locations.HoursFragment;
import com.obtebex.cuae.ui.plugin.locations.HoursFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.locations.LocationDetailFragment;
import com.obtebex.cuae.ui.plugin.locations.LocationDetailFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.locations.LocationSearchMenuFragment;
import com.obtebex.cuae.ui.plugin.locations.LocationSearchMenuFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.locations.MapFragment;
import com.obtebex.cuae.ui.plugin.locations.MapFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.locations.branch.BranchLocationContainerFragment;
import com.obtebex.cuae.ui.plugin.mediacenter.MediaCenterCategoryListFragment;
import com.obtebex.cuae.ui.plugin.mediacenter.MediaCenterCategoryListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.mediacenter.MediaCenterContainerFragment;
import com.obtebex.cuae.ui.plugin.mediacenter.MediaCenterContainerFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.mediacenter.MediaItemListFragment;
import com.obtebex.cuae.ui.plugin.mediacenter.MediaItemListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.messages.MessageContainerFragment;
import com.obtebex.cuae.ui.plugin.messages.MessageContainerFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.messages.MessageDetailFragment;
import com.obtebex.cuae.ui.plugin.messages.MessageDetailFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.messages.MessageListFragment;
import com.obtebex.cuae.ui.plugin.messages.MessageListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.mobilebanking.MobileBankingFragment;
import com.obtebex.cuae.ui.plugin.mobilebanking.MobileBankingFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.news.NewsContainerFragment;
import com.obtebex.cuae.ui.plugin.news.NewsContainerFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.news.NewsDetailFragment;
import com.obtebex.cuae.ui.plugin.news.NewsDetailFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.news.NewsListFragment;
import com.obtebex.cuae.ui.plugin.news.NewsListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.rates.RatesContainerFragment;
import com.obtebex.cuae.ui.plugin.rates.RatesContainerFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.rates.RatesGroupListFragment;
import com.obtebex.cuae.ui.plugin.rates.RatesGroupListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.BaseRDCFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.BaseRDCFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCAddAccountFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCAddAccountFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCDepositFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCDepositFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCHelpFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCHelpFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCHistoryListFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCHistoryListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCLoginFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCLoginFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCMenuFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCMenuFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCMyAccountFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCMyAccountFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCNoticeFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCNoticeFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCNotificationsFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCNotificationsFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCTransactionDetailFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.RDCTransactionDetailFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.remotedeposit.webview.RDCWebViewFragment;
import com.obtebex.cuae.ui.plugin.remotedeposit.webview.RDCWebViewFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.security.LookoutFragment;
import com.obtebex.cuae.ui.plugin.security.LookoutFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.security.NoSecurityFragment;
import com.obtebex.cuae.ui.plugin.security.NoSecurityFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.settings.LanguageFragment;
import com.obtebex.cuae.ui.plugin.settings.LanguageFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.settings.SettingsFragment;
import com.obtebex.cuae.ui.plugin.settings.SettingsFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.social.SharedNetworkListFragment;
import com.obtebex.cuae.ui.plugin.social.SharedNetworkListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.social.SocialMediaListFragment;
import com.obtebex.cuae.ui.plugin.social.SocialMediaListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.specials.SpecialPageFragment;
import com.obtebex.cuae.ui.plugin.specials.SpecialPageFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.specials.SpecialsListFragment;
import com.obtebex.cuae.ui.plugin.specials.SpecialsListFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.tapandsave.TapAndSaveFragment;
import com.obtebex.cuae.ui.plugin.tapandsave.TapAndSaveFragment_MembersInjector;
import com.obtebex.cuae.ui.plugin.thumbprint.ThumbprintIDSettingsFragment;
import com.obtebex.cuae.ui.plugin.thumbprint.ThumbprintIDSettingsFragment_MembersInjector;
import com.obtebex.cuae.ui.view.ThemedButton;
import com.obtebex.cuae.ui.view.ThemedButton_MembersInjector;
import com.obtebex.cuae.ui.view.ThemedEditText;
import com.obtebex.cuae.ui.view.ThemedEditText_MembersInjector;
import com.obtebex.cuae.ui.view.ThemedProgressBar;
import com.obtebex.cuae.ui.view.ThemedProgressBar_MembersInjector;
import com.obtebex.cuae.ui.view.ThemedSpinner;
import com.obtebex.cuae.ui.view.ThemedSpinner_MembersInjector;
import com.obtebex.cuae.ui.view.ThemedSwitchCompat;
import com.obtebex.cuae.ui.view.ThemedSwitchCompat_MembersInjector;
import com.obtebex.cuae.ui.view.ThemedTextView;
import com.obtebex.cuae.ui.view.ThemedTextView_MembersInjector;
import com.obtebex.cuae.ui.view.form.AbstractFormComponentView_MembersInjector;
import com.obtebex.cuae.ui.view.form.CheckBoxFormComponentView;
import com.obtebex.cuae.ui.view.form.ChoiceFormComponentView;
import com.obtebex.cuae.ui.view.form.DateFormComponentView;
import com.obtebex.cuae.ui.view.form.EmailFormComponentView;
import com.obtebex.cuae.ui.view.form.FormComponentUtil;
import com.obtebex.cuae.ui.view.form.ImageFormComponentView;
import com.obtebex.cuae.ui.view.form.LabelFormComponentView;
import com.obtebex.cuae.ui.view.form.NumberFormComponentView;
import com.obtebex.cuae.ui.view.form.SignatureFormComponentView;
import com.obtebex.cuae.ui.view.form.TextBoxFormComponentView;
import com.obtebex.cuae.ui.view.form.WebsiteFormComponentView;
import com.obtebex.cuae.util.CalendarUtil;
import com.obtebex.cuae.util.CameraSizeUtil;
import com.obtebex.cuae.util.CameraSizeUtil_MembersInjector;
import com.obtebex.cuae.util.DeviceUtil;
import com.obtebex.cuae.util.FingerprintUtil;
import com.obtebex.cuae.util.GoogleMapsUtil;
import com.obtebex.cuae.util.LocationUtil;
import com.obtebex.cuae.util.MemoryBoss;
import com.obtebex.cuae.util.MemoryBoss_MembersInjector;
import com.obtebex.cuae.util.PluginUtil;
import com.obtebex.cuae.util.RxBusUtil;
import com.obtebex.cuae.util.SecureCredentialsStore;
import com.obtebex.cuae.util.SharedPreferencesUtil;
import com.obtebex.cuae.webservice.PluginWebService;
import com.obtebex.cuae.webservice.PluginWebService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each Provider field is assigned exactly once in initialize() and wraps its factory in
   * DoubleCheck, so get() returns one cached instance per component. The order in which these
   * fields are declared has no effect; only the assignment order inside initialize() matters,
   * because later factories capture earlier fields.
   */
  private Provider<TermsProcessor> termsProcessorProvider;
  
  /**
   * Holds the SecurityConfigProcessor built from ConfigDao. MenuListFragment, BottomMenuFragment,
   * LandingActivity and PluginWebService all receive this same instance.
   */
  private Provider<SecurityConfigProcessor> securityConfigProcessorProvider;
  
  /**
   * Holds the SecureCredentialsStore built from the Context. MobileBankingFragment,
   * ThumbprintIDSettingsFragment and RDCWebViewFragment all share this single instance, so state
   * one of them stores in it is visible to the others.
   */
  private Provider<SecureCredentialsStore> secureCredentialsStoreProvider;
  
  private Provider<RatesDao> ratesDaoProvider;
  
  private Provider<RatesGroupProcessor> ratesGroupProcessorProvider;
  
  private Provider<RxBusUtil> rxBusUtilProvider;
  
  /**
   * Holds the RdcProcessor built from the Application and RdcDao. It is the most widely shared
   * processor in the RDC area: fragments, CameraActivity, LandingActivity and the four cachet REST
   * methods all receive it.
   */
  private Provider<RDCProcessor> rdcProcessorProvider;
  
  /**
   * Supplies the Application from the module. It must be assigned before rdcProcessorProvider,
   * analyticsProvider and googleMapsUtilProvider, because those factories are built from it.
   */
  private Provider<Application> applicationProvider;
  
  private Provider<RdcDao> rdcDaoProvider;
  
  /**
   * Holds the ThemeSettingsProcessor built from ConfigDao. It is injected only through
   * BaseSlidingMenuActivity's injector, which LandingActivity reuses.
   */
  private Provider<ThemeSettingsProcessor> themeSettingsProcesssorProvider;
  
  /**
   * Holds a LocationSettingsProcessor, not a LocationProcessor; the separate
   * locationProcessorProvider holds that one. PluginWebService and BaseFragmentImpl receive this
   * instance as their location settings processor.
   */
  private Provider<LocationSettingsProcessor> locationsProcessorProvider;
  
  private Provider<LocationUtil> locationUtilProvider;
  
  /**
   * Holds the analytics Tracker from the module, which needs no other provider.
   * SimpleWebViewFragment and the fragments injected through its injector, BaseFragmentImpl and
   * CameraActivity all share it.
   */
  private Provider<Tracker> provideAnalyticsTrackerProvider;
  
  private Provider<FormComponentUtil> formComponentUtilProvider;
  
  private Provider<PluginUtil> pluginUtilProvider;
  
  private Provider<LinksDao> linksDaoProvider;
  
  private Provider<LinksProcessor> linksProcessorProvider;
  
  private Provider<SocialMediaDao> socialMediaDaoProvider;
  
  private Provider<LocationManager> locationManagerProvider;
  
  private Provider<ConfigDao> configDaoProvider;
  
  private Provider<SpecialsDao> specialsDaoProvider;
  
  private Provider<FormsDao> formsDaoProvider;
  
  private Provider<FormProcessor> formProcessorProvider;
  
  /**
   * The PluginWebService factory takes no other provider. The service's many processors and DAOs
   * reach it only through injectPluginWebService, not through this wiring.
   */
  private Provider<PluginWebService> pluginWebServiceProvider;
  
  private Provider<PluginsDao> pluginsDaoProvider;
  
  private Provider<WebsitesDao> websitesDaoProvider;
  
  private Provider<MediaCenterDao> mediaCenterDaoProvider;
  
  private Provider<MobileBankingProcessor> mobileBankingProcessorProvider;
  
  /**
   * The Context is the root for SharedPreferences, both databases, the secure credentials store,
   * the LocationManager and the HTTP client. That is why it is assigned second in initialize().
   */
  private Provider<Context> provideContextProvider;
  
  private Provider<MobileAppSettingsProcessor> mobileAppSettingsProcessorProvider;
  
  private Provider<CalendarUtil> calendarUtilProvider;
  
  private Provider<NewsProcessor> newsProcessorProvider;
  
  private Provider<FingerprintUtil> fingerprintUtilProvider;
  
  /**
   * A separate database from the credit union one; only analyticsDaoProvider is built from it.
   * Analytics data therefore lives apart from the content tables.
   */
  private Provider<AnalyticsDatabase> analyticsDatabaseProvider;
  
  private Provider<Analytics> analyticsProvider;
  
  private Provider<LocationProcessor> locationProcessorProvider;
  
  private Provider<CameraSizeUtil> provideCameraSizeUtilProvider;
  
  /**
   * Wraps the SharedPreferences below and is the most widely injected object here. Every object
   * that takes "prefs" gets this one instance, so settings written by one are seen by all.
   */
  private Provider<SharedPreferencesUtil> preferencesUtilProvider;
  
  private Provider<AnalyticsWebService> analyticsWebServiceProvider;
  
  private Provider<LanguagesDao> languagesDaoProvider;
  
  private Provider<PluginProcessor> pluginProcessorProvider;
  
  /**
   * Every DAO except AnalyticsDao is built from this provider, so all of them read and write
   * through one CreditUnionDatabase instance. SplashActivity also receives the database itself.
   */
  private Provider<CreditUnionDatabase> creditUnionDatabaseProvider;
  
  private Provider<MediaItemProcessor> mediaItemProcessorProvider;
  
  private Provider<AnalyticsDao> analyticsDaoProvider;
  
  /**
   * Holds the CuaeHttpClient built from the Context. Its only consumer here is BaseHttpAsyncTask,
   * so every such task shares one client.
   */
  private Provider<CuaeHttpClient> cuaeHttpClientProvider;
  
  private Provider<MediaCenterCategoryProcessor> mediaCenterCategoryProcessorProvider;
  
  private Provider<DeviceUtil> provideDeviceUtilProvider;
  
  private Provider<SharedNetworkProcessor> sharedNetworkProcessorProvider;
  
  private Provider<AdvertisementsProcessor> advertisementsProcessorProvider;
  
  private Provider<ContactsDao> contactsDaoProvider;
  
  private Provider<NewsDao> newsDaoProvider;
  
  /**
   * Read only by the preferencesUtilProvider factory. No object here receives raw
   * SharedPreferences directly.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;
  
  /**
   * Holds the ThemeProcessor built from ConfigDao. Every themed view, form component view and many
   * fragments read their styling from this single instance.
   */
  private Provider<ThemeProcessor> themeProcessorProvider;
  
  private Provider<WebsitesProcessor> websitesProcessorProvider;
  
  private Provider<AdvertisementsDao> advertisementsDaoProvider;
  
  private Provider<LocationOptionsProcessor> locationOptionsProcessorProvider;
  
  private Provider<CalculatorsDao> calculatorsDaoProvider;
  
  private Provider<MessageProcessor> messageProcessorProvider;
  
  private Provider<LocationsDao> locationsDaoProvider;
  
  private Provider<GoogleMapsUtil> googleMapsUtilProvider;
  
  private Provider<SharedNetworkDao> sharedNetworkDaoProvider;
  
  private Provider<MessagesDao> messagesDaoProvider;
  
  private Provider<CustomScreenProcessor> customScreenProcessorProvider;
  
  private Provider<CustomScreensDao> customScreensDaoProvider;
  
  /**
   * Private, so a component can only come from Builder.build(), which has already rejected a
   * missing module. All wiring happens here once, so the component is usable as soon as build()
   * returns.
   */
  private DaggerApplicationComponent(Builder builder) {  
    initialize(builder);
  }
  
  /**
   * Starts the fluent setup. applicationModule(...) must be called before build(), or build()
   * throws.
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Order is the key rule here. Each factory captures the provider fields passed to it at the
   * moment create runs, and a field not yet assigned is still null. A provider therefore has to be
   * assigned above every line that passes it on; moving a line above one of its dependencies would
   * hand that factory null instead of a provider. Only factories are made here: with DoubleCheck,
   * no dependency object is built until its first get().
   */
  private void initialize(final Builder builder) {  
    // DeviceUtil comes from the module alone. Its only consumer is injectCameraSizeUtil.
    this.provideDeviceUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceUtilFactory.create(builder.applicationModule));
    // The Context goes before SharedPreferences, the credit union database and every other
    // Context-based provider below, because each of them passes provideContextProvider to its
    // factory.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // Needs provideContextProvider from the line above, and is itself needed by
    // preferencesUtilProvider on the next line. This shows the assign-before-use chain in its
    // simplest form.
    this.sharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule, provideContextProvider));
    this.preferencesUtilProvider = DoubleCheck.provider(ApplicationModule_PreferencesUtilFactory.create(builder.applicationModule, sharedPreferencesProvider));
    // Built from the Context. From here on, each DAO factory line passes this provider, so it must
    // stay above all of them.
    this.creditUnionDatabaseProvider = DoubleCheck.provider(ApplicationModule_CreditUnionDatabaseFactory.create(builder.applicationModule, provideContextProvider));
    // ConfigDao feeds the terms, theme, location settings, location, mobile banking, mobile app
    // settings, security config, theme settings and plugin processors. It has to precede all of
    // those lines.
    this.configDaoProvider = DoubleCheck.provider(ApplicationModule_ConfigDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    // The first processor built on ConfigDao. Its first get() resolves ConfigDao, then the
    // database, then the Context, and each of those is cached along the way.
    this.termsProcessorProvider = DoubleCheck.provider(ApplicationModule_TermsProcessorFactory.create(builder.applicationModule, configDaoProvider));
    // From here on, most content areas follow a two-step pattern: a DAO taken from the shared
    // database, then a processor built on that DAO on the next line. Each DAO line must therefore
    // stay above its processor.
    this.newsDaoProvider = DoubleCheck.provider(ApplicationModule_NewsDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.newsProcessorProvider = DoubleCheck.provider(ApplicationModule_NewsProcessorFactory.create(builder.applicationModule, newsDaoProvider));
    this.formsDaoProvider = DoubleCheck.provider(ApplicationModule_FormsDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.formProcessorProvider = DoubleCheck.provider(ApplicationModule_FormProcessorFactory.create(builder.applicationModule, formsDaoProvider));
    this.ratesDaoProvider = DoubleCheck.provider(ApplicationModule_RatesDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.ratesGroupProcessorProvider = DoubleCheck.provider(ApplicationModule_RatesGroupProcessorFactory.create(builder.applicationModule, ratesDaoProvider));
    this.mediaCenterDaoProvider = DoubleCheck.provider(ApplicationModule_MediaCenterDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.mediaCenterCategoryProcessorProvider = DoubleCheck.provider(ApplicationModule_MediaCenterCategoryProcessorFactory.create(builder.applicationModule, mediaCenterDaoProvider));
    // The Application is assigned just before its first consumer, rdcProcessorProvider, on the
    // next lines. It is also required later by analyticsProvider and googleMapsUtilProvider.
    this.applicationProvider = DoubleCheck.provider(ApplicationModule_ApplicationFactory.create(builder.applicationModule));
    this.rdcDaoProvider = DoubleCheck.provider(ApplicationModule_RdcDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    // Takes two providers, the Application and RdcDao, both assigned in the two lines above.
    this.rdcProcessorProvider = DoubleCheck.provider(ApplicationModule_RdcProcessorFactory.create(builder.applicationModule, applicationProvider, rdcDaoProvider));
    // A second processor built on the same ConfigDao as TermsProcessor. Both read through one
    // ConfigDao instance.
    this.themeProcessorProvider = DoubleCheck.provider(ApplicationModule_ThemeProcessorFactory.create(builder.applicationModule, configDaoProvider));
    // Reuses mediaCenterDaoProvider, so MediaItemProcessor and MediaCenterCategoryProcessor
    // operate on the same MediaCenterDao instance.
    this.mediaItemProcessorProvider = DoubleCheck.provider(ApplicationModule_MediaItemProcessorFactory.create(builder.applicationModule, mediaCenterDaoProvider));
    this.contactsDaoProvider = DoubleCheck.provider(ApplicationModule_ContactsDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.locationsDaoProvider = DoubleCheck.provider(ApplicationModule_LocationsDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    // Takes four providers: preferences from the preferences helper line, ContactsDao and
    // LocationsDao from the two lines above, and ConfigDao. All four are already assigned at this
    // point.
    this.locationProcessorProvider = DoubleCheck.provider(ApplicationModule_LocationProcessorFactory.create(builder.applicationModule, preferencesUtilProvider, contactsDaoProvider, locationsDaoProvider, configDaoProvider));
    // Builds a LocationSettingsProcessor from ConfigDao alone. It is unrelated to the
    // LocationProcessor built on the line above, despite the similar field name.
    this.locationsProcessorProvider = DoubleCheck.provider(ApplicationModule_LocationsProcessorFactory.create(builder.applicationModule, configDaoProvider));
    this.advertisementsDaoProvider = DoubleCheck.provider(ApplicationModule_AdvertisementsDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.advertisementsProcessorProvider = DoubleCheck.provider(ApplicationModule_AdvertisementsProcessorFactory.create(builder.applicationModule, advertisementsDaoProvider));
    this.mobileBankingProcessorProvider = DoubleCheck.provider(ApplicationModule_MobileBankingProcessorFactory.create(builder.applicationModule, configDaoProvider));
    // Shares locationsDaoProvider with LocationProcessor, so location options and location lists
    // read from one LocationsDao.
    this.locationOptionsProcessorProvider = DoubleCheck.provider(ApplicationModule_LocationOptionsProcessorFactory.create(builder.applicationModule, locationsDaoProvider));
    this.messagesDaoProvider = DoubleCheck.provider(ApplicationModule_MessagesDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.messageProcessorProvider = DoubleCheck.provider(ApplicationModule_MessageProcessorFactory.create(builder.applicationModule, messagesDaoProvider));
    this.sharedNetworkDaoProvider = DoubleCheck.provider(ApplicationModule_SharedNetworkDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.sharedNetworkProcessorProvider = DoubleCheck.provider(ApplicationModule_SharedNetworkProcessorFactory.create(builder.applicationModule, sharedNetworkDaoProvider));
    this.customScreensDaoProvider = DoubleCheck.provider(ApplicationModule_CustomScreensDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.customScreenProcessorProvider = DoubleCheck.provider(ApplicationModule_CustomScreenProcessorFactory.create(builder.applicationModule, customScreensDaoProvider));
    this.linksDaoProvider = DoubleCheck.provider(ApplicationModule_LinksDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.linksProcessorProvider = DoubleCheck.provider(ApplicationModule_LinksProcessorFactory.create(builder.applicationModule, linksDaoProvider));
    this.websitesDaoProvider = DoubleCheck.provider(ApplicationModule_WebsitesDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.websitesProcessorProvider = DoubleCheck.provider(ApplicationModule_WebsitesProcessorFactory.create(builder.applicationModule, websitesDaoProvider));
    // Needs both ConfigDao and the preferences helper. It is one of the few processors that
    // touches stored preferences as well as config.
    this.mobileAppSettingsProcessorProvider = DoubleCheck.provider(ApplicationModule_MobileAppSettingsProcessorFactory.create(builder.applicationModule, configDaoProvider, preferencesUtilProvider));
    this.securityConfigProcessorProvider = DoubleCheck.provider(ApplicationModule_SecurityConfigProcessorFactory.create(builder.applicationModule, configDaoProvider));
    // PluginsDao has no processor built right after it. It is passed straight to PluginWebService,
    // SplashActivity, the menus and CustomMenuFragment, and it is also used later by
    // pluginProcessorProvider and pluginUtilProvider.
    this.pluginsDaoProvider = DoubleCheck.provider(ApplicationModule_PluginsDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    // Like the calculators and social media DAOs on the next two lines, this DAO has no processor.
    // List fragments and PluginWebService receive it directly.
    this.specialsDaoProvider = DoubleCheck.provider(ApplicationModule_SpecialsDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.calculatorsDaoProvider = DoubleCheck.provider(ApplicationModule_CalculatorsDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.socialMediaDaoProvider = DoubleCheck.provider(ApplicationModule_SocialMediaDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    // The PluginWebService factory gets only the module. That is why this line can sit here even
    // though the service's injected members come from many providers above.
    this.pluginWebServiceProvider = DoubleCheck.provider(ApplicationModule_PluginWebServiceFactory.create(builder.applicationModule));
    this.provideAnalyticsTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsTrackerFactory.create(builder.applicationModule));
    this.languagesDaoProvider = DoubleCheck.provider(ApplicationModule_LanguagesDaoFactory.create(builder.applicationModule, creditUnionDatabaseProvider));
    this.analyticsWebServiceProvider = DoubleCheck.provider(ApplicationModule_AnalyticsWebServiceFactory.create(builder.applicationModule));
    // Built from the Context, like the credit union database, but as a separate database.
    // Analytics storage therefore never shares tables with content storage.
    this.analyticsDatabaseProvider = DoubleCheck.provider(ApplicationModule_AnalyticsDatabaseFactory.create(builder.applicationModule, provideContextProvider));
    this.analyticsDaoProvider = DoubleCheck.provider(ApplicationModule_AnalyticsDaoFactory.create(builder.applicationModule, analyticsDatabaseProvider));
    // Takes the Application, the preferences helper, AnalyticsWebService and AnalyticsDao, all
    // assigned above. Moving this line higher than the analytics web service or DAO would give its
    // factory null.
    this.analyticsProvider = DoubleCheck.provider(ApplicationModule_AnalyticsFactory.create(builder.applicationModule, applicationProvider, preferencesUtilProvider, analyticsWebServiceProvider, analyticsDaoProvider));
    this.themeSettingsProcesssorProvider = DoubleCheck.provider(ApplicationModule_ThemeSettingsProcesssorFactory.create(builder.applicationModule, configDaoProvider));
    // Built from the Context. This one instance is given to every fragment that stores or reads
    // credentials.
    this.secureCredentialsStoreProvider = DoubleCheck.provider(ApplicationModule_SecureCredentialsStoreFactory.create(builder.applicationModule, provideContextProvider));
    this.fingerprintUtilProvider = DoubleCheck.provider(ApplicationModule_FingerprintUtilFactory.create(builder.applicationModule));
    this.locationUtilProvider = DoubleCheck.provider(ApplicationModule_LocationUtilFactory.create(builder.applicationModule));
    this.calendarUtilProvider = DoubleCheck.provider(ApplicationModule_CalendarUtilFactory.create(builder.applicationModule));
    // GoogleMapsUtil is built from the Application. MapFragment, ATMMapFragment and
    // LocationsListAdapter share it.
    this.googleMapsUtilProvider = DoubleCheck.provider(ApplicationModule_GoogleMapsUtilFactory.create(builder.applicationModule, applicationProvider));
    this.rxBusUtilProvider = DoubleCheck.provider(ApplicationModule_RxBusUtilFactory.create(builder.applicationModule));
    // The LocationManager is obtained through the module from the Context.
    // LocationSearchMenuFragment and TapAndSaveFragment share it.
    this.locationManagerProvider = DoubleCheck.provider(ApplicationModule_LocationManagerFactory.create(builder.applicationModule, provideContextProvider));
    // Depends on analyticsProvider and pluginsDaoProvider, so it must stay below both. Many
    // fragments and LandingActivity receive this PluginUtil.
    this.pluginUtilProvider = DoubleCheck.provider(ApplicationModule_PluginUtilFactory.create(builder.applicationModule, analyticsProvider, pluginsDaoProvider));
    this.formComponentUtilProvider = DoubleCheck.provider(ApplicationModule_FormComponentUtilFactory.create(builder.applicationModule));
    // Uses PluginsDao together with ConfigDao. Only LandingActivity receives the resulting
    // PluginProcessor.
    this.pluginProcessorProvider = DoubleCheck.provider(ApplicationModule_PluginProcessorFactory.create(builder.applicationModule, pluginsDaoProvider, configDaoProvider));
    this.provideCameraSizeUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideCameraSizeUtilFactory.create(builder.applicationModule));
    // Assigned last because nothing else in initialize() depends on it. Only
    // injectBaseHttpAsyncTask reads it.
    this.cuaeHttpClientProvider = DoubleCheck.provider(ApplicationModule_CuaeHttpClientFactory.create(builder.applicationModule, provideContextProvider));
  }
  
  /**
   * Each public inject overload implements ApplicationComponent and passes its argument to the
   * private helper for the same type. Fields are filled in place on an object the caller already
   * created; nothing new is constructed and the argument is not returned. Java chooses the
   * overload by the argument's declared type at compile time. For example, an ATMMapFragment held
   * in a MapFragment variable would reach inject(MapFragment) and miss its own three fields.
   */
  @Override
  public void inject(CameraSizeUtil util) {  
    injectCameraSizeUtil(util);
  }
  
  @Override
  public void inject(DeviceUtil util) {}
  
  @Override
  public void inject(PluginWebService service) {  
    injectPluginWebService(service);
  }
  
  @Override
  public void inject(SimpleWebViewFragment fragment) {  
    injectSimpleWebViewFragment(fragment);
  }
  
  @Override
  public void inject(HomeFragment fragment) {  
    injectHomeFragment(fragment);
  }
  
  @Override
  public void inject(TermsOfUseFragment fragment) {  
    injectTermsOfUseFragment(fragment);
  }
  
  @Override
  public void inject(ThemedTextView view) {  
    injectThemedTextView(view);
  }
  
  @Override
  public void inject(SplashActivity activity) {  
    injectSplashActivity(activity);
  }
  
  @Override
  public void inject(WebViewFragment fragment) {  
    injectWebViewFragment(fragment);
  }
  
  @Override
  public void inject(BaseSlidingMenuActivity activity) {  
    injectBaseSlidingMenuActivity(activity);
  }
  
  @Override
  public void inject(BaseRDCFragment fragment) {  
    injectBaseRDCFragment(fragment);
  }
  
  @Override
  public void inject(RDCDepositFragment fragment) {  
    injectRDCDepositFragment(fragment);
  }
  
  @Override
  public void inject(RDCLoginFragment fragment) {  
    injectRDCLoginFragment(fragment);
  }
  
  @Override
  public void inject(RDCNoticeFragment fragment) {  
    injectRDCNoticeFragment(fragment);
  }
  
  @Override
  public void inject(RDCMenuFragment fragment) {  
    injectRDCMenuFragment(fragment);
  }
  
  @Override
  public void inject(RDCHelpFragment fragment) {  
    injectRDCHelpFragment(fragment);
  }
  
  @Override
  public void inject(RDCMyAccountFragment fragment) {  
    injectRDCMyAccountFragment(fragment);
  }
  
  @Override
  public void inject(RDCAddAccountFragment fragment) {  
    injectRDCAddAccountFragment(fragment);
  }
  
  @Override
  public void inject(RDCNotificationsFragment fragment) {  
    injectRDCNotificationsFragment(fragment);
  }
  
  @Override
  public void inject(RDCHistoryListFragment fragment) {  
    injectRDCHistoryListFragment(fragment);
  }
  
  @Override
  public void inject(RDCTransactionDetailFragment fragment) {  
    injectRDCTransactionDetailFragment(fragment);
  }
  
  @Override
  public void inject(ThemedButton button) {  
    injectThemedButton(button);
  }
  
  @Override
  public void inject(MobileBankingFragment fragment) {  
    injectMobileBankingFragment(fragment);
  }
  
  @Override
  public void inject(SharedNetworkListFragment fragment) {  
    injectSharedNetworkListFragment(fragment);
  }
  
  @Override
  public void inject(NewsContainerFragment fragment) {  
    injectNewsContainerFragment(fragment);
  }
  
  @Override
  public void inject(NewsListFragment fragment) {  
    injectNewsListFragment(fragment);
  }
  
  @Override
  public void inject(NewsDetailFragment fragment) {  
    injectNewsDetailFragment(fragment);
  }
  
  @Override
  public void inject(HoursFragment fragment) {  
    injectHoursFragment(fragment);
  }
  
  @Override
  public void inject(LocationDetailFragment fragment) {  
    injectLocationDetailFragment(fragment);
  }
  
  @Override
  public void inject(BaseLocationsListFragment fragment) {  
    injectBaseLocationsListFragment(fragment);
  }
  
  @Override
  public void inject(MapFragment fragment) {  
    injectMapFragment(fragment);
  }
  
  @Override
  public void inject(ATMMapFragment fragment) {  
    injectATMMapFragment(fragment);
  }
  
  @Override
  public void inject(LocationSearchMenuFragment fragment) {  
    injectLocationSearchMenuFragment(fragment);
  }
  
  @Override
  public void inject(EmptyFragment fragment) {  
    injectEmptyFragment(fragment);
  }
  
  @Override
  public void inject(BranchLocationContainerFragment fragment) {}
  
  @Override
  public void inject(LinkListFragment fragment) {  
    injectLinkListFragment(fragment);
  }
  
  @Override
  public void inject(TapAndSaveFragment fragment) {  
    injectTapAndSaveFragment(fragment);
  }
  
  @Override
  public void inject(LookoutFragment fragment) {  
    injectLookoutFragment(fragment);
  }
  
  @Override
  public void inject(NoSecurityFragment fragment) {  
    injectNoSecurityFragment(fragment);
  }
  
  @Override
  public void inject(RatesContainerFragment fragment) {  
    injectRatesContainerFragment(fragment);
  }
  
  @Override
  public void inject(RatesGroupListFragment fragment) {  
    injectRatesGroupListFragment(fragment);
  }
  
  @Override
  public void inject(ThumbprintIDSettingsFragment fragment) {  
    injectThumbprintIDSettingsFragment(fragment);
  }
  
  @Override
  public void inject(MessageContainerFragment fragment) {  
    injectMessageContainerFragment(fragment);
  }
  
  @Override
  public void inject(MessageListFragment fragment) {  
    injectMessageListFragment(fragment);
  }
  
  @Override
  public void inject(MessageDetailFragment fragment) {  
    injectMessageDetailFragment(fragment);
  }
  
  @Override
  public void inject(SettingsFragment fragment) {  
    injectSettingsFragment(fragment);
  }
  
  @Override
  public void inject(LanguageFragment fragment) {  
    injectLanguageFragment(fragment);
  }
  
  @Override
  public void inject(MediaItemListFragment fragment) {  
    injectMediaItemListFragment(fragment);
  }
  
  @Override
  public void inject(MediaCenterContainerFragment fragment) {  
    injectMediaCenterContainerFragment(fragment);
  }
  
  @Override
  public void inject(MediaCenterCategoryListFragment fragment) {  
    injectMediaCenterCategoryListFragment(fragment);
  }
  
  @Override
  public void inject(SpecialPageFragment fragment) {  
    injectSpecialPageFragment(fragment);
  }
  
  @Override
  public void inject(CustomMenuFragment fragment) {  
    injectCustomMenuFragment(fragment);
  }
  
  @Override
  public void inject(CustomScreenFragment fragment) {  
    injectCustomScreenFragment(fragment);
  }
  
  @Override
  public void inject(FormDetailFragment fragment) {  
    injectFormDetailFragment(fragment);
  }
  
  @Override
  public void inject(ThemedSwitchCompat compat) {  
    injectThemedSwitchCompat(compat);
  }
  
  @Override
  public void inject(ThemedProgressBar bar) {  
    injectThemedProgressBar(bar);
  }
  
  @Override
  public void inject(ThemedSpinner spinner) {  
    injectThemedSpinner(spinner);
  }
  
  @Override
  public void inject(ThemedEditText text) {  
    injectThemedEditText(text);
  }
  
  @Override
  public void inject(MenuListFragment fragment) {  
    injectMenuListFragment(fragment);
  }
  
  @Override
  public void inject(BottomMenuFragment fragment) {  
    injectBottomMenuFragment(fragment);
  }
  
  @Override
  public void inject(LandingActivity activity) {  
    injectLandingActivity(activity);
  }
  
  @Override
  public void inject(MemoryBoss boss) {  
    injectMemoryBoss(boss);
  }
  
  @Override
  public void inject(ThemedNinePatchDrawable drawable) {  
    injectThemedNinePatchDrawable(drawable);
  }
  
  @Override
  public void inject(BaseFragmentImpl impl) {  
    injectBaseFragmentImpl(impl);
  }
  
  @Override
  public void inject(CameraActivity activity) {  
    injectCameraActivity(activity);
  }
  
  @Override
  public void inject(LocationsListAdapter adapter) {  
    injectLocationsListAdapter(adapter);
  }
  
  @Override
  public void inject(CuaeHttpClient client) {  
    injectCuaeHttpClient(client);
  }
  
  @Override
  public void inject(RDCNotificationsDeleteTask task) {  
    injectRDCNotificationsDeleteTask(task);
  }
  
  @Override
  public void inject(BaseHttpAsyncTask task) {  
    injectBaseHttpAsyncTask(task);
  }
  
  @Override
  public void inject(RDCNotificationsPutTask task) {  
    injectRDCNotificationsPutTask(task);
  }
  
  @Override
  public void inject(QRActivity activity) {}
  
  @Override
  public void inject(RDCNotificationsInitTask task) {  
    injectRDCNotificationsInitTask(task);
  }
  
  @Override
  public void inject(ImageFormComponentView view) {  
    injectImageFormComponentView(view);
  }
  
  @Override
  public void inject(WebsiteFormComponentView view) {  
    injectWebsiteFormComponentView(view);
  }
  
  @Override
  public void inject(DateFormComponentView view) {  
    injectDateFormComponentView(view);
  }
  
  @Override
  public void inject(SignatureFormComponentView view) {  
    injectSignatureFormComponentView(view);
  }
  
  @Override
  public void inject(LabelFormComponentView view) {  
    injectLabelFormComponentView(view);
  }
  
  @Override
  public void inject(TextBoxFormComponentView view) {  
    injectTextBoxFormComponentView(view);
  }
  
  @Override
  public void inject(CheckBoxFormComponentView view) {  
    injectCheckBoxFormComponentView(view);
  }
  
  @Override
  public void inject(EmailFormComponentView view) {  
    injectEmailFormComponentView(view);
  }
  
  @Override
  public void inject(ChoiceFormComponentView view) {  
    injectChoiceFormComponentView(view);
  }
  
  @Override
  public void inject(NumberFormComponentView view) {  
    injectNumberFormComponentView(view);
  }
  
  @Override
  public void inject(CheckImageMethod method) {  
    injectCheckImageMethod(method);
  }
  
  @Override
  public void inject(TransactionHistoryMethod method) {  
    injectTransactionHistoryMethod(method);
  }
  
  @Override
  public void inject(DepositCheckMethod method) {  
    injectDepositCheckMethod(method);
  }
  
  @Override
  public void inject(DeviceSettingsMethod method) {  
    injectDeviceSettingsMethod(method);
  }
  
  @Override
  public void inject(PluginFragmentImpl.PluginFragmentImplDependencies dependencies) {  
    injectPluginFragmentImplDependencies(dependencies);
  }
  
  @Override
  public void inject(SpecialsListFragment fragment) {  
    injectSpecialsListFragment(fragment);
  }
  
  @Override
  public void inject(CalculatorListFragment fragment) {  
    injectCalculatorListFragment(fragment);
  }
  
  @Override
  public void inject(SocialMediaListFragment fragment) {  
    injectSocialMediaListFragment(fragment);
  }
  
  @Override
  public void inject(ContactsListFragment fragment) {  
    injectContactsListFragment(fragment);
  }
  
  @Override
  public void inject(FormsListFragment fragment) {  
    injectFormsListFragment(fragment);
  }
  
  @Override
  public void inject(RDCWebViewFragment fragment) {  
    injectRDCWebViewFragment(fragment);
  }
  
  /**
   * Gives the CameraSizeUtil the single DeviceUtil instance. Every CameraSizeUtil injected here
   * shares it.
   */
  private CameraSizeUtil injectCameraSizeUtil(CameraSizeUtil instance) {  
    CameraSizeUtil_MembersInjector.injectMDeviceUtil(instance, provideDeviceUtilProvider.get());
    return instance;
  }
  
  /**
   * Fills the largest set of fields here: processors for every content area plus several DAOs and
   * the preferences helper. The calls run in the order listed, so on the very first call this
   * order also decides when shared instances get created. For example,
   * termsProcessorProvider.get() builds ConfigDao, the database and the Context first, and
   * themeProcessorProvider.get() a few lines later reuses that cached ConfigDao instead of making
   * another.
   */
  private PluginWebService injectPluginWebService(PluginWebService instance) {  
    PluginWebService_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    PluginWebService_MembersInjector.injectTermsProcessor(instance, termsProcessorProvider.get());
    PluginWebService_MembersInjector.injectNewsProcessor(instance, newsProcessorProvider.get());
    PluginWebService_MembersInjector.injectFormProcessor(instance, formProcessorProvider.get());
    PluginWebService_MembersInjector.injectRatesGroupProcessor(instance, ratesGroupProcessorProvider.get());
    PluginWebService_MembersInjector.injectMediaCenterCategoryProcessor(instance, mediaCenterCategoryProcessorProvider.get());
    PluginWebService_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    PluginWebService_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    PluginWebService_MembersInjector.injectMediaItemProcessor(instance, mediaItemProcessorProvider.get());
    PluginWebService_MembersInjector.injectLocationProcessor(instance, locationProcessorProvider.get());
    // Passes locationsProcessorProvider, which holds the LocationSettingsProcessor. The
    // LocationProcessor from the line above is a different object.
    PluginWebService_MembersInjector.injectLocationSettingsProcessor(instance, locationsProcessorProvider.get());
    PluginWebService_MembersInjector.injectAdvertisementsProcessor(instance, advertisementsProcessorProvider.get());
    PluginWebService_MembersInjector.injectMobileBankingProcessor(instance, mobileBankingProcessorProvider.get());
    PluginWebService_MembersInjector.injectLocationOptionsProcessor(instance, locationOptionsProcessorProvider.get());
    PluginWebService_MembersInjector.injectMessageProcessor(instance, messageProcessorProvider.get());
    PluginWebService_MembersInjector.injectSharedNetworkProcessor(instance, sharedNetworkProcessorProvider.get());
    PluginWebService_MembersInjector.injectCustomScreenProcessor(instance, customScreenProcessorProvider.get());
    PluginWebService_MembersInjector.injectLinksProcessor(instance, linksProcessorProvider.get());
    PluginWebService_MembersInjector.injectWebsitesProcessor(instance, websitesProcessorProvider.get());
    PluginWebService_MembersInjector.injectMobileAppSettingsProcessor(instance, mobileAppSettingsProcessorProvider.get());
    PluginWebService_MembersInjector.injectSecurityConfigProcessor(instance, securityConfigProcessorProvider.get());
    PluginWebService_MembersInjector.injectPluginsDao(instance, pluginsDaoProvider.get());
    PluginWebService_MembersInjector.injectSpecialsDao(instance, specialsDaoProvider.get());
    PluginWebService_MembersInjector.injectCalculatorsDao(instance, calculatorsDaoProvider.get());
    PluginWebService_MembersInjector.injectSocialMediaDao(instance, socialMediaDaoProvider.get());
    PluginWebService_MembersInjector.injectConfigDao(instance, configDaoProvider.get());
    PluginWebService_MembersInjector.injectContactsDao(instance, contactsDaoProvider.get());
    PluginWebService_MembersInjector.injectFormsDao(instance, formsDaoProvider.get());
    return instance;
  }
  
  /**
   * Sets the plugin service and tracker. The helpers for HomeFragment, TermsOfUseFragment and
   * RDCNoticeFragment reuse these same two injector calls.
   */
  private SimpleWebViewFragment injectSimpleWebViewFragment(SimpleWebViewFragment instance) {  
    SimpleWebViewFragment_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    SimpleWebViewFragment_MembersInjector.injectTracker(instance, provideAnalyticsTrackerProvider.get());
    return instance;
  }
  
  /**
   * Uses SimpleWebViewFragment's injector rather than one of its own, so a HomeFragment ends up
   * with exactly these two fields.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {  
    SimpleWebViewFragment_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    SimpleWebViewFragment_MembersInjector.injectTracker(instance, provideAnalyticsTrackerProvider.get());
    return instance;
  }
  
  /**
   * Same two fields as SimpleWebViewFragment. No TermsOfUseFragment-specific injector is called.
   */
  private TermsOfUseFragment injectTermsOfUseFragment(TermsOfUseFragment instance) {  
    SimpleWebViewFragment_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    SimpleWebViewFragment_MembersInjector.injectTracker(instance, provideAnalyticsTrackerProvider.get());
    return instance;
  }
  
  private ThemedTextView injectThemedTextView(ThemedTextView instance) {  
    ThemedTextView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  /**
   * Receives both the CreditUnionDatabase and DAOs built from it. Because of DoubleCheck, the
   * database object here is the same instance those DAOs were created from.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {  
    SplashActivity_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    SplashActivity_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    SplashActivity_MembersInjector.injectLanguagesDao(instance, languagesDaoProvider.get());
    SplashActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    SplashActivity_MembersInjector.injectMobileAppSettingsProcessor(instance, mobileAppSettingsProcessorProvider.get());
    SplashActivity_MembersInjector.injectPluginsDao(instance, pluginsDaoProvider.get());
    SplashActivity_MembersInjector.injectCreditUnionDatabase(instance, creditUnionDatabaseProvider.get());
    return instance;
  }
  
  /**
   * Gives the WebViewFragment the plugin service, preferences and RdcProcessor. These are the same
   * instances that the RDC fragments receive.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {  
    WebViewFragment_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    WebViewFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    WebViewFragment_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    return instance;
  }
  
  /**
   * Fills the two theme fields. injectLandingActivity repeats these two calls before adding its
   * own fields.
   */
  private BaseSlidingMenuActivity injectBaseSlidingMenuActivity(
      BaseSlidingMenuActivity instance) {  
    BaseSlidingMenuActivity_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    BaseSlidingMenuActivity_MembersInjector.injectThemeSettingsProcessor(instance, themeSettingsProcesssorProvider.get());
    return instance;
  }
  
  private BaseRDCFragment injectBaseRDCFragment(BaseRDCFragment instance) {  
    BaseRDCFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    return instance;
  }
  
  /**
   * Fills the BaseRDCFragment preferences field first, then the deposit-specific processor and
   * service. The same ordering recurs in the login, menu, help, account and notifications helpers
   * below.
   */
  private RDCDepositFragment injectRDCDepositFragment(RDCDepositFragment instance) {  
    BaseRDCFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    RDCDepositFragment_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    RDCDepositFragment_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    return instance;
  }
  
  private RDCLoginFragment injectRDCLoginFragment(RDCLoginFragment instance) {  
    BaseRDCFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    RDCLoginFragment_MembersInjector.injectPluginWebService(instance, pluginWebServiceProvider.get());
    RDCLoginFragment_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    RDCLoginFragment_MembersInjector.injectConfigDao(instance, configDaoProvider.get());
    return instance;
  }
  
  /**
   * Combines the SimpleWebViewFragment fields with RDCNoticeFragment's own preferences and
   * RdcProcessor. Nothing from BaseRDCFragment's injector is used here.
   */
  private RDCNoticeFragment injectRDCNoticeFragment(RDCNoticeFragment instance) {  
    SimpleWebViewFragment_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    SimpleWebViewFragment_MembersInjector.injectTracker(instance, provideAnalyticsTrackerProvider.get());
    RDCNoticeFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    RDCNoticeFragment_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    return instance;
  }
  
  private RDCMenuFragment injectRDCMenuFragment(RDCMenuFragment instance) {  
    BaseRDCFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    RDCMenuFragment_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    RDCMenuFragment_MembersInjector.injectPluginWebService(instance, pluginWebServiceProvider.get());
    return instance;
  }
  
  private RDCHelpFragment injectRDCHelpFragment(RDCHelpFragment instance) {  
    BaseRDCFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    RDCHelpFragment_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    return instance;
  }
  
  private RDCMyAccountFragment injectRDCMyAccountFragment(RDCMyAccountFragment instance) {  
    BaseRDCFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    RDCMyAccountFragment_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    return instance;
  }
  
  private RDCAddAccountFragment injectRDCAddAccountFragment(RDCAddAccountFragment instance) {  
    BaseRDCFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    RDCAddAccountFragment_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    RDCAddAccountFragment_MembersInjector.injectPluginWebService(instance, pluginWebServiceProvider.get());
    return instance;
  }
  
  private RDCNotificationsFragment injectRDCNotificationsFragment(
      RDCNotificationsFragment instance) {  
    BaseRDCFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    RDCNotificationsFragment_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    return instance;
  }
  
  /**
   * Sets preferences through RDCHistoryListFragment's own injector rather than BaseRDCFragment's.
   * It also receives the ThemeProcessor, unlike most RDC fragments.
   */
  private RDCHistoryListFragment injectRDCHistoryListFragment(RDCHistoryListFragment instance) {  
    RDCHistoryListFragment_MembersInjector.injectPluginWebService(instance, pluginWebServiceProvider.get());
    RDCHistoryListFragment_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    RDCHistoryListFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    return instance;
  }
  
  /**
   * Like the history list, this uses only its own injector, for the web service and preferences.
   */
  private RDCTransactionDetailFragment injectRDCTransactionDetailFragment(
      RDCTransactionDetailFragment instance) {  
    RDCTransactionDetailFragment_MembersInjector.injectPluginWebService(instance, pluginWebServiceProvider.get());
    RDCTransactionDetailFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    return instance;
  }
  
  private ThemedButton injectThemedButton(ThemedButton instance) {  
    ThemedButton_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  /**
   * Receives the credentials store, fingerprint helper and ConfigDao alongside the banking
   * processor. The store and fingerprint helper are the same instances
   * ThumbprintIDSettingsFragment and RDCWebViewFragment get.
   */
  private MobileBankingFragment injectMobileBankingFragment(MobileBankingFragment instance) {  
    MobileBankingFragment_MembersInjector.injectMobileBankingProcessor(instance, mobileBankingProcessorProvider.get());
    MobileBankingFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    MobileBankingFragment_MembersInjector.injectCredentialsStore(instance, secureCredentialsStoreProvider.get());
    MobileBankingFragment_MembersInjector.injectConfigDao(instance, configDaoProvider.get());
    MobileBankingFragment_MembersInjector.injectFingerprintUtil(instance, fingerprintUtilProvider.get());
    return instance;
  }
  
  private SharedNetworkListFragment injectSharedNetworkListFragment(
      SharedNetworkListFragment instance) {  
    SharedNetworkListFragment_MembersInjector.injectSharedNetworkProcessor(instance, sharedNetworkProcessorProvider.get());
    return instance;
  }
  
  /**
   * The news container, list and detail helpers each set the one shared NewsProcessor. All three
   * views therefore read through one object.
   */
  private NewsContainerFragment injectNewsContainerFragment(NewsContainerFragment instance) {  
    NewsContainerFragment_MembersInjector.injectNewsProcessor(instance, newsProcessorProvider.get());
    return instance;
  }
  
  private NewsListFragment injectNewsListFragment(NewsListFragment instance) {  
    NewsListFragment_MembersInjector.injectNewsProcessor(instance, newsProcessorProvider.get());
    return instance;
  }
  
  private NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {  
    NewsDetailFragment_MembersInjector.injectNewsProcessor(instance, newsProcessorProvider.get());
    return instance;
  }
  
  private HoursFragment injectHoursFragment(HoursFragment instance) {  
    HoursFragment_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  /**
   * Gets the shared LocationUtil and ThemeProcessor. The same LocationUtil instance goes to the
   * list and search fragments.
   */
  private LocationDetailFragment injectLocationDetailFragment(LocationDetailFragment instance) {  
    LocationDetailFragment_MembersInjector.injectLocationUtil(instance, locationUtilProvider.get());
    LocationDetailFragment_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private BaseLocationsListFragment injectBaseLocationsListFragment(
      BaseLocationsListFragment instance) {  
    BaseLocationsListFragment_MembersInjector.injectLocationProcessor(instance, locationProcessorProvider.get());
    BaseLocationsListFragment_MembersInjector.injectLocationUtil(instance, locationUtilProvider.get());
    BaseLocationsListFragment_MembersInjector.injectCalendarUtil(instance, calendarUtilProvider.get());
    return instance;
  }
  
  /**
   * Sets the map helper and LocationProcessor. ATMMapFragment's helper repeats these two calls
   * first.
   */
  private MapFragment injectMapFragment(MapFragment instance) {  
    MapFragment_MembersInjector.injectGoogleMapsUtil(instance, googleMapsUtilProvider.get());
    MapFragment_MembersInjector.injectMLocationProcessor(instance, locationProcessorProvider.get());
    return instance;
  }
  
  /**
   * Fills the MapFragment fields first, then the ATM-specific preferences helper, RxBusUtil and
   * ConfigDao. This is the only consumer of rxBusUtilProvider here.
   */
  private ATMMapFragment injectATMMapFragment(ATMMapFragment instance) {  
    MapFragment_MembersInjector.injectGoogleMapsUtil(instance, googleMapsUtilProvider.get());
    MapFragment_MembersInjector.injectMLocationProcessor(instance, locationProcessorProvider.get());
    ATMMapFragment_MembersInjector.injectPrefsUtil(instance, preferencesUtilProvider.get());
    ATMMapFragment_MembersInjector.injectMRxBusUtil(instance, rxBusUtilProvider.get());
    ATMMapFragment_MembersInjector.injectConfigDao(instance, configDaoProvider.get());
    return instance;
  }
  
  /**
   * Gets the LocationManager from the Context-based provider plus the location, calendar and
   * location-options helpers. TapAndSaveFragment shares the same LocationManager.
   */
  private LocationSearchMenuFragment injectLocationSearchMenuFragment(
      LocationSearchMenuFragment instance) {  
    LocationSearchMenuFragment_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    LocationSearchMenuFragment_MembersInjector.injectLocationUtil(instance, locationUtilProvider.get());
    LocationSearchMenuFragment_MembersInjector.injectCalendarUtil(instance, calendarUtilProvider.get());
    LocationSearchMenuFragment_MembersInjector.injectLocationOptionsProcessor(instance, locationOptionsProcessorProvider.get());
    return instance;
  }
  
  private EmptyFragment injectEmptyFragment(EmptyFragment instance) {  
    EmptyFragment_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private LinkListFragment injectLinkListFragment(LinkListFragment instance) {  
    LinkListFragment_MembersInjector.injectLinksProcessor(instance, linksProcessorProvider.get());
    LinkListFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    return instance;
  }
  
  private TapAndSaveFragment injectTapAndSaveFragment(TapAndSaveFragment instance) {  
    TapAndSaveFragment_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    return instance;
  }
  
  private LookoutFragment injectLookoutFragment(LookoutFragment instance) {  
    LookoutFragment_MembersInjector.injectMPluginUtil(instance, pluginUtilProvider.get());
    return instance;
  }
  
  private NoSecurityFragment injectNoSecurityFragment(NoSecurityFragment instance) {  
    NoSecurityFragment_MembersInjector.injectMPluginUtil(instance, pluginUtilProvider.get());
    return instance;
  }
  
  /**
   * Rates container and rates group list both get the same RatesGroupProcessor, so both read
   * through one RatesDao.
   */
  private RatesContainerFragment injectRatesContainerFragment(RatesContainerFragment instance) {  
    RatesContainerFragment_MembersInjector.injectRatesGroupProcessor(instance, ratesGroupProcessorProvider.get());
    return instance;
  }
  
  private RatesGroupListFragment injectRatesGroupListFragment(RatesGroupListFragment instance) {  
    RatesGroupListFragment_MembersInjector.injectRatesGroupProcessor(instance, ratesGroupProcessorProvider.get());
    return instance;
  }
  
  /**
   * Receives five shared objects, including the credentials store and fingerprint helper. These
   * match what the mobile banking and RDC web view fragments get.
   */
  private ThumbprintIDSettingsFragment injectThumbprintIDSettingsFragment(
      ThumbprintIDSettingsFragment instance) {  
    ThumbprintIDSettingsFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    ThumbprintIDSettingsFragment_MembersInjector.injectStore(instance, secureCredentialsStoreProvider.get());
    ThumbprintIDSettingsFragment_MembersInjector.injectPluginUtil(instance, pluginUtilProvider.get());
    ThumbprintIDSettingsFragment_MembersInjector.injectFingerprintUtil(instance, fingerprintUtilProvider.get());
    ThumbprintIDSettingsFragment_MembersInjector.injectConfigDao(instance, configDaoProvider.get());
    return instance;
  }
  
  /**
   * Container, list and detail message fragments all share one MessageProcessor built on
   * MessagesDao. LandingActivity gets that DAO directly.
   */
  private MessageContainerFragment injectMessageContainerFragment(MessageContainerFragment instance) {  
    MessageContainerFragment_MembersInjector.injectMessageProcessor(instance, messageProcessorProvider.get());
    return instance;
  }
  
  private MessageListFragment injectMessageListFragment(MessageListFragment instance) {  
    MessageListFragment_MembersInjector.injectMessageProcessor(instance, messageProcessorProvider.get());
    return instance;
  }
  
  private MessageDetailFragment injectMessageDetailFragment(MessageDetailFragment instance) {  
    MessageDetailFragment_MembersInjector.injectMessageProcessor(instance, messageProcessorProvider.get());
    return instance;
  }
  
  /**
   * Settings and Language fragments receive the same preferences helper and LanguagesDao. A
   * language saved through one is read back through the same objects by the other.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {  
    SettingsFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    SettingsFragment_MembersInjector.injectLanguagesDao(instance, languagesDaoProvider.get());
    return instance;
  }
  
  private LanguageFragment injectLanguageFragment(LanguageFragment instance) {  
    LanguageFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    LanguageFragment_MembersInjector.injectLanguagesDao(instance, languagesDaoProvider.get());
    return instance;
  }
  
  private MediaItemListFragment injectMediaItemListFragment(MediaItemListFragment instance) {  
    MediaItemListFragment_MembersInjector.injectMediaItemProcessor(instance, mediaItemProcessorProvider.get());
    return instance;
  }
  
  /**
   * Receives MediaCenterDao itself rather than a processor. It shares that DAO with both media
   * processors.
   */
  private MediaCenterContainerFragment injectMediaCenterContainerFragment(
      MediaCenterContainerFragment instance) {  
    MediaCenterContainerFragment_MembersInjector.injectMediaCenterDao(instance, mediaCenterDaoProvider.get());
    return instance;
  }
  
  private MediaCenterCategoryListFragment injectMediaCenterCategoryListFragment(
      MediaCenterCategoryListFragment instance) {  
    MediaCenterCategoryListFragment_MembersInjector.injectMediaCenterCategoryProcessor(instance, mediaCenterCategoryProcessorProvider.get());
    return instance;
  }
  
  private SpecialPageFragment injectSpecialPageFragment(SpecialPageFragment instance) {  
    SpecialPageFragment_MembersInjector.injectPluginUtil(instance, pluginUtilProvider.get());
    return instance;
  }
  
  /**
   * Gets the ThemeProcessor, PluginsDao and PluginUtil. The PluginUtil holds the same PluginsDao
   * instance.
   */
  private CustomMenuFragment injectCustomMenuFragment(CustomMenuFragment instance) {  
    CustomMenuFragment_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    CustomMenuFragment_MembersInjector.injectPluginsDao(instance, pluginsDaoProvider.get());
    CustomMenuFragment_MembersInjector.injectPluginUtil(instance, pluginUtilProvider.get());
    return instance;
  }
  
  private CustomScreenFragment injectCustomScreenFragment(CustomScreenFragment instance) {  
    CustomScreenFragment_MembersInjector.injectCustomScreenProcessor(instance, customScreenProcessorProvider.get());
    return instance;
  }
  
  /**
   * The only consumer of formComponentUtilProvider here. It also gets the plugin web service and
   * preferences.
   */
  private FormDetailFragment injectFormDetailFragment(FormDetailFragment instance) {  
    FormDetailFragment_MembersInjector.injectPluginWebService(instance, pluginWebServiceProvider.get());
    FormDetailFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    FormDetailFragment_MembersInjector.injectFormComponentUtil(instance, formComponentUtilProvider.get());
    return instance;
  }
  
  /**
   * The themed switch, progress bar, spinner and edit text helpers each set just the shared
   * ThemeProcessor, as ThemedTextView and ThemedButton do.
   */
  private ThemedSwitchCompat injectThemedSwitchCompat(ThemedSwitchCompat instance) {  
    ThemedSwitchCompat_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private ThemedProgressBar injectThemedProgressBar(ThemedProgressBar instance) {  
    ThemedProgressBar_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private ThemedSpinner injectThemedSpinner(ThemedSpinner instance) {  
    ThemedSpinner_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private ThemedEditText injectThemedEditText(ThemedEditText instance) {  
    ThemedEditText_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  /**
   * MenuListFragment and BottomMenuFragment receive the same five shared objects, so both menus
   * are built from one PluginsDao and one security config.
   */
  private MenuListFragment injectMenuListFragment(MenuListFragment instance) {  
    MenuListFragment_MembersInjector.injectPluginUtil(instance, pluginUtilProvider.get());
    MenuListFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    MenuListFragment_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    MenuListFragment_MembersInjector.injectMSecurityConfigProcessor(instance, securityConfigProcessorProvider.get());
    MenuListFragment_MembersInjector.injectPluginsDao(instance, pluginsDaoProvider.get());
    return instance;
  }
  
  private BottomMenuFragment injectBottomMenuFragment(BottomMenuFragment instance) {  
    BottomMenuFragment_MembersInjector.injectPluginUtil(instance, pluginUtilProvider.get());
    BottomMenuFragment_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    BottomMenuFragment_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    BottomMenuFragment_MembersInjector.injectMSecurityConfigProcessor(instance, securityConfigProcessorProvider.get());
    BottomMenuFragment_MembersInjector.injectPluginsDao(instance, pluginsDaoProvider.get());
    return instance;
  }
  
  /**
   * Fills BaseSlidingMenuActivity's two theme fields first, then ten of its own. PluginWebService
   * is set through both injectPluginWebService and injectPluginService; both calls receive the
   * same cached instance.
   */
  private LandingActivity injectLandingActivity(LandingActivity instance) {  
    BaseSlidingMenuActivity_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    BaseSlidingMenuActivity_MembersInjector.injectThemeSettingsProcessor(instance, themeSettingsProcesssorProvider.get());
    LandingActivity_MembersInjector.injectPluginProcessor(instance, pluginProcessorProvider.get());
    LandingActivity_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    LandingActivity_MembersInjector.injectPluginUtil(instance, pluginUtilProvider.get());
    LandingActivity_MembersInjector.injectPluginWebService(instance, pluginWebServiceProvider.get());
    LandingActivity_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    LandingActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LandingActivity_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    LandingActivity_MembersInjector.injectMSecurityConfigProcessor(instance, securityConfigProcessorProvider.get());
    LandingActivity_MembersInjector.injectLanguagesDao(instance, languagesDaoProvider.get());
    LandingActivity_MembersInjector.injectMessagesDao(instance, messagesDaoProvider.get());
    return instance;
  }
  
  /**
   * MemoryBoss receives only the shared preferences helper.
   */
  private MemoryBoss injectMemoryBoss(MemoryBoss instance) {  
    MemoryBoss_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    return instance;
  }
  
  /**
   * A drawable, not a view, yet it gets the same ThemeProcessor instance as the themed views.
   */
  private ThemedNinePatchDrawable injectThemedNinePatchDrawable(ThemedNinePatchDrawable instance) {  
    ThemedNinePatchDrawable_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  /**
   * Sets six shared objects on the base fragment. The location settings field is filled from
   * locationsProcessorProvider, which holds the LocationSettingsProcessor.
   */
  private BaseFragmentImpl injectBaseFragmentImpl(BaseFragmentImpl instance) {  
    BaseFragmentImpl_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    BaseFragmentImpl_MembersInjector.injectPluginUtil(instance, pluginUtilProvider.get());
    BaseFragmentImpl_MembersInjector.injectAdsProcessor(instance, advertisementsProcessorProvider.get());
    BaseFragmentImpl_MembersInjector.injectLocationSettingsProcessor(instance, locationsProcessorProvider.get());
    BaseFragmentImpl_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    BaseFragmentImpl_MembersInjector.injectTracker(instance, provideAnalyticsTrackerProvider.get());
    return instance;
  }
  
  /**
   * The only consumer of provideCameraSizeUtilProvider here. It also takes the RdcProcessor,
   * ThemeProcessor and Tracker.
   */
  private CameraActivity injectCameraActivity(CameraActivity instance) {  
    CameraActivity_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    CameraActivity_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    CameraActivity_MembersInjector.injectTracker(instance, provideAnalyticsTrackerProvider.get());
    CameraActivity_MembersInjector.injectCameraSizeUtil(instance, provideCameraSizeUtilProvider.get());
    return instance;
  }
  
  /**
   * The adapter receives the same preferences helper and GoogleMapsUtil as the location fragments.
   */
  private LocationsListAdapter injectLocationsListAdapter(LocationsListAdapter instance) {  
    LocationsListAdapter_MembersInjector.injectPrefsUtil(instance, preferencesUtilProvider.get());
    LocationsListAdapter_MembersInjector.injectGoogleMapsUtil(instance, googleMapsUtilProvider.get());
    return instance;
  }
  
  /**
   * Sets only the preferences helper on a client passed in by the caller. The client that
   * cuaeHttpClientProvider holds is not passed through this method by any code shown here.
   */
  private CuaeHttpClient injectCuaeHttpClient(CuaeHttpClient instance) {  
    CuaeHttpClient_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    return instance;
  }
  
  /**
   * Sets only the preferences helper. Nothing from cuaeHttpClientProvider is passed here, and the
   * put and init task helpers below follow the same pattern.
   */
  private RDCNotificationsDeleteTask injectRDCNotificationsDeleteTask(
      RDCNotificationsDeleteTask instance) {  
    RDCNotificationsDeleteTask_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    return instance;
  }
  
  /**
   * Gives the task the CuaeHttpClient cached in cuaeHttpClientProvider. Every BaseHttpAsyncTask
   * injected here shares that one client.
   */
  private BaseHttpAsyncTask injectBaseHttpAsyncTask(BaseHttpAsyncTask instance) {  
    BaseHttpAsyncTask_MembersInjector.injectHttpClient(instance, cuaeHttpClientProvider.get());
    return instance;
  }
  
  private RDCNotificationsPutTask injectRDCNotificationsPutTask(RDCNotificationsPutTask instance) {  
    RDCNotificationsPutTask_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    return instance;
  }
  
  private RDCNotificationsInitTask injectRDCNotificationsInitTask(
      RDCNotificationsInitTask instance) {  
    RDCNotificationsInitTask_MembersInjector.injectPrefs(instance, preferencesUtilProvider.get());
    return instance;
  }
  
  /**
   * All ten form component helpers use AbstractFormComponentView's injector, so each view type
   * gets exactly one field, the shared ThemeProcessor, and no type-specific fields.
   */
  private ImageFormComponentView injectImageFormComponentView(ImageFormComponentView instance) {  
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private WebsiteFormComponentView injectWebsiteFormComponentView(
      WebsiteFormComponentView instance) {  
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private DateFormComponentView injectDateFormComponentView(DateFormComponentView instance) {  
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private SignatureFormComponentView injectSignatureFormComponentView(
      SignatureFormComponentView instance) {  
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private LabelFormComponentView injectLabelFormComponentView(LabelFormComponentView instance) {  
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private TextBoxFormComponentView injectTextBoxFormComponentView(TextBoxFormComponentView instance) {  
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private CheckBoxFormComponentView injectCheckBoxFormComponentView(
      CheckBoxFormComponentView instance) {  
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private EmailFormComponentView injectEmailFormComponentView(EmailFormComponentView instance) {  
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private ChoiceFormComponentView injectChoiceFormComponentView(ChoiceFormComponentView instance) {  
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  private NumberFormComponentView injectNumberFormComponentView(NumberFormComponentView instance) {  
    AbstractFormComponentView_MembersInjector.injectThemeProcessor(instance, themeProcessorProvider.get());
    return instance;
  }
  
  /**
   * The four cachet REST methods are all filled through AbstractCachetRestMethod's injector with
   * the same RdcProcessor. They share whatever state it holds.
   */
  private CheckImageMethod injectCheckImageMethod(CheckImageMethod instance) {  
    AbstractCachetRestMethod_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    return instance;
  }
  
  private TransactionHistoryMethod injectTransactionHistoryMethod(TransactionHistoryMethod instance) {  
    AbstractCachetRestMethod_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    return instance;
  }
  
  private DepositCheckMethod injectDepositCheckMethod(DepositCheckMethod instance) {  
    AbstractCachetRestMethod_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    return instance;
  }
  
  private DeviceSettingsMethod injectDeviceSettingsMethod(DeviceSettingsMethod instance) {  
    AbstractCachetRestMethod_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    return instance;
  }
  
  /**
   * Fills only the plugin service on the nested dependencies object.
   */
  private PluginFragmentImpl.PluginFragmentImplDependencies injectPluginFragmentImplDependencies(
      PluginFragmentImpl.PluginFragmentImplDependencies instance) {  
    PluginFragmentImpl_PluginFragmentImplDependencies_MembersInjector.injectPluginService(instance, pluginWebServiceProvider.get());
    return instance;
  }
  
  /**
   * Specials, calculators, social media and forms list fragments each receive their DAO directly,
   * with no processor in between.
   */
  private SpecialsListFragment injectSpecialsListFragment(SpecialsListFragment instance) {  
    SpecialsListFragment_MembersInjector.injectSpecialsDao(instance, specialsDaoProvider.get());
    return instance;
  }
  
  private CalculatorListFragment injectCalculatorListFragment(CalculatorListFragment instance) {  
    CalculatorListFragment_MembersInjector.injectCalculatorsDao(instance, calculatorsDaoProvider.get());
    return instance;
  }
  
  private SocialMediaListFragment injectSocialMediaListFragment(SocialMediaListFragment instance) {  
    SocialMediaListFragment_MembersInjector.injectSocialMediaDao(instance, socialMediaDaoProvider.get());
    return instance;
  }
  
  /**
   * Unlike the other list fragments, this one receives the plugin web service rather than
   * ContactsDao.
   */
  private ContactsListFragment injectContactsListFragment(ContactsListFragment instance) {  
    ContactsListFragment_MembersInjector.injectPluginWebService(instance, pluginWebServiceProvider.get());
    return instance;
  }
  
  private FormsListFragment injectFormsListFragment(FormsListFragment instance) {  
    FormsListFragment_MembersInjector.injectFormsDao(instance, formsDaoProvider.get());
    return instance;
  }
  
  /**
   * Receives the RdcProcessor, preferences, credentials store, fingerprint helper and ConfigDao.
   * These are the same instances used by the banking and thumbprint settings fragments.
   */
  private RDCWebViewFragment injectRDCWebViewFragment(RDCWebViewFragment instance) {  
    RDCWebViewFragment_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
    RDCWebViewFragment_MembersInjector.injectPreferencesUtil(instance, preferencesUtilProvider.get());
    RDCWebViewFragment_MembersInjector.injectCredentialsStore(instance, secureCredentialsStoreProvider.get());
    RDCWebViewFragment_MembersInjector.injectFingerprintUtil(instance, fingerprintUtilProvider.get());
    RDCWebViewFragment_MembersInjector.injectConfigDao(instance, configDaoProvider.get());
    return instance;
  }
  
  /**
   * Collects the single required ApplicationModule before any wiring happens. The private
   * constructor means builder() is the only way to get one.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called. build() checks it before constructing the
     * component.
     */
    private ApplicationModule applicationModule;
    
    private Builder() {  }
    
    /**
     * Fails fast with IllegalStateException when no module was supplied, so initialize() never
     * runs with a null module that every factory would otherwise capture. Each call returns a new
     * component with its own set of cached instances.
     */
    public ApplicationComponent build() {  
      if(applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
    
    /**
     * Preconditions.checkNotNull throws NullPointerException right away on null, so the error
     * appears here rather than at build(). A second call replaces the earlier module, and
     * returning this allows chaining into build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {  
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
