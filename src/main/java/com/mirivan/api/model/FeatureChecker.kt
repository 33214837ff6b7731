package com.mirivan.api.model

/**
 * Tells whether a plan's capabilities include a feature. Unknown (null) capabilities include none.
 */
internal object FeatureChecker {
    fun hasFeature(capabilities: List<String>?, feature: EventType): Boolean =
        capabilities?.contains(feature.capability) == true
}
