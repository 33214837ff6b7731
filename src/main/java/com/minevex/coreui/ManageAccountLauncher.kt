/*
 * Declares a launcher whose one method returns an Intent.
 */
package com.minevex.coreui

import android.content.Intent

interface ManageAccountLauncher {
    fun launch(): Intent
}
