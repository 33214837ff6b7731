/*
 * Holds a product container for a paywall layout: a product set, a subset group, optional spacing
 * and three lists of child components, each mapped to the JSON key of the same name.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.ComponentType
import com.mirivan.api.model.component.custom.ProductSet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProductContainerComponent(
  @Json(name = "products")
  public val products: ProductSet?,
  @Json(name = "subsetGroup")
  public val subsetGroup: String?,
  @Json(name = "spacing")
  public val spacing: Int? = null,
  @Json(name = "productBaseComponents")
  public val productBaseComponents: List<BasePaywallComponent>?,
  @Json(name = "productFeaturedComponents")
  public val productFeaturedComponents: List<BasePaywallComponent>?,
  @Json(name = "components")
  public val components: List<BasePaywallComponent>?
) : BasePaywallComponent(ComponentType.PRODUCT_CONTAINER) {
    /**
     * copy() is shallow, so the copy holds the same ProductSet and list references as the
     * original.
     */
    override fun uCopy(): BasePaywallComponent = copy()
}
