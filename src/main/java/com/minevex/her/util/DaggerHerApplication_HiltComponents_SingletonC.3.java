package com.minevex.her.util;
import com.google.gson.Gson;
import com.minevex.core_android.inappreview.InAppReviewHandler;
import com.minevex.core_commons.CoroutinesModule_ProvidesDefaultDispatcherFactory;
import com.minevex.core_commons.CoroutinesModule_ProvidesIODispatcherFactory;
import com.minevex.core_network.authenticator.LogOutOnAccessDeniedAuthenticator;
import com.minevex.core_network.core.CoreNetworkServiceFactory;
import com.minevex.core_network.core.RetrofitProvider;
import com.minevex.core_network.datasources.account.AccountDataSource;
import com.minevex.core_network.datasources.boost.BoostDataSource;
import com.minevex.core_network.datasources.discover.DiscoverDataSource;
import com.minevex.core_network.datasources.discover.WhoLikedMeDataSource;
import com.minevex.core_network.datasources.discover.WhoViewedMeDataSource;
import com.minevex.core_network.datasources.profiles.ProfileDataSource;
import com.minevex.core_network.datasources.report.ReportDataSource;
import com.minevex.core_network.datasources.report.ReportDataSourceImpl;
import com.minevex.core_network.datasources.socialevents.SocialEventsDataSource;
import com.minevex.core_network.datasources.socialevents.SocialEventsDataSourceImpl;
import com.minevex.core_network.interceptors.AaidInterceptorImpl;
import com.minevex.core_network.interceptors.AcceptLanguageInterceptorImpl;
import com.minevex.core_network.interceptors.FingerprintInterceptorImpl;
import com.minevex.core_network.interceptors.LocationInterceptorImpl;
import com.minevex.core_network.interceptors.LoginInterceptorImpl;
import com.minevex.core_network.interceptors.UserAgentInterceptorImpl;
import com.minevex.core_network.mapper.GsonStringJsonMapper;
import com.minevex.corecontracts.LocaleRepository;
import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.appconfig.AppConfigRepository;
import com.minevex.corecontracts.cache.CacheRepository;
import com.minevex.corecontracts.meet.SwipesInformationRepository;
import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.preferences.SyncPreferences;
import com.minevex.corecontracts.profilefilter.ProfileFilterContracts;
import com.minevex.corecontracts.sessionmanager.SessionManager;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.coredata.account.AccountRepositoryImpl;
import com.minevex.coredata.alllikes.AllLikesRepositoryImpl;
import com.minevex.coredata.boost.BoostRepositoryImpl;
import com.minevex.coredata.di.RepositoryModule_Companion_ProvidesAbTestRepositoryFactory;
import com.minevex.coredata.logger.HerDevLogger;
import com.minevex.coredata.report.ReportRepositoryImpl;
import com.minevex.coredata.reportingoptions.ReportingOptionsRepositoryImpl;
import com.minevex.coredata.socialevents.SocialEventsRepositoryImpl;
import com.minevex.coredata.user.UserRemoteRepositoryImpl;
import com.minevex.coreui.ImageLoader;
import com.minevex.feature_chat_inbox.inbox.usecase.ChatInboxRowCountUseCaseImpl;
import com.minevex.feature_profile.data.usecase.ProfileMapperUseCase;
import com.minevex.her.NavigateToMeetWithPresetSelectedUseCase;
import com.minevex.her.ReviewUseCase;
import com.minevex.her.analytics.remoteconfig.FirebaseRemoteConfigRepository;
import com.minevex.her.apiModels.HerSessionManager;
import com.minevex.her.di.HerCoreModule_ProvideFilterRepositoryFactory;
import com.minevex.her.di.HerCoreModule_ProvideFilterStorageDataSourceFactory;
import com.minevex.her.di.HerCoreModule_ProvideInAppReviewHandlerFactory;
import com.minevex.her.di.HerCoreModule_ProvideSwipesInformationRepositoryFactory;
import com.minevex.her.di.HerCoreModule_ProvidesNavigateToMeetWithPresetSelectedUseCaseFactory;
import com.minevex.her.di.HerCoreModule_ProvidesReviewUseCaseFactory;
import com.minevex.her.di.HerDiscoverTabsModule_Companion_ProvideFirebaseRemoteConfigFactory;
import com.minevex.her.di.LegacyModules_ProvideImageLoaderBuilderFactory;
import com.minevex.her.meet.HerSwipeInformationRepository;
import com.minevex.her.models.analytics.AppsFlyerHer;
import com.minevex.her.models.storedvariables.FilterStorage;
import com.minevex.her.notifications.UnreadNotificationLiveState;
import com.minevex.her.thirstmode.BillingClientRepository;
import com.minevex.her.thirstmode.BillingModule_ProvidesBillingClientRepositoryFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Hilt singleton component. Bindings held in a Provider field are fetched through that provider.
 * Every other binding is rebuilt by a private helper each time it is requested.
 */
