/*
 * Reloads the screen through onCreateView after a refresh or see-all-likes unlock purchase; other
 * action types do nothing.
 */
package com.minevex.feature_alllikes.alllikes

import com.minevex.her.models.billing.PostPurchaseActionType

internal fun AllLikesViewModel.handlePostPurchaseAction(type: PostPurchaseActionType) {
    when (type) {
        PostPurchaseActionType.REFRESH,
        PostPurchaseActionType.UNLOCK_SEE_ALL_LIKES -> onCreateView()
        else -> Unit
    }
}
