package com.solrito.commentsoldkit

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.solrito.commentsoldkit.app.CommentSoldKitApplication
import com.solrito.commentsoldkit.stubs.ShopBackend
import org.robolectric.Shadows.shadowOf
import java.net.URL

val app: CommentSoldKitApplication
    get() = RuntimeEnvironment.getApplication() as CommentSoldKitApplication

/** Starts the backend stand-in where the app's base URL setting points; the device gets its id, as a real one has. */
fun startBackend(): ShopBackend {
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    return ShopBackend().start(URL(app.getString(R.string.api_base_url)).port)
}

/** Runs the main looper until [condition] holds, while the backend answers on its own threads. */
fun awaitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** The shown texts of a view and its children, in order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
