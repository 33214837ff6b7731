package com.minevex.her.util;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import com.minevex.com.facephotorequired.FaceRequiredActivity;
import com.minevex.feature_alllikes.alllikes.AllLikesFragment;
import com.minevex.feature_alllikes.alllikes.AllLikesFragment_MembersInjector;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeActivity;
import com.minevex.feature_alllikes.viewedme.DiscoverFragment;
import com.minevex.feature_alllikes.viewedme.DiscoverFragment_MembersInjector;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxActivity;
import com.minevex.feature_chat_inbox.inbox.InboxFragment;
import com.minevex.feature_chat_inbox.inbox.InboxFragment_MembersInjector;
import com.minevex.feature_chat_inbox.inbox.UnavailableChatActivity;
import com.minevex.feature_events.attendees.EventAttendeesActivity;
import com.minevex.feature_events.comments.EventCommentFragment;
import com.minevex.feature_events.comments.EventCommentFragment_MembersInjector;
import com.minevex.feature_events.detail.EventDetailActivity;
import com.minevex.feature_events.list.EventListFragment;
import com.minevex.feature_events.list.EventListFragment_MembersInjector;
import com.minevex.feature_memberhub.membershub.MemberHubTabFragment;
import com.minevex.feature_memberhub.membershub.MemberHubTabFragment_MembersInjector;
import com.minevex.feature_privacyoptions.PrivacyOptionsActivity;
import com.minevex.feature_profile.profile.activity.ProfileActivity;
import com.minevex.feature_profile.profile.fragment.ProfileFragment;
import com.minevex.feature_profile.profile.fragment.ProfileFragment_MembersInjector;
import com.minevex.feature_profile.report.ReportUserFragment;
import com.minevex.feature_profile.report.ReportUserFragment_MembersInjector;
import com.minevex.feature_profile.selfprofile.activity.SelfProfileActivity;
import com.minevex.feature_profile.selfprofile.fragment.SelfProfileFragment;
import com.minevex.feature_profile.selfprofile.fragment.SelfProfileFragment_MembersInjector;
import com.minevex.gdpr.GdprActivity;
import com.minevex.gdpr.marketingoptin.MarketingOptInActivity;
import com.minevex.her.DeepLinkActivity;
import com.minevex.her.MainActivity;
import com.minevex.her.TrackAgeVerificationUseCase;
import com.minevex.her.feed.FeedWrapperActivity;
import com.minevex.her.feed.communitynotifications.CommunityTabFragment;
import com.minevex.her.feed.communitynotifications.CommunityTabFragment_MembersInjector;
import com.minevex.her.feed.v3.reports.EmbeddedReportingFragment;
import com.minevex.her.login.LoginActivity;
import com.minevex.her.match.FeelingMatchDialog;
import com.minevex.her.profile.completion.SelectablePillBottomSheetFragment;
import com.minevex.her.profile.feelings.FeelingSelectionBottomSheet;
import com.minevex.her.settings.AccountManageFragment;
import com.minevex.her.settings.AccountManageFragment_MembersInjector;
import com.minevex.her.settings.SettingsFragment;
import com.minevex.her.settings.SettingsFragment_MembersInjector;
import com.minevex.her.thirstmode.boost.BoostBottomSheet;
import com.minevex.her.thirstmode.boost.BoostBottomSheet_MembersInjector;
import com.minevex.her.thirstmode.superlike.SuperLikeBottomSheet;
import com.minevex.her.thirstmode.superlike.SuperLikeBottomSheet_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the component hierarchy: singleton, then activity-retained, then activity, then fragment,
 * then view-with-fragment, with services hanging directly off the singleton. Each child keeps
 * references to all its ancestors so it can reach bindings at any level above it.
 */
