/*
 * Holds one purchase callback at a time; subscribe replaces it and unSubscribe clears it.
 */
package com.minevex.her.models.observables

class PurchaseObservable {
  var listerner: ((PurchaseResponse)->Unit)? = null
  fun subscribe(action: (PurchaseResponse)->Unit) {
    listerner = action
  }
  fun unSubscribe() {
    listerner = null
  }
}
