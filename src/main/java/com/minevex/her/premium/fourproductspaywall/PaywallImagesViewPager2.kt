/*
 * Shows a list of image URLs as a swipeable ViewPager2 carousel with tab indicators, side-tap
 * paging and optional auto-scroll. init builds the adapter, submits the URLs, links the pager to
 * the given TabLayout and forwards page changes to the caller. startAtSelectedPosition and
 * startAutoScroll then act on the same pager, and startAutoScroll reads its page count from the
 * adapter that init created. Each page has left and right tap zones that move the pager one page
 * and also report the tapped page to the caller.
 */
package com.minevex.her.premium.fourproductspaywall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.minevex.coreui.databinding.PaywallImagesViewPager2Binding
import com.minevex.coreui.databinding.ViewHolderPaywallImageCarouselBinding
import com.minevex.coreui.extensions.setPageListener
import com.minevex.coreui.extensions.startAutoScroll
import com.minevex.her.extensions.loadLarge
import com.minevex.her.models.orDefault
import java.io.Serializable

class PaywallImagesViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until init runs.
     */
    private var adapter: ViewPagerAdapter? = null

    private val binding =
        PaywallImagesViewPager2Binding.inflate(LayoutInflater.from(context), this, true)

    fun init(
        images: List<String>,
        tabLayout: TabLayout,
        onPageScrolled: (Int) -> Unit,
        onImageClick: (Int) -> Unit
    ) {
        // Left taps request pos - 1 and right taps request pos + 1, so tapping right on page 2
        // asks for page 3. onAnySideClick reports the tapped page, not the page being moved to.
        adapter = ViewPagerAdapter(
            onStartSideClick = { pos ->
                binding.viewPager2.setCurrentItem(pos - 1)
            },
            onEndSideClick = { pos ->
                binding.viewPager2.setCurrentItem(pos + 1)
            },
            onAnySideClick = { onImageClick(it) }
        )

        binding.viewPager2.adapter = adapter
        adapter?.submitList(images)

        // The empty configuration callback leaves the tabs unlabeled, one per page. The adapter
        // must already be set on the pager, because attach fails without one.
        TabLayoutMediator(tabLayout, binding.viewPager2) { _, _ ->
            // Intentionally blank
        }.attach()
        // Only the position is forwarded, and the other two callback values are ignored.
        binding.viewPager2.setPageListener({ position, _, _ -> onPageScrolled(position) })
    }

    fun startAtSelectedPosition(position: Int) {
        // Passing false jumps straight to the page without a smooth-scroll animation.
        binding.viewPager2.setCurrentItem(position, false)
    }

    suspend fun startAutoScroll() {
        // Suspends in the caller's coroutine. It uses the adapter's current item count, so it
        // should run after init.
        binding.viewPager2.startAutoScroll(adapter?.itemCount.orDefault(), 5000L)
    }

    /**
     * Serializable, so instances can go into a Bundle or Intent extras.
     */
    data class CarouselImageItem(
        val id: Int,
        val imageUrl: String,
        val title: String,
        val body: String,
        val isSelected: Boolean = false
    ) : Serializable

    inner class ViewPagerAdapter(
        private val onStartSideClick: (Int) -> Unit,
        private val onEndSideClick: (Int) -> Unit,
        private val onAnySideClick: (Int) -> Unit
    ) :
        ListAdapter<String, ViewPagerAdapter.PaywallImageCarouselViewHolder>(object :
            DiffUtil.ItemCallback<String>() {
            /**
             * Both checks return true, so DiffUtil sees no item changes and reports only
             * insertions or removals from a change in list length.
             */
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean =
                true

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean =
                true
        }) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PaywallImageCarouselViewHolder {
            val binding = ViewHolderPaywallImageCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PaywallImageCarouselViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PaywallImageCarouselViewHolder, position: Int) {
            // getOrNull leaves the holder unbound if the position is past the current list.
            val item = currentList.getOrNull(position)
            item?.let { holder.bind(it) }
        }

        inner class PaywallImageCarouselViewHolder(
            private val binding: ViewHolderPaywallImageCarouselBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: String) {
                with(binding) {
                    // absoluteAdapterPosition is read at click time, so a recycled holder reports
                    // the page it currently shows.
                    viewLeft.setOnClickListener {
                        onStartSideClick(absoluteAdapterPosition)
                        onAnySideClick(absoluteAdapterPosition)
                    }
                    viewRight.setOnClickListener {
                        onEndSideClick(absoluteAdapterPosition)
                        onAnySideClick(absoluteAdapterPosition)
                    }

                    // Glide.with(imageView.context) ties the request to that context's lifecycle,
                    // and the new image cross-fades in.
                    Glide.with(imageView.context)
                        .loadLarge(item)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
                }
            }
        }
    }

}
