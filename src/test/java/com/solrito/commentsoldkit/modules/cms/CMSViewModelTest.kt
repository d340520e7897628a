/*
 * Robolectric tests of the CMS webview analytics. The view model's webview view and action events
 * are awaited on the test backend's data lake and checked field by field. AnalyticsUtil's context
 * maps and session id are checked directly, and both tests expect the same device id hash.
 */
package com.solrito.commentsoldkit.modules.cms

import com.google.gson.JsonObject
import com.solrito.commentsoldkit.BackendTest
import com.solrito.commentsoldkit.app
import com.solrito.commentsoldkit.awaitUntil
import com.solrito.commentsoldkit.utils.AnalyticsUtil
import com.solrito.commentsoldkit.utils.CSTransitionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CMSViewModelTest : BackendTest() {
    /**
     * Device id as the analytics context reports it in this test environment.
     */
    private val deviceIdHash = "03204de92e11fc8c528139be419065920eb83dbff1a4663bbea455aa6e9702bd"

    /**
     * Waits until the data lake holds count events of any name, then keeps only those named name.
     * Because count is cumulative, the second call waits for 5 views plus 11 actions, 16 in all.
     */
    private fun sent(name: String, count: Int): List<JsonObject> {
        awaitUntil { backend.dataLakeEvents.size == count }
        return backend.dataLakeEvents.filter { it["event"].asString == name }
    }

    /**
     * Reads a string from the event's "properties" object and throws if the key is absent.
     */
    private fun JsonObject.property(key: String) = getAsJsonObject("properties")[key].asString

    // Each source and destination reaches the data lake with its URLs, the session id and the device context.
    @Test
    fun sendsWebviewEventsWithContext() {
        // Stored before the model sends anything, so every event should carry session-1 as its
        // session id.
        app.dataStorageProvider.get().setString("dataLakeSessionId", "session-1")
        val model = app.viewModelFactory.create(CMSViewModel::class.java)
        model.onPageFinished()
        assertTrue(model.currentState.isPageLoaded)

        // The null source stands for an event with no source, which is expected as "unknown". Each
        // URL ends with the name its own event should report.
        val sources = mapOf(CSTransitionSource.CMS_PAGE to "cms page", CSTransitionSource.SHOP to "shop",
            CSTransitionSource.HOME to "home", CSTransitionSource.APP_LINK to "app link", null to "unknown")
        sources.forEach { (source, name) -> model.viewWebviewEvent("https://shop.test/$name", source) }
        val views = sent("View Webview", sources.size)
        // Matching url to source proves each event got the source of its own call. The set-size
        // check then proves all five names differ.
        views.forEach { assertEquals("https://shop.test/" + it.property("source"), it.property("url")) }
        assertEquals(sources.size, views.map { it.property("source") }.toSet().size)
        val context = views[0].getAsJsonObject("context")
        assertEquals(listOf("session-1", deviceIdHash, "Solrito"), listOf(views[0]["session id"].asString, context["device id"].asString, context["shop name"].asString))

        val destinations = listOf("collection", "replay", "search", "product", "external-page", "feed", "live", "category", "checkout", "cms-page", "other")
        destinations.forEach { model.webviewActionEvent(it, "https://shop.test/page", "https://shop.test/$it") }
        val actions = sent("Webview Action", sources.size + destinations.size)
        // Keys each action by its URL's last segment, which is the destination passed in; for
        // example, "external-page" should map to "external page".
        val byAction = actions.associate { it.property("action url").substringAfterLast('/') to it.property("destination") }
        assertEquals(listOf("unknown", "external page", "cms page"), listOf(byAction["other"], byAction["external-page"], byAction["cms-page"]))
        // All 11 destinations must map to distinct names, so no two fall into the same bucket.
        assertEquals(destinations.size, byAction.values.toSet().size)
        assertEquals("https://shop.test/page", actions[0].property("webview url"))
    }

    // The default context keeps underscores; a session id is the stored one, or a new one when none is stored.
    @Test
    fun analyticsContext() {
        val storage = app.dataStorageProvider.get()
        val context = AnalyticsUtil.getDefaultContextMap(storage, app)
        assertEquals(deviceIdHash, context["device_id"])
        assertEquals("c-solrito--1", context["user_id"])
        assertTrue(context.keys.none { ' ' in it })
        // The Redshift map is expected to use keys without underscores, unlike the default
        // context.
        assertTrue(AnalyticsUtil.getRedshiftMap(storage, app).keys.none { '_' in it })

        // With no id stored, two calls give different ids, so nothing is saved between them; once
        // an id is stored, it is returned as is.
        assertNotEquals(AnalyticsUtil.getSessionId(storage), AnalyticsUtil.getSessionId(storage))
        storage.setString("dataLakeSessionId", "session-2")
        assertEquals("session-2", AnalyticsUtil.getSessionId(storage))
    }
}
