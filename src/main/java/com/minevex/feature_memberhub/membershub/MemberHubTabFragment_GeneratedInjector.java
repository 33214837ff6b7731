/*
 * Declares the one method Hilt calls to inject MemberHubTabFragment's fields.
 */
package com.minevex.feature_memberhub.membershub;

public interface MemberHubTabFragment_GeneratedInjector {
  void injectMemberHubTabFragment(MemberHubTabFragment memberHubTabFragment);
}
