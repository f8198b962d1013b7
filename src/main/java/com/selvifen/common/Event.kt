/*
 * Wraps a value so that it is handed out once through getContentIfNotHandled, while peekContent
 * still returns it any number of times.
 */
package com.selvifen.common

class Event<out T>(private val content: T) {

    var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
