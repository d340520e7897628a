package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An optional protection (delivery assurance "solrito-gsp", "redo-return-coverage") of a cart or an order.
 */
data class CSPurchaseProtectionFees(
    val id: String,
    val type: String,
    val label: String,
    @SerializedName("price_label")
    val priceLabel: String,
    val description: String,
    @SerializedName("is_selected")
    val isSelected: Boolean,
    @SerializedName("information_url")
    val informationUrl: String,
    @SerializedName("resolution_url")
    val resolutionUrl: String,
    @SerializedName("resolution_url_label")
    val resolutionUrlLabel: String
) : Serializable
