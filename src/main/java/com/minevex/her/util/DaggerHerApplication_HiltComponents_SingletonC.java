/*
 * Builds and holds the application's dependency graph for Dagger and Hilt. Builder.build() makes
 * one SingletonCImpl, and its initialize() only assigns lazy provider fields. Nothing is
 * constructed until a get() call, when a SwitchingProvider picks what to build by an integer id
 * and a DoubleCheck wrapper keeps the first result. Builders check their one argument and pass
 * parent references down to the child components for retained activities, activities, fragments,
 * views, services and view models. Those children then read their shared objects from
 * singletonCImpl. Helper methods without a provider field return a new object on every call.
 */
package com.minevex.her.util;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.minevex.cancellationflow.main.BaseCancellationFlowActivity;
import com.minevex.cancellationflow.main.BaseCancellationFlowActivity_MembersInjector;
import com.minevex.cancellationflow.main.BaseCancellationFlowViewModel;
import com.minevex.cancellationflow.main.BaseCancellationFlowViewModel_HiltModules;
import com.minevex.cancellationflow.main.CancellationActivity;
import com.minevex.cancellationflow.main.CancellationViewModel;
import com.minevex.cancellationflow.main.CancellationViewModel_HiltModules;
import com.minevex.cancellationflow.main.common.data.ProductRequestLauncher;
import com.minevex.cancellationflow.main.communitydonation.CommunityDonationActivity;
import com.minevex.cancellationflow.main.communitydonation.CommunityDonationActivity_MembersInjector;
import com.minevex.cancellationflow.main.communitydonation.CommunityDonationViewModel;
import com.minevex.cancellationflow.main.communitydonation.CommunityDonationViewModel_HiltModules;
import com.minevex.cancellationflow.main.di.RepositoryModule_ProvideCancellationFlowProductPricesFactory;
import com.minevex.cancellationflow.main.di.RepositoryModule_ProvideCancellationFlowRepositoryFactory;
import com.minevex.cancellationflow.main.input.presentation.BaseCancellationFlowInputViewModel;
import com.minevex.cancellationflow.main.input.presentation.BaseCancellationFlowInputViewModel_HiltModules;
import com.minevex.cancellationflow.main.optionlist.presentation.CancellationFlowOptionListViewModel;
import com.minevex.cancellationflow.main.optionlist.presentation.CancellationFlowOptionListViewModel_HiltModules;
import com.minevex.cancellationflow.main.optionlist.ui.CancellationFlowOptionListActivity;
import com.minevex.com.facephotorequired.FacePhotoRequiredViewModel;
import com.minevex.com.facephotorequired.FacePhotoRequiredViewModel_HiltModules;
import com.minevex.com.facephotorequired.FaceRequiredActivity;
import com.minevex.com.facephotorequired.FaceRequiredActivity_MembersInjector;
import com.minevex.core_android.applovin.HerAppLovin;
import com.minevex.core_android.inappreview.InAppReviewHandler;
import com.minevex.core_android.locale.LocaleRepositoryImpl;
import com.minevex.core_android.permission.PermissionHandler;
import com.minevex.core_android.tooltip.TooltipFactory;
import com.minevex.core_commons.CoroutinesModule_ProvidesCoroutineScopeFactory;
import com.minevex.core_commons.CoroutinesModule_ProvidesDefaultDispatcherFactory;
import com.minevex.core_commons.CoroutinesModule_ProvidesIODispatcherFactory;
import com.minevex.core_commons.CoroutinesModule_ProvidesMainDispatcherFactory;
import com.minevex.core_network.authenticator.LogOutOnAccessDeniedAuthenticator;
import com.minevex.core_network.core.CoreNetworkServiceFactory;
import com.minevex.core_network.core.OkHttpClientProvider;
import com.minevex.core_network.core.RetrofitProvider;
import com.minevex.core_network.datasources.account.AccountDataSource;
import com.minevex.core_network.datasources.account.AccountDataSourceImpl;
import com.minevex.core_network.datasources.boost.BoostDataSource;
import com.minevex.core_network.datasources.boost.BoostDataSourceImpl;
import com.minevex.core_network.datasources.bubbles.BubblesDataSource;
import com.minevex.core_network.datasources.bubbles.BubblesDataSourceImpl;
import com.minevex.core_network.datasources.chat.ChatDataSource;
import com.minevex.core_network.datasources.chat.ChatDataSourceImpl;
import com.minevex.core_network.datasources.discover.DiscoverDataSource;
import com.minevex.core_network.datasources.discover.NearbyDataSource;
import com.minevex.core_network.datasources.discover.OnlineNowDataSource;
import com.minevex.core_network.datasources.discover.WhoLikedMeDataSource;
import com.minevex.core_network.datasources.discover.WhoViewedMeDataSource;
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
import com.minevex.core_network.datasources.report.ReportDataSourceImpl;
import com.minevex.core_network.datasources.socialevents.SocialEventsDataSource;
import com.minevex.core_network.datasources.socialevents.SocialEventsDataSourceImpl;
import com.minevex.core_network.datasources.upload.ImageServiceDataSource;
import com.minevex.core_network.datasources.upload.ImageServiceDataSourceImpl;
import com.minevex.core_network.di.GsonModule_ProvidesBindsGsonFactory;
import com.minevex.core_network.di.InterceptorModule_ProvidesChuckerInterceptorFactory;
import com.minevex.core_network.interceptors.AaidInterceptorImpl;
import com.minevex.core_network.interceptors.AcceptLanguageInterceptorImpl;
import com.minevex.core_network.interceptors.FingerprintInterceptorImpl;
import com.minevex.core_network.interceptors.LocationInterceptorImpl;
import com.minevex.core_network.interceptors.LoginInterceptorImpl;
import com.minevex.core_network.interceptors.UserAgentInterceptorImpl;
import com.minevex.core_network.mapper.GsonStringJsonMapper;
import com.minevex.core_storage.di.CoreStorageModule_ProvideAndroidPreferencesFactory;
import com.minevex.core_storage.di.CoreStorageModule_ProvideSyncPreferencesFactory;
import com.minevex.corecontracts.LocaleRepository;
import com.minevex.corecontracts.abtest.AbTestRepository;
import com.minevex.corecontracts.analytics.AnalyticsTracker;
import com.minevex.corecontracts.apihealth.ApiHealthRepository;
import com.minevex.corecontracts.appconfig.AppConfigRepository;
import com.minevex.corecontracts.braze.BrazeAnalytics;
import com.minevex.corecontracts.cancellationflow.CancellationFlowRepository;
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
import com.minevex.corecontracts.meet.SwipesInformationRepository;
import com.minevex.corecontracts.notification.NotificationRepository;
import com.minevex.corecontracts.preferences.Preferences;
import com.minevex.corecontracts.preferences.SyncPreferences;
import com.minevex.corecontracts.premium.ProductPricesRepository;
import com.minevex.corecontracts.privacy.PrivacyRepository;
import com.minevex.corecontracts.profile.ProfileRepository;
import com.minevex.corecontracts.profilefilter.ProfileFilterContracts;
import com.minevex.corecontracts.report.ReportUseCase;
import com.minevex.corecontracts.report.ReportingOptionsRepository;
import com.minevex.corecontracts.review.PremiumRepository;
import com.minevex.corecontracts.sessionmanager.SessionManager;
import com.minevex.corecontracts.user.UserLocalRepository;
import com.minevex.corecontracts.user.UserRemoteRepository;
import com.minevex.coredata.abtest.AbTestsRepositoryImpl;
import com.minevex.coredata.account.AccountRepositoryImpl;
import com.minevex.coredata.alllikes.AllLikesRepositoryImpl;
import com.minevex.coredata.apihealth.ApiHealthRepositoryImpl;
import com.minevex.coredata.appconfig.AppConfigRepositoryImpl;
import com.minevex.coredata.boost.BoostRepositoryImpl;
import com.minevex.coredata.bubbles.BubbleDataMapper;
import com.minevex.coredata.bubbles.BubblesRepositoryImpl;
import com.minevex.coredata.cache.CacheRepositoryImpl;
import com.minevex.coredata.cache.HerFeatureExpirationTimer;
import com.minevex.coredata.chat.ChatRepositoryImpl;
import com.minevex.coredata.consumable.ConsumablesRepository;
import com.minevex.coredata.consumable.ConsumablesRepositoryImpl;
import com.minevex.coredata.di.ProcessorModule_BindsImageUploadRepositoryFactory;
import com.minevex.coredata.di.RepositoryModule_Companion_ProvidesAbTestRepositoryFactory;
import com.minevex.coredata.di.RepositoryModule_Companion_ProvidesUserLocalRepositoryFactory;
import com.minevex.coredata.discover.DiscoveryRepositoryFactoryImpl;
import com.minevex.coredata.discover.DiscoveryRepositoryFactoryImpl_Factory;
import com.minevex.coredata.discover.DiscoveryRepositoryFactoryImpl_MembersInjector;
import com.minevex.coredata.feelings.FeelingsRepositoryImpl;
import com.minevex.coredata.image.ImageUploadRepositoryImpl;
import com.minevex.coredata.likes.LikesRepositoryImpl;
import com.minevex.coredata.logger.HerDevLogger;
import com.minevex.coredata.notification.NotificationRepositoryImpl;
import com.minevex.coredata.privacy.PrivacyRepositoryImpl;
import com.minevex.coredata.profiles.ProfileRepositoryImpl;
import com.minevex.coredata.report.ReportRepositoryImpl;
import com.minevex.coredata.reportingoptions.ReportingOptionsRepositoryImpl;
import com.minevex.coredata.review.PremiumRepositoryImpl;
import com.minevex.coredata.socialevents.SocialEventsRepositoryImpl;
import com.minevex.coredata.user.UserRemoteRepositoryImpl;
import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.ManageAccountLauncher;
import com.minevex.coreui.blur.BlurStrategy;
import com.minevex.coreui.navigator.Navigator;
import com.minevex.coreui.service.SubscriptionService;
import com.minevex.discoverprofiles.nearby.HerNearByFragment;
import com.minevex.discoverprofiles.nearby.HerNearByFragment_MembersInjector;
import com.minevex.discoverprofiles.nearby.NearByViewModel;
import com.minevex.discoverprofiles.nearby.NearByViewModel_Factory;
import com.minevex.discoverprofiles.nearby.NearByViewModel_HiltModules;
import com.minevex.discoverprofiles.onlinenow.OnlineNowViewModel;
import com.minevex.discoverprofiles.onlinenow.OnlineNowViewModel_Factory;
import com.minevex.discoverprofiles.onlinenow.OnlineNowViewModel_HiltModules;
import com.minevex.discoverprofiles.wholikedme.WhoLikedMeViewModel;
import com.minevex.discoverprofiles.wholikedme.WhoLikedMeViewModel_Factory;
import com.minevex.discoverprofiles.wholikedme.WhoLikedMeViewModel_HiltModules;
import com.minevex.feature_alllikes.FeatureAllLikesAnalytics;
import com.minevex.feature_alllikes.FeaturedAllLikesDi_ProvidesFeaturedLikeNotifierFactory;
import com.minevex.feature_alllikes.FeaturedAllLikesDi_ProvidesNewMatchUseCaseFactory;
import com.minevex.feature_alllikes.FeaturedLikeNotifier;
import com.minevex.feature_alllikes.alllikes.AllLikesFragment;
import com.minevex.feature_alllikes.alllikes.AllLikesFragment_MembersInjector;
import com.minevex.feature_alllikes.alllikes.AllLikesViewModel;
import com.minevex.feature_alllikes.alllikes.AllLikesViewModel_HiltModules;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeActivity;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeActivity_MembersInjector;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeViewModel;
import com.minevex.feature_alllikes.featuredlike.FeaturedLikeViewModel_HiltModules;
import com.minevex.feature_alllikes.viewedme.BaseDiscoverViewModel_MembersInjector;
import com.minevex.feature_alllikes.viewedme.DiscoverFragment;
import com.minevex.feature_alllikes.viewedme.DiscoverFragment_MembersInjector;
import com.minevex.feature_alllikes.viewedme.ViewedMeActivity;
import com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel;
import com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel_Factory;
import com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel_HiltModules;
import com.minevex.feature_chat_inbox.common.ChatInboxAnalytics;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxActivity;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxActivity_MembersInjector;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxViewModel;
import com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxViewModel_HiltModules;
import com.minevex.feature_chat_inbox.hidden_inbox.notifier.AnsweredHiddenChatNotifierImpl;
import com.minevex.feature_chat_inbox.inbox.InboxFragment;
import com.minevex.feature_chat_inbox.inbox.InboxFragment_MembersInjector;
import com.minevex.feature_chat_inbox.inbox.InboxViewModel;
import com.minevex.feature_chat_inbox.inbox.InboxViewModel_HiltModules;
import com.minevex.feature_chat_inbox.inbox.UnavailableChatActivity;
import com.minevex.feature_chat_inbox.inbox.UnavailableChatActivity_MembersInjector;
import com.minevex.feature_chat_inbox.inbox.usecase.AskForAppReviewUseCaseImpl;
import com.minevex.feature_chat_inbox.inbox.usecase.ChatInboxRowCountUseCaseImpl;
import com.minevex.feature_chat_inbox.inbox.usecase.ConversationRestoredUseCaseImpl;
import com.minevex.feature_events.FeatureEventsAnalytics;
import com.minevex.feature_events.attendees.EventAttendeesActivity;
import com.minevex.feature_events.attendees.EventAttendeesActivity_MembersInjector;
import com.minevex.feature_events.attendees.EventAttendeesViewModel;
import com.minevex.feature_events.attendees.EventAttendeesViewModel_HiltModules;
import com.minevex.feature_events.comments.EventCommentFragment;
import com.minevex.feature_events.comments.EventCommentFragment_MembersInjector;
import com.minevex.feature_events.comments.EventCommentViewModel;
import com.minevex.feature_events.comments.EventCommentViewModel_HiltModules;
import com.minevex.feature_events.detail.EventDetailActivity;
import com.minevex.feature_events.detail.EventDetailActivity_MembersInjector;
import com.minevex.feature_events.detail.EventDetailViewModel;
import com.minevex.feature_events.detail.EventDetailViewModel_HiltModules;
import com.minevex.feature_events.list.EventListFragment;
import com.minevex.feature_events.list.EventListFragment_MembersInjector;
import com.minevex.feature_events.list.EventListViewModel;
import com.minevex.feature_events.list.EventListViewModel_HiltModules;
import com.minevex.feature_memberhub.membershub.MemberHubTabFragment;
import com.minevex.feature_memberhub.membershub.MemberHubTabFragment_MembersInjector;
import com.minevex.feature_memberhub.membershub.MemberHubTabViewModel;
import com.minevex.feature_memberhub.membershub.MemberHubTabViewModel_HiltModules;
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileMapperUseCase;
import com.minevex.feature_notification_section.FeatureNotificationDi_ProvidesSpotlightQuarterSheetUseCaseFactory;
import com.minevex.feature_notification_section.base.BaseTabFragment;
import com.minevex.feature_notification_section.base.BaseTabFragmentViewModel_MembersInjector;
import com.minevex.feature_notification_section.base.BaseTabFragment_MembersInjector;
import com.minevex.feature_notification_section.likes.LikesTabFragment;
import com.minevex.feature_notification_section.likes.LikesTabFragment_MembersInjector;
import com.minevex.feature_notification_section.likes.LikesTabViewModel;
import com.minevex.feature_notification_section.likes.LikesTabViewModel_HiltModules;
import com.minevex.feature_notification_section.likes.usecase.SpotlightQuarterSheetUseCase;
import com.minevex.feature_privacyoptions.PrivacyOptionsActivity;
import com.minevex.feature_privacyoptions.PrivacyOptionsActivity_MembersInjector;
import com.minevex.feature_privacyoptions.PrivacyOptionsViewModel;
import com.minevex.feature_privacyoptions.PrivacyOptionsViewModel_HiltModules;
import com.minevex.feature_profile.FeatureMemberHubDi_ProvidesProfileMapperUseCaseFactory;
import com.minevex.feature_profile.FeatureMemberHubDi_ProvidesReportUseCaseFactory;
import com.minevex.feature_profile.FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory;
import com.minevex.feature_profile.data.usecase.ProfileMapperUseCase;
import com.minevex.feature_profile.profile.activity.ProfileActivity;
import com.minevex.feature_profile.profile.activity.ProfileActivityViewModel;
import com.minevex.feature_profile.profile.activity.ProfileActivityViewModel_HiltModules;
import com.minevex.feature_profile.profile.activity.ProfileActivity_MembersInjector;
import com.minevex.feature_profile.profile.fragment.ProfileFragment;
import com.minevex.feature_profile.profile.fragment.ProfileFragmentViewModel;
import com.minevex.feature_profile.profile.fragment.ProfileFragmentViewModel_HiltModules;
import com.minevex.feature_profile.profile.fragment.ProfileFragment_MembersInjector;
import com.minevex.feature_profile.report.ReportUserFragment;
import com.minevex.feature_profile.report.ReportUserFragment_MembersInjector;
import com.minevex.feature_profile.report.ReportUserViewModel;
import com.minevex.feature_profile.report.ReportUserViewModel_HiltModules;
import com.minevex.feature_profile.selfprofile.activity.SelfProfileActivity;
import com.minevex.feature_profile.selfprofile.activity.SelfProfileActivity_MembersInjector;
import com.minevex.feature_profile.selfprofile.fragment.SelfProfileFragment;
import com.minevex.feature_profile.selfprofile.fragment.SelfProfileFragment_MembersInjector;
import com.minevex.feature_profile.selfprofile.fragment.SelfProfileViewModel;
import com.minevex.feature_profile.selfprofile.fragment.SelfProfileViewModel_HiltModules;
import com.minevex.gdpr.GdprActivity;
import com.minevex.gdpr.GdprActivity_MembersInjector;
import com.minevex.gdpr.GdprViewModel;
import com.minevex.gdpr.GdprViewModel_HiltModules;
import com.minevex.gdpr.marketingoptin.MarketingOptInActivity;
import com.minevex.gdpr.marketingoptin.MarketingOptInActivity_MembersInjector;
import com.minevex.gdpr.marketingoptin.MarketingOptInViewModel;
import com.minevex.gdpr.marketingoptin.MarketingOptInViewModel_HiltModules;
import com.minevex.gdpr.termsofuse.TermsOfUseActivity;
import com.minevex.gdpr.termsofuse.TermsOfUseViewModel;
import com.minevex.gdpr.termsofuse.TermsOfUseViewModel_HiltModules;
import com.minevex.her.DeepLinkActivity;
import com.minevex.her.DeepLinkActivity_MembersInjector;
import com.minevex.her.MainActivity;
import com.minevex.her.MainActivity_MembersInjector;
import com.minevex.her.NavigateToMeetWithPresetSelectedUseCase;
import com.minevex.her.ReviewUseCase;
import com.minevex.her.TrackAgeVerificationUseCase;
import com.minevex.her.analytics.di.AnalyticsModule_ProvidesAnalyticsTrackerFactory;
import com.minevex.her.analytics.di.AnalyticsModule_ProvidesBrazeFactory;
import com.minevex.her.analytics.remoteconfig.FirebaseRemoteConfigRepository;
import com.minevex.her.apiModels.HerSessionManager;
import com.minevex.her.apiModels.SessionManagerModule_ProvidesHerSessionManagerFactory;
import com.minevex.her.di.HerCoreModule_ProvideFilterRepositoryFactory;
import com.minevex.her.di.HerCoreModule_ProvideFilterStorageDataSourceFactory;
import com.minevex.her.di.HerCoreModule_ProvideInAppReviewHandlerFactory;
import com.minevex.her.di.HerCoreModule_ProvideSwipesInformationRepositoryFactory;
import com.minevex.her.di.HerCoreModule_ProvidesAgeVerifierFactory;
import com.minevex.her.di.HerCoreModule_ProvidesAppsFlyerHerFactory;
import com.minevex.her.di.HerCoreModule_ProvidesHerAppLovinFactory;
import com.minevex.her.di.HerCoreModule_ProvidesNavigateToMeetWithPresetSelectedUseCaseFactory;
import com.minevex.her.di.HerCoreModule_ProvidesReviewUseCaseFactory;
import com.minevex.her.di.HerDaggerModule_Companion_ProvideBlurStrategyFactoryAsyncFactory;
import com.minevex.her.di.HerDiscoverTabsModule_Companion_ProvideFirebaseRemoteConfigFactory;
import com.minevex.her.di.LegacyModules_ProvideAndroidPreferencesFactory;
import com.minevex.her.di.LegacyModules_ProvideImageLoaderBuilderFactory;
import com.minevex.her.di.LegacyModules_ProvidesHerTooltipFactoryFactory;
import com.minevex.her.di.LegacyModules_ProvidesRetroCallsFactory;
import com.minevex.her.di.NavigatorModule_ProvidesNavigatorFactory;
import com.minevex.her.di.PreferencesModule_ProvideManageAccountLauncherFactory;
import com.minevex.her.di.PreferencesModule_ProvideSubscriptionServiceFactory;
import com.minevex.her.discover.DiscoverTabFragmentFactory;
import com.minevex.her.discover.DiscoverTabbedFragment;
import com.minevex.her.discover.DiscoverTabbedFragment_MembersInjector;
import com.minevex.her.discover.DiscoverTabbedViewModel;
import com.minevex.her.discover.DiscoverTabbedViewModel_HiltModules;
import com.minevex.her.feed.FeedWrapperActivity;
import com.minevex.her.feed.FeedWrapperActivity_MembersInjector;
import com.minevex.her.feed.communitynotifications.CommunityNotificationsActivity;
import com.minevex.her.feed.communitynotifications.CommunityTabFragment;
import com.minevex.her.feed.communitynotifications.CommunityTabFragment_MembersInjector;
import com.minevex.her.feed.communitynotifications.CommunityTabViewModel;
import com.minevex.her.feed.communitynotifications.CommunityTabViewModel_HiltModules;
import com.minevex.her.feed.v3.reports.EmbeddedReportingFragment;
import com.minevex.her.feed.v3.reports.EmbeddedReportingViewModel;
import com.minevex.her.feed.v3.reports.EmbeddedReportingViewModel_HiltModules;
import com.minevex.her.gdpr.GdprModule_ProvidesHerADConsentFactory;
import com.minevex.her.initialization.UnreadNotificationCounterInitializer;
import com.minevex.her.initialization.UnreadNotificationCounterInitializer_MembersInjector;
import com.minevex.her.login.LoginActivity;
import com.minevex.her.login.LoginActivity_MembersInjector;
import com.minevex.her.match.FeelingMatchDialog;
import com.minevex.her.match.MatchFeelingViewModel;
import com.minevex.her.match.MatchFeelingViewModel_HiltModules;
import com.minevex.her.meet.HerSwipeInformationRepository;
import com.minevex.her.models.analytics.AppsFlyerHer;
import com.minevex.her.models.login.AgeSignalsVerifier;
import com.minevex.her.models.storedvariables.FilterStorage;
import com.minevex.her.notifications.UnreadNotificationLiveState;
import com.minevex.her.premium.PostPurchaseNotifierImpl;
import com.minevex.her.premium.PremiumPurchaseActivity;
import com.minevex.her.premium.PremiumPurchaseActivity_MembersInjector;
import com.minevex.her.profile.NewProfileActivity;
import com.minevex.her.profile.NewProfileActivity_MembersInjector;
import com.minevex.her.profile.ProfileViewWrapperFactoryImpl;
import com.minevex.her.profile.completion.SelectablePillBottomSheetFragment;
import com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel;
import com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel_HiltModules;
import com.minevex.her.profile.feelings.FeelingCreationActivity;
import com.minevex.her.profile.feelings.FeelingSelectionBottomSheet;
import com.minevex.her.profile.feelings.FeelingSelectionViewModel;
import com.minevex.her.profile.feelings.FeelingSelectionViewModel_HiltModules;
import com.minevex.her.profile.feelings.FeelingsAnalytics;
import com.minevex.her.profile.feelings.notifier.FeelingCreatedNotifierImpl;
import com.minevex.her.profile.membershub.MembersHubFragment;
import com.minevex.her.settings.AccountManageFragment;
import com.minevex.her.settings.AccountManageFragment_MembersInjector;
import com.minevex.her.settings.SettingsActivity;
import com.minevex.her.settings.SettingsActivity_MembersInjector;
import com.minevex.her.settings.SettingsFragment;
import com.minevex.her.settings.SettingsFragment_MembersInjector;
import com.minevex.her.splash.SplashActivity;
import com.minevex.her.splash.SplashActivity_MembersInjector;
import com.minevex.her.splash.SplashViewModel;
import com.minevex.her.splash.SplashViewModel_HiltModules;
import com.minevex.her.thirstmode.BillingClientRepository;
import com.minevex.her.thirstmode.BillingModule_ProvidesBillingClientRepositoryFactory;
import com.minevex.her.thirstmode.BoostsAnalytics;
import com.minevex.her.thirstmode.ThirstModeCreditActivity;
import com.minevex.her.thirstmode.ThirstModeCreditActivity_MembersInjector;
import com.minevex.her.thirstmode.ThirstModePurchaseActivity;
import com.minevex.her.thirstmode.ThirstModePurchaseViewModel;
import com.minevex.her.thirstmode.ThirstModePurchaseViewModel_HiltModules;
import com.minevex.her.thirstmode.boost.BoostBottomSheet;
import com.minevex.her.thirstmode.boost.BoostBottomSheet_MembersInjector;
import com.minevex.her.thirstmode.boost.BoostViewModel;
import com.minevex.her.thirstmode.boost.BoostViewModel_HiltModules;
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallActivity;
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallViewModel;
import com.minevex.her.thirstmode.paywall.ConsumablesPaywallViewModel_HiltModules;
import com.minevex.her.thirstmode.superlike.SuperLikeBottomSheet;
import com.minevex.her.thirstmode.superlike.SuperLikeBottomSheet_MembersInjector;
import com.minevex.her.thirstmode.superlike.SuperLikeViewModel;
import com.minevex.her.thirstmode.superlike.SuperLikeViewModel_HiltModules;
import com.minevex.her.util.network.RetroCalls;
import com.minevex.maintenance.MaintenanceMainActivity;
import com.minevex.maintenance.MaintenanceMainActivity_MembersInjector;
import com.minevex.maintenance.MaintenanceViewModel;
import com.minevex.maintenance.MaintenanceViewModel_HiltModules;
import com.minevex.review.ReviewActivity;
import com.minevex.review.ReviewViewModel;
import com.minevex.review.ReviewViewModel_HiltModules;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

