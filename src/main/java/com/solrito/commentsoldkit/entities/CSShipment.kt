/*
 * One shipment of the drop-ship cart as Gson reads it: its title, optional fee label and details,
 * whether shipment options exist, an optional free-shipping end time, and its cart items.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName

data class CSShipment(
    @SerializedName("shipment_id")
    val shipmentID: Int,
    @SerializedName("shipping_title")
    val shippingTitle: String,
    @SerializedName("shipping_fee_label")
    val shippingFeeLabel: String?,
    @SerializedName("shipping_details")
    val shippingDetails: String?,
    @SerializedName("has_shipment_options")
    val hasShipmentOptions: Boolean,
    // epoch seconds
    @SerializedName("free_shipping_timer_end")
    val freeShippingTimerEnd: Long?,
    @SerializedName("cart_products")
    val cartProducts: List<CSOrder>
)
