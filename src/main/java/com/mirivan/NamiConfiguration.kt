/*
 * Collects SDK start-up settings in a mutable Builder and turns them into a NamiConfiguration
 * whose properties are read-only. Callers either chain the Builder's fluent setters and call
 * build(), or pass a lambda to the companion build(), which runs it on a fresh Builder and then
 * builds. Because the constructor is private, these two routes are the only way to create one from
 * outside the class. Equality and hashing cover every setting except the Android Context.
 */
package com.mirivan

import android.content.Context

/**
 * Configuration parameters for initializing the SDK
 */
class NamiConfiguration private constructor(val context: Context, val appPlatformId: String, val logLevel: NamiLogLevel, val settingsList: List<String>?, val developmentMode: Boolean, val bypassStore: Boolean, val namiLanguageCode: NamiLanguageCode?, val initialConfig: String?, val provisionalGrantTTL: Long?) {

    class Builder(var context: Context, var appPlatformId: String) {
        /**
         * Used when the caller never sets a level. A lambda that leaves logLevel alone therefore
         * gets WARN.
         */
        var logLevel: NamiLogLevel = NamiLogLevel.WARN
        var settingsList: List<String>? = null
        var developmentMode: Boolean = false
        var bypassStore: Boolean = false
        var namiLanguageCode: NamiLanguageCode? = null
        // Renamed on the JVM so it does not clash with the fluent setInitialConfig below
        var initialConfig: String? = null
            @JvmName("setInitialConfigValue") set
        var provisionalGrantTTL: Long? = null

        /**
         * Reads the builder's fields at this moment and passes them in constructor order. Later
         * reassignments on the builder do not change a configuration that was already built.
         */
        fun build(): NamiConfiguration {
            return NamiConfiguration(this.context, this.appPlatformId, this.logLevel, this.settingsList, this.developmentMode, this.bypassStore, this.namiLanguageCode, this.initialConfig, this.provisionalGrantTTL)
        }

        /**
         * Each setter returns the same builder so calls can chain. settingsList and
         * provisionalGrantTTL have no fluent setter and are set by property assignment, for
         * example inside the companion build lambda.
         */
        fun logLevel(logLevel: NamiLogLevel): NamiConfiguration.Builder { this.logLevel = logLevel; return this }
        fun developmentMode(developmentMode: Boolean): NamiConfiguration.Builder { this.developmentMode = developmentMode; return this }
        fun bypassStore(isEnabled: Boolean): NamiConfiguration.Builder { this.bypassStore = isEnabled; return this }
        fun namiLanguageCode(namiLanguageCode: NamiLanguageCode): NamiConfiguration.Builder { this.namiLanguageCode = namiLanguageCode; return this }
        fun setInitialConfig(initialConfig: String): NamiConfiguration.Builder { this.initialConfig = initialConfig; return this }
    }

    /**
     * context takes no part in the comparison, so two configurations built with different Contexts
     * but the same settings are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Check for self-comparison
        if (this === other) return true
        // Check for null and type (short-circuit if false, so smart cast is okay below)
        if (other !is NamiConfiguration) return false

        // Compare all properties except the context for equality
        return !(this.appPlatformId != other.appPlatformId ||
                this.logLevel != other.logLevel ||
                this.developmentMode != other.developmentMode ||
                this.settingsList != other.settingsList ||
                this.bypassStore != other.bypassStore ||
                this.namiLanguageCode != other.namiLanguageCode ||
                this.initialConfig != other.initialConfig ||
                this.provisionalGrantTTL != other.provisionalGrantTTL
                )
    }

    /**
     * Combines the same eight fields that equals compares, using the multiplier 31, and a null
     * field adds 0. Leaving out context keeps equal objects at equal hashes. Int overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        return ((((((appPlatformId.hashCode() * 31 +
                logLevel.hashCode()) * 31 +
                developmentMode.hashCode()) * 31 +
                (settingsList?.hashCode() ?: 0)) * 31 +
                bypassStore.hashCode()) * 31 +
                (namiLanguageCode?.hashCode() ?: 0)) * 31 +
                (initialConfig?.hashCode() ?: 0)) * 31 +
                (provisionalGrantTTL?.hashCode() ?: 0)
    }

    companion object {
        /**
         * The lambda runs with the Builder as receiver, so it can assign properties directly, as
         * in { logLevel = NamiLogLevel.WARN; provisionalGrantTTL = 60L }. A null lambda yields all
         * defaults.
         */
        fun build(context: Context, appPlatformId: String, builder: (Builder.() -> Unit)?): NamiConfiguration {
            val namiBuilder = Builder(context, appPlatformId)
            if (builder != null) {
                // Must finish before build() below, because build() copies whatever values the
                // builder holds at that point.
                namiBuilder.builder()
            }
            return namiBuilder.build()
        }
    }
}
