/*
 * Supplies FilterViewModel objects to Dagger from five stored providers. Building the factory,
 * directly or through create, only records the providers; nothing is resolved until get. get pulls
 * one value from each provider and forwards them through newInstance to the view model
 * constructor. Compared with the cart factory, it takes a CSSettingsManager and has no DataStorage
 * or CSLogger dependency.
 */
package com.solrito.commentsoldkit.modules.filter;

import android.app.Application;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.modules.events.DataLakeService;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<CSSettingsManager> settingsManagerProvider;

  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> serviceManagerProvider;

  private final Provider<DataLakeService> dataLakeServiceProvider;

  private final Provider<Application> applicationProvider;

  public FilterViewModel_Factory(Provider<CSSettingsManager> settingsManagerProvider,
      Provider<CSService> serviceProvider, Provider<CSServiceManager> serviceManagerProvider,
      Provider<DataLakeService> dataLakeServiceProvider,
      Provider<Application> applicationProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.serviceProvider = serviceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.dataLakeServiceProvider = dataLakeServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FilterViewModel get() {
    // The settings manager comes first because that is its place in the constructor. Each call
    // returns a new FilterViewModel even when the providers return shared objects.
    return newInstance(settingsManagerProvider.get(), serviceProvider.get(), serviceManagerProvider.get(), dataLakeServiceProvider.get(), applicationProvider.get());
  }

  public static FilterViewModel_Factory create(
      Provider<CSSettingsManager> settingsManagerProvider, Provider<CSService> serviceProvider,
      Provider<CSServiceManager> serviceManagerProvider,
      Provider<DataLakeService> dataLakeServiceProvider,
      Provider<Application> applicationProvider) {
    return new FilterViewModel_Factory(settingsManagerProvider, serviceProvider, serviceManagerProvider, dataLakeServiceProvider, applicationProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it can build the view model with no providers
   * at all.
   */
  public static FilterViewModel newInstance(CSSettingsManager settingsManager, CSService service,
      CSServiceManager serviceManager, DataLakeService dataLakeService, Application application) {
    return new FilterViewModel(settingsManager, service, serviceManager, dataLakeService, application);
  }
}
