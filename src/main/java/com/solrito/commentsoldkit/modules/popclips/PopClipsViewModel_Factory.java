/*
 * Creates PopClipsViewModel objects for Dagger from eight providers, one of them a media3
 * SimpleCache used next to the app's service, storage, settings and logging dependencies. The
 * providers are captured when the factory is made and left untouched until get. get resolves each
 * provider once per call and forwards the eight values through newInstance in the constructor's
 * order. newInstance can be used alone when the caller already has the values.
 */
package com.solrito.commentsoldkit.modules.popclips;

import android.app.Application;

import androidx.media3.datasource.cache.SimpleCache;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.modules.events.CSLogger;
import com.solrito.commentsoldkit.modules.events.DataLakeService;
import com.solrito.commentsoldkit.services.data.DataStorage;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopClipsViewModel_Factory implements Factory<PopClipsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CSLogger> csLoggerProvider;

  private final Provider<CSService> csServiceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  private final Provider<DataLakeService> dataLakeServiceProvider;

  private final Provider<DataStorage> dataStorageProvider;

  private final Provider<CSSettingsManager> settingsManagerProvider;

  /**
   * media3 allows only one SimpleCache open on a given directory at a time, and building a second
   * one there throws. This provider therefore has to return one shared cache rather than a new one
   * on each get.
   */
  private final Provider<SimpleCache> simpleCacheProvider;

  public PopClipsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CSLogger> csLoggerProvider, Provider<CSService> csServiceProvider,
      Provider<CSServiceManager> serviceManagerProvider,
      Provider<DataLakeService> dataLakeServiceProvider,
      Provider<DataStorage> dataStorageProvider, Provider<CSSettingsManager> settingsManagerProvider,
      Provider<SimpleCache> simpleCacheProvider) {
    this.applicationProvider = applicationProvider;
    this.csLoggerProvider = csLoggerProvider;
    this.csServiceProvider = csServiceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.dataLakeServiceProvider = dataLakeServiceProvider;
    this.dataStorageProvider = dataStorageProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.simpleCacheProvider = simpleCacheProvider;
  }

  @Override
  public PopClipsViewModel get() {
    // Every call makes a new view model, but values from providers bound to a single shared object
    // are shared between all the view models built here.
    return newInstance(applicationProvider.get(), csLoggerProvider.get(), csServiceProvider.get(), serviceManagerProvider.get(), dataLakeServiceProvider.get(), dataStorageProvider.get(), settingsManagerProvider.get(), simpleCacheProvider.get());
  }

  public static PopClipsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CSLogger> csLoggerProvider, Provider<CSService> csServiceProvider,
      Provider<CSServiceManager> serviceManagerProvider,
      Provider<DataLakeService> dataLakeServiceProvider,
      Provider<DataStorage> dataStorageProvider,
      Provider<CSSettingsManager> settingsManagerProvider,
      Provider<SimpleCache> simpleCacheProvider) {
    // Equivalent to the constructor. It resolves none of the providers, so a failing dependency
    // surfaces only on the first get.
    return new PopClipsViewModel_Factory(applicationProvider, csLoggerProvider, csServiceProvider, serviceManagerProvider, dataLakeServiceProvider, dataStorageProvider, settingsManagerProvider, simpleCacheProvider);
  }

  public static PopClipsViewModel newInstance(Application application, CSLogger csLogger,
      CSService csService, CSServiceManager serviceManager, DataLakeService dataLakeService,
      DataStorage dataStorage, CSSettingsManager settingsManager, SimpleCache simpleCache) {
    return new PopClipsViewModel(application, csLogger, csService, serviceManager, dataLakeService, dataStorage, settingsManager, simpleCache);
  }
}
