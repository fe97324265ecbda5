/*
 * Sets the dependencies of a PluginWebService object after it has been created. It holds one
 * Provider for each of 28 DAO, processor and preferences dependencies, supplied through the
 * constructor or create. injectMembers asks every Provider for a value, in field declaration
 * order, and writes each into the matching field of the given instance. Each write goes through
 * one static inject method per field, and those methods can also be called alone to set a single
 * field.
 */
package com.obtebex.cuae.webservice;

import com.obtebex.cuae.db.creditunion.calculators.CalculatorsDao;
import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.contacts.ContactsDao;
import com.obtebex.cuae.db.creditunion.forms.FormsDao;
import com.obtebex.cuae.db.creditunion.plugins.PluginsDao;
import com.obtebex.cuae.db.creditunion.socialmedia.SocialMediaDao;
import com.obtebex.cuae.db.creditunion.specials.SpecialsDao;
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
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fields written here are assigned directly, so PluginWebService must keep them accessible
 * from this package, not private.
 */
public final class PluginWebService_MembersInjector implements MembersInjector<PluginWebService> {
  /**
   * Providers are held rather than values, so nothing is obtained until injectMembers runs, and
   * each run calls get() again. Whether get() returns a shared or a new object depends on how each
   * binding is scoped.
   */
  private final Provider<ConfigDao> configDaoProvider;

  private final Provider<ContactsDao> contactsDaoProvider;

  private final Provider<CalculatorsDao> calculatorsDaoProvider;

  private final Provider<SocialMediaDao> socialMediaDaoProvider;

  private final Provider<PluginsDao> pluginsDaoProvider;

  private final Provider<FormsDao> formsDaoProvider;

  private final Provider<SpecialsDao> specialsDaoProvider;

  /**
   * The processor providers start here. Like the DAO providers above, each is read only by
   * injectMembers.
   */
  private final Provider<MediaCenterCategoryProcessor> mediaCenterCategoryProcessorProvider;

  private final Provider<MessageProcessor> messageProcessorProvider;

  private final Provider<NewsProcessor> newsProcessorProvider;

  private final Provider<RatesGroupProcessor> ratesGroupProcessorProvider;

  private final Provider<RDCProcessor> rdcProcessorProvider;

  private final Provider<TermsProcessor> termsProcessorProvider;

  private final Provider<ThemeProcessor> themeProcessorProvider;

  private final Provider<FormProcessor> formProcessorProvider;

  private final Provider<MediaItemProcessor> mediaItemProcessorProvider;

  private final Provider<LocationProcessor> locationProcessorProvider;

  private final Provider<LocationSettingsProcessor> locationSettingsProcessorProvider;

  private final Provider<AdvertisementsProcessor> advertisementsProcessorProvider;

  private final Provider<MobileBankingProcessor> mobileBankingProcessorProvider;

  private final Provider<LocationOptionsProcessor> locationOptionsProcessorProvider;

  private final Provider<SharedNetworkProcessor> sharedNetworkProcessorProvider;

  private final Provider<CustomScreenProcessor> customScreenProcessorProvider;

  private final Provider<LinksProcessor> linksProcessorProvider;

  private final Provider<WebsitesProcessor> websitesProcessorProvider;

  private final Provider<SecurityConfigProcessor> securityConfigProcessorProvider;

  /**
   * The single provider for the preferences helper, consumed through injectPrefs.
   */
  private final Provider<SharedPreferencesUtil> prefsProvider;

  private final Provider<MobileAppSettingsProcessor> mobileAppSettingsProcessorProvider;

