/*
 * Holds a postal address as Gson reads it, and formats it into up to three display lines.
 */
package com.solrito.commentsoldkit.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A postal address of a customer or a delivery.
 */
data class CSAddress(
    val line1: String?,
    val line2: String?,
    val city: String?,
    val region: String?,
    @SerializedName("postal_code")
    val postalCode: String?,
    @SerializedName("country_code")
    val countryCode: String?
) : Serializable {

    val newAddressString: String
        get() {
            // ifEmpty turns an empty join into null so listOfNotNull drops it: city "Austin" with
            // no region or postal code gives "Austin", not "Austin, ".
            val regionAndPostalCode = listOfNotNull(region, postalCode).joinToString(" ").ifEmpty { null }
            val cityLine = listOfNotNull(city, regionAndPostalCode).joinToString(", ").ifEmpty { null }
            return listOfNotNull(line1, line2?.takeIf { it.isNotBlank() }, cityLine).joinToString("\n")
        }
}
