/*
 * One-off events a tab sends to its screen: a generic error, navigation to a profile or to a deep
 * link string, scrolling to the top, or a snackbar offering to retry paging.
 */
package com.minevex.her.feed.communitynotifications

import com.minevex.her.models.feed.ProfileStub

sealed class BaseTabUiEvent {
    data object ShowGenericError : BaseTabUiEvent()
    data class NavigateToProfile(val profile: ProfileStub): BaseTabUiEvent()
    data class NavigateToDeeplink(val link: String) : BaseTabUiEvent()
    data object ScrollToTop: BaseTabUiEvent()
    data object ShowRetryPagingSnackBar: BaseTabUiEvent()
}
