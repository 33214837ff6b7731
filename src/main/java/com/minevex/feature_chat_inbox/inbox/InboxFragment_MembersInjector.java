/*
 * Fills an InboxFragment's navigator, image-loader builder and in-app review handler fields from
 * three providers. create wraps the providers, and injectMembers requests one value from each on
 * every call and passes it to the matching static setter. Each setter assigns the fragment field
 * directly, so those fields must be reachable from this package.
 */
package com.minevex.feature_chat_inbox.inbox;

import com.minevex.core_android.inappreview.InAppReviewHandler;
import com.minevex.coreui.ImageLoader;
import com.minevex.coreui.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ImageLoader.Builder> imageLoaderBuilderProvider;

  private final Provider<InAppReviewHandler> inAppReviewHandlerProvider;

  public InboxFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<InAppReviewHandler> inAppReviewHandlerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderBuilderProvider = imageLoaderBuilderProvider;
    this.inAppReviewHandlerProvider = inAppReviewHandlerProvider;
  }

  public static MembersInjector<InboxFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ImageLoader.Builder> imageLoaderBuilderProvider,
      Provider<InAppReviewHandler> inAppReviewHandlerProvider) {
    return new InboxFragment_MembersInjector(navigatorProvider, imageLoaderBuilderProvider, inAppReviewHandlerProvider);
  }

  @Override
  public void injectMembers(InboxFragment instance) {
    // Fields are set in a fixed order: navigator, then image-loader builder, then review handler.
    // A provider that throws leaves the later fields unset.
    injectNavigator(instance, navigatorProvider.get());
    injectImageLoaderBuilder(instance, imageLoaderBuilderProvider.get());
    injectInAppReviewHandler(instance, inAppReviewHandlerProvider.get());
  }

  public static void injectNavigator(InboxFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectImageLoaderBuilder(InboxFragment instance,
      ImageLoader.Builder imageLoaderBuilder) {
    instance.imageLoaderBuilder = imageLoaderBuilder;
  }

  /**
   * Like the other setters, this one overwrites any earlier value without checking for null.
   */
  public static void injectInAppReviewHandler(InboxFragment instance,
      InAppReviewHandler inAppReviewHandler) {
    instance.inAppReviewHandler = inAppReviewHandler;
  }
}
