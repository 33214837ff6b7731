/*
 * Declares the Dagger component tree the app runs on: a singleton root with a service child and an
 * activity-retained child, which holds the activity and view-model levels, with fragment, view and
 * view-with-fragment levels further down. A parent reaches a child only through a builder module
 * whose subcomponents attribute names that child and whose @Binds exposes the child's Builder as
 * the matching Hilt builder type. Hilt's component managers then fetch those builders through the
 * entry-point interfaces each component implements. Each child is built from its parent and can
 * see every binding its ancestors can see.
 */
package com.minevex.her.util;

import com.minevex.cancellationflow.main.BaseCancellationFlowActivity_GeneratedInjector;
import com.minevex.cancellationflow.main.BaseCancellationFlowViewModel_HiltModules;
import com.minevex.cancellationflow.main.CancellationActivity_GeneratedInjector;
import com.minevex.cancellationflow.main.CancellationViewModel_HiltModules;
import com.minevex.cancellationflow.main.communitydonation.CommunityDonationActivity_GeneratedInjector;
import com.minevex.cancellationflow.main.communitydonation.CommunityDonationViewModel_HiltModules;
import com.minevex.cancellationflow.main.input.presentation.BaseCancellationFlowInputViewModel_HiltModules;
import com.minevex.cancellationflow.main.optionlist.presentation.CancellationFlowOptionListViewModel_HiltModules;
import com.minevex.cancellationflow.main.optionlist.ui.CancellationFlowOptionListActivity_GeneratedInjector;
import com.minevex.com.facephotorequired.FacePhotoRequiredViewModel_HiltModules;
import com.minevex.com.facephotorequired.FaceRequiredActivity_GeneratedInjector;
import com.minevex.core_android.CoreAndroidModules;
import com.minevex.core_commons.CoroutinesModule;
import com.minevex.core_network.di.DataSourceModules;
import com.minevex.core_network.di.GsonModule;
import com.minevex.core_network.di.InterceptorModule;
import com.minevex.core_network.di.NetworkUtilsModule;
import com.minevex.core_network.di.ServiceFactoryModule;
import com.minevex.core_storage.di.CoreStorageModule;
import com.minevex.discoverprofiles.nearby.HerNearByFragment_GeneratedInjector;
import com.minevex.discoverprofiles.nearby.NearByViewModel_HiltModules;
import com.minevex.discoverprofiles.onlinenow.OnlineNowViewModel_HiltModules;
import com.minevex.discoverprofiles.wholikedme.WhoLikedMeViewModel_HiltModules;
import com.minevex.coredata.di.ProcessorModule;
import com.minevex.coredata.di.RepositoryModule;
import com.minevex.feature_alllikes.FeaturedAllLikesDi;
import com.minevex.feature_alllikes.alllikes.AllLikesFragment_GeneratedInjector;
import com.minevex.feature_alllikes.alllikes.AllLikesViewModel_HiltModules;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeActivity_GeneratedInjector;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeViewModel_HiltModules;
import com.minevex.feature_alllikes.viewedme.DiscoverFragment_GeneratedInjector;
import com.minevex.feature_alllikes.viewedme.ViewedMeActivity_GeneratedInjector;
import com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel_HiltModules;
import com.minevex.feature_chat_inbox.di.ChatInboxModule;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxActivity_GeneratedInjector;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxViewModel_HiltModules;
import com.minevex.feature_chat_inbox.inbox.InboxFragment_GeneratedInjector;
import com.minevex.feature_chat_inbox.inbox.InboxViewModel_HiltModules;
import com.minevex.feature_chat_inbox.inbox.UnavailableChatActivity_GeneratedInjector;
import com.minevex.feature_events.attendees.EventAttendeesActivity_GeneratedInjector;
import com.minevex.feature_events.attendees.EventAttendeesViewModel_HiltModules;
import com.minevex.feature_events.comments.EventCommentFragment_GeneratedInjector;
import com.minevex.feature_events.comments.EventCommentViewModel_HiltModules;
import com.minevex.feature_events.detail.EventDetailActivity_GeneratedInjector;
import com.minevex.feature_events.detail.EventDetailViewModel_HiltModules;
import com.minevex.feature_events.list.EventListFragment_GeneratedInjector;
import com.minevex.feature_events.list.EventListViewModel_HiltModules;
import com.minevex.feature_memberhub.membershub.MemberHubTabFragment_GeneratedInjector;
import com.minevex.feature_memberhub.membershub.MemberHubTabViewModel_HiltModules;
import com.minevex.feature_notification_section.base.BaseTabFragment_GeneratedInjector;
import com.minevex.feature_notification_section.likes.LikesTabFragment_GeneratedInjector;
import com.minevex.feature_notification_section.likes.LikesTabViewModel_HiltModules;
import com.minevex.feature_privacyoptions.PrivacyOptionsActivity_GeneratedInjector;
import com.minevex.feature_privacyoptions.PrivacyOptionsViewModel_HiltModules;
import com.minevex.feature_profile.FeatureMemberHubDi;
import com.minevex.feature_profile.profile.activity.ProfileActivityViewModel_HiltModules;
import com.minevex.feature_profile.profile.activity.ProfileActivity_GeneratedInjector;
import com.minevex.feature_profile.profile.fragment.ProfileFragmentViewModel_HiltModules;
import com.minevex.feature_profile.profile.fragment.ProfileFragment_GeneratedInjector;
import com.minevex.feature_profile.report.ReportUserFragment_GeneratedInjector;
import com.minevex.feature_profile.report.ReportUserViewModel_HiltModules;
import com.minevex.feature_profile.selfprofile.activity.SelfProfileActivity_GeneratedInjector;
import com.minevex.feature_profile.selfprofile.fragment.SelfProfileFragment_GeneratedInjector;
import com.minevex.feature_profile.selfprofile.fragment.SelfProfileViewModel_HiltModules;
import com.minevex.gdpr.GdprActivity_GeneratedInjector;
import com.minevex.gdpr.GdprViewModel_HiltModules;
import com.minevex.gdpr.marketingoptin.MarketingOptInActivity_GeneratedInjector;
import com.minevex.gdpr.marketingoptin.MarketingOptInViewModel_HiltModules;
import com.minevex.gdpr.termsofuse.TermsOfUseActivity_GeneratedInjector;
import com.minevex.gdpr.termsofuse.TermsOfUseViewModel_HiltModules;
import com.minevex.her.DeepLinkActivity_GeneratedInjector;
import com.minevex.her.MainActivity_GeneratedInjector;
import com.minevex.her.analytics.di.AnalyticsModule;
import com.minevex.her.apiModels.SessionManagerModule;
import com.minevex.her.di.HerCoreModule;
import com.minevex.her.di.HerDiscoverTabsModule;
import com.minevex.her.di.LegacyModules;
import com.minevex.her.di.NavigatorModule;
import com.minevex.her.di.NotificationSectionModule;
import com.minevex.her.discover.DiscoverTabbedFragment_GeneratedInjector;
import com.minevex.her.discover.DiscoverTabbedViewModel_HiltModules;
import com.minevex.her.feed.FeedWrapperActivity_GeneratedInjector;
import com.minevex.her.feed.communitynotifications.CommunityNotificationsActivity_GeneratedInjector;
import com.minevex.her.feed.communitynotifications.CommunityTabFragment_GeneratedInjector;
import com.minevex.her.feed.communitynotifications.CommunityTabViewModel_HiltModules;
import com.minevex.her.feed.v3.reports.EmbeddedReportingFragment_GeneratedInjector;
import com.minevex.her.feed.v3.reports.EmbeddedReportingViewModel_HiltModules;
import com.minevex.her.gdpr.GdprModule;
import com.minevex.her.initialization.di.InitializerEntryPoint;
import com.minevex.her.login.LoginActivity_GeneratedInjector;
import com.minevex.her.match.FeelingMatchDialog_GeneratedInjector;
import com.minevex.her.match.MatchFeelingViewModel_HiltModules;
import com.minevex.her.premium.PremiumPurchaseActivity_GeneratedInjector;
import com.minevex.her.profile.NewProfileActivity_GeneratedInjector;
import com.minevex.her.profile.completion.SelectablePillBottomSheetFragment_GeneratedInjector;
import com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel_HiltModules;
import com.minevex.her.profile.feelings.FeelingCreationActivity_GeneratedInjector;
import com.minevex.her.profile.feelings.FeelingSelectionBottomSheet_GeneratedInjector;
import com.minevex.her.profile.feelings.FeelingSelectionViewModel_HiltModules;
import com.minevex.her.profile.membershub.MembersHubFragment_GeneratedInjector;
import com.minevex.her.settings.AccountManageFragment_GeneratedInjector;
import com.minevex.her.settings.SettingsActivity_GeneratedInjector;
import com.minevex.her.settings.SettingsFragment_GeneratedInjector;
import com.minevex.her.splash.SplashActivity_GeneratedInjector;
import com.minevex.her.splash.SplashViewModel_HiltModules;
import com.minevex.her.thirstmode.BillingModule;
import com.minevex.her.thirstmode.ThirstModeCreditActivity_GeneratedInjector;
import com.minevex.her.thirstmode.ThirstModePurchaseActivity_GeneratedInjector;
import com.minevex.her.thirstmode.ThirstModePurchaseViewModel_HiltModules;
import com.minevex.her.thirstmode.boost.BoostBottomSheet_GeneratedInjector;
import com.minevex.her.thirstmode.boost.BoostViewModel_HiltModules;
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallActivity_GeneratedInjector;
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallViewModel_HiltModules;
import com.minevex.her.thirstmode.superlike.SuperLikeBottomSheet_GeneratedInjector;
import com.minevex.her.thirstmode.superlike.SuperLikeViewModel_HiltModules;
import com.minevex.maintenance.MaintenanceMainActivity_GeneratedInjector;
import com.minevex.maintenance.MaintenanceViewModel_HiltModules;
import com.minevex.review.ReviewActivity_GeneratedInjector;
import com.minevex.review.ReviewViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested components and modules. Keeping them in one enclosing class lets the
 * builder modules refer to ActivityC, ViewModelC and the others by their short names.
 */
