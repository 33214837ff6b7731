/*
 * Exposes one process-wide object through which an app manages customer identity: the device and
 * logged-in ids, login and logout, advertising, vendor and CDP ids, anonymous mode and customer
 * attributes. Every public call first checks Nami.isInitialized(); if the SDK is not ready, it
 * logs to Android Log and returns a fallback value. Calls that change identity check local state
 * synchronously. On failure they report right away through the stored account-state handler;
 * otherwise they launch a GlobalScope coroutine that runs a use case from Nami.refs with the API
 * key and passes its (success, error) pair to that same handler. Register handlers before making
 * the calls whose results they should receive, because each result goes to whichever handler is
 * stored at that moment.
 */
package com.mirivan.customer

import android.util.Log
import com.mirivan.Nami
import com.mirivan.api.model.EventType
import com.mirivan.api.model.FeatureChecker
import com.mirivan.customer.usecase.ClearAdvertisingIdUseCase
import com.mirivan.customer.usecase.ClearCustomerDataPlatformIdUseCase
import com.mirivan.customer.usecase.ClearVendorIdUseCase
import com.mirivan.customer.usecase.LoginUseCase
import com.mirivan.customer.usecase.LogoutUseCase
import com.mirivan.customer.usecase.SetAdvertisingIdUseCase
import com.mirivan.customer.usecase.SetCustomerDataPlatformIdUseCase
import com.mirivan.customer.usecase.SetVendorIdUseCase
import com.mirivan.internal.NamiLogger
import com.mirivan.store.StoreState
import com.mirivan.util.FeatureGate
import com.mirivan.util.NamiError
import com.mirivan.util.extensions.ExceptionLogger
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("MemberVisibilityCanBePrivate")
/**
 *  The `NamiCustomerManager` lets you authenticate, manage and setup analytics for your customer
 */
object NamiCustomerManager {
    /**
     * Callback for journey-state changes, stored only by registerJourneyStateHandler. None of the
     * code in this object invokes it; it is internal so that other code in the module can read it.
     */
    internal var onCustomerJourneyStateHandler: ((CustomerJourneyState) -> Unit)? = null
    /**
     * The single account-state listener shared by every identity call, and a later registration
     * replaces an earlier one. It runs on the caller's thread for the synchronous failure paths in
     * login, logout and the id setters. Otherwise it runs on a Dispatchers.Default thread, because
     * GlobalScope.launch here names no dispatcher. Implementations must not assume the main
     * thread.
     */
    internal var onNamiAccountStateHandler: ((AccountStateAction, Boolean, NamiError?) -> Unit)? = null

