/*
 * Icebreaker question with an id, Serializable so it can go wherever java.io.Serializable is
 * required.
 */
package com.minevex.her.models.meet

import java.io.Serializable

data class MatchIcebreaker(
    val id: Int,
    val question: String,
) : Serializable
