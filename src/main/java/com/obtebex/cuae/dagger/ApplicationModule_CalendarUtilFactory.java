/*
 * Supplies CalendarUtil instances from the module's no-argument calendarUtil method, turning a
 * null return into a NullPointerException.
 */
package com.obtebex.cuae.dagger;

import com.obtebex.cuae.util.CalendarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_CalendarUtilFactory implements Factory<CalendarUtil> {
  private final ApplicationModule module;

  public ApplicationModule_CalendarUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CalendarUtil get() {
    // Nothing is cached in this factory; each get() calls the module again, so any reuse of one
    // CalendarUtil depends on the module method.
    return Preconditions.checkNotNull(module.calendarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_CalendarUtilFactory create(ApplicationModule module) {
    return new ApplicationModule_CalendarUtilFactory(module);
  }

  public static CalendarUtil proxyCalendarUtil(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.calendarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
