package com.minevex.feature_memberhub.selfprofile.fragment;

// Injection Extension for SelfProfileFragment
public interface SelfProfileFragment_GeneratedInjector {
    /**
     * Injects dependencies into the Hilt fragment type in the parent
     * project.
     * @param selfProfileFragment Fragment
     */
    void injectSelfProfileFragment(SelfProfileFragment selfProfileFragment);
}
