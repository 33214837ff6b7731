package com.mirivan.api.model

/**
 * Builds the text form of a generated adapter in a builder of the given capacity. [expression]
 * names the call in the message thrown if no text comes back.
 */
internal object StringDecoder {
    fun build(capacity: Int, text: String, expression: String): String =
        checkNotNull(StringBuilder(capacity).append(text).toString()) { "$expression must not be null" }
}
