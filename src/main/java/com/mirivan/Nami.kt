package com.mirivan

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.mirivan.api.model.EventType
import com.mirivan.api.model.FeatureChecker
import com.mirivan.internal.DeviceInfo
import com.mirivan.internal.NamiApplicationLifecycle
import com.mirivan.internal.NamiLogger
import com.mirivan.internal.NamiRefs
import com.mirivan.store.StoreState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object Nami {

    /**
     * Replaced on every configure call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var refs: NamiRefs
    const val API_VERSION = "v3"

    /**
     * Configures the application-side SDK with the specified configuration.
     * @param with instance of [NamiConfiguration] that includes the required
     * information the SDK needs to work correctly
     * @param callback function that is called with a success flag and a [ConfigureResult]
     * when the SDK completes configuration. It is also called if the SDK is already configured
     */
    @JvmStatic
    fun configure(
        with: NamiConfiguration,
        callback: ((Boolean, ConfigureResult) -> Unit)?,
    ) {
        // delineate variables to track possible outcomes of SDK re-config
        val lastConfig = if (isInitialized()) {
            // Null on the first configure, which leaves both flags false and yields
            // INITIAL_SUCCESS.
            refs.configuration.value
        } else {
            null
        }
        var configChanged = false
        var fullReconfigure = false
        if (null != lastConfig) {
            // An equal configuration changes nothing: refs are kept and the callback gets
            // ALREADY_CONFIGURED.
            if (with == lastConfig) {
                NamiLogger.warn("Nami SDK is already configured, so ignoring this configure call.")
                // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so callbacks
                // never run on the caller's thread and may fire after configure returns.
                GlobalScope.launch {
                    callback?.invoke(true, ConfigureResult.ALREADY_CONFIGURED)
                }
                return
            } else {
                // now inspect all configuration items which trigger various behaviors during reconfigure
                configChanged = true
                // A different platform id forces the SDK core to be shut down and started again.
                if (with.appPlatformId != lastConfig.appPlatformId) {
                    fullReconfigure = true
                }
                // A null new list keeps the previous settings out of the check; only adding or
                // removing useStagingAPI forces a restart, while other setting changes only count
                // as a reconfigure.
                if (with.settingsList != null) {
                    if (with.settingsList != lastConfig.settingsList) {
                        // look for change to useStagingAPI. if settings now contains
                        // "useStagingAPI" and previous list doesn't, or the reverse, then
                        // we have to stop and start the SDK core
                        if ((with.settingsList!!.contains("useStagingAPI") && lastConfig.settingsList?.contains("useStagingAPI") != true) ||
                            (!with.settingsList!!.contains("useStagingAPI") && lastConfig.settingsList?.contains(
                                "useStagingAPI"
                            ) == true)
                        ) fullReconfigure = true
                    }
                }
                if (with.namiLanguageCode?.code != lastConfig.namiLanguageCode?.code) {
                    // this change has no real impact on SDK behavior
                    configChanged = true
                }
                // Compared with the live logger level, not with the previous configuration's
                // value.
                if (with.logLevel != NamiLogger.logLevel) {
                    configChanged = true
                }
            }
        }

        // if state dictates we need to stop and start the SDK core do it now. otherwise
        // do nothing
        var restart: Job? = null
        if (fullReconfigure) {
            NamiLogger.info("SDK full reconfigure called")
            // Runs asynchronously once the new refs are set; configure carries on without waiting
            // for the shutdown of the previous session and the start of the new one to finish.
            val lastSessionState = refs.sessionState
            restart = GlobalScope.launch(start = CoroutineStart.LAZY) {
                lastSessionState.shutdown()
                refs.sessionState.start()
            }
        }

        // always create a new refs
        refs = NamiRefs(with)
        restart?.start()

        // log level
        NamiLogger.logLevel = with.logLevel
        // Runs on every configure, including reconfigures; each call registers a new
        // NamiApplicationLifecycle bound to the current refs.
        registerLifecycleCallbacks()

        if (with.developmentMode) {
            val devModeMsg = "Note that SDK has been initialized with development mode turned on! If you're not sure about this, or if this is a production build then this mode should be set to False (default is already false). If you have any questions, contact Nami support."
            NamiLogger.warn(devModeMsg)
        }
        NamiLogger.info("SDK successfully initialized!")
        NamiLogger.debug("App environment --> ${refs.appEnvironment()}")
        NamiLogger.debug("Purchase environment --> ${refs.purchaseEnvironment()}")
        NamiLogger.debug("Device Information: ${DeviceInfo}")

        // Any call that reaches this point with a previous configuration set configChanged, so
        // INITIAL_SUCCESS is reported only for the first configure; the flag passed is always
        // true.
        GlobalScope.launch {
            // The callback returns a boolean, plus a specific enum, that signifies if SDK has
            // completed configuration successfully, and the following possible enumerations
            // otherwise -
            //    ALREADY_CONFIGURED
            //    INITIAL_SUCCESS
            //    RECONFIG_SUCCESS
            callback?.invoke(
                true,
                if (!configChanged && !fullReconfigure) ConfigureResult.INITIAL_SUCCESS else ConfigureResult.RECONFIG_SUCCESS
            )
        }
    }

    /**
     * Configures the SDK, reporting only the success flag to [callback].
     */
    @JvmStatic
    @JvmOverloads
    fun configure(
        with: NamiConfiguration,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        // Adapter that drops the ConfigureResult and forwards only the success flag.
        configure(with) { success: Boolean, _: ConfigureResult ->
            callback?.invoke(success)
        }
    }

    private fun registerLifecycleCallbacks() {
        val lifecycle = NamiApplicationLifecycle(refs)
        (refs.context as Application).run {
            registerActivityLifecycleCallbacks(lifecycle)
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycle)
            registerComponentCallbacks(lifecycle)
        }
    }

    /**
     * Checks to see if Nami SDK has been configured and is available
     * for use.
     * @return boolean value indicating if the SDK is configured
     */
    @JvmStatic
    fun isInitialized(): Boolean {
        // Becomes true at the first configure and stays true; nothing resets refs.
        return ::refs.isInitialized
    }

    /**
     * Checks to see if Nami SDK has been configured with Nami Purchase Management enabled
     * @return boolean? value indicating if the purchase management is enabled, or null if SDK not initialized
     */
    @JvmStatic
    fun purchaseManagementEnabled(): Boolean? {
        return if (isInitialized()) {
            // Inverted: purchase management counts as enabled only when THIRD_PARTY_TRANSACTIONS
            // is not an enabled feature.
            !FeatureChecker.hasFeature(StoreState.accountCapabilities, EventType.THIRD_PARTY_TRANSACTIONS)
        } else {
            null
        }
    }
}
