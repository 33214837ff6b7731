package com.minevex.her.util;

import android.app.Activity;
import com.minevex.cancellationflow.main.CancellationActivity;
import com.minevex.cancellationflow.main.CancellationViewModel;
import com.minevex.com.facephotorequired.FacePhotoRequiredViewModel;
import com.minevex.feature_alllikes.alllikes.AllLikesViewModel;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeViewModel;
import com.minevex.feature_alllikes.viewedme.ViewedMeActivity;
import com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel;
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
import com.minevex.gdpr.termsofuse.TermsOfUseActivity;
import com.minevex.gdpr.termsofuse.TermsOfUseViewModel;
import com.minevex.her.feed.communitynotifications.CommunityNotificationsActivity;
import com.minevex.her.feed.communitynotifications.CommunityTabViewModel;
import com.minevex.her.feed.v3.reports.EmbeddedReportingViewModel;
import com.minevex.her.match.MatchFeelingViewModel;
import com.minevex.her.premium.PremiumPurchaseActivity;
import com.minevex.her.premium.PremiumPurchaseActivity_MembersInjector;
import com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel;
import com.minevex.her.profile.feelings.FeelingCreationActivity;
import com.minevex.her.profile.feelings.FeelingSelectionViewModel;
import com.minevex.her.settings.SettingsActivity;
import com.minevex.her.settings.SettingsActivity_MembersInjector;
import com.minevex.her.splash.SplashActivity;
import com.minevex.her.splash.SplashActivity_MembersInjector;
import com.minevex.her.splash.SplashViewModel;
import com.minevex.her.thirstmode.ThirstModeCreditActivity;
import com.minevex.her.thirstmode.ThirstModeCreditActivity_MembersInjector;
import com.minevex.her.thirstmode.ThirstModePurchaseActivity;
import com.minevex.her.thirstmode.ThirstModePurchaseViewModel;
import com.minevex.her.thirstmode.boost.BoostViewModel;
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallActivity;
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallViewModel;
import com.minevex.her.thirstmode.superlike.SuperLikeViewModel;
import com.minevex.maintenance.MaintenanceMainActivity;
import com.minevex.maintenance.MaintenanceMainActivity_MembersInjector;
import com.minevex.maintenance.MaintenanceViewModel;
import com.minevex.review.ReviewActivity;
import com.minevex.review.ReviewViewModel;
import dagger.internal.Preconditions;

