package com.mirivan.paywall.model

import com.mirivan.api.model.CustomFont
import com.mirivan.api.model.Template
import com.mirivan.paywall.NamiSkuGroup

/**
 * Nami Paywall object
 *
 * @property id unique ID of the paywall in Nami
 * @property type The type of paywall
 * @property name Name of the paywall
 */
data class NamiComponentPaywall(
    override val id: String,
    val type: String,
    override val name: String?,
    val template: Template?,
    val namiSkuGroups: List<NamiSkuGroup>,
    val fonts: Map<String, CustomFont>?
) : NamedPaywall {

    /**
     * This empty companion object gives a receiver so companion extension functions can be
     * declared on NamiComponentPaywall.
     */
    companion object
}
