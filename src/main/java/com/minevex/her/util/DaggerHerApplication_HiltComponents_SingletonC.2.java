package com.minevex.her.util;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.minevex.core_android.applovin.HerAppLovin;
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
import com.minevex.core_network.datasources.discover.OnlineNowDataSource;
import com.minevex.core_network.datasources.feelings.FeelingsDataSource;
import com.minevex.core_network.datasources.feelings.FeelingsDataSourceImpl;
import com.minevex.core_network.datasources.likes.LikesDataSource;
import com.minevex.core_network.datasources.likes.LikesDataSourceImpl;
import com.minevex.core_network.datasources.notification.NotificationDataSource;
import com.minevex.core_network.datasources.notification.NotificationDataSourceImpl;
import com.minevex.core_network.datasources.premium.PremiumDataSource;
import com.minevex.core_network.datasources.premium.PremiumDataSourceImpl;
import com.minevex.core_network.datasources.profiles.ProfileDataSource;
import com.minevex.core_network.datasources.profiles.ProfileDataSourceImpl;
import com.minevex.core_network.datasources.report.ReportDataSource;
import com.minevex.core_network.datasources.socialevents.SocialEventsDataSource;
import com.minevex.core_network.datasources.upload.ImageServiceDataSource;
import com.minevex.core_network.datasources.upload.ImageServiceDataSourceImpl;
import com.minevex.corecontracts.LocaleRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.apihealth.ApiHealthRepository;
import com.minevex.corecontracts.appconfig.AppConfigRepository;
import com.minevex.corecontracts.braze.BrazeAnalytics;
import com.minevex.corecontracts.cache.CacheRepository;
import com.minevex.corecontracts.chat.ChatRepository;
import com.minevex.corecontracts.clock.FeatureExpirationTimer;
import com.minevex.corecontracts.discover.DiscoveryRepositoryFactory;
import com.minevex.corecontracts.feelings.FeelingsRepository;
import com.minevex.corecontracts.gdpr.AdConsentManager;
import com.minevex.corecontracts.image.ImageProcessor;
import com.minevex.corecontracts.image.ImageUploadRepository;
import com.minevex.corecontracts.likes.LikesRepository;
import com.minevex.corecontracts.match.NewMatchUseCase;
import com.minevex.corecontracts.notification.NotificationRepository;
import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.preferences.SyncPreferences;
import com.minevex.corecontracts.privacy.PrivacyRepository;
import com.minevex.corecontracts.profile.ProfileRepository;
import com.minevex.corecontracts.report.ReportUseCase;
import com.minevex.corecontracts.report.ReportingOptionsRepository;
import com.minevex.corecontracts.review.PremiumRepository;
import com.minevex.corecontracts.sessionmanager.SessionManager;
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
import com.minevex.coredata.privacy.PrivacyRepositoryImpl;
import com.minevex.coredata.profiles.ProfileRepositoryImpl;
import com.minevex.coredata.review.PremiumRepositoryImpl;
import com.minevex.coreui.navigator.Navigator;
import com.minevex.feature_alllikes.FeaturedLikeNotifier;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeViewModel;
import com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxViewModel;
import com.minevex.feature_chat_inbox.hidden_inbox.notifier.AnsweredHiddenChatNotifierImpl;
import com.minevex.feature_chat_inbox.inbox.InboxViewModel;
import com.minevex.feature_chat_inbox.inbox.usecase.AskForAppReviewUseCaseImpl;
import com.minevex.feature_chat_inbox.inbox.usecase.ConversationRestoredUseCaseImpl;
import com.minevex.feature_events.attendees.EventAttendeesViewModel;
import com.minevex.feature_events.comments.EventCommentViewModel;
import com.minevex.feature_events.detail.EventDetailViewModel;
import com.minevex.feature_events.list.EventListViewModel;
import com.minevex.feature_memberhub.membershub.MemberHubTabViewModel;
import com.minevex.feature_privacyoptions.PrivacyOptionsViewModel;
import com.minevex.feature_profile.data.usecase.ProfileMapperUseCase;
import com.minevex.feature_profile.profile.activity.ProfileActivityViewModel;
import com.minevex.feature_profile.profile.fragment.ProfileFragmentViewModel;
import com.minevex.feature_profile.report.ReportUserViewModel;
import com.minevex.feature_profile.selfprofile.fragment.SelfProfileViewModel;
import com.minevex.gdpr.GdprViewModel;
import com.minevex.gdpr.marketingoptin.MarketingOptInViewModel;
import com.minevex.gdpr.termsofuse.TermsOfUseViewModel;
import com.minevex.her.feed.communitynotifications.CommunityTabViewModel;
import com.minevex.her.feed.v3.reports.EmbeddedReportingViewModel;
import com.minevex.her.match.MatchFeelingViewModel;
import com.minevex.her.models.analytics.AppsFlyerHer;
import com.minevex.her.models.login.AgeSignalsVerifier;
import com.minevex.her.premium.PostPurchaseNotifierImpl;
import com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel;
import com.minevex.her.profile.feelings.FeelingSelectionViewModel;
import com.minevex.her.profile.feelings.notifier.FeelingCreatedNotifierImpl;
import com.minevex.her.splash.SplashViewModel;
import com.minevex.her.thirstmode.ThirstModePurchaseViewModel;
import com.minevex.her.thirstmode.boost.BoostViewModel;
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallViewModel;
import com.minevex.her.thirstmode.superlike.SuperLikeViewModel;
import com.minevex.her.util.network.RetroCalls;
import com.minevex.maintenance.MaintenanceViewModel;
import com.minevex.review.ReviewViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerHerApplication_HiltComponents_SingletonC {

  /**
   * Child component for one view model. It is tied to both the singleton and the activity-retained
   * component, so its bindings can reach those of either parent.
   */
  private static final class ViewModelCImpl extends HerApplication_HiltComponents.ViewModelC {

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
    }

    // Field types keep the view model classes reachable for lazy class-key lookup.
    private static final class LazyClassKeyProvider {
      /**
       * Field names are the full class name with dots turned into underscores, plus a trailing 2.
       * For example, com.minevex.review.ReviewViewModel becomes
       * com_minevex_review_ReviewViewModel2. A view model added here should follow the same
       * pattern. No value is ever stored in these fields.
       */
      FeaturedLikeViewModel com_minevex_feature_alllikes_featuredlike_FeaturedLikeViewModel2;

      WhoViewedMeViewModel com_minevex_feature_alllikes_viewedme_WhoViewedMeViewModel2;

      HiddenInboxViewModel com_minevex_feature_chat_inbox_hidden_inbox_HiddenInboxViewModel2;

      InboxViewModel com_minevex_feature_chat_inbox_inbox_InboxViewModel2;

      EventAttendeesViewModel com_minevex_feature_events_attendees_EventAttendeesViewModel2;

      EventCommentViewModel com_minevex_feature_events_comments_EventCommentViewModel2;

      EventDetailViewModel com_minevex_feature_events_detail_EventDetailViewModel2;

      EventListViewModel com_minevex_feature_events_list_EventListViewModel2;

      MemberHubTabViewModel com_minevex_feature_memberhub_membershub_MemberHubTabViewModel2;

      PrivacyOptionsViewModel com_minevex_feature_privacyoptions_PrivacyOptionsViewModel2;

      ProfileActivityViewModel com_minevex_feature_profile_profile_activity_ProfileActivityViewModel2;

      ProfileFragmentViewModel com_minevex_feature_profile_profile_fragment_ProfileFragmentViewModel2;

      ReportUserViewModel com_minevex_feature_profile_report_ReportUserViewModel2;

      SelfProfileViewModel com_minevex_feature_profile_selfprofile_fragment_SelfProfileViewModel2;

      GdprViewModel com_minevex_gdpr_GdprViewModel2;

      MarketingOptInViewModel com_minevex_gdpr_marketingoptin_MarketingOptInViewModel2;

      TermsOfUseViewModel com_minevex_gdpr_termsofuse_TermsOfUseViewModel2;

      CommunityTabViewModel com_minevex_her_feed_communitynotifications_CommunityTabViewModel2;

      EmbeddedReportingViewModel com_minevex_her_feed_v3_reports_EmbeddedReportingViewModel2;

      MatchFeelingViewModel com_minevex_her_match_MatchFeelingViewModel2;

      SelectablePillBottomSheetViewModel com_minevex_her_profile_completion_SelectablePillBottomSheetViewModel2;

      FeelingSelectionViewModel com_minevex_her_profile_feelings_FeelingSelectionViewModel2;

      SplashViewModel com_minevex_her_splash_SplashViewModel2;

      ThirstModePurchaseViewModel com_minevex_her_thirstmode_ThirstModePurchaseViewModel2;

      BoostViewModel com_minevex_her_thirstmode_boost_BoostViewModel2;

      ConsumablesPaywallViewModel com_minevex_her_thirstmode_paywall_ConsumablesPaywallViewModel2;

      SuperLikeViewModel com_minevex_her_thirstmode_superlike_SuperLikeViewModel2;

      MaintenanceViewModel com_minevex_maintenance_MaintenanceViewModel2;

      ReviewViewModel com_minevex_review_ReviewViewModel2;
    }
  }

  /**
   * Collects the two per-view-model inputs and builds a ViewModelCImpl. The parent components are
   * fixed at construction, so a builder can only produce children of the parents it was given.
   */
  private static final class ViewModelCBuilder implements HerApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until savedStateHandle() is called. build() rejects a builder where that call was
     * skipped.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A null handle fails here, at the setter, instead of being stored and found later in build().
     * Calling this again replaces the earlier handle.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Same rule as savedStateHandle(): a null value throws right away, and a second call
     * overwrites the first.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both inputs are mandatory. If either setter was never called, build() throws instead of
     * returning a component with a missing dependency.
     */
    @Override
    public HerApplication_HiltComponents.ViewModelC build() {
      // The handle is checked first, so when both setters were skipped the reported error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each call makes a new component from the current field values. Reusing the builder after
      // changing one setter gives a second, separate instance.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Child component for one View. It keeps references to the singleton, activity-retained and
   * activity components so that bindings can resolve through each enclosing level.
   */
  private static final class ViewCImpl extends HerApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference kept alongside the parent references. Code inside this component can then
     * pass the component itself the same way it passes its parents.
     */
    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Builds a ViewCImpl under a fixed activity component. The View is the only input supplied per
   * build.
   */
  private static final class ViewCBuilder implements HerApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until view() is called; build() refuses to run while it is still unset.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * A null View throws at the setter. A later call replaces the stored View.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails when view() was never called, so a ViewCImpl is never created without a View.
     */
    @Override
    public HerApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Root component. Every child builder above receives this instance, so the providers held here
   * are the ones all children share.
   */
  private static final class SingletonCImpl extends HerApplication_HiltComponents.SingletonC {
    private Provider<AccountDataSourceImpl> accountDataSourceImplProvider;

    private Provider<AnsweredHiddenChatNotifierImpl> answeredHiddenChatNotifierImplProvider;

    private Provider<ApiHealthRepositoryImpl> apiHealthRepositoryImplProvider;

    private Provider<AppConfigRepositoryImpl> appConfigRepositoryImplProvider;

    private Provider<AskForAppReviewUseCaseImpl> askForAppReviewUseCaseImplProvider;

    /**
     * The fields prefixed binds expose interface types, while the fields ending in ImplProvider
     * expose concrete classes. A consumer declared against an interface depends on the binds
     * field, not on the concrete one.
     */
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

    /**
     * Despite its name, this provider yields an ImageProcessor. The ImageUploadRepository binding
     * is the field with the suffix 2 just below.
     */
    private Provider<ImageProcessor> bindsImageUploadRepositoryProvider;

    /**
     * Suffixed 2 only because the unsuffixed name is already taken by the ImageProcessor provider.
     * Renaming either field means keeping the two names distinct.
     */
    private Provider<ImageUploadRepository> bindsImageUploadRepositoryProvider2;

    private Provider<LikesDataSource> bindsLikesDataSourceProvider;

    private Provider<LikesRepository> bindsLikesRepositoryProvider;

    private Provider<LocaleRepository> bindsLocaleRepositoryProvider;

    /**
     * Four providers in this class share the DiscoverDataSource type: nearby, online-now,
     * who-liked-me and who-viewed-me. Since the type alone does not tell them apart, each consumer
     * must read the specific field it needs.
     */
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

    /**
     * Concrete-typed provider for nearby discovery. It is separate from the
     * DiscoverDataSource-typed field for the same feature.
     */
    private Provider<NearbyDataSource> nearbyDataSourceProvider;

    private Provider<NotificationDataSourceImpl> notificationDataSourceImplProvider;

    private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    /**
     * get() on this field returns an OkHttpClientProvider, not an HTTP client. Code that needs a
     * client has to go one step further through that object.
     */
    private Provider<OkHttpClientProvider> okHttpClientProvider;

    /**
     * Concrete-typed provider for the online-now source, next to the DiscoverDataSource-typed one
     * above.
     */
    private Provider<OnlineNowDataSource> onlineNowDataSourceProvider;

    private Provider<PostPurchaseNotifierImpl> postPurchaseNotifierImplProvider;

    private Provider<PremiumDataSourceImpl> premiumDataSourceImplProvider;

    private Provider<PremiumRepositoryImpl> premiumRepositoryImplProvider;

    private Provider<PrivacyRepositoryImpl> privacyRepositoryImplProvider;

    private Provider<ProfileDataSourceImpl> profileDataSourceImplProvider;

    private Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

    /**
     * Preferences and SyncPreferences come from two separate providers. A consumer that needs both
     * kinds must depend on both fields.
     */
    private Provider<Preferences> provideAndroidPreferencesProvider;

    private Provider<SyncPreferences> provideSyncPreferencesProvider;

    private Provider<AgeSignalsVerifier> providesAgeVerifierProvider;

    private Provider<AnalyticsTracker> providesAnalyticsTrackerProvider;

    private Provider<AppsFlyerHer> providesAppsFlyerHerProvider;

    /**
     * Despite its name, this field is typed as a provider of Gson and yields Gson instances.
     */
    private Provider<Gson> providesBindsGsonProvider;

    private Provider<BrazeAnalytics> providesBrazeProvider;

    private Provider<ChuckerInterceptor> providesChuckerInterceptorProvider;

    /**
     * The CoroutineScope held here is on the root component, so any child that depends on this
     * provider uses the scope exposed at the application level.
     */
    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<FeaturedLikeNotifier> providesFeaturedLikeNotifierProvider;

    private Provider<AdConsentManager> providesHerADConsentProvider;

    private Provider<HerAppLovin> providesHerAppLovinProvider;

    private Provider<SessionManager> providesHerSessionManagerProvider;

    private Provider<Navigator> providesNavigatorProvider;

    private Provider<NewMatchUseCase> providesNewMatchUseCaseProvider;

    private Provider<ProfileMapperUseCase> providesProfileMapperUseCaseProvider;

    private Provider<ReportUseCase> providesReportUseCaseProvider;

    private Provider<RetroCalls> providesRetroCallsProvider;
  }
}
