/*
 * Maps an integer response to an access state: 1 is granted and 0 is revoked.
 */
package com.minevex.her.models.users

enum class UserDataAccess(val responseInt: Int) {
    GRANTED(1),
    REVOKED(0),
    NO_RESPONSE(-1);

    companion object {
        private val map = values().associateBy(UserDataAccess::responseInt)
        /**
         * Any other value, such as 5, falls back to NO_RESPONSE.
         */
        fun fromKeyInt(responseInt: Int) = map[responseInt] ?: NO_RESPONSE
    }
}
