/*
 * Holds the cart's rows and an error flag. The defaults are an empty list and no error.
 */
package com.solrito.commentsoldkit.modules.checkout.shoppingcart

import com.solrito.commentsoldkit.modules.checkout.adapter.dropship.DropShipItem

data class ShoppingCartState(
    val dropShipItems: List<DropShipItem> = emptyList(),
    val hasError: Boolean = false
)
