/*
 * Reads the app configuration with Gson from a raw JSON resource once, on first access, and serves
 * its fields. Later calls reuse the parsed object.
 */
package com.solrito.commentsoldkit.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.solrito.commentsoldkit.R

/**
 * The shop's app configuration, shipped as res/raw/app_config.json.
 */
class CSSettingsManager(private val context: Context) {
    private val config: AppConfig by lazy {
        // Gson maps allow_checkout and order_notes_enabled through their SerializedName, and use
        // closes the reader even if parsing throws.
        context.resources.openRawResource(R.raw.app_config).reader().use { Gson().fromJson(it, AppConfig::class.java) }
    }

    fun getAppConfig(): AppConfig = config

    fun allowCheckout(): Boolean = config.allowCheckout

    fun isOrderNotesEnabled(): Boolean = config.orderNotesEnabled
}

data class AppConfig(
    val colors: AppColors,
    @SerializedName("allow_checkout")
    val allowCheckout: Boolean,
    @SerializedName("order_notes_enabled")
    val orderNotesEnabled: Boolean
)

data class AppColors(val tint: String)
