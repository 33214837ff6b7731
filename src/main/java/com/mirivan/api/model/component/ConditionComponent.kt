/*
 * This component holds optional child components together with two optional assertion lists, which
 * are read from the "assertions" and "orAssertions" JSON keys.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.Assertion
import com.mirivan.api.model.component.custom.ComponentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionComponent(
    @Json(name = "components")
    val components: List<BasePaywallComponent>?,
    @Json(name = "assertions")
    val assertion: List<Assertion>?,
    @Json(name = "orAssertions")
    val orAssertion: List<Assertion>?
) : BasePaywallComponent(ComponentType.CONDITION) {

    /**
     * A data class copy is shallow, so the new component shares the same list instances.
     */
    override fun uCopy(): BasePaywallComponent {
        return copy(components = components, assertion = assertion, orAssertion = orAssertion)
    }
}
