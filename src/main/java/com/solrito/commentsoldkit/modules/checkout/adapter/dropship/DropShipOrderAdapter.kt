/*
 * Shows drop-ship cart orders in a RecyclerView and binds each row's image, name, variant, price,
 * delete button, messages and a reservation countdown. onCreateViewHolder inflates the row
 * binding. onBindViewHolder passes the item, both constructor callbacks and the guest flag to the
 * holder's bind. onViewRecycled cancels the holder's running timer. The holder keeps its
 * CountDownTimer between binds, so each bind must cancel the old timer before it picks a guest
 * notice, a not-held message or a new countdown.
 */
package com.solrito.commentsoldkit.modules.checkout.adapter.dropship

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.databinding.ItemDropShipCartItemBinding
import com.solrito.commentsoldkit.entities.CSOrder
import com.solrito.commentsoldkit.utils.hide
import com.solrito.commentsoldkit.utils.load
import com.solrito.commentsoldkit.utils.show
import java.time.Instant

class DropShipOrderAdapter(
    private val onDeleteProductClicked: (CSOrder, AppCompatImageView) -> Unit,
    private val onProductClicked: (productId: Int, color: String?, size: String?) -> Unit,
    private val isGuestMode: Boolean
) :
    ListAdapter<CSOrder, DropShipOrderAdapter.DropShipOrderViewHolder>(
        DIFF_CALLBACK
    ) {

    class DropShipOrderViewHolder(val binding: ItemDropShipCartItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept across rebinds of this holder and read by onViewRecycled; it is null whenever no
         * countdown runs for the current item.
         */
        internal var productTimer: CountDownTimer? = null
        private var shipOrderMessageAdapter: DropShipOrderMessageAdapter? = null

        fun bind(
            item: CSOrder,
            onDeleteProductClicked: (CSOrder, AppCompatImageView) -> Unit,
            onProductClicked: (productId: Int, color: String?, size: String?) -> Unit,
            isGuestMode: Boolean
        ) {

            binding.apply {
                itemDropShipProductImage.load(item.thumbnail, R.drawable.image_placeholder)
                root.setOnClickListener { onProductClicked(item.productID, item.color, item.size) }
                itemDropShipProductNameText.text = item.productName
                itemDropShipProductVariantText.text = item.productSubtitle
                itemDropShipProductVariantText.isVisible =
                    item.productSubtitle.isNullOrEmpty().not()

                // A recycled row may still hold the timer of its previous item, which would
                // otherwise keep writing into this row's views.
                productTimer?.cancel()
                // Guest mode takes priority over the not-held message, and a countdown is started
                // only when neither applies.
                when {
                    isGuestMode -> {
                        itemDropShipProductTimeLeftText.setText(R.string.item_not_reserved)
                        itemDropShipProductTimeLeftText.show()
                    }
                    item.inventoryNotHeldMessage != null -> {
                        itemDropShipProductTimeLeftText.text = item.inventoryNotHeldMessage
                        itemDropShipProductTimeLeftText.show()
                    }
                    else -> {
                        createCountdownTimer(item)
                    }
                }

                itemDropShipProductPriceText.text = item.priceLabel
                // Gift items get red price text; every other item uses the neutral color.
                itemDropShipProductPriceText.setTextColor(
                    itemView.context.getColor(
                        if (item.isGiftItem) R.color.csExpiryTimeColorRed else R.color.neutral_900
                    )
                )
                itemDropShipDeleteImage.isVisible = item.canDelete
                itemDropShipDeleteImage.setOnClickListener {
                    onDeleteProductClicked.invoke(item, itemDropShipDeleteImage)
                }

                item.messages.orEmpty().let {
                    if (it.isNotEmpty()) {
                        rvMessages.isVisible = true
                        // A new message adapter is built on every bind that has messages; with an
                        // empty or null list the message list is only hidden.
                        shipOrderMessageAdapter = DropShipOrderMessageAdapter(it)
                        rvMessages.run {
                            adapter = shipOrderMessageAdapter
                        }
                    } else rvMessages.isVisible = false
                }
            }
        }

        private fun createCountdownTimer(item: CSOrder) {
            val now = Instant.now().epochSecond
            // A missing expiresAt counts as 0, which makes the remaining time negative and hides
            // the text. For example, expiresAt 1000 at now 940 leaves 60 seconds, so the timer
            // gets 60000 ms.
            val expirationTime = (item.expiresAt ?: 0L) - now
            val expirationTimeMS = expirationTime * 1000

            //when the time left is over 0 create a running countdown timer
            if (expirationTimeMS > 0) {
                // The timer receives this holder, and start() returns the timer itself, so it is
                // stored here for the next bind or recycle to cancel.
                productTimer = ProductCountDownTimer(expirationTimeMS, this).start()
            } else {
                // hide the time-left text view
                binding.itemDropShipProductTimeLeftText.hide()
                // Cleared so that a later cancel call does nothing for an item without a
                // countdown.
                productTimer = null
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DropShipOrderViewHolder {
        val binding = ItemDropShipCartItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DropShipOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DropShipOrderViewHolder, position: Int) {
        holder.bind(getItem(position), onDeleteProductClicked, onProductClicked, isGuestMode)
    }

    override fun onViewRecycled(holder: DropShipOrderViewHolder) {
        // Stops the countdown when a row leaves the screen, so ticks stop updating a view that
        // will be rebound to another item.
        holder.productTimer?.cancel()
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CSOrder> =
            object : DiffUtil.ItemCallback<CSOrder>() {
                override fun areItemsTheSame(
                    oldItem: CSOrder,
                    newItem: CSOrder
                ): Boolean = oldItem.productID == newItem.productID

                // Only expiresAt, createdAt and price decide whether a matched row counts as
                // changed and gets rebound.
                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: CSOrder,
                    newItem: CSOrder
                ): Boolean = oldItem.expiresAt == newItem.expiresAt
                        && oldItem.createdAt == newItem.createdAt
                        && (oldItem.price == newItem.price)
            }
    }

}
