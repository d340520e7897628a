/*
 * Drives BagViewModel against the local backend and checks its currentState and stored values.
 * setUp edits the backend first: a contact email, store credit of 5.0, only the solrito-gsp fee
 * selected, two saved cards with c2 as the default, and a profile. It then builds the view model
 * from the application's factory. Most calls answer on backend threads, so each check waits with
 * awaitUntil for the state field the call is expected to set.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.BackendTest
import com.solrito.commentsoldkit.app
import com.solrito.commentsoldkit.awaitUntil
import com.solrito.commentsoldkit.entities.CSBalance
import com.solrito.commentsoldkit.entities.CSCard
import com.solrito.commentsoldkit.entities.CSContactInformation
import com.solrito.commentsoldkit.entities.CSPaymentMethods
import com.solrito.commentsoldkit.entities.CSProduct
import com.solrito.commentsoldkit.entities.CSProfile
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BagViewModelTest : BackendTest() {
    private lateinit var vm: BagViewModel
    /**
     * A getter, so each read returns the view model's latest state rather than one captured
     * earlier.
     */
    private val state get() = vm.currentState
    private val store get() = app.dataStorageProvider.get()

    @Before fun setUp() {
        val cart = backend.cart
        backend.cart = cart.copy(
            customer = cart.customer.copy(contactInformation = CSContactInformation("ann@x.io", null)),
            storeCreditApplied = CSBalance(5.0),
            purchaseProtectionFees = cart.purchaseProtectionFees!!.map { it.copy(isSelected = it.type == "solrito-gsp") })
        // c2 is the default source, so it, not the first card in the list, should become the
        // current card.
        backend.paymentMethods = CSPaymentMethods(listOf(CSCard("c1", "Visa", "1111"), CSCard("c2", "Amex", "2222")), "c2")
        backend.profile = CSProfile(3, "ann@x.io", "Ann")
        vm = app.viewModelFactory.create(BagViewModel::class.java)
    }

    private fun loadCart() {
        vm.getDropShipCart()
        // The cart, the user and the card are the last results of the getDropShipCart flow, so
        // waiting for all three means the whole flow has finished.
        awaitUntil { state.tempCart != null && state.currentUser != null && state.currentCard != null }
    }

    // getDropShipCart end to end: balance flag, fees, cart, payment methods with notes, then user
    @Test fun cartFlow() {
        // Notes are saved before loading so the test can see the flow read them back into state.
        vm.saveOrderNotes("Leave at door")
        loadCart()
        assertEquals("Leave at door", state.notes)
        // The cart carries 5.0 of store credit, so the flow stores balanceApplied as true.
        assertTrue(store.getBoolean("balanceApplied"))
        assertTrue(state.shouldPurchaseGsp)
        assertFalse(state.shouldPurchaseEzReturns)
        assertEquals(backend.cart.finalAmount, state.tempCart!!.finalAmount, 0.0)
        assertEquals(3, state.tempCart!!.shipments.sumOf { it.cartProducts.size })
        assertEquals("c2", state.currentPaymentMethod)
        assertEquals(CSCard("c2", "Amex", "2222"), state.currentCard)
        assertEquals("Ann", state.currentUser!!.name)
        assertFalse(state.paymentMethodLoading)
    }

    // failed profile; empty cart skips payment methods; store credit present and absent
    @Test fun cartBranches() {
        val profile = backend.profile
        backend.profile = null
        // Loading is switched on first so the wait below can see the failed profile request switch
        // it off.
        vm.setState { copy(paymentMethodLoading = true) }
        vm.loadCurrentUser()
        awaitUntil { !state.paymentMethodLoading }
        assertNull(state.currentUser)

        backend.profile = profile
        store.setBoolean("balanceApplied", true)
        // No shipments and zero credit: the flow clears the balance flag and, with nothing to pay
        // for, loads no payment method.
        backend.cart = backend.cart.copy(shipments = emptyList(), storeCreditApplied = CSBalance(0.0))
        vm.getDropShipCart()
        awaitUntil { state.currentUser != null }
        assertTrue(state.tempCart!!.shipments.isEmpty())
        // Reading with a default of true shows the flag was written as false, not merely left
        // missing.
        assertFalse(store.getBoolean("balanceApplied", true))
        assertNull(state.currentPaymentMethod)
        assertNull(state.currentCard)

        vm.getStoreCreditBalance()
        // The backend answers 12.5 here; once its storeCredit is null, the balance falls back to
        // 0.0.
        awaitUntil { state.storeCreditBalance == 12.5 }
        backend.storeCredit = null
        vm.getStoreCreditBalance()
        awaitUntil { state.storeCreditBalance == 0.0 }
    }

    /**
     * Waits for exactly count data-lake events, then checks that the last one is a Place Order for
     * cart 101 and the contact email, with the given success flag.
     */
    private fun placeOrderEvent(count: Int, success: Boolean) {
        awaitUntil { backend.dataLakeEvents.size == count }
        val event = backend.dataLakeEvents[count - 1]
        assertEquals("Place Order", event["event"].asString)
        val properties = event["properties"].asJsonObject
        assertEquals(101, properties["cart id"].asInt)
        assertEquals("ann@x.io", properties["email"].asString)
        assertEquals(success, properties["success"].asBoolean)
    }

    // PayPal unpaid then paid, each sending Place Order; then a secondary offer
    @Test fun payments() {
        loadCart()
        vm.finishPayPalCheckout("nonce")
        // Set synchronously, before the backend answers.
        assertTrue(state.isPurchaseInProcess)
        awaitUntil { state.error != null }
        // The backend is unpaid, so the purchase fails, the error names the contact email, and no
        // summary is produced.
        assertEquals("The payment for ann@x.io was not completed.", state.error!!.peekContent())
        assertFalse(state.isPurchaseInProcess)
        assertNull(state.checkoutSummary)
        placeOrderEvent(1, false)

        // With payment accepted, the same call yields a successful summary for order 1001 and a
        // second, successful event.
        backend.paid = true
        vm.finishPayPalCheckout("nonce")
        awaitUntil { state.checkoutSummary != null }
        assertTrue(state.checkoutSummary!!.peekContent().success)
        assertEquals(1001, state.checkoutSummary!!.peekContent().orderId)
        assertFalse(state.isPurchaseInProcess)
        placeOrderEvent(2, true)

        // A secondary offer shows paymentMethodLoading while its request runs and yields the next
        // order id, 1002.
        vm.finishSecondaryOfferCheckout(4)
        assertTrue(state.paymentMethodLoading)
        awaitUntil { state.checkoutSummary!!.peekContent().orderId == 1002 }
        assertFalse(state.paymentMethodLoading)
    }

    // handleOnError with and without a purchase; GWP product, notes, payment method, guest token
    @Test fun errorsAndSmallLoaders() {
        // Without the purchase flag, an error also emits loading false and clears
        // paymentMethodLoading.
        vm.setState { copy(paymentMethodLoading = true) }
        vm.handleOnError(RuntimeException("boom"))
        assertEquals(false, state.loading!!.peekContent())
        assertEquals("boom", state.error!!.peekContent())
        assertFalse(state.paymentMethodLoading)
        // Loading is cleared so the assertNull below shows that the purchase path leaves loading
        // untouched.
        vm.setState { copy(loading = null) }
        vm.handleOnError(RuntimeException("late"), true)
        assertTrue(state.isPurchaseInProcess)
        assertEquals("late", state.error!!.peekContent())
        assertNull(state.loading)

        // Product 5 is registered on the backend so the gift-with-purchase lookup has something to
        // return.
        backend.products[5] = CSProduct(5, "Mini Mirror", 0.0, null)
        vm.getGWPProductWithId(5)
        awaitUntil { state.productsAdd != null }
        assertEquals("Mini Mirror", state.productsAdd!!.peekContent().name)

        vm.saveOrderNotes("Ring twice")
        // Checked without waiting, so saving and reading notes happen synchronously through
        // storage.
        vm.getOrderNotes()
        assertEquals("Ring twice", state.notes)

        vm.loadCurrentPaymentMethod()
        awaitUntil { state.currentPaymentMethod != null }
        assertEquals("c2", state.currentPaymentMethod)

        // The loading flag goes on at once and off when the new guest token has been stored under
        // "jwt".
        vm.refreshGuestToken()
        assertTrue(state.paymentMethodLoading)
        awaitUntil { !state.paymentMethodLoading }
        assertEquals(backend.guestToken!!, store.getString("jwt"))
    }
}
