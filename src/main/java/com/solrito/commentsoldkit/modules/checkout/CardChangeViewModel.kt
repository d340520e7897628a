/*
 * Keeps the card-change screen's state. loadCards replaces the card list with the server's, and
 * addPaymentMethod sends a Stripe token's id, raises isLoading and returns a CompletableDeferred
 * that the caller awaits. The request's callback is
 * CardChangeViewModelAddPaymentMethodOnSuccessClosure2x1, given this view model, the token and the
 * deferred; handleNewCardId stores the new card id, clears isLoading and completes the deferred
 * with true.
 */
package com.solrito.commentsoldkit.modules.checkout

import android.app.Application
import com.solrito.commentsoldkit.api.CSCallback
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.entities.CSCard
import com.solrito.commentsoldkit.entities.CSPaymentMethods
import com.solrito.commentsoldkit.modules.base.BaseViewModel
import com.solrito.commentsoldkit.modules.events.DataLakeService
import com.solrito.commentsoldkit.utils.Event
import com.stripe.android.model.Token
import kotlinx.coroutines.CompletableDeferred

/**
 * Starts idle with no cards; error is an Event so each message is shown once.
 */
data class CardChangeState(
    val isLoading: Boolean = false,
    val cards: List<CSCard> = emptyList(),
    val newCardId: String? = null,
    val error: Event<String?>? = null
)

/**
 * The saved cards, and a new card added from its Stripe token.
 */
class CardChangeViewModel(
    private val service: CSService,
    private val serviceManager: CSServiceManager,
    val dataLakeService: DataLakeService,
    application: Application
) : BaseViewModel<CardChangeState>(CardChangeState(), application) {

    fun loadCards() {
        serviceManager.makeRequest(true, service.getPaymentMethods(), object : CSCallback<CSPaymentMethods> {
            override fun onSuccess(obj: CSPaymentMethods) = setState { copy(cards = obj.cards) }

            // A load failure goes straight into state as a message, with no logging.
            override fun onError(t: Throwable) = setState { copy(error = Event(t.localizedMessage)) }
        })
    }

    /**
     * Completes with true once the card is saved, false when it was declined or the request failed.
     */
    fun addPaymentMethod(token: Token): CompletableDeferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        setState { copy(isLoading = true) }
        serviceManager.makeRequest(true, service.addPaymentMethod(token.id), CardChangeViewModelAddPaymentMethodOnSuccessClosure2x1(this, token, deferred))
        return deferred
    }

    fun handleNewCardId(cardId: String, deferred: CompletableDeferred<Boolean>) {
        setState { copy(isLoading = false, newCardId = cardId) }
        // complete has no effect when the deferred is already completed, so only the first result
        // reaches the waiting caller.
        deferred.complete(true)
    }
}
