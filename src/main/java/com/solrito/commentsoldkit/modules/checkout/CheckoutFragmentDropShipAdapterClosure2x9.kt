/*
 * Lambda adapter that forwards a redo-return string and its selected flag to the fragment's
 * setRedoReturnSelected.
 */
package com.solrito.commentsoldkit.modules.checkout

internal class CheckoutFragmentDropShipAdapterClosure2x9(private val fragment: CheckoutFragment) : Function2<String, Boolean, Unit> {
    override fun invoke(redoReturn: String, selected: Boolean) {
        fragment.setRedoReturnSelected(redoReturn, selected)
    }
}
