/*
 * Hosts the full-screen view of one feed post, opened either with a post in the launching intent
 * or from a deep link whose last path segment is a numeric post id. With a post, the details view
 * and the reply view are both initialized directly. With only an id, the details view is given the
 * id to load. Any other input finishes the activity at once.
 */
package com.minevex.her.feed.v3.posts.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityFeedV3PostDetailsBinding
import com.minevex.her.models.feed.FeedPost

class PostDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedV3PostDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedV3PostDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        configureToolbar(binding.toolbar)

        if (intent.hasExtra(EXTRA_POST)) {
            // The extra is read back with getSerializableExtra. Only the user, brand and long-form
            // brand post types are shown; any other value closes the screen.
            when (val post = intent.getSerializableExtra(EXTRA_POST)) {
                is FeedPost.FeedUserPost,
                is FeedPost.FeedBrandPost,
                is FeedPost.FeedLongFormBrandPost -> {
                    // The explicit cast is needed because a multi-type is branch gives no smart
                    // cast. After it, post is smart cast to FeedPost for the next line.
                    binding.userPostDetailsView.initWithPost(post as FeedPost)
                    binding.replyToUserPostView.initWith(post)
                }
                else -> {
                    finish()
                }
            }

        } else {
            if (!startedFromDeepLink()) {
                finish()
            }
        }
    }

    private fun startedFromDeepLink(): Boolean {
        // A URI whose last segment is 12345 loads post 12345. A missing or non-numeric segment
        // returns false, so onCreate finishes.
        intent?.data?.lastPathSegment?.toLongOrNull()?.let {
            createWithPostId(it)
            return true
        }
        return false
    }

    private fun createWithPostId(postId: Long) {
        binding.userPostDetailsView.initWithPostId(postId)
    }

    companion object {
        private const val EXTRA_POST = "EXTRA_POST"

        fun start(sourceActivity: Activity, post: FeedPost) {
            Intent(sourceActivity, PostDetailsActivity::class.java)
                .also { it.putExtra(EXTRA_POST, post) }
                .also(sourceActivity::startActivity)
        }
    }

}
