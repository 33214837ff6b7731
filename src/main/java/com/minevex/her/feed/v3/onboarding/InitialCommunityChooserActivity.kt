/*
 * Hosts the onboarding community chooser by giving BaseActivity its layout resource.
 */
package com.minevex.her.feed.v3.onboarding

import com.minevex.her.BaseActivity
import com.minevex.her.R

class InitialCommunityChooserActivity : BaseActivity() {

    override fun getLayoutResource() = R.layout.feed_v3_onboarding_community_chooser
}
