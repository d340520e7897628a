/*
 * Reducer that sets currentPaymentMethod to the given default source, and a null source clears it.
 * currentCard is not updated here.
 */
package com.solrito.commentsoldkit.modules.checkout

internal class BagViewModelLoadCurrentPaymentMethodClosure1x1(private val defaultSource: String?) : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            currentPaymentMethod = defaultSource,
        )
    }
}
