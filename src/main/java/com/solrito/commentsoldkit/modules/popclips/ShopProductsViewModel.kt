package com.solrito.commentsoldkit.modules.popclips

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.modules.events.DataLakeService
import com.solrito.commentsoldkit.services.data.DataStorage
import com.solrito.commentsoldkit.utils.CSSettingsManager
import javax.inject.Inject

/**
 * The pop clips' shop products view model; its screen is not part of this module.
 */
class ShopProductsViewModel @Inject constructor(
    application: Application,
    private val service: CSService,
    private val serviceManager: CSServiceManager,
    private val dataStorage: DataStorage,
    private val settingsManager: CSSettingsManager,
    private val dataLakeService: DataLakeService,
    private val csLogger: CSLogger
) : AndroidViewModel(application)
