/*
 * A generic reply with an optional message, and a guest token reply.
 */
package com.solrito.commentsoldkit.entities

data class CSDefaultResponse(val message: String?)

data class CSGuestToken(val token: String)
