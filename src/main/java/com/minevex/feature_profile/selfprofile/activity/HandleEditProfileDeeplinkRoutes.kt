/*
 * Routes an edit-profile deep link to one of three callbacks, based on its path segments after
 * unifyDeeplinkHosts normalizes the URI. Spotify and topartists open top artists, questions and
 * properties open the editor at an index, and anything else takes the default route.
 */
package com.minevex.feature_profile.selfprofile.activity

import android.net.Uri
import com.minevex.coreui.extensions.unifyDeeplinkHosts
import com.minevex.her.models.extensions.isNumeric

fun handleEditProfileDeeplinkRoutes(
    stringUri: String,
    onDeepLinkToTopArtists: (Boolean) -> Unit,
    onDeepLinkToEditProfile: (Triple<Boolean, Int, Int>) -> Unit,
    onDefaultDeepLink: () -> Unit
){
    val uri = Uri.parse(stringUri)
    val segments = uri.unifyDeeplinkHosts()

    when (segments.getOrNull(1).orEmpty()) {
        "edit" -> {
            when (segments.getOrNull(2).orEmpty()) {
                "spotify" -> {
                    onDeepLinkToTopArtists(true)
                    return
                }

                "questions" -> {
                    // A numeric fourth segment is the question index, otherwise -1 is used, and
                    // the first Triple flag is true only in the -1 case: ".../edit/questions/2"
                    // gives (false, -1, 2) and a bare ".../edit/questions" gives (true, -1, -1).
                    val questionIndex = segments.getOrNull(3).orEmpty().let { position ->
                        if (position.isNumeric()) {
                            position.toInt()
                        } else {
                            null
                        }
                    } ?: -1
                    onDeepLinkToEditProfile(Triple(questionIndex == -1, -1, questionIndex))
                }

                "properties" -> {
                    val propertyIndex = segments.getOrNull(3).orEmpty().let { position ->
                        if (position.isNumeric()) {
                            position.toInt()
                        } else {
                            null
                        }
                    }
                    // Properties always pass false; for example, index 5 gives (false, 5, -1).
                    onDeepLinkToEditProfile(Triple(false, propertyIndex ?: -1, -1))
                }

                "topartists" -> {
                    onDeepLinkToTopArtists(true)
                    return
                }

                else -> {
                    onDefaultDeepLink()
                }
            }

        }
        else -> {
            onDefaultDeepLink()
        }
    }
}
