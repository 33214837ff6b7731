/*
 * Identifies which screen started the verification flow and can be restored from its stored
 * ordinal.
 */
package com.minevex.her.verification

enum class VerificationUserCaller {
    VERIFICATION_FIRST_STEP, FILL_PROFILE;

    companion object {

        /**
         * An out-of-range ordinal such as -1 or 2 falls back to VERIFICATION_FIRST_STEP rather
         * than throwing.
         */
        fun findByOrdinal(ordinal: Int): VerificationUserCaller {
            return entries.firstOrNull { ordinal == it.ordinal }
                ?: VERIFICATION_FIRST_STEP
        }

    }

}
