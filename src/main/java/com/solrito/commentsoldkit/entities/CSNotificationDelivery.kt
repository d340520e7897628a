/*
 * Wraps a single message string that may be null, so callers must handle its absence.
 */
package com.solrito.commentsoldkit.entities

data class CSNotificationDelivery(
    val message: String?
)
