/*
 * Lets a Fragment reach the Hilt entry point bound to its application's context.
 */
package com.minevex.her.di

import androidx.fragment.app.Fragment
import dagger.hilt.android.EntryPointAccessors

fun Fragment.getEntryPoint(): HerAppEntryPoint {
    // requireContext throws if the fragment is not attached, so call this only while it is
    // attached.
    val appContext = requireContext().applicationContext
    return EntryPointAccessors.fromApplication(appContext, HerAppEntryPoint::class.java)
}
