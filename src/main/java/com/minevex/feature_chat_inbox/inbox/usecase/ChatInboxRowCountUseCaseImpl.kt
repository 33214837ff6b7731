/*
 * Keeps the inbox row count in preferences. It decides whether the app should open on the inbox by
 * comparing that stored count with a threshold read from remote config.
 */
package com.minevex.feature_chat_inbox.inbox.usecase

import com.minevex.corecontracts.abtest.AbTestRepository
import com.minevex.corecontracts.chatinbox.ChatInboxUseCasesContracts
import com.minevex.corecontracts.preferences.Preferences
import com.minevex.corecontracts.remoteconfig.ConversationInboxThreshold
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import javax.inject.Inject

class ChatInboxRowCountUseCaseImpl @Inject constructor(
    private val preferences: Preferences,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val abTestsRepository: AbTestRepository
) : ChatInboxUseCasesContracts.ChatInboxRowCountUseCase {

    override suspend fun saveRowCount(rowCount: Int) {
        preferences.putInt(INBOX_ROW_COUNT_KEY, rowCount)
    }

    override suspend fun getRowCount(): Int =
        preferences.getInt(INBOX_ROW_COUNT_KEY, 0)

    override suspend fun shouldLaunchAppOnTheInbox(): Boolean {
        val rowCount = getRowCount()
        val threshold = remoteConfigRepository.getFlagValue(ConversationInboxThreshold)

        // A count of 0 never qualifies, even if the threshold is 0 or negative. For example, a
        // count of 5 with a threshold of 5 gives true, and a count of 4 gives false.
        return rowCount > 0 && rowCount >= threshold
    }

    companion object {
        private const val INBOX_ROW_COUNT_KEY = "inbox_row_count"
    }
}
