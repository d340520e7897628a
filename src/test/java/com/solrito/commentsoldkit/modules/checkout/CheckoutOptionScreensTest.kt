/*
 * Opens each checkout option screen from its row in CheckoutActivity, edits it and checks the
 * result on the backend, in storage and back in the row. Rows are found by index after a
 * full-height layout, and navigation is read from the NavHostFragment's controller. Every step
 * waits with awaitUntil, because loading, saving and navigating finish only after the backend has
 * answered and the main looper has run.
 */
package com.solrito.commentsoldkit.modules.checkout

import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.BackendTest
import com.solrito.commentsoldkit.app
import com.solrito.commentsoldkit.awaitUntil
import com.solrito.commentsoldkit.entities.CSContactInformation
import com.solrito.commentsoldkit.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutOptionScreensTest : BackendTest() {
    private lateinit var activity: CheckoutActivity

    @Before fun setUp() {
        activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
    }

    /**
     * Read on each use, so it follows the current primary navigation fragment.
     */
    private val nav get() = NavHostFragment.findNavController(activity.supportFragmentManager.primaryNavigationFragment!!)
    private val args get() = nav.currentBackStackEntry!!.arguments!!
    /**
     * Returns empty while the list is missing or holds four items or fewer, so callers keep
     * waiting until the cart's rows are bound.
     */
    private fun row(n: Int): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.checkout_list) ?: return emptyList()
        // Unbounded height gives every row a view, so any index can be read.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(0, UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return if (list.adapter!!.itemCount > 4) list.getChildAt(n)?.let(::shownTexts).orEmpty() else emptyList()
    }
    private fun rowShows(n: Int, vararg texts: String) = awaitUntil { row(n).containsAll(texts.toList()) }
    /**
     * Waits for the row to be bound before clicking it, then waits until the given destination is
     * current.
     */
    private fun open(n: Int, dest: Int) {
        awaitUntil { row(n).isNotEmpty() }
        activity.findViewById<RecyclerView>(R.id.checkout_list).getChildAt(n).performClick()
        awaitUntil { nav.currentDestination?.id == dest }
    }
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun type(id: Int, s: String) = activity.findViewById<TextView>(id).setText(s)
    private fun tap(id: Int) = activity.findViewById<TextView>(id).performClick()
    /**
     * Saving should send the user back to the checkout screen, and the wait fails if it does not.
     */
    private fun saveAndBack() {
        tap(R.id.btn_save)
        awaitUntil { nav.currentDestination?.id == R.id.checkoutFragment }
    }
    /**
     * Fills every card field and submits; whether the card is accepted depends on the number and
     * on backend.paid.
     */
    private fun addCard(number: String) {
        type(R.id.et_card_number, number); type(R.id.et_exp_month, "12"); type(R.id.et_exp_year, "2099"); type(R.id.et_cvc, "123")
        tap(R.id.btn_add_card)
    }

    // Order notes: saved to storage and shown in the order-notes row.
    @Test fun orderNotes() {
        open(3, R.id.orderNotesFragment)
        type(R.id.et_order_notes, "Leave at door")
        saveAndBack()
        assertEquals("Leave at door", app.dataStorageProvider.get().getString(BagViewModel.ORDER_NOTES))
        rowShows(3, "Leave at door")
    }

    // Contact: prefilled, saved to the backend and shown in the contact row.
    @Test fun contact() {
        open(0, R.id.contactFormFragment)
        assertEquals("jane@example.com", text(R.id.et_email))
        type(R.id.et_email, "bob@example.com"); type(R.id.et_phone, "555-0199")
        saveAndBack()
        assertEquals(CSContactInformation("bob@example.com", "555-0199"), backend.cart.customer.contactInformation)
        rowShows(0, "bob@example.com", "555-0199")
    }

    // Shipping address: arguments, prefilled fields, saved as shipping (not billing) address and shown in its row.
    @Test fun shippingAddress() {
        open(1, R.id.addressChangeFragment)
        // The shipping row opens the address form for the shipping address, not the billing one.
        assertFalse(args.getBoolean("isForBillingAddress")); assertEquals(true, args.getBoolean("isFromShippingOption"))
        assertEquals(listOf("12 main street", "springfield", "62701"), listOf(text(R.id.et_line1), text(R.id.et_city), text(R.id.et_postal_code)))
        type(R.id.et_line1, "9 oak road")
        saveAndBack()
        assertEquals("9 oak road", backend.cart.customer.addresses[0].line1)
        // Saving changed only the shipping address; no billing address was sent.
        assertEquals(null, backend.billingAddress)
        rowShows(1, "9 oak road", "springfield, il 62701")
    }

    // Payment with a paying backend: amount and saved cards shown, a new card is added and becomes the payment row.
    @Test fun paymentAdded() {
        // The backend accepts the card, so adding it should succeed and return to checkout.
        backend.paid = true
        open(2, R.id.changePaymentInfoFragment)
        assertEquals("$55.00", args.getString("amount")); assertEquals("$55.00", text(R.id.tv_amount))
        // Saved cards load after the screen opens, so the test waits for them.
        awaitUntil { text(R.id.tv_cards) == "Visa **** 4242" }
        addCard("5555555555554444")
        awaitUntil { nav.currentDestination?.id == R.id.checkoutFragment }
        assertEquals(listOf("Visa **** 4242", "Mastercard **** 4444"), backend.paymentMethods.cards.map { it.displayText })
        rowShows(2, "Mastercard **** 4444")
    }

    // Payment errors: an invalid number is refused by Stripe, a valid card is declined by the unpaid backend; the screen stays.
    @Test fun paymentDeclined() {
        open(2, R.id.changePaymentInfoFragment)
        addCard("4242424242424241")
        // Checked without waiting: the number is refused before any request is sent.
        assertEquals("Your card number is invalid.", text(R.id.tv_error))
        addCard("4242424242424242")
        awaitUntil { text(R.id.tv_error) == "Your card was declined." }
        assertEquals(R.id.changePaymentInfoFragment, nav.currentDestination?.id)
        // Neither attempt saved a card, so the backend still holds only its one card.
        assertEquals(1, backend.paymentMethods.cards.size)
    }
}
