/*
 * Reducer that ends payment-method loading and leaves currentUser as it was.
 */
package com.solrito.commentsoldkit.modules.checkout

internal object BagViewModelLoadCurrentUserOnSuccessClosure1x1x2 : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            paymentMethodLoading = false,
        )
    }
}
