package com.minevex.her.util;
import com.minevex.cancellationflow.main.CancellationViewModel;
import com.minevex.com.facephotorequired.FacePhotoRequiredViewModel;
import com.minevex.core_commons.CoroutinesModule_ProvidesIODispatcherFactory;
import com.minevex.coredata.logger.HerDevLogger;
import com.minevex.feature_alllikes.alllikes.AllLikesViewModel;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeViewModel;
import com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel_Factory;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxViewModel;
import com.minevex.feature_chat_inbox.inbox.InboxViewModel;
import com.minevex.feature_events.attendees.EventAttendeesViewModel;
import com.minevex.feature_events.comments.EventCommentViewModel;
import com.minevex.feature_events.detail.EventDetailViewModel;
import com.minevex.feature_events.list.EventListViewModel;
import com.minevex.feature_memberhub.membershub.MemberHubTabViewModel;
import com.minevex.feature_privacyoptions.PrivacyOptionsViewModel;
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
import com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel;
import com.minevex.her.profile.feelings.FeelingSelectionViewModel;
import com.minevex.her.splash.SplashViewModel;
import com.minevex.her.thirstmode.ThirstModePurchaseViewModel;
import com.minevex.her.thirstmode.boost.BoostViewModel;
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallViewModel;
import com.minevex.her.thirstmode.superlike.SuperLikeViewModel;
import com.minevex.maintenance.MaintenanceViewModel;
import com.minevex.review.ReviewViewModel;
import dagger.internal.Provider;

/**
 * Generated Dagger component. The view-model component creates each view model through a
 * switch-based provider and keeps a table of view-model class names.
 */
public final class DaggerHerApplication_HiltComponents_SingletonC {

  private static final class ViewModelCImpl extends HerApplication_HiltComponents.ViewModelC {
    /**
     * Self-reference handed to each SwitchingProvider, so the switch can reach per-view-model
     * helpers such as featureAllLikesAnalytics() next to the singleton-scoped ones.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * One provider class serves every view model in this component. The int id chosen at
     * construction selects which view model get() builds, so a single class can stand behind all
     * 32 bindings.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed for the provider's lifetime. It must be one of the case labels 0 to 31 in get(); any
       * other value fails on the first get() call, not at construction.
       */
      private final int id;

