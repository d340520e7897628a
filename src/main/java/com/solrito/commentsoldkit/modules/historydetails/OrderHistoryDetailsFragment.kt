/*
 * Shows the details of one past order, which is passed in the fragment arguments under
 * "PAST_ORDER". The view is filled once in onCreateView: a header with date, status and order
 * number, an optional returns link, line items, pickups, and a delivery section whose shipments
 * are flattened into one row per product. Every link (returns, purchase protection, shipment
 * tracking) goes through launchBrowserIntent. On each resume, the "gotoIndex" value in DataStorage
 * decides whether to close the host activity or open checkout.
 */
package com.solrito.commentsoldkit.modules.historydetails

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.databinding.ActivityOrderHistoryBinding
import com.solrito.commentsoldkit.entities.CustomerOrderDetail
import com.solrito.commentsoldkit.entities.DeliveryDetail
import com.solrito.commentsoldkit.entities.DeliveryProduct
import com.solrito.commentsoldkit.entities.DetailLineItem
import com.solrito.commentsoldkit.entities.PickupDetail
import com.solrito.commentsoldkit.modules.checkout.CheckoutActivity
import com.solrito.commentsoldkit.modules.events.CSLogger
import com.solrito.commentsoldkit.modules.events.EmbraceEventMessages
import com.solrito.commentsoldkit.services.data.DataStorage
import com.solrito.commentsoldkit.utils.CSSettingsManager
import com.solrito.commentsoldkit.utils.capitalizeWords
import dagger.hilt.android.AndroidEntryPoint
import io.embrace.android.embracesdk.Embrace
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
internal class OrderHistoryDetailsFragment: Hilt_OrderHistoryDetailsFragment() {

    @Inject
    lateinit var settingsManager: CSSettingsManager
    @Inject
    lateinit var dataStorage: DataStorage
    @Inject
    lateinit var csLogger: CSLogger
    lateinit var binding: ActivityOrderHistoryBinding

