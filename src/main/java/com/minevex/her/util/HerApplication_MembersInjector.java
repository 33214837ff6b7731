/*
 * Dagger members injector that fills nineteen dependency fields of an existing HerApplication
 * object instead of passing them through its constructor. The constructor, or the static create
 * factory, stores one javax.inject Provider per field. injectMembers then asks each provider for a
 * value and passes it to a matching static setter, which assigns the field directly. Every call to
 * injectMembers fetches values from the providers again, so which instance a field receives
 * depends on each provider's own scoping. Neither the setters nor injectMembers check anything, so
 * a null from a provider becomes a null field.
 */
package com.minevex.her.util;

import com.minevex.core_android.applovin.HerAppLovin;
import com.minevex.core_android.inappreview.InAppReviewHandler;
import com.minevex.corecontracts.LocaleRepository;
import com.minevex.corecontracts.billing.PostPurchaseNotifier;
import com.minevex.corecontracts.braze.BrazeAnalytics;
import com.minevex.corecontracts.chat.AskForAppReviewUseCase;
import com.minevex.corecontracts.chatinbox.ConversationRestoredUseCase;
import com.minevex.corecontracts.clock.FeatureExpirationTimer;
import com.minevex.corecontracts.match.NewMatchUseCase;
import com.minevex.corecontracts.notifications.UnreadCountersNotifier;
import com.minevex.corecontracts.preferences.SyncPreferences;
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository;
import com.minevex.corecontracts.report.ReportUseCase;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.her.apiModels.HerSessionManager;
import com.minevex.her.meet.HerSwipeInformationRepository;
import com.minevex.her.models.analytics.AppsFlyerHer;
import com.minevex.her.util.network.RetroCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final provider references, so one injector can be reused for several HerApplication
 * instances; it keeps no record of which instances it has already filled.
 */
public final class HerApplication_MembersInjector implements MembersInjector<HerApplication> {
  /**
   * The provider fields are read only inside injectMembers; the static setters below never touch
   * them.
   */
  private final Provider<HerSessionManager> sessionManagerProvider;

  private final Provider<AppsFlyerHer> appsFlyerHerProvider;

  private final Provider<PostPurchaseNotifier> postPurchaseNotifierProvider;

  /**
   * userLocalRepositoryProvider and userStorageProvider have the same UserLocalRepository type but
   * are kept apart, so each can be supplied by a different provider; injectMembers calls get() on
   * each separately.
   */
  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<RetroCalls> retroCallsProvider;

  private final Provider<HerAppLovin> herAppLovinProvider;

  private final Provider<UserLocalRepository> userStorageProvider;

  private final Provider<BrazeAnalytics> brazeAnalyticsProvider;

  private final Provider<UnreadCountersNotifier> unreadCountersNotifierProvider;

  private final Provider<LocaleRepository> localeRepositoryProvider;

  private final Provider<InAppReviewHandler> inAppReviewHandlerProvider;

  private final Provider<FeatureExpirationTimer> featureExpirationTimerProvider;

  private final Provider<HerSwipeInformationRepository> swipeInformationRepositoryProvider;

  private final Provider<NewMatchUseCase> newMatchUseCaseProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<AskForAppReviewUseCase> askForAppReviewUseCaseProvider;

  private final Provider<ConversationRestoredUseCase> conversationRestoredUseCaseProvider;

