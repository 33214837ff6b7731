/*
 * Carries an optional call-to-action text and URL, either possibly null.
 */
package com.minevex.her.feed

data class GsonCtaResponse(
    val cta_text: String?,
    val cta_url: String?,
)
