/*
 * Events the privacy options screen reacts to once each, such as dialogs, toasts, navigation or an
 * error. Every case is a data-free singleton object, so a `when` over the sealed type can be
 * exhaustive.
 */
package com.minevex.feature_privacyoptions

sealed class PrivacyOptionsUiEvent {
    object ShowGenericError : PrivacyOptionsUiEvent()
    object NavigateToAccountSettings : PrivacyOptionsUiEvent()
    object ShowAddEmailDialog : PrivacyOptionsUiEvent()
    object ShowStopUsingMyDataDialog : PrivacyOptionsUiEvent()
    object ShowSendMeMyDataDialog : PrivacyOptionsUiEvent()
    object ShowDeleteMyDataDialog : PrivacyOptionsUiEvent()
    object ShowSuccessToastForSendingMyData : PrivacyOptionsUiEvent()
    object ShowSuccessToastForStopUsingMyData : PrivacyOptionsUiEvent()
    object ShowAppLovinGoogleCmpFlow : PrivacyOptionsUiEvent()
}
