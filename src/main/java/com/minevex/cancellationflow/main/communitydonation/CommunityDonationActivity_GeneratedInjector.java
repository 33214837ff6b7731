/*
 * Contract a component implements to inject fields into a CommunityDonationActivity instance.
 */
package com.minevex.cancellationflow.main.communitydonation;

public interface CommunityDonationActivity_GeneratedInjector {
  void injectCommunityDonationActivity(CommunityDonationActivity communityDonationActivity);
}
