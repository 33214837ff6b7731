/*
 * Reads the launching intent's extra under the given key and returns it only if it is a
 * ViewPagerItems; a missing extra or another type gives null.
 */
package com.minevex.her.login.profile

import android.app.Activity

import com.minevex.her.models.onboarding.ViewPagerItems

class IntentExtraProvider(private val activity: Activity, private val key: String): () -> Any? {
    override fun invoke(): Any? {
        return activity.intent.extras
                ?.get(key)
                ?.takeIf { it is ViewPagerItems }
    }
}
