/*
 * Links the signed-in user to the RevenueCat purchases SDK by logging in with the profile id and
 * then copying the email, phone number and display name as subscriber attributes. Everything runs
 * inside runCatching, so any failure, including an SDK that was never configured, is logged and
 * never thrown to the caller.
 */
package com.minevex.her.settings.mediators

import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import com.minevex.her.models.users.NewUser
import com.minevex.her.settings.HerSettingsDataSource
import timber.log.Timber

class RevenueCatUserMediator(
    private val context: Context
) {
    fun identifyUser(user: NewUser) {
        setRevenueCatUserParams(user)
    }

    private fun setRevenueCatUserParams(user: NewUser) {
        runCatching {
            val uid = "${user.profile.id}"
            // Test-mode users get a separate RevenueCat identity, so profile id 42 becomes
            // "42testing".
            val revenueCatUid = if (HerSettingsDataSource(context).isUserInTestMode()) "${uid}testing" else uid

            with(Purchases.sharedInstance) {
                // logIn reports its result later through the callback, and the attribute setters
                // below run straight away without waiting for it.
                logIn(
                    revenueCatUid,
                    object : LogInCallback {
                        override fun onError(error: PurchasesError) {
                            Timber.e("Purchases identify error. ${error.underlyingErrorMessage}")
                        }

                        override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
                            Timber.i("RevenueCat identify success")
                        }
                    }
                )

                // The email is sent only when it contains no space; in that case, splitting on a
                // space yields the whole string as its single part.
                user.email
                    ?.takeIf { it.isNotEmpty() }
                    ?.takeIf { it.split(" ").size == 1 }
                    ?.let {
                        setEmail(it.split(" ").first())
                    }

                // A null or empty phone number or name is skipped, so the setter is not called
                // with a blank value.
                user.phoneNumber
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        setPhoneNumber(it)
                    }

                user.profile.name
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        setDisplayName(it)
                    }
            }
        }.onFailure { error ->
            Timber.e("RevenueCat error. ${error.message}")

            // Accessing Purchases.sharedInstance before the SDK is configured throws
            // UninitializedPropertyAccessException, which gets only the one-line message, while
            // other failures also log their stack trace.
            if (error !is UninitializedPropertyAccessException) {
                Timber.e(error)
            }
        }
    }
}