      /**
       * No validation here, so a wrong id or a mismatched T surfaces only when get() runs.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The cast cannot be checked at runtime because T is erased. If a provider is created with
       * an id whose view model differs from its T, get() still returns normally and the
       * ClassCastException appears later at the caller's use site.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every call builds a new view model; nothing in this switch caches the result.
        // Constructor arguments are positional, so each list must follow the target constructor's
        // parameter order exactly, including where the same type appears twice.
        switch (id) {
          // Case order follows the simple class names alphabetically. A new view model needs its
          // own unused id here and a matching key string in LazyClassKeyProvider.
          case 0: // com.minevex.feature_alllikes.alllikes.AllLikesViewModel 
          return (T) new AllLikesViewModel(singletonCImpl.unreadNotificationLiveStateProvider.get(), singletonCImpl.bindsLocaleRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsNotificationRepositoryProvider.get(), singletonCImpl.allLikesRepositoryImpl(), singletonCImpl.postPurchaseNotifierImplProvider.get(), singletonCImpl.providesFeaturedLikeNotifierProvider.get(), singletonCImpl.providesReportUseCaseProvider.get(), viewModelCImpl.featureAllLikesAnalytics());

          case 1: // com.minevex.her.thirstmode.boost.BoostViewModel 
          return (T) new BoostViewModel(singletonCImpl.boostRepositoryImpl(), singletonCImpl.providesUserLocalRepositoryProvider.get(), viewModelCImpl.boostsAnalytics(), singletonCImpl.accountRepositoryImpl());

          case 2: // com.minevex.cancellationflow.main.CancellationViewModel 
          return (T) new CancellationViewModel(singletonCImpl.bindsPremiumRepositoryProvider.get());

          case 3: // com.minevex.her.feed.communitynotifications.CommunityTabViewModel 
          // The IO dispatcher comes from a static factory call rather than a stored provider, and
          // this pattern repeats in every case that takes a dispatcher.
          return (T) new CommunityTabViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsNotificationRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get(), singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.unreadNotificationLiveStateProvider.get());

          case 4: // com.minevex.her.thirstmode.paywall.ConsumablesPaywallViewModel 
          return (T) new ConsumablesPaywallViewModel(viewModelCImpl.boostsAnalytics(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.billingClientRepository(), singletonCImpl.bindsConsumablesRepositoryProvider.get());

          case 5: // com.minevex.her.feed.v3.reports.EmbeddedReportingViewModel 
          return (T) new EmbeddedReportingViewModel(singletonCImpl.bindReportingOptionsRepositoryProvider.get(), singletonCImpl.providesReportUseCaseProvider.get());

          case 6: // com.minevex.feature_events.attendees.EventAttendeesViewModel 
          return (T) new EventAttendeesViewModel(singletonCImpl.socialEventsRepositoryImpl(), singletonCImpl.accountRepositoryImpl(), viewModelCImpl.featureEventsAnalytics());

          case 7: // com.minevex.feature_events.comments.EventCommentViewModel 
          return (T) new EventCommentViewModel(singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.socialEventsRepositoryImpl());

          case 8: // com.minevex.feature_events.detail.EventDetailViewModel 
          return (T) new EventDetailViewModel(singletonCImpl.socialEventsRepositoryImpl(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.accountRepositoryImpl(), singletonCImpl.bindsAppConfigRepositoryProvider.get(), viewModelCImpl.featureEventsAnalytics());

          case 9: // com.minevex.feature_events.list.EventListViewModel 
          return (T) new EventListViewModel(singletonCImpl.socialEventsRepositoryImpl(), viewModelCImpl.featureEventsAnalytics());

          case 10: // com.minevex.com.facephotorequired.FacePhotoRequiredViewModel 
          // Two distinct image-upload providers are passed. Their order decides which binding
          // lands in which constructor parameter.
          return (T) new FacePhotoRequiredViewModel(singletonCImpl.bindsImageUploadRepositoryProvider.get(), singletonCImpl.bindsImageUploadRepositoryProvider2.get(), singletonCImpl.bindsUserRemoteRepositoryProvider.get());

          case 11: // com.minevex.feature_alllikes.featuredlike.FeaturedLikeViewModel 
          return (T) new FeaturedLikeViewModel(singletonCImpl.allLikesRepositoryImpl(), singletonCImpl.bindsProfileRepositoryProvider.get(), singletonCImpl.bindsLikesRepositoryProvider.get(), singletonCImpl.providesFeaturedLikeNotifierProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.providesReportUseCaseProvider.get(), singletonCImpl.postPurchaseNotifierImplProvider.get(), singletonCImpl.bindsNotificationRepositoryProvider.get(), viewModelCImpl.featureAllLikesAnalytics());

          case 12: // com.minevex.her.profile.feelings.FeelingSelectionViewModel 
          // A fresh HerDevLogger is created for each view model instance, so no logger state is
          // shared between view models. Cases 29 and 30 do the same.
          return (T) new FeelingSelectionViewModel(singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsFeelingsRepositoryProvider.get(), viewModelCImpl.feelingsAnalytics(), singletonCImpl.feelingCreatedNotifierImplProvider.get(), new HerDevLogger(), singletonCImpl.provideSyncPreferencesProvider.get());

          case 13: // com.minevex.gdpr.GdprViewModel 
          return (T) new GdprViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.bindsPrivacyRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.providesHerADConsentProvider.get());

          case 14: // com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxViewModel 
          // Analytics helpers come from viewModelCImpl and the rest from singletonCImpl. Moving a
          // dependency between the two changes whose instance the view model receives.
          return (T) new HiddenInboxViewModel(singletonCImpl.bindsChatInboxRepositoryProvider.get(), singletonCImpl.answeredHiddenChatNotifierImplProvider.get(), singletonCImpl.firebaseRemoteConfigRepository(), singletonCImpl.postPurchaseNotifierImplProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), viewModelCImpl.chatInboxAnalytics(), singletonCImpl.conversationRestoredUseCaseImplProvider.get(), singletonCImpl.providesReportUseCaseProvider.get());

          case 15: // com.minevex.feature_chat_inbox.inbox.InboxViewModel 
          return (T) new InboxViewModel(singletonCImpl.bindsChatInboxRepositoryProvider.get(), viewModelCImpl.chatInboxAnalytics(), singletonCImpl.unreadNotificationLiveStateProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.chatInboxRowCountUseCaseImpl(), singletonCImpl.answeredHiddenChatNotifierImplProvider.get(), singletonCImpl.providesNewMatchUseCaseProvider.get(), singletonCImpl.firebaseRemoteConfigRepository(), singletonCImpl.providesReportUseCaseProvider.get(), singletonCImpl.abTestRepository(), singletonCImpl.askForAppReviewUseCaseImplProvider.get(), singletonCImpl.conversationRestoredUseCaseImplProvider.get(), singletonCImpl.postPurchaseNotifierImplProvider.get());

          case 16: // com.minevex.maintenance.MaintenanceViewModel 
          return (T) new MaintenanceViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsApiHealthRepositoryProvider.get(), singletonCImpl.bindsAppConfigRepositoryProvider.get());

          case 17: // com.minevex.gdpr.marketingoptin.MarketingOptInViewModel 
          return (T) new MarketingOptInViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.bindsPrivacyRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.provideAndroidPreferencesProvider.get());

          case 18: // com.minevex.her.match.MatchFeelingViewModel 
          return (T) new MatchFeelingViewModel(singletonCImpl.bindsChatInboxRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 19: // com.minevex.feature_memberhub.membershub.MemberHubTabViewModel 
          return (T) new MemberHubTabViewModel(singletonCImpl.bindsPremiumRepositoryProvider.get(), singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsFeelingsRepositoryProvider.get());

          case 20: // com.minevex.feature_privacyoptions.PrivacyOptionsViewModel 
          return (T) new PrivacyOptionsViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsPrivacyRepositoryProvider.get(), singletonCImpl.providesHerADConsentProvider.get(), singletonCImpl.providesHerSessionManagerProvider.get(), singletonCImpl.providesHerAppLovinProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 21: // com.minevex.feature_profile.profile.activity.ProfileActivityViewModel 
          return (T) new ProfileActivityViewModel(singletonCImpl.bindsProfileRepositoryProvider.get(), singletonCImpl.providesReportUseCaseProvider.get(), singletonCImpl.bindsLikesRepositoryProvider.get());

          case 22: // com.minevex.feature_profile.profile.fragment.ProfileFragmentViewModel 
          return (T) new ProfileFragmentViewModel(singletonCImpl.providesProfileMapperUseCaseProvider.get(), singletonCImpl.bindsLocaleRepositoryProvider.get(), singletonCImpl.bindsAppConfigRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get());

          case 23: // com.minevex.feature_profile.report.ReportUserViewModel 
          return (T) new ReportUserViewModel(singletonCImpl.reportRepositoryImpl(), singletonCImpl.providesReportUseCaseProvider.get());

          case 24: // com.minevex.review.ReviewViewModel 
          return (T) new ReviewViewModel(singletonCImpl.bindsPremiumRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get(), singletonCImpl.provideAndroidPreferencesProvider.get());

          case 25: // com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel 
          return (T) new SelectablePillBottomSheetViewModel(singletonCImpl.bindsProfileRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 26: // com.minevex.feature_profile.selfprofile.fragment.SelfProfileViewModel 
          return (T) new SelfProfileViewModel(singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.providesSelfProfileMapperUseCaseProvider.get(), singletonCImpl.bindsLocaleRepositoryProvider.get(), singletonCImpl.accountRepositoryImpl(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 27: // com.minevex.her.splash.SplashViewModel 
          return (T) new SplashViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsApiHealthRepositoryProvider.get(), singletonCImpl.boostRepositoryImpl(), singletonCImpl.abTestRepository(), singletonCImpl.providesHerADConsentProvider.get(), singletonCImpl.provideAndroidPreferencesProvider.get());

          case 28: // com.minevex.her.thirstmode.superlike.SuperLikeViewModel 
          return (T) new SuperLikeViewModel(singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsConsumablesRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 29: // com.minevex.gdpr.termsofuse.TermsOfUseViewModel 
          return (T) new TermsOfUseViewModel(singletonCImpl.bindsPrivacyRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), new HerDevLogger());

          case 30: // com.minevex.her.thirstmode.ThirstModePurchaseViewModel 
          return (T) new ThirstModePurchaseViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.billingClientRepository(), singletonCImpl.bindsConsumablesRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.postPurchaseNotifierImplProvider.get(), new HerDevLogger());

          // The only case built in two steps. The instance comes from WhoViewedMeViewModel_Factory
          // with just the discovery repository factory, then passes through
          // injectWhoViewedMeViewModel. The object returned from that method is what get() hands
          // back, so the two calls must stay nested in this order.
          case 31: // com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel 
          return (T) viewModelCImpl.injectWhoViewedMeViewModel(WhoViewedMeViewModel_Factory.newInstance(singletonCImpl.bindsDiscoveryRepositoryFactoryProvider.get()));

          // Reached only for an id with no case. AssertionError marks this as a wiring error
          // rather than a recoverable condition.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Key table of view-model class names held as strings. Each value must spell the fully
     * qualified name exactly as in the matching case comment of SwitchingProvider. A typo here
     * leaves that view model without a matching key, even though its case still compiles.
     */
    private static final class LazyClassKeyProvider {
      /**
       * The field name is the class name with dots replaced by underscores, while the value keeps
       * the dots.
       */
      static String com_minevex_her_thirstmode_superlike_SuperLikeViewModel = "com.minevex.her.thirstmode.superlike.SuperLikeViewModel";

