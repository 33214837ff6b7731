package com.minevex.feature_notification_section.likes;

// Entry point that injects the members of LikesTabFragment
public interface LikesTabFragment_GeneratedInjector {
  /**
   * Only sets fields on a fragment that already exists; it never constructs one.
   */
  void injectLikesTabFragment(LikesTabFragment likesTabFragment);
}
