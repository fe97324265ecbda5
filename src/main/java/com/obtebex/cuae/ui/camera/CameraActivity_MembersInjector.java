/*
 * Fills the four injected fields of CameraActivity from providers. The constructor and create only
 * store the providers. injectMembers calls get on each one, in the order RDC processor, theme
 * processor, tracker, camera size helper, and assigns the results through the static inject
 * methods. Those methods write the fields directly, which works because the fields are
 * package-private and this class is in the same package.
 */
package com.obtebex.cuae.ui.camera;

import com.google.android.gms.analytics.Tracker;
import com.obtebex.cuae.processor.RDCProcessor;
import com.obtebex.cuae.processor.ThemeProcessor;
import com.obtebex.cuae.util.CameraSizeUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<RDCProcessor> rdcProcessorProvider;

  private final Provider<ThemeProcessor> themeProcessorProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CameraSizeUtil> cameraSizeUtilProvider;

  public CameraActivity_MembersInjector(
      Provider<RDCProcessor> rdcProcessorProvider,
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<Tracker> trackerProvider,
      Provider<CameraSizeUtil> cameraSizeUtilProvider) {
    this.rdcProcessorProvider = rdcProcessorProvider;
    this.themeProcessorProvider = themeProcessorProvider;
    this.trackerProvider = trackerProvider;
    this.cameraSizeUtilProvider = cameraSizeUtilProvider;
  }

  public static MembersInjector<CameraActivity> create(
      Provider<RDCProcessor> rdcProcessorProvider,
      Provider<ThemeProcessor> themeProcessorProvider,
      Provider<Tracker> trackerProvider,
      Provider<CameraSizeUtil> cameraSizeUtilProvider) {
    return new CameraActivity_MembersInjector(
        rdcProcessorProvider, themeProcessorProvider, trackerProvider, cameraSizeUtilProvider);
  }

  /**
   * CameraActivity.onCreate reads themeProcessor and rdcProcessor right after injecting, so all
   * four fields are set before that code runs.
   */
  @Override
  public void injectMembers(CameraActivity instance) {
    injectRdcProcessor(instance, rdcProcessorProvider.get());
    injectThemeProcessor(instance, themeProcessorProvider.get());
    injectTracker(instance, trackerProvider.get());
    // get is called once per injection, so the providers' own scoping decides whether activities
    // share instances.
    injectCameraSizeUtil(instance, cameraSizeUtilProvider.get());
  }

  public static void injectRdcProcessor(
      CameraActivity instance, RDCProcessor rdcProcessor) {
    instance.rdcProcessor = rdcProcessor;
  }

  public static void injectThemeProcessor(
      CameraActivity instance, ThemeProcessor themeProcessor) {
    instance.themeProcessor = themeProcessor;
  }

  public static void injectTracker(CameraActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectCameraSizeUtil(
      CameraActivity instance, CameraSizeUtil cameraSizeUtil) {
    instance.cameraSizeUtil = cameraSizeUtil;
  }
}
