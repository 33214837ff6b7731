/*
 * Declares what the discover dependency graph must provide: a ready DiscoverViewModel and member
 * injection into DiscoverFragment.
 */
package com.minevex.discoverprofiles.di

import com.minevex.discoverprofiles.presentation.DiscoverViewModel
import com.minevex.discoverprofiles.ui.DiscoverFragment

interface DiscoverComponent {

    val discoverViewModel: DiscoverViewModel

    fun inject(fragment: DiscoverFragment)
}
