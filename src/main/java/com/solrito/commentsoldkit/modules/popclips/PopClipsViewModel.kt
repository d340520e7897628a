package com.solrito.commentsoldkit.modules.popclips

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.media3.datasource.cache.SimpleCache
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.modules.events.DataLakeService
import com.solrito.commentsoldkit.services.data.DataStorage
import com.solrito.commentsoldkit.utils.CSSettingsManager
import javax.inject.Inject

/**
 * The pop clips' view model; its screen is not part of this module.
 */
class PopClipsViewModel @Inject constructor(
    application: Application,
    private val csLogger: CSLogger,
    private val csService: CSService,
    private val serviceManager: CSServiceManager,
    private val dataLakeService: DataLakeService,
    private val dataStorage: DataStorage,
    private val settingsManager: CSSettingsManager,
    private val simpleCache: SimpleCache
) : AndroidViewModel(application)
