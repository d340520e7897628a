/*
 * Creates NotificationTrackerWorker instances for WorkManager and passes them the injected
 * CSService and CSServiceManager, which a worker built only from a context and parameters could
 * not receive.
 */
package com.solrito.commentsoldkit.app

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.utils.NotificationTrackerWorker
import javax.inject.Inject

class NotificationTrackerWorkerFactory @Inject constructor(private val service: CSService, private val manager: CSServiceManager): WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Returning null for any other class name lets WorkManager fall back to its default worker
        // creation.
        if (workerClassName != NotificationTrackerWorker::class.java.name) return null
        return NotificationTrackerWorker(appContext, workerParameters, service, manager)
    }
}
