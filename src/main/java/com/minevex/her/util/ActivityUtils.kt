/*
 * Finds the FragmentActivity behind a Context by recursively unwrapping ContextWrapper base
 * contexts. It returns null when the chain ends without one.
 */
package com.minevex.her.util

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

class ActivityUtils {
  companion object {
    fun findActivity(context: Context): FragmentActivity? = when (context) {
      is FragmentActivity -> context
      is ContextWrapper -> findActivity(context.baseContext)
      else -> null
    }
  }
}
