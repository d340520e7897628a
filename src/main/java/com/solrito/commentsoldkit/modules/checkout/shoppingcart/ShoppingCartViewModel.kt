/*
 * Holds the shopping cart screen's state. It loads the cart when created, turns each shipment into
 * a list item, and reloads the cart after an item is deleted. Both network calls go through
 * serviceManager.makeRequest with a callback. A successful cart load launches a coroutine that
 * builds the items and writes them with setState. A failure with a non-null throwable is logged
 * and sets hasError. Deletion reports its outcome to dataLakeService on both success and failure.
 */
package com.solrito.commentsoldkit.modules.checkout.shoppingcart

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.api.CSCallback
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.entities.CSDefaultResponse
import com.solrito.commentsoldkit.entities.CSDropShipCart
import com.solrito.commentsoldkit.entities.CSOrder
import com.solrito.commentsoldkit.modules.base.BaseViewModel
import com.solrito.commentsoldkit.modules.checkout.adapter.dropship.DropShipItem
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.modules.events.DataLakeService
import com.solrito.commentsoldkit.services.data.DataStorage
import kotlinx.coroutines.launch
import javax.inject.Inject

class ShoppingCartViewModel @Inject constructor(
    private val service: CSService,
    private val serviceManager: CSServiceManager,
    private val dataStorage: DataStorage,
    private val csLogger: CSLogger,
    val dataLakeService: DataLakeService,
    application: Application
) : BaseViewModel<ShoppingCartState>(ShoppingCartState(), application) {

    init {
        // The cart starts loading as soon as the view model is built, so the state fills without
        // any call from the screen.
        getDropShipCart()
    }

    fun deleteOrder(order: CSOrder) {
        viewModelScope.launch {
            serviceManager.makeRequest(
                true, service.deleteItemFromCart(
                    order.cartID.toString()
                ), object : CSCallback<CSDefaultResponse> {
                    override fun onSuccess(obj: CSDefaultResponse) {
                        // Reloads the whole cart instead of editing the list in place, so the
                        // shown shipments match what the server holds after the deletion.
                        this@ShoppingCartViewModel.getDropShipCart()
                        dataLakeService.removeProduct(true, order)
                    }

                    override fun onError(t: Throwable?) {
                        // A failed deletion is still reported, with false, before the usual error
                        // handling runs.
                        dataLakeService.removeProduct(false, order)
                        handleOnError(t)
                    }
                })
        }
    }

    fun getDropShipCart() {
        serviceManager.makeRequest(
            true, service.getCart(true, true), object : CSCallback<CSDropShipCart> {
                override fun onSuccess(obj: CSDropShipCart) {
                    viewModelScope.launch {
                        getDropShipCartShipments(obj)
                    }
                }

                override fun onError(ex: Throwable?) {
                    handleOnError(ex)
                }
            })
    }

    fun getDropShipCartShipments(cart: CSDropShipCart) {
        val dropShipItems: MutableList<DropShipItem> = mutableListOf()

        // index is zero-based, so the counter passed is one-based: with 3 shipments the items get
        // 1 of 3, 2 of 3 and 3 of 3. An empty shipments list yields an empty list, which still
        // replaces the previous items.
        cart.shipments.forEachIndexed { index, shipment ->
            dropShipItems.add(
                DropShipItem.Shipment(shipment,
                    R.string.shipment_total_counter, index + 1, cart.shipments.size)
            )
        }

        setState { copy(dropShipItems = dropShipItems) }
    }



    private fun handleOnError(throwable: Throwable?) {
        // A null throwable is ignored entirely: nothing is logged and hasError keeps its previous
        // value.
        throwable?.let {
            csLogger.logError(it.localizedMessage)
            setState { copy(hasError = true) }
        }
    }

    fun isGuestMode(): Boolean {
        // The user counts as a guest when the stored guest flag is true or the stored "jwt" string
        // equals "notSet".
        return dataStorage.getBoolean("PREFERENCE_IS_GUEST_MODE") || dataStorage.getString(
            "jwt"
        ) == "notSet"
    }
}