public final class HerApplication_HiltComponents {
  /**
   * Private and empty, so nothing can create an instance; only the nested types are used.
   */
  private HerApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          ApplicationContextModule.class,
          BillingModule.class,
          ChatInboxModule.class,
          CoreAndroidModules.class,
          CoreStorageModule.class,
          CoroutinesModule.class,
          DataSourceModules.class,
          FeatureMemberHubDi.class,
          com.minevex.feature_memberhub.FeatureMemberHubDi.class,
          FeaturedAllLikesDi.class,
          GdprModule.class,
          GsonModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HerCoreModule.class,
          HerDiscoverTabsModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          InterceptorModule.class,
          LegacyModules.class,
          NavigatorModule.class,
          NetworkUtilsModule.class,
          NotificationSectionModule.class,
          ProcessorModule.class,
          RepositoryModule.class,
          com.minevex.cancellationflow.main.di.RepositoryModule.class,
          ServiceFactoryModule.class,
          SessionManagerModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements HerApplication_GeneratedInjector,
      InitializerEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installing this module in SingletonC makes ActivityRetainedC a child of the root, and Dagger
   * then makes ActivityRetainedC.Builder injectable inside SingletonC. Removing it from the root's
   * module list would leave the builder entry point that SingletonC implements without a binding,
   * and Dagger would reject the component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the child's Builder under the Hilt builder type. That type is what the
     * ActivityRetainedComponentBuilderEntryPoint on SingletonC returns, so the component manager
     * can create a retained component without knowing its concrete class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Hilt keeps this component across configuration changes, so its bindings outlive a single
   * activity instance. Each ViewModel listed here by KeyModule is also listed in ViewModelC by
   * BindsModule. Both lists name the same 44 ViewModels, and a ViewModel present in only one of
   * them is not fully wired into the Hilt factory.
   */
  @Subcomponent(
      modules = {
          AllLikesViewModel_HiltModules.KeyModule.class,
          BaseCancellationFlowInputViewModel_HiltModules.KeyModule.class,
          BaseCancellationFlowViewModel_HiltModules.KeyModule.class,
          BoostViewModel_HiltModules.KeyModule.class,
          CancellationFlowOptionListViewModel_HiltModules.KeyModule.class,
          CancellationViewModel_HiltModules.KeyModule.class,
          CommunityDonationViewModel_HiltModules.KeyModule.class,
          CommunityTabViewModel_HiltModules.KeyModule.class,
          com.minevex.feature_notification_section.community.CommunityTabViewModel_HiltModules.KeyModule.class,
          ConsumablesPaywallViewModel_HiltModules.KeyModule.class,
          DiscoverTabbedViewModel_HiltModules.KeyModule.class,
          EmbeddedReportingViewModel_HiltModules.KeyModule.class,
          EventAttendeesViewModel_HiltModules.KeyModule.class,
          EventCommentViewModel_HiltModules.KeyModule.class,
          EventDetailViewModel_HiltModules.KeyModule.class,
          EventListViewModel_HiltModules.KeyModule.class,
          FacePhotoRequiredViewModel_HiltModules.KeyModule.class,
          FeaturedLikeViewModel_HiltModules.KeyModule.class,
          FeelingSelectionViewModel_HiltModules.KeyModule.class,
          GdprViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiddenInboxViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          InboxViewModel_HiltModules.KeyModule.class,
          LikesTabViewModel_HiltModules.KeyModule.class,
          MaintenanceViewModel_HiltModules.KeyModule.class,
          MarketingOptInViewModel_HiltModules.KeyModule.class,
          MatchFeelingViewModel_HiltModules.KeyModule.class,
          MemberHubTabViewModel_HiltModules.KeyModule.class,
          NearByViewModel_HiltModules.KeyModule.class,
          OnlineNowViewModel_HiltModules.KeyModule.class,
          PrivacyOptionsViewModel_HiltModules.KeyModule.class,
          ProfileActivityViewModel_HiltModules.KeyModule.class,
          ProfileFragmentViewModel_HiltModules.KeyModule.class,
          ReportUserViewModel_HiltModules.KeyModule.class,
          ReviewViewModel_HiltModules.KeyModule.class,
          SelectablePillBottomSheetViewModel_HiltModules.KeyModule.class,
          SelfProfileViewModel_HiltModules.KeyModule.class,
          com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SuperLikeViewModel_HiltModules.KeyModule.class,
          TermsOfUseViewModel_HiltModules.KeyModule.class,
          ThirstModePurchaseViewModel_HiltModules.KeyModule.class,
          WhoLikedMeViewModel_HiltModules.KeyModule.class,
          WhoViewedMeViewModel_HiltModules.KeyModule.class,
          com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached from SingletonC through ActivityRetainedCBuilderModule. Extending
    // ActivityRetainedComponentBuilder lets Dagger implement the build method, and every
    // ActivityRetainedC it builds has SingletonC as parent, so all singleton bindings are visible
    // inside.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Makes ServiceC a direct child of SingletonC and a sibling of ActivityRetainedC. Services
   * therefore see singleton bindings but nothing bound in the activity branch.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder to ServiceComponentBuilder, the type returned through the
     * ServiceComponentBuilderEntryPoint that SingletonC implements. Without this binding that
     * entry point could not be satisfied.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Service-level component with no modules of its own, so everything it provides comes from
   * SingletonC. It implements no inject interfaces, so it offers no inject method of its own.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached from SingletonC through ServiceCBuilderModule, so each built ServiceC is a fresh
     * child of the root.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC a child of the retained component and a
   * sibling of ViewModelC. Activities therefore see retained and singleton bindings, but nothing
   * installed only in ViewModelC.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Supplies the builder behind the ActivityComponentBuilderEntryPoint that ActivityRetainedC
     * implements. The activity component manager uses it to create the ActivityC for an activity
     * from that activity's retained component.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, making ViewModelC a child of the retained component
   * rather than of ActivityC. ViewModels can therefore use retained and singleton bindings, but
   * nothing bound only for activities, fragments or views.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Makes ViewModelC.Builder injectable as ViewModelComponentBuilder in the retained component.
     * ActivityC inherits this binding, which lets the view-model factory entry point it implements
     * reach the builder whenever a Hilt ViewModel has to be created.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Each BindsModule here adds one ViewModel to the map that ViewModelFactoriesEntryPoint exposes,
   * and Hilt's factory looks up a requested ViewModel in that map. CommunityTabViewModel,
   * SelfProfileViewModel and WhoViewedMeViewModel each occur in two packages, with the second
   * written out in full. Each pair adds two entries because the classes differ.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule is the only entry not tied to one ViewModel.
   */
  @Subcomponent(
      modules = {
          AllLikesViewModel_HiltModules.BindsModule.class,
          BaseCancellationFlowInputViewModel_HiltModules.BindsModule.class,
          BaseCancellationFlowViewModel_HiltModules.BindsModule.class,
          BoostViewModel_HiltModules.BindsModule.class,
          CancellationFlowOptionListViewModel_HiltModules.BindsModule.class,
          CancellationViewModel_HiltModules.BindsModule.class,
          CommunityDonationViewModel_HiltModules.BindsModule.class,
          CommunityTabViewModel_HiltModules.BindsModule.class,
          com.minevex.feature_notification_section.community.CommunityTabViewModel_HiltModules.BindsModule.class,
          ConsumablesPaywallViewModel_HiltModules.BindsModule.class,
          DiscoverTabbedViewModel_HiltModules.BindsModule.class,
          EmbeddedReportingViewModel_HiltModules.BindsModule.class,
          EventAttendeesViewModel_HiltModules.BindsModule.class,
          EventCommentViewModel_HiltModules.BindsModule.class,
          EventDetailViewModel_HiltModules.BindsModule.class,
          EventListViewModel_HiltModules.BindsModule.class,
          FacePhotoRequiredViewModel_HiltModules.BindsModule.class,
          FeaturedLikeViewModel_HiltModules.BindsModule.class,
          FeelingSelectionViewModel_HiltModules.BindsModule.class,
          GdprViewModel_HiltModules.BindsModule.class,
          HiddenInboxViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InboxViewModel_HiltModules.BindsModule.class,
          LikesTabViewModel_HiltModules.BindsModule.class,
          MaintenanceViewModel_HiltModules.BindsModule.class,
          MarketingOptInViewModel_HiltModules.BindsModule.class,
          MatchFeelingViewModel_HiltModules.BindsModule.class,
          MemberHubTabViewModel_HiltModules.BindsModule.class,
          NearByViewModel_HiltModules.BindsModule.class,
          OnlineNowViewModel_HiltModules.BindsModule.class,
          PrivacyOptionsViewModel_HiltModules.BindsModule.class,
          ProfileActivityViewModel_HiltModules.BindsModule.class,
          ProfileFragmentViewModel_HiltModules.BindsModule.class,
          ReportUserViewModel_HiltModules.BindsModule.class,
          ReviewViewModel_HiltModules.BindsModule.class,
          SelectablePillBottomSheetViewModel_HiltModules.BindsModule.class,
          SelfProfileViewModel_HiltModules.BindsModule.class,
          com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SuperLikeViewModel_HiltModules.BindsModule.class,
          TermsOfUseViewModel_HiltModules.BindsModule.class,
          ThirstModePurchaseViewModel_HiltModules.BindsModule.class,
          WhoLikedMeViewModel_HiltModules.BindsModule.class,
          WhoViewedMeViewModel_HiltModules.BindsModule.class,
          com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Reached through ViewModelCBuilderModule; each ViewModelC it builds is a child of the
    // ActivityRetainedC it came from, so bindings scoped there are shared by ViewModels created
    // under that retained component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component. Each *_GeneratedInjector interface adds an inject method, so this
   * one component type can inject every listed activity; an activity whose interface is absent
   * here has no inject method on it. SelfProfileActivity and CommunityNotificationsActivity each
   * appear from two packages and are kept apart by full names. FragmentCBuilderModule and
   * ViewCBuilderModule attach the fragment and view levels. The DefaultViewModelFactories entry
   * point lets activities get the Hilt-aware ViewModel factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements BaseCancellationFlowActivity_GeneratedInjector,
      CancellationActivity_GeneratedInjector,
      CommunityDonationActivity_GeneratedInjector,
      CancellationFlowOptionListActivity_GeneratedInjector,
      FaceRequiredActivity_GeneratedInjector,
      FeaturedLikeActivity_GeneratedInjector,
      ViewedMeActivity_GeneratedInjector,
      HiddenInboxActivity_GeneratedInjector,
      UnavailableChatActivity_GeneratedInjector,
      EventAttendeesActivity_GeneratedInjector,
      EventDetailActivity_GeneratedInjector,
      com.minevex.feature_memberhub.selfprofile.activity.SelfProfileActivity_GeneratedInjector,
      com.minevex.feature_notification_section.community.CommunityNotificationsActivity_GeneratedInjector,
      PrivacyOptionsActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      SelfProfileActivity_GeneratedInjector,
      GdprActivity_GeneratedInjector,
      MarketingOptInActivity_GeneratedInjector,
      TermsOfUseActivity_GeneratedInjector,
      DeepLinkActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      FeedWrapperActivity_GeneratedInjector,
      CommunityNotificationsActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      PremiumPurchaseActivity_GeneratedInjector,
      NewProfileActivity_GeneratedInjector,
      FeelingCreationActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ThirstModeCreditActivity_GeneratedInjector,
      ThirstModePurchaseActivity_GeneratedInjector,
      ConsumablesPaywallActivity_GeneratedInjector,
      MaintenanceMainActivity_GeneratedInjector,
      ReviewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached from ActivityRetainedC's builder entry point. Because ActivityC is created under a
    // retained component, activity bindings can depend on retained and singleton ones, but not the
    // other way round.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Puts FragmentC under ActivityC, so fragments see activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Backs the FragmentComponentBuilderEntryPoint that ActivityC implements, so a fragment's
     * component is built from its host activity's component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Puts ViewC under ActivityC as a sibling of FragmentC, so a view held by an activity sees
   * activity bindings but none from any fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs the ViewComponentBuilderEntryPoint on ActivityC, through which a view attached
     * directly to an activity obtains its component builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Fragment-level component; each listed interface adds one inject method, and fragments, dialogs
   * and bottom sheets share it. DiscoverFragment, SelfProfileFragment and CommunityTabFragment
   * each occur twice, with the second of each fully qualified. Its only module attaches
   * ViewWithFragmentC. DefaultViewModelFactories.FragmentEntryPoint gives fragments the same route
   * to the Hilt-aware ViewModel factory that ActivityC gives activities.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements HerNearByFragment_GeneratedInjector,
      com.minevex.discoverprofiles.ui.DiscoverFragment_GeneratedInjector,
      AllLikesFragment_GeneratedInjector,
      DiscoverFragment_GeneratedInjector,
      InboxFragment_GeneratedInjector,
      EventCommentFragment_GeneratedInjector,
      EventListFragment_GeneratedInjector,
      MemberHubTabFragment_GeneratedInjector,
      com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileFragment_GeneratedInjector,
      BaseTabFragment_GeneratedInjector,
      com.minevex.feature_notification_section.community.CommunityTabFragment_GeneratedInjector,
      LikesTabFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ReportUserFragment_GeneratedInjector,
      SelfProfileFragment_GeneratedInjector,
      DiscoverTabbedFragment_GeneratedInjector,
      CommunityTabFragment_GeneratedInjector,
      EmbeddedReportingFragment_GeneratedInjector,
      FeelingMatchDialog_GeneratedInjector,
      SelectablePillBottomSheetFragment_GeneratedInjector,
      FeelingSelectionBottomSheet_GeneratedInjector,
      MembersHubFragment_GeneratedInjector,
      AccountManageFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      BoostBottomSheet_GeneratedInjector,
      SuperLikeBottomSheet_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached from ActivityC through FragmentCBuilderModule, so each FragmentC is a child of the
     * component of the activity that hosts the fragment.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component with no modules and no inject interfaces; everything it can provide comes
   * from ActivityC and the components above it.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Built through ViewCBuilderModule from an ActivityC, never from a fragment's component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Places ViewWithFragmentC under FragmentC; it is the only component below the fragment level.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Backs the ViewWithFragmentComponentBuilderEntryPoint on FragmentC, so a view inside a
     * fragment gets a component whose parent is that fragment's, and fragment bindings are visible
     * to it.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf of the activity branch, with no modules, no children and no inject interfaces; its
   * bindings come entirely from FragmentC and the components above it.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached only through ViewWithFragmentCBuilderModule, so every instance has a FragmentC as
     * its parent.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
