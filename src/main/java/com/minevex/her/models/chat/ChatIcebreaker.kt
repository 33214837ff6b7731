/*
 * Immutable, serializable pairing of a numeric id with a question text.
 */
package com.minevex.her.models.chat

import java.io.Serializable

data class ChatIcebreaker(val id: Int, val question: String) : Serializable
