/*
 * Defines the closed set of row variants for a self-profile list, so an exhaustive when over them
 * needs no else branch.
 */
package com.minevex.feature_memberhub.selfprofile.data

sealed class SelfProfileItem {
    /**
     * Carries no data, so a single shared instance serves every use.
     */
    data object Share : SelfProfileItem()
    /**
     * Here text is an Int, unlike the String text fields elsewhere; type sets which kind of button
     * this is.
     */
    data class SocialButton(val text: Int, val count: Int, val type: SocialButtonType) :
        SelfProfileItem()

    data class Artists(val artists: List<IconWithTextItem>) : SelfProfileItem()
    data class Question(val title: String, val body: String) : SelfProfileItem()
    data class PridePin(val pridePin: List<String>) : SelfProfileItem()
    data class SelfProperties(val title: Int, val profileSection: List<IconWithTextItem>) :
        SelfProfileItem()

    data class Interests(val interests: List<IconWithTextItem>) : SelfProfileItem()
    data class AboutMe(val text: String) : SelfProfileItem()
}
