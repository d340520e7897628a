/*
 * Reducer that stores the loaded profile as currentUser, including null. It also ends the
 * payment-method loading state.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.entities.CSProfile

internal class BagViewModelLoadCurrentUserOnSuccessClosure1x1x1(private val profile: CSProfile?) : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            currentUser = profile,
            paymentMethodLoading = false,
        )
    }
}
