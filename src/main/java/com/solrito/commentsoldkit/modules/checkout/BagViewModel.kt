/*
 * Drives the checkout bag. Most public methods send one request through serviceManager.makeRequest
 * and fold the reply into BagState through setState, often via separately declared closure classes
 * that receive the response and this view model. Cart changes (protection fees, item deletion,
 * contact, address) share updateCart, which starts a full cart reload with getDropShipCart after
 * each success and then calls the caller's onSaved without waiting for that reload. Failures
 * mostly go through handleOnError, which logs the message and records the error in state.
 */
package com.solrito.commentsoldkit.modules.checkout

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.api.CSCallback
import com.solrito.commentsoldkit.api.CSService
import com.solrito.commentsoldkit.api.CSServiceManager
import com.solrito.commentsoldkit.entities.*
import com.solrito.commentsoldkit.modules.base.BaseViewModel
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.modules.events.DataLakeService
import com.solrito.commentsoldkit.services.data.DataStorage
import com.solrito.commentsoldkit.utils.Event
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * The checkout bag: the drop-ship cart with its payment, customer and protection options.
 */
class BagViewModel(
    private val service: CSService,
    private val serviceManager: CSServiceManager,
    val dataStorage: DataStorage,
    val dataLakeService: DataLakeService,
    private val csLogger: CSLogger,
    application: Application
) : BaseViewModel<BagState>(BagState(), application) {

    /**
     * A plain field outside BagState, so changing it notifies no state observer;
     * finishPayPalCheckout and AddressChangeFragment read it.
     */
    var tempCart: CSDropShipCart? = null

    fun getDropShipCart() {
        serviceManager.makeRequest(true, service.getCart(true, true), object : CSCallback<CSDropShipCart?> {
            override fun onSuccess(obj: CSDropShipCart?) {
                // The reply, which may be null, is handled in a coroutine on viewModelScope, so
                // nothing runs once the view model has been cleared.
                viewModelScope.launch(block = BagViewModelGetDropShipCartOnSuccessClosure1x1(obj, this@BagViewModel))
            }

            override fun onError(t: Throwable) = handleOnError(t)
        })
    }

    fun loadPaymentMethods() {
        // Applies BagViewModelLoadPaymentMethodsClosure to the state before the request goes out.
        setState(BagViewModelLoadPaymentMethodsClosure)
        serviceManager.makeRequest(true, service.getPaymentMethods(), object : CSCallback<CSPaymentMethods> {
            override fun onSuccess(obj: CSPaymentMethods) = setState(
                BagViewModelLoadPaymentMethodsOnSuccessClosure2x1x1x1(obj.cards, this@BagViewModel, obj.defaultSource, orderNotes())
            )

            override fun onError(t: Throwable) = handleOnError(t)
        })
    }

    fun loadCurrentPaymentMethod() {
        serviceManager.makeRequest(false, service.getPaymentMethods(), object : CSCallback<CSPaymentMethods> {
            // Only the default source id is used; the returned card list is ignored here.
            override fun onSuccess(obj: CSPaymentMethods) = setState(BagViewModelLoadCurrentPaymentMethodClosure1x1(obj.defaultSource))

            override fun onError(t: Throwable) = handleOnError(t)
        })
    }

    fun loadCurrentUser() {
        serviceManager.makeRequest(false, service.getProfile(), object : CSCallback<CSProfile?> {
            override fun onSuccess(obj: CSProfile?) = setState(BagViewModelLoadCurrentUserOnSuccessClosure1x1x1(obj))

            // Unlike the other loads, a failure here bypasses handleOnError, so nothing is logged
            // through csLogger.
            override fun onError(t: Throwable) = setState(BagViewModelLoadCurrentUserOnSuccessClosure1x1x2)
        })
    }

    fun getStoreCreditBalance() {
        serviceManager.makeRequest(false, service.getStoreCreditBalance(), object : CSCallback<CSBalance?> {
            override fun onSuccess(obj: CSBalance?) = setState(BagViewModelGetStoreCreditBalanceOnSuccessClosure1x1(obj))

            override fun onError(t: Throwable) = handleOnError(t)
        })
    }

    fun getGWPProductWithId(productId: Int) {
        serviceManager.makeRequest(true, service.getProductsWithId(productId), object : CSCallback<List<CSProduct>> {
            override fun onSuccess(obj: List<CSProduct>) = setState(BagViewModelGetGWPProductWithIdOnSuccessClosure1x1(obj))

            override fun onError(t: Throwable) = handleOnError(t)
        })
    }

    /**
     * Reads the stored notes, which are "" when none were saved under ORDER_NOTES.
     */
    fun getOrderNotes() = setState(BagViewModelGetOrderNotesClosure(orderNotes()))

    fun saveOrderNotes(notes: String) = dataStorage.setString(ORDER_NOTES, notes)

    private fun orderNotes(): String = dataStorage.getString(ORDER_NOTES, "")

    fun refreshGuestToken() {
        setState(BagViewModelRefreshGuestTokenClosure)
        serviceManager.makeRequest(false, service.refreshGuestToken(), object : CSCallback<CSGuestToken> {
            override fun onSuccess(obj: CSGuestToken) {
                // The new token is stored under "jwt" before the state is updated.
                dataStorage.setString("jwt", obj.token)
                setState(BagViewModelRefreshGuestTokenOnSuccessClosure2x1)
            }

            override fun onError(t: Throwable) = handleOnError(t)
        })
    }

    fun finishPayPalCheckout(nonce: String) {
        // Without a loaded cart this returns at once, leaving the state untouched.
        val cart = tempCart ?: return
        setState { copy(isPurchaseInProcess = true) }
        // Two requests run in sequence: getCheckoutCart first, then finishPayPalCheckout with the
        // nonce, whose callback gets this view model, the returned CSCart and the cart captured
        // above, so a later change to tempCart does not affect this checkout.
        serviceManager.makeRequest(true, service.getCheckoutCart(), object : CSCallback<CSCart> {
            override fun onSuccess(obj: CSCart) = serviceManager.makeRequest(
                true, service.finishPayPalCheckout(nonce), BagViewModelFinishPayPalCheckoutOnSuccessClosure2x1x2(this@BagViewModel, obj, cart)
            )

            // Passing false selects the BagViewModelHandleOnErrorClosure branch in handleOnError.
            override fun onError(t: Throwable) = handleOnError(t, false)
        })
    }

    fun finishSecondaryOfferCheckout(offerId: Int) {
        setState(BagViewModelFinishSecondaryOfferCheckoutClosure)
        serviceManager.makeRequest(true, service.finishSecondaryOfferCheckout(offerId), object : CSCallback<CSCheckoutCompletedSummary> {
            override fun onSuccess(obj: CSCheckoutCompletedSummary) =
                setState { copy(paymentMethodLoading = false, checkoutSummary = Event(obj)) }

            override fun onError(t: Throwable) = handleOnError(t, false)
        })
    }

    fun checkoutSucceeded(summary: CSCheckoutCompletedSummary, cart: CSCart) {
        setState { copy(isPurchaseInProcess = false, checkoutSummary = Event(summary)) }
    }

    fun checkoutFailed(cart: CSCart) = setState {
        copy(isPurchaseInProcess = false, error = Event(getApplication<Application>().getString(R.string.checkout_failed, cart.email)))
    }

    fun setPurchaseProtectionSelected(feeId: String, selected: Boolean) =
        updateCart(service.setPurchaseProtectionSelected(feeId, selected))

    /**
     * The numeric cart id is sent as text: cartID 42 becomes "42".
     */
    fun deleteItem(order: CSOrder) = updateCart(service.deleteItemFromCart(order.cartID.toString()))

    fun updateContact(contact: CSContactInformation, onSaved: () -> Unit) = updateCart(service.updateContact(contact), onSaved)

    fun updateAddress(isForBillingAddress: Boolean, address: CSAddress, onSaved: () -> Unit) =
        updateCart(service.updateAddress(isForBillingAddress, address), onSaved)

    // Sends a change of the cart, then reloads it.
    private fun updateCart(call: Call<CSDefaultResponse>, onSaved: () -> Unit = {}) {
        serviceManager.makeRequest(true, call, object : CSCallback<CSDefaultResponse> {
            override fun onSuccess(obj: CSDefaultResponse) {
                getDropShipCart()
                // onSaved runs right after the reload request is started, not after it finishes,
                // and never runs when the change fails.
                onSaved()
            }

            override fun onError(t: Throwable) = handleOnError(t)
        })
    }

    /**
     * A null throwable is replaced by an IllegalStateException so that logging and state always
     * get one; a null flag picks BagViewModelHandleOnErrorClosure2, while an explicit flag goes to
     * BagViewModelHandleOnErrorClosure.
     */
    fun handleOnError(t: Throwable?, isPurchaseInProcess: Boolean? = null) {
        val throwable = t ?: IllegalStateException()
        csLogger.logError(throwable.localizedMessage)
        setState(
            if (isPurchaseInProcess == null) BagViewModelHandleOnErrorClosure2(throwable)
            else BagViewModelHandleOnErrorClosure(isPurchaseInProcess, throwable)
        )
    }

    companion object {
        /**
         * Key under which dataStorage keeps the order notes.
         */
        const val ORDER_NOTES = "orderNotes"
    }
}
