/*
 * Reducer that turns paymentMethodLoading on and copies all other fields unchanged.
 */
package com.solrito.commentsoldkit.modules.checkout

internal object BagViewModelLoadPaymentMethodsClosure : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            paymentMethodLoading = true,
        )
    }
}
