/*
 * Fixed web addresses kept as compile-time string constants in one object, so screens refer to a
 * name and not a repeated literal.
 */
package com.minevex.coreui.navigator

/**
 * Because these are const val, each value is inlined into callers at compile time, so an edit
 * takes effect only where callers are rebuilt.
 */
object CommonURIs {
    const val GOOGLE_ACCOUNT_SETTINGS = "https://myaccount.google.com/personal-info"
    const val TERMS_URL = "https://privacy.datingapp.example/terms/"
    const val PRIVACY_URL = "https://privacy.datingapp.example/privacy/"
    const val SAFETY_TIPS_URL = "https://support.datingapp.example/hc/en-us/articles/40250159241499-Dating-Safety-Tips"
    const val COLORADO_SAFETY_TIPS_URL = "https://privacy.datingapp.example/colorado-safety-policy-information/"
    const val HOW_CAN_WE_HELP_YOU = "https://support.datingapp.example/hc/en-us"
    const val APP_EXPERIENCE_FEEDBACK_URL = "https://support.datingapp.example/hc/en-us/requests/new"
    const val SUBMIT_A_NEW_EVENT = "https://forms.datingapp.example/to/erzUs0Nz"
    const val SUPPORT_URL = "https://helpdesk.datingapp.example/hc/en-us/requests/new"
    /**
     * Unlike the others, this one carries a query parameter that picks a particular form on the
     * request page.
     */
    const val SUPPORT_FOR_AGE_SIGNALS = "https://support.datingapp.example/hc/en-us/requests/new?ticket_form_id=36989616084763"
    const val SUPPORT_BLOCKING_FAQ_URL =
        "https://helpdesk.datingapp.example/hc/en-us/articles/36994412840731-Blocking-Reporting"
}
