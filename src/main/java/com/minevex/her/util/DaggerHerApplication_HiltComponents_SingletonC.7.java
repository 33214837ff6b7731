package com.minevex.her.util;
import com.google.common.collect.ImmutableMap;
import com.minevex.cancellationflow.main.CancellationViewModel_HiltModules;
import com.minevex.com.facephotorequired.FacePhotoRequiredViewModel_HiltModules;
import com.minevex.com.facephotorequired.FaceRequiredActivity;
import com.minevex.com.facephotorequired.FaceRequiredActivity_MembersInjector;
import com.minevex.core_android.permission.PermissionHandler;
import com.minevex.feature_alllikes.alllikes.AllLikesViewModel_HiltModules;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeActivity;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeActivity_MembersInjector;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeViewModel_HiltModules;
import com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel_HiltModules;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxActivity;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxActivity_MembersInjector;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxViewModel_HiltModules;
import com.minevex.feature_chat_inbox.inbox.InboxViewModel_HiltModules;
import com.minevex.feature_chat_inbox.inbox.UnavailableChatActivity;
import com.minevex.feature_chat_inbox.inbox.UnavailableChatActivity_MembersInjector;
import com.minevex.feature_events.attendees.EventAttendeesActivity;
import com.minevex.feature_events.attendees.EventAttendeesActivity_MembersInjector;
import com.minevex.feature_events.attendees.EventAttendeesViewModel_HiltModules;
import com.minevex.feature_events.comments.EventCommentViewModel_HiltModules;
import com.minevex.feature_events.detail.EventDetailActivity;
import com.minevex.feature_events.detail.EventDetailActivity_MembersInjector;
import com.minevex.feature_events.detail.EventDetailViewModel_HiltModules;
import com.minevex.feature_events.list.EventListViewModel_HiltModules;
import com.minevex.feature_memberhub.membershub.MemberHubTabViewModel_HiltModules;
import com.minevex.feature_privacyoptions.PrivacyOptionsActivity;
import com.minevex.feature_privacyoptions.PrivacyOptionsActivity_MembersInjector;
import com.minevex.feature_privacyoptions.PrivacyOptionsViewModel_HiltModules;
import com.minevex.feature_profile.profile.activity.ProfileActivity;
import com.minevex.feature_profile.profile.activity.ProfileActivityViewModel_HiltModules;
import com.minevex.feature_profile.profile.activity.ProfileActivity_MembersInjector;
import com.minevex.feature_profile.profile.fragment.ProfileFragmentViewModel_HiltModules;
import com.minevex.feature_profile.report.ReportUserViewModel_HiltModules;
import com.minevex.feature_profile.selfprofile.activity.SelfProfileActivity;
import com.minevex.feature_profile.selfprofile.activity.SelfProfileActivity_MembersInjector;
import com.minevex.feature_profile.selfprofile.fragment.SelfProfileViewModel_HiltModules;
import com.minevex.gdpr.GdprActivity;
import com.minevex.gdpr.GdprActivity_MembersInjector;
import com.minevex.gdpr.GdprViewModel_HiltModules;
import com.minevex.gdpr.marketingoptin.MarketingOptInActivity;
import com.minevex.gdpr.marketingoptin.MarketingOptInActivity_MembersInjector;
import com.minevex.gdpr.marketingoptin.MarketingOptInViewModel_HiltModules;
import com.minevex.gdpr.termsofuse.TermsOfUseViewModel_HiltModules;
import com.minevex.her.DeepLinkActivity;
import com.minevex.her.DeepLinkActivity_MembersInjector;
import com.minevex.her.MainActivity;
import com.minevex.her.MainActivity_MembersInjector;
import com.minevex.her.feed.FeedWrapperActivity;
import com.minevex.her.feed.FeedWrapperActivity_MembersInjector;
import com.minevex.her.feed.communitynotifications.CommunityTabViewModel_HiltModules;
import com.minevex.her.feed.v3.reports.EmbeddedReportingViewModel_HiltModules;
import com.minevex.her.login.LoginActivity;
import com.minevex.her.login.LoginActivity_MembersInjector;
import com.minevex.her.match.MatchFeelingViewModel_HiltModules;
import com.minevex.her.premium.PremiumPurchaseActivity;
import com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel_HiltModules;
import com.minevex.her.profile.feelings.FeelingSelectionViewModel_HiltModules;
import com.minevex.her.settings.SettingsActivity;
import com.minevex.her.splash.SplashActivity;
import com.minevex.her.splash.SplashViewModel_HiltModules;
import com.minevex.her.thirstmode.ThirstModeCreditActivity;
import com.minevex.her.thirstmode.ThirstModePurchaseViewModel_HiltModules;
import com.minevex.her.thirstmode.boost.BoostViewModel_HiltModules;
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallViewModel_HiltModules;
import com.minevex.her.thirstmode.superlike.SuperLikeViewModel_HiltModules;
import com.minevex.maintenance.MaintenanceMainActivity;
import com.minevex.maintenance.MaintenanceViewModel_HiltModules;
import com.minevex.review.ReviewViewModel_HiltModules;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class DaggerHerApplication_HiltComponents_SingletonC {
  private static final class ActivityCImpl extends HerApplication_HiltComponents.ActivityC {
    /**
     * Handed to the fragment and view builders so that child components resolve activity-level
     * bindings through this same instance.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Parent component for app-wide bindings; every inject helper below reads navigators, loaders
     * and use cases from it.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Parent component shared with the view model builder, which is given this and the singleton
     * parent but never this activity component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The public inject overrides only forward to private helpers that set the members on the
     * given instance.
     */
    @Override
    public void injectPremiumPurchaseActivity(PremiumPurchaseActivity arg0) {
      injectPremiumPurchaseActivity2(arg0);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity arg0) {
      injectSettingsActivity2(arg0);
    }

    @Override
    public void injectSplashActivity(SplashActivity arg0) {
      injectSplashActivity2(arg0);
    }

    @Override
    public void injectThirstModeCreditActivity(ThirstModeCreditActivity arg0) {
      injectThirstModeCreditActivity2(arg0);
    }

    @Override
    public void injectMaintenanceMainActivity(MaintenanceMainActivity arg0) {
      injectMaintenanceMainActivity2(arg0);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The factory receives the same key map as getViewModelKeys() and a new view model builder
      // on every call, so nothing is cached between calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Each call builds a fresh map of 32 entries, one per view model this activity can create,
      // in order of simple class name. Keys are class-name strings from LazyClassKeyProvider, and
      // LazyClassKeyMap matches them to Class objects on lookup. The expected size is only a
      // capacity hint, so a new view model needs just one more put. Guava's build() throws
      // IllegalArgumentException if the same key is put twice.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(32).put(LazyClassKeyProvider.com_minevex_feature_alllikes_alllikes_AllLikesViewModel, AllLikesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_thirstmode_boost_BoostViewModel, BoostViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_cancellationflow_main_CancellationViewModel, CancellationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_feed_communitynotifications_CommunityTabViewModel, CommunityTabViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_thirstmode_paywall_ConsumablesPaywallViewModel, ConsumablesPaywallViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_feed_v3_reports_EmbeddedReportingViewModel, EmbeddedReportingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_events_attendees_EventAttendeesViewModel, EventAttendeesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_events_comments_EventCommentViewModel, EventCommentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_events_detail_EventDetailViewModel, EventDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_events_list_EventListViewModel, EventListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_com_facephotorequired_FacePhotoRequiredViewModel, FacePhotoRequiredViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_alllikes_featuredlike_FeaturedLikeViewModel, FeaturedLikeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_profile_feelings_FeelingSelectionViewModel, FeelingSelectionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_gdpr_GdprViewModel, GdprViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_chat_inbox_hidden_inbox_HiddenInboxViewModel, HiddenInboxViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_chat_inbox_inbox_InboxViewModel, InboxViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_maintenance_MaintenanceViewModel, MaintenanceViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_gdpr_marketingoptin_MarketingOptInViewModel, MarketingOptInViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_match_MatchFeelingViewModel, MatchFeelingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_memberhub_membershub_MemberHubTabViewModel, MemberHubTabViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_privacyoptions_PrivacyOptionsViewModel, PrivacyOptionsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_profile_profile_activity_ProfileActivityViewModel, ProfileActivityViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_profile_profile_fragment_ProfileFragmentViewModel, ProfileFragmentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_profile_report_ReportUserViewModel, ReportUserViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_review_ReviewViewModel, ReviewViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_profile_completion_SelectablePillBottomSheetViewModel, SelectablePillBottomSheetViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_profile_selfprofile_fragment_SelfProfileViewModel, SelfProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_splash_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_thirstmode_superlike_SuperLikeViewModel, SuperLikeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_gdpr_termsofuse_TermsOfUseViewModel, TermsOfUseViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_thirstmode_ThirstModePurchaseViewModel, ThirstModePurchaseViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_alllikes_viewedme_WhoViewedMeViewModel, WhoViewedMeViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call; it takes only the singleton and retained parents.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components get all three parents, so fragments can use singleton, retained and
      // activity bindings.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components take the same three parents as fragments.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Navigator comes from the singleton provider; each helper returns the instance it was given.
     */
    private FaceRequiredActivity injectFaceRequiredActivity2(FaceRequiredActivity instance) {
      FaceRequiredActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private FeaturedLikeActivity injectFeaturedLikeActivity2(FeaturedLikeActivity instance) {
      FeaturedLikeActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    /**
     * imageLoaderBuilder() is a method call rather than a provider field, so each injection asks
     * the singleton for a builder again.
     */
    private HiddenInboxActivity injectHiddenInboxActivity2(HiddenInboxActivity instance) {
      HiddenInboxActivity_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      HiddenInboxActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private UnavailableChatActivity injectUnavailableChatActivity2(UnavailableChatActivity instance) {
      UnavailableChatActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private EventAttendeesActivity injectEventAttendeesActivity2(EventAttendeesActivity instance) {
      EventAttendeesActivity_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      EventAttendeesActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    /**
     * Big and small loaders come from two separate imageLoaderBuilder() calls, so each field is
     * filled by its own call rather than by one shared value.
     */
    private EventDetailActivity injectEventDetailActivity2(EventDetailActivity instance) {
      EventDetailActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      EventDetailActivity_MembersInjector.injectImageLoaderBig(instance, singletonCImpl.imageLoaderBuilder());
      EventDetailActivity_MembersInjector.injectImageLoaderSmall(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    /**
     * Privacy options and GDPR screens are the two activities here that also receive the app-wide
     * HerAppLovin instance.
     */
    private PrivacyOptionsActivity injectPrivacyOptionsActivity2(PrivacyOptionsActivity instance) {
      PrivacyOptionsActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      PrivacyOptionsActivity_MembersInjector.injectHerAppLovin(instance, singletonCImpl.providesHerAppLovinProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private SelfProfileActivity injectSelfProfileActivity2(SelfProfileActivity instance) {
      SelfProfileActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private GdprActivity injectGdprActivity2(GdprActivity instance) {
      GdprActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      GdprActivity_MembersInjector.injectHerAppLovin(instance, singletonCImpl.providesHerAppLovinProvider.get());
      return instance;
    }

    private MarketingOptInActivity injectMarketingOptInActivity2(MarketingOptInActivity instance) {
      MarketingOptInActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    /**
     * The deep link screen gets the A/B test repository alongside the navigator.
     */
    private DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity instance) {
      DeepLinkActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      DeepLinkActivity_MembersInjector.injectAbTestRepository(instance, singletonCImpl.abTestRepository());
      return instance;
    }

    /**
     * MainActivity takes the widest set of members, all set one after another before the helper
     * returns.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      MainActivity_MembersInjector.injectReviewUseCase(instance, singletonCImpl.reviewUseCase());
      MainActivity_MembersInjector.injectNavigateToMeetWithPresetSelectedUseCase(instance, singletonCImpl.navigateToMeetWithPresetSelectedUseCase());
      MainActivity_MembersInjector.injectChatInboxRowCountUsecase(instance, singletonCImpl.chatInboxRowCountUseCaseImpl());
      // A new PermissionHandler is built for every MainActivity injection, so no two activities
      // share one through this helper.
      MainActivity_MembersInjector.injectPermissionHandler(instance, new PermissionHandler());
      MainActivity_MembersInjector.injectFeelingCreatedNotifier(instance, singletonCImpl.feelingCreatedNotifierImplProvider.get());
      // Unlike the other members, this use case comes from a method on this activity component,
      // not from the singleton parent.
      MainActivity_MembersInjector.injectTrackAgeVerificationUseCase(instance, trackAgeVerificationUseCase());
      return instance;
    }

    private FeedWrapperActivity injectFeedWrapperActivity2(FeedWrapperActivity instance) {
      FeedWrapperActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    /**
     * Login needs the age verifier and the AppsFlyer wrapper, each from its own singleton
     * provider, in addition to the navigator.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      LoginActivity_MembersInjector.injectAgeVerifier(instance, singletonCImpl.providesAgeVerifierProvider.get());
      LoginActivity_MembersInjector.injectAppsFlyerHer(instance, singletonCImpl.providesAppsFlyerHerProvider.get());
      return instance;
    }
  }
}
