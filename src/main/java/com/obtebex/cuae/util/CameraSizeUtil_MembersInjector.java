/*
 * Dagger MembersInjector that fills CameraSizeUtil's package-private mDeviceUtil field.
 * injectMembers calls the provider's get on each call and hands the result to the static
 * injectMDeviceUtil.
 */
package com.obtebex.cuae.util;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraSizeUtil_MembersInjector implements MembersInjector<CameraSizeUtil> {
  private final Provider<DeviceUtil> mDeviceUtilProvider;

  public CameraSizeUtil_MembersInjector(Provider<DeviceUtil> mDeviceUtilProvider) {
    this.mDeviceUtilProvider = mDeviceUtilProvider;
  }

  public static MembersInjector<CameraSizeUtil> create(Provider<DeviceUtil> mDeviceUtilProvider) {
    return new CameraSizeUtil_MembersInjector(mDeviceUtilProvider);
  }

  @Override
  public void injectMembers(CameraSizeUtil instance) {
    injectMDeviceUtil(instance, mDeviceUtilProvider.get());
  }

  public static void injectMDeviceUtil(CameraSizeUtil instance, DeviceUtil mDeviceUtil) {
    // A direct field write, which works because this class shares CameraSizeUtil's package.
    instance.mDeviceUtil = mDeviceUtil;
  }
}