public final class DaggerHerApplication_HiltComponents_SingletonC {
  /**
   * Fragment-level component. The fragment passed in is not kept; it serves only to create the
   * component. Every dependency injected here is read from the singleton component.
   */
  private static final class FragmentCImpl extends HerApplication_HiltComponents.FragmentC {
    /**
     * Points to itself so that child builders receive this component in the same way they receive
     * the ancestor components.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's view model factory setup instead of building their own, so
      // view models in both share the same factory configuration.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on every call, with this fragment component as parent. Views built from it
      // see the fragment's ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectAllLikesFragment(AllLikesFragment arg0) {
      injectAllLikesFragment2(arg0);
    }

    @Override
    public void injectDiscoverFragment(DiscoverFragment arg0) {
      injectDiscoverFragment2(arg0);
    }

    @Override
    public void injectInboxFragment(InboxFragment arg0) {
      injectInboxFragment2(arg0);
    }

    @Override
    public void injectEventCommentFragment(EventCommentFragment arg0) {
      injectEventCommentFragment2(arg0);
    }

    @Override
    public void injectEventListFragment(EventListFragment arg0) {
      injectEventListFragment2(arg0);
    }

    @Override
    public void injectMemberHubTabFragment(MemberHubTabFragment arg0) {
      injectMemberHubTabFragment2(arg0);
    }

    @Override
    public void injectProfileFragment(ProfileFragment arg0) {
      injectProfileFragment2(arg0);
    }

    @Override
    public void injectReportUserFragment(ReportUserFragment arg0) {
      injectReportUserFragment2(arg0);
    }

    @Override
    public void injectSelfProfileFragment(SelfProfileFragment arg0) {
      injectSelfProfileFragment2(arg0);
    }

    /**
     * No field is set on this instance; the call leaves the argument unchanged.
     */
    @Override
    public void injectSelectablePillBottomSheetFragment(
        SelectablePillBottomSheetFragment arg0) {
    }

    /**
     * No field is set on this instance; the call leaves the argument unchanged.
     */
    @Override
    public void injectFeelingSelectionBottomSheet(FeelingSelectionBottomSheet arg0) {
    }

    @Override
    public void injectAccountManageFragment(AccountManageFragment arg0) {
      injectAccountManageFragment2(arg0);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment arg0) {
      injectSettingsFragment2(arg0);
    }

    @Override
    public void injectBoostBottomSheet(BoostBottomSheet arg0) {
      injectBoostBottomSheet2(arg0);
    }

    @Override
    public void injectCommunityTabFragment(CommunityTabFragment arg0) {
      injectCommunityTabFragment2(arg0);
    }

    /**
     * No field is set on this instance; the call leaves the argument unchanged.
     */
    @Override
    public void injectEmbeddedReportingFragment(EmbeddedReportingFragment arg0) {
    }

    @Override
    public void injectSuperLikeBottomSheet(SuperLikeBottomSheet arg0) {
      injectSuperLikeBottomSheet2(arg0);
    }

    /**
     * No field is set on this instance; the call leaves the argument unchanged.
     */
    @Override
    public void injectFeelingMatchDialog(FeelingMatchDialog arg0) {
    }

