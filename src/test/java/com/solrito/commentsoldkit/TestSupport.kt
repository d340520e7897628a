package com.solrito.commentsoldkit

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Before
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

/** A test against the backend stand-in, which runs for each test. */
abstract class BackendTest {
    lateinit var backend: ShopBackend

    @Before
    fun startShop() {
        backend = startBackend()
    }

    @After
    fun stopShop() = backend.stop()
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

/** Lays [list] out tall enough for all its rows once the main looper has run, so that the countdowns show a tick. */
fun layOutAll(list: RecyclerView) = repeat(2) {
    awaitUntil { true }
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    list.layout(0, 0, 1080, list.measuredHeight)
}

/** The shown texts of a view and its children, in order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
