/*
 * Builds a fragment's argument bundle and reads Serializable arguments lazily.
 */
package com.minevex.coreui.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.argument(key: String, crossinline default: () -> T): Lazy<T> = lazy {
    val value = arguments?.getSerializable(key)
    // A missing key or a value not of type T yields default().
    if (value !is T) default() else value
}

fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
    this.apply {
        arguments = Bundle().apply(argsBuilder)
    }
