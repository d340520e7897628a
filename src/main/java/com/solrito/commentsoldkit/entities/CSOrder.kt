package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName

/**
 * An item of a shipment in the cart.
 */
data class CSOrder(
    @SerializedName("cart_id")
    val cartID: Int,
    @SerializedName("product_id")
    val productID: Int,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("product_subtitle")
    val productSubtitle: String?,
    val thumbnail: String?,
    val color: String?,
    val size: String?,
    val price: Double,
    @SerializedName("price_label")
    val priceLabel: String,
    @SerializedName("is_gift_item")
    val isGiftItem: Boolean,
    @SerializedName("can_delete")
    val canDelete: Boolean,
    @SerializedName("inventory_not_held_message")
    val inventoryNotHeldMessage: String?,
    // epoch seconds
    @SerializedName("expires_at")
    val expiresAt: Long?,
    @SerializedName("created_at")
    val createdAt: Long?,
    val messages: List<OrderMessages>?
)
