package com.solrito.commentsoldkit.utils

/**
 * A state value that is acted on once, such as an error message or a loaded product.
 */
class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
