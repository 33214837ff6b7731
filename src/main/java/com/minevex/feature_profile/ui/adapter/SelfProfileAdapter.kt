/*
 * Shows a user's own profile as a RecyclerView list of SelfProfileItem rows, with one layout per
 * item subtype. getItemViewType maps each item to an integer key, onCreateViewHolder turns that
 * key into a binding and a matching view holder, and onBindViewHolder casts the holder back and
 * hands it the item, so these three mappings must stay in step. Every holder that needs them
 * shares the image loader builder and the click callback given at construction, and clicks come
 * back as ProfileAdapterItemClick values. New lists are diffed by ListAdapter using the callback
 * in the companion object.
 */
package com.minevex.feature_profile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.databinding.ViewHolderAboutMeBinding
import com.minevex.feature_profile.databinding.ViewHolderArtistBinding
import com.minevex.feature_profile.databinding.ViewHolderInterestBinding
import com.minevex.feature_profile.databinding.ViewHolderLikeButtonBinding
import com.minevex.feature_profile.databinding.ViewHolderPridePinBinding
import com.minevex.feature_profile.databinding.ViewHolderQuestionBinding
import com.minevex.feature_profile.databinding.ViewHolderSelfElementsBinding
import com.minevex.feature_profile.databinding.ViewHolderShareBlockReportBinding
import com.minevex.feature_profile.databinding.ViewHolderSocialButtonBinding
import com.minevex.feature_profile.ui.adapter.viewholder.ViewHolderAboutMe
import com.minevex.feature_profile.ui.adapter.viewholder.ViewHolderArtists
import com.minevex.feature_profile.ui.adapter.viewholder.ViewHolderInterest
import com.minevex.feature_profile.ui.adapter.viewholder.ViewHolderLikeButton
import com.minevex.feature_profile.ui.adapter.viewholder.ViewHolderPridePin
import com.minevex.feature_profile.ui.adapter.viewholder.ViewHolderQuestion
import com.minevex.feature_profile.ui.adapter.viewholder.ViewHolderSelfProperties
import com.minevex.feature_profile.ui.adapter.viewholder.ViewHolderShareBlockReport
import com.minevex.feature_profile.ui.adapter.viewholder.ViewHolderSocialButton

/**
 * imageLoader goes only to the self-properties, interests, artists and pride-pin holders;
 * onAdapterItemClick goes only to the question, pride-pin, share/block/report, social and like
 * holders; the about-me holder gets neither.
 */
