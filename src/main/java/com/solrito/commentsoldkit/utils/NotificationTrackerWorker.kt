/*
 * Runs as a WorkManager coroutine job that reads a "url" string from its input data and hands a
 * delivery-tracking call for that URL to the service manager. The context and worker parameters
 * are assisted arguments supplied by the creating factory, and the service and manager are
 * injected.
 */
package com.solrito.commentsoldkit.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.solrito.commentsoldkit.api.CSCallback
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.entities.CSNotificationDelivery
import com.solrito.commentsoldkit.modules.events.EmbraceLogMessages
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.embrace.android.embracesdk.Embrace

/*
Reports a notification delivery to the backend.
If the request cannot be started, the error is logged to Embrace and the work is retried.
 */
class NotificationTrackerWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val service: CSService,
    private val manager: CSServiceManager
) : CoroutineWorker(context, workerParams) {

    /**
     * The URL is null when the input has no "url" entry, and it is passed on unchanged.
     */
    override suspend fun doWork(): Result {
        val url = inputData.getString("url")
        // Success is returned as soon as makeRequest returns without throwing. Only exceptions
        // thrown while the request is built or started reach the catch and make WorkManager
        // reschedule the job.
        return try {
            trackNotificationDelivered(service, manager, url)
            Result.success()
        } catch (e: Exception) {
            Embrace.getInstance().logError(EmbraceLogMessages.NotificationSingletonError(e.localizedMessage, url).message)
            Result.retry()
        }
    }

    private fun trackNotificationDelivered(
        service: CSService,
        manager: CSServiceManager,
        url: String?,
    ) {
        manager.makeRequest(
            false,
            service.trackNotificationDelivered(url),
            object : CSCallback<CSNotificationDelivery?> {
                override fun onSuccess(obj: CSNotificationDelivery?) {
                    // No op.
                }

                override fun onError(ex: Throwable) {
                    // No op.
                }
            }
        )
    }
}
