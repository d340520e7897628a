/*
 * Models the drop-ship cart as Gson reads it: customer contact details and addresses, shipments,
 * optional protection fees, store credit and gift item, the local pickup flag and the final
 * amount.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName

data class CSDropShipCart(
    val customer: CSCustomer,
    val shipments: List<CSShipment>,
    @SerializedName("purchase_protection_fees")
    val purchaseProtectionFees: List<CSPurchaseProtectionFees>?,
    @SerializedName("store_credit_applied")
    val storeCreditApplied: CSBalance?,
    @SerializedName("gift_with_purchase_item")
    val giftWithPurchaseItem: CSGiftWithPurchase?,
    @SerializedName("is_local_pickup_selected")
    val isLocalPickupSelected: Boolean,
    @SerializedName("final_amount")
    val finalAmount: Double
)

data class CSCustomer(
    @SerializedName("contact_information")
    val contactInformation: CSContactInformation,
    val addresses: List<CSAddress>
)

data class CSContactInformation(val email: String?, val phone: String?) {

    /**
     * Joins the present values one per line: with only an email it is just the email, and with
     * neither it is an empty string.
     */
    val displayText: String
        get() = listOfNotNull(email, phone).joinToString("\n")
}

data class CSGiftWithPurchase(
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("product_image")
    val productImage: String?
)
