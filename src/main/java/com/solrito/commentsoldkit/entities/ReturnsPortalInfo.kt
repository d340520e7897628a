/*
 * A returns portal link, a display label plus a URL, serializable with its order.
 */
package com.solrito.commentsoldkit.entities

import java.io.Serializable

data class ReturnsPortalInfo(
    val label: String,
    val url: String
) : Serializable
