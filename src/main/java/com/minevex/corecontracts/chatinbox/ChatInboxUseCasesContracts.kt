/*
 * Groups two nested suspend contracts: one saves and reads an inbox row count and answers whether
 * the app should launch on the inbox; the other records whether the intro and closeout tutorials
 * were seen.
 */
package com.minevex.corecontracts.chatinbox

interface ChatInboxUseCasesContracts {

    interface ChatInboxRowCountUseCase {
        suspend fun getRowCount(): Int
        suspend fun saveRowCount(rowCount: Int)
        suspend fun shouldLaunchAppOnTheInbox(): Boolean
    }

    interface ChatInboxIntroHalfSheetUseCase {
        suspend fun hasShownHalfSheetIntro(): Boolean
        suspend fun markHalfSheetIntroSeen()
        suspend fun hasShownConversationCloseoutsTutorial(): Boolean
        suspend fun markConversationCloseoutsTutorialSeen()
    }
}
