/*
 * Supplies the app's version and its install and update times from the package manager. It also
 * chooses the API base URL from a Boolean testing preference, which is read on the IO dispatcher.
 */
package com.minevex.coredata.appconfig

import android.content.Context
import com.minevex.core_commons.IoDispatcher
import com.minevex.core_network.Utils
import com.minevex.coredata.R
import com.minevex.corecontracts.appconfig.AppConfigRepository
import com.minevex.corecontracts.preferences.Preferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class AppConfigRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val preferences: Preferences
) : AppConfigRepository {

    override fun getVersionCode() = Utils.getVersionCode(context)

    override fun getVersionName() = Utils.getVersionName(context)

    /**
     * Flags 0 ask for basic info about this app's own package. The result is the first install
     * time in epoch milliseconds.
     */
    override fun getFirstInstallTimestamp() =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    override fun getLastUpdateTimestamp() =
        context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime

    override suspend fun isTestingEnvironment() = withContext(dispatcher) {
        // When the preference was never set, it defaults to false, which selects the production
        // host.
        preferences.getBoolean(R.string.settings_testing.getKey(), false)
    }

    override suspend fun getBaseUrl() = if (isTestingEnvironment()) {
        "https://testapi.sample.example/"
    } else {
        "https://api.sample.example/"
    }

    /**
     * Turns a string resource ID into its text, which then serves as the preference key.
     */
    private fun Int.getKey() = context.getString(this)
}