  /**
   * Every parameter has a different type, so passing them out of order fails to compile instead of
   * mixing dependencies up.
   */
  public PluginWebService_MembersInjector(
      Provider<ConfigDao> configDaoProvider,
      Provider<ContactsDao> contactsDaoProvider,
      Provider<CalculatorsDao> calculatorsDaoProvider,
      Provider<SocialMediaDao> socialMediaDaoProvider,
      Provider<PluginsDao> pluginsDaoProvider,
      Provider<FormsDao> formsDaoProvider,
      Provider<SpecialsDao> specialsDaoProvider,
      Provider<MediaCenterCategoryProcessor> mediaCenterCategoryProcessorProvider,
      Provider<MessageProcessor> messageProcessorProvider,
      Provider<NewsProcessor> newsProcessorProvider,
      Provider<RatesGroupProcessor> ratesGroupProcessorProvider,
      Provider<RDCProcessor> rdcProcessorProvider,
      Provider<TermsProcessor> termsProcessorProvider,
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<FormProcessor> formProcessorProvider,
      Provider<MediaItemProcessor> mediaItemProcessorProvider,
      Provider<LocationProcessor> locationProcessorProvider,
      Provider<LocationSettingsProcessor> locationSettingsProcessorProvider,
      Provider<AdvertisementsProcessor> advertisementsProcessorProvider,
      Provider<MobileBankingProcessor> mobileBankingProcessorProvider,
      Provider<LocationOptionsProcessor> locationOptionsProcessorProvider,
      Provider<SharedNetworkProcessor> sharedNetworkProcessorProvider,
      Provider<CustomScreenProcessor> customScreenProcessorProvider,
      Provider<LinksProcessor> linksProcessorProvider,
      Provider<WebsitesProcessor> websitesProcessorProvider,
      Provider<SecurityConfigProcessor> securityConfigProcessorProvider,
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<MobileAppSettingsProcessor> mobileAppSettingsProcessorProvider) {
    // Only stores the providers; none is called here, so building the injector obtains no
    // dependency.
    this.configDaoProvider = configDaoProvider;
    this.contactsDaoProvider = contactsDaoProvider;
    this.calculatorsDaoProvider = calculatorsDaoProvider;
    this.socialMediaDaoProvider = socialMediaDaoProvider;
    this.pluginsDaoProvider = pluginsDaoProvider;
    this.formsDaoProvider = formsDaoProvider;
    this.specialsDaoProvider = specialsDaoProvider;
    this.mediaCenterCategoryProcessorProvider = mediaCenterCategoryProcessorProvider;
    this.messageProcessorProvider = messageProcessorProvider;
    this.newsProcessorProvider = newsProcessorProvider;
    this.ratesGroupProcessorProvider = ratesGroupProcessorProvider;
    this.rdcProcessorProvider = rdcProcessorProvider;
    this.termsProcessorProvider = termsProcessorProvider;
    this.themeProcessorProvider = themeProcessorProvider;
    this.formProcessorProvider = formProcessorProvider;
    this.mediaItemProcessorProvider = mediaItemProcessorProvider;
    this.locationProcessorProvider = locationProcessorProvider;
    this.locationSettingsProcessorProvider = locationSettingsProcessorProvider;
    this.advertisementsProcessorProvider = advertisementsProcessorProvider;
    this.mobileBankingProcessorProvider = mobileBankingProcessorProvider;
    this.locationOptionsProcessorProvider = locationOptionsProcessorProvider;
    this.sharedNetworkProcessorProvider = sharedNetworkProcessorProvider;
    this.customScreenProcessorProvider = customScreenProcessorProvider;
    this.linksProcessorProvider = linksProcessorProvider;
    this.websitesProcessorProvider = websitesProcessorProvider;
    this.securityConfigProcessorProvider = securityConfigProcessorProvider;
    this.prefsProvider = prefsProvider;
    this.mobileAppSettingsProcessorProvider = mobileAppSettingsProcessorProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor. It returns the
   * MembersInjector interface type, so callers need not name this class.
   */
  public static MembersInjector<PluginWebService> create(
      Provider<ConfigDao> configDaoProvider,
      Provider<ContactsDao> contactsDaoProvider,
      Provider<CalculatorsDao> calculatorsDaoProvider,
      Provider<SocialMediaDao> socialMediaDaoProvider,
      Provider<PluginsDao> pluginsDaoProvider,
      Provider<FormsDao> formsDaoProvider,
      Provider<SpecialsDao> specialsDaoProvider,
      Provider<MediaCenterCategoryProcessor> mediaCenterCategoryProcessorProvider,
      Provider<MessageProcessor> messageProcessorProvider,
      Provider<NewsProcessor> newsProcessorProvider,
      Provider<RatesGroupProcessor> ratesGroupProcessorProvider,
      Provider<RDCProcessor> rdcProcessorProvider,
      Provider<TermsProcessor> termsProcessorProvider,
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<FormProcessor> formProcessorProvider,
      Provider<MediaItemProcessor> mediaItemProcessorProvider,
      Provider<LocationProcessor> locationProcessorProvider,
      Provider<LocationSettingsProcessor> locationSettingsProcessorProvider,
      Provider<AdvertisementsProcessor> advertisementsProcessorProvider,
      Provider<MobileBankingProcessor> mobileBankingProcessorProvider,
      Provider<LocationOptionsProcessor> locationOptionsProcessorProvider,
      Provider<SharedNetworkProcessor> sharedNetworkProcessorProvider,
      Provider<CustomScreenProcessor> customScreenProcessorProvider,
      Provider<LinksProcessor> linksProcessorProvider,
      Provider<WebsitesProcessor> websitesProcessorProvider,
      Provider<SecurityConfigProcessor> securityConfigProcessorProvider,
      Provider<SharedPreferencesUtil> prefsProvider,
      Provider<MobileAppSettingsProcessor> mobileAppSettingsProcessorProvider) {
    return new PluginWebService_MembersInjector(
        configDaoProvider, contactsDaoProvider, calculatorsDaoProvider, socialMediaDaoProvider, pluginsDaoProvider, formsDaoProvider, specialsDaoProvider, mediaCenterCategoryProcessorProvider, messageProcessorProvider, newsProcessorProvider, ratesGroupProcessorProvider, rdcProcessorProvider, termsProcessorProvider, themeProcessorProvider, formProcessorProvider, mediaItemProcessorProvider, locationProcessorProvider, locationSettingsProcessorProvider, advertisementsProcessorProvider, mobileBankingProcessorProvider, locationOptionsProcessorProvider, sharedNetworkProcessorProvider, customScreenProcessorProvider, linksProcessorProvider, websitesProcessorProvider, securityConfigProcessorProvider, prefsProvider, mobileAppSettingsProcessorProvider);
  }

  /**
   * Each provider's get() runs just before its field is written, in the fixed order below. If a
   * get() throws, earlier fields are already set and later ones keep their previous values. For
   * example, a failure in newsProcessorProvider leaves the first nine fields newly set.
   */
  @Override
  public void injectMembers(PluginWebService instance) {
    // The seven DAO fields are filled first, in declaration order.
    injectConfigDao(instance, configDaoProvider.get());
    injectContactsDao(instance, contactsDaoProvider.get());
    injectCalculatorsDao(instance, calculatorsDaoProvider.get());
    injectSocialMediaDao(instance, socialMediaDaoProvider.get());
    injectPluginsDao(instance, pluginsDaoProvider.get());
    injectFormsDao(instance, formsDaoProvider.get());
    injectSpecialsDao(instance, specialsDaoProvider.get());
    injectMediaCenterCategoryProcessor(instance, mediaCenterCategoryProcessorProvider.get());
    injectMessageProcessor(instance, messageProcessorProvider.get());
    injectNewsProcessor(instance, newsProcessorProvider.get());
    injectRatesGroupProcessor(instance, ratesGroupProcessorProvider.get());
    injectRdcProcessor(instance, rdcProcessorProvider.get());
    injectTermsProcessor(instance, termsProcessorProvider.get());
    injectThemeProcessor(instance, themeProcessorProvider.get());
    injectFormProcessor(instance, formProcessorProvider.get());
    injectMediaItemProcessor(instance, mediaItemProcessorProvider.get());
    injectLocationProcessor(instance, locationProcessorProvider.get());
    injectLocationSettingsProcessor(instance, locationSettingsProcessorProvider.get());
    injectAdvertisementsProcessor(instance, advertisementsProcessorProvider.get());
    injectMobileBankingProcessor(instance, mobileBankingProcessorProvider.get());
    injectLocationOptionsProcessor(instance, locationOptionsProcessorProvider.get());
    injectSharedNetworkProcessor(instance, sharedNetworkProcessorProvider.get());
    injectCustomScreenProcessor(instance, customScreenProcessorProvider.get());
    injectLinksProcessor(instance, linksProcessorProvider.get());
    injectWebsitesProcessor(instance, websitesProcessorProvider.get());
    injectSecurityConfigProcessor(instance, securityConfigProcessorProvider.get());
    // Preferences come after every processor except mobileAppSettingsProcessor, which is written
    // last.
    injectPrefs(instance, prefsProvider.get());
    injectMobileAppSettingsProcessor(instance, mobileAppSettingsProcessorProvider.get());
  }

  /**
   * First write of injectMembers. Like the methods below, it overwrites the field with whatever is
   * passed, null included, so calling it after injectMembers replaces the provided value.
   */
  public static void injectConfigDao(PluginWebService instance, ConfigDao configDao) {
    instance.configDao = configDao;
  }

  /**
   * Second write, fed by contactsDaoProvider. Being static, it needs no injector object.
   */
  public static void injectContactsDao(PluginWebService instance, ContactsDao contactsDao) {
    instance.contactsDao = contactsDao;
  }

  /**
   * Third write, right after contactsDao, fed by calculatorsDaoProvider.
   */
  public static void injectCalculatorsDao(PluginWebService instance,
      CalculatorsDao calculatorsDao) {
    instance.calculatorsDao = calculatorsDao;
  }

  /**
   * Fourth write, receiving socialMediaDaoProvider.get().
   */
  public static void injectSocialMediaDao(PluginWebService instance,
      SocialMediaDao socialMediaDao) {
    instance.socialMediaDao = socialMediaDao;
  }

  /**
   * Fifth write. A null instance makes this assignment throw NullPointerException.
   */
  public static void injectPluginsDao(PluginWebService instance, PluginsDao pluginsDao) {
    instance.pluginsDao = pluginsDao;
  }

  /**
   * Sixth write; every DAO write comes before any processor write.
   */
  public static void injectFormsDao(PluginWebService instance, FormsDao formsDao) {
    instance.formsDao = formsDao;
  }

  /**
   * Seventh and last DAO write; the processor writes follow.
   */
  public static void injectSpecialsDao(PluginWebService instance, SpecialsDao specialsDao) {
    instance.specialsDao = specialsDao;
  }

  /**
   * First processor write, eighth overall, fed by mediaCenterCategoryProcessorProvider.
   */
  public static void injectMediaCenterCategoryProcessor(PluginWebService instance,
      MediaCenterCategoryProcessor mediaCenterCategoryProcessor) {
    instance.mediaCenterCategoryProcessor = mediaCenterCategoryProcessor;
  }

  /**
   * Ninth write, fed by messageProcessorProvider.
   */
  public static void injectMessageProcessor(PluginWebService instance,
      MessageProcessor messageProcessor) {
    instance.messageProcessor = messageProcessor;
  }

  /**
   * Tenth write. It can be called alone to replace newsProcessor without touching the other 27
   * fields.
   */
  public static void injectNewsProcessor(PluginWebService instance, NewsProcessor newsProcessor) {
    instance.newsProcessor = newsProcessor;
  }

  /**
   * Eleventh write, receiving ratesGroupProcessorProvider.get().
   */
  public static void injectRatesGroupProcessor(PluginWebService instance,
      RatesGroupProcessor ratesGroupProcessor) {
    instance.ratesGroupProcessor = ratesGroupProcessor;
  }

  /**
   * Twelfth write, setting the field rdcProcessor from rdcProcessorProvider.
   */
  public static void injectRdcProcessor(PluginWebService instance, RDCProcessor rdcProcessor) {
    instance.rdcProcessor = rdcProcessor;
  }

  /**
   * Thirteenth write, fed by termsProcessorProvider.
   */
  public static void injectTermsProcessor(PluginWebService instance,
      TermsProcessor termsProcessor) {
    instance.termsProcessor = termsProcessor;
  }

  /**
   * Fourteenth write, fed by themeProcessorProvider.
   */
  public static void injectThemeProcessor(PluginWebService instance,
      ThemeProcessor themeProcessor) {
    instance.themeProcessor = themeProcessor;
  }

  /**
   * Fifteenth write. It is separate from formsDao, which is set sixth from its own provider.
   */
  public static void injectFormProcessor(PluginWebService instance, FormProcessor formProcessor) {
    instance.formProcessor = formProcessor;
  }

  /**
   * Sixteenth write, fed by mediaItemProcessorProvider.
   */
  public static void injectMediaItemProcessor(PluginWebService instance,
      MediaItemProcessor mediaItemProcessor) {
    instance.mediaItemProcessor = mediaItemProcessor;
  }

  /**
   * Seventeenth write. locationOptionsProcessor, set twenty-first, comes from a separate provider.
   */
  public static void injectLocationProcessor(PluginWebService instance,
      LocationProcessor locationProcessor) {
    instance.locationProcessor = locationProcessor;
  }

  /**
   * Eighteenth write, fed by locationSettingsProcessorProvider.
   */
  public static void injectLocationSettingsProcessor(PluginWebService instance,
      LocationSettingsProcessor locationSettingsProcessor) {
    instance.locationSettingsProcessor = locationSettingsProcessor;
  }

  /**
   * Nineteenth write, fed by advertisementsProcessorProvider.
   */
  public static void injectAdvertisementsProcessor(PluginWebService instance,
      AdvertisementsProcessor advertisementsProcessor) {
    instance.advertisementsProcessor = advertisementsProcessor;
  }

  /**
   * Twentieth write, fed by mobileBankingProcessorProvider.
   */
  public static void injectMobileBankingProcessor(PluginWebService instance,
      MobileBankingProcessor mobileBankingProcessor) {
    instance.mobileBankingProcessor = mobileBankingProcessor;
  }

  /**
   * Twenty-first write, fed by locationOptionsProcessorProvider.
   */
  public static void injectLocationOptionsProcessor(PluginWebService instance,
      LocationOptionsProcessor locationOptionsProcessor) {
    instance.locationOptionsProcessor = locationOptionsProcessor;
  }

  /**
   * Twenty-second write, fed by sharedNetworkProcessorProvider.
   */
  public static void injectSharedNetworkProcessor(PluginWebService instance,
      SharedNetworkProcessor sharedNetworkProcessor) {
    instance.sharedNetworkProcessor = sharedNetworkProcessor;
  }

  /**
   * Twenty-third write, fed by customScreenProcessorProvider.
   */
  public static void injectCustomScreenProcessor(PluginWebService instance,
      CustomScreenProcessor customScreenProcessor) {
    instance.customScreenProcessor = customScreenProcessor;
  }

  /**
   * Twenty-fourth write, fed by linksProcessorProvider.
   */
  public static void injectLinksProcessor(PluginWebService instance,
      LinksProcessor linksProcessor) {
    instance.linksProcessor = linksProcessor;
  }

  /**
   * Twenty-fifth write, fed by websitesProcessorProvider.
   */
  public static void injectWebsitesProcessor(PluginWebService instance,
      WebsitesProcessor websitesProcessor) {
    instance.websitesProcessor = websitesProcessor;
  }

  /**
   * Twenty-sixth write and the last processor before prefs.
   */
  public static void injectSecurityConfigProcessor(PluginWebService instance,
      SecurityConfigProcessor securityConfigProcessor) {
    instance.securityConfigProcessor = securityConfigProcessor;
  }

  /**
   * Twenty-seventh write; the only dependency that is neither a DAO nor a processor.
   */
  public static void injectPrefs(PluginWebService instance, SharedPreferencesUtil prefs) {
    instance.prefs = prefs;
  }

  /**
   * Twenty-eighth and final write. Once it returns, injectMembers is done and every field holds a
   * value from its provider.
   */
  public static void injectMobileAppSettingsProcessor(PluginWebService instance,
      MobileAppSettingsProcessor mobileAppSettingsProcessor) {
    instance.mobileAppSettingsProcessor = mobileAppSettingsProcessor;
  }
}
