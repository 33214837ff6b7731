/*
 * Pairs a link URL with its display text and a key.
 */
package com.minevex.her.models.chat

data class ChatMessageLink(
    val url: String,
    val text: String,
    val key: String
)
