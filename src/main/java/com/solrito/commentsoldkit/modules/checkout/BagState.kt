/*
 * Holds the checkout bag screen's whole state as one immutable value that BagViewModel replaces
 * through copy. Fields wrapped in Event carry one-off results (loading, an added product, the
 * checkout summary, an error) that are meant to be consumed once; the other fields keep their
 * values until the next copy.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.entities.CSCard
import com.solrito.commentsoldkit.entities.CSCheckoutCompletedSummary
import com.solrito.commentsoldkit.entities.CSDropShipCart
import com.solrito.commentsoldkit.entities.CSProduct
import com.solrito.commentsoldkit.entities.CSProfile
import com.solrito.commentsoldkit.utils.Event

data class BagState(
    val loading: Event<Boolean>? = null,
    val paymentMethodLoading: Boolean = false,
    val isPurchaseInProcess: Boolean = false,
    val tempCart: CSDropShipCart? = null,
    val currentUser: CSProfile? = null,
    val currentPaymentMethod: String? = null,
    val currentCard: CSCard? = null,
    val notes: String? = null,
    val storeCreditBalance: Double = 0.0,
    val shouldPurchaseGsp: Boolean = false,
    val shouldPurchaseEzReturns: Boolean = false,
    val productsAdd: Event<CSProduct>? = null,
    val checkoutSummary: Event<CSCheckoutCompletedSummary>? = null,
    val error: Event<String?>? = null
)