public final class DaggerHerApplication_HiltComponents_SingletonC {
  private static final class SingletonCImpl extends HerApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<AppsFlyerHer> providesAppsFlyerHerProvider;

    private Provider<UserRemoteRepositoryImpl> userRemoteRepositoryImplProvider;

    private Provider<BoostDataSource> bindsBoostDataSourceProvider;

    private Provider<Preferences> provideAndroidPreferencesProvider;

    private Provider<SyncPreferences> provideSyncPreferencesProvider;

    private Provider<AnalyticsTracker> providesAnalyticsTrackerProvider;

    private Provider<AccountDataSource> bindsAccountDataSourceProvider;

    private Provider<SocialEventsDataSourceImpl> socialEventsDataSourceImplProvider;

    private Provider<Gson> providesBindsGsonProvider;

    private Provider<LocaleRepository> bindsLocaleRepositoryProvider;

    private Provider<ReportingOptionsRepositoryImpl> reportingOptionsRepositoryImplProvider;

    private Provider<SessionManager> providesHerSessionManagerProvider;

    private Provider<WhoViewedMeDataSource> whoViewedMeDataSourceProvider;

    private Provider<UnreadNotificationLiveState> unreadNotificationLiveStateProvider;

    private Provider<WhoLikedMeDataSource> whoLikedMeDataSourceProvider;

    private Provider<DiscoverDataSource> bindsWhoLikedMeDataSourceProvider;

    private Provider<ProfileMapperUseCase> providesSelfProfileMapperUseCaseProvider;

    private Provider<ProfileDataSource> bindsProfileDataSourceProvider;

    private Provider<ReportDataSourceImpl> reportDataSourceImplProvider;

    private Provider<SocialEventsDataSource> bindsSocialEventsDataSourceProvider;

    private Provider<ReportDataSource> bindsReportDataSourceProvider;

    private Provider<CacheRepository> bindsCacheRepositoryProvider;

    private Provider<UserLocalRepository> providesUserLocalRepositoryProvider;

    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<RetrofitProvider> retrofitProvider;

    private Provider<AppConfigRepository> bindsAppConfigRepositoryProvider;

    /**
     * The module field is set before initialize runs, so every helper below that reads
     * applicationContextModule finds it assigned, even one reached during initialize.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * This binding is unscoped. Each call builds a new mapper and a new HerDevLogger, so callers
     * never share one mapper instance through this helper.
     */
    private GsonStringJsonMapper gsonStringJsonMapper() {
      return new GsonStringJsonMapper(providesBindsGsonProvider.get(), new HerDevLogger());
    }

    private HerSessionManager herSessionManager() {
      return new HerSessionManager(providesAppsFlyerHerProvider.get());
    }

