/*
 * Declares the method through which a Hilt component injects a CommunityTabFragment's fields.
 */
package com.minevex.her.feed.communitynotifications;

public interface CommunityTabFragment_GeneratedInjector {
  void injectCommunityTabFragment(CommunityTabFragment communityTabFragment);
}
