/*
 * Reducer applied once payment methods arrive. A single copy publishes the cart, current source
 * and notes and clears loading. model.tempCart is read when the reducer runs, not when it is
 * built. For example, a source equal to the second card's cardID selects that card, while a null
 * or unmatched source leaves currentCard null.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.entities.CSCard

internal class BagViewModelLoadPaymentMethodsOnSuccessClosure2x1x1x1(
    private val cards: List<CSCard>,
    private val model: BagViewModel,
    private val currentSource: String?,
    private val notes: String?
) : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            tempCart = model.tempCart,
            currentPaymentMethod = currentSource,
            // The card matching the current payment source, if any
            currentCard = cards.firstOrNull { it.cardID == currentSource },
            notes = notes,
            paymentMethodLoading = false
        )
    }
}
