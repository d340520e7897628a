/*
 * Robolectric tests that run the notification tracker worker through the app's WorkManager.
 * enqueue starts a one-time request and waits for its first attempt to end. The tests then check
 * the resulting work state, the delivery paths the backend records and the errors logged to
 * Embrace.
 */
package com.solrito.commentsoldkit.utils

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.workers.CombineContinuationsWorker
import androidx.work.workDataOf
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.BackendTest
import com.solrito.commentsoldkit.app
import com.solrito.commentsoldkit.awaitUntil
import io.embrace.android.embracesdk.Embrace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationTrackerWorkerTest : BackendTest() {

    /**
     * Polls the work info until at least one attempt has run and the work is no longer RUNNING.
     * The returned state is therefore SUCCEEDED, FAILED or, after a retry, ENQUEUED again.
     */
    private fun enqueue(vararg input: Pair<String, String>, worker: Class<out ListenableWorker> = NotificationTrackerWorker::class.java): WorkInfo {
        val request = OneTimeWorkRequest.Builder(worker).setInputData(workDataOf(*input)).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        var info: WorkInfo? = null
        awaitUntil { workManager.getWorkInfoById(request.id).get().also { info = it }.runAttemptCount > 0 && info!!.state != WorkInfo.State.RUNNING }
        return info!!
    }

    // WorkManager runs the registered factory's worker, and each delivery reaches the backend.
    @Test
    fun tracksDeliveries() {
        // URLs are built on the app's API base so they reach the test backend. The backend records
        // each request's path with its query, so the expected set holds paths only.
        val base = app.getString(R.string.api_base_url)
        assertEquals(WorkInfo.State.SUCCEEDED, enqueue("url" to base + "notifications/n1/delivered").state)
        assertEquals(WorkInfo.State.SUCCEEDED, enqueue("url" to base + "notifications/n2/delivered").state)
        awaitUntil { backend.trackedNotifications.size == 2 }
        assertEquals(setOf("/notifications/n1/delivered", "/notifications/n2/delivered"), backend.trackedNotifications.toSet())
        // WorkManager's own workers are left to its default factory.
        assertEquals(WorkInfo.State.SUCCEEDED, enqueue(worker = CombineContinuationsWorker::class.java).state)
    }

    // A request that cannot be started (no URL) is logged to Embrace and the work retried.
    @Test
    fun retriesWhenRequestCannotStart() {
        val info = enqueue()
        // ENQUEUED after a finished attempt means the worker asked for a retry rather than
        // failing.
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertTrue(Embrace.getInstance().errors.last().startsWith("NotificationSingletonError"))
        assertTrue(Embrace.getInstance().errors.last().endsWith("url: null"))
    }
}
