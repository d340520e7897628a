/*
 * Shows the amount passed in its arguments and the saved cards, and turns the entered card fields
 * into a Stripe token that CardChangeViewModel saves. The view model is scoped to the activity, so
 * its state outlives this fragment's view. viewScope lives from onCreateView to onDestroyView, and
 * the coroutine that awaits the add result runs there and navigates up only when the result is
 * true.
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
import com.solrito.commentsoldkit.databinding.FragmentChangePaymentInfoBinding
import com.stripe.android.Stripe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shows the amount to pay and the saved cards, and adds a new card from its Stripe token.
 */
class ChangePaymentInfoFragment : Fragment() {
    private lateinit var binding: FragmentChangePaymentInfoBinding
    private lateinit var viewScope: CoroutineScope // lifecycle-runtime-ktx (lifecycleScope) is not on the classpath
    /**
     * Created on first use, which happens after attach, since requireActivity throws before that.
     */
    private val cardChangeViewModel by lazy {
        ViewModelProvider(requireActivity(), (requireActivity().application as CommentSoldKitApplication).viewModelFactory)
            .get(CardChangeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChangePaymentInfoBinding.inflate(inflater, container, false)
        // A new scope for each view, cancelled in onDestroyView, so an await started for an old
        // view never navigates.
        viewScope = MainScope()
        binding.tvAmount.text = requireArguments().getString("amount")
        binding.btnAddCard.setOnClickListener { addCard() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cardChangeViewModel.state.observe(viewLifecycleOwner) { state ->
            binding.tvCards.text = state.cards.joinToString("\n") { it.displayText }
            // The error is shown once per Event, so a state re-emitted later does not write it
            // again; two cards show as two lines.
            state.error?.getContentIfNotHandled()?.let { binding.tvError.text = it }
        }
        cardChangeViewModel.loadCards()
    }

    override fun onDestroyView() {
        // Cancelling first drops any pending add result before the view goes away.
        viewScope.cancel()
        super.onDestroyView()
    }

    private fun addCard() {
        val token = try {
            Stripe().createCardToken(
                binding.etCardNumber.text.toString(),
                binding.etExpMonth.text.toString().toIntOrNull() ?: -1,
                binding.etExpYear.text.toString().toIntOrNull() ?: -1,
                binding.etCvc.text.toString()
            )
        } catch (e: IllegalArgumentException) {
            // Card fields rejected while building the token show their message, and nothing is
            // sent.
            binding.tvError.text = e.message
            return
        }
        // The deferred completes later from the view model; await suspends on the main thread
        // without blocking it.
        val added = cardChangeViewModel.addPaymentMethod(token)
        viewScope.launch {
            // A declined card's error reaches tvError through the state observer.
            if (added.await()) NavHostFragment.findNavController(this@ChangePaymentInfoFragment).navigateUp()
        }
    }
}
