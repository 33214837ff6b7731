package com.minevex.her.util;
import com.minevex.core_android.locale.LocaleRepositoryImpl;
import com.minevex.core_commons.CoroutinesModule_ProvidesCoroutineScopeFactory;
import com.minevex.core_commons.CoroutinesModule_ProvidesDefaultDispatcherFactory;
import com.minevex.core_commons.CoroutinesModule_ProvidesIODispatcherFactory;
import com.minevex.core_commons.CoroutinesModule_ProvidesMainDispatcherFactory;
import com.minevex.core_network.core.OkHttpClientProvider;
import com.minevex.core_network.core.RetrofitProvider;
import com.minevex.core_network.datasources.account.AccountDataSourceImpl;
import com.minevex.core_network.datasources.boost.BoostDataSourceImpl;
import com.minevex.core_network.datasources.chat.ChatDataSourceImpl;
import com.minevex.core_network.datasources.discover.DiscoverDataSource;
import com.minevex.core_network.datasources.discover.NearbyDataSource;
import com.minevex.core_network.datasources.discover.OnlineNowDataSource;
import com.minevex.core_network.datasources.discover.WhoLikedMeDataSource;
import com.minevex.core_network.datasources.discover.WhoViewedMeDataSource;
import com.minevex.core_network.datasources.feelings.FeelingsDataSourceImpl;
import com.minevex.core_network.datasources.likes.LikesDataSourceImpl;
import com.minevex.core_network.datasources.notification.NotificationDataSourceImpl;
import com.minevex.core_network.datasources.premium.PremiumDataSourceImpl;
import com.minevex.core_network.datasources.profiles.ProfileDataSourceImpl;
import com.minevex.core_network.datasources.report.ReportDataSourceImpl;
import com.minevex.core_network.datasources.socialevents.SocialEventsDataSourceImpl;
import com.minevex.core_network.datasources.upload.ImageServiceDataSourceImpl;
import com.minevex.core_network.di.GsonModule_ProvidesBindsGsonFactory;
import com.minevex.core_network.di.InterceptorModule_ProvidesChuckerInterceptorFactory;
import com.minevex.core_storage.di.CoreStorageModule_ProvideSyncPreferencesFactory;
import com.minevex.coredata.apihealth.ApiHealthRepositoryImpl;
import com.minevex.coredata.appconfig.AppConfigRepositoryImpl;
import com.minevex.coredata.cache.CacheRepositoryImpl;
import com.minevex.coredata.cache.HerFeatureExpirationTimer;
import com.minevex.coredata.chat.ChatRepositoryImpl;
import com.minevex.coredata.consumable.ConsumablesRepositoryImpl;
import com.minevex.coredata.di.ProcessorModule_BindsImageUploadRepositoryFactory;
import com.minevex.coredata.di.RepositoryModule_Companion_ProvidesUserLocalRepositoryFactory;
import com.minevex.coredata.discover.DiscoveryRepositoryFactoryImpl;
import com.minevex.coredata.discover.DiscoveryRepositoryFactoryImpl_Factory;
import com.minevex.coredata.discover.DiscoveryRepositoryFactoryImpl_MembersInjector;
import com.minevex.coredata.feelings.FeelingsRepositoryImpl;
import com.minevex.coredata.image.ImageUploadRepositoryImpl;
import com.minevex.coredata.likes.LikesRepositoryImpl;
import com.minevex.coredata.notification.NotificationRepositoryImpl;
import com.minevex.coredata.privacy.PrivacyRepositoryImpl;
import com.minevex.coredata.profiles.ProfileRepositoryImpl;
import com.minevex.coredata.reportingoptions.ReportingOptionsRepositoryImpl;
import com.minevex.coredata.review.PremiumRepositoryImpl;
import com.minevex.coredata.user.UserRemoteRepositoryImpl;
import com.minevex.feature_alllikes.FeaturedAllLikesDi_ProvidesFeaturedLikeNotifierFactory;
import com.minevex.feature_alllikes.FeaturedAllLikesDi_ProvidesNewMatchUseCaseFactory;
import com.minevex.feature_chat_inbox.hidden_inbox.notifier.AnsweredHiddenChatNotifierImpl;
import com.minevex.feature_chat_inbox.inbox.usecase.AskForAppReviewUseCaseImpl;
import com.minevex.feature_chat_inbox.inbox.usecase.ConversationRestoredUseCaseImpl;
import com.minevex.feature_profile.FeatureMemberHubDi_ProvidesProfileMapperUseCaseFactory;
import com.minevex.feature_profile.FeatureMemberHubDi_ProvidesReportUseCaseFactory;
import com.minevex.feature_profile.FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory;
import com.minevex.her.analytics.di.AnalyticsModule_ProvidesAnalyticsTrackerFactory;
import com.minevex.her.analytics.di.AnalyticsModule_ProvidesBrazeFactory;
import com.minevex.her.apiModels.SessionManagerModule_ProvidesHerSessionManagerFactory;
import com.minevex.her.di.HerCoreModule_ProvidesAgeVerifierFactory;
import com.minevex.her.di.HerCoreModule_ProvidesAppsFlyerHerFactory;
import com.minevex.her.di.HerCoreModule_ProvidesHerAppLovinFactory;
import com.minevex.her.di.LegacyModules_ProvideAndroidPreferencesFactory;
import com.minevex.her.di.LegacyModules_ProvidesRetroCallsFactory;
import com.minevex.her.di.NavigatorModule_ProvidesNavigatorFactory;
import com.minevex.her.gdpr.GdprModule_ProvidesHerADConsentFactory;
import com.minevex.her.notifications.UnreadNotificationLiveState;
import com.minevex.her.premium.PostPurchaseNotifierImpl;
import com.minevex.her.profile.feelings.notifier.FeelingCreatedNotifierImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * Outer holder for the component classes of HerApplication. All the work happens in the nested
 * classes.
 */
