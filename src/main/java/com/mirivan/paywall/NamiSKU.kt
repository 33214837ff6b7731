package com.mirivan.paywall

import com.amazon.device.iap.model.Product
import com.android.billingclient.api.ProductDetails
import com.mirivan.Nami
import com.mirivan.api.model.PaywallSKU
import com.mirivan.api.model.SKU
import com.mirivan.billing.amazon.AmazonAppstoreChecker
import com.mirivan.entitlement.NamiEntitlement
import com.mirivan.entitlement.NamiEntitlementManager
import com.mirivan.util.extensions.findBasePlanPhase
import com.mirivan.util.extensions.getSubscriptionPeriodEnum
import kotlin.reflect.KProperty
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * Nami uses SKU - stock keeping units - to track products and product types that are available for purchase
 * NamiSKUs are contained within the [NamiEntitlement] and where multiple SKUs can provide the same entitlement.
 * For example - one SKU may be monthly subscription and another SKU may be a yearly subscription that both
 * provide a 'premiuim_access' entitlement.
 *
 * @property skuId SKU reference id provided by Nami
 * @property productDetails product details from the Google Play Billing Client
 * @property amazonProduct product details on Amazon Appstore
 * @property id SKU id which maps to the Android, iOS Store, and data stored in the Nami SDK product catalog
 * @property type type of SKU
 * @property entitlements list of [NamiEntitlement] that this SKU provides
 */
