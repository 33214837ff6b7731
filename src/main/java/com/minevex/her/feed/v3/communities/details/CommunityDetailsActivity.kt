/*
 * Hosts the community details view, fed either by a serialized Community extra or by a deep link
 * URI that carries a community id. onCreate sets up the binding and then picks a source: the extra
 * wins over a deep link, and the activity finishes when neither is present. Both paths initialise
 * the details view and register a callback that sets RESULT_OK. The caller receives that result
 * under the COMMUNITY_UPDATED request code used by startForResult.
 */
package com.minevex.her.feed.v3.communities.details

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityCommunityDetailsBinding
import com.minevex.her.models.communities.Community
import com.minevex.her.models.deeplinks.extractCommunity

class CommunityDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityCommunityDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        configureToolbar(binding.toolbar)
        if (intent.hasExtra(EXTRA_COMMUNITY)) {
            createWithCommunityData()
        } else if (hasDeepLink(intent)) {
            // A missing or invalid URI would leave the view uninitialised, so the screen closes
            // instead.
            if (!startedFromDeepLink()) {
                finish()
            }
        } else {
            finish()
        }
    }

    private fun createWithCommunityData() {
        // If the extra key exists but holds null, nothing is initialised and the activity stays
        // open with an empty details view.
        val community = intent.getSerializableExtra(EXTRA_COMMUNITY)
        if (community != null) {
            binding.communityDetailsView.initWith(community as Community)
            binding.communityDetailsView.setResultCallback {
                setResult(Activity.RESULT_OK)
            }
        }
    }

    private fun createWithCommunityId(communityId: Int){
        binding.communityDetailsView.initWith(communityId)
        binding.communityDetailsView.setResultCallback {
            setResult(Activity.RESULT_OK)
        }
    }

    private fun startedFromDeepLink(): Boolean {
        var success = false
        intent.data?.toString()?.let {
            // extractCommunity yields a validity flag and an id; the id is used only when the flag
            // is true.
            val (isValidDeepLink, communityId) = extractCommunity(it)
            if (isValidDeepLink) {
                createWithCommunityId(communityId)
                success = true
            }
        }
        return success
    }

    companion object {
        private const val EXTRA_COMMUNITY = "EXTRA_COMMUNITY"
        fun startForResult(
            sourceActivity: Activity,
            community: Community,
            sharedImage: View? = null
        ) {
            val intent =
                Intent(sourceActivity, CommunityDetailsActivity::class.java).apply {
                    putExtra(EXTRA_COMMUNITY, community)
                }

            // With no shared view, the bundle is null and the launch has no scene transition.
            val bundle = sharedImage?.let {
                ActivityOptions.makeSceneTransitionAnimation(
                    sourceActivity,
                    it,
                    "communityIconImageView"
                ).toBundle()
            }

            with(sourceActivity) {
                startActivityForResult(
                    intent,
                    RequestCode.COMMUNITY_UPDATED.id,
                    bundle
                )
            }
        }
    }
}
