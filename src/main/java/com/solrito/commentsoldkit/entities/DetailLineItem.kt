package com.solrito.commentsoldkit.entities

import java.io.Serializable

/**
 * A line item of an order, with its raw and formatted value.
 */
data class DetailLineItem(val label: String, val value: Double, val formatted: String, val type: String? = null): Serializable
