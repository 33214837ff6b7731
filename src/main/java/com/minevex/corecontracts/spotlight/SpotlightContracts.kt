/*
 * Two suspend checks returning Boolean: one on tab open with an unread-likes count, one after
 * skip.
 */
package com.minevex.corecontracts.spotlight

interface SpotlightContracts {

    interface IsSpotlightQuarterSheetAvailable {
        interface OnOpenTab {
            suspend fun invoke(unreadLikes: Int): Boolean
        }
        interface AfterSkip {
            suspend fun invoke(): Boolean
        }
    }
}