data class NamiSKU(
  val skuId: String,
  val productDetails: ProductDetails?,
  val amazonProduct: Product?,
  val id: String?,
  val type: NamiSKUType,
  val name: String,
  val featured: Boolean,
  val rawDisplayText: String?,
  val rawSubDisplayText: String?,
  val entitlements: List<NamiEntitlement>,
  val variables: Map<String, Any>?,
  val promoId: String? = null
) {

  // Replaces ${sku.<variable>:<reference>} placeholders in the raw text
  fun displayText(skus: List<NamiSKU>): String? {
    // Group 3 is the variable name and the optional group 4 is the reference after a colon;
    // "${sku.price:monthly}" yields variable "price" and reference "monthly". Placeholders that
    // resolve to null are replaced with an empty string, so they vanish from the output.
    return rawDisplayText?.replace(
      "\\$\\{(sku)*(SKU)*.([a-zA-Z]*)(?::([\\w\\.\\_\\-]+))?\\}".toRegex()
    ) { match ->
      val variableName = match.groupValues[3]
      // With no ":reference" part, the placeholder refers to this SKU by its name.
      val referenceId = match.groups[4]?.value ?: name
      getVariableValue(variableName, referenceId, skus)?.toString().orEmpty()
    }
  }

  /**
   * Same substitution as displayText, applied to rawSubDisplayText; a null raw text gives null.
   */
  fun subDisplayText(skus: List<NamiSKU>): String? {
    return rawSubDisplayText?.replace(
      "\\$\\{(sku)*(SKU)*.([a-zA-Z]*)(?::([\\w\\.\\_\\-]+))?\\}".toRegex()
    ) { match ->
      val variableName = match.groupValues[3]
      val referenceId = match.groups[4]?.value ?: name
      getVariableValue(variableName, referenceId, skus)?.toString().orEmpty()
    }
  }

  override fun toString(): String {
    // Nami.refs is read only after initialization, so the SKU can be printed before the SDK is set
    // up.
    if (!Nami.isInitialized()) {
      return "NamiSKU(skuId='$skuId' id=$id, type=$type"
    }

    // On the Amazon Appstore, productDetails and entitlements are left out of the string.
    return if (AmazonAppstoreChecker.isAmazonAppstore(Nami.refs.context)) {
      "NamiSKU(skuId='$skuId', amazonProduct=$amazonProduct,  id=$id, type=$type"
    } else {
      "NamiSKU(skuId='$skuId', productDetails=$productDetails,  " +
          "amazonProduct=$amazonProduct, id=$id, type=$type, entitlements=$entitlements)"
    }
  }

  /**
   * Only "displayText" and "subDisplayText" are handled here; any other name gives null so the
   * caller falls back to resolveVariableValue.
   */
  private fun getNamiSKUVariableValue(variableName: String, skus: List<NamiSKU>): Any? {
    return if (variableName == "displayText") {
      displayText(skus)
    } else if (variableName == "subDisplayText") {
      subDisplayText(skus)
    } else {
      null
    }
  }

  /**
   * Looks up a member property by name, falling back to the display texts and other SKU values.
   */
  internal fun getVariableValue(variableName: String, referenceId: String, skus: List<NamiSKU>): Any? {
    // Member properties take precedence over every other lookup, and a property whose value is
    // null yields "" rather than falling through to the other lookups.
    val property = NamiSKU::class.memberProperties.find { it.name == variableName }
    return if (property is KProperty<*>) {
      property.isAccessible = true
      property.get(this) ?: ""
    } else {
      getNamiSKUVariableValue(variableName, skus)
        ?: resolveSkuVariable(name, variableName, referenceId, skus)
    }
  }

  companion object {
    /**
     * Plain catalog SKUs carry no display texts or variables and are never featured.
     */
    internal fun create(
      sku: SKU,
      productDetails: ProductDetails?,
      amazonProduct: Product?
    ): NamiSKU {
      return NamiSKU(
        skuId = sku.skuId,
        productDetails = productDetails,
        amazonProduct = amazonProduct,
        id = sku.id,
        type = sku.type,
        name = sku.name,
        featured = false,
        rawDisplayText = null,
        rawSubDisplayText = null,
        entitlements = NamiEntitlementManager.paywallNamiEntitlements(
          sku.entitlements
        ),
        variables = null
      )
    }

    internal fun create(
      sku: PaywallSKU,
      productDetails: ProductDetails?,
      amazonProduct: Product?
    ): NamiSKU {
      return NamiSKU(
        skuId = sku.skuId,
        productDetails = productDetails,
        amazonProduct = amazonProduct,
        id = sku.id,
        type = sku.type,
        name = sku.name,
        featured = sku.featured,
        rawDisplayText = sku.displayText,
        rawSubDisplayText = sku.subDisplayText,
        entitlements = NamiEntitlementManager.paywallNamiEntitlements(
          sku.entitlements
        ),
        variables = sku.variables
      )
    }

    @JvmStatic
    fun create(skuId: String, skuRefId: String): NamiSKU {
      // The first argument becomes id and the second becomes skuId. The type is UNKNOWN and there
      // are no entitlements.
      return NamiSKU(
        skuId = skuRefId,
        productDetails = null,
        amazonProduct = null,
        id = skuId,
        type = NamiSKUType.UNKNOWN,
        name = "",
        featured = false,
        rawDisplayText = "",
        rawSubDisplayText = "",
        entitlements = listOf(),
        variables = null
      )
    }

    /**
     * Copies everything except the store products, which are replaced; promoId is not carried over
     * and resets to null.
     */
    internal fun create(
      sku: NamiSKU,
      productDetails: ProductDetails?,
      amazonProduct: Product?
    ): NamiSKU {
      return NamiSKU(
        skuId = sku.skuId,
        productDetails = productDetails,
        amazonProduct = amazonProduct,
        id = sku.id,
        type = sku.type,
        name = sku.name,
        featured = sku.featured,
        rawDisplayText = sku.rawDisplayText,
        rawSubDisplayText = sku.rawSubDisplayText,
        entitlements = sku.entitlements,
        variables = sku.variables
      )
    }

    /**
     * Decorates a [NamiSKU] with an optional [promoId].
     */
    fun create(
      sku: NamiSKU,
      promoId: String?
    ): NamiSKU {
      // Keeps the store products and replaces only promoId.
      return NamiSKU(
        skuId = sku.skuId,
        productDetails = sku.productDetails,
        amazonProduct = sku.amazonProduct,
        id = sku.id,
        type = sku.type,
        name = sku.name,
        featured = sku.featured,
        rawDisplayText = sku.rawDisplayText,
        rawSubDisplayText = sku.rawSubDisplayText,
        entitlements = sku.entitlements,
        variables = sku.variables,
        promoId = promoId
      )
    }
  }

  /**
   * Generates a button label based on product details from the Google Play Billing Client.
   *
   * This method retrieves the subscription period information from the product details and constructs a formatted string
   * that represents the price and the subscription interval label.
   *
   * @return A formatted string representing the subscription price and interval, or null if the necessary information is not available.
   */
  fun generateButtonLabelForPaywall(): String? {
    // The label reads "<formatted price> / <interval label>". Null is returned when there are no
    // product details, no base plan phase, or no recognised subscription period.
    productDetails?.let {
      with(it.findBasePlanPhase()) {
        this?.getSubscriptionPeriodEnum()?.let { period ->
          return StringBuilder()
              .append(it.findBasePlanPhase()?.getFormattedPrice())
              .append(" / ")
              .append(period.subscriptionIntervalLabel)
              .toString()
        }
      }
    }
    return null
  }
}
