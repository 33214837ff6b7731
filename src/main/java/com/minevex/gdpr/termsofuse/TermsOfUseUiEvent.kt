/*
 * One-off commands from the view model to the terms screen: agreement is done, or the full terms
 * should be opened.
 */
package com.minevex.gdpr.termsofuse

sealed class TermsOfUseUiEvent {

    data object Agreed : TermsOfUseUiEvent()

    data object OpenTermsLink : TermsOfUseUiEvent()
}
