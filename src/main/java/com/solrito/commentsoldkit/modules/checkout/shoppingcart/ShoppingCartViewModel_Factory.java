/*
 * Builds ShoppingCartViewModel objects for Dagger by keeping one Provider per constructor
 * dependency and resolving them only on request. The providers are stored once, by the constructor
 * or the equivalent static create. Each get then asks all six for a value and passes them through
 * newInstance to the view model constructor. newInstance also stands alone, so a caller that
 * already holds the six objects can build the view model without any providers.
 */
package com.solrito.commentsoldkit.modules.checkout.shoppingcart;

import android.app.Application;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.modules.events.CSLogger;
import com.solrito.commentsoldkit.modules.events.DataLakeService;
import com.solrito.commentsoldkit.services.data.DataStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartViewModel_Factory implements Factory<ShoppingCartViewModel> {
  /**
   * Providers are kept instead of values so that each get asks again. Whether that yields a new or
   * a shared object depends on how each one is bound, not on this class.
   */
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  private final Provider<DataStorage> dataStorageProvider;

  private final Provider<CSLogger> csLoggerProvider;

  private final Provider<DataLakeService> dataLakeServiceProvider;

  private final Provider<Application> applicationProvider;

  public ShoppingCartViewModel_Factory(Provider<CSService> serviceProvider,
      Provider<CSServiceManager> serviceManagerProvider,
      Provider<DataStorage> dataStorageProvider, Provider<CSLogger> csLoggerProvider,
      Provider<DataLakeService> dataLakeServiceProvider,
      Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.dataStorageProvider = dataStorageProvider;
    this.csLoggerProvider = csLoggerProvider;
    this.dataLakeServiceProvider = dataLakeServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShoppingCartViewModel get() {
    // Arguments are evaluated left to right, so serviceProvider is asked first and
    // applicationProvider last. A provider that throws stops the build before the constructor
    // runs.
    return newInstance(serviceProvider.get(), serviceManagerProvider.get(), dataStorageProvider.get(), csLoggerProvider.get(), dataLakeServiceProvider.get(), applicationProvider.get());
  }

  public static ShoppingCartViewModel_Factory create(Provider<CSService> serviceProvider,
      Provider<CSServiceManager> serviceManagerProvider,
      Provider<DataStorage> dataStorageProvider, Provider<CSLogger> csLoggerProvider,
      Provider<DataLakeService> dataLakeServiceProvider,
      Provider<Application> applicationProvider) {
    return new ShoppingCartViewModel_Factory(serviceProvider, serviceManagerProvider, dataStorageProvider, csLoggerProvider, dataLakeServiceProvider, applicationProvider);
  }

  public static ShoppingCartViewModel newInstance(CSService service,
      CSServiceManager serviceManager, DataStorage dataStorage, CSLogger csLogger,
      DataLakeService dataLakeService, Application application) {
    return new ShoppingCartViewModel(service, serviceManager, dataStorage, csLogger, dataLakeService, application);
  }
}
