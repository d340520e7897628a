/*
 * Error reducer that leaves isPurchaseInProcess untouched. It emits loading as Event(false) and
 * clears paymentMethodLoading while posting the localized error message.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.utils.Event

internal class BagViewModelHandleOnErrorClosure2(private val throwable: Throwable) : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            loading = Event(false),
            paymentMethodLoading = false,
            error = Event(throwable.localizedMessage)
        )
    }
}
