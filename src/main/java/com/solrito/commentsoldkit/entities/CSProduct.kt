/*
 * Holds a product's id, name, price and optional thumbnail image.
 */
package com.solrito.commentsoldkit.entities

data class CSProduct(val id: Int, val name: String, val price: Double, val thumbnail: String?)
