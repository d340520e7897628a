/*
 * Error reducer that stops the payment-method spinner and puts the throwable's localized message
 * into a one-shot error Event. It sets isPurchaseInProcess to whatever the caller passed.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.utils.Event

internal class BagViewModelHandleOnErrorClosure(
    private val isPurchaseInProcess: Boolean,
    private val throwable: Throwable
) : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            isPurchaseInProcess = isPurchaseInProcess,
            paymentMethodLoading = false,
            error = Event(throwable.localizedMessage)
        )
    }
}
