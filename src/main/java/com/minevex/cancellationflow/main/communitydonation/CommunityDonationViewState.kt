/*
 * Screen states for the community product fetch; Success carries the price text to display.
 */
package com.minevex.cancellationflow.main.communitydonation

sealed class CommunityDonationViewState {
    object Loading : CommunityDonationViewState()
    data class Success(val price:String) : CommunityDonationViewState()
    object Error : CommunityDonationViewState()
}
