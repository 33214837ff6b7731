/*
 * Gson model reading boost products from the JSON key boost_products.
 */
package com.minevex.her.consumables

import com.google.gson.annotations.SerializedName

data class ConsumableProductsResponse(
		@SerializedName("boost_products") val boostProducts: List<HerBoostProduct>
)
