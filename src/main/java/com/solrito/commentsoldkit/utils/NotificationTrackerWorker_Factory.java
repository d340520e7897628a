/*
 * Builds NotificationTrackerWorker objects by joining two injected providers with a Context and
 * WorkerParameters that the caller passes in at build time. Because get needs those two extra
 * arguments, the class does not implement Dagger's Factory interface; the providers only fill in
 * the service and the manager.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;

import javax.inject.Provider;

public final class NotificationTrackerWorker_Factory {
  private final Provider<CSService> serviceProvider;

  private final Provider<CSServiceManager> managerProvider;

  public NotificationTrackerWorker_Factory(Provider<CSService> serviceProvider,
      Provider<CSServiceManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Both providers are asked afresh on each call, and the context and parameters go to the
   * constructor unchanged.
   */
  public NotificationTrackerWorker get(Context context, WorkerParameters parameters) {
    return newInstance(context, parameters, serviceProvider.get(), managerProvider.get());
  }

  public static NotificationTrackerWorker_Factory create(Provider<CSService> serviceProvider,
      Provider<CSServiceManager> managerProvider) {
    return new NotificationTrackerWorker_Factory(serviceProvider, managerProvider);
  }

  public static NotificationTrackerWorker newInstance(Context context, WorkerParameters parameters,
      CSService service, CSServiceManager manager) {
    return new NotificationTrackerWorker(context, parameters, service, manager);
  }
}
