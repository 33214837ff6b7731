package com.minevex.feature_memberhub.membershub

import android.net.Uri
import com.minevex.coreui.extensions.unifyDeeplinkHosts
import com.minevex.her.models.extensions.isNumeric

/**
 * Values passed to onDeepLinkToEditProfile, in Triple order:
 * openDefaultScreen If set to true, the edit profile screen will open the default tab
 * propertyDeeplinkId Property id that will open the ProfileEdit screen with the property preselected in the category
 * questionDeeplinkId Question id that will open the ProfileEdit screen and the question preselected in the category
 */

fun handleEditProfileDeeplinkRoutes(
    stringUri: String,
    onDeepLinkToTopArtists: (hideBottomNavigation: Boolean) -> Unit,
    onDeepLinkToEditProfile: (Triple<Boolean, Int, Int>) -> Unit,
    onDefaultDeepLink : () -> Unit
) {

    val uri = Uri.parse(stringUri)
    val pathSegments = uri.unifyDeeplinkHosts()
    // Declared without a value, so every branch that reaches the final callback must assign
    // openDefaultScreen.
    val openDefaultScreen: Boolean
    val hideBottomNavigation: Boolean

    var propertyDeeplinkId: Int = -1
    var questionDeeplinkId: Int = -1

    // Only paths whose second segment is "edit" route into edit profile; anything else takes the
    // default callback and returns.
    if (pathSegments.getOrNull(1) == "edit") {
        when (pathSegments.getOrNull(2)) {
            "questions" -> {
                // A missing or non-numeric id becomes -1, and then the default tab opens instead.
                questionDeeplinkId = pathSegments.getOrNull(3)?.takeIf { it.isNumeric() }?.toInt() ?: -1
                openDefaultScreen = questionDeeplinkId == -1
            }
            "properties" -> {
                // Properties never open the default tab, even when the id falls back to -1.
                openDefaultScreen = false
                propertyDeeplinkId = pathSegments.getOrNull(3)?.takeIf { it.isNumeric() }?.toInt() ?: -1
            }
            "topartists" -> {
                // "topartists" and "spotify" behave the same and return before the edit-profile
                // callback.
                hideBottomNavigation = true
                onDeepLinkToTopArtists(hideBottomNavigation)
                return
            }
            "spotify" -> {
                hideBottomNavigation = true
                onDeepLinkToTopArtists(hideBottomNavigation)
                return
            }
            else -> {
                // This branch returns after onDefaultDeepLink, so the edit-profile callback
                // does not run.
                openDefaultScreen = false
                hideBottomNavigation = false
                onDefaultDeepLink()
                return
            }
        }
    } else {
        hideBottomNavigation = false
        onDefaultDeepLink()
        return
    }

    onDeepLinkToEditProfile(Triple(openDefaultScreen, propertyDeeplinkId, questionDeeplinkId))
}
