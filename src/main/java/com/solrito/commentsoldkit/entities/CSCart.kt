package com.solrito.commentsoldkit.entities

/**
 * The cart being paid at checkout.
 */
data class CSCart(val id: Int, val email: String?)
