// Stand-in for the shop's backend server, which can't be reached here: a small in-memory HTTP server
// on the loopback address that serves every endpoint of CSService (api/CSService.kt) with the app's
// own entity classes as JSON, and keeps the cart, customer and payment state it is sent. Its sample
// products have no images, so that nothing is fetched from outside this machine.
// Payment completion (adding a card, PayPal and secondary-offer checkout) is a billing stand-in:
// it answers unpaid / declined unless a test's own call sets `paid = true`.
package com.solrito.commentsoldkit.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solrito.commentsoldkit.entities.*
import com.stripe.android.Stripe
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Serves each request on a loopback HttpServer bound to the port given to start. First, serve
 * decodes the raw query into a map, where a key without '=' maps to an empty string, and reads the
 * whole body. It then passes the method, the path without its leading slash, the query and the
 * body to route. Route is synchronized, so requests read and replace the cart and payment fields
 * one at a time. It picks its answer by method and path and keeps state by swapping in copies of
 * the immutable cart. Any RuntimeException it throws, such as one from a malformed JSON body,
 * becomes a 400 carrying that exception's message. Each Reply, errors included, is written as Gson
 * JSON with its status, and the exchange is closed even when writing fails. Tests can read or set
 * the public fields between requests. Stop releases the port so that a later instance can bind it.
 */
class ShopBackend {
    private val gson = Gson()
    private val createdAt = System.currentTimeMillis() / 1000
    private var server: HttpServer? = null
    private var nextOrderId = 1001

    @Volatile var cart: CSDropShipCart = sampleCart(createdAt)
    @Volatile var paymentMethods = CSPaymentMethods(listOf(CSCard("card_saved", "Visa", "4242")), "card_saved")
    @Volatile var profile: CSProfile? = CSProfile(7, "jane@example.com", "Jane Doe")
    @Volatile var storeCredit: CSBalance? = CSBalance(12.5)
    val products: MutableMap<Int, CSProduct> =
        ConcurrentHashMap(mapOf(GIFT_PRODUCT_ID to CSProduct(GIFT_PRODUCT_ID, "Free Lip Gloss", 0.0, null)))
    @Volatile var billingAddress: CSAddress? = null
    @Volatile var paid = false
    val trackedNotifications: MutableList<String> = CopyOnWriteArrayList()
    val dataLakeEvents: MutableList<JsonObject> = CopyOnWriteArrayList()
    @Volatile var guestToken: String? = null

