/*
 * Shows a paged feed of posts in a RecyclerView, with one loading row always added after the real
 * items. getItemViewType maps each FeedPost subtype to a FeedViewTypes code, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder binds the post and tells the listener when the
 * last real post is shown. New pages are added by copying the current items, appending the page
 * and resubmitting. The lastPage flag is set by the page methods and read by the loading row when
 * it is bound.
 */
package com.minevex.her.feed.v3.posts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.R
import com.minevex.her.databinding.ItemAdmobFeedAdBinding
import com.minevex.her.feed.adapters.LastPostLoadedListener
import com.minevex.her.models.feed.FeedPost
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.util.HerApplication
import com.minevex.her.util.inflate

class FeedAdapter(
    private val displayedIn: DisplayedIn,
    private val userProfile: NewProfile,
    private val onLastPostLoadedListener: LastPostLoadedListener? = null
) : ListAdapter<FeedPost, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Passed to the loading row on bind; only notifyNoMorePagesAvailable sets it true, and each
     * page submission resets it to false.
     */
    private var lastPage: Boolean = false

    override fun getItemCount(): Int {
        // Always consider there is one more item coming then add 1 extra 'progress item'
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // super.getItemCount() counts only real posts, so the single position equal to it is
            // the extra row; with 10 posts, positions 0 to 9 are posts and position 10 is
            // LOADING_PROGRESS.
            position == super.getItemCount() -> FeedViewTypes.LOADING_PROGRESS.type
            else -> when (getItem(position)) {
                is FeedPost.FeedUserPost -> FeedViewTypes.USER_POST.type
                is FeedPost.FeedBrandPost -> FeedViewTypes.BRAND_POST.type
                is FeedPost.FeedAdPost -> FeedViewTypes.AD_POST.type
                is FeedPost.FeedLongFormBrandPost -> FeedViewTypes.BRAND_LONGFORM_POST.type
                is FeedPost.FeedApplovinAdPost -> FeedViewTypes.APPLOVIN_AD_POST.type
                is FeedPost.FeedAdMobAdPost -> FeedViewTypes.ADMOB_AD_POST.type
                FeedPost.UnknownType -> FeedViewTypes.UNKNOWN_TYPE.type
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == FeedViewTypes.LOADING_PROGRESS.type -> FeedLoadingPageViewHolder(
                parent.inflate(R.layout.feed_v3_loading_item) as FeedLoadingPageView
            )
            viewType == FeedViewTypes.USER_POST.type -> FeedUserPostViewHolder(
                parent.inflate(R.layout.feed_v3_user_post_item) as FeedUserPostItemView
            )
            viewType == FeedViewTypes.BRAND_POST.type -> FeedBrandPostViewHolder(
                parent.inflate(R.layout.feed_v3_brand_post_item) as FeedBrandPostItemView
            )
            viewType == FeedViewTypes.AD_POST.type -> FeedAdPostViewHolder(
                parent.inflate(R.layout.feed_v3_ad_post_item) as FeedAdPostItemView
            )
            viewType == FeedViewTypes.BRAND_LONGFORM_POST.type -> FeedLongFormBrandPostViewHolder(
                parent.inflate(R.layout.feed_v3_long_form_post_item) as FeedLongFormBrandPostItemView
            )
            // This view is not inflated from parent; it comes from the application-wide AppLovin
            // helper.
            viewType == FeedViewTypes.APPLOVIN_AD_POST.type -> FeedApplovinAdViewHolder(
                HerApplication.instance.herAppLovin.getFeedAdView()
            )
            viewType == FeedViewTypes.ADMOB_AD_POST.type -> {
                FeedAdMobViewHolder(
                    ItemAdmobFeedAdBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> FeedUnknownPostTypeViewHolder(
                parent.inflate(R.layout.feed_v3_unknown_post_type_item) as FeedUnknownPostTypeItemView
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Checked first so getItem is never called for the loading position, which has no post
        // behind it.
        if (getItemViewType(position) == FeedViewTypes.LOADING_PROGRESS.type) {
            (holder as? FeedLoadingPageViewHolder)?.bind(lastPage)
        } else {
            val model = getItem(position)
            // The safe casts skip binding when the holder does not match the post type; the
            // AppLovin and AdMob branches cast directly, and the AdMob row is bound with the
            // user's profile rather than the post.
            when (model) {
                is FeedPost.FeedUserPost -> (holder as? FeedUserPostViewHolder)?.bind(
                    userPost = model,
                    displayedIn = displayedIn
                )
                is FeedPost.FeedBrandPost -> (holder as? FeedBrandPostViewHolder)?.bind(
                    post = model,
                    displayedIn = displayedIn
                )
                is FeedPost.FeedAdPost -> (holder as? FeedAdPostViewHolder)?.bind(model)
                is FeedPost.FeedLongFormBrandPost -> (holder as? FeedLongFormBrandPostViewHolder)?.bind(model)
                is FeedPost.FeedApplovinAdPost -> (holder as FeedApplovinAdViewHolder).bind(
                    model
                )
                is FeedPost.FeedAdMobAdPost -> (holder as FeedAdMobViewHolder).bind(
                    userProfile
                )
                else -> Unit // no-op
            }

            // itemCount includes the loading row, so itemCount - 2 is the last real post: with 10
            // posts itemCount is 11 and the listener fires when position 9 is bound, and again
            // each time it is rebound.
            if (position == itemCount - 2) {
                onLastPostLoadedListener?.onLastPostLoaded(model)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is FeedApplovinAdViewHolder) {
            holder.onViewRecycled()
        }
        super.onViewRecycled(holder)
    }

    /**
     * Replaces the whole list and clears the end-of-feed state.
     */
    fun submitFirstPage(list: List<FeedPost>) {
        lastPage = false
        super.submitList(list)
    }

    fun submitPage(list: List<FeedPost>) {
        lastPage = false
        // Builds a new list, since ListAdapter ignores a resubmitted instance identical to the
        // current one.
        super.submitList(currentItems() + list)
    }

    fun notifyNoMorePagesAvailable() {
        lastPage = true
        // The items do not change, so a full refresh is what makes the loading row rebind with
        // lastPage true.
        notifyDataSetChanged()
    }

    fun removeItem(post: FeedPost) {
        // List minus drops only the first element equal to post; if none matches, the same items
        // are resubmitted.
        super.submitList(currentItems() - post)
    }

    /**
     * Stops one short of itemCount to leave out the loading row; with 10 posts this reads
     * positions 0 until 10.
     */
    private fun currentItems(): List<FeedPost> =
        (0 until itemCount - 1).map { getItem(it) }

    enum class FeedViewTypes(val type: Int) {
        USER_POST(0),
        LOADING_PROGRESS(1),
        BRAND_POST(2),
        UNKNOWN_TYPE(3),
        AD_POST(4),
        BRAND_LONGFORM_POST(5),
        APPLOVIN_AD_POST(8),
        ADMOB_AD_POST(9)
    }

    enum class DisplayedIn {
        MAIN_FEED,
        COMMUNITY_FEED
    }

    companion object {
        /**
         * Two posts are the same item when their ids match and unchanged when they are equal by
         * ==, so a matching id with changed contents rebinds that row in place.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<FeedPost> =
            object : DiffUtil.ItemCallback<FeedPost>() {
                // Compare by ID.
                override fun areItemsTheSame(
                    oldUserPost: FeedPost,
                    newUserPost: FeedPost
                ): Boolean =
                    oldUserPost.id == newUserPost.id

                override fun areContentsTheSame(
                    oldUserPost: FeedPost, newUserPost: FeedPost
                ): Boolean =
                    oldUserPost == newUserPost
            }
    }
}
