/*
 * Describes saved cards, the payment methods list with its default source id, and a card status
 * reply.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName

data class CSCard(
    @SerializedName("id")
    val cardID: String,
    val brand: String,
    val last4: String
) {
    /**
     * Brand "B" and last4 "1234" give "B **** 1234".
     */
    val displayText: String
        get() = "$brand **** $last4"
}

data class CSPaymentMethods(
    val cards: List<CSCard>,
    @SerializedName("default_source")
    val defaultSource: String?
)

data class CSCardStatus(
    @SerializedName("is_successful")
    val isSuccessful: Boolean,
    val message: String?
)