/**
 * Generated Dagger component. The view-model component creates each view model through a
 * switch-based provider and keeps a table of view-model class names.
 *
 * Hilt singleton component. Bindings held in a Provider field are fetched through that provider.
 * Every other binding is rebuilt by a private helper each time it is requested.
 *
 * Top-level holder for the application-wide component. All the work happens in SingletonCImpl,
 * which holds one provider field per binding.
 *
 * Outer holder for the component classes of HerApplication. All the work happens in the nested
 * classes.
 *
 * Holds the component hierarchy: singleton, then activity-retained, then activity, then fragment,
 * then view-with-fragment, with services hanging directly off the singleton. Each child keeps
 * references to all its ancestors so it can reach bindings at any level above it.
 */
public final class DaggerHerApplication_HiltComponents_SingletonC {
  /**
   * The constructor is private and empty, so the outer class is never instantiated. Callers start
   * from builder(), and all state lives in the nested component objects.
   */
  private DaggerHerApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call, with nothing shared between builders. build() refuses to
   * run until applicationContextModule() has been given a non-null module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * ViewModelCBuilder.build() makes a new instance on every call. None of its 44 provider fields
   * is wrapped in DoubleCheck, so each get() on one of them constructs a brand-new view model.
   * Keeping one instance per owner is left to whoever stores the result.
   */
  private static final class ViewModelCImpl extends HerApplication_HiltComponents.ViewModelC {
    /**
     * Self reference passed to each SwitchingProvider. It lets a case in get() call this
     * component's private helpers, such as featureAllLikesAnalytics() and the inject... methods,
     * which a static nested class could not otherwise reach.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Nearly every constructor argument in SwitchingProvider.get() is read through this reference.
     * View models built by different ViewModelCImpl instances therefore receive the same cached
     * singleton objects.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Assigned the provider with id 0 in initialize(). This field and every provider field below
     * it stays null until initialize() runs from the constructor, and getHiltViewModelMap() reads
     * them after that.
     */
    private Provider<AllLikesViewModel> allLikesViewModelProvider;

    private Provider<BoostViewModel> boostViewModelProvider;

    private Provider<CancellationViewModel> cancellationViewModelProvider;

    private Provider<CommunityTabViewModel> communityTabViewModelProvider;

    private Provider<ConsumablesPaywallViewModel> consumablesPaywallViewModelProvider;

    private Provider<EmbeddedReportingViewModel> embeddedReportingViewModelProvider;

    private Provider<EventAttendeesViewModel> eventAttendeesViewModelProvider;

    private Provider<EventCommentViewModel> eventCommentViewModelProvider;

    private Provider<EventDetailViewModel> eventDetailViewModelProvider;

    private Provider<EventListViewModel> eventListViewModelProvider;

    private Provider<FacePhotoRequiredViewModel> facePhotoRequiredViewModelProvider;

    private Provider<FeaturedLikeViewModel> featuredLikeViewModelProvider;

    private Provider<FeelingSelectionViewModel> feelingSelectionViewModelProvider;

    private Provider<GdprViewModel> gdprViewModelProvider;

    private Provider<HiddenInboxViewModel> hiddenInboxViewModelProvider;

    private Provider<InboxViewModel> inboxViewModelProvider;

    private Provider<MaintenanceViewModel> maintenanceViewModelProvider;

    private Provider<MarketingOptInViewModel> marketingOptInViewModelProvider;

    private Provider<MatchFeelingViewModel> matchFeelingViewModelProvider;

    private Provider<MemberHubTabViewModel> memberHubTabViewModelProvider;

    private Provider<PrivacyOptionsViewModel> privacyOptionsViewModelProvider;

    private Provider<ProfileActivityViewModel> profileActivityViewModelProvider;

    private Provider<ProfileFragmentViewModel> profileFragmentViewModelProvider;

    private Provider<ReportUserViewModel> reportUserViewModelProvider;

    private Provider<ReviewViewModel> reviewViewModelProvider;

    private Provider<SelectablePillBottomSheetViewModel> selectablePillBottomSheetViewModelProvider;

    private Provider<SelfProfileViewModel> selfProfileViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SuperLikeViewModel> superLikeViewModelProvider;

    private Provider<TermsOfUseViewModel> termsOfUseViewModelProvider;

    private Provider<ThirstModePurchaseViewModel> thirstModePurchaseViewModelProvider;

    private Provider<WhoViewedMeViewModel> whoViewedMeViewModelProvider;

    private Provider<BaseCancellationFlowInputViewModel> baseCancellationFlowInputViewModelProvider;

    private Provider<BaseCancellationFlowViewModel> baseCancellationFlowViewModelProvider;

    private Provider<CancellationFlowOptionListViewModel> cancellationFlowOptionListViewModelProvider;

    private Provider<CommunityDonationViewModel> communityDonationViewModelProvider;

    /**
     * Trailing 2 keeps this field apart from communityTabViewModelProvider. Both view models share
     * the simple name CommunityTabViewModel but live in different packages: id 3 builds the feed
     * one and id 36 builds the notification-section one.
     */
    private Provider<com.minevex.feature_notification_section.community.CommunityTabViewModel> communityTabViewModelProvider2;

    private Provider<DiscoverTabbedViewModel> discoverTabbedViewModelProvider;

    private Provider<LikesTabViewModel> likesTabViewModelProvider;

    private Provider<NearByViewModel> nearByViewModelProvider;

    private Provider<OnlineNowViewModel> onlineNowViewModelProvider;

    /**
     * Second SelfProfileViewModel binding, for the feature_memberhub package, with id 41.
     * selfProfileViewModelProvider at id 26 builds the feature_profile class of the same simple
     * name.
     */
    private Provider<com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileViewModel> selfProfileViewModelProvider2;

    private Provider<WhoLikedMeViewModel> whoLikedMeViewModelProvider;

    /**
     * Second WhoViewedMeViewModel binding, for the discoverprofiles package, with id 43.
     * whoViewedMeViewModelProvider at id 31 builds the feature_alllikes class of the same simple
     * name.
     */
    private Provider<com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel> whoViewedMeViewModelProvider2;

    /**
     * One provider class serves every view model in this component. The int id chosen at
     * construction selects which view model get() builds, so a single class can stand behind all
     * 44 bindings.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Root component whose provider fields supply most constructor arguments in get(). It is
       * read at get() time, not at construction.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Needed because view-model cases call private helpers and inject... methods that belong to
       * the enclosing component instance.
       */
      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed for the provider's lifetime. It must be one of the case labels 0 to 43 in get(); any
       * other value fails on the first get() call, not at construction.
       */
      private final int id;

