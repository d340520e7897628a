package com.solrito.commentsoldkit.modules.checkout

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.*
import com.solrito.commentsoldkit.R
import com.solrito.commentsoldkit.modules.checkout.adapter.dropship.DropShipAdapter
import com.solrito.commentsoldkit.modules.checkout.adapter.dropship.DropShipItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest : BackendTest() {
    lateinit var a: CheckoutActivity
    lateinit var l: RecyclerView
    val k = listOf("Contact", "Shipping address", "Payment", "Order notes", "Delivery Guarantee", "Free Returns", "Shipment 1 of 2", "Shipment 2 of 2", "Shipment 1 of 1")

    fun launch() {
        a = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        l = a.findViewById(R.id.checkout_list)
        awaitUntil { l.adapter!!.itemCount > 3 }
        lay()
    }
    fun lay() = layOutAll(l)
    fun vs(v: View = l): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { vs(v.getChildAt(it)) } else emptyList()
    fun tv(s: String) = vs().first { it is TextView && it.text == s } as TextView
    fun <T : View> sw(id: Int): T { lay(); return l.findViewById(id) }
    fun items() = (l.adapter as DropShipAdapter).currentList
    fun click(n: SemanticsNode) { n.config.getOrNull(OnClick)?.action?.invoke() ?: n.children.forEach(::click) }

    // The sample cart's rows and items, claim, fee toggles, redo info, delete and option navigation.
    @Test fun checkout() {
        launch()
        val t = shownTexts(l)
        assertEquals(k.take(8), t.filter(k::contains))
        assertTrue(t.containsAll(listOf("jane@example.com", "555-0100", "12 main street", "Visa **** 4242", "Tap to add", "Standard Shipping", "$4.99",
            "Fulfilled by Solrito", "2 items", "Linen Shirt", "Blue / M", "$30.00", "Ships in 2 days", "Tote Bag", "FREE",
            "This item is not held for you", "1 item", "Wool Scarf", "$25.00", "Last one in stock")))
        assertEquals(2, t.count { it.startsWith("Reserved for ") })
        assertTrue(t.any { it.startsWith("Ends in ") })
        assertEquals("$55.00", (items()[2] as DropShipItem.Option).location!!.arguments.getString("amount"))
        assertEquals("Free Lip Gloss", (items()[4] as DropShipItem.GiftWithPurchase).productName)
        assertEquals(a.getColor(R.color.csExpiryTimeColorRed), tv("FREE").currentTextColor)
        assertEquals(a.getColor(R.color.neutral_900), tv("$30.00").currentTextColor)
        assertEquals(Color.parseColor("#1B5E20"), tv("Ships in 2 days").currentTextColor)
        assertEquals(a.getColor(R.color.shipment_message_foreground_fallback_color), tv("Last one in stock").currentTextColor)

        click(((vs().first { it is ComposeView } as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        val vm = ViewModelProvider(a, app.viewModelFactory)[BagViewModel::class.java]
        awaitUntil { vm.state.value?.productsAdd != null }
        assertEquals(backend.products[900], vm.state.value!!.productsAdd!!.peekContent())

        sw<View>(R.id.switch_delivery_guarantee).performClick()
        awaitUntil { backend.cart.purchaseProtectionFees!![0].isSelected && items().any { it is DropShipItem.DeliveryAssurance && it.deliveryAssuranceIsSelected } }
        assertTrue(sw<CompoundButton>(R.id.switch_delivery_guarantee).isChecked)
        sw<View>(R.id.switch_redo_returns).performClick()
        awaitUntil { backend.cart.purchaseProtectionFees!![1].isSelected && items().any { it is DropShipItem.RedoReturn && it.redoReturnIsSelected } }
        sw<View>(R.id.iv_redo_information).performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, i.action)
        assertEquals("https://example.com/redo", i.dataString)

        lay()
        vs().first { it.id == R.id.item_drop_ship_delete_image && it.visibility == 0 }.performClick()
        awaitUntil { lay(); shownTexts(l).let { "Linen Shirt" !in it && "Tote Bag" in it } }
        assertTrue(backend.cart.shipments[0].cartProducts.none { it.cartID == 101 })

        l.getChildAt(0).performClick()
        assertEquals(R.id.contactFormFragment, (a.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination!!.id)
    }

    // Local pickup (no address or delivery guarantee), guest items, and a toggle set back to its value sending nothing.
    @Test fun branches() {
        app.dataStorageProvider.get().setBoolean("PREFERENCE_IS_GUEST_MODE", true)
        val c = backend.cart
        backend.cart = c.copy(isLocalPickupSelected = true, shipments = c.shipments.take(1))
        launch()
        val t = shownTexts(l)
        assertEquals(listOf("Contact", "Payment", "Order notes", "Free Returns", "Shipment 1 of 1"), t.filter(k::contains))
        assertEquals(2, t.count { it == "Not reserved" })
        assertFalse(t.any { it.startsWith("Reserved") || it.startsWith("This item") })

        val sent = mutableListOf<Boolean>()
        val d = DropShipAdapter({}, { _, _ -> }, { _, _, _ -> }, { _, _ -> }, {}, false, {}, { _, v -> sent += v }, {}, { _, _ -> })
        d.submitCart(c, null, false, null, true)
        awaitUntil { d.itemCount > 3 }
        val p = d.currentList.indexOfFirst { it is DropShipItem.DeliveryAssurance }
        val h = d.createViewHolder(l, d.getItemViewType(p))
        d.bindViewHolder(h, p)
        h.itemView.findViewById<CompoundButton>(R.id.switch_delivery_guarantee).run { isChecked = true; isChecked = false }
        assertEquals(listOf(true), sent)
    }
}
