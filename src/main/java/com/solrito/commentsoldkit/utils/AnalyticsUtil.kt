/*
 * Collects device, app, shop and user attributes into maps for analytics, and provides helpers for
 * hashing the device ID and reading a session ID. getDefaultContextMap and getRedshiftMap read the
 * same sources, but they use different key names. The Redshift map also adds the shop display name
 * and passes through replaceUnderscoreWithSpace. Both maps hold only the SHA-256 hex digest of the
 * Android ID, never the raw value.
 */
package com.solrito.commentsoldkit.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.services.data.DataStorage
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

object AnalyticsUtil {
    /**
     * Keys here keep their underscores. notifications_enabled is a Boolean and the other values
     * are Strings, such as os_version as the SDK level "33" and signed_in as "true" or "false".
     */
    fun getDefaultContextMap(dataStorage: DataStorage, context: Context): Map<String, Any>{
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val platform = "Android"
        val manufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        val osVersion = Build.VERSION.SDK_INT.toString()
        val appVersion = "3.13.4"
        val shopId = context.getString(R.string.shop_api_name)
        val region = Locale.getDefault().country
        val language = Locale.getDefault().language
        // Joins the shop API name to the stored analytics ID, with -1 passed as the default, so
        // shop "demo" and ID 42 give "c-demo-42".
        val userId = "c-${context.getString(R.string.shop_api_name)}-${dataStorage.getInt("ANALYTICS_USER_ID", -1)}"
        // Inverts the guest-mode flag, so a guest session reports "false".
        val signedIn = (!dataStorage.getBoolean("PREFERENCE_IS_GUEST_MODE")).toString()
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val sha256DeviceId = getSHA256Hash(deviceId)

        val data = mutableMapOf<String, Any>(
            "notifications_enabled" to notificationsEnabled,
            "platform" to platform,
            "manufacturer" to manufacturer,
            "device_model" to deviceModel,
            "os_version" to osVersion,
            "app_version" to appVersion,
            "shop_id" to shopId,
            "region" to region,
            "language" to language,
            "user_id" to userId,
            "signed_in" to signedIn,
            "device_id" to sha256DeviceId
        )

        return data
    }

    fun getRedshiftMap(dataStorage: DataStorage, context: Context): Map<String, Any> {
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val platform = "Android"
        val manufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        val osVersion = Build.VERSION.SDK_INT.toString()
        val appVersion = "3.13.4"
        val shopId = context.getString(R.string.shop_api_name)
        val shopName = context.getString(R.string.shop_display_name)
        // The "locale" key carries only the country code, such as "US".
        val region = Locale.getDefault().country
        val language = Locale.getDefault().language
        val userId = "c-${context.getString(R.string.shop_api_name)}-${dataStorage.getInt("ANALYTICS_USER_ID", -1)}"
        val signedIn = (!dataStorage.getBoolean("PREFERENCE_IS_GUEST_MODE")).toString()
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val sha256DeviceId = getSHA256Hash(deviceId)

        val data = mutableMapOf<String, Any>(
            "notifications_enabled" to notificationsEnabled,
            "operating_system" to platform,
            "device_manufacturer" to manufacturer,
            "device_model" to deviceModel,
            "os_version" to osVersion,
            "app_version" to appVersion,
            "shop_id" to shopId,
            "shop_name" to shopName,
            "locale" to region,
            "language" to language,
            "user_id" to userId,
            "signed_in" to signedIn,
            "device_id" to sha256DeviceId
        )

        // Keys leave this method with spaces, so "device_model" arrives as "device model".
        return replaceUnderscoreWithSpace(data)
    }

    /**
     * Replaces every underscore in each key, refills the passed map with the renamed entries, and
     * returns a separate map with the same entries. Keys that become equal after renaming collapse
     * into one entry.
     */
    fun replaceUnderscoreWithSpace(map: MutableMap<String, Any>): Map<String, Any> {
        val updatedMap = mutableMapOf<String, Any>()
        map.forEach {  (key, value) ->
            val updatedKey = key.replace("_", " ")
            updatedMap[updatedKey] = value
        }
        map.clear()
        map.putAll(updatedMap)
        return updatedMap
    }

    fun getSHA256Hash(deviceId: String): String {
        val bytes = deviceId.toByteArray()
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters, and
        // %02x pads a byte like 0x0a to "0a".
        return digest.fold("", { str, it -> str + "%02x".format(it) })
    }

    fun getSessionId(dataStorage: DataStorage): String {
        // A new UUID is created on every call and only serves as the fallback for
        // "dataLakeSessionId". This method does not store it.
        val generatedID = UUID.randomUUID().toString()
        return dataStorage.getString(
            "dataLakeSessionId",
            generatedID
        )
    }
}
