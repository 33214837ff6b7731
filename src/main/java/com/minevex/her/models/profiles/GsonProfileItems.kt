/*
 * Wraps a list of profile items, read from the JSON key values.
 */
package com.minevex.her.models.profiles

data class GsonProfileItems(val values: List<GsonProfileItem>)
