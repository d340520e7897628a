/*
 * Tracks whether the CMS web page has finished loading and sends web view analytics events.
 * onPageFinished only marks the page as loaded in state. The two event methods map one input to
 * the matching dataLakeService call. One uses where the web view was opened from, and the other
 * uses the destination string of an action taken inside the page. Neither event method changes
 * state.
 */
package com.solrito.commentsoldkit.modules.cms

import android.app.Application
import com.solrito.commentsoldkit.modules.base.BaseViewModel
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.modules.events.DataLakeService
import com.solrito.commentsoldkit.utils.CSTransitionSource
import javax.inject.Inject

class CMSViewModel @Inject constructor(
    private val csLogger: CSLogger,
    private val dataLakeService: DataLakeService,
    application: Application
) : BaseViewModel<CMSState>(CMSState(), application) {

    fun onPageFinished() {
        // Set when the page finishes loading; nothing in this class sets it back to false.
        setState { copy(isPageLoaded = true) }
    }

    fun viewWebviewEvent(url: String, location: CSTransitionSource? = null) {
        // A null location, which is the default, and any source other than the four listed both
        // fall through to the unknown event.
        when (location) {
            CSTransitionSource.CMS_PAGE -> {
                dataLakeService.viewWebviewCMS(url)
            }
            CSTransitionSource.SHOP -> {
                dataLakeService.viewWebviewShop(url)
            }
            CSTransitionSource.HOME -> {
                dataLakeService.viewWebviewHome(url)
            }
            CSTransitionSource.APP_LINK -> {
                dataLakeService.viewWebviewDeepLink(url)
            }
            else -> {
                dataLakeService.viewWebviewUnknown(url)
            }
        }
    }

    fun webviewActionEvent(destination: String, webviewUrl: String, actionUrl: String) {
        // Matching is exact and case-sensitive, so a value such as "Product" or " product" goes to
        // the unknown event. Every branch passes both the page URL and the action URL.
        when (destination) {
            "collection" -> {
                dataLakeService.webviewActionEventCollection(webviewUrl, actionUrl)
            }
            "replay" -> {
                dataLakeService.webviewActionEventReplay(webviewUrl, actionUrl)
            }
            "search" -> {
                dataLakeService.webviewActionEventSearch(webviewUrl, actionUrl)
            }
            "product" -> {
                dataLakeService.webviewActionEventProduct(webviewUrl, actionUrl)
            }
            "external-page" -> {
                dataLakeService.webviewActionEventExternal(webviewUrl, actionUrl)
            }
            "feed" -> {
                dataLakeService.webviewActionEventFeed(webviewUrl, actionUrl)
            }
            "live" -> {
                dataLakeService.webviewActionEventLive(webviewUrl, actionUrl)
            }
            "category" -> {
                dataLakeService.webviewActionEventCategory(webviewUrl, actionUrl)
            }
            "checkout" -> {
                dataLakeService.webviewActionEventCheckout(webviewUrl, actionUrl)
            }
            "cms-page" -> {
                dataLakeService.webviewActionEventCMS(webviewUrl, actionUrl)
            }
            else -> {
                //undefined destination
                dataLakeService.webviewActionEventUnknown(webviewUrl, actionUrl)
            }
        }
    }
}
