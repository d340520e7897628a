/*
 * Fixed log and event texts for Embrace. Each log message builds its text from its arguments, so
 * ApiCallFailureError(null) gives "ApiCallFailureError: null".
 */
package com.solrito.commentsoldkit.modules.events

sealed class EmbraceLogMessages(val message: String) {
    class ApiCallFailureError(error: String?) : EmbraceLogMessages("ApiCallFailureError: $error")
    class NotificationSingletonError(error: String?, url: String?) : EmbraceLogMessages("NotificationSingletonError: $error, url: $url")
}

sealed class EmbraceEventMessages(val event: String) {
    object Checkout : EmbraceEventMessages("Checkout")
}