      static String com_minevex_her_feed_v3_reports_EmbeddedReportingViewModel = "com.minevex.her.feed.v3.reports.EmbeddedReportingViewModel";

      static String com_minevex_feature_events_comments_EventCommentViewModel = "com.minevex.feature_events.comments.EventCommentViewModel";

      static String com_minevex_her_splash_SplashViewModel = "com.minevex.her.splash.SplashViewModel";

      static String com_minevex_com_facephotorequired_FacePhotoRequiredViewModel = "com.minevex.com.facephotorequired.FacePhotoRequiredViewModel";

      static String com_minevex_review_ReviewViewModel = "com.minevex.review.ReviewViewModel";

      static String com_minevex_her_thirstmode_paywall_ConsumablesPaywallViewModel = "com.minevex.her.thirstmode.paywall.ConsumablesPaywallViewModel";

      static String com_minevex_her_match_MatchFeelingViewModel = "com.minevex.her.match.MatchFeelingViewModel";

      static String com_minevex_feature_chat_inbox_hidden_inbox_HiddenInboxViewModel = "com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxViewModel";

      static String com_minevex_her_thirstmode_ThirstModePurchaseViewModel = "com.minevex.her.thirstmode.ThirstModePurchaseViewModel";

      static String com_minevex_feature_profile_profile_activity_ProfileActivityViewModel = "com.minevex.feature_profile.profile.activity.ProfileActivityViewModel";

