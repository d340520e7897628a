/*
 * Shows an address form titled for billing or shipping, optionally prefilled from the cart's first
 * customer address, and saves it through BagViewModel. The save makes the view model reload the
 * cart, and the fragment leaves once the save reply arrives.
 */
package com.solrito.commentsoldkit.modules.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.app.CommentSoldKitApplication
import com.solrito.commentsoldkit.databinding.FragmentAddressChangeBinding
import com.solrito.commentsoldkit.entities.CSAddress

/**
 * Edits the cart's billing or shipping address.
 */
class AddressChangeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so this instance is shared with any other fragment of the
        // activity that asks for BagViewModel through the same factory.
        val bagViewModel = ViewModelProvider(requireActivity(), (requireActivity().application as CommentSoldKitApplication).viewModelFactory)
            .get(BagViewModel::class.java)
        val binding = FragmentAddressChangeBinding.inflate(inflater, container, false)
        // A missing flag reads as false, which picks the shipping title.
        val isForBillingAddress = requireArguments().getBoolean("isForBillingAddress")
        binding.tvTitle.setText(if (isForBillingAddress) R.string.address_change_billing_title else R.string.shopping_cart_shipping_address)
        if (requireArguments().getBoolean("isFromShippingOption")) {
            // Prefills only when tempCart, its customer and at least one address all exist;
            // otherwise the fields stay empty.
            bagViewModel.tempCart?.customer?.addresses?.firstOrNull()?.let { address ->
                binding.etLine1.setText(address.line1)
                binding.etLine2.setText(address.line2)
                binding.etCity.setText(address.city)
                binding.etRegion.setText(address.region)
                binding.etPostalCode.setText(address.postalCode)
                binding.etCountryCode.setText(address.countryCode)
            }
        }
        binding.btnSave.setOnClickListener {
            // Empty fields are sent as empty strings, never null.
            val address = CSAddress(
                binding.etLine1.text.toString(),
                binding.etLine2.text.toString(),
                binding.etCity.text.toString(),
                binding.etRegion.text.toString(),
                binding.etPostalCode.text.toString(),
                binding.etCountryCode.text.toString()
            )
            bagViewModel.updateAddress(isForBillingAddress, address) {
                // The reply can come after the fragment has been removed, and navigating then
                // would fail, so it goes up only while still added.
                if (isAdded) NavHostFragment.findNavController(this).navigateUp()
            }
        }
        return binding.root
    }
}
