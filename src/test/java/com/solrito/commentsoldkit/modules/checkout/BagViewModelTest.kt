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
    private val s get() = vm.currentState
    private val store get() = app.dataStorageProvider.get()

    @Before fun setUp() {
        val c = backend.cart
        backend.cart = c.copy(
            customer = c.customer.copy(contactInformation = CSContactInformation("ann@x.io", null)),
            storeCreditApplied = CSBalance(5.0),
            purchaseProtectionFees = c.purchaseProtectionFees!!.map { it.copy(isSelected = it.type == "solrito-gsp") })
        backend.paymentMethods = CSPaymentMethods(listOf(CSCard("c1", "Visa", "1111"), CSCard("c2", "Amex", "2222")), "c2")
        backend.profile = CSProfile(3, "ann@x.io", "Ann")
        vm = app.viewModelFactory.create(BagViewModel::class.java)
    }

    private fun loadCart() {
        vm.getDropShipCart()
        awaitUntil { s.tempCart != null && s.currentUser != null && s.currentCard != null }
    }

    // getDropShipCart end to end: balance flag, fees, cart, payment methods with notes, then user
    @Test fun cartFlow() {
        vm.saveOrderNotes("Leave at door")
        loadCart()
        assertEquals("Leave at door", s.notes)
        assertTrue(store.getBoolean("balanceApplied"))
        assertTrue(s.shouldPurchaseGsp)
        assertFalse(s.shouldPurchaseEzReturns)
        assertEquals(backend.cart.finalAmount, s.tempCart!!.finalAmount, 0.0)
        assertEquals(3, s.tempCart!!.shipments.sumOf { it.cartProducts.size })
        assertEquals("c2", s.currentPaymentMethod)
        assertEquals(CSCard("c2", "Amex", "2222"), s.currentCard)
        assertEquals("Ann", s.currentUser!!.name)
        assertFalse(s.paymentMethodLoading)
    }

    // failed profile; empty cart skips payment methods; store credit present and absent
    @Test fun cartBranches() {
        val p = backend.profile
        backend.profile = null
        vm.setState { copy(paymentMethodLoading = true) }
        vm.loadCurrentUser()
        awaitUntil { !s.paymentMethodLoading }
        assertNull(s.currentUser)

        backend.profile = p
        store.setBoolean("balanceApplied", true)
        backend.cart = backend.cart.copy(shipments = emptyList(), storeCreditApplied = CSBalance(0.0))
        vm.getDropShipCart()
        awaitUntil { s.currentUser != null }
        assertTrue(s.tempCart!!.shipments.isEmpty())
        assertFalse(store.getBoolean("balanceApplied", true))
        assertNull(s.currentPaymentMethod)
        assertNull(s.currentCard)

        vm.getStoreCreditBalance()
        awaitUntil { s.storeCreditBalance == 12.5 }
        backend.storeCredit = null
        vm.getStoreCreditBalance()
        awaitUntil { s.storeCreditBalance == 0.0 }
    }

    private fun placeOrderEvent(n: Int, success: Boolean) {
        awaitUntil { backend.dataLakeEvents.size == n }
        val e = backend.dataLakeEvents[n - 1]
        assertEquals("Place Order", e["event"].asString)
        val p = e["properties"].asJsonObject
        assertEquals(101, p["cart id"].asInt)
        assertEquals("ann@x.io", p["email"].asString)
        assertEquals(success, p["success"].asBoolean)
    }

    // PayPal unpaid then paid, each sending Place Order; then a secondary offer
    @Test fun payments() {
        loadCart()
        vm.finishPayPalCheckout("nonce")
        assertTrue(s.isPurchaseInProcess)
        awaitUntil { s.error != null }
        assertEquals("The payment for ann@x.io was not completed.", s.error!!.peekContent())
        assertFalse(s.isPurchaseInProcess)
        assertNull(s.checkoutSummary)
        placeOrderEvent(1, false)

        backend.paid = true
        vm.finishPayPalCheckout("nonce")
        awaitUntil { s.checkoutSummary != null }
        assertTrue(s.checkoutSummary!!.peekContent().success)
        assertEquals(1001, s.checkoutSummary!!.peekContent().orderId)
        assertFalse(s.isPurchaseInProcess)
        placeOrderEvent(2, true)

        vm.finishSecondaryOfferCheckout(4)
        assertTrue(s.paymentMethodLoading)
        awaitUntil { s.checkoutSummary!!.peekContent().orderId == 1002 }
        assertFalse(s.paymentMethodLoading)
    }

    // handleOnError with and without a purchase; GWP product, notes, payment method, guest token
    @Test fun errorsAndSmallLoaders() {
        vm.setState { copy(paymentMethodLoading = true) }
        vm.handleOnError(RuntimeException("boom"))
        assertEquals(false, s.loading!!.peekContent())
        assertEquals("boom", s.error!!.peekContent())
        assertFalse(s.paymentMethodLoading)
        vm.setState { copy(loading = null) }
        vm.handleOnError(RuntimeException("late"), true)
        assertTrue(s.isPurchaseInProcess)
        assertEquals("late", s.error!!.peekContent())
        assertNull(s.loading)

        backend.products[5] = CSProduct(5, "Mini Mirror", 0.0, null)
        vm.getGWPProductWithId(5)
        awaitUntil { s.productsAdd != null }
        assertEquals("Mini Mirror", s.productsAdd!!.peekContent().name)

        vm.saveOrderNotes("Ring twice")
        vm.getOrderNotes()
        assertEquals("Ring twice", s.notes)

        vm.loadCurrentPaymentMethod()
        awaitUntil { s.currentPaymentMethod != null }
        assertEquals("c2", s.currentPaymentMethod)

        vm.refreshGuestToken()
        assertTrue(s.paymentMethodLoading)
        awaitUntil { !s.paymentMethodLoading }
        assertEquals(backend.guestToken!!, store.getString("jwt"))
    }
}
