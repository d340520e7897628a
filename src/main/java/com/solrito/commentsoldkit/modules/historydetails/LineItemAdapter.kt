/*
 * Lists an order's detail line items, one row each with its label and formatted value, and shows a
 * logo beside the two protection line types.
 */
package com.solrito.commentsoldkit.modules.historydetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.databinding.ItemLineItemsBinding
import com.solrito.commentsoldkit.entities.DetailLineItem
import com.solrito.commentsoldkit.utils.hide
import com.solrito.commentsoldkit.utils.show

internal class LineItemAdapter(
    private val lineItems: List<DetailLineItem>
) : RecyclerView.Adapter<LineItemAdapter.LineItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemViewHolder {
        val binding = ItemLineItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LineItemViewHolder(binding)
    }

    override fun getItemCount(): Int = lineItems.size

    override fun onBindViewHolder(holder: LineItemViewHolder, position: Int) {
        holder.bind(lineItems[position])
    }

    inner class LineItemViewHolder(private val binding: ItemLineItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(lineItem: DetailLineItem) {
            binding.lineItemHeader.text = lineItem.label
            binding.lineItemValue.text = lineItem.formatted
            // Only these exact type strings show the logo, and any other or null type hides it.
            // Both branches run so a recycled row does not keep a stale logo.
            if (lineItem.type == "solrito-gsp" || lineItem.type == "redo-return-coverage") {
                binding.ivSeelOrRedoLogo.show()
            } else {
                binding.ivSeelOrRedoLogo.hide()
            }
        }
    }

}
