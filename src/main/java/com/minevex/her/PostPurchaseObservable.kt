package com.minevex.her

import com.minevex.her.models.billing.PostPurchaseActionType
import rx.Observable

/**
 * Emits the action to take after each purchase made from a paywall.
 */
interface PostPurchaseObservable {
    fun observePostPurchaseAction(): Observable<PostPurchaseActionType>
}
