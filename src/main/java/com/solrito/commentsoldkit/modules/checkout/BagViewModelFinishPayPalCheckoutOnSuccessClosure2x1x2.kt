/*
 * Handles the result of the PayPal checkout call for the bag view model. When the summary's
 * success flag is set, it calls checkoutSucceeded; otherwise it calls checkoutFailed. Both get the
 * cart as it was before checkout. A transport failure is logged to Embrace and handed to
 * handleOnError with false.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.api.CSCallback
import com.solrito.commentsoldkit.entities.CSCart
import com.solrito.commentsoldkit.entities.CSCheckoutCompletedSummary
import com.solrito.commentsoldkit.entities.CSDropShipCart
import com.solrito.commentsoldkit.modules.events.EmbraceLogMessages

import io.embrace.android.embracesdk.Embrace

class BagViewModelFinishPayPalCheckoutOnSuccessClosure2x1x2 internal constructor(
    private val model: BagViewModel,
    private val existingCart: CSCart,
    private val cart: CSDropShipCart
) : CSCallback<CSCheckoutCompletedSummary> {
    override fun onSuccess(obj: CSCheckoutCompletedSummary) {
        if (obj.success) {
            model.checkoutSucceeded(obj, existingCart)
        } else {
            model.checkoutFailed(existingCart)
        }
        // This runs after either branch, so failed checkouts are also reported. The cart ID comes
        // from the first product of the first shipment, so both lists must be non-empty here or
        // first() throws.
        model.dataLakeService.placeOrder(
            obj,
            cart.shipments.first().cartProducts.first().cartID,
            existingCart.email,
        )
    }

    override fun onError(t: Throwable?) {
        Embrace.getInstance().logError(EmbraceLogMessages.ApiCallFailureError(t?.localizedMessage).message)
        model.handleOnError(t, false)
    }
}
