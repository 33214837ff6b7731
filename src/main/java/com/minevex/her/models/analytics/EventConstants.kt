/*
 * Groups four string constants, inlined at each use because they are const val.
 */
package com.minevex.her.models.analytics

object EventConstants {
    const val DISMISSED = "dismissed"
    const val DISPLAYED = "displayed"
    const val TRY_FEELINGS = "try_feelings"
    const val GET_PREMIUM = "get_premium"
}