  /**
   * Parameter order must match the order used by create and by the field assignments. Two
   * parameters share the type Provider<UserLocalRepository>, so swapping them would still compile
   * but would put each value into the other field.
   */
  public HerApplication_MembersInjector(Provider<HerSessionManager> sessionManagerProvider,
      Provider<AppsFlyerHer> appsFlyerHerProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<RetroCalls> retroCallsProvider, Provider<HerAppLovin> herAppLovinProvider,
      Provider<UserLocalRepository> userStorageProvider,
      Provider<BrazeAnalytics> brazeAnalyticsProvider,
      Provider<UnreadCountersNotifier> unreadCountersNotifierProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<InAppReviewHandler> inAppReviewHandlerProvider,
      Provider<FeatureExpirationTimer> featureExpirationTimerProvider,
      Provider<HerSwipeInformationRepository> swipeInformationRepositoryProvider,
      Provider<NewMatchUseCase> newMatchUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<AskForAppReviewUseCase> askForAppReviewUseCaseProvider,
      Provider<ConversationRestoredUseCase> conversationRestoredUseCaseProvider) {
    // No argument is checked for null here; a missing provider only shows up as a
    // NullPointerException when injectMembers calls get() on it.
    this.sessionManagerProvider = sessionManagerProvider;
    this.appsFlyerHerProvider = appsFlyerHerProvider;
    this.postPurchaseNotifierProvider = postPurchaseNotifierProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.retroCallsProvider = retroCallsProvider;
    this.herAppLovinProvider = herAppLovinProvider;
    this.userStorageProvider = userStorageProvider;
    this.brazeAnalyticsProvider = brazeAnalyticsProvider;
    this.unreadCountersNotifierProvider = unreadCountersNotifierProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.inAppReviewHandlerProvider = inAppReviewHandlerProvider;
    this.featureExpirationTimerProvider = featureExpirationTimerProvider;
    this.swipeInformationRepositoryProvider = swipeInformationRepositoryProvider;
    this.newMatchUseCaseProvider = newMatchUseCaseProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.askForAppReviewUseCaseProvider = askForAppReviewUseCaseProvider;
    this.conversationRestoredUseCaseProvider = conversationRestoredUseCaseProvider;
  }

