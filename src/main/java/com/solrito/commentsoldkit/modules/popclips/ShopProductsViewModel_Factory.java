/*
 * Produces ShopProductsViewModel objects for Dagger from seven providers. Creating the factory, by
 * constructor or create, only stores them. Each get resolves all seven in the constructor's
 * parameter order and passes the results to newInstance, which calls the view model constructor.
 * Its dependencies match the pop clips factory's except that it takes no SimpleCache, and the
 * order differs, with the logger last.
 */
package com.solrito.commentsoldkit.modules.popclips;

import android.app.Application;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.modules.events.CSLogger;
import com.solrito.commentsoldkit.modules.events.DataLakeService;
import com.solrito.commentsoldkit.services.data.DataStorage;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopProductsViewModel_Factory implements Factory<ShopProductsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  private final Provider<DataStorage> dataStorageProvider;

  private final Provider<CSSettingsManager> settingsManagerProvider;

  private final Provider<DataLakeService> dataLakeServiceProvider;

  private final Provider<CSLogger> csLoggerProvider;

  /**
   * Each field is final and assigned once here, so one factory can serve repeated get calls with
   * the same providers.
   */
  public ShopProductsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider,
      Provider<DataStorage> dataStorageProvider,
      Provider<CSSettingsManager> settingsManagerProvider,
      Provider<DataLakeService> dataLakeServiceProvider, Provider<CSLogger> csLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.dataStorageProvider = dataStorageProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.dataLakeServiceProvider = dataLakeServiceProvider;
    this.csLoggerProvider = csLoggerProvider;
  }

  @Override
  public ShopProductsViewModel get() {
    // Each call produces a new ShopProductsViewModel. If any provider throws, the constructor is
    // never reached and no view model is made.
    return newInstance(applicationProvider.get(), serviceProvider.get(), serviceManagerProvider.get(), dataStorageProvider.get(), settingsManagerProvider.get(), dataLakeServiceProvider.get(), csLoggerProvider.get());
  }

  public static ShopProductsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider,
      Provider<DataStorage> dataStorageProvider,
      Provider<CSSettingsManager> settingsManagerProvider,
      Provider<DataLakeService> dataLakeServiceProvider, Provider<CSLogger> csLoggerProvider) {
    return new ShopProductsViewModel_Factory(applicationProvider, serviceProvider, serviceManagerProvider, dataStorageProvider, settingsManagerProvider, dataLakeServiceProvider, csLoggerProvider);
  }

  /**
   * Lets a caller that already holds the seven dependencies build the view model without any
   * providers, using the same argument order that get uses.
   */
  public static ShopProductsViewModel newInstance(Application application, CSService service,
      CSServiceManager serviceManager, DataStorage dataStorage, CSSettingsManager settingsManager,
      DataLakeService dataLakeService, CSLogger csLogger) {
    return new ShopProductsViewModel(application, service, serviceManager, dataStorage, settingsManager, dataLakeService, csLogger);
  }
}
