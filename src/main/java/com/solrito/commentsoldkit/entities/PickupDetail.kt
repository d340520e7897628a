/*
 * A pickup location with an optional address and a status, Serializable so it fits in a Bundle.
 */
package com.solrito.commentsoldkit.entities

import java.io.Serializable

data class PickupDetail(val location: String, val address: String?, val status: String) : Serializable
