package com.minevex.her.feed.onboarding

import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import rx.schedulers.Schedulers

object CommunitiesOnboardingChecker {

    fun checkStatus() {
        // We'll call the API to see if they have communities
        val variables = SharedPreferencesStoredVariables()

        // Skip the API call if the onboarding state is already set
        if(!variables.isCommunitiesOnboardingSet()) {
            // The request runs on the io scheduler and nothing switches threads back, so the
            // preference writes below happen off the main thread. The subscription is not kept, so
            // it cannot be cancelled.
            HerApplication.instance.retroCalls
                .buildRetrofitCommunitiesService()
                .subscribed()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A non-empty subscribed list marks both onboarding and guidelines as seen. An
                    // empty list only stores the onboarding flag as false.
                    if (it.isNotEmpty()) {
                        // User is part of a community
                        variables.markSeenCommunitiesOnboarding()
                        variables.markSeenCommunityGuidelines()
                    } else {
                        // User is not part of the community
                        variables.markSeenCommunitiesOnboarding(false)
                    }
                }, {
                    // Nothing is written on failure.
                    it.printStackTrace()
                })
        }
    }
}
