/*
 * Checks the wiring the Application provides and how entities map from JSON. One test asks the
 * application's view model factory for each listed class and checks the WorkManager worker
 * factory. The other fetches a real cart from the local backend through the service provider,
 * parses a hand-written order with Gson, and round-trips a data-lake response through a Parcel.
 */
package com.solrito.commentsoldkit.app

import android.os.Parcel
import com.google.gson.Gson
import com.solrito.commentsoldkit.app
import com.solrito.commentsoldkit.entities.CSRedshiftData
import com.solrito.commentsoldkit.entities.CSRedshiftResponse
import com.solrito.commentsoldkit.entities.CustomerOrderDetail
import com.solrito.commentsoldkit.modules.checkout.BagViewModel
import com.solrito.commentsoldkit.modules.checkout.CardChangeViewModel
import com.solrito.commentsoldkit.modules.checkout.shoppingcart.ShoppingCartViewModel
import com.solrito.commentsoldkit.modules.cms.CMSViewModel
import com.solrito.commentsoldkit.modules.filter.FilterViewModel
import com.solrito.commentsoldkit.modules.popclips.PopClipsViewModel
import com.solrito.commentsoldkit.modules.popclips.ShopProductsViewModel
import com.solrito.commentsoldkit.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FactoriesAndEntitiesTest {
    // The Application's factory hands out every view model, the checked-in factories' among them, and WorkManager gets the worker factory.
    @Test
    fun factoriesCreateTheirClasses() {
        listOf(ShoppingCartViewModel::class.java, FilterViewModel::class.java, PopClipsViewModel::class.java, ShopProductsViewModel::class.java,
            BagViewModel::class.java, CardChangeViewModel::class.java, CMSViewModel::class.java).forEach {
            // Each class must come back as an instance of itself, so a factory that maps a class
            // to the wrong type fails here.
            assertTrue(it.isInstance(app.viewModelFactory.create(it)))
        }
        assertTrue(app.workManagerConfiguration.workerFactory is NotificationTrackerWorkerFactory)
    }

    // Entities read the backend's JSON under their serialized names; the data-lake answer survives a parcel.
    @Test
    fun entitiesReadJsonAndParcel() {
        val backend = startBackend()
        // The backend runs only for this single request; finally stops it even when the call or
        // the body read throws.
        val cart = try { app.serviceProvider.get().getCart(true, true).execute().body()!! } finally { backend.stop() }
        val shirt = cart.shipments[0].cartProducts[0]
        // Message colours arrive as hex strings and are checked here as text, not parsed.
        assertEquals(listOf("Linen Shirt", "#E8F5E9", "#1B5E20"), listOf(shirt.productName, shirt.messages!![0].backgroundColor, shirt.messages!![0].foregroundColor))
        assertEquals("62701", cart.customer.addresses[0].postalCode)
        // Copying the address with "1 Elm" and two nulls yields two lines, the street, then state
        // and postal code, with the null values left out rather than printed.
        assertEquals("1 Elm\nil 62701", cart.customer.addresses[0].copy("1 Elm", null, null).newAddressString)
        // The fee types keep the backend's order, so index 0 and index 1 refer to these two fees
        // elsewhere in the tests.
        assertEquals(listOf("solrito-gsp", "redo-return-coverage"), cart.purchaseProtectionFees!!.map { it.type })
        assertEquals(900, cart.giftWithPurchaseItem!!.productId)

        // The JSON keys are snake_case, so each assertion below shows a serialized name mapping to
        // its camelCase property. The id, date and status fields only need to parse.
        val order = Gson().fromJson("""{"id": 7, "date": 1, "status": "Shipped", "line_items": [{"label": "Total", "value": 5.0, "formatted": "$5.00"}],
            "delivery": {"address": {"postal_code": "62701", "country_code": "US"}, "shipments": [{"id": 3, "status": "Delivered", "tracking_url": "https://t", "products": []}]},
            "purchase_protection_fees": [{"id": "f", "type": "solrito-gsp", "is_selected": true, "resolution_url_label": "Claim"}],
            "returns_portal_info": {"label": "Return", "url": "https://r"}}""", CustomerOrderDetail::class.java)
        assertEquals("$5.00", order.lineItems[0].formatted)
        assertEquals("US", order.delivery!!.address.countryCode)
        assertEquals("https://t", order.delivery!!.shipments[0].trackingUrl)
        assertEquals("Claim", order.orderDetailPurchaseProtectionFees!![0].resolutionUrlLabel)
        assertEquals("https://r", order.returnsPortalInfo!!.url)

        // The response is written with writeParcelable and the position rewound to 0 before
        // reading; without the rewind the read would start after the written data.
        val response = CSRedshiftResponse(CSRedshiftData("datalake", 3), "recorded")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(response, 0)
        parcel.setDataPosition(0)
        // The class loader is passed so readParcelable can find the Parcelable's class; equality
        // with the original shows every field survived.
        assertEquals(response, parcel.readParcelable<CSRedshiftResponse>(CSRedshiftResponse::class.java.classLoader))
    }
}
