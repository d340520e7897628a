/*
 * Counts down a shipment's free-shipping offer once a second on its view holder's text, then hides
 * the whole free-shipping group at the end.
 */
package com.solrito.commentsoldkit.modules.checkout.adapter.dropship

import android.os.CountDownTimer
import android.text.format.DateUtils
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.utils.hide

/**
 * Counts down a shipment's free-shipping offer, then hides it.
 */
class ShippingCountdownTimer(
    millisInFuture: Long,
    private val holder: DropShipAdapter.DropShipShipmentViewHolder
) : CountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {

    override fun onTick(millisUntilFinished: Long) {
        val timerText = holder.binding.itemDropShipShipmentFreeShippingText
        timerText.text = timerText.context.getString(R.string.free_shipping_ends_in, DateUtils.formatElapsedTime(millisUntilFinished / 1000))
    }

    override fun onFinish() {
        // Hides the group rather than just the text, so the offer's other views go with it.
        holder.binding.itemDropShipShipmentFreeShippingGroup.hide()
    }
}
