/*
 * Wraps a list of flag strings and is compared by identity, not by content.
 */
package com.minevex.her.models.users

class GsonOffensiveContentFlags(val flags: List<String>)
