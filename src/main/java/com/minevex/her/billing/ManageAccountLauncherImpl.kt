package com.minevex.her.billing

import android.content.Intent
import android.net.Uri
import com.minevex.coreui.ManageAccountLauncher

/**
 * Opens the store's subscription management page, where the user cancels or changes a
 * subscription.
 */
class ManageAccountLauncherImpl : ManageAccountLauncher {
    override fun launch(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
}