      /**
       * Only stores references and the id, and calls nothing. initialize() can therefore create
       * all 44 providers without building a single view model.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The result is never stored, so each call returns a new object. Java evaluates arguments
        // left to right. In case 0, for example, the cached unread-notification state is fetched
        // first and allLikesRepositoryImpl() builds a new repository later in the same expression.
        switch (id) {
          case 0: // com.minevex.feature_alllikes.alllikes.AllLikesViewModel 
          // Nine arguments. Seven come from DoubleCheck-cached singleton providers and are shared
          // with other view models. allLikesRepositoryImpl() and featureAllLikesAnalytics() build
          // new objects, so two AllLikesViewModel instances share their notifiers but each gets
          // its own repository and analytics wrapper.
          return (T) new AllLikesViewModel(singletonCImpl.unreadNotificationLiveStateProvider.get(), singletonCImpl.bindsLocaleRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsNotificationRepositoryProvider.get(), singletonCImpl.allLikesRepositoryImpl(), singletonCImpl.postPurchaseNotifierImplProvider.get(), singletonCImpl.providesFeaturedLikeNotifierProvider.get(), singletonCImpl.providesReportUseCaseProvider.get(), viewModelCImpl.featureAllLikesAnalytics());

          case 1: // com.minevex.her.thirstmode.boost.BoostViewModel 
          // boostRepositoryImpl(), accountRepositoryImpl() and boostsAnalytics() each build a new
          // object for this view model. Only the UserLocalRepository is the shared cached one, the
          // same instance those repository helpers receive internally.
          return (T) new BoostViewModel(singletonCImpl.boostRepositoryImpl(), singletonCImpl.providesUserLocalRepositoryProvider.get(), viewModelCImpl.boostsAnalytics(), singletonCImpl.accountRepositoryImpl());

          case 2: // com.minevex.cancellationflow.main.CancellationViewModel 
          // Its single argument is the cached PremiumRepository. MemberHubTabViewModel in case 19
          // and ReviewViewModel in case 24 receive the same object, so state held inside that
          // repository is visible across all three.
          return (T) new CancellationViewModel(singletonCImpl.bindsPremiumRepositoryProvider.get());

          case 3: // com.minevex.her.feed.communitynotifications.CommunityTabViewModel 
          // The dispatcher comes from a static module method, called on each construction instead
          // of being held in a field. The other four arguments are the shared cached objects. Case
          // 36 hands the same five kinds of dependency to its view model through member injection
          // instead of the constructor.
          return (T) new CommunityTabViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsNotificationRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get(), singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.unreadNotificationLiveStateProvider.get());

          case 4: // com.minevex.her.thirstmode.paywall.ConsumablesPaywallViewModel 
          // billingClientRepository() builds a new billing repository on every call and passes it
          // the shared coroutine scope. The consumables repository is the cached one also given to
          // cases 28 and 30.
          return (T) new ConsumablesPaywallViewModel(viewModelCImpl.boostsAnalytics(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.billingClientRepository(), singletonCImpl.bindsConsumablesRepositoryProvider.get());

          case 5: // com.minevex.her.feed.v3.reports.EmbeddedReportingViewModel 
          // Both arguments are cached singletons. The report use case is the same object that
          // AllLikes, FeaturedLike, HiddenInbox, Inbox, ProfileActivity and ReportUser view models
          // receive.
          return (T) new EmbeddedReportingViewModel(singletonCImpl.bindReportingOptionsRepositoryProvider.get(), singletonCImpl.providesReportUseCaseProvider.get());

          case 6: // com.minevex.feature_events.attendees.EventAttendeesViewModel 
          // socialEventsRepositoryImpl() returns a new repository per call. Its data source is the
          // cached bindsSocialEventsDataSourceProvider object, so every event view model has its
          // own repository over one shared data source.
          return (T) new EventAttendeesViewModel(singletonCImpl.socialEventsRepositoryImpl(), singletonCImpl.accountRepositoryImpl(), viewModelCImpl.featureEventsAnalytics());

          case 7: // com.minevex.feature_events.comments.EventCommentViewModel 
          // The same pattern as case 6 applies to cases 7, 8 and 9. Each call makes a separate
          // SocialEventsRepositoryImpl, and those separate repositories share the cached data
          // source.
          return (T) new EventCommentViewModel(singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.socialEventsRepositoryImpl());

          case 8: // com.minevex.feature_events.detail.EventDetailViewModel 
          // featureEventsAnalytics() wraps the cached AnalyticsTracker in a new
          // FeatureEventsAnalytics each time. Event list and detail view models get distinct
          // wrappers around one tracker.
          return (T) new EventDetailViewModel(singletonCImpl.socialEventsRepositoryImpl(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.accountRepositoryImpl(), singletonCImpl.bindsAppConfigRepositoryProvider.get(), viewModelCImpl.featureEventsAnalytics());

          case 9: // com.minevex.feature_events.list.EventListViewModel 
          return (T) new EventListViewModel(singletonCImpl.socialEventsRepositoryImpl(), viewModelCImpl.featureEventsAnalytics());

          case 10: // com.minevex.com.facephotorequired.FacePhotoRequiredViewModel 
          // The two image arguments differ in type despite similar field names.
          // bindsImageUploadRepositoryProvider holds the ImageProcessor from a module method at id
          // 40. bindsImageUploadRepositoryProvider2 holds ImageUploadRepositoryImpl at id 41,
          // which sits on the image service data source at id 42.
          return (T) new FacePhotoRequiredViewModel(singletonCImpl.bindsImageUploadRepositoryProvider.get(), singletonCImpl.bindsImageUploadRepositoryProvider2.get(), singletonCImpl.bindsUserRemoteRepositoryProvider.get());

          case 11: // com.minevex.feature_alllikes.featuredlike.FeaturedLikeViewModel 
          // Nine arguments. allLikesRepositoryImpl() and featureAllLikesAnalytics() are built per
          // call, and the rest are cached. The featured-like notifier and the post-purchase
          // notifier here are the same instances AllLikesViewModel receives.
          return (T) new FeaturedLikeViewModel(singletonCImpl.allLikesRepositoryImpl(), singletonCImpl.bindsProfileRepositoryProvider.get(), singletonCImpl.bindsLikesRepositoryProvider.get(), singletonCImpl.providesFeaturedLikeNotifierProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.providesReportUseCaseProvider.get(), singletonCImpl.postPurchaseNotifierImplProvider.get(), singletonCImpl.bindsNotificationRepositoryProvider.get(), viewModelCImpl.featureAllLikesAnalytics());

          case 12: // com.minevex.her.profile.feelings.FeelingSelectionViewModel 
          // new HerDevLogger() is constructed inline, so every FeelingSelectionViewModel holds its
          // own logger object. The feeling-created notifier is the cached one that MainActivity
          // also receives.
          return (T) new FeelingSelectionViewModel(singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsFeelingsRepositoryProvider.get(), viewModelCImpl.feelingsAnalytics(), singletonCImpl.feelingCreatedNotifierImplProvider.get(), new HerDevLogger(), singletonCImpl.provideSyncPreferencesProvider.get());

          case 13: // com.minevex.gdpr.GdprViewModel 
          // Receives the single cached CoroutineScope from id 1. The same scope goes to the
          // marketing opt-in, splash and terms-of-use view models and to several singletons. The
          // ad-consent object comes from id 49.
          return (T) new GdprViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.bindsPrivacyRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.providesHerADConsentProvider.get());

          case 14: // com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxViewModel 
          // firebaseRemoteConfigRepository() builds a new repository, JSON mapper and logger on
          // every call. The chat repository and the answered-hidden-chat notifier are cached
          // objects shared with InboxViewModel in case 15.
          return (T) new HiddenInboxViewModel(singletonCImpl.bindsChatInboxRepositoryProvider.get(), singletonCImpl.answeredHiddenChatNotifierImplProvider.get(), singletonCImpl.firebaseRemoteConfigRepository(), singletonCImpl.postPurchaseNotifierImplProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), viewModelCImpl.chatInboxAnalytics(), singletonCImpl.conversationRestoredUseCaseImplProvider.get(), singletonCImpl.providesReportUseCaseProvider.get());

          case 15: // com.minevex.feature_chat_inbox.inbox.InboxViewModel 
          // Thirteen arguments. chatInboxRowCountUseCaseImpl() itself calls
          // firebaseRemoteConfigRepository() and abTestRepository(), and this line calls both
          // again directly. So one InboxViewModel construction builds two remote-config
          // repositories and two A/B-test repositories, each A/B repository with its own
          // CoreNetworkServiceFactory.
          return (T) new InboxViewModel(singletonCImpl.bindsChatInboxRepositoryProvider.get(), viewModelCImpl.chatInboxAnalytics(), singletonCImpl.unreadNotificationLiveStateProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.chatInboxRowCountUseCaseImpl(), singletonCImpl.answeredHiddenChatNotifierImplProvider.get(), singletonCImpl.providesNewMatchUseCaseProvider.get(), singletonCImpl.firebaseRemoteConfigRepository(), singletonCImpl.providesReportUseCaseProvider.get(), singletonCImpl.abTestRepository(), singletonCImpl.askForAppReviewUseCaseImplProvider.get(), singletonCImpl.conversationRestoredUseCaseImplProvider.get(), singletonCImpl.postPurchaseNotifierImplProvider.get());

          case 16: // com.minevex.maintenance.MaintenanceViewModel 
          // The api-health and app-config repositories are both cached. The api-health one is the
          // same object SplashViewModel receives in case 27.
          return (T) new MaintenanceViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsApiHealthRepositoryProvider.get(), singletonCImpl.bindsAppConfigRepositoryProvider.get());

          case 17: // com.minevex.gdpr.marketingoptin.MarketingOptInViewModel 
          // Uses provideAndroidPreferencesProvider, the Preferences from the legacy module at id
          // 14. The cancellation-flow repository instead reads provideAndroidPreferencesProvider2
          // at id 62, a separate Preferences binding.
          return (T) new MarketingOptInViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.bindsPrivacyRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.provideAndroidPreferencesProvider.get());

          case 18: // com.minevex.her.match.MatchFeelingViewModel 
          // All three arguments are cached. The chat repository is shared with the inbox and
          // hidden-inbox view models.
          return (T) new MatchFeelingViewModel(singletonCImpl.bindsChatInboxRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 19: // com.minevex.feature_memberhub.membershub.MemberHubTabViewModel 
          // Four cached arguments. The premium repository and the feelings repository are the same
          // instances used by cases 2, 12 and 24.
          return (T) new MemberHubTabViewModel(singletonCImpl.bindsPremiumRepositoryProvider.get(), singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsFeelingsRepositoryProvider.get());

          case 20: // com.minevex.feature_privacyoptions.PrivacyOptionsViewModel 
          // The session manager comes from the cached binding at id 10. The provider at id 11
          // supplies one object here, and the same object is also captured inside the ad-consent
          // binding at id 49.
          return (T) new PrivacyOptionsViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsPrivacyRepositoryProvider.get(), singletonCImpl.providesHerADConsentProvider.get(), singletonCImpl.providesHerSessionManagerProvider.get(), singletonCImpl.providesHerAppLovinProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 21: // com.minevex.feature_profile.profile.activity.ProfileActivityViewModel 
          // All three arguments come from cached providers. The likes repository at id 44 also
          // drives LikesTab and FeaturedLike view models.
          return (T) new ProfileActivityViewModel(singletonCImpl.bindsProfileRepositoryProvider.get(), singletonCImpl.providesReportUseCaseProvider.get(), singletonCImpl.bindsLikesRepositoryProvider.get());

          case 22: // com.minevex.feature_profile.profile.fragment.ProfileFragmentViewModel 
          // Takes the ProfileMapperUseCase from id 58. SelfProfileViewModel in case 26 takes
          // another ProfileMapperUseCase from id 60, so the two view models never share a mapper
          // even though the type matches.
          return (T) new ProfileFragmentViewModel(singletonCImpl.providesProfileMapperUseCaseProvider.get(), singletonCImpl.bindsLocaleRepositoryProvider.get(), singletonCImpl.bindsAppConfigRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get());

          case 23: // com.minevex.feature_profile.report.ReportUserViewModel 
          // reportRepositoryImpl() builds a new repository per call over the cached report data
          // source at id 59.
          return (T) new ReportUserViewModel(singletonCImpl.reportRepositoryImpl(), singletonCImpl.providesReportUseCaseProvider.get());

          case 24: // com.minevex.review.ReviewViewModel 
          // Premium repository, tracker and legacy Preferences are all the cached instances.
          return (T) new ReviewViewModel(singletonCImpl.bindsPremiumRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get(), singletonCImpl.provideAndroidPreferencesProvider.get());

          case 25: // com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel 
          // Only two cached arguments, the profile repository and the analytics tracker.
          return (T) new SelectablePillBottomSheetViewModel(singletonCImpl.bindsProfileRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 26: // com.minevex.feature_profile.selfprofile.fragment.SelfProfileViewModel 
          // Receives the ProfileMapperUseCase from id 60. accountRepositoryImpl() builds a new
          // AccountRepositoryImpl over the cached account data source.
          return (T) new SelfProfileViewModel(singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.providesSelfProfileMapperUseCaseProvider.get(), singletonCImpl.bindsLocaleRepositoryProvider.get(), singletonCImpl.accountRepositoryImpl(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 27: // com.minevex.her.splash.SplashViewModel 
          // Often the first big construction after launch. Argument two triggers id 1. Argument
          // three runs id 26, then coreNetworkServiceFactory(), then the retrofit provider at id
          // 16, which builds app config at id 13 (needing id 14), the OkHttp client at id 7 and
          // Gson at id 4, all cached once built.
          return (T) new SplashViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsApiHealthRepositoryProvider.get(), singletonCImpl.boostRepositoryImpl(), singletonCImpl.abTestRepository(), singletonCImpl.providesHerADConsentProvider.get(), singletonCImpl.provideAndroidPreferencesProvider.get());

          case 28: // com.minevex.her.thirstmode.superlike.SuperLikeViewModel 
          // The consumables repository is the cached one also used by the paywall and thirst-mode
          // purchase view models.
          return (T) new SuperLikeViewModel(singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsConsumablesRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 29: // com.minevex.gdpr.termsofuse.TermsOfUseViewModel 
          // Argument order is positional and differs from the other view models: scope comes
          // before dispatcher, and a new HerDevLogger ends the list. Reordering any of them must
          // match the TermsOfUseViewModel constructor.
          return (T) new TermsOfUseViewModel(singletonCImpl.bindsPrivacyRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), new HerDevLogger());

          case 30: // com.minevex.her.thirstmode.ThirstModePurchaseViewModel 
          // billingClientRepository() builds a new billing repository for this view model,
          // separate from the one any ConsumablesPaywallViewModel gets. The post-purchase notifier
          // is the shared cached one.
          return (T) new ThirstModePurchaseViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.billingClientRepository(), singletonCImpl.bindsConsumablesRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.postPurchaseNotifierImplProvider.get(), new HerDevLogger());

          case 31: // com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel 
          // Built in two steps. newInstance() receives only the discovery repository factory, then
          // injectWhoViewedMeViewModel() sets four more members. Those members are still unset
          // while the view model's constructor runs.
          return (T) viewModelCImpl.injectWhoViewedMeViewModel(WhoViewedMeViewModel_Factory.newInstance(singletonCImpl.bindsDiscoveryRepositoryFactoryProvider.get()));

          case 32: // com.minevex.cancellationflow.main.input.presentation.BaseCancellationFlowInputViewModel 
          // The cached CancellationFlowRepository from id 61 is shared with case 34 and the second
          // argument of case 33. It sits on the Preferences from id 62.
          return (T) new BaseCancellationFlowInputViewModel(singletonCImpl.provideCancellationFlowRepositoryProvider.get());

          case 33: // com.minevex.cancellationflow.main.BaseCancellationFlowViewModel 
          // Adds the cached ProductPricesRepository from id 63, which wraps the subscription
          // service at id 64. CommunityDonationViewModel in case 35 gets the same prices object.
          return (T) new BaseCancellationFlowViewModel(singletonCImpl.provideCancellationFlowProductPricesProvider.get(), singletonCImpl.provideCancellationFlowRepositoryProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 34: // com.minevex.cancellationflow.main.optionlist.presentation.CancellationFlowOptionListViewModel 
          return (T) new CancellationFlowOptionListViewModel(singletonCImpl.provideCancellationFlowRepositoryProvider.get());

          case 35: // com.minevex.cancellationflow.main.communitydonation.CommunityDonationViewModel 
          return (T) new CommunityDonationViewModel(singletonCImpl.provideCancellationFlowProductPricesProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get());

          case 36: // com.minevex.feature_notification_section.community.CommunityTabViewModel 
          // newInstance() takes no arguments. All five dependencies arrive afterwards through
          // injectCommunityTabViewModel(), so none of them is available during construction.
          return (T) viewModelCImpl.injectCommunityTabViewModel(com.minevex.feature_notification_section.community.CommunityTabViewModel_Factory.newInstance());

          case 37: // com.minevex.her.discover.DiscoverTabbedViewModel 
          // bubblesRepositoryImpl() returns a new repository with a new BubbleDataMapper. The
          // bubbles data source underneath is the cached one from id 69.
          return (T) new DiscoverTabbedViewModel(singletonCImpl.bubblesRepositoryImpl(), singletonCImpl.unreadNotificationLiveStateProvider.get());

          case 38: // com.minevex.feature_notification_section.likes.LikesTabViewModel 
          // Eleven arguments. abTestRepository() is the only one built per call. The spotlight use
          // case from id 67 is cached, so the remote-config repository it captured on its first
          // build is reused by every LikesTabViewModel.
          return (T) new LikesTabViewModel(singletonCImpl.unreadNotificationLiveStateProvider.get(), singletonCImpl.bindsNotificationRepositoryProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsLikesRepositoryProvider.get(), singletonCImpl.bindsProfileRepositoryProvider.get(), singletonCImpl.bindsFeatureExpirationTimerProvider.get(), singletonCImpl.providesSpotlightQuarterSheetUseCaseProvider.get(), singletonCImpl.providesNewMatchUseCaseProvider.get(), singletonCImpl.providesAnalyticsTrackerProvider.get(), singletonCImpl.abTestRepository(), singletonCImpl.postPurchaseNotifierImplProvider.get());

          case 39: // com.minevex.discoverprofiles.nearby.NearByViewModel 
          // Same two-step construction as case 31, but with the discoverprofiles member injector.
          // That injector also sets a blur strategy factory built from its own A/B-test repository
          // object.
          return (T) viewModelCImpl.injectNearByViewModel(NearByViewModel_Factory.newInstance(singletonCImpl.bindsDiscoveryRepositoryFactoryProvider.get()));

          case 40: // com.minevex.discoverprofiles.onlinenow.OnlineNowViewModel 
          return (T) viewModelCImpl.injectOnlineNowViewModel(OnlineNowViewModel_Factory.newInstance(singletonCImpl.bindsDiscoveryRepositoryFactoryProvider.get()));

          case 41: // com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileViewModel 
          // Uses the SelfProfileMapperUseCase from id 68, not the ProfileMapperUseCase from id 60
          // that the feature_profile SelfProfileViewModel in case 26 receives.
          return (T) new com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileViewModel(singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.providesSelfProfileMapperUseCaseProvider2.get(), singletonCImpl.bindsLocaleRepositoryProvider.get(), singletonCImpl.accountRepositoryImpl());

          case 42: // com.minevex.discoverprofiles.wholikedme.WhoLikedMeViewModel 
          return (T) viewModelCImpl.injectWhoLikedMeViewModel(WhoLikedMeViewModel_Factory.newInstance(singletonCImpl.bindsDiscoveryRepositoryFactoryProvider.get()));

          case 43: // com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel 
          return (T) viewModelCImpl.injectWhoViewedMeViewModel2(com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel_Factory.newInstance(singletonCImpl.bindsDiscoveryRepositoryFactoryProvider.get()));

          // Reached only if a provider holds an id outside 0 to 43. initialize() assigns each id
          // in that range exactly once. The AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Key table of view-model class names held as strings. Each value must spell the fully
     * qualified name exactly as in the matching case comment of SwitchingProvider. A typo here
     * leaves that view model without a matching key, even though its case still compiles.
     */
    // Field types keep the view model classes reachable for lazy class-key lookup.
    private static final class LazyClassKeyProvider {
      /**
       * The 44 string fields below are static, so they are set once when this class initializes,
       * and getHiltViewModelMap() reads them on every call. Their order here does not matter, and
       * only the map's insertion order follows the ids.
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

      /**
       * Key for the feature_alllikes WhoViewedMeViewModel. The discoverprofiles class of the same
       * simple name has its own key below, and the two strings differ only in package.
       */
      static String com_minevex_feature_alllikes_viewedme_WhoViewedMeViewModel = "com.minevex.feature_alllikes.viewedme.WhoViewedMeViewModel";

