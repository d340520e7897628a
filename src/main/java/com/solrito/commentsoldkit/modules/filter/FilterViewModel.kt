package com.solrito.commentsoldkit.modules.filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.modules.events.DataLakeService
import com.solrito.commentsoldkit.utils.CSSettingsManager
import javax.inject.Inject

/**
 * The product filter's view model; its screen is not part of this module.
 */
class FilterViewModel @Inject constructor(
    private val settingsManager: CSSettingsManager,
    private val service: CSService,
    private val serviceManager: CSServiceManager,
    private val dataLakeService: DataLakeService,
    application: Application
) : AndroidViewModel(application)
