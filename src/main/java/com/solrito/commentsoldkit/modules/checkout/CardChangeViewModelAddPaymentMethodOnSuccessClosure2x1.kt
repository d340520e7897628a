/*
 * Reports the outcome of adding a card to the data-lake service. On success it passes the token's
 * card id to the view model. Otherwise it sets an error state and completes the deferred with
 * false.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.api.CSCallback
import com.solrito.commentsoldkit.entities.CSCardStatus
import com.stripe.android.model.Token
import kotlinx.coroutines.CompletableDeferred

class CardChangeViewModelAddPaymentMethodOnSuccessClosure2x1 internal constructor(
    private val viewModel: CardChangeViewModel,
    private val token: Token,
    private val deferred: CompletableDeferred<Boolean>
) : CSCallback<CSCardStatus> {
    override fun onSuccess(cardStatus: CSCardStatus) {
        viewModel.dataLakeService.addPaymentInfo(cardStatus.isSuccessful)
        if (cardStatus.isSuccessful) {
            // The deferred is handed on rather than completed here. token.card and its id must be
            // non-null, or the !! assertions throw.
            viewModel.handleNewCardId(token.card!!.id!!, deferred)
        } else {
            viewModel.setState(CardChangeViewModelAddPaymentMethodOnSuccessOnSuccessClosure2x1x1(viewModel))
            deferred.complete(false)
        }
    }

    override fun onError(t: Throwable) {
        viewModel.dataLakeService.addPaymentInfo(false)
        viewModel.setState(CardChangeViewModelAddPaymentMethodOnSuccessOnErrorClosure2x1x1(t))
        deferred.complete(false)
    }

}
