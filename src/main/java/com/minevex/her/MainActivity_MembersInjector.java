/*
 * Fills seven fields of a MainActivity: navigator, review, meet-preset navigation, chat inbox row
 * count, permission handling, feeling notifier and age-verification tracking. The constructor and
 * create keep one provider per field. injectMembers asks each provider for a value and passes it
 * to the matching static setter, following the order of the field list. The static setters write
 * straight into the activity's fields, so each one can also set a single dependency by itself.
 */
package com.minevex.her;

import com.minevex.core_android.permission.PermissionHandler;
import com.minevex.corecontracts.chatinbox.ChatInboxUseCasesContracts;
import com.minevex.coreui.navigator.Navigator;
import com.minevex.her.profile.feelings.notifier.FeelingCreatedNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ReviewUseCase> reviewUseCaseProvider;

  private final Provider<NavigateToMeetWithPresetSelectedUseCase> navigateToMeetWithPresetSelectedUseCaseProvider;

  private final Provider<ChatInboxUseCasesContracts.ChatInboxRowCountUseCase> chatInboxRowCountUsecaseProvider;

  private final Provider<PermissionHandler> permissionHandlerProvider;

  private final Provider<FeelingCreatedNotifier> feelingCreatedNotifierProvider;

  private final Provider<TrackAgeVerificationUseCase> trackAgeVerificationUseCaseProvider;

  /**
   * Providers are stored unresolved, so building this injector creates none of the dependencies;
   * they are only fetched when injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider,
      Provider<NavigateToMeetWithPresetSelectedUseCase> navigateToMeetWithPresetSelectedUseCaseProvider,
      Provider<ChatInboxUseCasesContracts.ChatInboxRowCountUseCase> chatInboxRowCountUsecaseProvider,
      Provider<PermissionHandler> permissionHandlerProvider,
      Provider<FeelingCreatedNotifier> feelingCreatedNotifierProvider,
      Provider<TrackAgeVerificationUseCase> trackAgeVerificationUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.reviewUseCaseProvider = reviewUseCaseProvider;
    this.navigateToMeetWithPresetSelectedUseCaseProvider = navigateToMeetWithPresetSelectedUseCaseProvider;
    this.chatInboxRowCountUsecaseProvider = chatInboxRowCountUsecaseProvider;
    this.permissionHandlerProvider = permissionHandlerProvider;
    this.feelingCreatedNotifierProvider = feelingCreatedNotifierProvider;
    this.trackAgeVerificationUseCaseProvider = trackAgeVerificationUseCaseProvider;
  }

  /**
   * Static entry point that forwards the seven providers, in the same order, to the constructor.
   */
  public static MembersInjector<MainActivity> create(Provider<Navigator> navigatorProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider,
      Provider<NavigateToMeetWithPresetSelectedUseCase> navigateToMeetWithPresetSelectedUseCaseProvider,
      Provider<ChatInboxUseCasesContracts.ChatInboxRowCountUseCase> chatInboxRowCountUsecaseProvider,
      Provider<PermissionHandler> permissionHandlerProvider,
      Provider<FeelingCreatedNotifier> feelingCreatedNotifierProvider,
      Provider<TrackAgeVerificationUseCase> trackAgeVerificationUseCaseProvider) {
    return new MainActivity_MembersInjector(navigatorProvider, reviewUseCaseProvider, navigateToMeetWithPresetSelectedUseCaseProvider, chatInboxRowCountUsecaseProvider, permissionHandlerProvider, feelingCreatedNotifierProvider, trackAgeVerificationUseCaseProvider);
  }

  /**
   * Every provider is resolved again on each call, so each injected activity gets whatever its
   * binding's scope yields, shared or new.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Setters run in declaration order, and none of them reads another field, so the order does
    // not change the result.
    injectNavigator(instance, navigatorProvider.get());
    injectReviewUseCase(instance, reviewUseCaseProvider.get());
    injectNavigateToMeetWithPresetSelectedUseCase(instance, navigateToMeetWithPresetSelectedUseCaseProvider.get());
    injectChatInboxRowCountUsecase(instance, chatInboxRowCountUsecaseProvider.get());
    injectPermissionHandler(instance, permissionHandlerProvider.get());
    injectFeelingCreatedNotifier(instance, feelingCreatedNotifierProvider.get());
    injectTrackAgeVerificationUseCase(instance, trackAgeVerificationUseCaseProvider.get());
  }

  /**
   * Each setter below is a plain field write with no null check, so a null from a provider is
   * stored as it is, and the target fields must not be private.
   */
  public static void injectNavigator(MainActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectReviewUseCase(MainActivity instance, ReviewUseCase reviewUseCase) {
    instance.reviewUseCase = reviewUseCase;
  }

  public static void injectNavigateToMeetWithPresetSelectedUseCase(MainActivity instance,
      NavigateToMeetWithPresetSelectedUseCase navigateToMeetWithPresetSelectedUseCase) {
    instance.navigateToMeetWithPresetSelectedUseCase = navigateToMeetWithPresetSelectedUseCase;
  }

  public static void injectChatInboxRowCountUsecase(MainActivity instance,
      ChatInboxUseCasesContracts.ChatInboxRowCountUseCase chatInboxRowCountUsecase) {
    instance.chatInboxRowCountUsecase = chatInboxRowCountUsecase;
  }

  public static void injectPermissionHandler(MainActivity instance,
      PermissionHandler permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }

  public static void injectFeelingCreatedNotifier(MainActivity instance,
      FeelingCreatedNotifier feelingCreatedNotifier) {
    instance.feelingCreatedNotifier = feelingCreatedNotifier;
  }

  public static void injectTrackAgeVerificationUseCase(MainActivity instance,
      TrackAgeVerificationUseCase trackAgeVerificationUseCase) {
    // This is the last of the seven writes. Adding a dependency needs a new provider field, a new
    // constructor and create parameter, a line in injectMembers and a setter like this one.
    instance.trackAgeVerificationUseCase = trackAgeVerificationUseCase;
  }
}