      static String com_minevex_feature_alllikes_featuredlike_FeaturedLikeViewModel = "com.minevex.feature_alllikes.featuredlike.FeaturedLikeViewModel";

      static String com_minevex_feature_events_list_EventListViewModel = "com.minevex.feature_events.list.EventListViewModel";

      static String com_minevex_feature_alllikes_viewedme_WhoViewedMeViewModel = "com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel";

      static String com_minevex_her_profile_completion_SelectablePillBottomSheetViewModel = "com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel";

      static String com_minevex_maintenance_MaintenanceViewModel = "com.minevex.maintenance.MaintenanceViewModel";

      static String com_minevex_her_feed_communitynotifications_CommunityTabViewModel = "com.minevex.her.feed.communitynotifications.CommunityTabViewModel";

      static String com_minevex_her_thirstmode_boost_BoostViewModel = "com.minevex.her.thirstmode.boost.BoostViewModel";

      static String com_minevex_feature_events_attendees_EventAttendeesViewModel = "com.minevex.feature_events.attendees.EventAttendeesViewModel";

      static String com_minevex_cancellationflow_main_CancellationViewModel = "com.minevex.cancellationflow.main.CancellationViewModel";

      static String com_minevex_feature_profile_profile_fragment_ProfileFragmentViewModel = "com.minevex.feature_profile.profile.fragment.ProfileFragmentViewModel";

      static String com_minevex_feature_profile_selfprofile_fragment_SelfProfileViewModel = "com.minevex.feature_profile.selfprofile.fragment.SelfProfileViewModel";

      static String com_minevex_gdpr_marketingoptin_MarketingOptInViewModel = "com.minevex.gdpr.marketingoptin.MarketingOptInViewModel";

      static String com_minevex_feature_memberhub_membershub_MemberHubTabViewModel = "com.minevex.feature_memberhub.membershub.MemberHubTabViewModel";

      static String com_minevex_her_profile_feelings_FeelingSelectionViewModel = "com.minevex.her.profile.feelings.FeelingSelectionViewModel";

      static String com_minevex_feature_chat_inbox_inbox_InboxViewModel = "com.minevex.feature_chat_inbox.inbox.InboxViewModel";

      static String com_minevex_feature_alllikes_alllikes_AllLikesViewModel = "com.minevex.feature_alllikes.alllikes.AllLikesViewModel";

      static String com_minevex_feature_privacyoptions_PrivacyOptionsViewModel = "com.minevex.feature_privacyoptions.PrivacyOptionsViewModel";

      static String com_minevex_feature_profile_report_ReportUserViewModel = "com.minevex.feature_profile.report.ReportUserViewModel";

      static String com_minevex_gdpr_termsofuse_TermsOfUseViewModel = "com.minevex.gdpr.termsofuse.TermsOfUseViewModel";

      static String com_minevex_feature_events_detail_EventDetailViewModel = "com.minevex.feature_events.detail.EventDetailViewModel";

      static String com_minevex_gdpr_GdprViewModel = "com.minevex.gdpr.GdprViewModel";

      /**
       * Typed counterparts of three of the string keys. The trailing 2 keeps their names apart
       * from the String fields that share the same base name.
       */
      CancellationViewModel com_minevex_cancellationflow_main_CancellationViewModel2;

      FacePhotoRequiredViewModel com_minevex_com_facephotorequired_FacePhotoRequiredViewModel2;

      AllLikesViewModel com_minevex_feature_alllikes_alllikes_AllLikesViewModel2;
    }
  }
}
