package com.minevex.her.util;

import com.google.common.collect.ImmutableSet;
import com.minevex.core_android.locale.LocaleRepositoryImpl;
import com.minevex.core_network.core.OkHttpClientProvider;
import com.minevex.core_network.datasources.account.AccountDataSource;
import com.minevex.core_network.datasources.account.AccountDataSourceImpl;
import com.minevex.core_network.datasources.boost.BoostDataSource;
import com.minevex.core_network.datasources.boost.BoostDataSourceImpl;
import com.minevex.core_network.datasources.chat.ChatDataSource;
import com.minevex.core_network.datasources.chat.ChatDataSourceImpl;
import com.minevex.core_network.datasources.discover.DiscoverDataSource;
import com.minevex.core_network.datasources.discover.NearbyDataSource;
import com.minevex.core_network.datasources.feelings.FeelingsDataSource;
import com.minevex.core_network.datasources.feelings.FeelingsDataSourceImpl;
import com.minevex.core_network.datasources.likes.LikesDataSource;
import com.minevex.core_network.datasources.likes.LikesDataSourceImpl;
import com.minevex.core_network.datasources.notification.NotificationDataSource;
import com.minevex.core_network.datasources.notification.NotificationDataSourceImpl;
import com.minevex.core_network.datasources.premium.PremiumDataSource;
import com.minevex.core_network.datasources.profiles.ProfileDataSource;
import com.minevex.core_network.datasources.report.ReportDataSource;
import com.minevex.core_network.datasources.socialevents.SocialEventsDataSource;
import com.minevex.core_network.datasources.upload.ImageServiceDataSource;
import com.minevex.core_network.datasources.upload.ImageServiceDataSourceImpl;
import com.minevex.corecontracts.LocaleRepository;
import com.minevex.corecontracts.apihealth.ApiHealthRepository;
import com.minevex.corecontracts.appconfig.AppConfigRepository;
import com.minevex.corecontracts.cache.CacheRepository;
import com.minevex.corecontracts.chat.ChatRepository;
import com.minevex.corecontracts.clock.FeatureExpirationTimer;
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory;
import com.minevex.corecontracts.feelings.FeelingsRepository;
import com.minevex.corecontracts.image.ImageProcessor;
import com.minevex.corecontracts.image.ImageUploadRepository;
import com.minevex.corecontracts.likes.LikesRepository;
import com.minevex.corecontracts.notification.NotificationRepository;
import com.minevex.corecontracts.privacy.PrivacyRepository;
import com.minevex.corecontracts.profile.ProfileRepository;
import com.minevex.corecontracts.report.ReportingOptionsRepository;
import com.minevex.corecontracts.review.PremiumRepository;
import com.minevex.corecontracts.user.UserRemoteRepository;
import com.minevex.coredata.apihealth.ApiHealthRepositoryImpl;
import com.minevex.coredata.appconfig.AppConfigRepositoryImpl;
import com.minevex.coredata.cache.CacheRepositoryImpl;
import com.minevex.coredata.cache.HerFeatureExpirationTimer;
import com.minevex.coredata.chat.ChatRepositoryImpl;
import com.minevex.coredata.consumable.ConsumablesRepository;
import com.minevex.coredata.consumable.ConsumablesRepositoryImpl;
import com.minevex.coredata.discover.DiscoveryRepositoryFactoryImpl;
import com.minevex.coredata.feelings.FeelingsRepositoryImpl;
import com.minevex.coredata.image.ImageUploadRepositoryImpl;
import com.minevex.coredata.likes.LikesRepositoryImpl;
import com.minevex.coredata.notification.NotificationRepositoryImpl;
import com.minevex.feature_chat_inbox.hidden_inbox.notifier.AnsweredHiddenChatNotifierImpl;
import com.minevex.feature_chat_inbox.inbox.usecase.AskForAppReviewUseCaseImpl;
import com.minevex.feature_chat_inbox.inbox.usecase.ConversationRestoredUseCaseImpl;
import com.minevex.her.profile.feelings.notifier.FeelingCreatedNotifierImpl;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Set;

/**
 * Top-level holder for the application-wide component. All the work happens in SingletonCImpl,
 * which holds one provider field per binding.
 */
public final class DaggerHerApplication_HiltComponents_SingletonC {

