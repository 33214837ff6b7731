/*
 * A sealed hierarchy of profile-screen events. The two data objects carry no payload. Each data
 * class carries the ids, names or lists that its handler needs.
 */
package com.minevex.feature_profile.profile.fragment

sealed class ProfileFragmentUiEvent {

    data object ShowAddFeelingsBottomSheet : ProfileFragmentUiEvent()

    data object NavigateToQuestions : ProfileFragmentUiEvent()

    data class NavigateToEvents(val userId: Long) : ProfileFragmentUiEvent()

    /**
     * ReportType is not imported, so Kotlin resolves it from this same package.
     */
    data class ShowReportUserDialog(val type: ReportType, val name: String, val id: Long) : ProfileFragmentUiEvent()

    data class NavigateToPosts(val id: Long, val name: String) : ProfileFragmentUiEvent()

    data class NavigateToPridePin(val propertyId: Int, val selectedPins: List<Int>) : ProfileFragmentUiEvent()

    data class ShareProfile(val name: String, val username: String, val shareUrl: String) : ProfileFragmentUiEvent()
}
