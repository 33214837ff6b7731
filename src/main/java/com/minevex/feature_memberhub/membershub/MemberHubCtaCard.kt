/*
 * Holds the text, background image URL and tier for one member hub call-to-action card.
 */
package com.minevex.feature_memberhub.membershub

data class MemberHubCtaCard(
    val title: String,
    val body: String,
    val buttonText: String,
    val backgroundUrl: String,
    val tier: String,
)
