/*
 * Holds an untyped value, an untyped values field, and an optional item string that defaults to
 * null.
 */
package com.minevex.her.models.analytics

data class GsonPropertyValues(val value: Any?, val values: Any?, val item: String? = null)
