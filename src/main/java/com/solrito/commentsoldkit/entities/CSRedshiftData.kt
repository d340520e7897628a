/*
 * @Parcelize generates the Parcelable code for this pair of a file name and line number.
 */
package com.solrito.commentsoldkit.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CSRedshiftData(
    val _file: String,

    val _line: Int
) : Parcelable
