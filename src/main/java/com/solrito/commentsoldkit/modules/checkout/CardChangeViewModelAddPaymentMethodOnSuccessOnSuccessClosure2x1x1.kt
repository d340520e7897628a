/*
 * A state reducer that clears isLoading and sets the error to the card_declined string. It keeps
 * the view model only to reach its Application, which resolves the string resource.
 */
package com.solrito.commentsoldkit.modules.checkout

import android.app.Application
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.utils.Event

internal class CardChangeViewModelAddPaymentMethodOnSuccessOnSuccessClosure2x1x1(
    private val viewModel: CardChangeViewModel
) : (CardChangeState) -> CardChangeState {
    override fun invoke(state: CardChangeState): CardChangeState {
        return state.copy(
            isLoading = false,
            error = Event(viewModel.getApplication<Application>().getString(R.string.card_declined))
        )
    }
}
