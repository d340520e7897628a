package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName

/**
 * A customer facing order message with its background and foreground colors.
 */
data class OrderMessages(@SerializedName("message") val message: String,
                         @SerializedName("bg_color") val backgroundColor: String,
                         @SerializedName("fg_color") val foregroundColor: String)