    /**
     *  The identifier of this device.
     *  @return String value of device id, or an empty string if none is set
     */
    @JvmStatic
    fun deviceId(): String {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            // When the SDK is not initialized this returns fixed sentinel text, while the null
            // case below yields "". An empty result therefore means the SDK is ready but the
            // repository holds no device id yet.
            return "nami_device_id_is_not_set"
        }
        return Nami.refs.customerRepository().deviceId() ?: ""
    }

    /**
     *  Logs in a user on this device
     *  @param withId String user identifier from vendor
     */
    @JvmStatic
    fun login(withId: String) {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }

        // Anonymous mode blocks login. The failure is reported synchronously on the calling thread
        // with success false, and no use case runs.
        if (inAnonymousMode()) {
            val error = NamiError("Login/logout are not available in anonymous mode ")
            onNamiAccountStateHandler?.invoke(AccountStateAction.LOGIN, false, error)
        } else {
            // The use case and the entitlement refresh run in a coroutine that nothing awaits.
            // login returns before either finishes, so the outcome is visible only through the
            // account-state handler.
            GlobalScope.launch {
                val loginUseCase: LoginUseCase = Nami.refs.loginUseCase
                // execute returns a pair destructured as (success, error). The handler is notified
                // before the entitlement refresh starts, and the refresh happens only when success
                // is true.
                val (success, error) = loginUseCase.execute(Nami.refs.apiKey, withId)

                // Invoke the callback
                onNamiAccountStateHandler?.invoke(AccountStateAction.LOGIN, success, error)

                // Refresh entitlements after a successful login
                if (success) Nami.refs.entitlementRepository().refresh(Nami.refs.apiKey)
            }
        }
    }

    /**
     *  Logs out the current user
     */
    @JvmStatic
    fun logout() {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }

        // Same anonymous-mode rule as login: a synchronous LOGOUT failure with success false, and
        // the logout use case is never called.
        if (inAnonymousMode()) {
            val error: NamiError = NamiError("Login/logout are not available in anonymous mode ")
            onNamiAccountStateHandler?.invoke(AccountStateAction.LOGOUT, false, error)
        } else {
            GlobalScope.launch {
                val logoutUseCase: LogoutUseCase = Nami.refs.logoutUseCase
                // Same order as login: first the handler, then an entitlement refresh using the
                // same API key, run only on success.
                val (success, error) = logoutUseCase.execute(Nami.refs.apiKey)

                // Invoke the callback
                onNamiAccountStateHandler?.invoke(AccountStateAction.LOGOUT, success, error)

                // Refresh entitlements after a successful logout
                if (success) Nami.refs.entitlementRepository().refresh(Nami.refs.apiKey)
            }
        }
    }

    /**
     *  Associates an advertising identifier with this device.
     *  @param withId java.util.UUID device advertising id.
     */
    @JvmStatic
    fun setAdvertisingId(withId: UUID) {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }
        // A null device id is folded into "" so that a single comparison covers both a missing and
        // an empty id.
        val localNamiId = Nami.refs.customerRepository().deviceId() ?: ""

        // The if-chain produces a NamiError only for the two failure cases. The success branch
        // launches the use case and returns early; return has type Nothing, so the expression
        // still types as NamiError. The order matters: a missing device id is checked before
        // anonymous mode. For example, with no id and anonymous mode on, the caller gets the
        // device-id message.
        val error: NamiError = if (localNamiId == "") {
            NamiError("Unable to update advertising id because a device id is not yet assigned.")
        } else if (inAnonymousMode()) {
            NamiError("Unable to update advertising id in anonymous mode ")
        } else {
            GlobalScope.launch {
                val setAdvertisingUseCase: SetAdvertisingIdUseCase = Nami.refs.setAdvertisingIdUseCase
                val (success, launchError) = setAdvertisingUseCase.execute(Nami.refs.apiKey, withId)

                // Invoke the callback
                onNamiAccountStateHandler?.invoke(AccountStateAction.ADVERTISING_ID_SET, success, launchError)
            }
            return
        }

        // Reached only from the two failure branches. The handler receives false and the chosen
        // error synchronously, on the calling thread.
        onNamiAccountStateHandler?.invoke(AccountStateAction.ADVERTISING_ID_SET, false, error)
    }

    /**
     *  Disassociates the advertising identifier from this device.
     */
    @JvmStatic
    fun clearAdvertisingId() {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }
        val localNamiId = Nami.refs.customerRepository().deviceId() ?: ""
        // Declared nullable, unlike the sibling setters, but any value that reaches the callback
        // below is one of the two non-null errors built here.
        val error: NamiError? = if (localNamiId == "") {
            NamiError("Unable to update advertising id because a device  id is not yet assigned.")
        } else if (inAnonymousMode()) {
            NamiError("Unable to update advertising id in anonymous mode ")
        } else {
            GlobalScope.launch {
                val clearAdvertisingIdUseCase: ClearAdvertisingIdUseCase = Nami.refs.clearAdvertisingIdUseCase
                val (success, launchError) = clearAdvertisingIdUseCase.execute(Nami.refs.apiKey)

                // Invoke the callback
                onNamiAccountStateHandler?.invoke(AccountStateAction.ADVERTISING_ID_CLEARED, success, launchError)
            }
            return
        }

        onNamiAccountStateHandler?.invoke(AccountStateAction.ADVERTISING_ID_CLEARED, false, error)
    }

    /**
     *  Associates a vendor identifier with this device.
     *  @param withId UUID vendor id.
     */
    @JvmStatic
    fun setVendorId(withId: UUID) {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }
        val localNamiId = Nami.refs.customerRepository().deviceId() ?: ""
        // Same validation order as setAdvertisingId, device id first and then anonymous mode. Only
        // the launched branch returns without calling the handler synchronously.
        val error: NamiError = if (localNamiId == "") {
            NamiError("Unable to update vendor id because a device id is not yet assigned.")
        } else if (inAnonymousMode()) {
            NamiError("Unable to update vendor id in anonymous mode ")
        } else {
            GlobalScope.launch {
                val setVendorIdUseCase: SetVendorIdUseCase = Nami.refs.setVendorIdUseCase
                val (success, launchError) = setVendorIdUseCase.execute(Nami.refs.apiKey, withId)

                // Invoke the callback
                onNamiAccountStateHandler?.invoke(AccountStateAction.VENDOR_ID_SET, success, launchError)
            }
            return
        }

        onNamiAccountStateHandler?.invoke(AccountStateAction.VENDOR_ID_SET, false, error)
    }

    /**
     *  Disassociates the vendor identifier from this device.
     */
    @JvmStatic
    fun clearVendorId() {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }
        val localNamiId = Nami.refs.customerRepository().deviceId() ?: ""

        // Clearing also requires an assigned device id, so a call made before one exists reports
        // failure instead of running the clear use case.
        val error: NamiError = if (localNamiId == "") {
            NamiError("Unable to update vendor id because a device id is not yet assigned.")
        } else if (inAnonymousMode()) {
            NamiError("Unable to update vendor id in anonymous mode ")
        } else {
            GlobalScope.launch {
                val clearVendorIdUseCase: ClearVendorIdUseCase = Nami.refs.clearVendorIdUseCase
                val (success, launchError) = clearVendorIdUseCase.execute(Nami.refs.apiKey)

                // Invoke the callback
                onNamiAccountStateHandler?.invoke(AccountStateAction.VENDOR_ID_CLEARED, success, launchError)
            }
            return
        }

        onNamiAccountStateHandler?.invoke(AccountStateAction.VENDOR_ID_CLEARED, false, error)
    }

    /**
     *  Associates a CDP identifier with this device.
     *  @param withId String CDP id.
     */
    @JvmStatic
    fun setCustomerDataPlatformId(withId: String) {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }
        val localNamiId = Nami.refs.customerRepository().deviceId() ?: ""

        // The CDP id is a free-form String passed unchanged to the use case. An empty withId is
        // not rejected here.
        val error: NamiError = if (localNamiId == "") {
            NamiError("Unable to update CDP id because a device id is not yet set.")
        } else if (inAnonymousMode()) {
            NamiError("Unable to update CDP id in anonymous mode ")
        } else {
            GlobalScope.launch {
                val setCustomerDataPlatformIdUseCase: SetCustomerDataPlatformIdUseCase =
                    Nami.refs.setCustomerDataPlatformIdUseCase
                val (success, launchError) = setCustomerDataPlatformIdUseCase.execute(Nami.refs.apiKey, withId)

                // Invoke the callback
                onNamiAccountStateHandler?.invoke(AccountStateAction.CUSTOMER_DATA_PLATFORM_ID_SET, success, launchError)
            }
            return
        }

        onNamiAccountStateHandler?.invoke(AccountStateAction.CUSTOMER_DATA_PLATFORM_ID_SET, false, error)
    }

    /**
     *  Disassociates the CDP identifier from this device.
     */
    @JvmStatic
    fun clearCustomerDataPlatformId() {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }
        val localNamiId = Nami.refs.customerRepository().deviceId() ?: ""

        // Same two preconditions as setCustomerDataPlatformId, checked in the same order, and the
        // failure is reported under the CLEARED action.
        val error: NamiError = if (localNamiId == "") {
            NamiError("Unable to update CDP id because a device id is not yet set.")
        } else if (inAnonymousMode()) {
            NamiError("Unable to update CDP id in anonymous mode ")
        } else {
            GlobalScope.launch {
                val clearCustomerDataPlatformIdUseCase: ClearCustomerDataPlatformIdUseCase =
                    Nami.refs.clearCustomerDataPlatformIdUseCase
                val (success, launchError) = clearCustomerDataPlatformIdUseCase.execute(Nami.refs.apiKey)

                // Invoke the callback
                onNamiAccountStateHandler?.invoke(
                    AccountStateAction.CUSTOMER_DATA_PLATFORM_ID_CLEARED,
                    success,
                    launchError
                )
            }
            return
        }

        onNamiAccountStateHandler?.invoke(AccountStateAction.CUSTOMER_DATA_PLATFORM_ID_CLEARED, false, error)
    }

    /**
     *  The id of the logged in user.
     *  @return user id value if assigned via NamiCustomerManager#login(withId:) or empty string
     */
    @JvmStatic
    fun loggedInId(): String {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return ""
        }

        // A null session user id becomes "", the same value returned before initialization. So ""
        // alone does not show whether the SDK is ready.
        return Nami.refs.sessionRepository().session.userId() ?: ""
    }

    /**
     *  Determines if a user is associated with this device or not
     *  @return true if there is a currently logged in user id
     */
    @JvmStatic
    fun isLoggedIn(): Boolean {
        // Past this guard, the result is true only for a non-empty session user id; both null and
        // "" count as logged out.
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return false
        }

        // Note: this returns false for the scenario that the user is no longer logged in
        return Nami.isInitialized() && (Nami.refs.sessionRepository().session.userId() ?: "").isNotEmpty()
    }

    /**
     *  Identifies anonymous mode on the device
     *  @return true if anonymous mode is on
     */
    @JvmStatic
    fun inAnonymousMode(): Boolean {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return false
        }

        // Reads the repository flag on every call; this object caches nothing. Before
        // initialization the guard above reports false instead.
        return Nami.refs.customerRepository().isAnonymousMode()
    }

    /**
     *  Gets the current customer journey state.
     *  @return the current customer journey state, or null if it is not available
     */
    @JvmStatic
    fun journeyState(): CustomerJourneyState? {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return null
        }

        var journeyState: CustomerJourneyState? = null

        // Any Throwable from the repository, including Errors, is logged and turned into a null
        // result, the same result a caller gets before initialization.
        try {
            journeyState = Nami.refs.customerRepository().journeyState()
        } catch (t: Throwable) {
            ExceptionLogger.log(t)
        }

        return journeyState
    }

    /**
     *  Enables/disables anonymous mode on the device
     *  @param anonymousMode if true turns on anonymous mode on the device
     */
    @JvmStatic
    fun setAnonymousMode(anonymousMode: Boolean) {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }

        // anonymousModeCapability returns Boolean?. Comparing it with false lets true through and
        // would also let null through. Null arises only before initialization, which the guard
        // above already excludes.
        if (anonymousModeCapability() == false) {
            NamiLogger.warn("Anonymous mode feature is not enabled for your Nami account. Contact support@sdk-vendor.example for details.")
            return
        }

        // The current state is read once, synchronously, and compared with the request to choose
        // one of four paths: turn on, already on, turn off or already off. For example,
        // anonymousMode=true with currentState=false runs the reset sequence, while true with true
        // reports that the mode is already on.
        val currentState = NamiCustomerManager.inAnonymousMode()
        if (anonymousMode) {
            if (currentState != anonymousMode) {
                // Entering anonymous mode resets the customer data, then the session, then the
                // cached config, in that order. It then refetches config on Dispatchers.IO and
                // reports ANONYMOUS_MODE_ON with success true only after that fetch returns.
                GlobalScope.launch {
                    Nami.refs.customerRepository().resetForAnonymousMode()
                    Nami.refs.customerRepository().resetSessionForResume()
                    Nami.refs.customerRepository().clearCachedConfig()

                    val sessionState = Nami.refs.sessionState
                    NamiLogger.info("Config re-fetching on resume!")
                    withContext(Dispatchers.IO) { sessionState.fetchConfig() }
                    onNamiAccountStateHandler?.invoke(AccountStateAction.ANONYMOUS_MODE_ON, true, null)
                }
            } else {
                val error: NamiError = NamiError("Anonymous mode is already turned on.")
                // Even this no-op failure is delivered from a coroutine. Unlike the failures from
                // login and the id setters, the handler is never called on the caller's thread
                // here.
                GlobalScope.launch {
                    onNamiAccountStateHandler?.invoke(AccountStateAction.ANONYMOUS_MODE_ON, false, error)
                }
            }
        } else {
            if (currentState != anonymousMode) {
                GlobalScope.launch {
                    // Leaving anonymous mode does not reset the session or clear the cached
                    // config. It exits the mode, fetches session state, refetches config on IO and
                    // only then reports ANONYMOUS_MODE_OFF.
                    Nami.refs.customerRepository().exitAnonymousMode()
                    Nami.refs.sessionState.fetch()
                    val sessionState = Nami.refs.sessionState
                    NamiLogger.info("Config re-fetching on resume!")
                    withContext(Dispatchers.IO) { sessionState.fetchConfig() }

                    onNamiAccountStateHandler?.invoke(AccountStateAction.ANONYMOUS_MODE_OFF, true, null)
                }
            } else {
                val error: NamiError = NamiError("Anonymous mode is already turned off.")
                GlobalScope.launch {
                    onNamiAccountStateHandler?.invoke(AccountStateAction.ANONYMOUS_MODE_OFF, false, error)
                }
            }
        }
    }

    /**
     *  Allows to check whether anonymous mode is included in the account package or not
     *  @return indicate whether anonymous mode included in package or not, return null if sdk not initialized
     */
    @JvmStatic
    fun anonymousModeCapability(): Boolean? {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return null
        }

        // Both capabilities must be present. For example, an account with
        // ANONYMOUS_MODE_CAPABILITY but without THIRD_PARTY_TRANSACTIONS yields false, and
        // setAnonymousMode then only logs a warning.
        val hasAnonymousMode = FeatureChecker.hasFeature(StoreState.accountCapabilities, EventType.ANONYMOUS_MODE_CAPABILITY)
        val hasThirdPartyTransactions = FeatureChecker.hasFeature(StoreState.accountCapabilities, EventType.THIRD_PARTY_TRANSACTIONS)
        return hasAnonymousMode && hasThirdPartyTransactions
    }

    /**
     *  Registers a handler that is notified about customer journey state changes
     */
    @JvmStatic
    fun registerJourneyStateHandler(handler: (CustomerJourneyState) -> Unit) {
        // When FeatureGate blocks this entry point the stored handler becomes null, which also
        // discards any handler registered earlier.
        onCustomerJourneyStateHandler =
            if (FeatureGate.isBlocked("NamiCustomerManager.registerJourneyStateHandler")) null else handler
    }

    /**
     *  Subscribe to get notification related to account changing customer action,
     *  e.g., advertising id assignment, anonymous mode and etc
     */
    @JvmStatic
    fun registerAccountStateHandler(handler: (AccountStateAction, Boolean, NamiError?) -> Unit) {
        // No gate applies here. The field is read when each callback fires, so a handler swapped
        // in while a coroutine is still running receives that coroutine's result.
        onNamiAccountStateHandler = handler
    }

    @JvmStatic
    fun clearCustomerAttribute(key: String) {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }

        // The repository reports whether anything was removed, and that boolean only picks which
        // message is logged; both messages are logged at warn level.
        val removed = Nami.refs.customerRepository().removeAttribute(key)

        // The escaped dollar gives a literal ${customer.<key>} in the text, naming the smart-text
        // variable the attribute fed.
        val message: String = if (removed) {
            "This customer attribute has been cleared. \${customer." +
                key + "} is no longer available for paywall personalization on this device. " +
                "A default value will be used if set in the Nami Control Center."
        } else {
            "No value to clear for attribute " + key + "."
        }

        NamiLogger.warn(message)
    }

    @JvmStatic
    fun clearAllCustomerAttributes() {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }

        // Clears unconditionally and always logs the same warning, whether or not any attributes
        // existed.
        Nami.refs.customerRepository().clearAllAttributes()
        NamiLogger.warn(
            "All customer attribute have been cleared. \${customer.*} smart text will no longer be personalized " +
                "for this device. A default value will be used if set in the Nami Control Center.",
        )
    }

    @JvmStatic
    fun setCustomerAttribute(key: String, value: String) {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }

        // The attribute is stored whether or not the account has paywall personalization. The
        // capability check below only decides which message is logged.
        Nami.refs.customerRepository().setAttribute(key, value)

        if (!FeatureChecker.hasFeature(StoreState.accountCapabilities, EventType.PAYWALL_PERSONALIZATION)) {
            NamiLogger.warn(
                "The customer attribute " +
                    "\${customer." + key + "} is not available for using on a paywall, because your account's plan " +
                    "does not include paywall personalization. Contact support@sdk-vendor.example for details.",
            )
        } else {
            NamiLogger.info(
                "This customer attribute you set is now available for paywall personalization using the " +
                    "smart text variable: \${customer." + key + "}",
            )
        }
    }

    @JvmStatic
    fun getCustomerAttribute(key: String): String? {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return null
        }

        // The lookup result is returned as is, and null means the key has no attribute. The
        // branches below only log and never change the value.
        val value: String? = Nami.refs.customerRepository().getAttribute(key)

        if (value != null) {
            if (!FeatureChecker.hasFeature(StoreState.accountCapabilities, EventType.PAYWALL_PERSONALIZATION)) {
                NamiLogger.warn(
                    "Found customer attribute. \${customer." + key + "} is not available for use on a " +
                        "paywall because paywall personalization is not included in your account's plan. " +
                        "Contact support@sdk-vendor.example for details.",
                )
            } else {
                NamiLogger.info(
                    "Found customer attribute. \${customer." + key + "} is available for paywall " +
                        "personalization on this device.",
                )
            }
        } else {
            NamiLogger.warn("No `" + key + "` customer attribute found.")
        }

        return value
    }
}
