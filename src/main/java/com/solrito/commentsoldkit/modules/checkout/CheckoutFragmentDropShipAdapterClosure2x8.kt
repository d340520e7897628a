/*
 * Lambda adapter that forwards each redo-return string it receives to the fragment's
 * redoReturnInfoClicked.
 */
package com.solrito.commentsoldkit.modules.checkout

internal class CheckoutFragmentDropShipAdapterClosure2x8(private val fragment: CheckoutFragment) : Function1<String, Unit> {
    override fun invoke(redoReturnInfo: String) {
        fragment.redoReturnInfoClicked(redoReturnInfo)
    }
}
