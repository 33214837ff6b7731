package com.minevex.her.profile.membershub;

// Injection interface for activity or fragment
public interface MembersHubFragment_GeneratedInjector {
  /**
   * Fills the injected members of the given fragment instance in place.
   */
  void injectMembersHubFragment(MembersHubFragment membersHubFragment);
}