  /**
   * There is one instance per application. Every provider field below is assigned once in
   * initialize() and then only read, so no field may be used before initialize() has run.
   */
  private static final class SingletonCImpl extends HerApplication_HiltComponents.SingletonC {
    private Provider<AccountDataSourceImpl> accountDataSourceImplProvider;

    private Provider<AnsweredHiddenChatNotifierImpl> answeredHiddenChatNotifierImplProvider;

    private Provider<ApiHealthRepositoryImpl> apiHealthRepositoryImplProvider;

    private Provider<AppConfigRepositoryImpl> appConfigRepositoryImplProvider;

    private Provider<AskForAppReviewUseCaseImpl> askForAppReviewUseCaseImplProvider;

    private Provider<ReportingOptionsRepository> bindReportingOptionsRepositoryProvider;

    private Provider<AccountDataSource> bindsAccountDataSourceProvider;

    private Provider<ApiHealthRepository> bindsApiHealthRepositoryProvider;

    private Provider<AppConfigRepository> bindsAppConfigRepositoryProvider;

    private Provider<BoostDataSource> bindsBoostDataSourceProvider;

    private Provider<CacheRepository> bindsCacheRepositoryProvider;

    private Provider<ChatDataSource> bindsChatDataSourceProvider;

    private Provider<ChatRepository> bindsChatInboxRepositoryProvider;

    private Provider<ConsumablesRepository> bindsConsumablesRepositoryProvider;

    private Provider<DiscoveryRepositoryFactory> bindsDiscoveryRepositoryFactoryProvider;

    private Provider<FeatureExpirationTimer> bindsFeatureExpirationTimerProvider;

    private Provider<FeelingsDataSource> bindsFeelingsDataSourceProvider;

    private Provider<FeelingsRepository> bindsFeelingsRepositoryProvider;

    private Provider<ImageServiceDataSource> bindsImageServiceDataSourceProvider;

    private Provider<ImageProcessor> bindsImageUploadRepositoryProvider;

    private Provider<ImageUploadRepository> bindsImageUploadRepositoryProvider2;

    private Provider<LikesDataSource> bindsLikesDataSourceProvider;

    private Provider<LikesRepository> bindsLikesRepositoryProvider;

    private Provider<LocaleRepository> bindsLocaleRepositoryProvider;

    private Provider<DiscoverDataSource> bindsNearbyDataSourceProvider;

    private Provider<NotificationDataSource> bindsNotificationDataSourceProvider;

    private Provider<NotificationRepository> bindsNotificationRepositoryProvider;

    private Provider<DiscoverDataSource> bindsOnlineNowDataSourceProvider;

    private Provider<PremiumDataSource> bindsPremiumDataSourceProvider;

    private Provider<PremiumRepository> bindsPremiumRepositoryProvider;

    private Provider<PrivacyRepository> bindsPrivacyRepositoryProvider;

    private Provider<ProfileDataSource> bindsProfileDataSourceProvider;

    private Provider<ProfileRepository> bindsProfileRepositoryProvider;

    private Provider<ReportDataSource> bindsReportDataSourceProvider;

    private Provider<SocialEventsDataSource> bindsSocialEventsDataSourceProvider;

    private Provider<UserRemoteRepository> bindsUserRemoteRepositoryProvider;

    private Provider<DiscoverDataSource> bindsWhoLikedMeDataSourceProvider;

    private Provider<DiscoverDataSource> bindsWhoViewedMeDataSourceProvider;

    private Provider<BoostDataSourceImpl> boostDataSourceImplProvider;

    private Provider<CacheRepositoryImpl> cacheRepositoryImplProvider;

    private Provider<ChatDataSourceImpl> chatDataSourceImplProvider;

    private Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

    private Provider<ConsumablesRepositoryImpl> consumablesRepositoryImplProvider;

    private Provider<ConversationRestoredUseCaseImpl> conversationRestoredUseCaseImplProvider;

    private Provider<DiscoveryRepositoryFactoryImpl> discoveryRepositoryFactoryImplProvider;

    private Provider<FeelingCreatedNotifierImpl> feelingCreatedNotifierImplProvider;

    private Provider<FeelingsDataSourceImpl> feelingsDataSourceImplProvider;

    private Provider<FeelingsRepositoryImpl> feelingsRepositoryImplProvider;

    private Provider<HerFeatureExpirationTimer> herFeatureExpirationTimerProvider;