      static String com_minevex_her_profile_completion_SelectablePillBottomSheetViewModel = "com.minevex.her.profile.completion.SelectablePillBottomSheetViewModel";

      static String com_minevex_maintenance_MaintenanceViewModel = "com.minevex.maintenance.MaintenanceViewModel";

      static String com_minevex_her_feed_communitynotifications_CommunityTabViewModel = "com.minevex.her.feed.communitynotifications.CommunityTabViewModel";

      static String com_minevex_cancellationflow_main_input_presentation_BaseCancellationFlowInputViewModel = "com.minevex.cancellationflow.main.input.presentation.BaseCancellationFlowInputViewModel";

      static String com_minevex_cancellationflow_main_BaseCancellationFlowViewModel = "com.minevex.cancellationflow.main.BaseCancellationFlowViewModel";

      static String com_minevex_cancellationflow_main_optionlist_presentation_CancellationFlowOptionListViewModel = "com.minevex.cancellationflow.main.optionlist.presentation.CancellationFlowOptionListViewModel";

      static String com_minevex_cancellationflow_main_communitydonation_CommunityDonationViewModel = "com.minevex.cancellationflow.main.communitydonation.CommunityDonationViewModel";

      /**
       * Shares its simple name with the feed CommunityTabViewModel key above. Only the package
       * part keeps the two map keys distinct. If they were equal, ImmutableMap's build() would
       * reject the duplicate.
       */
      static String com_minevex_feature_notification_section_community_CommunityTabViewModel = "com.minevex.feature_notification_section.community.CommunityTabViewModel";

      static String com_minevex_her_discover_DiscoverTabbedViewModel = "com.minevex.her.discover.DiscoverTabbedViewModel";

      static String com_minevex_feature_notification_section_likes_LikesTabViewModel = "com.minevex.feature_notification_section.likes.LikesTabViewModel";

      static String com_minevex_discoverprofiles_nearby_NearByViewModel = "com.minevex.discoverprofiles.nearby.NearByViewModel";

      static String com_minevex_discoverprofiles_onlinenow_OnlineNowViewModel = "com.minevex.discoverprofiles.onlinenow.OnlineNowViewModel";

      /**
       * Key for the feature_memberhub SelfProfileViewModel. It differs from the feature_profile
       * key only in package, which is what lets case 26 and case 41 coexist in the map.
       */
      static String com_minevex_feature_memberhub_selfprofile_fragment_SelfProfileViewModel = "com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileViewModel";

      static String com_minevex_discoverprofiles_wholikedme_WhoLikedMeViewModel = "com.minevex.discoverprofiles.wholikedme.WhoLikedMeViewModel";

      static String com_minevex_discoverprofiles_whoviewedme_WhoViewedMeViewModel = "com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel";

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
       * Typed counterparts of the string keys. The trailing 2 keeps their names apart
       * from the String fields that share the same base name.
       */
      CancellationViewModel com_minevex_cancellationflow_main_CancellationViewModel2;

      FacePhotoRequiredViewModel com_minevex_com_facephotorequired_FacePhotoRequiredViewModel2;

      AllLikesViewModel com_minevex_feature_alllikes_alllikes_AllLikesViewModel2;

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

      BaseCancellationFlowViewModel com_minevex_cancellationflow_main_BaseCancellationFlowViewModel2;

      CommunityDonationViewModel com_minevex_cancellationflow_main_communitydonation_CommunityDonationViewModel2;

      BaseCancellationFlowInputViewModel com_minevex_cancellationflow_main_input_presentation_BaseCancellationFlowInputViewModel2;

      CancellationFlowOptionListViewModel com_minevex_cancellationflow_main_optionlist_presentation_CancellationFlowOptionListViewModel2;

      NearByViewModel com_minevex_discoverprofiles_nearby_NearByViewModel2;

      OnlineNowViewModel com_minevex_discoverprofiles_onlinenow_OnlineNowViewModel2;

      WhoLikedMeViewModel com_minevex_discoverprofiles_wholikedme_WhoLikedMeViewModel2;

      /**
       * Written with its full package because the simple name WhoViewedMeViewModel is already
       * imported for the feature_alllikes class.
       */
      com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel com_minevex_discoverprofiles_whoviewedme_WhoViewedMeViewModel2;

      /**
       * Fully qualified for the same reason. The imported SelfProfileViewModel refers to the
       * feature_profile class.
       */
      com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileViewModel com_minevex_feature_memberhub_selfprofile_fragment_SelfProfileViewModel2;

      /**
       * Fully qualified because CommunityTabViewModel is imported from the feed package.
       */
      com.minevex.feature_notification_section.community.CommunityTabViewModel com_minevex_feature_notification_section_community_CommunityTabViewModel2;

      LikesTabViewModel com_minevex_feature_notification_section_likes_LikesTabViewModel2;

      DiscoverTabbedViewModel com_minevex_her_discover_DiscoverTabbedViewModel2;
    }

    /**
     * Called only from ViewModelCBuilder.build(), which has already rejected a missing handle or
     * lifecycle. initialize() runs before the constructor returns, so getHiltViewModelMap() finds
     * every provider field set.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each call wraps the one cached AnalyticsTracker in a new FeatureAllLikesAnalytics. Cases 0
     * and 11 therefore get distinct wrappers over the same tracker.
     */
    private FeatureAllLikesAnalytics featureAllLikesAnalytics() {
      return new FeatureAllLikesAnalytics(singletonCImpl.providesAnalyticsTrackerProvider.get());
    }

    /**
     * Same per-call wrapping as featureAllLikesAnalytics(), here shared by the boost and
     * consumables-paywall view models.
     */
    private BoostsAnalytics boostsAnalytics() {
      return new BoostsAnalytics(singletonCImpl.providesAnalyticsTrackerProvider.get());
    }

    /**
     * Called by cases 6, 8 and 9. Each gets its own FeatureEventsAnalytics instance around the
     * shared tracker.
     */
    private FeatureEventsAnalytics featureEventsAnalytics() {
      return new FeatureEventsAnalytics(singletonCImpl.providesAnalyticsTrackerProvider.get());
    }

    /**
     * Used only by case 12. Each FeelingSelectionViewModel gets a new FeelingsAnalytics.
     */
    private FeelingsAnalytics feelingsAnalytics() {
      return new FeelingsAnalytics(singletonCImpl.providesAnalyticsTrackerProvider.get());
    }

    /**
     * Called by both inbox view models. Each gets a separate ChatInboxAnalytics wrapping the same
     * tracker.
     */
    private ChatInboxAnalytics chatInboxAnalytics() {
      return new ChatInboxAnalytics(singletonCImpl.providesAnalyticsTrackerProvider.get());
    }

