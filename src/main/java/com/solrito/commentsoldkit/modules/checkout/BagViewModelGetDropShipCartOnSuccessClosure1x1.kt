package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.entities.CSDropShipCart

import kotlinx.coroutines.CoroutineScope

internal class BagViewModelGetDropShipCartOnSuccessClosure1x1(
    private val obj: CSDropShipCart?,
    private val model: BagViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (obj != null) {
            obj.storeCreditApplied?.let {
                model.dataStorage.setBoolean("balanceApplied", it.amount > 0.0)
            }
            obj.purchaseProtectionFees?.takeIf { it.isNotEmpty() }?.forEach { item ->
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

            model.tempCart = obj

            if (obj.shipments.isEmpty()) {
                model.setState {
                    copy(
                        tempCart = obj,
                    )
                }
            } else {
                model.loadPaymentMethods()
            }
            model.loadCurrentUser()
        }
    }
}
