/*
 * Declares the shop backend's HTTP endpoints for Retrofit. Each method returns an unstarted Call,
 * which CSServiceManager.makeRequest can enqueue. Relative paths resolve against the base URL that
 * CommentSoldKitApplication sets, and the Gson converter installed there turns JSON into the
 * entity types named in the returns.
 */
package com.solrito.commentsoldkit.api

import com.solrito.commentsoldkit.entities.*
import retrofit2.Call
import retrofit2.http.*

/**
 * The shop backend's API.
 */
interface CSService {
    // Both flags travel as query parameters. For example, getCart(true, false) asks for
    // cart?include_fees=true&include_gift=false.
    @GET("cart")
    fun getCart(@Query("include_fees") includeFees: Boolean, @Query("include_gift") includeGift: Boolean): Call<CSDropShipCart>

    @DELETE("cart/items/{cartId}")
    fun deleteItemFromCart(@Path("cartId") cartId: String): Call<CSDefaultResponse>

    @PUT("cart/fees/{feeId}")
    fun setPurchaseProtectionSelected(@Path("feeId") feeId: String, @Query("selected") selected: Boolean): Call<CSDefaultResponse>

    @PUT("customer/contact")
    fun updateContact(@Body contact: CSContactInformation): Call<CSDefaultResponse>

    // The billing query flag is the only part of the request that separates a billing update from
    // the other address; the address itself goes out as the JSON body.
    @PUT("customer/address")
    fun updateAddress(@Query("billing") isForBillingAddress: Boolean, @Body address: CSAddress): Call<CSDefaultResponse>

    @GET("payment-methods")
    fun getPaymentMethods(): Call<CSPaymentMethods>

    @POST("payment-methods")
    fun addPaymentMethod(@Query("token") token: String): Call<CSCardStatus>

    @GET("profile")
    fun getProfile(): Call<CSProfile>

    @GET("store-credit")
    fun getStoreCreditBalance(): Call<CSBalance>

    // The answer is parsed as a list even though a single id is sent.
    @GET("products/{productId}")
    fun getProductsWithId(@Path("productId") productId: Int): Call<List<CSProduct>>

    @POST("guest-token")
    fun refreshGuestToken(): Call<CSGuestToken>

    @GET("checkout/cart")
    fun getCheckoutCart(): Call<CSCart>

    @POST("checkout/paypal")
    fun finishPayPalCheckout(@Query("nonce") nonce: String): Call<CSCheckoutCompletedSummary>

    @POST("checkout/secondary-offer")
    fun finishSecondaryOfferCheckout(@Query("offer_id") offerId: Int): Call<CSCheckoutCompletedSummary>

    // The annotation has no path, so the whole target comes from url. Retrofit resolves it against
    // the base URL, and an absolute URL replaces the base entirely.
    @POST
    fun trackNotificationDelivered(@Url url: String?): Call<CSNotificationDelivery>

    // JvmSuppressWildcards keeps the value type as Any in the Java signature, so Retrofit can pick
    // a body converter for the map.
    @POST("datalake/events")
    fun sendDataLakeEvent(@Body event: Map<String, @JvmSuppressWildcards Any>): Call<CSRedshiftResponse>
}
