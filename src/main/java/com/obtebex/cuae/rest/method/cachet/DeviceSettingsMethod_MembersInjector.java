/*
 * Fills DeviceSettingsMethod's one injected field, the inherited rdcProcessor. It delegates to
 * AbstractCachetRestMethod_MembersInjector's static helper, passing a value the provider returns
 * at each injectMembers call.
 */
package com.obtebex.cuae.rest.method.cachet;

import com.obtebex.cuae.processor.RDCProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingsMethod_MembersInjector implements MembersInjector<DeviceSettingsMethod> {
  private final Provider<RDCProcessor> rdcProcessorProvider;

  public DeviceSettingsMethod_MembersInjector(Provider<RDCProcessor> rdcProcessorProvider) {
    this.rdcProcessorProvider = rdcProcessorProvider;
  }

  public static MembersInjector<DeviceSettingsMethod> create(Provider<RDCProcessor> rdcProcessorProvider) {
    return new DeviceSettingsMethod_MembersInjector(rdcProcessorProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsMethod instance) {
    AbstractCachetRestMethod_MembersInjector.injectRdcProcessor(instance, rdcProcessorProvider.get());
  }
}
