/*
 * Hosts the feed composer screen for one community, which arrives as a Serializable intent extra.
 * start launches it for a result; onCreate inflates the binding, applies system bar insets and
 * hands the community to the composer view, or finishes at once if the extra is absent. Results
 * from launched activities and GIF picks are passed on to the composer view, which owns the
 * composing logic.
 */
package com.minevex.her.feed.v3.composer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityFeedComposerBinding
import com.minevex.her.extensions.toGifSearchResult
import com.minevex.her.gifs.GiphySelectionListener
import com.minevex.her.models.communities.Community
import java.io.Serializable

class ComposerActivity : BaseActivity(), GiphySelectionListener {

    companion object {
        private const val EXTRA_COMMUNITY = "EXTRA_COMMUNITY"

        fun start(sourceActivity: Activity, community: Community) {
            val intent = Intent(sourceActivity, ComposerActivity::class.java).apply {
                // With this flag, if a ComposerActivity is already in the task, the activities
                // above it are cleared instead of another composer being stacked on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // Community must implement Serializable, or this cast throws a ClassCastException.
                putExtra(EXTRA_COMMUNITY, community as Serializable)
            }
            // The outcome is delivered to the source activity's onActivityResult under the
            // COMPOSER request code.
            sourceActivity.startActivityForResult(intent, RequestCode.COMPOSER.id)
        }
    }

    private lateinit var binding: ActivityFeedComposerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before the early exit below, so the lateinit field is always set
        // once onCreate has run.
        binding = ActivityFeedComposerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarInsets()

        // Without a community there is nothing to compose for, so the screen closes and initWith
        // is never called.
        if (!intent.hasExtra(EXTRA_COMMUNITY)) {
            finish()
            return
        }

        val community = intent.getSerializableExtra(EXTRA_COMMUNITY)

        binding.composerView.initWith(community as Community)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded unfiltered; the composer view decides which request codes it
        // handles.
        binding.composerView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
        // If the media cannot be converted, the result is null and the selection is dropped
        // silently.
        media.toGifSearchResult()?.let {
            binding.composerView.onGifSelected(it)
        }
    }
}
