package com.solrito.commentsoldkit.utils

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import java.net.URL
import java.util.Locale
import kotlin.concurrent.thread

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Shows [placeholder], then the image fetched from [url] once it has arrived.
 */
fun ImageView.load(url: String?, @DrawableRes placeholder: Int) {
    setImageResource(placeholder)
    tag = url
    if (url.isNullOrBlank()) return
    thread {
        val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
        if (bitmap != null) post { if (tag == url) setImageBitmap(bitmap) }
    }
}

fun String.capitalizeWords(): String =
    lowercase(Locale.US).split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.US) } }

fun Double.doubleToPriceFormatString(): String = String.format(Locale.US, "$%.2f", this)
