/*
 * Lists an order's pickup details in the line-item row layout. The header holds the location and
 * address, the value holds the status, and the logo is always hidden.
 */
package com.solrito.commentsoldkit.modules.historydetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.databinding.ItemLineItemsBinding
import com.solrito.commentsoldkit.entities.PickupDetail
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.utils.hide

internal class PickupsAdapter(
    private val pickupDetails: List<PickupDetail>,
    private val context: Context,
    private val csLogger: CSLogger
) : RecyclerView.Adapter<PickupsAdapter.PickupViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupViewHolder {
        val binding = ItemLineItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PickupViewHolder(binding)
    }

    override fun getItemCount(): Int = pickupDetails.size

    override fun onBindViewHolder(holder: PickupViewHolder, position: Int) {
        holder.bind(pickupDetails[position])
    }

    inner class PickupViewHolder(private val binding: ItemLineItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pickupDetail: PickupDetail) {
            val address = pickupDetail.address
            // The address goes on a second line only when it is present. Location A with address B
            // gives A, a line break, then B, while a null or blank address shows just the
            // location.
            binding.lineItemHeader.text =
                if (address.isNullOrBlank()) pickupDetail.location else "${pickupDetail.location}\n$address"
            binding.lineItemValue.text = pickupDetail.status
            // The layout is shared with line items, so the logo has to be hidden explicitly.
            binding.ivSeelOrRedoLogo.hide()
        }
    }

}
