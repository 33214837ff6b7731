/*
 * A closed set of purchase outcomes: cancelled by the user, succeeded, or failed.
 */
package com.minevex.her.models.observables

sealed class PurchaseResponse {
  object UserCanceled: PurchaseResponse()
  object Success: PurchaseResponse()
  object Error: PurchaseResponse()
}
