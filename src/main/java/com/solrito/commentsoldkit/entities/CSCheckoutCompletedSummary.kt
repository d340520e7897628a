/*
 * Checkout result: whether it succeeded, with an optional order id and total.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName

data class CSCheckoutCompletedSummary(
    val success: Boolean,
    @SerializedName("order_id")
    val orderId: Int?,
    val total: Double?
)
