/*
 * Couples a purchase record with the signature string that comes with it; the nested record holds
 * the purchase's identifiers, time, state and token.
 */
package com.minevex.her.models.subscription

data class ProductPurchaseData(
  val purchaseData: ResponsePurchaseData,
  val signature: String
) {
  data class ResponsePurchaseData(
      val orderId: String,
      val packageName: String,
      val productId: String,
      val purchaseTime: Long,
      val purchaseState: Int,
      val developerPayload: String,
      val purchaseToken: String
  )
}
