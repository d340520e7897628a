/*
 * Coroutine body run after a drop-ship cart is fetched; a null cart does nothing. Otherwise it
 * stores whether store credit is applied and copies the purchase protection selections into
 * BagState. It then keeps the cart on the model and either publishes it to state directly or
 * leaves that to the payment-methods reducer. In both cases it finally loads the current user.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.entities.CSDropShipCart

import kotlinx.coroutines.CoroutineScope

internal class BagViewModelGetDropShipCartOnSuccessClosure1x1(
    private val cart: CSDropShipCart?,
    private val model: BagViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (cart != null) {
            cart.storeCreditApplied?.let {
                // The flag is true only for a positive amount, so 0.0 gives false. A null
                // storeCreditApplied leaves the stored value untouched.
                model.dataStorage.setBoolean("balanceApplied", it.amount > 0.0)
            }
            // Each recognised type string sets its own flag and other types are ignored. An empty
            // list is skipped the same as null.
            cart.purchaseProtectionFees?.takeIf { it.isNotEmpty() }?.forEach { item ->
                when (item.type) {
                    "solrito-gsp" -> {
                        model.setState {
                            copy(
                                shouldPurchaseGsp = item.isSelected,
                            )
                        }
                    }
                    "redo-return-coverage" -> {
                        model.setState {
                            copy(
                                shouldPurchaseEzReturns = item.isSelected,
                            )
                        }
                    }
                }
            }

            // Set before branching because the payment-methods success reducer reads
            // model.tempCart.
            model.tempCart = cart

            // With no shipments, payment methods aren't loaded, so the cart is put into state here
            // instead.
            if (cart.shipments.isEmpty()) {
                model.setState {
                    copy(
                        tempCart = cart,
                    )
                }
            } else {
                model.loadPaymentMethods()
            }
            model.loadCurrentUser()
        }
    }
}
