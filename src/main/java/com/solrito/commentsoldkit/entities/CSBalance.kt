/*
 * Wraps one amount, used for the store credit balance and for credit applied to a cart.
 */
package com.solrito.commentsoldkit.entities

data class CSBalance(val amount: Double)