    /**
     * Passed to DeliveryDetailsAdapter so that tracking-link taps in delivery rows use the same
     * browser launcher and the same not-found toast.
     */
    private val onTrackingClicked: (String) -> Unit = { trackingUrl ->
        launchBrowserIntent(trackingUrl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityOrderHistoryBinding.inflate(inflater, container, false)
        // The order comes only from the arguments, so there is nothing to reload and
        // pull-to-refresh is turned off.
        binding.swipeRefresh.isEnabled = false
        (requireArguments().getSerializable("PAST_ORDER") as CustomerOrderDetail?)?.let { orderData ->
            orderData.returnsPortalInfo?.let { returnsPortalInfo ->
                binding.tvInitiateReturn.visibility = View.VISIBLE
                binding.tvInitiateReturn.text = returnsPortalInfo.label
                binding.tvInitiateReturn.setOnClickListener {
                    launchBrowserIntent(returnsPortalInfo.url)
                }
            }
            binding.layoutHeader.dateValue.text = orderData.dateString()
            binding.layoutHeader.dateValue.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.layoutHeader.statusValue.text = orderData.status
            binding.layoutHeader.statusValue.textAlignment = View.TEXT_ALIGNMENT_CENTER
            // Locale.US keeps the digits ASCII whatever the device locale is, e.g. id 1234 gives
            // "#1234".
            binding.layoutHeader.orderNumber.text = String.format(Locale.US, "#%d", orderData.id)
            binding.layoutHeader.orderNumber.textAlignment = View.TEXT_ALIGNMENT_CENTER
            val tintColor = settingsManager.getAppConfig().colors.tint
            // The tint is a color string from the app config, parsed in Color.parseColor's format
            // such as "#RRGGBB".
            binding.layoutHeader.dividerTop.setBackgroundColor(Color.parseColor(tintColor))
            // This runs only when the argument is present; without it, the bare layout is returned
            // with an empty header.
            loadOrderDetails(orderData)
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button is treated like the back button of the host activity.
        return if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // react to the page index left behind by the checkout flow
        if (dataStorage.getInt("gotoIndex", -1) == 1) {
            requireActivity().finish()
        } else if (dataStorage.getInt("gotoIndex", -1) == 100
                && settingsManager.allowCheckout()) {
            // Reset before launching so that coming back to this fragment does not open checkout a
            // second time.
            dataStorage.setInt("gotoIndex", 0)
            Embrace.getInstance().startMoment(EmbraceEventMessages.Checkout.event)
            startActivityForResult(Intent(requireContext(), CheckoutActivity::class.java), 0)
        }
    }

    private fun loadOrderDetails(orderDetail: CustomerOrderDetail) {
        loadLineItems(orderDetail.lineItems)
        // The safe call skips both a null list and an empty one, so the pickup list stays hidden
        // in either case.
        if (orderDetail.pickup?.isNotEmpty() == true) {
            loadPickups(orderDetail.pickup)
        }
        // The delivery section is made visible only inside loadDeliveries, so it stays hidden when
        // the order has no delivery.
        orderDetail.delivery?.let { loadDeliveries(it) }
    }

    private fun loadLineItems(lineItems: List<DetailLineItem>) {
        val lineItemAdapter = LineItemAdapter(lineItems)
        binding.rvLineItem.adapter = lineItemAdapter
    }

    private fun loadPickups(pickupDetails: List<PickupDetail>) {
        if (pickupDetails.isNotEmpty()) {
            binding.rvPickups.visibility = View.VISIBLE
            binding.rvPickups.adapter = PickupsAdapter(pickupDetails, requireContext(), csLogger)
        }
    }

    private fun loadDeliveries(deliveryDetail: DeliveryDetail) {
        binding.clDeliveries.clDeliveriesParent.visibility = View.VISIBLE
        // Missing address parts become empty strings so the template never prints "null". The
        // region is uppercased, e.g. "ny" becomes "NY".
        val line1 = deliveryDetail.address.line1?.capitalizeWords() ?: ""
        val line2 = deliveryDetail.address.line2?.capitalizeWords() ?: ""
        val city = deliveryDetail.address.city?.capitalizeWords() ?: ""
        val region = deliveryDetail.address.region?.uppercase() ?: ""
        val postalCode = deliveryDetail.address.postalCode ?: ""
        val countryCode = deliveryDetail.address.countryCode ?: ""

        // The two line breaks are always present, so an empty line2 leaves a blank middle line,
        // e.g. "12 Main St \n\nAustin TX 78701 US".
        val address = "$line1 \n${line2}\n${city} ${region} ${postalCode} ${countryCode}"
        binding.clDeliveries.tvDeliveryAddress.text = address
        val purchaseProtectionFees = deliveryDetail.purchaseProtectionFees
        // Only fees of type "solrito-gsp" fill the info block. If several match, the last one
        // wins, because each match overwrites the texts and the click listener. A non-empty list
        // with no match leaves the block's visibility unchanged.
        if (purchaseProtectionFees?.isNotEmpty() == true) {
            for (fees in purchaseProtectionFees) {
                if (fees.type == "solrito-gsp") {
                    binding.clDeliveries.clSeelInfo.visibility = View.VISIBLE
                    binding.clDeliveries.tvSeelHeader.text = fees.description
                    binding.clDeliveries.tvSeelLink.text = fees.resolutionUrlLabel
                    binding.clDeliveries.tvSeelLink.setOnClickListener {
                        launchBrowserIntent(fees.resolutionUrl)
                    }
                }
            }
        } else {
            // A null or empty fee list hides both the header and the link.
            binding.clDeliveries.tvSeelHeader.visibility = View.GONE
            binding.clDeliveries.tvSeelLink.visibility = View.GONE
        }

        val deliveryProducts = getDeliveryProducts(deliveryDetail)
        val deliveryDetailsAdapter =
            DeliveryDetailsAdapter(deliveryProducts, requireContext(), settingsManager, csLogger, onTrackingClicked)
        binding.rvDeliveries.adapter = deliveryDetailsAdapter
    }

    /**
     * Each product becomes its own row carrying its shipment's id, status, tracking URL and note,
     * so a shipment with three products yields three rows that share one tracking URL. Shipment
     * order, and product order within each shipment, is kept.
     */
    private fun getDeliveryProducts(deliveryDetail: DeliveryDetail): List<DeliveryProduct> {
        val deliveryProductList = mutableListOf<DeliveryProduct>()
        for (shipment in deliveryDetail.shipments) {
            for (product in shipment.products) {
                val deliveryProduct = DeliveryProduct(
                        price = product.price,
                        priceLabel = product.priceLabel,
                        productId = product.productId,
                        productName = product.productName,
                        size = product.size,
                        color = product.color,
                        thumbnail = product.thumbnail,
                        shipmentId = shipment.id,
                        shipmentStatus = shipment.status,
                        shipmentTrackingUrl = shipment.trackingUrl,
                        shipmentNote = shipment.note)
                deliveryProductList.add(deliveryProduct)
            }
        }
        return deliveryProductList
    }

    /**
     * A tap on any link in this screen ends up here. If no installed app can handle the view
     * intent, the ActivityNotFoundException is caught and a short toast is shown instead.
     */
    private fun launchBrowserIntent(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.unable_to_open_url), Toast.LENGTH_SHORT).show()
        }
    }

}
