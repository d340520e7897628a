/*
 * Models each kind of checkout list row as a subclass of one sealed type, so a when over the kinds
 * can be exhaustive. Every row exposes title as a key that sets it apart from the others: a string
 * resource id for options, a place-based string for shipments, the product name for the gift, and
 * the service id for the two protection rows.
 */
package com.solrito.commentsoldkit.modules.checkout.adapter.dropship

import androidx.navigation.NavDirections
import com.solrito.commentsoldkit.entities.CSShipment

/**
 * A row of the checkout list; [title] tells the rows apart.
 */
sealed class DropShipItem {
    /**
     * Typed Any because the kinds key on an Int or a String. Two rows of one kind with equal
     * titles cannot be told apart by it.
     */
    abstract val title: Any

    data class Option(
        val info: String? = null,
        val location: NavDirections? = null,
        val optionTitle: Int
    ) : DropShipItem() {
        override val title get() = optionTitle
    }

    data class Shipment(
        val shipment: CSShipment,
        val shipmentTitle: Int,
        val shipmentPlace: Int,
        val shipmentSize: Int
    ) : DropShipItem() {
        /**
         * For example, shipmentPlace 2 gives "shipment 2".
         */
        override val title get() = "shipment $shipmentPlace"
    }

    data class GiftWithPurchase(
        val productName: String,
        val productThumbnailUrl: String?
    ) : DropShipItem() {
        override val title get() = productName
    }

    data class DeliveryAssurance(
        val deliveryAssuranceId: String,
        val deliveryAssuranceType: String,
        val deliveryAssuranceLabel: String,
        val deliveryAssurancePriceLabel: String,
        val deliveryAssuranceDescription: String,
        val deliveryAssuranceIsSelected: Boolean,
        val deliveryAssuranceUrl: String
    ) : DropShipItem() {
        override val title get() = deliveryAssuranceId
    }

    data class RedoReturn(
        val redoReturnId: String,
        val redoReturnType: String,
        val redoReturnLabel: String,
        val redoReturnPriceLabel: String,
        val redoReturnDescription: String,
        val redoReturnIsSelected: Boolean,
        val redoReturnAssuranceUrl: String?
    ) : DropShipItem() {
        override val title get() = redoReturnId
    }
}