    /**
     * Each id here must match the case in SwitchingProvider.get() that builds this field's type.
     * The unchecked cast hides a mismatch from the compiler, so it would show up later as a
     * ClassCastException where the view model is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.allLikesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.boostViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.cancellationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.communityTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.consumablesPaywallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.embeddedReportingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.eventAttendeesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.eventCommentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.eventDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.eventListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.facePhotoRequiredViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.featuredLikeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.feelingSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.gdprViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.hiddenInboxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.inboxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.maintenanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.marketingOptInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.matchFeelingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.memberHubTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.privacyOptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.profileActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.profileFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.reportUserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.reviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.selectablePillBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.selfProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.superLikeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.termsOfUseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.thirstModePurchaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.whoViewedMeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.baseCancellationFlowInputViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.baseCancellationFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.cancellationFlowOptionListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.communityDonationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.communityTabViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.discoverTabbedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.likesTabViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.nearByViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.onlineNowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.selfProfileViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.whoLikedMeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.whoViewedMeViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new immutable map on every call. The raw Provider casts fit the typed providers
      // into the map's value type. Keys come from this component's LazyClassKeyProvider, and
      // LazyClassKeyMap matches a Class to the string of its name. A duplicate key makes build()
      // throw, so each string must be unique.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(44).put(LazyClassKeyProvider.com_minevex_feature_alllikes_alllikes_AllLikesViewModel, ((Provider) allLikesViewModelProvider)).put(LazyClassKeyProvider.com_minevex_her_thirstmode_boost_BoostViewModel, ((Provider) boostViewModelProvider)).put(LazyClassKeyProvider.com_minevex_cancellationflow_main_CancellationViewModel, ((Provider) cancellationViewModelProvider)).put(LazyClassKeyProvider.com_minevex_her_feed_communitynotifications_CommunityTabViewModel, ((Provider) communityTabViewModelProvider)).put(LazyClassKeyProvider.com_minevex_her_thirstmode_paywall_ConsumablesPaywallViewModel, ((Provider) consumablesPaywallViewModelProvider)).put(LazyClassKeyProvider.com_minevex_her_feed_v3_reports_EmbeddedReportingViewModel, ((Provider) embeddedReportingViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_events_attendees_EventAttendeesViewModel, ((Provider) eventAttendeesViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_events_comments_EventCommentViewModel, ((Provider) eventCommentViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_events_detail_EventDetailViewModel, ((Provider) eventDetailViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_events_list_EventListViewModel, ((Provider) eventListViewModelProvider)).put(LazyClassKeyProvider.com_minevex_com_facephotorequired_FacePhotoRequiredViewModel, ((Provider) facePhotoRequiredViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_alllikes_featuredlike_FeaturedLikeViewModel, ((Provider) featuredLikeViewModelProvider)).put(LazyClassKeyProvider.com_minevex_her_profile_feelings_FeelingSelectionViewModel, ((Provider) feelingSelectionViewModelProvider)).put(LazyClassKeyProvider.com_minevex_gdpr_GdprViewModel, ((Provider) gdprViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_chat_inbox_hidden_inbox_HiddenInboxViewModel, ((Provider) hiddenInboxViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_chat_inbox_inbox_InboxViewModel, ((Provider) inboxViewModelProvider)).put(LazyClassKeyProvider.com_minevex_maintenance_MaintenanceViewModel, ((Provider) maintenanceViewModelProvider)).put(LazyClassKeyProvider.com_minevex_gdpr_marketingoptin_MarketingOptInViewModel, ((Provider) marketingOptInViewModelProvider)).put(LazyClassKeyProvider.com_minevex_her_match_MatchFeelingViewModel, ((Provider) matchFeelingViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_memberhub_membershub_MemberHubTabViewModel, ((Provider) memberHubTabViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_privacyoptions_PrivacyOptionsViewModel, ((Provider) privacyOptionsViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_profile_profile_activity_ProfileActivityViewModel, ((Provider) profileActivityViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_profile_profile_fragment_ProfileFragmentViewModel, ((Provider) profileFragmentViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_profile_report_ReportUserViewModel, ((Provider) reportUserViewModelProvider)).put(LazyClassKeyProvider.com_minevex_review_ReviewViewModel, ((Provider) reviewViewModelProvider)).put(LazyClassKeyProvider.com_minevex_her_profile_completion_SelectablePillBottomSheetViewModel, ((Provider) selectablePillBottomSheetViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_profile_selfprofile_fragment_SelfProfileViewModel, ((Provider) selfProfileViewModelProvider)).put(LazyClassKeyProvider.com_minevex_her_splash_SplashViewModel, ((Provider) splashViewModelProvider)).put(LazyClassKeyProvider.com_minevex_her_thirstmode_superlike_SuperLikeViewModel, ((Provider) superLikeViewModelProvider)).put(LazyClassKeyProvider.com_minevex_gdpr_termsofuse_TermsOfUseViewModel, ((Provider) termsOfUseViewModelProvider)).put(LazyClassKeyProvider.com_minevex_her_thirstmode_ThirstModePurchaseViewModel, ((Provider) thirstModePurchaseViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_alllikes_viewedme_WhoViewedMeViewModel, ((Provider) whoViewedMeViewModelProvider)).put(LazyClassKeyProvider.com_minevex_cancellationflow_main_input_presentation_BaseCancellationFlowInputViewModel, ((Provider) baseCancellationFlowInputViewModelProvider)).put(LazyClassKeyProvider.com_minevex_cancellationflow_main_BaseCancellationFlowViewModel, ((Provider) baseCancellationFlowViewModelProvider)).put(LazyClassKeyProvider.com_minevex_cancellationflow_main_optionlist_presentation_CancellationFlowOptionListViewModel, ((Provider) cancellationFlowOptionListViewModelProvider)).put(LazyClassKeyProvider.com_minevex_cancellationflow_main_communitydonation_CommunityDonationViewModel, ((Provider) communityDonationViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_notification_section_community_CommunityTabViewModel, ((Provider) communityTabViewModelProvider2)).put(LazyClassKeyProvider.com_minevex_her_discover_DiscoverTabbedViewModel, ((Provider) discoverTabbedViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_notification_section_likes_LikesTabViewModel, ((Provider) likesTabViewModelProvider)).put(LazyClassKeyProvider.com_minevex_discoverprofiles_nearby_NearByViewModel, ((Provider) nearByViewModelProvider)).put(LazyClassKeyProvider.com_minevex_discoverprofiles_onlinenow_OnlineNowViewModel, ((Provider) onlineNowViewModelProvider)).put(LazyClassKeyProvider.com_minevex_feature_memberhub_selfprofile_fragment_SelfProfileViewModel, ((Provider) selfProfileViewModelProvider2)).put(LazyClassKeyProvider.com_minevex_discoverprofiles_wholikedme_WhoLikedMeViewModel, ((Provider) whoLikedMeViewModelProvider)).put(LazyClassKeyProvider.com_minevex_discoverprofiles_whoviewedme_WhoViewedMeViewModel, ((Provider) whoViewedMeViewModelProvider2)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Always returns an empty map, because no view model in this component is bound for assisted
      // creation.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Uses the feature_alllikes BaseDiscoverViewModel_MembersInjector, which sets four members and
     * no blur strategy factory, unlike the discoverprofiles injectors below. abTestRepository()
     * builds a new repository for each view model.
     */
    private WhoViewedMeViewModel injectWhoViewedMeViewModel(WhoViewedMeViewModel instance) {
      BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.providesAnalyticsTrackerProvider.get());
      BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, singletonCImpl.providesUserLocalRepositoryProvider.get());
      BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, singletonCImpl.postPurchaseNotifierImplProvider.get());
      BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, singletonCImpl.abTestRepository());
      return instance;
    }

    /**
     * Sets all five members of the notification-section CommunityTabViewModel. The dispatcher is
     * fetched from the static module method at this point, not from a cached field.
     */
    private com.minevex.feature_notification_section.community.CommunityTabViewModel injectCommunityTabViewModel(
        com.minevex.feature_notification_section.community.CommunityTabViewModel instance) {
      BaseTabFragmentViewModel_MembersInjector.injectDispatcher(instance, CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());
      BaseTabFragmentViewModel_MembersInjector.injectNotificationRepository(instance, singletonCImpl.bindsNotificationRepositoryProvider.get());
      BaseTabFragmentViewModel_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.providesAnalyticsTrackerProvider.get());
      BaseTabFragmentViewModel_MembersInjector.injectUserRemoteRepository(instance, singletonCImpl.bindsUserRemoteRepositoryProvider.get());
      BaseTabFragmentViewModel_MembersInjector.injectUnreadCountersNotifier(instance, singletonCImpl.unreadNotificationLiveStateProvider.get());
      return instance;
    }

    /**
     * asyncFactory() builds a new AbTestsRepositoryImpl for the blur factory, and the last line
     * calls abTestRepository() for a different A/B repository object. Each NearByViewModel thus
     * holds two A/B repositories, both reading the one cached CacheRepository.
     */
    private NearByViewModel injectNearByViewModel(NearByViewModel instance) {
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectBlurStrategyFactory(instance, singletonCImpl.asyncFactory());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.providesAnalyticsTrackerProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, singletonCImpl.providesUserLocalRepositoryProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, singletonCImpl.postPurchaseNotifierImplProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, singletonCImpl.abTestRepository());
      return instance;
    }

    /**
     * Same five members in the same order as injectNearByViewModel(). Only the instance type
     * differs, and each call again builds its own two A/B repository objects.
     */
    private OnlineNowViewModel injectOnlineNowViewModel(OnlineNowViewModel instance) {
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectBlurStrategyFactory(instance, singletonCImpl.asyncFactory());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.providesAnalyticsTrackerProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, singletonCImpl.providesUserLocalRepositoryProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, singletonCImpl.postPurchaseNotifierImplProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, singletonCImpl.abTestRepository());
      return instance;
    }

    /**
     * Identical injection sequence for WhoLikedMeViewModel, using the discoverprofiles injector
     * class.
     */
    private WhoLikedMeViewModel injectWhoLikedMeViewModel(WhoLikedMeViewModel instance) {
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectBlurStrategyFactory(instance, singletonCImpl.asyncFactory());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.providesAnalyticsTrackerProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, singletonCImpl.providesUserLocalRepositoryProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, singletonCImpl.postPurchaseNotifierImplProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, singletonCImpl.abTestRepository());
      return instance;
    }

    /**
     * Identical sequence for the discoverprofiles WhoViewedMeViewModel. The 2 suffix separates it
     * from injectWhoViewedMeViewModel(), whose parameter is the feature_alllikes class.
     */
    private com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel injectWhoViewedMeViewModel2(com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel instance) {
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectBlurStrategyFactory(instance, singletonCImpl.asyncFactory());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.providesAnalyticsTrackerProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectUserLocalRepository(instance, singletonCImpl.providesUserLocalRepositoryProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectPostPurchaseNotifier(instance, singletonCImpl.postPurchaseNotifierImplProvider.get());
      com.minevex.discoverprofiles.presentation.BaseDiscoverViewModel_MembersInjector.injectAbTestRepository(instance, singletonCImpl.abTestRepository());
      return instance;
    }
  }

  /**
   * ActivityCImpl creates one in getHiltInternalFactoryFactory() and another in
   * getViewModelComponentBuilder(). It collects the SavedStateHandle and ViewModelLifecycle, then
   * passes them with both parent components to a new ViewModelCImpl.
   */
  private static final class ViewModelCBuilder implements HerApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Preconditions.checkNotNull throws NullPointerException right here for a null handle,
      // before build() is reached.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public HerApplication_HiltComponents.ViewModelC build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if either
      // setter was never called. Both must be set before each build().
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * A view component with no bindings of its own. It stores only its three parent references.
   */
  private static final class ViewCImpl extends HerApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The View argument is accepted but not kept in any field.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Holds the parents until build(). view() must be called first with a non-null View.
   */
  private static final class ViewCBuilder implements HerApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HerApplication_HiltComponents.ViewC build() {
      // Fails with IllegalStateException if view() was never called. Otherwise it returns a new
      // ViewCImpl.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Root component. Every child builder above receives this instance, so the providers held here
   * are the ones all children share.
   *
   * There is one instance per application. Every provider field below is assigned once in
   * initialize() and then only read, so no field may be used before initialize() has run.
   *
   * Application-wide component. It holds the provider fields that SwitchingProvider reaches back
   * into through singletonCImpl.
   */
  private static final class SingletonCImpl extends HerApplication_HiltComponents.SingletonC {
    /**
     * Fields ending in ImplProvider, such as this one, hold raw SwitchingProviders without
     * caching. initialize() wraps each in DoubleCheck and stores the result in the matching
     * binds... field. Every caller reads the binds field, so only one instance of the
     * implementation is ever built.
     */
    private Provider<AccountDataSourceImpl> accountDataSourceImplProvider;

    private Provider<AnsweredHiddenChatNotifierImpl> answeredHiddenChatNotifierImplProvider;

    private Provider<ApiHealthRepositoryImpl> apiHealthRepositoryImplProvider;

    private Provider<AppConfigRepositoryImpl> appConfigRepositoryImplProvider;

    private Provider<AskForAppReviewUseCaseImpl> askForAppReviewUseCaseImplProvider;

    /**
     * Singular bind, not binds. It still follows the cached-alias pattern and is read only by
     * EmbeddedReportingViewModel.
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
     * Holds the ImageProcessor from the module method at id 40, with no Impl layer in front of it.
     * The similarly named field below holds a different type.
     */
    private Provider<ImageProcessor> bindsImageUploadRepositoryProvider;

    /**
     * The trailing 2 separates it from the ImageProcessor field above. It caches
     * ImageUploadRepositoryImpl from id 41.
     */
    private Provider<ImageUploadRepository> bindsImageUploadRepositoryProvider2;

    private Provider<LikesDataSource> bindsLikesDataSourceProvider;

    private Provider<LikesRepository> bindsLikesRepositoryProvider;

    private Provider<LocaleRepository> bindsLocaleRepositoryProvider;

    /**
     * Four fields share the type DiscoverDataSource: this one plus the online-now, who-liked-me
     * and who-viewed-me fields. Only their names keep them apart, so swapping two of them at an
     * injection site would still compile.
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

    private Provider<NearbyDataSource> nearbyDataSourceProvider;

    private Provider<NotificationDataSourceImpl> notificationDataSourceImplProvider;

    private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    /**
     * Cached once. Both the RetroCalls binding at id 6 and the RetrofitProvider at id 16 read it,
     * so both sit on the same client provider and its interceptors.
     */
    private Provider<OkHttpClientProvider> okHttpClientProvider;

    private Provider<OnlineNowDataSource> onlineNowDataSourceProvider;

    private Provider<PostPurchaseNotifierImpl> postPurchaseNotifierImplProvider;

    private Provider<PremiumDataSourceImpl> premiumDataSourceImplProvider;

    private Provider<PremiumRepositoryImpl> premiumRepositoryImplProvider;

    private Provider<PrivacyRepositoryImpl> privacyRepositoryImplProvider;

    private Provider<ProfileDataSourceImpl> profileDataSourceImplProvider;

    private Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

    /**
     * Preferences from the legacy module at id 14, used by app config, cache, ad consent and
     * several view models. provideAndroidPreferencesProvider2 is a second, separate Preferences
     * binding.
     */
    private Provider<Preferences> provideAndroidPreferencesProvider;

    private Provider<SyncPreferences> provideSyncPreferencesProvider;

    private Provider<AgeSignalsVerifier> providesAgeVerifierProvider;

    /**
     * One cached AnalyticsTracker for the whole application. Every analytics wrapper made by the
     * per-call helpers wraps this same object.
     */
    private Provider<AnalyticsTracker> providesAnalyticsTrackerProvider;

    private Provider<AppsFlyerHer> providesAppsFlyerHerProvider;

    private Provider<Gson> providesBindsGsonProvider;

    private Provider<BrazeAnalytics> providesBrazeProvider;

    private Provider<ChuckerInterceptor> providesChuckerInterceptorProvider;

    /**
     * The single CoroutineScope, built at id 1 on the default dispatcher. Every singleton and view
     * model that takes a scope from this component receives this instance.
     */
    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<FeaturedLikeNotifier> providesFeaturedLikeNotifierProvider;

    private Provider<AdConsentManager> providesHerADConsentProvider;

    private Provider<HerAppLovin> providesHerAppLovinProvider;

    /**
     * SessionManager built by a module method at id 10. It is separate from the object
     * herSessionManager() constructs directly for application injection.
     */
    private Provider<SessionManager> providesHerSessionManagerProvider;

    private Provider<Navigator> providesNavigatorProvider;

    private Provider<NewMatchUseCase> providesNewMatchUseCaseProvider;

    private Provider<ProfileMapperUseCase> providesProfileMapperUseCaseProvider;

    private Provider<ReportUseCase> providesReportUseCaseProvider;

    private Provider<RetroCalls> providesRetroCallsProvider;

    /**
     * Final and set in the constructor. Each Context handed out comes from
     * ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
     * called anew at each use.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference passed to every singleton SwitchingProvider so get() can read this
     * component's fields and private helpers.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<UserRemoteRepositoryImpl> userRemoteRepositoryImplProvider;

    private Provider<SocialEventsDataSourceImpl> socialEventsDataSourceImplProvider;

    private Provider<ReportingOptionsRepositoryImpl> reportingOptionsRepositoryImplProvider;

    private Provider<WhoViewedMeDataSource> whoViewedMeDataSourceProvider;

    private Provider<UnreadNotificationLiveState> unreadNotificationLiveStateProvider;

    private Provider<WhoLikedMeDataSource> whoLikedMeDataSourceProvider;

    /**
     * Despite the name, typed ProfileMapperUseCase like providesProfileMapperUseCaseProvider. It
     * is built by a different module method at id 60.
     */
    private Provider<ProfileMapperUseCase> providesSelfProfileMapperUseCaseProvider;

    private Provider<ReportDataSourceImpl> reportDataSourceImplProvider;

    private Provider<UserLocalRepository> providesUserLocalRepositoryProvider;

    private Provider<RetrofitProvider> retrofitProvider;

    /**
     * Second Preferences binding, from the core storage module at id 62. Only the
     * cancellation-flow repository at id 61 reads it.
     */
    private Provider<Preferences> provideAndroidPreferencesProvider2;

    private Provider<CancellationFlowRepository> provideCancellationFlowRepositoryProvider;

    private Provider<SubscriptionService> provideSubscriptionServiceProvider;

    private Provider<ProductPricesRepository> provideCancellationFlowProductPricesProvider;

    private Provider<ManageAccountLauncher> provideManageAccountLauncherProvider;

    private Provider<TooltipFactory> providesHerTooltipFactoryProvider;

    private Provider<SpotlightQuarterSheetUseCase> providesSpotlightQuarterSheetUseCaseProvider;

    /**
     * The trailing 2 separates it from the field above, which shares its base name. This one is
     * typed SelfProfileMapperUseCase and built at id 68.
     */
    private Provider<SelfProfileMapperUseCase> providesSelfProfileMapperUseCaseProvider2;

    private Provider<BubblesDataSourceImpl> bubblesDataSourceImplProvider;

    private Provider<BubblesDataSource> bindsBubblesDataSourceProvider;

    /**
     * initialize() only assigns provider fields, so constructing the singleton builds no
     * application objects. The first get() on a provider does the real work.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Each call makes a new mapper over the one cached Gson and a new logger. It is used by the
     * user local repository, the location interceptor, the cache repository and every
     * remote-config repository.
     */
    private GsonStringJsonMapper gsonStringJsonMapper() {
      return new GsonStringJsonMapper(providesBindsGsonProvider.get(), new HerDevLogger());
    }

    /**
     * Constructs a new HerSessionManager on each call. Only injectHerApplication2() calls it, so
     * the application's field gets an object separate from the cached SessionManager at id 10.
     */
    private HerSessionManager herSessionManager() {
      return new HerSessionManager(providesAppsFlyerHerProvider.get());
    }

    /**
     * This interceptor helper and the five after it are called only from case 7. Case 7 runs at
     * most once because okHttpClientProvider is DoubleCheck-wrapped, so each interceptor is built
     * once in practice.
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
     * The authenticator receives the cached SessionManager from id 10. Building the OkHttp client
     * therefore also builds the session manager and, through it, the binding at id 0.
     */
    private LogOutOnAccessDeniedAuthenticator logOutOnAccessDeniedAuthenticator() {
      return new LogOutOnAccessDeniedAuthenticator(providesHerSessionManagerProvider.get());
    }

    /**
     * A new repository, mapper and logger on every call. It is called from the application,
     * InboxViewModel (twice with its row-count use case), HiddenInboxViewModel,
     * PremiumPurchaseActivity, MainActivity helpers and the spotlight use case at id 67.
     */
    private FirebaseRemoteConfigRepository firebaseRemoteConfigRepository() {
      return new FirebaseRemoteConfigRepository(HerDiscoverTabsModule_Companion_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(), gsonStringJsonMapper(), new HerDevLogger());
    }

    /**
     * A new wrapper per call over the one cached RetrofitProvider. Every data-source case calls
     * it, so each data source has its own factory but all share one Retrofit setup.
     */
    private CoreNetworkServiceFactory coreNetworkServiceFactory() {
      return new CoreNetworkServiceFactory(retrofitProvider.get());
    }

    /**
     * A new A/B-test repository per call, through the module method. Its CoreNetworkServiceFactory
     * is also new, while the CacheRepository is the cached one, so separate repositories still
     * read and write a shared cache.
     */
    private AbTestRepository abTestRepository() {
      return RepositoryModule_Companion_ProvidesAbTestRepositoryFactory.providesAbTestRepository(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), coreNetworkServiceFactory(), bindsCacheRepositoryProvider.get());
    }

    /**
     * Built from the application context by a module method and typed SwipesInformationRepository.
     * Only inAppReviewHandler() calls it, and it is a separate object from
     * herSwipeInformationRepository().
     */
    private SwipesInformationRepository swipesInformationRepository() {
      return HerCoreModule_ProvideSwipesInformationRepositoryFactory.provideSwipesInformationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Eight arguments, three of them rebuilt per call. It is called for application injection and
     * for each InboxFragment, so those receive different handlers.
     */
    private InAppReviewHandler inAppReviewHandler() {
      return HerCoreModule_ProvideInAppReviewHandlerFactory.provideInAppReviewHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), firebaseRemoteConfigRepository(), abTestRepository(), providesUserLocalRepositoryProvider.get(), swipesInformationRepository(), new HerDevLogger(), providesAnalyticsTrackerProvider.get(), provideSyncPreferencesProvider.get());
    }

    private HerSwipeInformationRepository herSwipeInformationRepository() {
      return new HerSwipeInformationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * A new builder on every call. A fragment that takes two builders, such as EventListFragment's
     * big and small loaders, gets two independent objects, and configuring one does not change the
     * other.
     */
    private ImageLoader.Builder imageLoaderBuilder() {
      return LegacyModules_ProvideImageLoaderBuilderFactory.provideImageLoaderBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Called only for MainActivity. Each activity injection gets a new ReviewUseCase over the
     * cached user repository, app config and legacy Preferences.
     */
    private ReviewUseCase reviewUseCase() {
      return HerCoreModule_ProvidesReviewUseCaseFactory.providesReviewUseCase(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), providesUserLocalRepositoryProvider.get(), bindsAppConfigRepositoryProvider.get(), provideAndroidPreferencesProvider.get());
    }

    /**
     * Called only for MainActivity. Each call also builds its own remote-config repository.
     */
    private NavigateToMeetWithPresetSelectedUseCase navigateToMeetWithPresetSelectedUseCase() {
      return HerCoreModule_ProvidesNavigateToMeetWithPresetSelectedUseCaseFactory.providesNavigateToMeetWithPresetSelectedUseCase(providesUserLocalRepositoryProvider.get(), provideSyncPreferencesProvider.get(), firebaseRemoteConfigRepository());
    }

    /**
     * Called by InboxViewModel and MainActivity, and each call builds its own remote-config and
     * A/B repositories.
     */
    private ChatInboxRowCountUseCaseImpl chatInboxRowCountUseCaseImpl() {
      return new ChatInboxRowCountUseCaseImpl(provideAndroidPreferencesProvider.get(), firebaseRemoteConfigRepository(), abTestRepository());
    }

    /**
     * A new FilterStorage per call from the context. allLikesRepositoryImpl() and
     * filterSettingsRepository() each get their own.
     */
    private FilterStorage filterStorage() {
      return HerCoreModule_ProvideFilterStorageDataSourceFactory.provideFilterStorageDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * A new repository per call, built from the cached who-liked-me and profile data sources plus
     * a fresh FilterStorage.
     */
    private AllLikesRepositoryImpl allLikesRepositoryImpl() {
      return new AllLikesRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), bindsWhoLikedMeDataSourceProvider.get(), bindsProfileDataSourceProvider.get(), filterStorage());
    }

    /**
     * Takes both the IO and the default dispatcher, each fetched from its static module method.
     */
    private BoostRepositoryImpl boostRepositoryImpl() {
      return new BoostRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(), bindsBoostDataSourceProvider.get(), providesUserLocalRepositoryProvider.get());
    }

    /**
     * A new AccountRepositoryImpl per call. Boost, EventAttendees, EventDetail and both
     * SelfProfile view models each build one.
     */
    private AccountRepositoryImpl accountRepositoryImpl() {
      return new AccountRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), providesUserLocalRepositoryProvider.get(), bindsAccountDataSourceProvider.get());
    }

    /**
     * Builds a new billing repository per call. It passes the shared CoroutineScope, so work
     * started there lives in the scope from id 1.
     */
    private BillingClientRepository billingClientRepository() {
      return BillingModule_ProvidesBillingClientRepositoryFactory.providesBillingClientRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providesCoroutineScopeProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * The application Context is the last argument, after the IO dispatcher, the cached data
     * source and the user repository.
     */
    private SocialEventsRepositoryImpl socialEventsRepositoryImpl() {
      return new SocialEventsRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), bindsSocialEventsDataSourceProvider.get(), providesUserLocalRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Called only from injectDiscoveryRepositoryFactoryImpl(). That method runs once because id 52
     * is reached through a DoubleCheck alias, so only one filter settings repository is built this
     * way.
     */
    private ProfileFilterContracts.FilterSettingsRepository filterSettingsRepository() {
      return HerCoreModule_ProvideFilterRepositoryFactory.provideFilterRepository(filterStorage());
    }

    /**
     * A new ReportRepositoryImpl per call over the cached report data source. Only
     * ReportUserViewModel uses it.
     */
    private ReportRepositoryImpl reportRepositoryImpl() {
      return new ReportRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), bindsReportDataSourceProvider.get());
    }

    /**
     * Each call pairs the cached bubbles data source with a new BubbleDataMapper.
     */
    private BubblesRepositoryImpl bubblesRepositoryImpl() {
      return new BubblesRepositoryImpl(bindsBubblesDataSourceProvider.get(), new BubbleDataMapper());
    }

    /**
     * A different class from what abTestRepository() returns, and its arguments come in another
     * order: the cache before the network factory. Only asyncFactory() calls it.
     */
    private AbTestsRepositoryImpl abTestsRepositoryImpl() {
      return new AbTestsRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), bindsCacheRepositoryProvider.get(), coreNetworkServiceFactory());
    }

    /**
     * Builds a new blur strategy async factory per call over a fresh AbTestsRepositoryImpl. Each
     * discoverprofiles view model gets its own.
     */
    private BlurStrategy.AsyncFactory asyncFactory() {
      return HerDaggerModule_Companion_ProvideBlurStrategyFactoryAsyncFactory.provideBlurStrategyFactoryAsync(abTestsRepositoryImpl());
    }

    // Each binding gets a SwitchingProvider keyed by id; DoubleCheck makes the scoped ones singletons.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order does not follow the ids. id 1 is assigned before id 0, which depends on
      // it. get() reads other fields only when called and nothing here calls get(), so every field
      // just has to be set before the first request.
      this.providesCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
      this.providesAppsFlyerHerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
      this.providesUserLocalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
      this.providesBindsGsonProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
      this.provideSyncPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
      this.postPurchaseNotifierImplProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
      this.providesRetroCallsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
      // Stored without DoubleCheck and read nowhere except on the next line. Requesting it
      // directly would build a new LocaleRepositoryImpl each time, while
      // bindsLocaleRepositoryProvider keeps one.
      this.localeRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 8);
      this.bindsLocaleRepositoryProvider = DoubleCheck.provider((Provider) localeRepositoryImplProvider);
      this.providesChuckerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
      this.providesHerSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
      this.providesHerAppLovinProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
      // id 14 is assigned before id 13 because AppConfigRepositoryImpl at case 13 reads this
      // field. Laziness would also allow the reverse order.
      this.provideAndroidPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
      this.appConfigRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 13);
      this.bindsAppConfigRepositoryProvider = DoubleCheck.provider((Provider) appConfigRepositoryImplProvider);
      this.providesBrazeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
      this.unreadNotificationLiveStateProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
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
      // Wrapped directly, without an Impl field, because the binding comes from a module method
      // rather than a class constructor.
      this.bindsImageUploadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 40));
      // id 42 is set before id 41 since case 41 reads bindsImageServiceDataSourceProvider. Ids do
      // not need to be assigned in numeric order.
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
      // The three data sources at ids 53 to 55 come before id 52, whose member injection reads
      // their binds fields together with the who-liked-me field set earlier.
      this.onlineNowDataSourceProvider = new SwitchingProvider(singletonCImpl, 53);
      this.bindsOnlineNowDataSourceProvider = DoubleCheck.provider((Provider) onlineNowDataSourceProvider);
      this.nearbyDataSourceProvider = new SwitchingProvider(singletonCImpl, 54);
      this.bindsNearbyDataSourceProvider = DoubleCheck.provider((Provider) nearbyDataSourceProvider);
      this.whoViewedMeDataSourceProvider = new SwitchingProvider(singletonCImpl, 55);
      this.bindsWhoViewedMeDataSourceProvider = DoubleCheck.provider((Provider) whoViewedMeDataSourceProvider);
      this.discoveryRepositoryFactoryImplProvider = new SwitchingProvider(singletonCImpl, 52);
      this.bindsDiscoveryRepositoryFactoryProvider = DoubleCheck.provider((Provider) discoveryRepositoryFactoryImplProvider);
      this.answeredHiddenChatNotifierImplProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 56));
      this.apiHealthRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 57);
      this.bindsApiHealthRepositoryProvider = DoubleCheck.provider((Provider) apiHealthRepositoryImplProvider);
      this.providesProfileMapperUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 58));
      this.reportDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 59);
      this.bindsReportDataSourceProvider = DoubleCheck.provider((Provider) reportDataSourceImplProvider);
      this.providesSelfProfileMapperUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 60));
      // id 62 comes before id 61, and id 64 before id 63, matching what those cases read.
      this.provideAndroidPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 62));
      this.provideCancellationFlowRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 61));
      this.provideSubscriptionServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 64));
      this.provideCancellationFlowProductPricesProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 63));
      this.provideManageAccountLauncherProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 65));
      this.providesHerTooltipFactoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 66));
      this.providesSpotlightQuarterSheetUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 67));
      this.providesSelfProfileMapperUseCaseProvider2 = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 68));
      this.bubblesDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 69);
      // The last assignment. From here on every one of the 70 ids has exactly one provider field.
      this.bindsBubblesDataSourceProvider = DoubleCheck.provider((Provider) bubblesDataSourceImplProvider);
    }

    /**
     * Delegates to injectHerApplication2(). Java cannot have two methods of this name with the
     * same parameter, so the 2 keeps them apart, and the helper also returns the instance.
     */
    @Override
    public void injectHerApplication(HerApplication herApplication) {
      injectHerApplication2(herApplication);
    }

    @Override
    public void injectNotificationsInitializer(UnreadNotificationCounterInitializer initializer) {
      injectUnreadNotificationCounterInitializer(initializer);
    }

    /**
     * Contributes no values, so the returned set is always empty.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a fresh builder on each call. Every retained component built from it shares this
      // singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call gives a new ServiceCBuilder tied to this singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets 19 members. The cached UserLocalRepository goes in twice, as user repository and user
     * storage, so both fields hold one object. The session manager, in-app review handler, swipe
     * repository and remote-config repository are built per call here and shared with no later
     * caller.
     */
    private HerApplication injectHerApplication2(HerApplication instance) {
      HerApplication_MembersInjector.injectSessionManager(instance, herSessionManager());
      HerApplication_MembersInjector.injectAppsFlyerHer(instance, providesAppsFlyerHerProvider.get());
      HerApplication_MembersInjector.injectPostPurchaseNotifier(instance, postPurchaseNotifierImplProvider.get());
      HerApplication_MembersInjector.injectUserLocalRepository(instance, providesUserLocalRepositoryProvider.get());
      HerApplication_MembersInjector.injectRetroCalls(instance, providesRetroCallsProvider.get());
      HerApplication_MembersInjector.injectHerAppLovin(instance, providesHerAppLovinProvider.get());
      HerApplication_MembersInjector.injectUserStorage(instance, providesUserLocalRepositoryProvider.get());
      HerApplication_MembersInjector.injectBrazeAnalytics(instance, providesBrazeProvider.get());
      HerApplication_MembersInjector.injectUnreadCountersNotifier(instance, unreadNotificationLiveStateProvider.get());
      HerApplication_MembersInjector.injectLocaleRepository(instance, bindsLocaleRepositoryProvider.get());
      HerApplication_MembersInjector.injectInAppReviewHandler(instance, inAppReviewHandler());
      HerApplication_MembersInjector.injectFeatureExpirationTimer(instance, bindsFeatureExpirationTimerProvider.get());
      HerApplication_MembersInjector.injectSwipeInformationRepository(instance, herSwipeInformationRepository());
      HerApplication_MembersInjector.injectNewMatchUseCase(instance, providesNewMatchUseCaseProvider.get());
      HerApplication_MembersInjector.injectReportUseCase(instance, providesReportUseCaseProvider.get());
      HerApplication_MembersInjector.injectRemoteConfigRepository(instance, firebaseRemoteConfigRepository());
      HerApplication_MembersInjector.injectSyncPreferences(instance, provideSyncPreferencesProvider.get());
      HerApplication_MembersInjector.injectAskForAppReviewUseCase(instance, askForAppReviewUseCaseImplProvider.get());
      HerApplication_MembersInjector.injectConversationRestoredUseCase(instance, conversationRestoredUseCaseImplProvider.get());
      return instance;
    }

    /**
     * Sets only the unread-counter notifier, the same cached object the application itself
     * receives.
     */
    private UnreadNotificationCounterInitializer injectUnreadNotificationCounterInitializer(
        UnreadNotificationCounterInitializer instance) {
      UnreadNotificationCounterInitializer_MembersInjector.injectUnreadCountersNotifier(instance, unreadNotificationLiveStateProvider.get());
      return instance;
    }

    /**
     * Called only from case 52. The filter repository and IO dispatcher are made at this point,
     * while the four data sources are the cached instances.
     */
    private DiscoveryRepositoryFactoryImpl injectDiscoveryRepositoryFactoryImpl(
        DiscoveryRepositoryFactoryImpl instance) {
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectIoDispatcher(instance, CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectFilterSettingsRepository(instance, filterSettingsRepository());
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectWhoLikedDataSource(instance, bindsWhoLikedMeDataSourceProvider.get());
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectOnlineNowDataSource(instance, bindsOnlineNowDataSourceProvider.get());
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectNearbyDataSource(instance, bindsNearbyDataSourceProvider.get());
      DiscoveryRepositoryFactoryImpl_MembersInjector.injectWhoViewedMeDataSource(instance, bindsWhoViewedMeDataSourceProvider.get());
      return instance;
    }

    /**
     * Serves ids 0 to 69 for the root component. Inside a case, calling another provider's get()
     * resolves dependencies at run time. Case 0 calls ids 1 and 2, and id 2 then calls ids 3 and 4
     * through its own arguments.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Set once in the constructor and must match a case label below. initialize() uses each of 0
       * to 69 once.
       */
      private final int id;

      /**
       * Stores the root component and the id only. Nothing is evaluated until get().
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every provider using this class is wrapped in DoubleCheck, directly or through a binds
        // alias, so each case here runs at most once per application.
        switch (id) {
          case 0: {
            // Needs the Context, the shared scope from id 1 and the user repository from id 2. The
            // first request therefore builds all three, plus sync preferences and Gson through id
            // 2.
            return (T) HerCoreModule_ProvidesAppsFlyerHerFactory.providesAppsFlyerHer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get());
          }

          case 1: {
            // The only place the shared scope is created, from the default dispatcher.
            return (T) CoroutinesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
          }

          case 2: {
            // Builds the user repository from the shared scope, sync preferences at id 3 and a new
            // JSON mapper. Once cached, that mapper stays with the repository.
            return (T) RepositoryModule_Companion_ProvidesUserLocalRepositoryFactory.providesUserLocalRepository(singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.provideSyncPreferencesProvider.get(), singletonCImpl.gsonStringJsonMapper());
          }

          case 3: {
            return (T) CoreStorageModule_ProvideSyncPreferencesFactory.provideSyncPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 4: {
            // Takes no arguments. The Gson it returns is kept by DoubleCheck and reused by the
            // retrofit provider and every JSON mapper.
            return (T) GsonModule_ProvidesBindsGsonFactory.providesBindsGson();
          }

          case 5: {
            // A no-argument constructor. Caching makes this the single post-purchase notifier
            // shared by the application, PremiumPurchaseActivity and many view models.
            return (T) new PostPurchaseNotifierImpl();
          }

          case 6: {
            // Reads the cached OkHttp client provider, the same one RetrofitProvider at id 16
            // receives.
            return (T) LegacyModules_ProvidesRetroCallsFactory.providesRetroCalls(singletonCImpl.okHttpClientProvider.get());
          }

          case 7: {
            // Eight arguments: six interceptors built by per-call helpers, the cached Chucker
            // interceptor and a new authenticator. Building it pulls in locale at id 8, sync
            // preferences at id 3, Gson at id 4 and the session manager chain at ids 10, 0 and 2.
            return (T) new OkHttpClientProvider(singletonCImpl.aaidInterceptorImpl(), singletonCImpl.fingerprintInterceptorImpl(), singletonCImpl.acceptLanguageInterceptorImpl(), singletonCImpl.locationInterceptorImpl(), singletonCImpl.loginInterceptorImpl(), singletonCImpl.userAgentInterceptorImpl(), singletonCImpl.providesChuckerInterceptorProvider.get(), singletonCImpl.logOutOnAccessDeniedAuthenticator());
          }

          case 8: {
            // Locale storage sits on sync preferences. The accept-language interceptor and several
            // view models read the cached result.
            return (T) new LocaleRepositoryImpl(singletonCImpl.provideSyncPreferencesProvider.get());
          }

          case 9: {
            return (T) InterceptorModule_ProvidesChuckerInterceptorFactory.providesChuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 10: {
            // Built from the binding at id 0, so requesting the session manager first also builds
            // that binding.
            return (T) SessionManagerModule_ProvidesHerSessionManagerFactory.providesHerSessionManager(singletonCImpl.providesAppsFlyerHerProvider.get());
          }

          case 11: {
            return (T) HerCoreModule_ProvidesHerAppLovinFactory.providesHerAppLovin(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 12: {
            // Requires the shared scope and the app config at id 13. The chat repository at id 50
            // reads this cached result.
            return (T) AnalyticsModule_ProvidesBrazeFactory.providesBraze(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.bindsAppConfigRepositoryProvider.get());
          }

          case 13: {
            // Builds app config from the Context, the IO dispatcher and the legacy Preferences at
            // id 14.
            return (T) new AppConfigRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.provideAndroidPreferencesProvider.get());
          }

          case 14: {
            // The legacy module's Preferences. Do not confuse it with id 62, which calls the core
            // storage module.
            return (T) LegacyModules_ProvideAndroidPreferencesFactory.provideAndroidPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 15: {
            // The unread-counter state holds the shared scope. One instance reaches the
            // application, the initializer and five view-model paths.
            return (T) new UnreadNotificationLiveState(singletonCImpl.providesCoroutineScopeProvider.get());
          }

          case 16: {
            // Combines app config, the OkHttp client provider and Gson. Every
            // coreNetworkServiceFactory() call wraps this one object.
            return (T) new RetrofitProvider(singletonCImpl.bindsAppConfigRepositoryProvider.get(), singletonCImpl.okHttpClientProvider.get(), singletonCImpl.providesBindsGsonProvider.get());
          }

          case 17: {
            // Depends on legacy Preferences, the expiration timer at id 18, a new JSON mapper, the
            // IO dispatcher and app config.
            return (T) new CacheRepositoryImpl(singletonCImpl.provideAndroidPreferencesProvider.get(), singletonCImpl.bindsFeatureExpirationTimerProvider.get(), singletonCImpl.gsonStringJsonMapper(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsAppConfigRepositoryProvider.get());
          }

          case 18: {
            return (T) new HerFeatureExpirationTimer(singletonCImpl.provideSyncPreferencesProvider.get());
          }

          case 19: {
            // No arguments. The one tracker is cached for the whole application.
            return (T) AnalyticsModule_ProvidesAnalyticsTrackerFactory.providesAnalyticsTracker();
          }

          case 20: {
            return (T) FeaturedAllLikesDi_ProvidesNewMatchUseCaseFactory.providesNewMatchUseCase();
          }

          case 21: {
            // The report use case pairs the shared scope with the main dispatcher. AskForAppReview
            // and ConversationRestored at ids 22 and 23 take the same pair.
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
            // The first build reaches the retrofit provider through coreNetworkServiceFactory(),
            // so it can trigger the whole network chain.
            return (T) new UserRemoteRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.coreNetworkServiceFactory(), singletonCImpl.providesUserLocalRepositoryProvider.get());
          }

          case 27: {
            // Built from the Context alone. Only LoginActivity receives it.
            return (T) HerCoreModule_ProvidesAgeVerifierFactory.providesAgeVerifier(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 28: {
            // The notification repository reads the cached data source at id 29. Its own cached
            // instance is shared by the application and five view models.
            return (T) new NotificationRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsNotificationDataSourceProvider.get());
          }

          case 29: {
            // This case and the other data-source cases pass a fresh CoreNetworkServiceFactory
            // from coreNetworkServiceFactory(). Each data source is built once, and all wrap the
            // same cached RetrofitProvider.
            return (T) new NotificationDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 30: {
            // Constructed by class name without an Impl suffix. It is stored behind
            // bindsWhoLikedMeDataSourceProvider, typed DiscoverDataSource.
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
            // The premium repository sits on the cached premium data source at id 36 and the user
            // repository at id 2.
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
            // The ImageProcessor is built from the IO dispatcher and Context by a module method,
            // not from the network stack.
            return (T) ProcessorModule_BindsImageUploadRepositoryFactory.bindsImageUploadRepository(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 41: {
            // Image upload reads the cached image service data source at id 42.
            return (T) new ImageUploadRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsImageServiceDataSourceProvider.get());
          }

          case 42: {
            return (T) new ImageServiceDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 43: {
            // The profile repository takes the IO dispatcher, the profile data source at id 31 and
            // the user repository, in that order.
            return (T) new ProfileRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsProfileDataSourceProvider.get(), singletonCImpl.providesUserLocalRepositoryProvider.get());
          }

          case 44: {
            // The likes repository depends on the new-match use case at id 20, the same cached
            // instance given to Inbox and LikesTab view models.
            return (T) new LikesRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsLikesDataSourceProvider.get(), singletonCImpl.providesNewMatchUseCaseProvider.get());
          }

          case 45: {
            return (T) new LikesDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 46: {
            // Here the user repository comes before the data source, the reverse of the profile
            // repository's order at case 43.
            return (T) new FeelingsRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsFeelingsDataSourceProvider.get());
          }

          case 47: {
            return (T) new FeelingsDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 48: {
            return (T) new PrivacyRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.coreNetworkServiceFactory(), singletonCImpl.providesUserLocalRepositoryProvider.get());
          }

          case 49: {
            // Ad consent takes the IO dispatcher, the Context, legacy Preferences and the cached
            // object from id 11.
            return (T) GdprModule_ProvidesHerADConsentFactory.providesHerADConsent(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAndroidPreferencesProvider.get(), singletonCImpl.providesHerAppLovinProvider.get());
          }

          case 50: {
            // The chat repository pulls in the chat data source at id 51, the object at id 12 and
            // the discovery repository factory at id 52. Its first build can therefore build all
            // three.
            return (T) new ChatRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.bindsChatDataSourceProvider.get(), singletonCImpl.providesBrazeProvider.get(), singletonCImpl.bindsDiscoveryRepositoryFactoryProvider.get());
          }

          case 51: {
            return (T) new ChatDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 52: {
            // Built with no arguments, then filled by injectDiscoveryRepositoryFactoryImpl(). Its
            // dependencies are still unset while its constructor runs.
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
            // A no-argument constructor. The cached instance links HiddenInboxViewModel and
            // InboxViewModel.
            return (T) new AnsweredHiddenChatNotifierImpl();
          }

          case 57: {
            return (T) new ApiHealthRepositoryImpl(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.coreNetworkServiceFactory());
          }

          case 58: {
            // Needs only the locale repository. id 60 builds a different ProfileMapperUseCase from
            // the same input.
            return (T) FeatureMemberHubDi_ProvidesProfileMapperUseCaseFactory.providesProfileMapperUseCase(singletonCImpl.bindsLocaleRepositoryProvider.get());
          }

          case 59: {
            return (T) new ReportDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          case 60: {
            return (T) FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory.providesSelfProfileMapperUseCase(singletonCImpl.bindsLocaleRepositoryProvider.get());
          }

          case 61: {
            // The cancellation-flow repository is the only reader of the Preferences at id 62.
            return (T) RepositoryModule_ProvideCancellationFlowRepositoryFactory.provideCancellationFlowRepository(singletonCImpl.provideAndroidPreferencesProvider2.get());
          }

          case 62: {
            return (T) CoreStorageModule_ProvideAndroidPreferencesFactory.provideAndroidPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 63: {
            // Product prices wrap the subscription service at id 64. ProductRequestLauncher in
            // ActivityCImpl reads that service too.
            return (T) RepositoryModule_ProvideCancellationFlowProductPricesFactory.provideCancellationFlowProductPrices(singletonCImpl.provideSubscriptionServiceProvider.get());
          }

          case 64: {
            return (T) PreferencesModule_ProvideSubscriptionServiceFactory.provideSubscriptionService();
          }

          case 65: {
            return (T) PreferencesModule_ProvideManageAccountLauncherFactory.provideManageAccountLauncher();
          }

          case 66: {
            return (T) LegacyModules_ProvidesHerTooltipFactoryFactory.providesHerTooltipFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          }

          case 67: {
            // The spotlight use case captures a remote-config repository at its single build and
            // keeps it for the process.
            return (T) FeatureNotificationDi_ProvidesSpotlightQuarterSheetUseCaseFactory.providesSpotlightQuarterSheetUseCase(singletonCImpl.provideAndroidPreferencesProvider.get(), singletonCImpl.firebaseRemoteConfigRepository(), singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsFeatureExpirationTimerProvider.get(), singletonCImpl.unreadNotificationLiveStateProvider.get());
          }

          case 68: {
            // Fully qualified because the imported FeatureMemberHubDi factory name belongs to the
            // feature_profile module. This one takes both the user and locale repositories.
            return (T) com.minevex.feature_memberhub.FeatureMemberHubDi_ProvidesSelfProfileMapperUseCaseFactory.providesSelfProfileMapperUseCase(singletonCImpl.providesUserLocalRepositoryProvider.get(), singletonCImpl.bindsLocaleRepositoryProvider.get());
          }

          case 69: {
            return (T) new BubblesDataSourceImpl(singletonCImpl.coreNetworkServiceFactory());
          }

          // Reached only for an id outside 0 to 69, which initialize() never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It has no bindings of its own here and reaches shared ones through
   * its singleton component.
   *
   * Service-level component. The service is not stored, and only the singleton reference is kept.
   */
  private static final class ServiceCImpl extends HerApplication_HiltComponents.ServiceC {
    /**
     * Self reference kept to match the other components. No method here reads it.
     */
    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * The Service argument is accepted but not stored.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * One per fragment that requests it. It keeps all three ancestors and reads every injected value
   * from singletonCImpl.
   */
  private static final class FragmentCImpl extends HerApplication_HiltComponents.FragmentC {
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
      // Delegates to the activity, so fragments use the activity's view-model key map and a new
      // ViewModelCBuilder on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component down, so views inside a fragment get a component with all
      // four ancestors.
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
     * Empty body: nothing is set on this bottom sheet.
     */
    @Override
    public void injectSelectablePillBottomSheetFragment(
        SelectablePillBottomSheetFragment arg0) {
    }

    /**
     * Empty body as well, so the bottom sheet gets no members from this component.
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
     * Empty: no fields are set on this fragment.
     */
    @Override
    public void injectEmbeddedReportingFragment(EmbeddedReportingFragment arg0) {
    }

    @Override
    public void injectSuperLikeBottomSheet(SuperLikeBottomSheet arg0) {
      injectSuperLikeBottomSheet2(arg0);
    }

    /**
     * Empty: no fields are set on this dialog.
     */
    @Override
    public void injectFeelingMatchDialog(FeelingMatchDialog arg0) {
    }

    @Override
    public void injectHerNearByFragment(HerNearByFragment arg0) {
      injectHerNearByFragment2(arg0);
    }

    /**
     * Overload for the discoverprofiles DiscoverFragment. It differs from the earlier
     * injectDiscoverFragment() only by parameter type, which decides which one Java calls.
     */
    @Override
    public void injectDiscoverFragment(com.minevex.discoverprofiles.ui.DiscoverFragment arg0) {
      injectDiscoverFragment3(arg0);
    }

    /**
     * Overload for the feature_memberhub SelfProfileFragment. It routes to
     * injectSelfProfileFragment3().
     */
    @Override
    public void injectSelfProfileFragment(
        com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileFragment arg0) {
      injectSelfProfileFragment3(arg0);
    }

    @Override
    public void injectBaseTabFragment(BaseTabFragment arg0) {
      injectBaseTabFragment2(arg0);
    }

    /**
     * Overload for the notification-section CommunityTabFragment. It routes to
     * injectCommunityTabFragment3().
     */
    @Override
    public void injectCommunityTabFragment(
        com.minevex.feature_notification_section.community.CommunityTabFragment arg0) {
      injectCommunityTabFragment3(arg0);
    }

    @Override
    public void injectLikesTabFragment(LikesTabFragment arg0) {
      injectLikesTabFragment2(arg0);
    }

    @Override
    public void injectDiscoverTabbedFragment(DiscoverTabbedFragment arg0) {
      injectDiscoverTabbedFragment2(arg0);
    }

    /**
     * Empty body: nothing is set on this fragment.
     */
    @Override
    public void injectMembersHubFragment(MembersHubFragment arg0) {
    }

    /**
     * The Navigator is the cached one, and the image loader builder is new per fragment.
     */
    private AllLikesFragment injectAllLikesFragment2(AllLikesFragment instance) {
      AllLikesFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      AllLikesFragment_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    /**
     * Sets the same two members as the AllLikes fragment, in the opposite order.
     */
    private DiscoverFragment injectDiscoverFragment2(DiscoverFragment instance) {
      DiscoverFragment_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      DiscoverFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    /**
     * Adds an in-app review handler built per call. Each InboxFragment gets its own handler and,
     * inside it, its own remote-config and A/B repositories.
     */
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
      // imageLoaderBuilder() is called twice, so the big and small loader fields hold separate
      // builders.
      EventListFragment_MembersInjector.injectImageLoaderBig(instance, singletonCImpl.imageLoaderBuilder());
      EventListFragment_MembersInjector.injectImageLoaderSmall(instance, singletonCImpl.imageLoaderBuilder());
      EventListFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private MemberHubTabFragment injectMemberHubTabFragment2(MemberHubTabFragment instance) {
      MemberHubTabFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      // The carousel and standard loaders receive two distinct builder objects.
      MemberHubTabFragment_MembersInjector.injectImageLoaderCarousel(instance, singletonCImpl.imageLoaderBuilder());
      MemberHubTabFragment_MembersInjector.injectImageLoader(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      // The round and standard loaders get separate builders, and the Navigator is shared.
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

    private HerNearByFragment injectHerNearByFragment2(HerNearByFragment instance) {
      // Sets the superclass members through the discoverprofiles DiscoverFragment injector, then
      // the locale repository through the fragment's own injector.
      com.minevex.discoverprofiles.ui.DiscoverFragment_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      com.minevex.discoverprofiles.ui.DiscoverFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      HerNearByFragment_MembersInjector.injectLocaleRepository(instance, singletonCImpl.bindsLocaleRepositoryProvider.get());
      return instance;
    }

    private com.minevex.discoverprofiles.ui.DiscoverFragment injectDiscoverFragment3(com.minevex.discoverprofiles.ui.DiscoverFragment instance) {
      com.minevex.discoverprofiles.ui.DiscoverFragment_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      com.minevex.discoverprofiles.ui.DiscoverFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileFragment injectSelfProfileFragment3(
        com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileFragment instance) {
      com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileFragment_MembersInjector.injectImageLoaderRound(instance, singletonCImpl.imageLoaderBuilder());
      com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileFragment_MembersInjector.injectImageLoader(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    private BaseTabFragment injectBaseTabFragment2(BaseTabFragment instance) {
      BaseTabFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      BaseTabFragment_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    private com.minevex.feature_notification_section.community.CommunityTabFragment injectCommunityTabFragment3(
        com.minevex.feature_notification_section.community.CommunityTabFragment instance) {
      // Uses BaseTabFragment_MembersInjector only, setting the same two members as
      // injectBaseTabFragment2().
      BaseTabFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      BaseTabFragment_MembersInjector.injectImageLoaderBuilder(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    private LikesTabFragment injectLikesTabFragment2(LikesTabFragment instance) {
      // ProfileViewWrapperFactoryImpl is constructed inline for each fragment. The tooltip factory
      // comes from the cached id 66.
      LikesTabFragment_MembersInjector.injectFactory(instance, new ProfileViewWrapperFactoryImpl());
      LikesTabFragment_MembersInjector.injectToolTipFactory(instance, singletonCImpl.providesHerTooltipFactoryProvider.get());
      LikesTabFragment_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private DiscoverTabbedFragment injectDiscoverTabbedFragment2(DiscoverTabbedFragment instance) {
      // DiscoverTabFragmentFactory is constructed inline, so each tabbed fragment has its own
      // factory.
      DiscoverTabbedFragment_MembersInjector.injectTabFragmentFactory(instance, new DiscoverTabFragmentFactory());
      return instance;
    }
  }

  /**
   * Made by ActivityCImpl.fragmentComponentBuilder(). fragment() must be called before build().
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
      // Rejects a null Fragment with NullPointerException at set time.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HerApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was never called. The Fragment reaches
      // FragmentCImpl but is not stored there.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Created by FragmentCImpl for views inside a fragment. It needs a non-null View before build().
   */
  private static final class ViewWithFragmentCBuilder implements HerApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HerApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Passes all four ancestors to the new component. The View is checked here but not kept by
      // ViewWithFragmentCImpl.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Has no bindings. It holds its ancestors and a self reference.
   */
  private static final class ViewWithFragmentCImpl extends HerApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * One per activity built by ActivityCBuilder. The private helpers productRequestLauncher() and
   * trackAgeVerificationUseCase() make new objects per injection.
   */
  private static final class ActivityCImpl extends HerApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Both parent components are kept. Every dependency injected by the methods below is read
     * from singletonCImpl.
     */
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

    @Override
    public void injectBaseCancellationFlowActivity(BaseCancellationFlowActivity arg0) {
      injectBaseCancellationFlowActivity2(arg0);
    }

    @Override
    public void injectCommunityDonationActivity(CommunityDonationActivity arg0) {
      injectCommunityDonationActivity2(arg0);
    }

    /**
     * Empty body: nothing is set on this activity.
     */
    @Override
    public void injectCancellationFlowOptionListActivity(CancellationFlowOptionListActivity arg0) {
    }

    @Override
    public void injectSelfProfileActivity(com.minevex.feature_memberhub.selfprofile.activity.SelfProfileActivity arg0) {
      injectSelfProfileActivity3(arg0);
    }

    /**
     * Overload for the notification-section CommunityNotificationsActivity, with an empty body,
     * distinct from the feed package overload below.
     */
    @Override
    public void injectCommunityNotificationsActivity(
        com.minevex.feature_notification_section.community.CommunityNotificationsActivity arg0) {
    }

    @Override
    public void injectNewProfileActivity(NewProfileActivity arg0) {
      injectNewProfileActivity2(arg0);
    }

    /**
     * A new launcher per call over the cached subscription service. BaseCancellationFlowActivity
     * and CommunityDonationActivity each get their own.
     */
    private ProductRequestLauncher productRequestLauncher() {
      return new ProductRequestLauncher(singletonCImpl.provideSubscriptionServiceProvider.get());
    }

    /**
     * A new use case per call, built from the cached user remote repository and legacy
     * Preferences. Only MainActivity uses it.
     */
    private TrackAgeVerificationUseCase trackAgeVerificationUseCase() {
      return new TrackAgeVerificationUseCase(singletonCImpl.bindsUserRemoteRepositoryProvider.get(), singletonCImpl.provideAndroidPreferencesProvider.get());
    }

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
      // Rebuilds the 44-entry key map through getViewModelKeys() and creates a new
      // ViewModelCBuilder on each call. FragmentCImpl calls this too.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Each call builds a fresh map of 44 entries, one per view model this activity can create,
      // in order of simple class name. Keys are class-name strings from LazyClassKeyProvider, and
      // LazyClassKeyMap matches them to Class objects on lookup. The expected size is only a
      // capacity hint, so a new view model needs just one more put. Guava's build() throws
      // IllegalArgumentException if the same key is put twice.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(44).put(LazyClassKeyProvider.com_minevex_feature_alllikes_alllikes_AllLikesViewModel, AllLikesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_thirstmode_boost_BoostViewModel, BoostViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_cancellationflow_main_CancellationViewModel, CancellationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_feed_communitynotifications_CommunityTabViewModel, CommunityTabViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_thirstmode_paywall_ConsumablesPaywallViewModel, ConsumablesPaywallViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_feed_v3_reports_EmbeddedReportingViewModel, EmbeddedReportingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_events_attendees_EventAttendeesViewModel, EventAttendeesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_events_comments_EventCommentViewModel, EventCommentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_events_detail_EventDetailViewModel, EventDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_events_list_EventListViewModel, EventListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_com_facephotorequired_FacePhotoRequiredViewModel, FacePhotoRequiredViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_alllikes_featuredlike_FeaturedLikeViewModel, FeaturedLikeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_profile_feelings_FeelingSelectionViewModel, FeelingSelectionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_gdpr_GdprViewModel, GdprViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_chat_inbox_hidden_inbox_HiddenInboxViewModel, HiddenInboxViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_chat_inbox_inbox_InboxViewModel, InboxViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_maintenance_MaintenanceViewModel, MaintenanceViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_gdpr_marketingoptin_MarketingOptInViewModel, MarketingOptInViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_match_MatchFeelingViewModel, MatchFeelingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_memberhub_membershub_MemberHubTabViewModel, MemberHubTabViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_privacyoptions_PrivacyOptionsViewModel, PrivacyOptionsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_profile_profile_activity_ProfileActivityViewModel, ProfileActivityViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_profile_profile_fragment_ProfileFragmentViewModel, ProfileFragmentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_profile_report_ReportUserViewModel, ReportUserViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_review_ReviewViewModel, ReviewViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_profile_completion_SelectablePillBottomSheetViewModel, SelectablePillBottomSheetViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_profile_selfprofile_fragment_SelfProfileViewModel, SelfProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_splash_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_thirstmode_superlike_SuperLikeViewModel, SuperLikeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_gdpr_termsofuse_TermsOfUseViewModel, TermsOfUseViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_thirstmode_ThirstModePurchaseViewModel, ThirstModePurchaseViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_alllikes_viewedme_WhoViewedMeViewModel, WhoViewedMeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_cancellationflow_main_input_presentation_BaseCancellationFlowInputViewModel, BaseCancellationFlowInputViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_cancellationflow_main_BaseCancellationFlowViewModel, BaseCancellationFlowViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_cancellationflow_main_optionlist_presentation_CancellationFlowOptionListViewModel, CancellationFlowOptionListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_cancellationflow_main_communitydonation_CommunityDonationViewModel, CommunityDonationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_notification_section_community_CommunityTabViewModel, com.minevex.feature_notification_section.community.CommunityTabViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_her_discover_DiscoverTabbedViewModel, DiscoverTabbedViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_notification_section_likes_LikesTabViewModel, LikesTabViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_discoverprofiles_nearby_NearByViewModel, NearByViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_discoverprofiles_onlinenow_OnlineNowViewModel, OnlineNowViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_feature_memberhub_selfprofile_fragment_SelfProfileViewModel, com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_discoverprofiles_wholikedme_WhoLikedMeViewModel, WhoLikedMeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_minevex_discoverprofiles_whoviewedme_WhoViewedMeViewModel, com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh ViewModelCBuilder tied to this activity's retained component and the singleton.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new FragmentCBuilder carrying this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new ViewCBuilder per call, sharing this activity's parents.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private FaceRequiredActivity injectFaceRequiredActivity2(FaceRequiredActivity instance) {
      // Only the cached Navigator is set.
      FaceRequiredActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private FeaturedLikeActivity injectFeaturedLikeActivity2(FeaturedLikeActivity instance) {
      FeaturedLikeActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private HiddenInboxActivity injectHiddenInboxActivity2(HiddenInboxActivity instance) {
      // The image loader builder is new and the Navigator is shared.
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

    private EventDetailActivity injectEventDetailActivity2(EventDetailActivity instance) {
      EventDetailActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      EventDetailActivity_MembersInjector.injectImageLoaderBig(instance, singletonCImpl.imageLoaderBuilder());
      // The big and small loaders are separate builder instances.
      EventDetailActivity_MembersInjector.injectImageLoaderSmall(instance, singletonCImpl.imageLoaderBuilder());
      return instance;
    }

    private PrivacyOptionsActivity injectPrivacyOptionsActivity2(PrivacyOptionsActivity instance) {
      // Sets the Navigator and the cached object from id 11, the same one the privacy-options view
      // model and the ad-consent binding hold.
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
      // The same two kinds of member as PrivacyOptionsActivity, both from cached providers.
      GdprActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      GdprActivity_MembersInjector.injectHerAppLovin(instance, singletonCImpl.providesHerAppLovinProvider.get());
      return instance;
    }

    private MarketingOptInActivity injectMarketingOptInActivity2(MarketingOptInActivity instance) {
      MarketingOptInActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private DeepLinkActivity injectDeepLinkActivity2(DeepLinkActivity instance) {
      DeepLinkActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      // abTestRepository() builds a new A/B repository for each DeepLinkActivity.
      DeepLinkActivity_MembersInjector.injectAbTestRepository(instance, singletonCImpl.abTestRepository());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Seven members. Four are built per call: the review use case, the navigate-to-meet use
      // case, the row-count use case and TrackAgeVerificationUseCase. PermissionHandler is
      // constructed inline, and the Navigator and feeling-created notifier are shared.
      MainActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      MainActivity_MembersInjector.injectReviewUseCase(instance, singletonCImpl.reviewUseCase());
      MainActivity_MembersInjector.injectNavigateToMeetWithPresetSelectedUseCase(instance, singletonCImpl.navigateToMeetWithPresetSelectedUseCase());
      MainActivity_MembersInjector.injectChatInboxRowCountUsecase(instance, singletonCImpl.chatInboxRowCountUseCaseImpl());
      MainActivity_MembersInjector.injectPermissionHandler(instance, new PermissionHandler());
      MainActivity_MembersInjector.injectFeelingCreatedNotifier(instance, singletonCImpl.feelingCreatedNotifierImplProvider.get());
      MainActivity_MembersInjector.injectTrackAgeVerificationUseCase(instance, trackAgeVerificationUseCase());
      return instance;
    }

    private FeedWrapperActivity injectFeedWrapperActivity2(FeedWrapperActivity instance) {
      FeedWrapperActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      // The age verifier from id 27 and the object from id 0 are the cached singletons.
      LoginActivity_MembersInjector.injectAgeVerifier(instance, singletonCImpl.providesAgeVerifierProvider.get());
      LoginActivity_MembersInjector.injectAppsFlyerHer(instance, singletonCImpl.providesAppsFlyerHerProvider.get());
      return instance;
    }

    private PremiumPurchaseActivity injectPremiumPurchaseActivity2(PremiumPurchaseActivity instance) {
      // The post-purchase notifier is the shared one. The remote-config repository is new for each
      // activity.
      PremiumPurchaseActivity_MembersInjector.injectPostPurchaseNotifier(instance, singletonCImpl.postPurchaseNotifierImplProvider.get());
      PremiumPurchaseActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      PremiumPurchaseActivity_MembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.firebaseRemoteConfigRepository());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      // Receives the same cached UserLocalRepository the application holds.
      SettingsActivity_MembersInjector.injectUserLocalRepository(instance, singletonCImpl.providesUserLocalRepositoryProvider.get());
      SettingsActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private ThirstModeCreditActivity injectThirstModeCreditActivity2(ThirstModeCreditActivity instance) {
      ThirstModeCreditActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private MaintenanceMainActivity injectMaintenanceMainActivity2(MaintenanceMainActivity instance) {
      MaintenanceMainActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private BaseCancellationFlowActivity injectBaseCancellationFlowActivity2(
        BaseCancellationFlowActivity instance) {
      // The manage-account launcher comes from cached id 65, and productRequestLauncher() makes a
      // new launcher.
      BaseCancellationFlowActivity_MembersInjector.injectSetManageAccountLauncher$feature_cancellationflow_release(instance, singletonCImpl.provideManageAccountLauncherProvider.get());
      BaseCancellationFlowActivity_MembersInjector.injectSetProductRequestLauncher$feature_cancellationflow_release(instance, productRequestLauncher());
      return instance;
    }

    private CommunityDonationActivity injectCommunityDonationActivity2(
        CommunityDonationActivity instance) {
      // Receives its own ProductRequestLauncher, separate from the one
      // BaseCancellationFlowActivity gets.
      CommunityDonationActivity_MembersInjector.injectSetProductRequestLauncher$feature_cancellationflow_release(instance, productRequestLauncher());
      return instance;
    }

    private com.minevex.feature_memberhub.selfprofile.activity.SelfProfileActivity injectSelfProfileActivity3(
        com.minevex.feature_memberhub.selfprofile.activity.SelfProfileActivity instance) {
      com.minevex.feature_memberhub.selfprofile.activity.SelfProfileActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    private NewProfileActivity injectNewProfileActivity2(NewProfileActivity instance) {
      NewProfileActivity_MembersInjector.injectNavigator(instance, singletonCImpl.providesNavigatorProvider.get());
      return instance;
    }

    /**
     * Empty body: nothing is set on ReviewActivity here.
     */
    @Override
    public void injectReviewActivity(ReviewActivity arg0) {
    }

    /**
     * Empty body: ThirstModePurchaseActivity receives no members from this component.
     */
    @Override
    public void injectThirstModePurchaseActivity(ThirstModePurchaseActivity arg0) {
    }

    /**
     * Empty body: no members for ViewedMeActivity.
     */
    @Override
    public void injectViewedMeActivity(ViewedMeActivity arg0) {
    }

    /**
     * Empty body: no members for TermsOfUseActivity.
     */
    @Override
    public void injectTermsOfUseActivity(TermsOfUseActivity arg0) {
    }

    /**
     * Overload for the feed package CommunityNotificationsActivity. It also does nothing.
     */
    @Override
    public void injectCommunityNotificationsActivity(CommunityNotificationsActivity arg0) {
    }

    /**
     * Empty body: no members for ConsumablesPaywallActivity.
     */
    @Override
    public void injectConsumablesPaywallActivity(ConsumablesPaywallActivity arg0) {
    }

    /**
     * Empty body: no members for CancellationActivity.
     */
    @Override
    public void injectCancellationActivity(CancellationActivity arg0) {
    }

    /**
     * Empty body: no members for FeelingCreationActivity.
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

      /**
       * Must stay in step with ViewModelCImpl's own LazyClassKeyProvider. getViewModelKeys() reads
       * this table and getHiltViewModelMap() reads the other, so a string changed in only one
       * would leave a key without a provider or a provider without a key.
       */
      static String com_minevex_her_thirstmode_boost_BoostViewModel = "com.minevex.her.thirstmode.boost.BoostViewModel";

      static String com_minevex_feature_profile_profile_activity_ProfileActivityViewModel = "com.minevex.feature_profile.profile.activity.ProfileActivityViewModel";

      static String com_minevex_feature_events_comments_EventCommentViewModel = "com.minevex.feature_events.comments.EventCommentViewModel";

      static String com_minevex_her_feed_v3_reports_EmbeddedReportingViewModel = "com.minevex.her.feed.v3.reports.EmbeddedReportingViewModel";

      static String com_minevex_feature_chat_inbox_hidden_inbox_HiddenInboxViewModel = "com.minevex.feature_chat_inbox.hidden_inbox.HiddenInboxViewModel";

      /**
       * Same text as the matching entry in the view-model component's table. Both tables hold the
       * same 44 names in different orders.
       */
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

      static String com_minevex_cancellationflow_main_input_presentation_BaseCancellationFlowInputViewModel = "com.minevex.cancellationflow.main.input.presentation.BaseCancellationFlowInputViewModel";

      static String com_minevex_cancellationflow_main_BaseCancellationFlowViewModel = "com.minevex.cancellationflow.main.BaseCancellationFlowViewModel";

      static String com_minevex_cancellationflow_main_optionlist_presentation_CancellationFlowOptionListViewModel = "com.minevex.cancellationflow.main.optionlist.presentation.CancellationFlowOptionListViewModel";

      static String com_minevex_cancellationflow_main_communitydonation_CommunityDonationViewModel = "com.minevex.cancellationflow.main.communitydonation.CommunityDonationViewModel";

      static String com_minevex_feature_notification_section_community_CommunityTabViewModel = "com.minevex.feature_notification_section.community.CommunityTabViewModel";

      static String com_minevex_her_discover_DiscoverTabbedViewModel = "com.minevex.her.discover.DiscoverTabbedViewModel";

      static String com_minevex_feature_notification_section_likes_LikesTabViewModel = "com.minevex.feature_notification_section.likes.LikesTabViewModel";

      static String com_minevex_discoverprofiles_nearby_NearByViewModel = "com.minevex.discoverprofiles.nearby.NearByViewModel";

      static String com_minevex_discoverprofiles_onlinenow_OnlineNowViewModel = "com.minevex.discoverprofiles.onlinenow.OnlineNowViewModel";

      static String com_minevex_feature_memberhub_selfprofile_fragment_SelfProfileViewModel = "com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileViewModel";

      static String com_minevex_discoverprofiles_wholikedme_WhoLikedMeViewModel = "com.minevex.discoverprofiles.wholikedme.WhoLikedMeViewModel";

      /**
       * Last of the 44 key strings. Each typed field below pairs with one of them by name plus a
       * trailing 2.
       */
      static String com_minevex_discoverprofiles_whoviewedme_WhoViewedMeViewModel = "com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel";

      /**
       * Typed fields mirroring the ones in ViewModelCImpl's table, one for each of the 44 keys.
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

      BaseCancellationFlowViewModel com_minevex_cancellationflow_main_BaseCancellationFlowViewModel2;

      CommunityDonationViewModel com_minevex_cancellationflow_main_communitydonation_CommunityDonationViewModel2;

      BaseCancellationFlowInputViewModel com_minevex_cancellationflow_main_input_presentation_BaseCancellationFlowInputViewModel2;

      CancellationFlowOptionListViewModel com_minevex_cancellationflow_main_optionlist_presentation_CancellationFlowOptionListViewModel2;

      NearByViewModel com_minevex_discoverprofiles_nearby_NearByViewModel2;

      OnlineNowViewModel com_minevex_discoverprofiles_onlinenow_OnlineNowViewModel2;

      WhoLikedMeViewModel com_minevex_discoverprofiles_wholikedme_WhoLikedMeViewModel2;

      /**
       * Fully qualified because WhoViewedMeViewModel is imported from feature_alllikes.
       */
      com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel com_minevex_discoverprofiles_whoviewedme_WhoViewedMeViewModel2;

      com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileViewModel com_minevex_feature_memberhub_selfprofile_fragment_SelfProfileViewModel2;

      com.minevex.feature_notification_section.community.CommunityTabViewModel com_minevex_feature_notification_section_community_CommunityTabViewModel2;

      LikesTabViewModel com_minevex_feature_notification_section_likes_LikesTabViewModel2;

      /**
       * Last typed field. Adding a view model means adding a string and a typed field here and in
       * the view-model component's table.
       */
      DiscoverTabbedViewModel com_minevex_her_discover_DiscoverTabbedViewModel2;
    }
  }

  /**
   * The only public way to build the root component. One build() call yields one SingletonCImpl.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called, and build() checks it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Throws NullPointerException for a null module and returns this builder so calls can chain.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if no module was set. Each call makes a separate SingletonCImpl
     * with its own caches.
     */
    public HerApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * One per retained-activity scope. It owns a single cached lifecycle and creates activity
   * builders that share it.
   */
  private static final class ActivityRetainedCImpl extends HerApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck-wrapped per instance, so each retained component has its own lifecycle object
     * while sharing the singleton.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The SavedStateHandleHolder argument goes to initialize() but no field keeps it.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The only provider created here, with id 0, which is the only case this component's
      // SwitchingProvider handles.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityCBuilder tied to this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object on every call within this retained component.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A one-case switch, kept in the same form as the other components' providers.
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
          // The lifecycle comes from a static module method. The DoubleCheck in initialize() makes
          // it one per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 ends here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Made by SingletonCImpl.retainedComponentBuilder(). It requires a SavedStateHandleHolder.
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
      // Rejects null with NullPointerException at set time.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public HerApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Throws IllegalStateException if the holder was never set.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Made by SingletonCImpl.serviceComponentBuilder(). service() must be called first.
   */
  private static final class ServiceCBuilder implements HerApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null Service fails here with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HerApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Throws IllegalStateException without a Service. The new ServiceCImpl keeps only the
      // singleton.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Created by ActivityRetainedCImpl.activityComponentBuilder(). activity() must be called before
   * build().
   */
  private static final class ActivityCBuilder implements HerApplication_HiltComponents.ActivityC.Builder {
    private Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects a null Activity with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HerApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Throws IllegalStateException if activity() was never called. Otherwise it returns a new
      // ActivityCImpl bound to both parents.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
