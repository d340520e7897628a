/*
 * Opens the checkout screen under Robolectric against the local backend and prints each row's
 * visible texts as one line joined by " | ". The backend is started before the activity and
 * stopped in finally, so a failed launch or a timeout still releases its port.
 */
package com.solrito.commentsoldkit

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrito.commentsoldkit.modules.checkout.CheckoutActivity
import com.solrito.commentsoldkit.modules.checkout.adapter.dropship.DropShipItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (README): launches CheckoutActivity against the backend stand-in and prints the rows it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val backend = startBackend()
        try {
            val activity = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.checkout_list)
            // More than three adapter items means the cart has arrived; layOutAll then gives every
            // row a view.
            awaitUntil { list.adapter!!.itemCount > 3 }
            layOutAll(list)
            val adapter = list.adapter as ListAdapter<*, *>
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                // A Compose row has no TextViews to read, so its line comes from its adapter item,
                // expected to be the gift-with-purchase entry.
                val texts = if (row is ComposeView) listOf("Gift: " + (adapter.currentList[list.getChildAdapterPosition(row)] as DropShipItem.GiftWithPurchase).productName) else shownTexts(row)
                println(texts.joinToString(" | "))
            }
        } finally {
            backend.stop()
        }
    }
}
