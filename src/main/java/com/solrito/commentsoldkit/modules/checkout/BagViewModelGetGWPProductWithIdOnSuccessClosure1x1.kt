/*
 * Reducer that emits the first fetched product as a one-shot productsAdd Event. The list must be
 * non-empty, since first() throws otherwise.
 */
package com.solrito.commentsoldkit.modules.checkout

import com.solrito.commentsoldkit.entities.CSProduct
import com.solrito.commentsoldkit.utils.Event

internal class BagViewModelGetGWPProductWithIdOnSuccessClosure1x1(private val products: List<CSProduct>) : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            productsAdd = Event(products.first())
        )
    }
}