public final class DaggerHerApplication_HiltComponents_SingletonC {
  /**
   * Application-wide component. It holds the provider fields that SwitchingProvider reaches back
   * into through singletonCImpl.
   */
  private static final class SingletonCImpl extends HerApplication_HiltComponents.SingletonC {
    /**
     * These four fields are not final because they are assigned after construction. They must be
     * set before case 52 or injectDiscoveryRepositoryFactoryImpl is reached.
     */
    private Provider<DiscoverDataSource> bindsWhoViewedMeDataSourceProvider;

    private Provider<DiscoverDataSource> bindsNearbyDataSourceProvider;

    private Provider<DiscoverDataSource> bindsOnlineNowDataSourceProvider;

    private Provider<DiscoverDataSource> bindsWhoLikedMeDataSourceProvider;

    /**
     * Self-reference kept so that code inside this class can refer to the component through the
     * same name that nested providers use.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Completes a DiscoveryRepositoryFactoryImpl built with no constructor arguments by setting
     * its dependencies one by one. All four data-source provider fields must already be assigned
     * before this runs, or the first get() below throws NullPointerException. The instance passed
     * in is changed in place and returned.
     */
    private DiscoveryRepositoryFactoryImpl injectDiscoveryRepositoryFactoryImpl(
        DiscoveryRepositoryFactoryImpl instance) {
      // The IO dispatcher is fetched by a static call each time rather than through a stored
      // provider.
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectIoDispatcher(instance, CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectFilterSettingsRepository(instance, filterSettingsRepository());
      // The four data sources are taken from separate providers even though all share the
      // DiscoverDataSource type. Swapping two fields here would wire the wrong feed into the
      // factory without any compile error.
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectWhoLikedDataSource(instance, bindsWhoLikedMeDataSourceProvider.get());
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectOnlineNowDataSource(instance, bindsOnlineNowDataSourceProvider.get());
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectNearbyDataSource(instance, bindsNearbyDataSourceProvider.get());
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectWhoViewedMeDataSource(instance, bindsWhoViewedMeDataSourceProvider.get());
      return instance;
    }

    /**
     * A single Provider class serves many bindings and picks one by the integer id given at
     * construction. Each id must match the type the holder of this provider expects. The cast in
     * get() is unchecked, so a mismatch only shows up as a ClassCastException where the value is
     * used.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Chooses the case in get(). It is fixed for the life of this provider.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * The cast is only as sound as the pairing between an id and the field that stores its
       * provider.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // get() keeps nothing between calls: every call builds or fetches anew through the
        // matching case. Any sharing of one instance has to come from how the returned Provider is
        // held, not from this switch.
        switch (id) {
          case 0: {
            // AppsFlyer needs the shared coroutine scope and the local user repository. Session
            // manager (case 10) in turn reads this binding through its provider.
            return (T) HerCoreModule_ProvidesAppsFlyerHerFactory.providesAppsFlyerHer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get());
          }

          case 1: {
            // The shared scope runs on the default dispatcher. Bindings below that want IO or Main
            // fetch those dispatchers separately through static calls, not from this scope.
            return (T) CoroutinesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
          }

          case 2: {
            // The local user repository shares the same scope and sync preferences as the other
            // bindings that read those providers. It also takes a fresh Gson-backed mapper on each
            // build.
            return (T) RepositoryModule_Companion_ProvidesUserLocalRepositoryFactory.providesUserLocalRepository(singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.provideSyncPreferencesProvider.get(), singletonCImpl.gsonStringJsonMapper());
          }

          case 3: {
            return (T) CoreStorageModule_ProvideSyncPreferencesFactory.provideSyncPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 4: {
            return (T) GsonModule_ProvidesBindsGsonFactory.providesBindsGson();
          }

          case 5: {
            return (T) new PostPurchaseNotifierImpl();
          }

          case 6: {
            return (T) LegacyModules_ProvidesRetroCallsFactory.providesRetroCalls(singletonCImpl.okHttpClientProvider.get());
          }

          case 7: {
            // The interceptors are handed over in a fixed argument order. Each one except the
            // Chucker interceptor is built by a fresh method call each time this case runs.
            return (T) new OkHttpClientProvider(singletonCImpl.aaidInterceptorImpl(), singletonCImpl.fingerprintInterceptorImpl(), singletonCImpl.acceptLanguageInterceptorImpl(), singletonCImpl.locationInterceptorImpl(), singletonCImpl.loginInterceptorImpl(), singletonCImpl.userAgentInterceptorImpl(), singletonCImpl.providesChuckerInterceptorProvider.get(), singletonCImpl.logOutOnAccessDeniedAuthenticator());
          }

          case 8: {
            return (T) new LocaleRepositoryImpl(singletonCImpl.provideSyncPreferencesProvider.get());
          }

          case 9: {
            return (T) InterceptorModule_ProvidesChuckerInterceptorFactory.providesChuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 10: {
            // Session manager can only be built once the AppsFlyer binding can be resolved.
            return (T) SessionManagerModule_ProvidesHerSessionManagerFactory.providesHerSessionManager(singletonCImpl.providesAppsFlyerHerProvider.get());
          }

          case 11: {
            return (T) HerCoreModule_ProvidesHerAppLovinFactory.providesHerAppLovin(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 12: {
            return (T) AnalyticsModule_ProvidesBrazeFactory.providesBraze(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.bindsAppConfigRepositoryProvider.get());
          }

          case 13: {
            return (T) new AppConfigRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.provideAndroidPreferencesProvider.get());
          }

          case 14: {
            return (T) LegacyModules_ProvideAndroidPreferencesFactory.provideAndroidPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 15: {
            return (T) new UnreadNotificationLiveState(singletonCImpl.providesCoroutineScopeProvider.get());
          }

          case 16: {
            // Retrofit is built from app config, the shared OkHttp provider and Gson, so it
            // depends on case 7 and everything that case needs.
            return (T) new RetrofitProvider(singletonCImpl.bindsAppConfigRepositoryProvider.get(), singletonCImpl.okHttpClientProvider.get(), singletonCImpl.providesBindsGsonProvider.get());
          }

          case 17: {
            // The cache repository mixes Android preferences (case 14) with the expiration timer,
            // which sits on sync preferences (case 18). Both stores are involved.
            return (T) new CacheRepositoryImpl(singletonCImpl.provideAndroidPreferencesProvider.get(), singletonCImpl.bindsFeatureExpirationTimerProvider.get(), singletonCImpl.gsonStringJsonMapper(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsAppConfigRepositoryProvider.get());
          }

          case 18: {
            return (T) new HerFeatureExpirationTimer(singletonCImpl.provideSyncPreferencesProvider.get());
          }

          case 19: {
            return (T) AnalyticsModule_ProvidesAnalyticsTrackerFactory.providesAnalyticsTracker();
          }

          case 20: {
            return (T) FeaturedAllLikesDi_ProvidesNewMatchUseCaseFactory.providesNewMatchUseCase();
          }

          case 21: {
            return (T) FeatureMemberHubDi_ProvidesReportUseCaseFactory.providesReportUseCase(singletonCImpl.providesCoroutineScopeProvider.get(), CoroutinesModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
          }

          case 22: {
            return (T) new AskForAppReviewUseCaseImpl(singletonCImpl.providesCoroutineScopeProvider.get(), CoroutinesModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
          }

          case 23: {
            return (T) new ConversationRestoredUseCaseImpl(singletonCImpl.providesCoroutineScopeProvider.get(), CoroutinesModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
          }

          case 24: {
            return (T) NavigatorModule_ProvidesNavigatorFactory.providesNavigator();
          }

          case 25: {
            return (T) new FeelingCreatedNotifierImpl();
          }

          case 26: {
            return (T) new UserRemoteRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.coreNetworkServiceFactory(), singletonCImpl.providesUserLocalRepositoryProvider.get());
          }

          case 27: {
            return (T) HerCoreModule_ProvidesAgeVerifierFactory.providesAgeVerifier(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 28: {
            return (T) new NotificationRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsNotificationDataSourceProvider.get());
          }

          case 29: {
            return (T) new NotificationDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 30: {
            return (T) new WhoLikedMeDataSource(singletonCImpl.coreNetworkServiceFactory());
          }

          case 31: {
            return (T) new ProfileDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 32: {
            return (T) FeaturedAllLikesDi_ProvidesFeaturedLikeNotifierFactory.providesFeaturedLikeNotifier();
          }

          case 33: {
            return (T) new BoostDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 34: {
            return (T) new AccountDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 35: {
            return (T) new PremiumRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsPremiumDataSourceProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get());
          }

          case 36: {
            return (T) new PremiumDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 37: {
            return (T) new ConsumablesRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.coreNetworkServiceFactory());
          }

          case 38: {
            return (T) new ReportingOptionsRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.coreNetworkServiceFactory());
          }

          case 39: {
            return (T) new SocialEventsDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 40: {
            return (T) ProcessorModule_BindsImageUploadRepositoryFactory.bindsImageUploadRepository(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 41: {
            return (T) new ImageUploadRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsImageServiceDataSourceProvider.get());
          }

          case 42: {
            return (T) new ImageServiceDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 43: {
            return (T) new ProfileRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsProfileDataSourceProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get());
          }

          case 44: {
            return (T) new LikesRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsLikesDataSourceProvider.get(), singletonCImpl.providesNewMatchUseCaseProvider.get());
          }

          case 45: {
            return (T) new LikesDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 46: {
            return (T) new FeelingsRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsFeelingsDataSourceProvider.get());
          }

          case 47: {
            return (T) new FeelingsDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 48: {
            return (T) new PrivacyRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.coreNetworkServiceFactory(), singletonCImpl.providesUserLocalRepositoryProvider.get());
          }

          case 49: {
            return (T) GdprModule_ProvidesHerADConsentFactory.providesHerADConsent(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAndroidPreferencesProvider.get(), singletonCImpl.providesHerAppLovinProvider.get());
          }

          case 50: {
            // The chat repository depends on the discovery repository factory (case 52), which in
            // turn needs all four discover data sources. Resolving chat therefore pulls in that
            // whole chain.
            return (T) new ChatRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsChatDataSourceProvider.get(), singletonCImpl.providesBrazeProvider.get(), singletonCImpl.bindsDiscoveryRepositoryFactoryProvider.get());
          }

          case 51: {
            return (T) new ChatDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 52: {
            // This is the only binding built in two steps: a bare instance first, then members
            // injected through injectDiscoveryRepositoryFactoryImpl. Its dependencies therefore
            // come from the four non-final provider fields rather than from constructor arguments.
            return (T) singletonCImpl.injectDiscoveryRepositoryFactoryImpl(DiscoveryRepositoryFactoryImpl_Factory.newInstance());
          }

          case 53: {
            return (T) new OnlineNowDataSource(singletonCImpl.coreNetworkServiceFactory());
          }

          case 54: {
            return (T) new NearbyDataSource(singletonCImpl.coreNetworkServiceFactory());
          }

          case 55: {
            return (T) new WhoViewedMeDataSource(singletonCImpl.coreNetworkServiceFactory());
          }

          case 56: {
            return (T) new AnsweredHiddenChatNotifierImpl();
          }

          case 57: {
            return (T) new ApiHealthRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.coreNetworkServiceFactory());
          }

          case 58: {
            // The profile mapper and the self-profile mapper (case 60) both read the same locale
            // repository provider.
            return (T) FeatureMemberHubDi_ProvidesProfileMapperUseCaseFactory.providesProfileMapperUseCase(singletonCImpl.bindsLocaleRepositoryProvider.get());
          }

          case 59: {
            return (T) new ReportDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 60: {
            return (T) FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory.providesSelfProfileMapperUseCase(singletonCImpl.bindsLocaleRepositoryProvider.get());
          }

          // An id with no case fails on the first get(), not when the provider is created. The id
          // is carried in the AssertionError so the bad binding can be found.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It has no bindings of its own here and reaches shared ones through
   * its singleton component.
   */
  private static final class ServiceCImpl extends HerApplication_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    /**
     * The singleton component this service component draws from.
     */
    private final SingletonCImpl singletonCImpl;
  }
}
