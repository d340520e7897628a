/*
 * Drives the checkout RecyclerView as a ListAdapter of DropShipItem rows. It renders option rows,
 * a gift-with-purchase Compose card, delivery assurance and return coverage toggles, and
 * per-shipment summaries. The init block shows three placeholder options until submitCart builds
 * the full row list from a CSDropShipCart and hands it to submitList, where DIFF_CALLBACK decides
 * which rows to rebind. getItemViewType maps each row subtype to a view type id,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the row back to that
 * subtype, so the three mappings must stay in step. Holders only forward user actions through the
 * constructor lambdas; the list itself changes only when submitCart is called again.
 */
package com.solrito.commentsoldkit.modules.checkout.adapter.dropship

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.databinding.ItemDeliveryGuaranteeBinding
import com.solrito.commentsoldkit.databinding.ItemDropShipOptionBinding
import com.solrito.commentsoldkit.databinding.ItemDropShipShipmentBinding
import com.solrito.commentsoldkit.databinding.ItemRedoReturnBinding
import com.solrito.commentsoldkit.entities.CSDropShipCart
import com.solrito.commentsoldkit.entities.CSOrder
import com.solrito.commentsoldkit.entities.CSShipment
import com.solrito.commentsoldkit.modules.checkout.CheckoutFragmentDirections
import com.solrito.commentsoldkit.utils.doubleToPriceFormatString
import com.solrito.commentsoldkit.utils.hide
import com.solrito.commentsoldkit.utils.show
import java.time.Instant
import java.util.ArrayList

/**
 * The lambdas are stored once and passed into every bind, so each tap reaches the screen that
 * created the adapter; isGuestMode is handed on to the product list of each shipment row.
 */
