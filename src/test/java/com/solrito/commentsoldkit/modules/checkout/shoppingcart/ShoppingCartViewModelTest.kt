/*
 * Robolectric tests that drive the shopping cart view model against the test backend. Each test
 * first waits until the model has loaded its drop-ship rows, then deletes a cart product. It then
 * checks the model state, the backend's cart, the data lake "Remove Product" event and the Embrace
 * error log. The second test also checks how guest mode reads stored values.
 */
package com.solrito.commentsoldkit.modules.checkout.shoppingcart

import com.solrito.commentsoldkit.BackendTest
import com.solrito.commentsoldkit.app
import com.solrito.commentsoldkit.awaitUntil
import com.solrito.commentsoldkit.modules.checkout.adapter.dropship.DropShipItem
import io.embrace.android.embracesdk.Embrace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoppingCartViewModelTest : BackendTest() {

    /**
     * Builds the model from the app's factory and blocks until its state holds at least one
     * drop-ship row, so callers can index the rows straight away.
     */
    private fun loadedViewModel() = app.viewModelFactory.create(ShoppingCartViewModel::class.java).also { model ->
        awaitUntil { model.currentState.dropShipItems.isNotEmpty() }
    }

    /**
     * Fails unless exactly one "Remove Product" event was sent, and returns the success flag from
     * its properties.
     */
    private fun removeProductSuccess() = backend.dataLakeEvents.single { it["event"].asString == "Remove Product" }
        .getAsJsonObject("properties")["success"].asBoolean

    // The cart loads as one shipment row each; deleting an item removes it, reloads and reports it.
    @Test
    fun loadsCartAndDeletesItem() {
        val model = loadedViewModel()
        val shipments = model.currentState.dropShipItems.map { it as DropShipItem.Shipment }
        // Two rows are expected, each carrying its 1-based place and the shipment count of 2.
        assertEquals(listOf(1 to 2, 2 to 2), shipments.map { it.shipmentPlace to it.shipmentSize })

        // The second shipment holds a single product (single() would throw otherwise), so the
        // delete is expected to leave one row and one backend shipment.
        model.deleteOrder(shipments[1].shipment.cartProducts.single())
        awaitUntil { model.currentState.dropShipItems.size == 1 && backend.dataLakeEvents.isNotEmpty() }
        assertEquals(1, backend.cart.shipments.size)
        assertTrue(removeProductSuccess())
    }

    // A refused delete reports the failure, sets hasError and logs; guest mode follows the flag or a missing jwt.
    @Test
    fun deleteFailureAndGuestMode() {
        val model = loadedViewModel()
        // The gift product in the first shipment is the one the backend refuses to remove, which
        // is why hasError is awaited below.
        val gift = (model.currentState.dropShipItems[0] as DropShipItem.Shipment).shipment.cartProducts.single { it.isGiftItem }
        model.deleteOrder(gift)
        awaitUntil { model.currentState.hasError && backend.dataLakeEvents.isNotEmpty() }
        assertFalse(removeProductSuccess())
        // The refused delete's status, 403, is expected in the newest Embrace error.
        assertTrue(Embrace.getInstance().errors.last().contains("403"))

        val storage = app.dataStorageProvider.get()
        // With no jwt stored the model is in guest mode; a jwt turns it off, and the guest-mode
        // preference turns it back on even while the jwt is still stored.
        assertTrue(model.isGuestMode())
        storage.setString("jwt", "token")
        assertFalse(model.isGuestMode())
        storage.setBoolean("PREFERENCE_IS_GUEST_MODE", true)
        assertTrue(model.isGuestMode())
    }
}