    /**
     * Each inject...2 helper sets fields through the fragment's MembersInjector and returns the
     * same instance. The public inject methods ignore that return value.
     */
    private AllLikesFragment injectAllLikesFragment2(AllLikesFragment instance) {
      AllLikesFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      AllLikesFragment_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    private DiscoverFragment injectDiscoverFragment2(DiscoverFragment instance) {
      DiscoverFragment_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      DiscoverFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private InboxFragment injectInboxFragment2(InboxFragment instance) {
      InboxFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      InboxFragment_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      InboxFragment_MembersInjector.injectInAppReviewHandler(instance, singletonCImpl.inAppReviewHandler());
      return instance;
    }

    private EventCommentFragment injectEventCommentFragment2(EventCommentFragment instance) {
      EventCommentFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private EventListFragment injectEventListFragment2(EventListFragment instance) {
      // The big and small loaders each come from a separate imageLoaderBuilder() call rather than
      // from one shared result.
      EventListFragment_MembersInjector.injectImageLoaderBig(instance, singletonCImpl.imageLoaderBuilder());
      EventListFragment_MembersInjector.injectImageLoaderSmall(instance, singletonCImpl.imageLoaderBuilder());
      EventListFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private MemberHubTabFragment injectMemberHubTabFragment2(MemberHubTabFragment instance) {
      MemberHubTabFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      // Carousel and plain loaders each come from their own imageLoaderBuilder() call.
      MemberHubTabFragment_MembersInjector.injectImageLoaderCarousel(instance, singletonCImpl.imageLoaderBuilder());
      MemberHubTabFragment_MembersInjector.injectImageLoader(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      // Round and plain loaders are obtained through two separate imageLoaderBuilder() calls.
      ProfileFragment_MembersInjector.injectImageLoaderRound(instance, singletonCImpl.imageLoaderBuilder());
      ProfileFragment_MembersInjector.injectImageLoader(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    private ReportUserFragment injectReportUserFragment2(ReportUserFragment instance) {
      ReportUserFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private SelfProfileFragment injectSelfProfileFragment2(SelfProfileFragment instance) {
      SelfProfileFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      // Round and plain loaders are obtained through two separate imageLoaderBuilder() calls.
      SelfProfileFragment_MembersInjector.injectImageLoaderRound(instance, singletonCImpl.imageLoaderBuilder());
      SelfProfileFragment_MembersInjector.injectImageLoader(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    private AccountManageFragment injectAccountManageFragment2(AccountManageFragment instance) {
      AccountManageFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private BoostBottomSheet injectBoostBottomSheet2(BoostBottomSheet instance) {
      BoostBottomSheet_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private CommunityTabFragment injectCommunityTabFragment2(CommunityTabFragment instance) {
      CommunityTabFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      CommunityTabFragment_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    private SuperLikeBottomSheet injectSuperLikeBottomSheet2(SuperLikeBottomSheet instance) {
      SuperLikeBottomSheet_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Collects the one required input, the fragment, and then creates a FragmentCImpl under the
   * activity component given at construction.
   */
  private static final class FragmentCBuilder implements HerApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here, at the setter, rather than later in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HerApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called. Without the setter,
      // build() cannot succeed.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Activity-level component. The activity passed in is not stored; injection reads only from the
   * singleton component.
   */
  private static final class ActivityCImpl extends HerApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectFaceRequiredActivity(FaceRequiredActivity arg0) {
      injectFaceRequiredActivity2(arg0);
    }

    @Override
    public void injectFeaturedLikeActivity(FeaturedLikeActivity arg0) {
      injectFeaturedLikeActivity2(arg0);
    }

    @Override
    public void injectHiddenInboxActivity(HiddenInboxActivity arg0) {
      injectHiddenInboxActivity2(arg0);
    }

    @Override
    public void injectUnavailableChatActivity(UnavailableChatActivity arg0) {
      injectUnavailableChatActivity2(arg0);
    }

    @Override
    public void injectEventAttendeesActivity(EventAttendeesActivity arg0) {
      injectEventAttendeesActivity2(arg0);
    }

    @Override
    public void injectEventDetailActivity(EventDetailActivity arg0) {
      injectEventDetailActivity2(arg0);
    }

    @Override
    public void injectPrivacyOptionsActivity(PrivacyOptionsActivity arg0) {
      injectPrivacyOptionsActivity2(arg0);
    }

    @Override
    public void injectProfileActivity(ProfileActivity arg0) {
      injectProfileActivity2(arg0);
    }

    @Override
    public void injectSelfProfileActivity(SelfProfileActivity arg0) {
      injectSelfProfileActivity2(arg0);
    }

    @Override
    public void injectGdprActivity(GdprActivity arg0) {
      injectGdprActivity2(arg0);
    }

    @Override
    public void injectMarketingOptInActivity(MarketingOptInActivity arg0) {
      injectMarketingOptInActivity2(arg0);
    }

    @Override
    public void injectDeepLinkActivity(DeepLinkActivity arg0) {
      injectDeepLinkActivity2(arg0);
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    @Override
    public void injectFeedWrapperActivity(FeedWrapperActivity arg0) {
      injectFeedWrapperActivity2(arg0);
    }

    @Override
    public void injectLoginActivity(LoginActivity arg0) {
      injectLoginActivity2(arg0);
    }

    /**
     * Builds a new use case on every call, from the singleton's user remote repository and Android
     * preferences providers.
     */
    private TrackAgeVerificationUseCase trackAgeVerificationUseCase() {
      return new TrackAgeVerificationUseCase(singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.provideAndroidPreferencesProvider.get());
    }
  }

  /**
   * Entry point for the whole graph. The only input it takes is the application context module.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected immediately, so build() can only fail when the setter was never called.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public HerApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException unless applicationContextModule(...) was called first.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Activity-retained component. The activity components it creates share this single instance as
   * their parent.
   */
  private static final class ActivityRetainedCImpl extends HerApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Java runs this initializer before the constructor body, so activityRetainedCImpl is already
     * non-null when initialize() passes it on.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Must come after singletonCImpl is assigned, because the SwitchingProvider created in
      // initialize() captures that field.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck memoizes the result, so the lifecycle factory runs at most once per retained
      // component and every later get() returns the same object. Id 0 must match the case in
      // SwitchingProvider.get().
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A fresh builder on every call, but every activity component it builds hangs off this same
      // retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Repeated calls return the one instance cached by the DoubleCheck wrapper.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Chooses which binding to create by its numeric id, so a single class can back several
     * providers. Each id handed out in initialize() needs a matching case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // An id with no case signals a provider wired without its switch case; it fails loudly
          // instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a SavedStateHandleHolder before it will create the retained component.
   */
  private static final class ActivityRetainedCBuilder implements HerApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here rather than inside build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public HerApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder(...) was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Service-level component. The service is not stored, and only the singleton reference is kept.
   */
  private static final class ServiceCImpl extends HerApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  private static final class ServiceCBuilder implements HerApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected at the setter.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HerApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException unless service(...) was called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }
}
