/*
 * Holds one customer order parsed by Gson; @SerializedName maps the snake_case JSON keys, and
 * Serializable lets it travel as an Intent or Bundle extra.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CSCustomerOrders(
    @SerializedName("order_id")
    val orderId: Int,

    val date: Long,

    @SerializedName("has_purchase_protection")
    val hasPurchaseProtection: Boolean,

    @SerializedName("has_redo_return_coverage")
    val hasRedoReturnCoverage: Boolean,

    val status: String,

    val total: Double,

) : Serializable
