/*
 * Pairs an ad's call-to-action text with its URL; none is the empty placeholder.
 */
package com.minevex.her.models.feed

data class AdCallToAction(
    val text: String,
    val url: String
) {
    companion object {
        val none = AdCallToAction("", "")
    }
}
