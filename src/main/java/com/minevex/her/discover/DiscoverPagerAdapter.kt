/*
 * Feeds the discover ViewPager2 with one page per tab type, in list order, each page fragment
 * built by the factory from its list entry.
 */
package com.minevex.her.discover

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DiscoverPagerAdapter(
    private val tabTypeList: List<DiscoverTabType>,
    fragment: Fragment,
    private val fragmentFactory: DiscoverTabFragmentFactory,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = tabTypeList.size

    override fun createFragment(position: Int): Fragment = fragmentFactory.create(tabTypeList[position])
}
