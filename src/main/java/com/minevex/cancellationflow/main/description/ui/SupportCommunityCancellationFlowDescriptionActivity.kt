/*
 * Cancellation description screen using the SUPPORT_THE_COMMUNITY texts, with the same community
 * support analytics as the GOALS screen: an open event on creation, a donate event after the
 * inherited primary click handling, and a success event after the inherited purchase-success
 * handling.
 */
package com.minevex.cancellationflow.main.description.ui

import android.os.Bundle
import com.minevex.cancellationflow.main.description.entity.CancellationDescriptionType
import com.minevex.her.models.analytics.EventDonateToSupportOurCommunity
import com.minevex.her.models.analytics.EventDonateToSupportOurCommunitySuccessPurchase
import com.minevex.her.models.analytics.EventOpenSupportOurCommunity

class SupportCommunityCancellationFlowDescriptionActivity :
    BaseCancellationFlowDescriptionActivity() {

    override val screenType: CancellationDescriptionType = CancellationDescriptionType.SUPPORT_THE_COMMUNITY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flowViewModel.sendEvent(EventOpenSupportOurCommunity())
    }

    override fun trackEventOnPurchaseSuccess() {
        super.trackEventOnPurchaseSuccess()
        flowViewModel.sendEvent(EventDonateToSupportOurCommunitySuccessPurchase())
    }

    /**
     * The base click handling runs first, then the donate event is sent.
     */
    override fun primaryButtonClick() {
        super.primaryButtonClick()
        flowViewModel.sendEvent(EventDonateToSupportOurCommunity())
    }
}
