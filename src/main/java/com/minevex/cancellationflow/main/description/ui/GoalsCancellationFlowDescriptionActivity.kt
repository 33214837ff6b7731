/*
 * Cancellation description screen using the GOALS texts that adds community support analytics: an
 * open event on creation, a donate event after each primary button click, and a success event
 * after the base purchase-success handling.
 */
package com.minevex.cancellationflow.main.description.ui

import android.os.Bundle
import com.minevex.cancellationflow.main.description.entity.CancellationDescriptionType
import com.minevex.her.models.analytics.EventDonateToSupportOurCommunity
import com.minevex.her.models.analytics.EventDonateToSupportOurCommunitySuccessPurchase
import com.minevex.her.models.analytics.EventOpenSupportOurCommunity

class GoalsCancellationFlowDescriptionActivity : BaseCancellationFlowDescriptionActivity() {

    override val screenType: CancellationDescriptionType = CancellationDescriptionType.GOALS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent after super.onCreate, so the layout and state observer are already set up.
        flowViewModel.sendEvent(EventOpenSupportOurCommunity())
    }

    override fun trackEventOnPurchaseSuccess() {
        super.trackEventOnPurchaseSuccess()
        flowViewModel.sendEvent(EventDonateToSupportOurCommunitySuccessPurchase())
    }

    override fun primaryButtonClick() {
        super.primaryButtonClick()
        flowViewModel.sendEvent(EventDonateToSupportOurCommunity())
    }
}
