package com.minevex.her.feed.v3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * One page per screen, inflated from its layout when the pager first asks for it. onPageInflated
 * receives each page's root view once it is in the pager.
 */
class ScreensPagerAdapter(
    private val screens: List<Screen>,
    private val onPageInflated: (View) -> Unit = {}
) : PagerAdapter() {

    override fun getCount(): Int = screens.size

    override fun getPageTitle(position: Int): CharSequence = screens[position].title

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(screens[position].layoutId, container, false)
        container.addView(page)
        onPageInflated(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page
}
