package com.mirivan.billing.amazon

import android.content.Context

/**
 * Tells whether the app was installed from the Amazon Appstore.
 */
internal object AmazonAppstoreChecker {
    private const val AMAZON_INSTALLER = "com.amazon.venezia"

    @Suppress("DEPRECATION")
    fun isAmazonAppstore(context: Context): Boolean = try {
        context.packageManager.getInstallerPackageName(context.packageName) == AMAZON_INSTALLER
    } catch (e: IllegalArgumentException) {
        false
    }
}
