/*
 * Describes a container component holding child components, an optional integer spacing and an
 * optional fillImage string, parsed with a generated Moshi adapter and deep-copied by a JSON round
 * trip.
 */
package com.mirivan.api.model.component

import com.mirivan.Nami
import com.mirivan.api.model.component.custom.ComponentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ContainerComponent(

    @Json(name = "components")
    val components: List<BasePaywallComponent>?,

    @Json(name = "spacing")
    val spacing: Int? = null,

    @Json(name = "fillImage")
    val fillImage: String? = null

) : BasePaywallComponent(ComponentType.CONTAINER) {

    // Deep copy by serializing and parsing this component again
    override fun uCopy(): BasePaywallComponent {
        // lenient relaxes both writing and parsing, so values like NaN survive the round trip, and
        // the children come back as new objects.
        val adapter = Nami.refs.moshi().adapter(ContainerComponent::class.java).nullSafe().lenient()
        return adapter.fromJson(adapter.toJson(this)) as BasePaywallComponent
    }
}
