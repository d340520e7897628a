/*
 * Reducer that replaces notes in BagState with the given value; a null value clears them.
 */
package com.solrito.commentsoldkit.modules.checkout

internal class BagViewModelGetOrderNotesClosure(private val existingNotes: String?) : (BagState) -> BagState {
    override fun invoke(state: BagState): BagState {
        return state.copy(
            notes = existingNotes
        )
    }
}