    fun start(port: Int): ShopBackend {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private class Reply(val status: Int, val body: Any?)

    private fun ok(body: Any?) = Reply(200, body)
    private fun notFound(message: String) = Reply(404, CSDefaultResponse(message))

    private fun serve(exchange: HttpExchange) {
        try {
            val uri = exchange.requestURI
            val query = uri.rawQuery.orEmpty().split('&').filter(String::isNotEmpty).associate { pair ->
                val parts = pair.split('=', limit = 2).map { URLDecoder.decode(it, Charsets.UTF_8) }
                parts[0] to parts.getOrElse(1) { "" }
            }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val pathWithQuery = uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
            val reply = try {
                route(exchange.requestMethod, uri.path.removePrefix("/"), query, body, pathWithQuery)
            } catch (e: RuntimeException) {
                Reply(400, CSDefaultResponse(e.message ?: "Bad request"))
            }
            val bytes = gson.toJson(reply.body).toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    @Synchronized
    private fun route(method: String, path: String, query: Map<String, String>, body: String, pathWithQuery: String): Reply =
        when {
            method == "GET" && path == "cart" -> ok(cart.copy(
                purchaseProtectionFees = cart.purchaseProtectionFees.takeIf { query["include_fees"] == "true" },
                giftWithPurchaseItem = cart.giftWithPurchaseItem.takeIf { query["include_gift"] == "true" }))
            method == "DELETE" && path.startsWith("cart/items/") -> deleteItem(path.removePrefix("cart/items/"))
            method == "PUT" && path.startsWith("cart/fees/") -> selectFee(path.removePrefix("cart/fees/"), query["selected"] == "true")
            method == "PUT" && path == "customer/contact" -> {
                val contact = gson.fromJson(body, CSContactInformation::class.java)
                cart = cart.copy(customer = cart.customer.copy(contactInformation = contact))
                ok(CSDefaultResponse("Contact updated"))
            }
            method == "PUT" && path == "customer/address" -> {
                val address = gson.fromJson(body, CSAddress::class.java)
                if (query["billing"] == "true") {
                    billingAddress = address
                } else {
                    val others = cart.customer.addresses.filter { it != address }
                    cart = cart.copy(customer = cart.customer.copy(addresses = listOf(address) + others))
                }
                ok(CSDefaultResponse("Address updated"))
            }
            method == "GET" && path == "payment-methods" -> ok(paymentMethods)
            method == "POST" && path == "payment-methods" -> ok(addCard(query["token"].orEmpty()))
            method == "GET" && path == "profile" -> profile?.let(::ok) ?: notFound("No profile")
            method == "GET" && path == "store-credit" -> ok(storeCredit)
            method == "GET" && path.startsWith("products/") ->
                products[path.removePrefix("products/").toIntOrNull()]?.let { ok(listOf(it)) } ?: notFound("No such product")
            method == "POST" && path == "guest-token" -> {
                val token = "guest_" + UUID.randomUUID().toString().replace("-", "")
                guestToken = token
                ok(CSGuestToken(token))
            }
            method == "GET" && path == "checkout/cart" -> ok(CSCart(CART_ID, cart.customer.contactInformation.email))
            method == "POST" && path == "checkout/paypal" -> ok(checkout(emptiesCart = true))
            method == "POST" && path == "checkout/secondary-offer" -> ok(checkout(emptiesCart = false))
            method == "POST" && path.startsWith("notifications/") -> {
                trackedNotifications += pathWithQuery
                ok(CSNotificationDelivery("delivered"))
            }
            method == "POST" && path == "datalake/events" -> {
                dataLakeEvents += JsonParser.parseString(body).asJsonObject
                ok(CSRedshiftResponse(CSRedshiftData("datalake", dataLakeEvents.size - 1), "recorded"))
            }
            else -> notFound("No such endpoint: $method /$path")
        }

    private fun deleteItem(cartId: String): Reply {
        val id = cartId.toIntOrNull()
        val shipment = cart.shipments.firstOrNull { s -> s.cartProducts.any { it.cartID == id } }
            ?: return notFound("No such item in the cart")
        val item = shipment.cartProducts.first { it.cartID == id }
        if (!item.canDelete) return Reply(403, CSDefaultResponse("This item can't be removed"))
        val shipments = cart.shipments.mapNotNull { s ->
            if (s !== shipment) s else s.copy(cartProducts = s.cartProducts - item).takeIf { it.cartProducts.isNotEmpty() }
        }
        cart = cart.copy(shipments = shipments, finalAmount = cart.finalAmount - item.price)
        return ok(CSDefaultResponse("Item removed"))
    }

    private fun selectFee(feeId: String, selected: Boolean): Reply {
        val fees = cart.purchaseProtectionFees
        if (fees == null || fees.none { it.id == feeId }) return notFound("No such fee")
        cart = cart.copy(purchaseProtectionFees = fees.map { if (it.id == feeId) it.copy(isSelected = selected) else it })
        return ok(CSDefaultResponse(if (selected) "Fee selected" else "Fee removed"))
    }

    private fun addCard(token: String): CSCardStatus {
        if (!paid) return CSCardStatus(false, "Your card was declined.")
        val card = Stripe.cardOf(token) ?: return CSCardStatus(false, "No such token: $token")
        val id = card.id ?: token
        val saved = CSCard(id, card.brand.displayName, card.last4.orEmpty())
        paymentMethods = CSPaymentMethods(paymentMethods.cards.filter { it.cardID != id } + saved, id)
        return CSCardStatus(true, null)
    }

    private fun checkout(emptiesCart: Boolean): CSCheckoutCompletedSummary {
        if (!paid) return CSCheckoutCompletedSummary(false, null, null)
        val summary = CSCheckoutCompletedSummary(true, nextOrderId++, cart.finalAmount)
        if (emptiesCart) cart = cart.copy(shipments = emptyList(), finalAmount = 0.0)
        return summary
    }

    companion object {
        private const val CART_ID = 1
        private const val GIFT_PRODUCT_ID = 900

        private fun sampleCart(now: Long) = CSDropShipCart(
            customer = CSCustomer(
                CSContactInformation("jane@example.com", "555-0100"),
                listOf(CSAddress("12 main street", "apt 4", "springfield", "il", "62701", "US"))),
            shipments = listOf(
                CSShipment(1, "Standard Shipping", "$4.99", "Fulfilled by Solrito", true, null, listOf(
                    item(101, 11, "Linen Shirt", "Blue / M", 30.0, "$30.00", canDelete = true, expiresAt = now + 15 * 60,
                        messages = listOf(OrderMessages("Ships in 2 days", "#E8F5E9", "#1B5E20")), now = now),
                    item(102, 12, "Tote Bag", null, 0.0, "FREE", canDelete = false, isGift = true,
                        notHeld = "This item is not held for you", now = now))),
                CSShipment(2, "Express Shipping", null, null, false, now + 60 * 60, listOf(
                    item(201, 21, "Wool Scarf", null, 25.0, "$25.00", canDelete = true, expiresAt = now + 10 * 60,
                        messages = listOf(OrderMessages("Last one in stock", "not-a-color", "not-a-color")), now = now)))),
            purchaseProtectionFees = listOf(
                CSPurchaseProtectionFees("fee-gsp", "solrito-gsp", "Delivery Guarantee", "$1.99",
                    "Get a refund or a reshipment if your order is lost, stolen or damaged.", false,
                    "https://example.com/seel", "https://example.com/seel/claims", "File a claim"),
                CSPurchaseProtectionFees("fee-redo", "redo-return-coverage", "Free Returns", "$2.49",
                    "Return or exchange any item at no cost.", false, "https://example.com/redo", "", "")),
            storeCreditApplied = null,
            giftWithPurchaseItem = CSGiftWithPurchase(GIFT_PRODUCT_ID, "Free Lip Gloss", null),
            isLocalPickupSelected = false,
            finalAmount = 55.0)

        private fun item(
            cartId: Int, productId: Int, name: String, subtitle: String?, price: Double, priceLabel: String,
            canDelete: Boolean, isGift: Boolean = false, notHeld: String? = null, expiresAt: Long? = null,
            messages: List<OrderMessages>? = null, now: Long,
        ) = CSOrder(cartId, productId, name, subtitle, null, null, null,
            price, priceLabel, isGift, canDelete, notHeld, expiresAt, now, messages)
    }
}
