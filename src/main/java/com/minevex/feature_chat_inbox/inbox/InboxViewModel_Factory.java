/*
 * Builds InboxViewModel objects from thirteen dependency providers. They cover the chat
 * repository, analytics, unread counters, local user data, inbox row counting, the
 * answered-hidden-chat notifier, new matches, remote config, reporting, A/B tests, app-review
 * prompts, conversation restoring and purchase notifications. The constructor and create only
 * store the providers; every get call fetches one value from each provider and hands all thirteen
 * to newInstance, which calls the view model constructor. The answered-hidden-chat notifier type
 * also feeds the hidden inbox's view model factory, so both screens share one notifier whenever
 * its provider returns the same object.
 */
package com.minevex.feature_chat_inbox.inbox;

import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.chat.AskForAppReviewUseCase;
import com.minevex.corecontracts.chat.ChatRepository;
import com.minevex.corecontracts.chatinbox.ChatInboxUseCasesContracts;
import com.minevex.corecontracts.chatinbox.ConversationRestoredUseCase;
import com.minevex.corecontracts.match.NewMatchUseCase;
import com.minevex.corecontracts.notifications.UnreadCountersNotifier;
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository;
import com.minevex.corecontracts.report.ReportUseCase;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.feature_chat_inbox.common.ChatInboxAnalytics;
import com.minevex.feature_chat_inbox.hidden_inbox.notifier.AnsweredHiddenChatNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are the only state; the factory never caches a built view model, so each get
 * yields a new one.
 */
public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatInboxAnalytics> analyticsProvider;

  /**
   * The field name says unread notifications, but its type is UnreadCountersNotifier, and
   * newInstance passes it on as unreadCountersNotifier.
   */
  private final Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  /**
   * Typed by the nested ChatInboxRowCountUseCase interface of ChatInboxUseCasesContracts, not by a
   * top-level class.
   */
  private final Provider<ChatInboxUseCasesContracts.ChatInboxRowCountUseCase> chatInboxRowCountUseCaseProvider;

  private final Provider<AnsweredHiddenChatNotifier> answeredHiddenChatNotifierProvider;

  private final Provider<NewMatchUseCase> newMatchUseCaseProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<AbTestRepository> abTestRepositoryProvider;

  /**
   * Holds a provider of the AskForAppReviewUseCase interface; the Impl suffix in the field name
   * does not narrow the type.
   */
  private final Provider<AskForAppReviewUseCase> askForAppReviewUseCaseImplProvider;

  private final Provider<ConversationRestoredUseCase> conversationRestoredUseCaseProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  public InboxViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatInboxAnalytics> analyticsProvider,
      Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ChatInboxUseCasesContracts.ChatInboxRowCountUseCase> chatInboxRowCountUseCaseProvider,
      Provider<AnsweredHiddenChatNotifier> answeredHiddenChatNotifierProvider,
      Provider<NewMatchUseCase> newMatchUseCaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<AbTestRepository> abTestRepositoryProvider,
      Provider<AskForAppReviewUseCase> askForAppReviewUseCaseImplProvider,
      Provider<ConversationRestoredUseCase> conversationRestoredUseCaseProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider) {
    // Assignments copy references only; nothing is fetched until get runs, so providers may be
    // wired before their values exist.
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.unreadNotificationNotifierProvider = unreadNotificationNotifierProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.chatInboxRowCountUseCaseProvider = chatInboxRowCountUseCaseProvider;
    this.answeredHiddenChatNotifierProvider = answeredHiddenChatNotifierProvider;
    this.newMatchUseCaseProvider = newMatchUseCaseProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.abTestRepositoryProvider = abTestRepositoryProvider;
    this.askForAppReviewUseCaseImplProvider = askForAppReviewUseCaseImplProvider;
    this.conversationRestoredUseCaseProvider = conversationRestoredUseCaseProvider;
    this.postPurchaseNotifierProvider = postPurchaseNotifierProvider;
  }

  @Override
  public InboxViewModel get() {
    // Arguments follow the constructor's order: chat repository, analytics, unread counters, user
    // repository, row count, hidden-chat notifier, new match, remote config, report, A/B test, app
    // review, conversation restored, purchase notifier. Keep this order in step with newInstance
    // when a parameter is added or moved.
    return newInstance(chatRepositoryProvider.get(), analyticsProvider.get(), unreadNotificationNotifierProvider.get(), userLocalRepositoryProvider.get(), chatInboxRowCountUseCaseProvider.get(), answeredHiddenChatNotifierProvider.get(), newMatchUseCaseProvider.get(), remoteConfigRepositoryProvider.get(), reportUseCaseProvider.get(), abTestRepositoryProvider.get(), askForAppReviewUseCaseImplProvider.get(), conversationRestoredUseCaseProvider.get(), postPurchaseNotifierProvider.get());
  }

  /**
   * Forwards the thirteen providers unchanged and in the same order; each call builds a separate
   * factory.
   */
  public static InboxViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatInboxAnalytics> analyticsProvider,
      Provider<UnreadCountersNotifier> unreadNotificationNotifierProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<ChatInboxUseCasesContracts.ChatInboxRowCountUseCase> chatInboxRowCountUseCaseProvider,
      Provider<AnsweredHiddenChatNotifier> answeredHiddenChatNotifierProvider,
      Provider<NewMatchUseCase> newMatchUseCaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<AbTestRepository> abTestRepositoryProvider,
      Provider<AskForAppReviewUseCase> askForAppReviewUseCaseImplProvider,
      Provider<ConversationRestoredUseCase> conversationRestoredUseCaseProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider) {
    return new InboxViewModel_Factory(chatRepositoryProvider, analyticsProvider, unreadNotificationNotifierProvider, userLocalRepositoryProvider, chatInboxRowCountUseCaseProvider, answeredHiddenChatNotifierProvider, newMatchUseCaseProvider, remoteConfigRepositoryProvider, reportUseCaseProvider, abTestRepositoryProvider, askForAppReviewUseCaseImplProvider, conversationRestoredUseCaseProvider, postPurchaseNotifierProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller can build the view model directly. The
   * short parameter names circuc, nmuc, ruc, afaruc and cruc map by position to the constructor's
   * arguments.
   */
  public static InboxViewModel newInstance(ChatRepository chatRepository,
      ChatInboxAnalytics analytics, UnreadCountersNotifier unreadCountersNotifier,
      UserLocalRepository userLocalRepository,
      ChatInboxUseCasesContracts.ChatInboxRowCountUseCase circuc,
      AnsweredHiddenChatNotifier answeredHiddenChatNotifier, NewMatchUseCase nmuc,
      RemoteConfigRepository remoteConfigRepository, ReportUseCase ruc,
      AbTestRepository abTestRepository, AskForAppReviewUseCase afaruc,
      ConversationRestoredUseCase cruc, PostPurchaseNotifier postPurchaseNotifier) {
    // Passes the values straight through, with no null checks or defaults.
    return new InboxViewModel(chatRepository, analytics, unreadCountersNotifier, userLocalRepository, circuc, answeredHiddenChatNotifier, nmuc, remoteConfigRepository, ruc, abTestRepository, afaruc, cruc, postPurchaseNotifier);
  }
}
