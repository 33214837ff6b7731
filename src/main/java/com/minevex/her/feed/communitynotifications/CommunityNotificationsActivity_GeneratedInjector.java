/*
 * Declares the method through which a Hilt component injects a CommunityNotificationsActivity's
 * fields.
 */
package com.minevex.her.feed.communitynotifications;

public interface CommunityNotificationsActivity_GeneratedInjector {
  void injectCommunityNotificationsActivity(CommunityNotificationsActivity communityNotificationsActivity);
}