    private Provider<ImageServiceDataSourceImpl> imageServiceDataSourceImplProvider;

    private Provider<ImageUploadRepositoryImpl> imageUploadRepositoryImplProvider;

    private Provider<LikesDataSourceImpl> likesDataSourceImplProvider;

    private Provider<LikesRepositoryImpl> likesRepositoryImplProvider;

    private Provider<LocaleRepositoryImpl> localeRepositoryImplProvider;

    private Provider<NearbyDataSource> nearbyDataSourceProvider;

    private Provider<NotificationDataSourceImpl> notificationDataSourceImplProvider;

    private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    private Provider<OkHttpClientProvider> okHttpClientProvider;

    // Each binding gets a SwitchingProvider keyed by id; DoubleCheck makes the scoped ones singletons.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The id given to each SwitchingProvider picks which object it builds, so an id must stay
      // paired with its field when lines are moved. Assignment order does not follow id order: 1
      // comes before 0, 4 before 3, 7 before 6, 42 before 41, and 53 to 55 before 52.
      this.providesCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
      this.providesAppsFlyerHerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
      this.providesUserLocalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
      this.providesBindsGsonProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
      this.provideSyncPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
      this.postPurchaseNotifierImplProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
      this.providesRetroCallsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
      // This concrete provider is not wrapped, so each get() on it builds a new
      // LocaleRepositoryImpl. Only the binds field on the next line is cached. Code that needs the
      // shared instance must read the binds field.
      this.localeRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 8);
      // Provider<LocaleRepositoryImpl> is not a Provider<LocaleRepository> in Java generics, so
      // the cast goes through the raw type. That is why the method carries the unchecked and
      // rawtypes suppression. DoubleCheck then builds the instance on the first get() and returns
      // that same instance afterwards.
      this.bindsLocaleRepositoryProvider = DoubleCheck.provider((Provider) localeRepositoryImplProvider);
      this.providesChuckerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
      this.providesHerSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
      this.providesHerAppLovinProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
      this.provideAndroidPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
      this.appConfigRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 13);
      this.bindsAppConfigRepositoryProvider = DoubleCheck.provider((Provider) appConfigRepositoryImplProvider);
      this.providesBrazeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
      this.unreadNotificationLiveStateProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
      // Same pattern as the locale pair: an unwrapped concrete provider, followed by a
      // DoubleCheck-wrapped interface provider that all consumers share.
      this.cacheRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 17);
      this.bindsCacheRepositoryProvider = DoubleCheck.provider((Provider) cacheRepositoryImplProvider);
      this.herFeatureExpirationTimerProvider = new SwitchingProvider(singletonCImpl, 18);
      this.bindsFeatureExpirationTimerProvider = DoubleCheck.provider((Provider) herFeatureExpirationTimerProvider);
      this.providesAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
      this.providesNewMatchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
      this.providesReportUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
      this.askForAppReviewUseCaseImplProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22));
      this.conversationRestoredUseCaseImplProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
      this.providesNavigatorProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
      this.feelingCreatedNotifierImplProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
      this.userRemoteRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 26);
      this.bindsUserRemoteRepositoryProvider = DoubleCheck.provider((Provider) userRemoteRepositoryImplProvider);
      this.providesAgeVerifierProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
      this.notificationRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 28);
      this.bindsNotificationRepositoryProvider = DoubleCheck.provider((Provider) notificationRepositoryImplProvider);
      this.notificationDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 29);
      this.bindsNotificationDataSourceProvider = DoubleCheck.provider((Provider) notificationDataSourceImplProvider);
      // This is the first of four DiscoverDataSource bindings: who-liked-me, online-now, nearby
      // and who-viewed-me. Each has its own DoubleCheck, so each keeps its own single instance.
      // Swapping two of these fields would hand one data source to consumers that expect another,
      // and the compiler would not catch it because the types are equal.
      this.whoLikedMeDataSourceProvider = new SwitchingProvider(singletonCImpl, 30);
      this.bindsWhoLikedMeDataSourceProvider = DoubleCheck.provider((Provider) whoLikedMeDataSourceProvider);
      this.profileDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 31);
      this.bindsProfileDataSourceProvider = DoubleCheck.provider((Provider) profileDataSourceImplProvider);
      this.providesFeaturedLikeNotifierProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
      this.boostDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 33);
      this.bindsBoostDataSourceProvider = DoubleCheck.provider((Provider) boostDataSourceImplProvider);
      this.accountDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 34);
      this.bindsAccountDataSourceProvider = DoubleCheck.provider((Provider) accountDataSourceImplProvider);
      this.premiumRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 35);
      this.bindsPremiumRepositoryProvider = DoubleCheck.provider((Provider) premiumRepositoryImplProvider);
      this.premiumDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 36);
      this.bindsPremiumDataSourceProvider = DoubleCheck.provider((Provider) premiumDataSourceImplProvider);
      this.consumablesRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 37);
      this.bindsConsumablesRepositoryProvider = DoubleCheck.provider((Provider) consumablesRepositoryImplProvider);
      this.reportingOptionsRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 38);
      this.bindReportingOptionsRepositoryProvider = DoubleCheck.provider((Provider) reportingOptionsRepositoryImplProvider);
      this.socialEventsDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 39);
      this.bindsSocialEventsDataSourceProvider = DoubleCheck.provider((Provider) socialEventsDataSourceImplProvider);
      // This field is typed ImageProcessor and built directly from id 40. No concrete-type field
      // sits between them. The ImageUploadRepository binding is a separate field,
      // bindsImageUploadRepositoryProvider2, built from id 41 below. The two fields are distinct
      // objects even though their names differ only by the suffix.
      this.bindsImageUploadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 40));
      // Id 42 is assigned here, ahead of id 41 on the lines that follow.
      this.imageServiceDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 42);
      this.bindsImageServiceDataSourceProvider = DoubleCheck.provider((Provider) imageServiceDataSourceImplProvider);
      this.imageUploadRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 41);
      this.bindsImageUploadRepositoryProvider2 = DoubleCheck.provider((Provider) imageUploadRepositoryImplProvider);
      this.profileRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 43);
      this.bindsProfileRepositoryProvider = DoubleCheck.provider((Provider) profileRepositoryImplProvider);
      this.likesRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 44);
      this.bindsLikesRepositoryProvider = DoubleCheck.provider((Provider) likesRepositoryImplProvider);
      this.likesDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 45);
      this.bindsLikesDataSourceProvider = DoubleCheck.provider((Provider) likesDataSourceImplProvider);
      this.feelingsRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 46);
      this.bindsFeelingsRepositoryProvider = DoubleCheck.provider((Provider) feelingsRepositoryImplProvider);
      this.feelingsDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 47);
      this.bindsFeelingsDataSourceProvider = DoubleCheck.provider((Provider) feelingsDataSourceImplProvider);
      this.privacyRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 48);
      this.bindsPrivacyRepositoryProvider = DoubleCheck.provider((Provider) privacyRepositoryImplProvider);
      this.providesHerADConsentProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 49));
      this.chatRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 50);
      this.bindsChatInboxRepositoryProvider = DoubleCheck.provider((Provider) chatRepositoryImplProvider);
      this.chatDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 51);
      this.bindsChatDataSourceProvider = DoubleCheck.provider((Provider) chatDataSourceImplProvider);
      // Ids 53, 54 and 55 are assigned before id 52, the discovery repository factory, which is
      // assigned after them.
      this.onlineNowDataSourceProvider = new SwitchingProvider(singletonCImpl, 53);
      this.bindsOnlineNowDataSourceProvider = DoubleCheck.provider((Provider) onlineNowDataSourceProvider);
      // nearbyDataSourceProvider is typed NearbyDataSource, but its binds field exposes it only as
      // DiscoverDataSource.
      this.nearbyDataSourceProvider = new SwitchingProvider(singletonCImpl, 54);
      this.bindsNearbyDataSourceProvider = DoubleCheck.provider((Provider) nearbyDataSourceProvider);
      this.whoViewedMeDataSourceProvider = new SwitchingProvider(singletonCImpl, 55);
      this.bindsWhoViewedMeDataSourceProvider = DoubleCheck.provider((Provider) whoViewedMeDataSourceProvider);
      // The factory's concrete provider is unwrapped, like the others. Only
      // bindsDiscoveryRepositoryFactoryProvider holds a shared instance.
      this.discoveryRepositoryFactoryImplProvider = new SwitchingProvider(singletonCImpl, 52);
      this.bindsDiscoveryRepositoryFactoryProvider = DoubleCheck.provider((Provider) discoveryRepositoryFactoryImplProvider);
      this.answeredHiddenChatNotifierImplProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 56));
      this.apiHealthRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 57);
      this.bindsApiHealthRepositoryProvider = DoubleCheck.provider((Provider) apiHealthRepositoryImplProvider);
      this.providesProfileMapperUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 58));
      this.reportDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 59);
      this.bindsReportDataSourceProvider = DoubleCheck.provider((Provider) reportDataSourceImplProvider);
      this.providesSelfProfileMapperUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 60));
    }

    @Override
    public void injectHerApplication(HerApplication herApplication) {
      // The instance returned by injectHerApplication2 is discarded. The call is made only for its
      // side effect of filling the fields of herApplication.
      injectHerApplication2(herApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no module contributes this flag, so the library's default for the
      // fragment context behaviour applies. More than one contributed value would not fit a single
      // boolean flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder is returned on each call. Every builder shares this singletonCImpl, so child
      // components receive the same application-wide instances.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Like retainedComponentBuilder, this returns a fresh builder on each call, backed by the
      // same singletonCImpl.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Every get() below runs the first construction of that singleton, together with all of its
     * dependencies, on the thread that injects the application. Adding a field here therefore
     * moves that cost into application start-up.
     */
    private HerApplication injectHerApplication2(HerApplication instance) {
      // The session manager comes from a method call rather than a provider field, unlike most of
      // the values below.
      HerApplication_MembersInjector.injectSessionManager(instance, herSessionManager());
      HerApplication_MembersInjector.injectAppsFlyerHer(instance, providesAppsFlyerHerProvider.get());
      HerApplication_MembersInjector.injectPostPurchaseNotifier(instance, postPurchaseNotifierImplProvider.get());
      // The same cached provider also feeds injectUserStorage further down. Because it is wrapped
      // in DoubleCheck, both fields end up holding one shared instance, so state written through
      // either field is seen through the other.
      HerApplication_MembersInjector.injectUserLocalRepository(instance, providesUserLocalRepositoryProvider.get());
      HerApplication_MembersInjector.injectRetroCalls(instance, providesRetroCallsProvider.get());
      HerApplication_MembersInjector.injectHerAppLovin(instance, providesHerAppLovinProvider.get());
      // This is the same instance that injectUserLocalRepository received above, because both
      // calls read providesUserLocalRepositoryProvider.
      HerApplication_MembersInjector.injectUserStorage(instance, providesUserLocalRepositoryProvider.get());
      HerApplication_MembersInjector.injectBrazeAnalytics(instance, providesBrazeProvider.get());
      HerApplication_MembersInjector.injectUnreadCountersNotifier(instance, unreadNotificationLiveStateProvider.get());
      // The application receives the shared LocaleRepository from the binds field, not a fresh
      // LocaleRepositoryImpl.
      HerApplication_MembersInjector.injectLocaleRepository(instance, bindsLocaleRepositoryProvider.get());
      HerApplication_MembersInjector.injectInAppReviewHandler(instance, inAppReviewHandler());
      // This is the shared FeatureExpirationTimer built from id 18. The concrete
      // herFeatureExpirationTimerProvider would build a second, separate timer on each get().
      HerApplication_MembersInjector.injectFeatureExpirationTimer(instance, bindsFeatureExpirationTimerProvider.get());
      HerApplication_MembersInjector.injectSwipeInformationRepository(instance, herSwipeInformationRepository());
      HerApplication_MembersInjector.injectNewMatchUseCase(instance, providesNewMatchUseCaseProvider.get());
      HerApplication_MembersInjector.injectReportUseCase(instance, providesReportUseCaseProvider.get());
      // Like herSessionManager(), the remote config repository is obtained by a method call, not
      // by reading a provider field.
      HerApplication_MembersInjector.injectRemoteConfigRepository(instance, firebaseRemoteConfigRepository());
      HerApplication_MembersInjector.injectSyncPreferences(instance, provideSyncPreferencesProvider.get());
      HerApplication_MembersInjector.injectAskForAppReviewUseCase(instance, askForAppReviewUseCaseImplProvider.get());
      HerApplication_MembersInjector.injectConversationRestoredUseCase(instance, conversationRestoredUseCaseImplProvider.get());
      return instance;
    }
  }
}
