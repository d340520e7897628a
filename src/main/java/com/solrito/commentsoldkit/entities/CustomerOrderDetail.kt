/*
 * Holds one customer order's details, read from JSON through Gson field names: line items plus
 * optional pickup, delivery, protection fees and returns portal info. Both text helpers format the
 * seconds-based timestamp through one private formatter.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class CustomerOrderDetail(
    val id: Int, val date: Long, val status: String,
    @SerializedName("line_items")
    val lineItems: List<DetailLineItem>,
    val pickup: List<PickupDetail>? = emptyList(),
    @SerializedName("delivery")
    val delivery: DeliveryDetail? = null,
    @SerializedName("purchase_protection_fees")
    val orderDetailPurchaseProtectionFees: List<CSPurchaseProtectionFees>? = emptyList(),
    @SerializedName("returns_portal_info")
    val returnsPortalInfo: ReturnsPortalInfo? = null
) : Serializable {

  fun dateString(): String {
    return dateFormattedString("MM/dd/yy")
  }

  fun timeString(): String {
    // hh is a 12-hour clock and aaa is the AM/PM marker, for example 03:05 PM.
    return dateFormattedString("hh:mm aaa")
  }

  // date is in seconds
  private fun dateFormattedString(pattern: String): String {
    // Date takes milliseconds, so seconds are multiplied by 1000, for example 1700000000 becomes
    // 1700000000000. The device's default time zone applies.
    return SimpleDateFormat(pattern, Locale.US).format(Date(date * 1000))
  }
}
