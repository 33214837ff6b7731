/*
 * Direction of a chat message: incoming, outgoing, or neither.
 */
package com.minevex.her.models.chat

enum class ChatMessageDirection {
    IN,
    OUT,
    NONE
}