class DropShipAdapter(
    private val onOptionClicked: (NavDirections) -> Unit,
    private val onDeleteProductClicked: (CSOrder, AppCompatImageView) -> Unit,
    private val onProductClicked: (productId: Int, color: String?, size: String?) -> Unit,
    private val onEditShippingOptionsClicked: (shipmentId: Int, shipmentTitle: String) -> Unit,
    private val onClaimClicked: () -> Unit,
    private val isGuestMode: Boolean,
    private val onInformationUrlClicked: (String) -> Unit,
    private val onDeliveryAssuranceToggleClicked: (String, Boolean) -> Unit,
    private val onReturnInformationUrlClicked: (String) -> Unit,
    private val onRedoReturnToggleClicked: (String, Boolean) -> Unit


) :
    ListAdapter<DropShipItem, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
    ) {
    /**
     * Row type ids returned by getItemViewType and read by onCreateViewHolder.
     */
    companion object {
        private const val ITEM_VIEW_SHIPPING_OPTION = 0
        /**
         * Not matched by name in onCreateViewHolder; it reaches the shipment holder through the
         * else branch there, as does any other unmatched id.
         */
        private const val ITEM_VIEW_SHIPPING_SUMMARY = 1
        private const val ITEM_VIEW_GWP_ITEM = 2
        private const val DELIVERY_ASSURANCE_ITEM = 3
        private const val REDO_RETURN_COVERAGE_ITEM = 4


        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DropShipItem>() {
            // Rows are matched by their title property, so two rows with equal titles count as the
            // same row and are then checked by areContentsTheSame, while a changed title counts as
            // a removal plus an insertion.
            override fun areItemsTheSame(oldItem: DropShipItem, newItem: DropShipItem): Boolean =
                oldItem.title == newItem.title

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: DropShipItem, newItem: DropShipItem): Boolean {
                // Only rows of the same subtype are compared field by field; GiftWithPurchase
                // pairs and mixed pairs fall to the last branch and always report changed, so
                // those rows are rebound on every submit.
                return if (oldItem is DropShipItem.Option && newItem is DropShipItem.Option) {
                    // An option counts as unchanged only when both infos are non-null and equal; a
                    // null info on either side always forces a rebind, so the placeholder rows
                    // from init are always rebound once submitCart runs. The inner return leaves
                    // the function directly.
                    return oldItem.info != null && newItem.info != null && oldItem.info == newItem.info
                } else if (oldItem is DropShipItem.Shipment && newItem is DropShipItem.Shipment) {
                    // Checks run in order and stop at the first difference; the product count test
                    // is a cheap guard before the full list comparison at the end.
                    when {
                        oldItem.shipmentSize != newItem.shipmentSize -> false
                        oldItem.shipment.shippingTitle != newItem.shipment.shippingTitle -> false
                        oldItem.shipmentPlace != newItem.shipmentPlace -> false
                        oldItem.shipment.cartProducts.size != newItem.shipment.cartProducts.size -> false
                        oldItem.shipment.shippingDetails != newItem.shipment.shippingDetails -> false
                        oldItem.shipment.shippingFeeLabel != newItem.shipment.shippingFeeLabel -> false
                        oldItem.shipment.freeShippingTimerEnd != newItem.shipment.freeShippingTimerEnd -> false
                        oldItem.shipment.hasShipmentOptions != newItem.shipment.hasShipmentOptions -> false
                        !compareOrderList(oldItem.shipment.cartProducts, newItem.shipment.cartProducts) -> false
                        else -> true
                    }
                } else if (oldItem is DropShipItem.DeliveryAssurance && newItem is DropShipItem.DeliveryAssurance) {
                    when {
                        oldItem.deliveryAssuranceIsSelected != newItem.deliveryAssuranceIsSelected -> false
                        oldItem.deliveryAssuranceId != newItem.deliveryAssuranceId -> false
                        oldItem.deliveryAssuranceDescription != newItem.deliveryAssuranceDescription -> false
                        oldItem.deliveryAssuranceType != newItem.deliveryAssuranceType -> false
                        oldItem.deliveryAssuranceLabel != newItem.deliveryAssuranceLabel -> false
                        oldItem.deliveryAssurancePriceLabel != newItem.deliveryAssurancePriceLabel -> false
                        oldItem.deliveryAssuranceUrl != newItem.deliveryAssuranceUrl -> false
                        else -> true
                    }
                } else if (oldItem is DropShipItem.RedoReturn && newItem is DropShipItem.RedoReturn) {
                    when {
                        oldItem.redoReturnIsSelected != newItem.redoReturnIsSelected -> false
                        oldItem.redoReturnId != newItem.redoReturnId -> false
                        oldItem.redoReturnDescription != newItem.redoReturnDescription -> false
                        oldItem.redoReturnType != newItem.redoReturnType -> false
                        oldItem.redoReturnLabel != newItem.redoReturnLabel -> false
                        oldItem.redoReturnPriceLabel != newItem.redoReturnPriceLabel -> false
                        oldItem.redoReturnAssuranceUrl != newItem.redoReturnAssuranceUrl -> false
                        else -> true
                    }
                } else {
                    false
                }
            }

            // Uses List equality, which compares sizes and then each CSOrder pair with equals in
            // order, so reordered products count as a change.
            private fun compareOrderList(
                oldList: List<CSOrder>,
                newList: List<CSOrder>
            ): Boolean {
                return oldList == newList
            }
        }
    }

    /**
     * Seeds the list before any cart is loaded: contact and payment have no destination, so
     * tapping them does nothing, and only the shipping address row navigates.
     */
    init {
        val items = ArrayList<DropShipItem>()
        items.add(
            DropShipItem.Option(
                optionTitle = R.string.contact
            )
        )
        items.add(
            DropShipItem.Option(
                location = CheckoutFragmentDirections.checkoutFragmentToAddressChangeFragment(
                    isForBillingAddress = false
                ),
                optionTitle = R.string.shopping_cart_shipping_address
            )
        )
        items.add(
            DropShipItem.Option(
                location = null,
                optionTitle = R.string.payment
            )
        )

        // Later submitCart calls are diffed against these rows through DIFF_CALLBACK.
        submitList(items)

    }

    /**
     * Every id not matched here, including ITEM_VIEW_SHIPPING_SUMMARY, builds a shipment holder.
     * The gift card row gets a bare ComposeView whose content is set in bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ITEM_VIEW_SHIPPING_OPTION -> DropShipOptionViewHolder.from(parent)
        ITEM_VIEW_GWP_ITEM -> DropShipGWPItemViewHolder(ComposeView(parent.context))
        DELIVERY_ASSURANCE_ITEM -> DeliveryAssuranceViewHolder.from(parent)
        REDO_RETURN_COVERAGE_ITEM -> RedoReturnViewHolder.from(parent)
        else -> DropShipShipmentViewHolder.from(parent)
    }

    /**
     * Each branch casts the row to the subtype that getItemViewType paired with this holder's id;
     * if the two mappings disagreed, the cast here would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DropShipOptionViewHolder) {
            val item = getItem(position) as DropShipItem.Option
            holder.bind(item, onOptionClicked)
        } else if (holder is DropShipShipmentViewHolder) {
            val item = getItem(position) as DropShipItem.Shipment
            holder.bind(item, onDeleteProductClicked, onProductClicked, onEditShippingOptionsClicked, isGuestMode)
        } else if (holder is DropShipAdapter.DropShipGWPItemViewHolder) {
            val item = getItem(position) as DropShipItem.GiftWithPurchase
            holder.bind(item, onClaimClicked)

        }else if (holder is DropShipAdapter.DeliveryAssuranceViewHolder) {
            val item = getItem(position) as DropShipItem.DeliveryAssurance
            holder.bind(item, onInformationUrlClicked, onDeliveryAssuranceToggleClicked)

        }else if (holder is DropShipAdapter.RedoReturnViewHolder) {
            val item = getItem(position) as DropShipItem.RedoReturn
            holder.bind(item, onReturnInformationUrlClicked, onRedoReturnToggleClicked)

        }
    }

    /**
     * Shipment rows, and any other subtype, take the else branch and are shown by the shipment
     * holder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is DropShipItem.Option -> ITEM_VIEW_SHIPPING_OPTION
        is DropShipItem.GiftWithPurchase -> ITEM_VIEW_GWP_ITEM
        is DropShipItem.DeliveryAssurance -> DELIVERY_ASSURANCE_ITEM
        is DropShipItem.RedoReturn -> REDO_RETURN_COVERAGE_ITEM
        else -> ITEM_VIEW_SHIPPING_SUMMARY
    }


    /**
     * Rebuilds the whole list from the cart in a fixed order: contact, shipping address, payment,
     * order notes, gift with purchase, protection fees, then one row per shipment. isShort drops
     * the shipment rows. callback goes to submitList, which runs it once the new list is
     * committed.
     */
    fun submitCart(
        dropShipCart: CSDropShipCart,
        defaultPaymentSource: String?,
        isOrderNotesEnabled: Boolean,
        orderNotes: String?,
        isShort: Boolean,
        callback: Runnable? = null
    ) {
        val items = ArrayList<DropShipItem>()
        items.add(
            DropShipItem.Option(
                info = dropShipCart.customer.contactInformation.displayText,
                location = CheckoutFragmentDirections.checkoutFragmentToContactFormFragment(),
                optionTitle = R.string.contact
            )
        )

        // && binds tighter than ||, so the address row shows for two or more shipments regardless
        // of local pickup, or for exactly one shipment without local pickup. Example: one shipment
        // with local pickup selected, or no shipments at all, hides it.
        if (dropShipCart.shipments.size > 1 || dropShipCart.shipments.size == 1 && !dropShipCart.isLocalPickupSelected) {
            items.add(
                DropShipItem.Option(
                    info = dropShipCart.customer.addresses.firstOrNull()?.newAddressString,
                    location = CheckoutFragmentDirections.checkoutFragmentToAddressChangeFragment(
                        isForBillingAddress = false,
                        isFromShippingOption = true
                    ),
                    optionTitle = R.string.shopping_cart_shipping_address
                )
            )
        }
        // The payment destination carries the final amount already formatted as a price string.
        items.add(
            DropShipItem.Option(
                info = defaultPaymentSource,
                location = CheckoutFragmentDirections.checkoutFragmentToChangePaymentInfoFragment(dropShipCart.finalAmount.doubleToPriceFormatString()),
                optionTitle = R.string.payment
            )
        )

        // Order notes appear only when enabled; a null or blank note then shows the tap-to-add
        // prompt in the option holder.
        if (isOrderNotesEnabled) {
            items.add(
                DropShipItem.Option(
                    info = orderNotes,
                    location = CheckoutFragmentDirections.checkoutFragmentToOrderNotesFragment(),
                    optionTitle = R.string.order_notes
                )
            )
        }

        // Without a gift-with-purchase item in the cart none is added, so a removed one drops out of the list
        dropShipCart.giftWithPurchaseItem?.let { gwp ->
            items.add(
                DropShipItem.GiftWithPurchase(
                    productName = gwp.productName,
                    productThumbnailUrl = gwp.productImage
                )
            )
        }

        // Fee rows need at least one shipment; with none, no protection rows are added. Without
        // local pickup both fee kinds are listed, in the order the cart returns them.
        if (dropShipCart.shipments.isNotEmpty() && !dropShipCart.isLocalPickupSelected) {
            dropShipCart.purchaseProtectionFees?.let {
                if (!it.isNullOrEmpty()) {
                    for (fees in it) {
                        // Types are matched ignoring case; fees of any other type are skipped.
                        if (fees.type.equals("solrito-gsp", ignoreCase = true)) {
                            items.add(
                                DropShipItem.DeliveryAssurance(
                                    deliveryAssuranceId = fees.id,
                                    deliveryAssuranceType = fees.type,
                                    deliveryAssuranceLabel = fees.label,
                                    deliveryAssurancePriceLabel = fees.priceLabel,
                                    deliveryAssuranceDescription = fees.description,
                                    deliveryAssuranceIsSelected = fees.isSelected,
                                    deliveryAssuranceUrl = fees.informationUrl
                                )
                            )
                        } else if (fees.type.equals("redo-return-coverage", ignoreCase = true)) {
                            items.add(
                                DropShipItem.RedoReturn(
                                    redoReturnId = fees.id,
                                    redoReturnType = fees.type,
                                    redoReturnLabel = fees.label,
                                    redoReturnPriceLabel = fees.priceLabel,
                                    redoReturnDescription = fees.description,
                                    redoReturnIsSelected = fees.isSelected,
                                    redoReturnAssuranceUrl = fees.informationUrl
                                )
                            )
                        }
                    }
                }
            }
        } else if (dropShipCart.shipments.isNotEmpty() && dropShipCart.isLocalPickupSelected) {
            // With local pickup only return coverage is offered; delivery assurance fees are
            // ignored.
            dropShipCart.purchaseProtectionFees?.let {
                for (fees in it) {
                    if (fees.type.equals("redo-return-coverage", ignoreCase = true)) {
                        items.add(
                            DropShipItem.RedoReturn(
                                redoReturnId = fees.id,
                                redoReturnType = fees.type,
                                redoReturnLabel = fees.label,
                                redoReturnPriceLabel = fees.priceLabel,
                                redoReturnDescription = fees.description,
                                redoReturnIsSelected = fees.isSelected,
                                redoReturnAssuranceUrl = fees.informationUrl
                            )
                        )
                    }
                }

            }
        }

        // shipmentPlace is one-based and shipmentSize is the total, so three shipments give places
        // 1, 2 and 3 of 3 for the title format.
        if (!isShort) {
            dropShipCart.shipments.forEachIndexed { index, shipment ->
                items.add(
                    DropShipItem.Shipment(
                        shipment = shipment,
                        shipmentTitle = R.string.shipment_total_counter,
                        shipmentPlace = index + 1,
                        shipmentSize = dropShipCart.shipments.size
                    )
                )
            }
        }


        submitList(items, callback)
    }

    /**
     * Shows one navigation row with up to three content lines; every bind resets visibility and
     * text style so a recycled holder carries nothing over.
     */
    class DropShipOptionViewHolder(private val binding: ItemDropShipOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Inflates without attaching, since RecyclerView attaches the item view itself.
             */
            fun from(parent: ViewGroup): DropShipOptionViewHolder {
                val binding = ItemDropShipOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DropShipOptionViewHolder(binding)
            }
        }

        fun bind(
            option: DropShipItem.Option,
            onOptionItemClicked: (NavDirections) -> Unit
        ) {
            binding.apply {
                itemDropShipOptionTitleText.setText(option.optionTitle)
                // Extra lines start hidden and are shown only when the info has that many lines.
                itemDropShipOptionContentTextSecond.hide()
                itemDropShipOptionContentTextThird.hide()
                // Blank or null info shows the prompt in the empty style; otherwise the first line
                // uses the filled style.
                if (option.info.isNullOrBlank()) {
                    itemDropShipOptionContentText.setText(R.string.tap_to_add)
                    itemDropShipOptionContentText.setTextAppearance(R.style.TextAppearance_MultiShipment_Info_Content)
                } else {
                    // Splits on line breaks; index 0 goes to the main text, 1 and 2 go to the
                    // extra views, and the else branch skips every further line, so an info of
                    // five lines shows only its first three.
                    option.info.lines().forEachIndexed { index, line ->
                        when (index) {
                            0 -> {
                                itemDropShipOptionContentText.text = line
                                itemDropShipOptionContentText.setTextAppearance(R.style.TextAppearance_MultiShipment_Info_Content_Fill)
                            }
                            1 -> {
                                itemDropShipOptionContentTextSecond.text = line
                                itemDropShipOptionContentTextSecond.show()
                            }
                            2 -> {
                                itemDropShipOptionContentTextThird.text = line
                                itemDropShipOptionContentTextThird.show()
                            }
                            else -> return@forEachIndexed
                        }
                    }
                }
                // A null location leaves the row tappable but without effect.
                root.setOnClickListener {
                    option.location?.let { destinationRoute ->
                        onOptionItemClicked(destinationRoute)
                    }
                }
            }
        }
    }

    /**
     * The row is a ComposeView; each bind replaces its composition with the card for the new item.
     */
    class DropShipGWPItemViewHolder(private val view: ComposeView) :
        RecyclerView.ViewHolder(view) {
        fun bind(
            item: DropShipItem.GiftWithPurchase,
            onClaimClicked: () -> Unit
        ) {
            view.setContent {
                GiftWithPurchaseView(
                    item = item,
                    onClaimClicked = onClaimClicked
                )
            }
        }

        @Composable
        private fun GiftWithPurchaseView(
            item: DropShipItem.GiftWithPurchase,
            onClaimClicked: () -> Unit
        ) {
            // Full-width card with 16dp padding, 6dp corners, a white container, no elevation and
            // a 2dp divider-colored border around the claim content.
            Card(
                Modifier.fillMaxWidth().padding(16.dp),
                shape = RoundedCornerShape(6.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                border = BorderStroke(2.dp, colorResource(id = R.color.csDividerNeutral))
            ) {
                GiftWithPurchaseCardContent(
                    onClaimClicked = onClaimClicked,
                    item = item
                )
            }
        }
    }

    /**
     * Binds one shipment summary and a nested product list. When the shipment has a free-shipping
     * deadline, it also runs a countdown that this holder owns.
     */
    class DropShipShipmentViewHolder(val binding: ItemDropShipShipmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on first bind and kept for the holder's life, so later binds reuse the callbacks
         * and guest flag given the first time and only submit new products.
         */
        private var orderAdapter: DropShipOrderAdapter? = null
        companion object {
            fun from(parent: ViewGroup): DropShipShipmentViewHolder {
                val binding = ItemDropShipShipmentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DropShipShipmentViewHolder(binding)
            }
        }

        /**
         * Running countdown for this holder. It is kept so that a rebind can cancel it, either
         * before starting another or when the shipment no longer has a deadline.
         */
        var shippingTimer : CountDownTimer?  = null
        fun bind(
            option: DropShipItem.Shipment,
            onDeleteProductClicked: (CSOrder, AppCompatImageView) -> Unit,
            onProductClicked: (productId: Int, color: String?, size: String?) -> Unit,
            onEditShippingOptionsClicked : (shipmentId : Int, shipmentTitle : String) -> Unit,
            isGuestMode: Boolean
        ) {
            binding.apply {
                // The shipment title format is filled with the place and total, such as 2 and 3
                // for the second of three shipments.
                itemDropShipShipmentTitleText.text = itemView.context.getString(
                    option.shipmentTitle,
                    option.shipmentPlace,
                    option.shipmentSize
                )
                itemDropShipShipmentEditText.visibility = if(option.shipment.hasShipmentOptions) View.VISIBLE  else View.GONE
                // Passes the title text as displayed, after the format above has been applied.
                itemDropShipShipmentEditText.setOnClickListener {
                    onEditShippingOptionsClicked(option.shipment.shipmentID, itemDropShipShipmentTitleText.text.toString())
                }
                // A null deadline counts as zero. Any positive value switches to the free-shipping
                // group even if the deadline has already passed, in which case
                // createCountdownTimer starts nothing.
                if((option.shipment.freeShippingTimerEnd ?: 0)> 0){
                    createCountdownTimer(option.shipment)
                    itemDropShipShipmentFreeShippingGroup.show()
                    itemDropShipShipmentGroup.hide()
                } else {
                    itemDropShipShipmentTypeText.text = option.shipment.shippingTitle
                    itemDropShipShipmentPriceText.text = option.shipment.shippingFeeLabel
                    itemDropShipShipmentFreeShippingGroup.hide()
                    itemDropShipShipmentGroup.show()
                    // The old timer is cancelled but the reference is kept; createCountdownTimer
                    // cancels it again before replacing it.
                    shippingTimer?.cancel()
                }

                itemDropShipShipmentFulfilledText.text = option.shipment.shippingDetails

                // The plural form and the displayed number both use the product count.
                itemDropShipShipmentTotalText.text = itemView.resources.getQuantityString(
                    R.plurals.filter_total_items, option.shipment.cartProducts.size,
                    option.shipment.cartProducts.size
                )

                if (orderAdapter == null) {
                    orderAdapter = DropShipOrderAdapter(onDeleteProductClicked, onProductClicked, isGuestMode)
                    itemDropShipShipmentProductList.adapter = orderAdapter
                }
                // Runs on every bind, so the nested list follows the current shipment even when
                // the holder is recycled.
                orderAdapter?.submitList(option.shipment.cartProducts)
            }
        }

        /**
         * Replaces any running timer with one for the remaining time. Example: a deadline 90
         * seconds after now gives 90000 ms; a deadline at or before now gives zero or less, so the
         * old timer is cancelled and none is started.
         */
        private fun createCountdownTimer(shipment: CSShipment) {
            // Timer end is in epoch seconds; remaining time in milliseconds
            val futureMillis = ((shipment.freeShippingTimerEnd ?: 0) - Instant.now().epochSecond) * 1000

            if(futureMillis > 0) {
                shippingTimer?.let {
                    it.cancel()
                    shippingTimer = null
                }
                // start returns the timer itself, so the started instance is the one later binds
                // cancel; the timer receives this holder along with the duration.
                shippingTimer = ShippingCountdownTimer(futureMillis, holder = this).start()
            }else {
                shippingTimer?.cancel()
                shippingTimer = null
            }
        }
    }

    /**
     * Binds a delivery assurance fee row with a selection switch and two taps that open its
     * information URL.
     */
    class DeliveryAssuranceViewHolder(private val binding: ItemDeliveryGuaranteeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            deliveryAssuranceItem: DropShipItem.DeliveryAssurance,
            onInformationUrlClicked: (String) -> Unit,
            onDeliveryAssuranceToggleClicked: (String, Boolean) -> Unit,
        ) {

            binding.apply {
                tvDeliveryGuaranteeHeading.text = deliveryAssuranceItem.deliveryAssuranceLabel
                tvGuaranteeDescription.text = deliveryAssuranceItem.deliveryAssuranceDescription
                // The checked state is set from the item before the new listener is attached.
                switchDeliveryGuarantee.isChecked = deliveryAssuranceItem.deliveryAssuranceIsSelected

                // Reports only when the switch state differs from the item's selection, so
                // assigning a state equal to the cart data does not call back. The row keeps this
                // item until the cart is submitted again.
                switchDeliveryGuarantee.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked != deliveryAssuranceItem.deliveryAssuranceIsSelected) {
                        onDeliveryAssuranceToggleClicked(
                            deliveryAssuranceItem.deliveryAssuranceId,
                            isChecked
                        )
                    }
                }

                // The card and the info icon open the same URL.
                cvDeliveryGuarantee.setOnClickListener {
                    onInformationUrlClicked(deliveryAssuranceItem.deliveryAssuranceUrl)
                }

                ivSeelInformation.setOnClickListener {
                    onInformationUrlClicked(deliveryAssuranceItem.deliveryAssuranceUrl)
                }

            }
        }

        companion object {
            fun from(parent: ViewGroup): DeliveryAssuranceViewHolder {
                val binding = ItemDeliveryGuaranteeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DeliveryAssuranceViewHolder(binding)
            }
        }
    }

    /**
     * Binds a return coverage fee row like the delivery assurance row, but its info icon and card
     * taps depend on the URL being present.
     */
    class RedoReturnViewHolder(private val binding: ItemRedoReturnBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            redoReturnItem: DropShipItem.RedoReturn,
            onReturnInformationUrlClicked: (String) -> Unit,
            onRedoReturnToggleClicked: (String, Boolean) -> Unit,
        ) {

            binding.apply {
                tvRedoReturnsHeading.text = redoReturnItem.redoReturnLabel
                tvRedoDescription.text = redoReturnItem.redoReturnDescription
                switchRedoReturns.isChecked = redoReturnItem.redoReturnIsSelected

                // Same guard as the delivery assurance switch: only a state that differs from the
                // item's selection is reported with the fee id.
                switchRedoReturns.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked != redoReturnItem.redoReturnIsSelected) {
                        onRedoReturnToggleClicked(
                            redoReturnItem.redoReturnId,
                            isChecked
                        )
                    }
                }

                // The icon and both click listeners are cleared first, so a recycled holder keeps
                // no URL from a previous item.
                ivRedoInformation.hide()
                ivRedoInformation.setOnClickListener(null)
                cvRedoReturn.setOnClickListener(null)
                // A null or empty URL leaves the icon hidden and the card without a click
                // listener.
                redoReturnItem.redoReturnAssuranceUrl?.let {url ->
                    if (url.isNotEmpty()){
                        ivRedoInformation.show()
                        ivRedoInformation.setOnClickListener {
                            onReturnInformationUrlClicked(url)
                        }
                        cvRedoReturn.setOnClickListener {
                            onReturnInformationUrlClicked(url)
                        }
                    }
                }

            }
        }

        companion object {
            fun from(parent: ViewGroup): RedoReturnViewHolder {
                val binding = ItemRedoReturnBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return RedoReturnViewHolder(binding)
            }
        }
    }

}
