/*
 * Edits the order notes held in the shared BagViewModel. It requests the notes, fills the field
 * from the view model's current state, and on Save stores the text and returns up without waiting
 * for the save.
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
import com.solrito.commentsoldkit.databinding.FragmentOrderNotesBinding

/**
 * Edits the notes sent with the order.
 */
class OrderNotesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bagViewModel = ViewModelProvider(requireActivity(), (requireActivity().application as CommentSoldKitApplication).viewModelFactory)
            .get(BagViewModel::class.java)
        val binding = FragmentOrderNotesBinding.inflate(inflater, container, false)
        bagViewModel.getOrderNotes()
        binding.etOrderNotes.setText(bagViewModel.currentState.notes)
        binding.btnSave.setOnClickListener {
            bagViewModel.saveOrderNotes(binding.etOrderNotes.text.toString())
            // Returns to the previous destination, where the checkout list builds its view again
            // and reloads the cart.
            NavHostFragment.findNavController(this).navigateUp()
        }
        return binding.root
    }
}
