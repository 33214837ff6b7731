/*
 * Dagger module that ties four implementation classes to the contract types other code injects, so
 * callers depend only on the contracts. It can be an interface because every method is an abstract
 * @Binds declaration that Dagger implements itself.
 */
package com.minevex.feature_chat_inbox.di

import com.minevex.corecontracts.chat.AskForAppReviewUseCase
import com.minevex.corecontracts.chatinbox.ChatInboxUseCasesContracts
import com.minevex.corecontracts.chatinbox.ConversationRestoredUseCase
import com.minevex.feature_chat_inbox.hidden_inbox.notifier.AnsweredHiddenChatNotifier
import com.minevex.feature_chat_inbox.hidden_inbox.notifier.AnsweredHiddenChatNotifierImpl
import com.minevex.feature_chat_inbox.inbox.usecase.AskForAppReviewUseCaseImpl
import com.minevex.feature_chat_inbox.inbox.usecase.ChatInboxRowCountUseCaseImpl
import com.minevex.feature_chat_inbox.inbox.usecase.ConversationRestoredUseCaseImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface ChatInboxModule {
    @Binds
    fun bindsChatInboxRowCountUseCase(useCase: ChatInboxRowCountUseCaseImpl): ChatInboxUseCasesContracts.ChatInboxRowCountUseCase

    @Binds
    @Singleton
    fun bindsConversationRestoreUseCase(useCase: ConversationRestoredUseCaseImpl): ConversationRestoredUseCase

    @Binds
    @Singleton
    fun bindsAnsweredHiddenChatUseCase(useCase: AnsweredHiddenChatNotifierImpl): AnsweredHiddenChatNotifier

    @Binds
    @Singleton
    fun bindsAskForAppReviewUseCase(askForAppReviewUseCaseImpl: AskForAppReviewUseCaseImpl): AskForAppReviewUseCase
}
