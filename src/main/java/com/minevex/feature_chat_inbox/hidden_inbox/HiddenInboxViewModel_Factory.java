/*
 * Builds HiddenInboxViewModel objects from eight dependency providers: chat data, the
 * answered-hidden-chat notifier, remote config, purchase notifications, local user data,
 * analytics, conversation restoring and reporting. The constructor and create only store the
 * providers. Each get call pulls one value from every provider in a fixed order and passes them to
 * newInstance, which calls the view model's constructor. The factory keeps no other state, so
 * whether two view models share a dependency depends only on each provider.
 */
package com.minevex.feature_chat_inbox.hidden_inbox;

import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.chat.ChatRepository;
import com.minevex.corecontracts.chatinbox.ConversationRestoredUseCase;
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository;
import com.minevex.corecontracts.report.ReportUseCase;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.feature_chat_inbox.common.ChatInboxAnalytics;
import com.minevex.feature_chat_inbox.hidden_inbox.notifier.AnsweredHiddenChatNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so the dependency graph can ask for a view model through get without knowing
 * its constructor.
 */
public final class HiddenInboxViewModel_Factory implements Factory<HiddenInboxViewModel> {
  /**
   * Provider fields are final and set once in the constructor; none is checked for null here, so a
   * null provider fails only when get is called.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AnsweredHiddenChatNotifier> answeredHiddenChatNotifierProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<ChatInboxAnalytics> analyticsProvider;

  private final Provider<ConversationRestoredUseCase> conversationRestoredUseCaseProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  public HiddenInboxViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<AnsweredHiddenChatNotifier> answeredHiddenChatNotifierProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ChatInboxAnalytics> analyticsProvider,
      Provider<ConversationRestoredUseCase> conversationRestoredUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.answeredHiddenChatNotifierProvider = answeredHiddenChatNotifierProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.postPurchaseNotifierProvider = postPurchaseNotifierProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.conversationRestoredUseCaseProvider = conversationRestoredUseCaseProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
  }

  @Override
  public HiddenInboxViewModel get() {
    // Values are read in the same order as the constructor's parameters, one get per provider per
    // call, so each new view model costs eight provider lookups.
    return newInstance(chatRepositoryProvider.get(), answeredHiddenChatNotifierProvider.get(), remoteConfigRepositoryProvider.get(), postPurchaseNotifierProvider.get(), userLocalRepositoryProvider.get(), analyticsProvider.get(), conversationRestoredUseCaseProvider.get(), reportUseCaseProvider.get());
  }

  /**
   * Only forwards its eight providers to the constructor, with no caching: each call yields a
   * separate factory.
   */
  public static HiddenInboxViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<AnsweredHiddenChatNotifier> answeredHiddenChatNotifierProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ChatInboxAnalytics> analyticsProvider,
      Provider<ConversationRestoredUseCase> conversationRestoredUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider) {
    return new HiddenInboxViewModel_Factory(chatRepositoryProvider, answeredHiddenChatNotifierProvider, remoteConfigRepositoryProvider, postPurchaseNotifierProvider, userLocalRepositoryProvider, analyticsProvider, conversationRestoredUseCaseProvider, reportUseCaseProvider);
  }

  /**
   * Usable without any providers, for example to build a view model from values already in hand.
   */
  public static HiddenInboxViewModel newInstance(ChatRepository chatRepository,
      AnsweredHiddenChatNotifier answeredHiddenChatNotifier,
      RemoteConfigRepository remoteConfigRepository, PostPurchaseNotifier postPurchaseNotifier,
      UserLocalRepository userLocalRepository, ChatInboxAnalytics analytics,
      ConversationRestoredUseCase conversationRestoredUseCase, ReportUseCase reportUseCase) {
    return new HiddenInboxViewModel(chatRepository, answeredHiddenChatNotifier, remoteConfigRepository, postPurchaseNotifier, userLocalRepository, analytics, conversationRestoredUseCase, reportUseCase);
  }
}
