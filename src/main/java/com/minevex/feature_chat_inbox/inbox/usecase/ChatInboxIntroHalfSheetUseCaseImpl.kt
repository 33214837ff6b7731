/*
 * Keeps two one-way seen flags in Preferences, one for the chat inbox intro half sheet and one for
 * the conversation closeouts tutorial. Each reads false until its mark method writes true, and
 * nothing here sets it back.
 */
package com.minevex.feature_chat_inbox.inbox.usecase

import com.minevex.corecontracts.chatinbox.ChatInboxUseCasesContracts
import com.minevex.corecontracts.preferences.Preferences
import javax.inject.Inject

class ChatInboxIntroHalfSheetUseCaseImpl @Inject constructor(
    private val preferences: Preferences
) : ChatInboxUseCasesContracts.ChatInboxIntroHalfSheetUseCase {

    override suspend fun hasShownHalfSheetIntro(): Boolean {
        return preferences.getBoolean(HAS_SHOW_CHAT_INBOX_HALF_SHEET_KEY, false)
    }

    override suspend fun markHalfSheetIntroSeen() {
        preferences.putBoolean(HAS_SHOW_CHAT_INBOX_HALF_SHEET_KEY, true)
    }

    override suspend fun hasShownConversationCloseoutsTutorial(): Boolean {
        return preferences.getBoolean(HAS_SHOWN_CLOSEOUTS_TUTORIAL, false)
    }

    override suspend fun markConversationCloseoutsTutorialSeen() {
        preferences.putBoolean(HAS_SHOWN_CLOSEOUTS_TUTORIAL, true)
    }

    private companion object {
        /**
         * These strings are the stored keys, so renaming either one makes existing installs read
         * false again.
         */
        private const val HAS_SHOW_CHAT_INBOX_HALF_SHEET_KEY = "has_show_chat_inbox_half_sheet"
        private const val HAS_SHOWN_CLOSEOUTS_TUTORIAL = "has_shown_closeouts_tutorial"
    }
}
