/*
 * Maps each discover tab variant to a fresh page fragment: liked-me, online-now, nearby or
 * viewed-me. The when is exhaustive over the sealed class, so a new tab variant fails to compile
 * until a branch is added here.
 */
package com.minevex.her.discover

import androidx.fragment.app.Fragment
import com.minevex.discoverprofiles.nearby.HerNearByFragment
import com.minevex.discoverprofiles.onlinenow.HerOnlineNowFragment
import com.minevex.her.wholikedme.ui.HerWhoLikedMeFragment
import com.minevex.her.whoviewedme.HerWhoViewedMeFragment
import javax.inject.Inject

class DiscoverTabFragmentFactory @Inject constructor(){

    fun create(tabType: DiscoverTabType): Fragment =
        when (tabType) {
            is DiscoverTabType.WhoLikedMe -> HerWhoLikedMeFragment()
            is DiscoverTabType.OnlineNow -> HerOnlineNowFragment()
            is DiscoverTabType.Nearby -> HerNearByFragment()
            is DiscoverTabType.WhoViewedMe -> HerWhoViewedMeFragment()
        }
}
