package com.minevex.feature_notification_section.base;

// Injection Extension for BaseTabFragment
public interface BaseTabFragment_GeneratedInjector {
    /**
     * Injects dependencies into the Hilt fragment type in the parent
     * project.
     * @param baseTabFragment Fragment
     */
    void injectBaseTabFragment(BaseTabFragment baseTabFragment);
}
