/*
 * Assembles the app's object graph by hand. Each service is a lazy property that is built on first
 * use and reused afterwards. Each one is also exposed through a javax.inject Provider whose get()
 * returns that same instance. The view-model factory builds a new view model for a requested class
 * and feeds it those shared services. Some view models go through their _Factory classes and
 * providers, and others are constructed directly. WorkManager takes its worker factory from this
 * Application's configuration, which draws on the same providers.
 */
package com.solrito.commentsoldkit.app

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.work.Configuration
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.modules.checkout.BagViewModel
import com.solrito.commentsoldkit.modules.checkout.CardChangeViewModel
import com.solrito.commentsoldkit.modules.checkout.shoppingcart.ShoppingCartViewModel
import com.solrito.commentsoldkit.modules.checkout.shoppingcart.ShoppingCartViewModel_Factory
import com.solrito.commentsoldkit.modules.cms.CMSViewModel
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.modules.events.DataLakeService
import com.solrito.commentsoldkit.modules.filter.FilterViewModel
import com.solrito.commentsoldkit.modules.filter.FilterViewModel_Factory
import com.solrito.commentsoldkit.modules.popclips.PopClipsViewModel
import com.solrito.commentsoldkit.modules.popclips.PopClipsViewModel_Factory
import com.solrito.commentsoldkit.modules.popclips.ShopProductsViewModel
import com.solrito.commentsoldkit.modules.popclips.ShopProductsViewModel_Factory
import com.solrito.commentsoldkit.services.data.DataStorage
import com.solrito.commentsoldkit.utils.CSSettingsManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import javax.inject.Provider

/**
 * The app's object graph, written by hand: one of each service, handed out as providers,
 * the view-model factory and WorkManager's worker factory.
 */
class CommentSoldKitApplication : Application(), Configuration.Provider {
    /**
     * Built on first access. Retrofit rejects a base URL whose path does not end in "/", so
     * api_base_url must end that way for relative paths such as "cart" to resolve under it.
     */
    private val service: CSService by lazy {
        Retrofit.Builder()
            .baseUrl(getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CSService::class.java)
    }
    private val serviceManager by lazy { CSServiceManager() }
    private val dataStorage by lazy { DataStorage(this) }
    private val csLogger by lazy { CSLogger() }
    /**
     * First access here also creates the service, manager, storage and logger, because passing
     * them in reads their lazy properties.
     */
    private val dataLakeService by lazy { DataLakeService(this, service, serviceManager, dataStorage, csLogger) }
    private val settingsManager by lazy { CSSettingsManager(this) }
    /**
     * The LRU evictor drops the least recently used content once the popclips folder passes
     * CACHE_BYTES. Media3 allows only one SimpleCache per folder at a time, and the lazy keeps
     * this the single instance handed out.
     */
    private val simpleCache by lazy {
        SimpleCache(File(cacheDir, "popclips"), LeastRecentlyUsedCacheEvictor(CACHE_BYTES), StandaloneDatabaseProvider(this))
    }

    /**
     * These providers read the lazy properties, so every get() returns the same instance;
     * applicationProvider returns this Application itself.
     */
    val applicationProvider = Provider<Application> { this }
    val serviceProvider = Provider { service }
    val serviceManagerProvider = Provider { serviceManager }
    val dataStorageProvider = Provider { dataStorage }
    val csLoggerProvider = Provider { csLogger }
    val dataLakeServiceProvider = Provider { dataLakeService }
    val settingsManagerProvider = Provider { settingsManager }
    val simpleCacheProvider = Provider { simpleCache }

    /**
     * The when compares classes with equals, so only these exact classes match. A subclass or any
     * other class falls to the else branch and throws IllegalArgumentException. Each create builds
     * a new view model, while the services inside it are shared.
     */
    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            ShoppingCartViewModel::class.java ->
                ShoppingCartViewModel_Factory.create(serviceProvider, serviceManagerProvider, dataStorageProvider, csLoggerProvider, dataLakeServiceProvider, applicationProvider).get()
            FilterViewModel::class.java ->
                FilterViewModel_Factory.create(settingsManagerProvider, serviceProvider, serviceManagerProvider, dataLakeServiceProvider, applicationProvider).get()
            PopClipsViewModel::class.java ->
                PopClipsViewModel_Factory.create(applicationProvider, csLoggerProvider, serviceProvider, serviceManagerProvider, dataLakeServiceProvider, dataStorageProvider, settingsManagerProvider, simpleCacheProvider).get()
            ShopProductsViewModel::class.java ->
                ShopProductsViewModel_Factory.create(applicationProvider, serviceProvider, serviceManagerProvider, dataStorageProvider, settingsManagerProvider, dataLakeServiceProvider, csLoggerProvider).get()
            // These three are built directly from the instances rather than through providers.
            BagViewModel::class.java -> BagViewModel(service, serviceManager, dataStorage, dataLakeService, csLogger, this@CommentSoldKitApplication)
            CardChangeViewModel::class.java -> CardChangeViewModel(service, serviceManager, dataLakeService, this@CommentSoldKitApplication)
            CMSViewModel::class.java -> CMSViewModel(csLogger, dataLakeService, this@CommentSoldKitApplication)
            else -> throw IllegalArgumentException("Unknown view model ${modelClass.name}")
        } as T
    }

    /**
     * WorkManager reads this when it initializes through the Application. The worker factory
     * receives the service and manager as providers, so it shares the instances the view models
     * use.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder()
        .setWorkerFactory(NotificationTrackerWorkerFactory_Factory.create(serviceProvider, serviceManagerProvider).get())
        .build()

    private companion object {
        // 100 × 1024 × 1024 = 104,857,600 bytes; the L on the first factor makes the whole product
        // a Long.
        const val CACHE_BYTES = 100L * 1024 * 1024
    }
}
