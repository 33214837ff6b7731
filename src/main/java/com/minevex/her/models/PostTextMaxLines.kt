/*
 * Each constant carries an Int value; UNBOUND carries -1, the others positive counts.
 */
package com.minevex.her.models

enum class PostTextMaxLines(val value: Int) {
    UNBOUND(-1),
    TEXT_ONLY(24),
    TEXT_PLUS_ATTACHMENT(11)
}
