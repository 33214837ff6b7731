/*
 * Full-screen host for writing a comment on a feed post, or a reply when a comment is also passed.
 * start packs the post, and the optional reply target, into the launch Intent. onCreate unpacks
 * them and hands them to the composer view. Activity results and Giphy selections are forwarded to
 * that same view, which does the actual composing.
 */
package com.minevex.her.feed.v3.posts.comments.composer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityCommentComposerBinding
import com.minevex.her.extensions.toGifSearchResult
import com.minevex.her.gifs.GiphySelectionListener
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.feed.PostComment

class CommentComposerActivity : BaseActivity(), GiphySelectionListener {
    companion object {
        private const val EXTRA_POST = "EXTRA_POST"
        private const val EXTRA_REPLY_TO_COMMENT = "EXTRA_REPLY_TO_COMMENT"
        fun start(sourceActivity: Activity, post: FeedPost, comment: PostComment? = null) {
            val intent = Intent(sourceActivity, CommentComposerActivity::class.java)
            // With CLEAR_TOP, if this activity is already in the task, the activities above it are
            // cleared instead of stacking a second composer on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(EXTRA_POST, post)
            // The reply extra is written only for a non-null comment, so hasExtra in onCreate
            // tells a reply from a top-level comment.
            comment?.let {
                intent.putExtra(EXTRA_REPLY_TO_COMMENT, it)
            }
            sourceActivity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCommentComposerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentComposerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        // Without a post there is nothing to comment on, so the activity closes; return stops the
        // cast below from running.
        if (!intent.hasExtra(EXTRA_POST)) {
            finish()
            return
        }
        // A post extra stored under a different Serializable type would make this cast throw.
        val post = intent.getSerializableExtra(EXTRA_POST) as FeedPost
        val replyTo: PostComment? = if (intent.hasExtra(EXTRA_REPLY_TO_COMMENT)) {
            intent.getSerializableExtra(EXTRA_REPLY_TO_COMMENT) as PostComment
        } else {
            null
        }
        binding.commentComposerView.initWith(post, replyTo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.commentComposerView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
        // Media that toGifSearchResult cannot convert yields null and is ignored silently.
        media.toGifSearchResult()?.let {
            binding.commentComposerView.onGifSelected(it)
        }
    }
}
