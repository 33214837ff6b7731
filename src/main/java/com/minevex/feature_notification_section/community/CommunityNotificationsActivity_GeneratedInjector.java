/*
 * Declares one method that takes a CommunityNotificationsActivity so its fields can be injected.
 */
package com.minevex.feature_notification_section.community;

public interface CommunityNotificationsActivity_GeneratedInjector {
  void injectCommunityNotificationsActivity(
      CommunityNotificationsActivity communityNotificationsActivity);
}
