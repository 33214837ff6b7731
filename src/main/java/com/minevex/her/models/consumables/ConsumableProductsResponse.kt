/*
 * Lists the boost and superlike products, both typed as HerBoostProduct, read from snake_case JSON
 * keys through Gson.
 */
package com.minevex.her.models.consumables

import com.google.gson.annotations.SerializedName

data class ConsumableProductsResponse(
    @SerializedName("boost_products")
    val boostProducts: List<HerBoostProduct>,
    @SerializedName("superlike_products")
    val superLikeProducts: List<HerBoostProduct>
)
