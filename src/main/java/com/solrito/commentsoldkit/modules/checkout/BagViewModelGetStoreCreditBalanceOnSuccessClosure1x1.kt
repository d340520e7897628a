/*
 * Reducer that stores the fetched store credit balance in BagState. It falls back to 0.0 when no
 * balance came back.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.entities.CSBalance

internal class BagViewModelGetStoreCreditBalanceOnSuccessClosure1x1(private val balance: CSBalance?) : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            storeCreditBalance = balance?.amount ?: 0.0
        )
    }
}
