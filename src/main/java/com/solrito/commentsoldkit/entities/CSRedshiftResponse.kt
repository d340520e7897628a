/*
 * Parcelable response that pairs a non-null message with its nested CSRedshiftData.
 */
package com.solrito.commentsoldkit.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CSRedshiftResponse(
    val data: CSRedshiftData,

    val message: String,
) : Parcelable