    /**
     * The Context comes from ApplicationContextModule, so the interceptors built here hold the
     * application context rather than an Activity.
     */
    private AaidInterceptorImpl aaidInterceptorImpl() {
      return new AaidInterceptorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSyncPreferencesProvider.get());
    }

    private FingerprintInterceptorImpl fingerprintInterceptorImpl() {
      return new FingerprintInterceptorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), new HerDevLogger());
    }

    private AcceptLanguageInterceptorImpl acceptLanguageInterceptorImpl() {
      return new AcceptLanguageInterceptorImpl(bindsLocaleRepositoryProvider.get());
    }

    private LocationInterceptorImpl locationInterceptorImpl() {
      return new LocationInterceptorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSyncPreferencesProvider.get(), gsonStringJsonMapper());
    }

    private LoginInterceptorImpl loginInterceptorImpl() {
      return new LoginInterceptorImpl(provideSyncPreferencesProvider.get());
    }

    private UserAgentInterceptorImpl userAgentInterceptorImpl() {
      return new UserAgentInterceptorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * This goes through providesHerSessionManagerProvider rather than herSessionManager(). The
     * authenticator therefore receives whatever that provider hands out, not a newly built
     * HerSessionManager.
     */
    private LogOutOnAccessDeniedAuthenticator logOutOnAccessDeniedAuthenticator() {
      return new LogOutOnAccessDeniedAuthenticator(providesHerSessionManagerProvider.get());
    }

    /**
     * A new repository is built per call. The remote-config object comes from a static factory
     * call, and the Gson mapper is rebuilt each time.
     */
    private FirebaseRemoteConfigRepository firebaseRemoteConfigRepository() {
      return new FirebaseRemoteConfigRepository(HerDiscoverTabsModule_Companion_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(), gsonStringJsonMapper(), new HerDevLogger());
    }

    private CoreNetworkServiceFactory coreNetworkServiceFactory() {
      return new CoreNetworkServiceFactory(retrofitProvider.get());
    }

    /**
     * Each call also builds a new CoreNetworkServiceFactory around retrofitProvider.get(). Only
     * the Retrofit provider and the cache repository come from stored providers.
     */
    private AbTestRepository abTestRepository() {
      return RepositoryModule_Companion_ProvidesAbTestRepositoryFactory.providesAbTestRepository(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), coreNetworkServiceFactory(), bindsCacheRepositoryProvider.get());
    }

    private SwipesInformationRepository swipesInformationRepository() {
      return HerCoreModule_ProvideSwipesInformationRepositoryFactory.provideSwipesInformationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * This is the heaviest helper. One call builds a new FirebaseRemoteConfigRepository, a new
     * AbTestRepository with its own CoreNetworkServiceFactory, a second Gson mapper and a new
     * HerDevLogger. Repeated requests repeat all of that work.
     */
    private InAppReviewHandler inAppReviewHandler() {
      return HerCoreModule_ProvideInAppReviewHandlerFactory.provideInAppReviewHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), firebaseRemoteConfigRepository(), abTestRepository(), providesUserLocalRepositoryProvider.get(), swipesInformationRepository(), new HerDevLogger(), providesAnalyticsTrackerProvider.get(), provideSyncPreferencesProvider.get());
    }

    private HerSwipeInformationRepository herSwipeInformationRepository() {
      return new HerSwipeInformationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ImageLoader.Builder imageLoaderBuilder() {
      return LegacyModules_ProvideImageLoaderBuilderFactory.provideImageLoaderBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ReviewUseCase reviewUseCase() {
      // The review use case reads user data, app config and Android preferences through stored
      // providers. Only the dispatcher is fetched from a static factory on each call.
      return HerCoreModule_ProvidesReviewUseCaseFactory.providesReviewUseCase(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), providesUserLocalRepositoryProvider.get(), bindsAppConfigRepositoryProvider.get(), provideAndroidPreferencesProvider.get());
    }

    private NavigateToMeetWithPresetSelectedUseCase navigateToMeetWithPresetSelectedUseCase() {
      // Each call gets a fresh FirebaseRemoteConfigRepository, while the user repository and sync
      // preferences come from stored providers.
      return HerCoreModule_ProvidesNavigateToMeetWithPresetSelectedUseCaseFactory.providesNavigateToMeetWithPresetSelectedUseCase(providesUserLocalRepositoryProvider.get(), provideSyncPreferencesProvider.get(), firebaseRemoteConfigRepository());
    }

    /**
     * Like inAppReviewHandler, this builds its own remote-config and A/B test repositories on
     * every call.
     */
    private ChatInboxRowCountUseCaseImpl chatInboxRowCountUseCaseImpl() {
      return new ChatInboxRowCountUseCaseImpl(provideAndroidPreferencesProvider.get(), firebaseRemoteConfigRepository(), abTestRepository());
    }

    /**
     * Both allLikesRepositoryImpl and filterSettingsRepository call this. Each invocation goes
     * through the factory again instead of reusing a stored value.
     */
    private FilterStorage filterStorage() {
      return HerCoreModule_ProvideFilterStorageDataSourceFactory.provideFilterStorageDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private AllLikesRepositoryImpl allLikesRepositoryImpl() {
      return new AllLikesRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), bindsWhoLikedMeDataSourceProvider.get(), bindsProfileDataSourceProvider.get(), filterStorage());
    }

    /**
     * This takes both the IO and the default dispatcher, unlike the other repositories here, which
     * take only the IO dispatcher.
     */
    private BoostRepositoryImpl boostRepositoryImpl() {
      return new BoostRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(), bindsBoostDataSourceProvider.get(), providesUserLocalRepositoryProvider.get());
    }

    private AccountRepositoryImpl accountRepositoryImpl() {
      return new AccountRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), providesUserLocalRepositoryProvider.get(), bindsAccountDataSourceProvider.get());
    }

    /**
     * Besides the IO dispatcher, this receives the CoroutineScope held by
     * providesCoroutineScopeProvider.
     */
    private BillingClientRepository billingClientRepository() {
      return BillingModule_ProvidesBillingClientRepositoryFactory.providesBillingClientRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providesCoroutineScopeProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private SocialEventsRepositoryImpl socialEventsRepositoryImpl() {
      return new SocialEventsRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), bindsSocialEventsDataSourceProvider.get(), providesUserLocalRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private ProfileFilterContracts.FilterSettingsRepository filterSettingsRepository() {
      return HerCoreModule_ProvideFilterRepositoryFactory.provideFilterRepository(filterStorage());
    }

    private ReportRepositoryImpl reportRepositoryImpl() {
      return new ReportRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), bindsReportDataSourceProvider.get());
    }

  }
}
