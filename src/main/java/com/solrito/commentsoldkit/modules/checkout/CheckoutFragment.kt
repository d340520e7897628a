/*
 * Builds the checkout list. It takes the activity-scoped BagViewModel, wires a DropShipAdapter's
 * row callbacks to navigation, view-model calls and URL opening, and resubmits the cart to the
 * adapter whenever the view model's state changes. Loading starts with getDropShipCart once the
 * observer is attached, and error events appear as short toasts. The two public methods open a
 * return-information URL and set a return's selection through the same paths the
 * delivery-assurance callbacks use.
 */
package com.solrito.commentsoldkit.modules.checkout

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.app.CommentSoldKitApplication
import com.solrito.commentsoldkit.databinding.FragmentCheckoutBinding
import com.solrito.commentsoldkit.modules.checkout.adapter.dropship.DropShipAdapter

/**
 * The checkout list: the bag's cart with its options, protections and shipments.
 */
class CheckoutFragment : Fragment() {
    /**
     * Scoped to the activity, so the contact and notes screens that ask for BagViewModel the same
     * way share this instance and its cart.
     */
    private lateinit var viewModel: BagViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().application as CommentSoldKitApplication
        viewModel = ViewModelProvider(requireActivity(), app.viewModelFactory).get(BagViewModel::class.java)
        // Claim does nothing when the cart or its gift item is null. Guest mode is read once here,
        // so a change while the view exists is not seen.
        val adapter = DropShipAdapter(
            onOptionClicked = { NavHostFragment.findNavController(this).navigate(it) },
            onDeleteProductClicked = { order, _ -> viewModel.deleteItem(order) },
            // The product detail and shipping option screens are not part of this module.
            onProductClicked = { _, _, _ -> },
            onEditShippingOptionsClicked = { _, _ -> },
            onClaimClicked = { viewModel.tempCart?.giftWithPurchaseItem?.let { viewModel.getGWPProductWithId(it.productId) } },
            isGuestMode = app.dataStorageProvider.get().getBoolean("PREFERENCE_IS_GUEST_MODE"),
            onInformationUrlClicked = ::openUrl,
            onDeliveryAssuranceToggleClicked = viewModel::setPurchaseProtectionSelected,
            onReturnInformationUrlClicked = CheckoutFragmentDropShipAdapterClosure2x8(this),
            onRedoReturnToggleClicked = CheckoutFragmentDropShipAdapterClosure2x9(this)
        )
        val binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        binding.checkoutList.adapter = adapter
        // Read once per view creation and passed with every cart submission.
        val isOrderNotesEnabled = app.settingsManagerProvider.get().isOrderNotesEnabled()
        // Observed with the view's lifecycle, so updates stop when the view is destroyed. A state
        // with no cart leaves the list as it was.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state.tempCart?.let { cart ->
                adapter.submitCart(cart, state.currentCard?.displayText ?: state.currentPaymentMethod, isOrderNotesEnabled, state.notes, false)
            }
            // A null result from getContentIfNotHandled skips the toast.
            state.error?.getContentIfNotHandled()?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        // Called after the observer is in place, so the fetched cart reaches the adapter. It runs
        // on every view creation, including a return from an option screen.
        viewModel.getDropShipCart()
        return binding.root
    }

    fun redoReturnInfoClicked(redoReturnInfo: String) = openUrl(redoReturnInfo)

    fun setRedoReturnSelected(redoReturn: String, selected: Boolean) = viewModel.setPurchaseProtectionSelected(redoReturn, selected)

    /**
     * With no app able to view the URL, startActivity throws ActivityNotFoundException, and a
     * short toast appears instead of a crash.
     */
    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.unable_to_open_url, Toast.LENGTH_SHORT).show()
        }
    }
}