public final class DaggerHerApplication_HiltComponents_SingletonC {
  /**
   * Builds one activity-level component. The singleton and activity-retained parents are handed
   * in, not created, so every component it builds shares the same parents.
   */
  private static final class ActivityCBuilder implements HerApplication_HiltComponents.ActivityC.Builder {
    private Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both parents are stored as given. The activity itself arrives later through activity(...).
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity is rejected here with a NullPointerException, at the call site. It is not
      // deferred to build(), so once this returns the field is known to be non-null.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HerApplication_HiltComponents.ActivityC build() {
      // build() refuses to run until activity(...) has been called. If it was never called,
      // checkBuilderRequirement throws IllegalStateException naming Activity, so a half-configured
      // builder never yields a component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class ActivityCImpl extends HerApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Only the singleton component is kept. Every dependency injected by the methods below is read
     * from singletonCImpl.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activity) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Sets the three injected members of PremiumPurchaseActivity and returns the same instance, so
     * the caller can use the result directly. The notifier and navigator come from providers. The
     * remote config repository comes from a method call on the singleton component.
     */
    private PremiumPurchaseActivity injectPremiumPurchaseActivity2(PremiumPurchaseActivity instance) {
      PremiumPurchaseActivity_MembersInjector.injectPostPurchaseNotifier(instance, singletonCImpl.postPurchaseNotifierImplProvider.get());
      // The same providesNavigatorProvider feeds the navigator of all five activities injected in
      // this class.
      PremiumPurchaseActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      // This value is obtained by calling a component method rather than a provider's get(),
      // unlike the other two members.
      PremiumPurchaseActivity_MembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.firebaseRemoteConfigRepository());
      return instance;
    }

    /**
     * SettingsActivity takes the user local repository and the navigator, both from singleton
     * providers.
     */
    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectUserLocalRepository(instance, singletonCImpl.providesUserLocalRepositoryProvider.get());
      SettingsActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    /**
     * SplashActivity has only a navigator to inject.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    /**
     * ThirstModeCreditActivity has only a navigator to inject.
     */
    private ThirstModeCreditActivity injectThirstModeCreditActivity2(ThirstModeCreditActivity instance) {
      ThirstModeCreditActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    /**
     * MaintenanceMainActivity has only a navigator to inject.
     */
    private MaintenanceMainActivity injectMaintenanceMainActivity2(MaintenanceMainActivity instance) {
      MaintenanceMainActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    /**
     * ReviewActivity has no injected members, so this override does nothing. If an injected field
     * is added to it, this method must gain the matching injector call, or the field stays unset.
     */
    @Override
    public void injectReviewActivity(ReviewActivity arg0) {
    }

    /**
     * No members are injected into ThirstModePurchaseActivity, so the call has no effect.
     */
    @Override
    public void injectThirstModePurchaseActivity(ThirstModePurchaseActivity arg0) {
    }

    /**
     * No members are injected into ViewedMeActivity, so the call has no effect.
     */
    @Override
    public void injectViewedMeActivity(ViewedMeActivity arg0) {
    }

    /**
     * No members are injected into TermsOfUseActivity, so the call has no effect.
     */
    @Override
    public void injectTermsOfUseActivity(TermsOfUseActivity arg0) {
    }

    /**
     * No members are injected into CommunityNotificationsActivity, so the call has no effect.
     */
    @Override
    public void injectCommunityNotificationsActivity(CommunityNotificationsActivity arg0) {
    }

    /**
     * No members are injected into ConsumablesPaywallActivity, so the call has no effect.
     */
    @Override
    public void injectConsumablesPaywallActivity(ConsumablesPaywallActivity arg0) {
    }

    /**
     * No members are injected into CancellationActivity, so the call has no effect.
     */
    @Override
    public void injectCancellationActivity(CancellationActivity arg0) {
    }

    /**
     * No members are injected into FeelingCreationActivity, so the call has no effect.
     */
    @Override
    public void injectFeelingCreationActivity(FeelingCreationActivity arg0) {
    }

    // Class-name keys of the Hilt view models, with one typed field per view model class.
    private static final class LazyClassKeyProvider {
      /**
       * Each key must equal its class's fully qualified name exactly. For example, this one is the
       * package com.minevex.gdpr.marketingoptin plus the simple name MarketingOptInViewModel.
       * Moving or renaming a view model means updating its string by hand, since string lookups do
       * not follow the rename.
       */
      static String com_minevex_gdpr_marketingoptin_MarketingOptInViewModel = "com.minevex.gdpr.marketingoptin.MarketingOptInViewModel";

      static String com_minevex_her_thirstmode_boost_BoostViewModel = "com.minevex.her.thirstmode.boost.BoostViewModel";

      static String com_minevex_feature_profile_profile_activity_ProfileActivityViewModel = "com.minevex.feature_profile.profile.activity.ProfileActivityViewModel";

      static String com_minevex_feature_events_comments_EventCommentViewModel = "com.minevex.feature_events.comments.EventCommentViewModel";

      static String com_minevex_her_feed_v3_reports_EmbeddedReportingViewModel = "com.minevex.her.feed.v3.reports.EmbeddedReportingViewModel";

      static String com_minevex_feature_chat_inbox_hidden_inbox_HiddenInboxViewModel = "com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxViewModel";

      static String com_minevex_cancellationflow_main_CancellationViewModel = "com.minevex.cancellationflow.main.CancellationViewModel";

      static String com_minevex_com_facephotorequired_FacePhotoRequiredViewModel = "com.minevex.com.facephotorequired.FacePhotoRequiredViewModel";

      static String com_minevex_her_splash_SplashViewModel = "com.minevex.her.splash.SplashViewModel";

      static String com_minevex_her_thirstmode_paywall_ConsumablesPaywallViewModel = "com.minevex.her.thirstmode.paywall.ConsumablesPaywallViewModel";

      static String com_minevex_feature_privacyoptions_PrivacyOptionsViewModel = "com.minevex.feature_privacyoptions.PrivacyOptionsViewModel";

      static String com_minevex_her_profile_completion_SelectablePillBottomSheetViewModel = "com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel";

      static String com_minevex_review_ReviewViewModel = "com.minevex.review.ReviewViewModel";

      static String com_minevex_feature_alllikes_alllikes_AllLikesViewModel = "com.minevex.feature_alllikes.alllikes.AllLikesViewModel";

      static String com_minevex_feature_profile_profile_fragment_ProfileFragmentViewModel = "com.minevex.feature_profile.profile.fragment.ProfileFragmentViewModel";

      static String com_minevex_feature_alllikes_viewedme_WhoViewedMeViewModel = "com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel";

      static String com_minevex_feature_chat_inbox_inbox_InboxViewModel = "com.minevex.feature_chat_inbox.inbox.InboxViewModel";

      static String com_minevex_feature_profile_report_ReportUserViewModel = "com.minevex.feature_profile.report.ReportUserViewModel";

      static String com_minevex_feature_events_detail_EventDetailViewModel = "com.minevex.feature_events.detail.EventDetailViewModel";

      static String com_minevex_her_match_MatchFeelingViewModel = "com.minevex.her.match.MatchFeelingViewModel";

      static String com_minevex_maintenance_MaintenanceViewModel = "com.minevex.maintenance.MaintenanceViewModel";

      static String com_minevex_feature_memberhub_membershub_MemberHubTabViewModel = "com.minevex.feature_memberhub.membershub.MemberHubTabViewModel";

      static String com_minevex_gdpr_GdprViewModel = "com.minevex.gdpr.GdprViewModel";

      static String com_minevex_feature_events_attendees_EventAttendeesViewModel = "com.minevex.feature_events.attendees.EventAttendeesViewModel";

      static String com_minevex_feature_events_list_EventListViewModel = "com.minevex.feature_events.list.EventListViewModel";

      static String com_minevex_her_profile_feelings_FeelingSelectionViewModel = "com.minevex.her.profile.feelings.FeelingSelectionViewModel";

      static String com_minevex_her_thirstmode_superlike_SuperLikeViewModel = "com.minevex.her.thirstmode.superlike.SuperLikeViewModel";

      static String com_minevex_her_thirstmode_ThirstModePurchaseViewModel = "com.minevex.her.thirstmode.ThirstModePurchaseViewModel";

      static String com_minevex_feature_profile_selfprofile_fragment_SelfProfileViewModel = "com.minevex.feature_profile.selfprofile.fragment.SelfProfileViewModel";

      static String com_minevex_feature_alllikes_featuredlike_FeaturedLikeViewModel = "com.minevex.feature_alllikes.featuredlike.FeaturedLikeViewModel";

      static String com_minevex_gdpr_termsofuse_TermsOfUseViewModel = "com.minevex.gdpr.termsofuse.TermsOfUseViewModel";

      static String com_minevex_her_feed_communitynotifications_CommunityTabViewModel = "com.minevex.her.feed.communitynotifications.CommunityTabViewModel";

      /**
       * The typed fields are never assigned in this class and stay null. Each one names the view
       * model type of one key above. The trailing "2" is needed because Java forbids two fields
       * with the same name in one class, even when their types differ.
       */
      CancellationViewModel com_minevex_cancellationflow_main_CancellationViewModel2;

      FacePhotoRequiredViewModel com_minevex_com_facephotorequired_FacePhotoRequiredViewModel2;

      AllLikesViewModel com_minevex_feature_alllikes_alllikes_AllLikesViewModel2;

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
}
