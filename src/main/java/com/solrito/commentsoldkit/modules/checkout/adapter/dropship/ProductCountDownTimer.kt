/*
 * Counts down an item's reservation once a second on the view holder's time-left text, then hides
 * that text when the time runs out.
 */
package com.solrito.commentsoldkit.modules.checkout.adapter.dropship

import android.os.CountDownTimer
import android.text.format.DateUtils
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.utils.hide
import com.solrito.commentsoldkit.utils.show

/**
 * Counts down the time an item stays reserved, then hides the time-left text.
 */
class ProductCountDownTimer(
    millisInFuture: Long,
    private val holder: DropShipOrderAdapter.DropShipOrderViewHolder
) : CountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {

    override fun onTick(millisUntilFinished: Long) {
        holder.binding.itemDropShipProductTimeLeftText.apply {
            // Shows whole seconds left. For example, 125000 ms gives 125 s, shown as 02:05.
            text = context.getString(R.string.item_reserved_for, DateUtils.formatElapsedTime(millisUntilFinished / 1000))
            // Showing on every tick makes the text visible again if a bind had hidden it.
            show()
        }
    }

    override fun onFinish() {
        holder.binding.itemDropShipProductTimeLeftText.hide()
    }
}
