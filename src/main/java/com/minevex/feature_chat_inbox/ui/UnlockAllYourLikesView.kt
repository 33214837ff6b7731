/*
 * Shows a clickable container with a plural likes label and a list of circular profile images,
 * each blurred once its load succeeds. setLikes and setProfiles are independent: the label is
 * filled from a count, while the strings go to a single ListAdapter that is attached to the
 * recycler view on the first setProfiles call. Each row loads its string through loadSmall with a
 * circle crop, with no cross-fade. Taps on the container or any row all reach the one listener
 * that onClick stores.
 */
package com.minevex.feature_chat_inbox.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.R
import com.minevex.coreui.extensions.addBlur
import com.minevex.her.extensions.doOnSuccess
import com.minevex.coreui.extensions.withGlide
import com.minevex.coreui.extensions.loadSmall
import com.minevex.coreui.extensions.layoutInflater
import com.minevex.feature_chat_inbox.databinding.UnlockAllYourLikesViewBinding
import com.minevex.feature_chat_inbox.databinding.ViewHolderUnlockBinding

class UnlockAllYourLikesView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleRes) {
    private val binding = UnlockAllYourLikesViewBinding.inflate(LayoutInflater.from(context),this, true)
    private var onViewClickListener : (() -> Unit)? = null
    /**
     * Created in init but not attached until setProfiles, so the recycler view is empty until
     * then.
     */
    private var adapter : UnlockAllYourLikesAdapter? = null

    init {
        adapter = UnlockAllYourLikesAdapter()
        binding.root.setOnClickListener {
            onViewClickListener?.invoke()
        }
    }

    fun onClick(action:()->Unit) {
        onViewClickListener = action
    }

    /**
     * getQuantityString picks the plural form for likesCount and also formats the number into it.
     * For example, in English a count of 1 selects the "one" form and 5 selects the "other" form.
     */
    fun setLikes(likesCount: Int) {
        binding.textViewLikes.text = context.resources.getQuantityString(R.plurals.likes_count, likesCount, likesCount)
    }

    fun setProfiles(profiles:List<String>){
        binding.recyclerViewProfiles.adapter = adapter
        adapter?.submitList(profiles)
    }

    inner class UnlockAllYourLikesAdapter : ListAdapter<String, UnlockAllYourLikesAdapter.UnlockViewHolder>(
        object : DiffUtil.ItemCallback<String>() {
            /**
             * Equality of the whole string decides both checks, so a row whose string changes is
             * rebound as a new item.
             */
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean = oldItem == newItem
        }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlockViewHolder {
            val binding = ViewHolderUnlockBinding.inflate(parent.layoutInflater, parent, false)
            return UnlockViewHolder(binding)
        }

        override fun onBindViewHolder(holder: UnlockViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }

        // This is an inner class so it can read the enclosing view's onViewClickListener at the
        // moment of the tap.
        inner class UnlockViewHolder(private val binding: ViewHolderUnlockBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: String) {
                withGlide {
                    binding.root.setOnClickListener {
                        onViewClickListener?.invoke()
                    }
                    // addBlur acts on the image view itself, so it runs again on each successful
                    // load, including after a recycled holder is rebound to another string.
                    loadSmall(item)
                        .doOnSuccess {
                            // Blur the loaded image; false lets Glide still set it on the target
                            binding.imageViewProfile.addBlur()
                            false
                        }
                        .circleCrop()
                        .into(binding.imageViewProfile)
                }

            }

        }
    }
}
