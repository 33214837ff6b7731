package com.mirivan.ml

import com.mirivan.Nami
import com.mirivan.api.model.EventType
import com.mirivan.api.model.FeatureChecker
import com.mirivan.internal.NamiLogger
import com.mirivan.store.StoreState

/**
 * Every public method checks in the same order: SDK initialized, then ML capability, then
 * non-empty labels, and returns silently after logging on the first failure.
 */
object MiriVanManager {

    private const val ERROR_EMPTY_LABEL_LIST: String = "list of labels cannot be empty"

    /**
     * Use this method to track a core action within your experience. A single segment label is required.
     * The method is a noop if the SDK has not been initialized or
     * if the current plan does not grant access to ML tracking.
     */
    @JvmStatic
    fun coreAction(label: String) {
        if (!Nami.isInitialized()) {
            android.util.Log.e(
                    "NAMI",
                    "SDK has not been initialized. Make sure to call Nami#Configure() first!"
            )
            return
        }

        // notSupportMLCapability logs through NamiLogger, while the init failure above goes
        // straight to android.util.Log.
        if (notSupportMLCapability()) {
            return
        }

        Nami.refs.let {
            val activity = it.sessionState.activityRef?.get()
            // Falls back to "unknown" when no activity has resumed yet or its reference has been
            // collected.
            val activityName = activity?.let { it::class.java.simpleName } ?: "unknown"
            // A single label gets no emptiness check, so an empty string is still tracked.
            it.rfvManager.track(activityName, listOf(label))
        }
    }

    /**
     * Use this method to provide a coreContent enter action, where the user has entered a state
     * in the app. A list of labels is required.
     * The method is a noop if the SDK has not been initialized,
     * if the current plan does not grant access to ML tracking or if the list is empty.
     * @param labels - The list of MiriVan labels
     */
    @JvmStatic
    fun enterCoreContent(labels: List<String>) {
        if (!Nami.isInitialized()) {
            android.util.Log.e(
                    "NAMI",
                    "SDK has not been initialized. Make sure to call Nami#Configure() first!"
            )
            return
        }

        if (notSupportMLCapability()) {
            return
        }

        if (labels.isEmpty()) {
            android.util.Log.e("NAMI", ERROR_EMPTY_LABEL_LIST + " when entering coreContent")
            return
        }
        Nami.refs.let {
            val activity = it.sessionState.activityRef?.get()
            val activityName = activity?.let { it::class.java.simpleName } ?: "unknown"
            it.rfvManager.track(CoreContentEvents.CoreContentEnter(activityName, labels))
        }
    }

    /**
     * Use this method to track when the user exits a segment. A list of labels is required.
     * The method is a noop if the SDK has not been initialized, if the
     * current plan does not grant access to ML tracking or if the list is empty.
     * @param labels - The list of MiriVan labels
     */
    @JvmStatic
    fun exitCoreContent(labels: List<String>) {
        if (!Nami.isInitialized()) {
            android.util.Log.e(
                    "NAMI",
                    "SDK has not been initialized. Make sure to call Nami#Configure() first!"
            )
            return
        }

        if (notSupportMLCapability()) {
            return
        }

        if (labels.isEmpty()) {
            android.util.Log.e("NAMI", ERROR_EMPTY_LABEL_LIST + " when exiting coreContent")
            return
        }
        // Unlike enter, an exit event carries no activity name.
        Nami.refs.rfvManager.track(CoreContentEvents.CoreContentExit(labels))
    }

    /**
     * Returns true when ML is not available, so callers stop on true.
     */
    private fun notSupportMLCapability(): Boolean {
        if (!FeatureChecker.hasFeature(StoreState.accountCapabilities, EventType.ML)) {
            NamiLogger.info(
                                "ML is not included in this account's plan. Unable to track Core Content. Contact support@vendor.example to learn more."
                    )
            return true
        }

        return false
    }

    /**
     * The single label is wrapped in a one-element list, so the empty-list check can never fire on
     * this path.
     */
    @JvmStatic
    fun enterCoreContent(label: String) {
        enterCoreContent(listOf(label))
    }

    @JvmStatic
    fun exitCoreContent(label: String) {
        exitCoreContent(listOf(label))
    }
}
