/*
 * Mapper function that hands back its Boolean argument unchanged.
 */
package com.minevex.her.notifications

internal object BooleanIdentityMapper : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
