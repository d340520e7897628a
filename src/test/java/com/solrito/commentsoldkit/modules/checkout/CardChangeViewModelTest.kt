/*
 * Adds a Stripe card token through CardChangeViewModel against the local backend. Each case checks
 * the completion result, the state's newCardId or error, the backend's saved cards and the success
 * flag of the last data-lake event. Whether the card is accepted depends on backend.paid, and
 * stopping the backend makes the request itself fail.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.BackendTest
import com.solrito.commentsoldkit.app
import com.solrito.commentsoldkit.awaitUntil
import com.stripe.android.Stripe
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardChangeViewModelTest : BackendTest() {
    /**
     * Lazy, so the token is created only when a test first uses it; JUnit builds a new instance
     * for each test.
     */
    private val token by lazy { Stripe().createCardToken("4242424242424242", 12, 2040, "123") }

    /**
     * Waits until the returned deferred result has completed and the expected number of data-lake
     * events has arrived, then reads its Boolean.
     */
    private fun addCard(model: CardChangeViewModel, events: Int = 1): Boolean {
        val added = model.addPaymentMethod(token)
        awaitUntil { added.isCompleted && backend.dataLakeEvents.size == events }
        return runBlocking { added.await() }
    }

    private fun addPaymentInfoSuccess() = backend.dataLakeEvents.last().getAsJsonObject("properties")["success"].asBoolean

    // A paid card is saved by the backend, reported, and its id handled as the new card.
    @Test
    fun addsPaidCard() {
        backend.paid = true
        val model = app.viewModelFactory.create(CardChangeViewModel::class.java)
        assertTrue(addCard(model))
        assertEquals(token.card!!.id, model.currentState.newCardId)
        assertEquals(token.card!!.id, backend.paymentMethods.defaultSource)
        assertTrue(addPaymentInfoSuccess())
    }

    // A declined card and a failed request show in the state and complete with false.
    @Test
    fun declinedCardAndError() {
        val model = app.viewModelFactory.create(CardChangeViewModel::class.java)
        assertFalse(addCard(model))
        // getContentIfNotHandled consumes the event, so a second read of it would return null.
        assertEquals(app.getString(R.string.card_declined), model.currentState.error!!.getContentIfNotHandled())
        assertFalse(addPaymentInfoSuccess())
        // The declined card was not saved; only the backend's existing card remains.
        assertEquals(listOf("card_saved"), backend.paymentMethods.cards.map { it.cardID })

        // With the backend stopped, the request fails and no new event is sent, so waiting for one
        // event passes on the earlier event.
        backend.stop()
        assertFalse(addCard(model))
        assertTrue(model.currentState.error!!.getContentIfNotHandled() != null)
    }
}
