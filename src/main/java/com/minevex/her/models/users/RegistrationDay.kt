/*
 * Sorts the current time into one of four day-long windows after a user's registration timestamp,
 * or into a final catch-all. Window edges come from calendar-day addition in the default time
 * zone, so a window that spans a daylight-saving change can be 23 or 25 hours long.
 */
package com.minevex.her.models.users

import java.util.Calendar
import java.util.Date

enum class RegistrationDay {
    DAY_ZERO,
    DAY_ONE,
    DAY_TWO,
    DAY_THREE,
    DAY_FOUR_OR_MORE;

    companion object {
        fun getUserRegistrationDay(user: NewUser): RegistrationDay {
                val now = Date()

                val userRegistrationDate = Date(user.registrationDateMillis)
                val userRegistrationDatePlus1Day = addDays(userRegistrationDate, 1)
                val userRegistrationDatePlus2Days = addDays(userRegistrationDate, 2)
                val userRegistrationDatePlus3Days = addDays(userRegistrationDate, 3)
                val userRegistrationDatePlus4Days = addDays(userRegistrationDate, 4)

                return when {
                    // The ranges are inclusive and checked in order, so an instant exactly on a
                    // boundary takes the earlier bucket. For example, 30 hours after registration
                    // lands in the second range and gives DAY_ONE. A registration time in the
                    // future matches no range and yields DAY_FOUR_OR_MORE.
                    now in userRegistrationDate..userRegistrationDatePlus1Day -> DAY_ZERO
                    now in userRegistrationDatePlus1Day..userRegistrationDatePlus2Days -> DAY_ONE
                    now in userRegistrationDatePlus2Days..userRegistrationDatePlus3Days -> DAY_TWO
                    now in userRegistrationDatePlus3Days..userRegistrationDatePlus4Days -> DAY_THREE
                    else -> DAY_FOUR_OR_MORE
                }
        }

        /**
         * Returns a new Date and leaves the argument unchanged, because the fresh Calendar only
         * copies its time.
         */
        private fun addDays(date: Date, days: Int): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.DATE, days)
            return cal.time
        }
    }

}
