/*
 * Configures the Giphy SDK with the app's key from resources, then shows Giphy's picker dialog
 * with rating setting RatingType.r under the fragment tag "giphy".
 */
package com.minevex.her.gifs

import androidx.fragment.app.FragmentManager
import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.minevex.her.R
import com.minevex.her.util.HerApplication

object GiphyDialog {

    fun start(manager: FragmentManager) {
        val context = HerApplication.instance
        // Runs on every start call, before the dialog fragment is built.
        Giphy.configure(context, context.getString(R.string.giphy_sdk_key))

        val settings = GPHSettings(ratingType = RatingType.r)
        val gifsDialog = GiphyDialogFragment.newInstance(settings)
        gifsDialog.show(manager, "giphy")
    }
}
