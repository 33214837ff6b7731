/*
 * Shows a self profile as one mixed list of rows. Each SelfProfileItem subtype maps to an integer
 * view type, and that type picks the layout to inflate and the holder class to wrap it. Binding
 * then casts the holder back to that same class. The image loader builder and the two click
 * callbacks are passed in once and handed only to the holders that use them. Rows arrive through
 * ListAdapter's submitList, and the shared diff callback decides how changes between submitted
 * lists are dispatched.
 */
package com.minevex.feature_memberhub.selfprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.feature_memberhub.databinding.ViewHolderAboutMeBinding
import com.minevex.feature_memberhub.databinding.ViewHolderArtistBinding
import com.minevex.feature_memberhub.databinding.ViewHolderInterestBinding
import com.minevex.feature_memberhub.databinding.ViewHolderPridePinBinding
import com.minevex.feature_memberhub.databinding.ViewHolderQuestionBinding
import com.minevex.feature_memberhub.databinding.ViewHolderSelfElementsBinding
import com.minevex.feature_memberhub.databinding.ViewHolderShareBinding
import com.minevex.feature_memberhub.databinding.ViewHolderSocialButtonBinding
import com.minevex.feature_memberhub.selfprofile.adapter.viewholder.ViewHolderAboutMe
import com.minevex.feature_memberhub.selfprofile.adapter.viewholder.ViewHolderArtists
import com.minevex.feature_memberhub.selfprofile.adapter.viewholder.ViewHolderInterest
import com.minevex.feature_memberhub.selfprofile.adapter.viewholder.ViewHolderPridePin
import com.minevex.feature_memberhub.selfprofile.adapter.viewholder.ViewHolderQuestion
import com.minevex.feature_memberhub.selfprofile.adapter.viewholder.ViewHolderSelfProperties
import com.minevex.feature_memberhub.selfprofile.adapter.viewholder.ViewHolderShare
import com.minevex.feature_memberhub.selfprofile.adapter.viewholder.ViewHolderSocialButton
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem.AboutMe
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem.Artists
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem.Interests
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem.PridePin
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem.Question
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem.SelfProperties
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem.Share
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem.SocialButton
import com.minevex.feature_memberhub.selfprofile.data.SocialButtonType

/**
 * The same ImageLoader.Builder instance goes to all four image-loading holders, so they share it
 * rather than each getting its own.
 */
class SelfProfileAdapter(
    private val imageLoader: ImageLoader.Builder,
    private val onSocialButtonClickListener: (SocialButtonType) -> Unit,
    private val onShareClickListener: () -> Unit,
) : ListAdapter<SelfProfileItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * This when is an expression with no else, so it compiles only while its branches cover every
     * SelfProfileItem subtype. A new subtype needs a new constant and matching branches here, in
     * onCreateViewHolder and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AboutMe -> VIEW_TYPE_ABOUT_ME
            is SelfProperties -> VIEW_TYPE_SELF_PROPERTIES
            is Question -> VIEW_TYPE_QUESTION
            is Interests -> VIEW_TYPE_INTERESTS
            is Artists -> VIEW_TYPE_ARTIST
            is PridePin -> VIEW_TYPE_PRIDE_PIN
            is Share -> VIEW_TYPE_SHARE
            is SocialButton -> VIEW_TYPE_SOCIAL_BUTTON
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // RecyclerView passes in the value getItemViewType returned, so each constant must match
        // one branch here. Any other value reaches the else and throws IllegalArgumentException.
        // Layouts are inflated with attachToRoot false because RecyclerView attaches holder views
        // itself.
        return when (viewType) {
            VIEW_TYPE_ABOUT_ME -> ViewHolderAboutMe(
                binding = ViewHolderAboutMeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_SELF_PROPERTIES -> ViewHolderSelfProperties(
                imageLoader = imageLoader,
                binding = ViewHolderSelfElementsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_QUESTION -> ViewHolderQuestion(
                binding = ViewHolderQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_INTERESTS -> ViewHolderInterest(
                imageLoader = imageLoader,
                binding = ViewHolderInterestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_ARTIST -> ViewHolderArtists(
                imageLoader = imageLoader,
                binding = ViewHolderArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_PRIDE_PIN -> ViewHolderPridePin(
                imageLoader = imageLoader,
                binding = ViewHolderPridePinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // Only this holder and the social button holder receive callbacks, so they are the
            // only rows that can report clicks back to the adapter's owner.
            VIEW_TYPE_SHARE -> ViewHolderShare(
                onShareClickListener = onShareClickListener,
                binding = ViewHolderShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_SOCIAL_BUTTON -> ViewHolderSocialButton(
                onSocialClickListener = onSocialButtonClickListener,
                binding = ViewHolderSocialButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The item is fetched again at bind time, so it always reflects the list current at this
        // position.
        val item = getItem(position)

        // Each cast relies on getItemViewType having mapped this item to the holder class created
        // for its view type. If the two when blocks disagree for a subtype, the cast throws
        // ClassCastException. The branches are listed in a different order than in
        // getItemViewType, which does not change which branch an item reaches.
        when (item) {
            is AboutMe -> (holder as ViewHolderAboutMe).bind(item)
            is Interests -> (holder as ViewHolderInterest).bind(item)
            is Artists -> (holder as ViewHolderArtists).bind(item)
            is SelfProperties -> (holder as ViewHolderSelfProperties).bind(item)
            is Question -> (holder as ViewHolderQuestion).bind(item)
            is PridePin -> (holder as ViewHolderPridePin).bind(item)
            is Share -> (holder as ViewHolderShare).bind(item)
            is SocialButton -> (holder as ViewHolderSocialButton).bind(item)
        }
    }

    /**
     * The view type constants are only compared with one another, so they must stay distinct, but
     * their numbers carry no other meaning.
     */
    companion object {
        private const val VIEW_TYPE_ABOUT_ME = 1
        private const val VIEW_TYPE_SELF_PROPERTIES = 2
        private const val VIEW_TYPE_QUESTION = 3
        private const val VIEW_TYPE_INTERESTS = 4
        private const val VIEW_TYPE_ARTIST = 5
        private const val VIEW_TYPE_PRIDE_PIN = 6
        private const val VIEW_TYPE_SHARE = 7
        private const val VIEW_TYPE_SOCIAL_BUTTON = 8

        private val diffCallback = object : DiffUtil.ItemCallback<SelfProfileItem>() {
            override fun areItemsTheSame(
                oldItem: SelfProfileItem,
                newItem: SelfProfileItem
            ): Boolean {
                // Identity is plain equality, so a row whose data changed counts as a different
                // item. For example, editing the text of an AboutMe row makes DiffUtil report the
                // old row removed and a new one inserted, rather than one row changed.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: SelfProfileItem,
                newItem: SelfProfileItem
            ): Boolean {
                // DiffUtil asks this only for pairs that areItemsTheSame accepted, and those pairs
                // are already equal, so it returns true in every such call.
                return oldItem == newItem
            }
        }
    }
}