class SelfProfileAdapter(
    private val imageLoader: ImageLoader.Builder,
    private val onAdapterItemClick: (ProfileAdapterItemClick) -> Unit,
) : ListAdapter<SelfProfileItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Both checks compare with equals, so areContentsTheSame is only asked about pairs that
         * are already equal and returns true for them; a changed item is seen as a removal plus an
         * insertion rather than rebound in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SelfProfileItem>() {
            override fun areItemsTheSame(oldItem: SelfProfileItem, newItem: SelfProfileItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: SelfProfileItem,
                newItem: SelfProfileItem,
            ): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * View type keys: the values only need to be distinct, because RecyclerView pools and
         * reuses holders by this key; getItemViewType produces them and onCreateViewHolder
         * consumes them.
         */
        private const val VIEW_TYPE_ABOUT_ME = 1
        private const val VIEW_TYPE_SELF_PROPERTIES = 2
        private const val VIEW_TYPE_QUESTION = 3
        private const val VIEW_TYPE_INTERESTS = 4
        private const val VIEW_TYPE_ARTIST = 5
        private const val VIEW_TYPE_PRIDE_PIN = 6
        private const val VIEW_TYPE_SHARE_BLOCK_REPORT = 7
        private const val VIEW_TYPE_SOCIAL_BUTTON = 8
        private const val VIEW_TYPE_LIKE_BUTTON_BUTTON = 9
    }

    override fun getItemViewType(position: Int): Int {
        // This when is an expression with no else branch, so it must cover every SelfProfileItem
        // subtype, and a new subtype fails to compile here until it gets a key. Example: a
        // Question item at any position yields 3, which makes onCreateViewHolder build a
        // ViewHolderQuestion.
        return when (getItem(position)) {
            is SelfProfileItem.AboutMe -> VIEW_TYPE_ABOUT_ME
            is SelfProfileItem.SelfProperties -> VIEW_TYPE_SELF_PROPERTIES
            is SelfProfileItem.Question -> VIEW_TYPE_QUESTION
            is SelfProfileItem.Interests -> VIEW_TYPE_INTERESTS
            is SelfProfileItem.Artists -> VIEW_TYPE_ARTIST
            is SelfProfileItem.PridePin -> VIEW_TYPE_PRIDE_PIN
            is SelfProfileItem.ShareBlockReport -> VIEW_TYPE_SHARE_BLOCK_REPORT
            is SelfProfileItem.SocialButton -> VIEW_TYPE_SOCIAL_BUTTON
            is SelfProfileItem.LikeButton -> VIEW_TYPE_LIKE_BUTTON_BUTTON
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ABOUT_ME -> {
                // attachToRoot is false because RecyclerView attaches the row itself; parent is
                // still passed so the layout's params are resolved against it.
                val binding = ViewHolderAboutMeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderAboutMe(binding)
            }
            VIEW_TYPE_SELF_PROPERTIES -> {
                val binding = ViewHolderSelfElementsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderSelfProperties(imageLoader, binding)
            }
            VIEW_TYPE_QUESTION -> {
                val binding = ViewHolderQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderQuestion(onAdapterItemClick, binding)
            }
            VIEW_TYPE_INTERESTS -> {
                val binding = ViewHolderInterestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderInterest(imageLoader, binding)
            }
            VIEW_TYPE_ARTIST -> {
                val binding = ViewHolderArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderArtists(imageLoader, binding)
            }
            VIEW_TYPE_PRIDE_PIN -> {
                val binding = ViewHolderPridePinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderPridePin(imageLoader, onAdapterItemClick, binding)
            }
            VIEW_TYPE_SHARE_BLOCK_REPORT -> {
                val binding = ViewHolderShareBlockReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderShareBlockReport(onAdapterItemClick, binding)
            }
            VIEW_TYPE_SOCIAL_BUTTON -> {
                val binding = ViewHolderSocialButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderSocialButton(onAdapterItemClick, binding)
            }
            VIEW_TYPE_LIKE_BUTTON_BUTTON -> {
                val binding = ViewHolderLikeButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderLikeButton(onAdapterItemClick, binding)
            }
            else -> {
                // Reached only for a key outside 1..9, which getItemViewType never returns.
                throw IllegalArgumentException("Unknown viewType $viewType")
            }
        }
    }

    /**
     * Binding switches on the item again rather than on the holder, relying on RecyclerView to
     * hand over a holder created for this position's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SelfProfileItem.AboutMe -> {
                // This cast holds only while getItemViewType and onCreateViewHolder pair AboutMe
                // with ViewHolderAboutMe; if those mappings drift apart, it throws
                // ClassCastException at bind time. The same holds for every branch below.
                val viewHolder = holder as ViewHolderAboutMe
                viewHolder.bind(item)
            }
            is SelfProfileItem.SelfProperties -> {
                val viewHolder = holder as ViewHolderSelfProperties
                viewHolder.bind(item)
            }
            is SelfProfileItem.Question -> {
                val viewHolder = holder as ViewHolderQuestion
                viewHolder.bind(item)
            }
            is SelfProfileItem.Interests -> {
                val viewHolder = holder as ViewHolderInterest
                viewHolder.bind(item)
            }
            is SelfProfileItem.Artists -> {
                val viewHolder = holder as ViewHolderArtists
                viewHolder.bind(item)
            }
            is SelfProfileItem.PridePin -> {
                val viewHolder = holder as ViewHolderPridePin
                viewHolder.bind(item)
            }
            is SelfProfileItem.ShareBlockReport -> {
                val viewHolder = holder as ViewHolderShareBlockReport
                viewHolder.bind(item)
            }
            is SelfProfileItem.SocialButton -> {
                val viewHolder = holder as ViewHolderSocialButton
                viewHolder.bind(item)
            }
            is SelfProfileItem.LikeButton -> {
                val viewHolder = holder as ViewHolderLikeButton
                viewHolder.bind(item)
            }
        }
    }
}
