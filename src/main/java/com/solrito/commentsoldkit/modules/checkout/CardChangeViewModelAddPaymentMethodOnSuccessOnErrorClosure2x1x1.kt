/*
 * A state reducer that clears isLoading and stores the throwable's localized message as a one-shot
 * error Event; as a plain function type it can be passed to setState.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.utils.Event

internal class CardChangeViewModelAddPaymentMethodOnSuccessOnErrorClosure2x1x1(
    private val throwable: Throwable
) : (CardChangeState) -> CardChangeState {
    override fun invoke(state: CardChangeState): CardChangeState {
        return state.copy(
            isLoading = false,
            error = Event(throwable.localizedMessage)
        )
    }
}
