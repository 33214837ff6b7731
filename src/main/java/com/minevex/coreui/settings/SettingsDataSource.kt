/*
 * Exposes one settings query: whether the current user is in test mode.
 */
package com.minevex.coreui.settings

interface SettingsDataSource {

    fun isUserInTestMode(): Boolean
}
