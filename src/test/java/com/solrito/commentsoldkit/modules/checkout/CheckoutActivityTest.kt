/*
 * Launches CheckoutActivity against the local backend and inspects the checkout RecyclerView: the
 * visible texts, the adapter's DropShipItem list, colours, clicks and navigation. Helpers lay the
 * list out at full height so every row is bound, walk the view tree, and click through a Compose
 * semantics tree. Changes made in the UI are checked on the backend's cart, and backend changes
 * are checked on the list after relayout. Further checks bind view holders and a standalone
 * adapter directly.
 */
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
import com.solrito.commentsoldkit.modules.checkout.adapter.dropship.DropShipOrderAdapter
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest : BackendTest() {
    lateinit var activity: CheckoutActivity
    lateinit var list: RecyclerView
    /**
     * The first eight titles appear for the sample cart; "Shipment 1 of 1" only when a single
     * shipment is shown.
     */
    val rowTitles = listOf("Contact", "Shipping address", "Payment", "Order notes", "Delivery Guarantee", "Free Returns", "Shipment 1 of 2", "Shipment 2 of 2", "Shipment 1 of 1")

    fun launch() {
        activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        list = activity.findViewById(R.id.checkout_list)
        // More than three items means the cart has loaded, not just the fixed rows.
        awaitUntil { list.adapter!!.itemCount > 3 }
        layOut()
    }
    fun layOut() = layOutAll(list)
    /**
     * Depth-first, with each view listed before its descendants.
     */
    fun allViews(view: View = list): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
    /**
     * first throws if no TextView shows exactly this text, which fails the test.
     */
    fun textShowing(text: String) = allViews().first { it is TextView && it.text == text } as TextView
    /**
     * Lays out again first, because rows bound since the last layout have no views until then.
     */
    fun <T : View> laidOutView(id: Int): T { layOut(); return list.findViewById(id) }
    fun items() = (list.adapter as DropShipAdapter).currentList
    /**
     * Invokes the first OnClick action found depth-first; a node with an action is clicked and its
     * children are not visited.
     */
    fun click(node: SemanticsNode) { node.config.getOrNull(OnClick)?.action?.invoke() ?: node.children.forEach(::click) }

    // The sample cart's rows and items, claim, fee toggles, redo info, delete and option navigation.
    @Test fun checkout() {
        launch()
        val texts = shownTexts(list)
        // Only texts that are row titles are compared, in order, so other texts do not matter.
        assertEquals(rowTitles.take(8), texts.filter(rowTitles::contains))
        assertTrue(texts.containsAll(listOf("jane@example.com", "555-0100", "12 main street", "Visa **** 4242", "Tap to add", "Standard Shipping", "$4.99",
            "Fulfilled by Solrito", "2 items", "Linen Shirt", "Blue / M", "$30.00", "Ships in 2 days", "Tote Bag", "FREE",
            "This item is not held for you", "1 item", "Wool Scarf", "$25.00", "Last one in stock")))
        // Two products carry reservation countdowns; layOutAll lets them tick so the text is
        // present.
        assertEquals(2, texts.count { it.startsWith("Reserved for ") })
        assertTrue(texts.any { it.startsWith("Ends in ") })
        // The payment option at index 2 carries its destination, whose amount argument is the cart
        // total.
        assertEquals("$55.00", (items()[2] as DropShipItem.Option).location!!.arguments.getString("amount"))
        assertEquals("Free Lip Gloss", (items()[4] as DropShipItem.GiftWithPurchase).productName)
        // Colours are checked per text: FREE in red, a normal price in neutral, a message in the
        // backend's foreground hex, and the other message in the fallback colour.
        assertEquals(activity.getColor(R.color.csExpiryTimeColorRed), textShowing("FREE").currentTextColor)
        assertEquals(activity.getColor(R.color.neutral_900), textShowing("$30.00").currentTextColor)
        assertEquals(Color.parseColor("#1B5E20"), textShowing("Ships in 2 days").currentTextColor)
        assertEquals(activity.getColor(R.color.shipment_message_foreground_fallback_color), textShowing("Last one in stock").currentTextColor)

        // The gift row is the only ComposeView; clicking it should fetch product 900 into
        // productsAdd.
        click(((allViews().first { it is ComposeView } as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        // Uses the activity as the owner with the application factory, so it gets the same
        // BagViewModel the screen uses.
        val vm = ViewModelProvider(activity, app.viewModelFactory)[BagViewModel::class.java]
        awaitUntil { vm.state.value?.productsAdd != null }
        assertEquals(backend.products[900], vm.state.value!!.productsAdd!!.peekContent())

        // Each switch must change both the backend's fee at that index and the matching adapter
        // item before the next step.
        laidOutView<View>(R.id.switch_delivery_guarantee).performClick()
        awaitUntil { backend.cart.purchaseProtectionFees!![0].isSelected && items().any { it is DropShipItem.DeliveryAssurance && it.deliveryAssuranceIsSelected } }
        assertTrue(laidOutView<CompoundButton>(R.id.switch_delivery_guarantee).isChecked)
        laidOutView<View>(R.id.switch_redo_returns).performClick()
        awaitUntil { backend.cart.purchaseProtectionFees!![1].isSelected && items().any { it is DropShipItem.RedoReturn && it.redoReturnIsSelected } }
        // The info icon opens the redo link with ACTION_VIEW, seen as the next started activity.
        laidOutView<View>(R.id.iv_redo_information).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/redo", intent.dataString)

        // The second shipment gets a new fee label and no free-shipping timer, so the relaid list
        // can show the reloaded cart.
        backend.cart = backend.cart.run { copy(shipments = listOf(shipments[0], shipments[1].copy(shippingFeeLabel = "$6.99", freeShippingTimerEnd = null))) }
        layOut()
        // visibility 0 is View.VISIBLE; the first visible delete button is expected to belong to
        // Linen Shirt, cart id 101.
        allViews().first { it.id == R.id.item_drop_ship_delete_image && it.visibility == 0 }.performClick()
        // Layout runs inside the wait because rows only get views for new items when the list is
        // laid out.
        awaitUntil { layOut(); shownTexts(list).let { "Linen Shirt" !in it && "Tote Bag" in it } }
        assertTrue(backend.cart.shipments[0].cartProducts.none { it.cartID == 101 })
        assertTrue("$6.99" in shownTexts(list))

        // Row 0 is the contact row, which navigates to the contact form.
        list.getChildAt(0).performClick()
        assertEquals(R.id.contactFormFragment, (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination!!.id)
    }

    // Local pickup (no address or delivery guarantee), guest items, and a toggle set back to its value sending nothing.
    @Test fun branches() {
        // Guest mode removes reservations, so items show "Not reserved".
        app.dataStorageProvider.get().setBoolean("PREFERENCE_IS_GUEST_MODE", true)
        val cart = backend.cart
        // Local pickup with one shipment drops the address and delivery-guarantee rows.
        backend.cart = cart.copy(isLocalPickupSelected = true, shipments = cart.shipments.take(1))
        launch()
        val texts = shownTexts(list)
        assertEquals(listOf("Contact", "Payment", "Order notes", "Free Returns", "Shipment 1 of 1"), texts.filter(rowTitles::contains))
        assertEquals(2, texts.count { it == "Not reserved" })
        assertFalse(texts.any { it.startsWith("Reserved") || it.startsWith("This item") })

        val sent = mutableListOf<Boolean>()
        // Every callback is a no-op except the delivery-guarantee one, which records each
        // selection value it is sent.
        val adapter = DropShipAdapter({}, { _, _ -> }, { _, _, _ -> }, { _, _ -> }, {}, false, {}, { _, isSelected -> sent += isSelected }, {}, { _, _ -> })
        adapter.submitCart(cart, null, false, null, true)
        awaitUntil { adapter.itemCount > 3 }
        val position = adapter.currentList.indexOfFirst { it is DropShipItem.DeliveryAssurance }
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // Switching on sends true; switching back to the starting value sends nothing, so only one
        // value is recorded.
        holder.itemView.findViewById<CompoundButton>(R.id.switch_delivery_guarantee).run { isChecked = true; isChecked = false }
        assertEquals(listOf(true), sent)
    }

    // Rebound rows drop the earlier row's extra info lines, messages and timers.
    @Test fun reboundRows() {
        launch()
        val option = DropShipAdapter.DropShipOptionViewHolder.from(list)
        // Binding three lines and then one must leave only the one line.
        option.bind(DropShipItem.Option("a\nb\nc", optionTitle = R.string.contact)) {}
        option.bind(DropShipItem.Option("a", optionTitle = R.string.contact)) {}
        assertEquals(listOf("Contact", "a"), shownTexts(option.itemView))

        val shirt = backend.cart.shipments[0].cartProducts[0]
        val row = DropShipOrderAdapter({ _, _ -> }, { _, _, _ -> }, false).createViewHolder(list, 0)
        // Rebinding the same product without messages and with the last flag true must hide its
        // messages and show "Not reserved".
        row.bind(shirt, { _, _ -> }, { _, _, _ -> }, false)
        row.bind(shirt.copy(messages = null), { _, _ -> }, { _, _, _ -> }, true)
        val (first, second) = items().filterIsInstance<DropShipItem.Shipment>()
        val shipment = DropShipAdapter.DropShipShipmentViewHolder.from(list)
        // The second shipment is bound first, then the first; after two seconds of idling, the
        // second shipment's timer must not have written to the reused view.
        shipment.bind(second, { _, _ -> }, { _, _, _ -> }, { _, _ -> }, false)
        shipment.bind(first, { _, _ -> }, { _, _, _ -> }, { _, _ -> }, false)
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(2))
        assertEquals("Not reserved", row.binding.itemDropShipProductTimeLeftText.text.toString())
        assertEquals(View.GONE, row.binding.rvMessages.visibility)
        assertEquals("", shipment.binding.itemDropShipShipmentFreeShippingText.text.toString())
    }
}
