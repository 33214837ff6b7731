/*
 * Returns null when the intent has no string extra under this key.
 */
package com.minevex.her.extensions

import android.content.Intent

val Intent.herPushId: String?
    get() = getStringExtra("her_push_id")
