/*
 * Shows one row per delivered product from a fixed list: name, optional size and colour, price,
 * shipment status, and a tracking link that appears only when a URL exists. The link is tinted
 * with the configured tint colour and opens through the caller's onTrackingClicked. A tint that
 * cannot be parsed is logged and leaves the link's colour unchanged.
 */
package com.solrito.commentsoldkit.modules.historydetails

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.databinding.ItemDeliveryProductBinding
import com.solrito.commentsoldkit.entities.DeliveryProduct
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.utils.CSSettingsManager
import com.solrito.commentsoldkit.utils.hide
import com.solrito.commentsoldkit.utils.show

internal class DeliveryDetailsAdapter(
    private val deliveryProducts: List<DeliveryProduct>,
    private val context: Context,
    private val settingsManager: CSSettingsManager,
    private val csLogger: CSLogger,
    private val onTrackingClicked: (String) -> Unit
) : RecyclerView.Adapter<DeliveryDetailsAdapter.DeliveryProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryProductViewHolder {
        val binding = ItemDeliveryProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeliveryProductViewHolder(binding)
    }

    override fun getItemCount(): Int = deliveryProducts.size

    override fun onBindViewHolder(holder: DeliveryProductViewHolder, position: Int) {
        holder.bind(deliveryProducts[position])
    }

    inner class DeliveryProductViewHolder(private val binding: ItemDeliveryProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(product: DeliveryProduct) {
            binding.tvProductName.text = product.productName
            // Null and blank parts are dropped before joining. Size M with a blank colour gives M,
            // both present gives M / Red, and neither gives an empty string.
            val variant = listOfNotNull(product.size, product.color).filter { it.isNotBlank() }.joinToString(" / ")
            binding.tvProductVariant.text = variant
            // Visibility is set both ways because recycled holders keep the last row's state.
            if (variant.isEmpty()) binding.tvProductVariant.hide() else binding.tvProductVariant.show()
            binding.tvProductPrice.text = product.priceLabel
            binding.tvShipmentStatus.text = product.shipmentStatus

            val trackingUrl = product.shipmentTrackingUrl
            if (trackingUrl.isNullOrBlank()) {
                binding.tvTrackingLink.hide()
                // Clears the listener so a recycled row cannot open the previous product's URL.
                binding.tvTrackingLink.setOnClickListener(null)
            } else {
                binding.tvTrackingLink.show()
                binding.tvTrackingLink.setOnClickListener { onTrackingClicked(trackingUrl) }
                try {
                    // Color.parseColor throws IllegalArgumentException for text it cannot read,
                    // and the tint string is parsed again on every bind.
                    binding.tvTrackingLink.setTextColor(Color.parseColor(settingsManager.getAppConfig().colors.tint))
                } catch (ex: IllegalArgumentException) {
                    csLogger.logError("DeliveryDetailsAdapter: invalid tint colour: ${ex.message}")
                }
            }
        }
    }

}
