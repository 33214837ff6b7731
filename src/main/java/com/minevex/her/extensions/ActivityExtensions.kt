/*
 * Lazily reads a typed intent extra by key, using default when absent or mistyped.
 */
package com.minevex.her.extensions

import android.app.Activity

inline fun <reified T : Any> Activity.extra(key: String, noinline default: () -> T) =
    lazy { intent.extras?.get(key) as? T ?: default() }
