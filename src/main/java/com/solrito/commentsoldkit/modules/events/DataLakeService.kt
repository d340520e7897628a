/*
 * Turns the app's analytics calls into data lake events. Each public method names an event and
 * builds its properties. The private send wraps them with the stored session id and the device
 * context map, then posts the event and ignores the result. Failures are only logged through
 * CSLogger, so callers never see them. The webview methods differ only in a fixed source or
 * destination string.
 */
package com.solrito.commentsoldkit.modules.events

import android.app.Application
import com.solrito.commentsoldkit.api.CSCallback
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.entities.CSCheckoutCompletedSummary
import com.solrito.commentsoldkit.entities.CSOrder
import com.solrito.commentsoldkit.entities.CSRedshiftResponse
import com.solrito.commentsoldkit.services.data.DataStorage
import com.solrito.commentsoldkit.utils.AnalyticsUtil

/**
 * Sends the app's analytics events to the data lake, each with the session id and the device context.
 */
class DataLakeService(
    private val application: Application,
    private val service: CSService,
    private val serviceManager: CSServiceManager,
    private val dataStorage: DataStorage,
    private val csLogger: CSLogger
) {
    /**
     * A null email is dropped by send rather than sent as null.
     */
    fun placeOrder(summary: CSCheckoutCompletedSummary, cartId: Int, email: String?) = send(
        "Place Order",
        mapOf("success" to summary.success, "order id" to summary.orderId, "total" to summary.total, "cart id" to cartId, "email" to email)
    )

    /**
     * The cart id here comes from the order itself, whereas placeOrder takes it as an argument.
     */
    fun removeProduct(success: Boolean, order: CSOrder) = send(
        "Remove Product",
        mapOf("success" to success, "cart id" to order.cartID, "product id" to order.productID, "product name" to order.productName)
    )

    fun addPaymentInfo(success: Boolean) = send("Add Payment Info", mapOf("success" to success))

    /**
     * Every viewWebview variant sends the same event. For example, viewWebviewShop(u) sends View
     * Webview with url u and source shop.
     */
    fun viewWebviewCMS(url: String) = viewWebview(url, "cms page")

    fun viewWebviewShop(url: String) = viewWebview(url, "shop")

    fun viewWebviewHome(url: String) = viewWebview(url, "home")

    fun viewWebviewDeepLink(url: String) = viewWebview(url, "app link")

    fun viewWebviewUnknown(url: String) = viewWebview(url, "unknown")

    /**
     * Every action variant fixes only the destination. For example, webviewActionEventFeed(a, b)
     * sends destination feed, webview url a and action url b.
     */
    fun webviewActionEventCollection(webviewUrl: String, actionUrl: String) = webviewAction("collection", webviewUrl, actionUrl)

    fun webviewActionEventReplay(webviewUrl: String, actionUrl: String) = webviewAction("replay", webviewUrl, actionUrl)

    fun webviewActionEventSearch(webviewUrl: String, actionUrl: String) = webviewAction("search", webviewUrl, actionUrl)

    fun webviewActionEventProduct(webviewUrl: String, actionUrl: String) = webviewAction("product", webviewUrl, actionUrl)

    fun webviewActionEventExternal(webviewUrl: String, actionUrl: String) = webviewAction("external page", webviewUrl, actionUrl)

    fun webviewActionEventFeed(webviewUrl: String, actionUrl: String) = webviewAction("feed", webviewUrl, actionUrl)

    fun webviewActionEventLive(webviewUrl: String, actionUrl: String) = webviewAction("live", webviewUrl, actionUrl)

    fun webviewActionEventCategory(webviewUrl: String, actionUrl: String) = webviewAction("category", webviewUrl, actionUrl)

    fun webviewActionEventCheckout(webviewUrl: String, actionUrl: String) = webviewAction("checkout", webviewUrl, actionUrl)

    fun webviewActionEventCMS(webviewUrl: String, actionUrl: String) = webviewAction("cms page", webviewUrl, actionUrl)

    fun webviewActionEventUnknown(webviewUrl: String, actionUrl: String) = webviewAction("unknown", webviewUrl, actionUrl)

    private fun viewWebview(url: String, source: String) = send("View Webview", mapOf("url" to url, "source" to source))

    private fun webviewAction(destination: String, webviewUrl: String, actionUrl: String) =
        send("Webview Action", mapOf("destination" to destination, "webview url" to webviewUrl, "action url" to actionUrl))

    /**
     * Builds the envelope fresh on each call, so the session id and context reflect storage at
     * send time. filterValues drops null entries, so {success=true, email=null} becomes
     * {success=true}.
     */
    private fun send(name: String, properties: Map<String, Any?>) {
        val event = mapOf(
            "event" to name,
            "session id" to AnalyticsUtil.getSessionId(dataStorage),
            "properties" to properties.filterValues { it != null },
            "context" to AnalyticsUtil.getRedshiftMap(dataStorage, application)
        )
        // On success nothing happens. On error only the localized message is logged, and a null
        // message is logged as Unknown error.
        serviceManager.makeRequest(false, service.sendDataLakeEvent(event), object : CSCallback<CSRedshiftResponse> {
            override fun onSuccess(obj: CSRedshiftResponse) {
                // No op.
            }

            override fun onError(t: Throwable) {
                csLogger.logError(t.localizedMessage)
            }
        })
    }
}
