/*
 * Edits the cart's contact email and phone. The fields are prefilled from the shared
 * BagViewModel's cart. Save builds a new contact from the field text, asks the view model to
 * update it, and leaves the screen from the update's completion callback.
 */
package com.solrito.commentsoldkit.modules.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.solrito.commentsoldkit.app.CommentSoldKitApplication
import com.solrito.commentsoldkit.databinding.FragmentContactFormBinding
import com.solrito.commentsoldkit.entities.CSContactInformation

/**
 * Edits the cart's contact email and phone.
 */
class ContactFormFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bagViewModel = ViewModelProvider(requireActivity(), (requireActivity().application as CommentSoldKitApplication).viewModelFactory)
            .get(BagViewModel::class.java)
        val binding = FragmentContactFormBinding.inflate(inflater, container, false)
        // With no cart, customer or contact, the fields stay empty.
        bagViewModel.tempCart?.customer?.contactInformation?.let { contact ->
            binding.etEmail.setText(contact.email)
            binding.etPhone.setText(contact.phone)
        }
        binding.btnSave.setOnClickListener {
            val contact = CSContactInformation(binding.etEmail.text.toString(), binding.etPhone.text.toString())
            // The isAdded check keeps the navigation call off a fragment that is no longer
            // attached, where finding its controller would fail.
            bagViewModel.updateContact(contact) {
                if (isAdded) NavHostFragment.findNavController(this).navigateUp()
            }
        }
        return binding.root
    }
}
