/*
 * Declares one method that takes a CommunityTabFragment so its fields can be injected.
 */
package com.minevex.feature_notification_section.community;

public interface CommunityTabFragment_GeneratedInjector {
  void injectCommunityTabFragment(CommunityTabFragment communityTabFragment);
}
