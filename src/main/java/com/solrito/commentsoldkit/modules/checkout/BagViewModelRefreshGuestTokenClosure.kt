/*
 * Reducer that sets paymentMethodLoading to true and leaves every other field unchanged.
 */
package com.solrito.commentsoldkit.modules.checkout

internal object BagViewModelRefreshGuestTokenClosure : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            paymentMethodLoading = true,
        )
    }
}
