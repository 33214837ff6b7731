package com.mirivan.paywall

/**
 * Replacement for one `${sku.variable}` or `${sku.variable:reference}` section: the variable of
 * [namiSku], read against the SKU named by the reference, or by [skuReference] when none is given.
 * A variable that resolves to null leaves nothing.
 */
internal fun SmartTextSkuReplacer(
    skuReference: String,
    namiSku: NamiSKU,
    skus: List<NamiSKU>
): (MatchResult) -> CharSequence = { match ->
    val referenceId = match.groups[4]?.value ?: skuReference
    namiSku.getVariableValue(match.groupValues[3], referenceId, skus)?.toString().orEmpty()
}

/**
 * Replacement for one `${prefix.index.field}` section: the field of the SKU at that index of
 * [namiSkus]. An index past the list, or a field that resolves to null, leaves nothing.
 */
internal fun SmartTextIndexReplacer(namiSkus: List<NamiSKU>): (MatchResult) -> CharSequence = { match ->
    val sku = namiSkus.getOrNull(match.groupValues[2].toInt())
    sku?.getVariableValue(match.groupValues[3], sku.name, namiSkus)?.toString().orEmpty()
}
