/*
 * Shows a list of order messages in a RecyclerView, one styled text view per message, with the
 * text and background colors read from each message's own color strings. If either color fails to
 * parse, both colors fall back to fixed app color resources.
 */
package com.solrito.commentsoldkit.modules.checkout.adapter.dropship

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.databinding.ItemShipmentMessageBinding
import com.solrito.commentsoldkit.entities.OrderMessages

internal class DropShipOrderMessageAdapter(
    private val orderMessages: List<OrderMessages>
) : RecyclerView.Adapter<DropShipOrderMessageAdapter.MessageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ItemShipmentMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    override fun getItemCount(): Int = orderMessages.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(orderMessages[position])
    }

    /**
     * Binds one message: the text is always set first, then the colors are applied inside the try
     * so that a bad color string never leaves the row without a color.
     */
    inner class MessageViewHolder(private val binding: ItemShipmentMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(orderItem: OrderMessages) {
            binding.itemDropShipOrderMessageText.text = orderItem.message
            // If the text color parses but the background color does not, the catch overwrites
            // both with the fallback colors, so a row never mixes a parsed color with a fallback
            // one.
            try {
                binding.itemDropShipOrderMessageText.setTextColor(Color.parseColor(orderItem.foregroundColor))
                binding.itemDropShipOrderMessageText.background.setTint(Color.parseColor(orderItem.backgroundColor))
            } catch (ex: Exception) {
                binding.itemDropShipOrderMessageText
                    .setTextColor(itemView.context.getColor(R.color.shipment_message_foreground_fallback_color))
                binding.itemDropShipOrderMessageText
                    .background.setTint(itemView.context.getColor(R.color.shipment_message_background_fallback_color))
            }
        }
    }

}
