/*
 * Supplies NotificationTrackerWorkerFactory instances through Dagger's Factory interface, holding
 * one provider for the service and one for the manager. get() resolves both providers and passes
 * the values to newInstance. create only wraps the providers and resolves neither. newInstance
 * builds the object from values that are already resolved, so code can construct one without going
 * through providers.
 */
package com.solrito.commentsoldkit.app;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationTrackerWorkerFactory_Factory implements Factory<NotificationTrackerWorkerFactory> {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> managerProvider;

  public NotificationTrackerWorkerFactory_Factory(Provider<CSService> serviceProvider,
      Provider<CSServiceManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationTrackerWorkerFactory get() {
    // The service provider is resolved before the manager provider, and each call builds a new
    // NotificationTrackerWorkerFactory rather than returning a cached one.
    return newInstance(serviceProvider.get(), managerProvider.get());
  }

  public static NotificationTrackerWorkerFactory_Factory create(
      Provider<CSService> serviceProvider, Provider<CSServiceManager> managerProvider) {
    return new NotificationTrackerWorkerFactory_Factory(serviceProvider, managerProvider);
  }

  public static NotificationTrackerWorkerFactory newInstance(CSService service,
      CSServiceManager manager) {
    return new NotificationTrackerWorkerFactory(service, manager);
  }
}
