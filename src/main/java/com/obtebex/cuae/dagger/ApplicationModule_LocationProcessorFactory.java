/*
 * Builds a LocationProcessor from four dependencies, each held in its own provider: a
 * SharedPreferencesUtil, a ContactsDao, a LocationsDao and a ConfigDao. get() resolves all four
 * and passes them by position to ApplicationModule.locationProcessor, then rejects a null result.
 * The constructor, create and the proxy method all take the dependencies in that same order.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.db.creditunion.config.ConfigDao;
import com.obtebex.cuae.db.creditunion.contacts.ContactsDao;
import com.obtebex.cuae.db.creditunion.locations.LocationsDao;
import com.obtebex.cuae.processor.LocationProcessor;
import com.obtebex.cuae.util.SharedPreferencesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_LocationProcessorFactory implements Factory<LocationProcessor> {
  private final ApplicationModule module;

  private final Provider<SharedPreferencesUtil> prefsUtilProvider;

  private final Provider<ContactsDao> contactsDaoProvider;

  private final Provider<LocationsDao> lcoationsDaoProvider;

  private final Provider<ConfigDao> configDaoProvider;

  public ApplicationModule_LocationProcessorFactory(ApplicationModule module,
      Provider<SharedPreferencesUtil> prefsUtilProvider,
      Provider<ContactsDao> contactsDaoProvider, Provider<LocationsDao> lcoationsDaoProvider,
      Provider<ConfigDao> configDaoProvider) {
    this.module = module;
    this.prefsUtilProvider = prefsUtilProvider;
    this.contactsDaoProvider = contactsDaoProvider;
    this.lcoationsDaoProvider = lcoationsDaoProvider;
    this.configDaoProvider = configDaoProvider;
  }

  @Override
  public LocationProcessor get() {
    // Java evaluates arguments left to right, so preferences are resolved first, then contacts,
    // locations and config. If the locations provider throws, the first two have already been
    // resolved and the config provider is never called.
    return Preconditions.checkNotNull(
        module.locationProcessor(prefsUtilProvider.get(), contactsDaoProvider.get(), lcoationsDaoProvider.get(), configDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_LocationProcessorFactory create(ApplicationModule module,
      Provider<SharedPreferencesUtil> prefsUtilProvider,
      Provider<ContactsDao> contactsDaoProvider, Provider<LocationsDao> lcoationsDaoProvider,
      Provider<ConfigDao> configDaoProvider) {
    return new ApplicationModule_LocationProcessorFactory(module, prefsUtilProvider, contactsDaoProvider, lcoationsDaoProvider, configDaoProvider);
  }

  /**
   * Takes ready-made instances in the same order as the module method, with the same null check as
   * get().
   */
  public static LocationProcessor proxyLocationProcessor(ApplicationModule instance,
      SharedPreferencesUtil prefsUtil, ContactsDao contactsDao, LocationsDao locationsDao,
      ConfigDao configDao) {
    return Preconditions.checkNotNull(
        instance.locationProcessor(prefsUtil, contactsDao, locationsDao, configDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
