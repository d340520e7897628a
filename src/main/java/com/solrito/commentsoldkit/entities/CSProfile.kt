/*
 * A user profile's id with its optional email and name.
 */
package com.solrito.commentsoldkit.entities

data class CSProfile(val id: Int, val email: String?, val name: String?)
