/*
 * Extensions for views and values: visibility toggling, Glide image loading with a placeholder,
 * word title-casing and dollar price formatting.
 */
package com.solrito.commentsoldkit.utils

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import java.util.Locale

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Shows [placeholder], then the image fetched from [url] once it has arrived.
 */
fun ImageView.load(url: String?, @DrawableRes placeholder: Int) {
    Glide.with(this).load(url).placeholder(placeholder).into(this)
}

/**
 * Lowercases the whole string, then uppercases each word's first character, splitting only on
 * single spaces: "hELLO wORLD" becomes "Hello World".
 */
fun String.capitalizeWords(): String =
    lowercase(Locale.US).split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.US) } }

fun Double.doubleToPriceFormatString(): String = String.format(Locale.US, "$%.2f", this)
