/*
 * Robolectric tests of the order history details fragment. host builds a fresh activity and
 * attaches the fragment with a fixed order whose Seel fees and returns info can be switched off,
 * after first storing gotoIndex. The tests then read the texts shown in the header, lists and
 * delivery section, and tap links to check the URL each opens. The last test checks how the stored
 * gotoIndex either finishes the activity or opens checkout.
 */
package com.solrito.commentsoldkit.modules.historydetails

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.*
import com.solrito.commentsoldkit.entities.*
import com.solrito.commentsoldkit.modules.checkout.CheckoutActivity
import io.embrace.android.embracesdk.Embrace
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderHistoryDetailsFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: OrderHistoryDetailsFragment
    private val binding get() = fragment.binding

    /**
     * Stores goto before the fragment is added, so the value is in place when the fragment comes
     * up. Each call replaces both the activity and the fragment.
     */
    private fun host(fees: Boolean, returns: Boolean, goto: Int = -1) {
        app.dataStorageProvider.get().setInt("gotoIndex", goto)
        // Product number n gives name Pn, price label $n.00 and size M, so rows can be matched to
        // products by number.
        val product = { number: Int -> DeliveryShipmentProduct(1.0, "$$number.00", number, "P$number", "M", null, null) }
        // Shipment 1 holds products 1 and 2 with a tracking URL; shipment 2 holds product 3 with
        // none. Only the Seel fee and the returns info depend on the flags.
        val order = CustomerOrderDetail(
            7, 1710504000, "Shipped",
            listOf(DetailLineItem("Subtotal", 12.0, "$12.00"), DetailLineItem("Seel", 1.5, "$1.50", "solrito-gsp")),
            listOf(PickupDetail("Store", "1 Main St", "Ready")),
            DeliveryDetail(
                CSAddress("12 oak ROAD", "apt 4", "new york", "ny", "10001", "US"),
                if (fees) listOf(CSPurchaseProtectionFees("f", "solrito-gsp", "Seel", "$1.50", "Protected by Seel", true, "https://i", "https://seel/r", "Resolve")) else null,
                listOf(DeliveryShipment(1, "In transit", "https://track/1", null, listOf(product(1), product(2))),
                    DeliveryShipment(2, "Preparing", null, null, listOf(product(3))))),
            returnsPortalInfo = if (returns) ReturnsPortalInfo("Start a return", "https://returns/7") else null)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = OrderHistoryDetailsFragment().apply { arguments = bundleOf("PAST_ORDER" to order) }
        // commitNow runs the transaction at once, so the fragment's views exist when host returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        awaitUntil { true }
    }

    /**
     * Reads only the children the RecyclerView has laid out, giving one list of shown texts per
     * row.
     */
    private fun rows(recyclerView: RecyclerView) = (0 until recyclerView.childCount).map { shownTexts(recyclerView.getChildAt(it)) }
    /**
     * Returns the data URI of the activity the click started if it is an ACTION_VIEW intent, else
     * null. nextStartedActivity also removes that intent from Robolectric's queue, so each tap
     * sees only its own.
     */
    private fun tap(view: View): String? { view.performClick(); return shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString }

    // Full order: header, line items, pickups, address, Seel, deliveries, tracking, seel and returns taps.
    @Test
    fun showsOrder() {
        host(fees = true, returns = true)
        assertEquals(listOf("#7", "03/15/24", "Shipped"), shownTexts(binding.layoutHeader.root))
        assertEquals(Color.parseColor("#E91E63"), (binding.layoutHeader.dividerTop.background as ColorDrawable).color)
        assertEquals(listOf(listOf("Subtotal", "$12.00"), listOf("Seel", "$1.50")), rows(binding.rvLineItem))
        assertEquals(listOf(listOf("Store\n1 Main St", "Ready")), rows(binding.rvPickups))
        // Street and city words come out title-cased (ROAD becomes Road) and the state
        // upper-cased, with a space left before the first line break.
        assertEquals("12 Oak Road \nApt 4\nNew York NY 10001 US", binding.clDeliveries.tvDeliveryAddress.text.toString())
        assertEquals(listOf("Protected by Seel", "Resolve"), shownTexts(binding.clDeliveries.clSeelInfo))
        // Each product row repeats its shipment's status, and only products of the shipment with a
        // tracking URL show "Track shipment".
        assertEquals(listOf(listOf("P1", "$1.00", "M", "In transit", "Track shipment"), listOf("P2", "$2.00", "M", "In transit", "Track shipment"),
            listOf("P3", "$3.00", "M", "Preparing")), rows(binding.rvDeliveries))
        // Row 1 is P2, which is still in shipment 1, so its link opens that shipment's URL.
        assertEquals("https://track/1", tap(binding.rvDeliveries.getChildAt(1).findViewById(R.id.tv_tracking_link)))
        assertEquals("https://seel/r", tap(binding.clDeliveries.tvSeelLink))
        assertEquals("Start a return", binding.tvInitiateReturn.text.toString())
        assertEquals("https://returns/7", tap(binding.tvInitiateReturn))
    }

    // No fees and no returns info: Seel header/link and return label hidden; unopenable URL shows a toast.
    @Test
    fun hidesSeelAndReturnsAndToastsUnopenableUrl() {
        host(fees = false, returns = false)
        assertEquals(View.GONE, binding.clDeliveries.tvSeelHeader.visibility)
        assertEquals(View.GONE, binding.clDeliveries.tvSeelLink.visibility)
        assertEquals(View.GONE, binding.tvInitiateReturn.visibility)
        // Makes Robolectric throw when no activity resolves a started intent. The tracking link
        // therefore cannot open, and the fragment is expected to show the toast instead.
        shadowOf(app).checkActivities(true)
        assertNull(tap(binding.rvDeliveries.getChildAt(0).findViewById(R.id.tv_tracking_link)))
        assertEquals(app.getString(R.string.unable_to_open_url), ShadowToast.getTextOfLatestToast())
    }

    // gotoIndex 1 finishes, 100 resets it and opens checkout with the Embrace moment; home goes back.
    @Test
    fun resumesByGotoIndexAndHomeGoesBack() {
        host(false, false, goto = 1)
        assertTrue(activity.isFinishing)
        // Moments pile up on the shared Embrace instance, so clearing here lets the check below
        // see only moments started after the first host.
        Embrace.getInstance().moments.clear()
        // A fresh host where gotoIndex 100 is expected to be reset to 0, start the Checkout moment
        // and open CheckoutActivity.
        host(false, false, goto = 100)
        assertFalse(activity.isFinishing)
        assertEquals(0, app.dataStorageProvider.get().getInt("gotoIndex", -1))
        assertEquals(listOf("Checkout"), Embrace.getInstance().moments)
        assertEquals(CheckoutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The home item is reported as handled and finishes the activity.
        assertTrue(fragment.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        assertTrue(activity.isFinishing)
    }
}
