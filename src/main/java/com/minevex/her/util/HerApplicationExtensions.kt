/*
 * Casts the application context to HerApplication; it throws ClassCastException if the context is
 * of another type.
 */
package com.minevex.her.util

import android.content.Context

fun Context.getApplicationInstance() = applicationContext as HerApplication
