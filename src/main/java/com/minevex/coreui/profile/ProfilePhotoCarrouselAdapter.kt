/*
 * A photo carousel that pages through image URLs in a RecyclerView, snapping one photo per page
 * and feeding a circle indicator from the same snap helper. init must run first: it builds and
 * attaches the inner adapter and wires the helper and indicator. Before that, setPhotos has no
 * effect. Side taps scroll one position back or forward and then call the optional action, while
 * the report and rewind buttons are configured separately.
 */
package com.minevex.coreui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.databinding.ProfilePhotoCarrouselAdapterViewBinding
import com.minevex.coreui.databinding.ViewHolderProfilePhotoCarrouselBinding
import com.minevex.coreui.extensions.safeSmoothScrollToPosition

class ProfilePhotoCarrouselAdapter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding: ProfilePhotoCarrouselAdapterViewBinding =
        ProfilePhotoCarrouselAdapterViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until init runs; every use goes through a safe call, so earlier calls are skipped.
     */
    private var selfPhotosAdapter: SelfPhotosAdapter? = null

    fun init(imageLoader: ImageLoader.Builder, action: (() -> Unit)?) {
        // Tapping the start/end side of a photo pages to the previous/next one
        selfPhotosAdapter = SelfPhotosAdapter(imageLoader = imageLoader,
            onStartSideClick = {
                binding.recyclerViewSelfPhotos.safeSmoothScrollToPosition(it - 1)
                action?.invoke()
            },
            onEndSideClick = {
                binding.recyclerViewSelfPhotos.safeSmoothScrollToPosition(it + 1)
                action?.invoke()
            })
        binding.recyclerViewSelfPhotos.adapter = selfPhotosAdapter
        // The same helper instance is passed to the indicator and then attached to the list.
        val pagerSnapHelper = PagerSnapHelper()
        binding.circleIndicator.attachToRecyclerView(
            binding.recyclerViewSelfPhotos,
            pagerSnapHelper
        )
        pagerSnapHelper.attachToRecyclerView(binding.recyclerViewSelfPhotos)
        // Any exception thrown while registering the indicator's data observer is caught and
        // discarded, so init still completes.
        runCatching {
            selfPhotosAdapter?.registerAdapterDataObserver(binding.circleIndicator.adapterDataObserver)
        }
    }

    fun setPhotos(photos: List<String>) {
        // ListAdapter diffs the new list against the current one off the main thread before
        // updating, so resubmitting the same URLs changes nothing.
        selfPhotosAdapter?.submitList(photos)
    }

    fun configureVisibility(isImageViewReportVisible: Boolean, isRewindVisible: Boolean) {
        binding.imageViewReport.visibility = when (isImageViewReportVisible) {
            true -> VISIBLE
            else -> GONE
        }
        binding.imageViewRewind.visibility = when (isRewindVisible) {
            true -> VISIBLE
            else -> GONE
        }
    }

    /**
     * Items are compared by plain string equality for both identity and content, so a photo counts
     * as the same item exactly when its URL is unchanged; swapping two URLs yields moves, not
     * rebinds.
     */
    inner class SelfPhotosAdapter(
        private val imageLoader: ImageLoader.Builder,
        private val onStartSideClick: (Int) -> Unit,
        private val onEndSideClick: (Int) -> Unit
    ) : ListAdapter<String, SelfPhotosAdapter.SelfPhotoViewHolder>(object :
        DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SelfPhotoViewHolder {
            return SelfPhotoViewHolder(
                ViewHolderProfilePhotoCarrouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: SelfPhotoViewHolder, position: Int) {
            // getOrNull binds nothing for a position outside the current list.
            currentList.getOrNull(position)?.let {
                holder.bind(it)
            }
        }

        inner class SelfPhotoViewHolder(
            private val binding: ViewHolderProfilePhotoCarrouselBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: String) {
                // Listeners are reset on every bind and read adapterPosition at tap time, so a
                // recycled holder reports its current position.
                binding.viewLeft.setOnClickListener {
                    onStartSideClick(adapterPosition)
                }
                binding.viewRight.setOnClickListener {
                    onEndSideClick(adapterPosition)
                }
                // The shimmer placeholder stops only when the load succeeds.
                imageLoader.loadLarge(item)
                    .onSuccess { binding.shimmerLayout.stopShimmerAnimation() }
                    .build()
                    .into(binding.imageView)
            }
        }
    }

    fun setOnImageViewReportClick(action: () -> Unit) {
        binding.imageViewReport.setOnClickListener {
            action()
        }
    }

    fun setOnImageViewRewindClick(action: () -> Unit) {
        binding.imageViewRewind.setOnClickListener {
            action()
        }
    }
}