  /**
   * Static factory that forwards its nineteen providers, in the same order, to the constructor and
   * returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<HerApplication> create(
      Provider<HerSessionManager> sessionManagerProvider,
      Provider<AppsFlyerHer> appsFlyerHerProvider,
      Provider<PostPurchaseNotifier> postPurchaseNotifierProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<RetroCalls> retroCallsProvider, Provider<HerAppLovin> herAppLovinProvider,
      Provider<UserLocalRepository> userStorageProvider,
      Provider<BrazeAnalytics> brazeAnalyticsProvider,
      Provider<UnreadCountersNotifier> unreadCountersNotifierProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<InAppReviewHandler> inAppReviewHandlerProvider,
      Provider<FeatureExpirationTimer> featureExpirationTimerProvider,
      Provider<HerSwipeInformationRepository> swipeInformationRepositoryProvider,
      Provider<NewMatchUseCase> newMatchUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<AskForAppReviewUseCase> askForAppReviewUseCaseProvider,
      Provider<ConversationRestoredUseCase> conversationRestoredUseCaseProvider) {
    return new HerApplication_MembersInjector(sessionManagerProvider, appsFlyerHerProvider, postPurchaseNotifierProvider, userLocalRepositoryProvider, retroCallsProvider, herAppLovinProvider, userStorageProvider, brazeAnalyticsProvider, unreadCountersNotifierProvider, localeRepositoryProvider, inAppReviewHandlerProvider, featureExpirationTimerProvider, swipeInformationRepositoryProvider, newMatchUseCaseProvider, reportUseCaseProvider, remoteConfigRepositoryProvider, syncPreferencesProvider, askForAppReviewUseCaseProvider, conversationRestoredUseCaseProvider);
  }

  /**
   * Runs the setters in declaration order, with one get() per provider per call. If any get()
   * throws, the exception propagates: fields assigned before it stay set and later fields keep
   * their previous values. For example, a failure in retroCallsProvider leaves sessionManager
   * through userLocalRepository filled but herAppLovin onward untouched.
   */
  @Override
  public void injectMembers(HerApplication instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppsFlyerHer(instance, appsFlyerHerProvider.get());
    injectPostPurchaseNotifier(instance, postPurchaseNotifierProvider.get());
    injectUserLocalRepository(instance, userLocalRepositoryProvider.get());
    injectRetroCalls(instance, retroCallsProvider.get());
    injectHerAppLovin(instance, herAppLovinProvider.get());
    // Second, independent lookup of a UserLocalRepository; whether it yields the same object as
    // userLocalRepository above depends entirely on the providers supplied.
    injectUserStorage(instance, userStorageProvider.get());
    injectBrazeAnalytics(instance, brazeAnalyticsProvider.get());
    injectUnreadCountersNotifier(instance, unreadCountersNotifierProvider.get());
    injectLocaleRepository(instance, localeRepositoryProvider.get());
    injectInAppReviewHandler(instance, inAppReviewHandlerProvider.get());
    injectFeatureExpirationTimer(instance, featureExpirationTimerProvider.get());
    injectSwipeInformationRepository(instance, swipeInformationRepositoryProvider.get());
    injectNewMatchUseCase(instance, newMatchUseCaseProvider.get());
    injectReportUseCase(instance, reportUseCaseProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectSyncPreferences(instance, syncPreferencesProvider.get());
    injectAskForAppReviewUseCase(instance, askForAppReviewUseCaseProvider.get());
    injectConversationRestoredUseCase(instance, conversationRestoredUseCaseProvider.get());
  }

  /**
   * Each static setter writes the field directly, which requires the HerApplication field to be
   * accessible from this package. Making the field private or renaming it breaks this class.
   */
  public static void injectSessionManager(HerApplication instance,
      HerSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Because these setters are public and static, one field can be set on an instance without
   * building the whole injector or touching the other eighteen fields.
   */
  public static void injectAppsFlyerHer(HerApplication instance, AppsFlyerHer appsFlyerHer) {
    instance.appsFlyerHer = appsFlyerHer;
  }

  public static void injectPostPurchaseNotifier(HerApplication instance,
      PostPurchaseNotifier postPurchaseNotifier) {
    instance.postPurchaseNotifier = postPurchaseNotifier;
  }

  public static void injectUserLocalRepository(HerApplication instance,
      UserLocalRepository userLocalRepository) {
    instance.userLocalRepository = userLocalRepository;
  }

  public static void injectRetroCalls(HerApplication instance, RetroCalls retroCalls) {
    instance.retroCalls = retroCalls;
  }

  public static void injectHerAppLovin(HerApplication instance, HerAppLovin herAppLovin) {
    instance.herAppLovin = herAppLovin;
  }

  /**
   * Takes the same UserLocalRepository type as injectUserLocalRepository but writes the
   * userStorage field, so calling the wrong one compiles yet fills the wrong field.
   */
  public static void injectUserStorage(HerApplication instance, UserLocalRepository userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectBrazeAnalytics(HerApplication instance,
      BrazeAnalytics brazeAnalytics) {
    instance.brazeAnalytics = brazeAnalytics;
  }

  public static void injectUnreadCountersNotifier(HerApplication instance,
      UnreadCountersNotifier unreadCountersNotifier) {
    instance.unreadCountersNotifier = unreadCountersNotifier;
  }

  public static void injectLocaleRepository(HerApplication instance,
      LocaleRepository localeRepository) {
    instance.localeRepository = localeRepository;
  }

  public static void injectInAppReviewHandler(HerApplication instance,
      InAppReviewHandler inAppReviewHandler) {
    instance.inAppReviewHandler = inAppReviewHandler;
  }

  public static void injectFeatureExpirationTimer(HerApplication instance,
      FeatureExpirationTimer featureExpirationTimer) {
    instance.featureExpirationTimer = featureExpirationTimer;
  }

  public static void injectSwipeInformationRepository(HerApplication instance,
      HerSwipeInformationRepository swipeInformationRepository) {
    instance.swipeInformationRepository = swipeInformationRepository;
  }

  public static void injectNewMatchUseCase(HerApplication instance,
      NewMatchUseCase newMatchUseCase) {
    instance.newMatchUseCase = newMatchUseCase;
  }

  public static void injectReportUseCase(HerApplication instance, ReportUseCase reportUseCase) {
    instance.reportUseCase = reportUseCase;
  }

  public static void injectRemoteConfigRepository(HerApplication instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectSyncPreferences(HerApplication instance,
      SyncPreferences syncPreferences) {
    instance.syncPreferences = syncPreferences;
  }

  public static void injectAskForAppReviewUseCase(HerApplication instance,
      AskForAppReviewUseCase askForAppReviewUseCase) {
    instance.askForAppReviewUseCase = askForAppReviewUseCase;
  }

  public static void injectConversationRestoredUseCase(HerApplication instance,
      ConversationRestoredUseCase conversationRestoredUseCase) {
    // Nothing runs after this assignment, so injectMembers gives HerApplication no signal that all
    // fields are now filled.
    instance.conversationRestoredUseCase = conversationRestoredUseCase;
  }
}
