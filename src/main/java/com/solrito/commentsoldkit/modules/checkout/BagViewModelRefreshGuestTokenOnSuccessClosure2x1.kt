/*
 * Reducer that clears paymentMethodLoading and copies every other BagState field unchanged.
 */
package com.solrito.commentsoldkit.modules.checkout

internal object BagViewModelRefreshGuestTokenOnSuccessClosure2x1 : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            paymentMethodLoading = false,
        )
    }
}
