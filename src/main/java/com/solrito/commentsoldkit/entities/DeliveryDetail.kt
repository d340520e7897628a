/*
 * Describes a delivery as Gson reads it: the address, optional protection fees, and shipments,
 * each with a status, optional tracking link and note, and its products. These types are
 * Serializable, so they can travel in a Bundle or Intent. DeliveryProduct puts a product's fields
 * together with its shipment's id, status, tracking URL and note in one flat value, and is not
 * Serializable.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliveryDetail(
    val address: CSAddress,
    @SerializedName("purchase_protection_fees")
    val purchaseProtectionFees: List<CSPurchaseProtectionFees>?,
    val shipments: List<DeliveryShipment>
) : Serializable

data class DeliveryShipment(
    val id: Int,
    val status: String,
    @SerializedName("tracking_url")
    val trackingUrl: String?,
    val note: String?,
    val products: List<DeliveryShipmentProduct>
) : Serializable

data class DeliveryShipmentProduct(
    val price: Double,
    @SerializedName("price_label")
    val priceLabel: String,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("product_name")
    val productName: String,
    val size: String?,
    val color: String?,
    val thumbnail: String?
) : Serializable

/**
 * A delivered product with the shipment it travels in.
 */
data class DeliveryProduct(
    val price: Double,
    val priceLabel: String,
    val productId: Int,
    val productName: String,
    val size: String?,
    val color: String?,
    val thumbnail: String?,
    val shipmentId: Int,
    val shipmentStatus: String,
    val shipmentTrackingUrl: String?,
    val shipmentNote: String?
)
