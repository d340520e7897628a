package com.solrito.commentsoldkit.modules.events

import android.util.Log
import io.embrace.android.embracesdk.Embrace

/**
 * Logs the app's errors and hands them on to Embrace.
 */
class CSLogger {
    fun logError(message: String?) {
        val text = message ?: "Unknown error"
        Log.e("CSLogger", text)
        Embrace.getInstance().logError(text)
    }
}
