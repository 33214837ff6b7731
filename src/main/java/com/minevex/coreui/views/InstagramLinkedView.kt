/*
 * A ConstraintLayout that shows a linked Instagram account: an account line with unlink text, a
 * photo list with a count, a refresh control, a loading shimmer and an error message. Construction
 * reads the view type from layout attributes, installs the photo adapter and applies the Success
 * state. Callers fill it through build, switch states with updateViewState and register click
 * callbacks. Visibility depends on both the state and the view type: each state change first hides
 * the content group, then Success shows it again and lets setViewType trim it to the views of the
 * current mode.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.minevex.coreui.R
import com.minevex.coreui.adapters.InstagramPhotoAdapter
import com.minevex.coreui.databinding.InstagramLinkedViewBinding
import com.minevex.coreui.extensions.build
import com.minevex.coreui.extensions.getStyledAttributes
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.toColor
import com.minevex.coreui.extensions.toSpannable
import com.minevex.coreui.extensions.toStyle
import com.minevex.her.models.uicomponent.InstagramLinkedViewState

class InstagramLinkedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding: InstagramLinkedViewBinding = InstagramLinkedViewBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var adapter: InstagramPhotoAdapter

    private lateinit var viewState: InstagramLinkedViewState

    /**
     * Read by the adapter's click lambda at click time, so a listener set later still takes
     * effect; while it is null, photo taps do nothing.
     */
    private var onInstagramPhotoClick: ((List<String>, Int) -> Unit)? = null

    /**
     * The setter reapplies mode visibility straight away, which works during init only because
     * binding is declared, and so inflated, above this property.
     */
    private var viewType: InstagramLinkedViewType = InstagramLinkedViewType.EditMode
        set(value) {
            field = value
            setViewType()
        }

    init {
        context.getStyledAttributes(attributeSet, R.styleable.InstagramLinkedView) { typedArray ->
            val source = typedArray.getInt(R.styleable.InstagramLinkedView_instagramViewType, viewType.ordinal)
            viewType = InstagramLinkedViewType.fromInt(source)
        }

        initComponents()
    }

    private fun initComponents() {
        setupRecyclerView()
        updateViewState(InstagramLinkedViewState.Success)
    }

    private fun setupRecyclerView() {
        // Forwards through the field rather than capturing a listener, so the adapter can be built
        // before any listener exists.
        adapter = InstagramPhotoAdapter { list, index ->
            onInstagramPhotoClick?.invoke(list, index)
        }
        binding.recyclerViewInstagram.adapter = adapter
    }

    private fun setupIndicator(indicator: Int) {
        // The photo count is passed as the format argument, e.g. three images put 3 into the
        // instagram_photos string.
        binding.textViewPhotoAmount.text = context.getString(R.string.instagram_photos, indicator)
    }

    /**
     * Sets the account text, hands the images to the adapter and shows their count; it does not
     * change the current state.
     */
    fun build(account: String, images: List<String>) {
        setInstagramAccount(account)
        setAdapterData(images)
        setupIndicator(images.size)
    }

    /**
     * textViewPhotoAmount is not touched here.
     */
    private fun hideContent() {
        binding.includeLoadingState.root.setGone()
        binding.textViewTryAgainLater.setGone()
        binding.recyclerViewInstagram.setGone()
        binding.imageViewRefresh.setGone()
        binding.textViewPhotosNotUpdated.setGone()
        binding.textViewInstagramAccount.setGone()
        binding.textViewInstagramUnlinkedTitle.setGone()
        binding.textViewRecentPhotos.setGone()
    }

    private fun showContent() {
        binding.recyclerViewInstagram.setVisible()
        binding.imageViewRefresh.setVisible()
        binding.textViewPhotosNotUpdated.setVisible()
        binding.textViewInstagramAccount.setVisible()
        binding.textViewInstagramUnlinkedTitle.setVisible()
        binding.textViewRecentPhotos.setVisible()
    }

    /**
     * EditMode shows the title, account, not-updated text and refresh icon and hides the
     * recent-photos label; ViewMode does the reverse. The photo list is left as it is.
     */
    private fun setViewType() {
        binding.textViewInstagramUnlinkedTitle.isVisible = viewType == InstagramLinkedViewType.EditMode
        binding.textViewInstagramAccount.isVisible = viewType == InstagramLinkedViewType.EditMode
        binding.textViewPhotosNotUpdated.isVisible = viewType == InstagramLinkedViewType.EditMode
        binding.imageViewRefresh.isVisible = viewType == InstagramLinkedViewType.EditMode
        binding.textViewRecentPhotos.isVisible = viewType == InstagramLinkedViewType.ViewMode
    }

    private fun setInstagramAccount(account: String) {
        // The account and the unlink prompt get different styles and colors, then build joins them
        // into one text, so the whole line is the target of the unlink click listener.
        context?.let { ctx ->
            val accountSpannable = "@$account".toSpannable()
                .toStyle(ctx, R.style.Body)
                .toColor(ctx, R.color.colorTextGray)

            val unlinkSpannable = getContext().getString(R.string.instagram_connect_unlink).toSpannable()
                .toStyle(ctx, R.style.LinkBody)
                .toColor(ctx, R.color.colorPrimary)

            binding.textViewInstagramAccount.text = listOf(accountSpannable, unlinkSpannable).build()
        }
    }

    private fun setAdapterData(images: List<String>) {
        adapter.submitList(images)
    }

    /**
     * Hiding everything first keeps views from an earlier state from staying on screen.
     */
    fun updateViewState(state: InstagramLinkedViewState) {
        hideContent()
        viewState = state
        when(state) {
            InstagramLinkedViewState.Loading -> {
                binding.includeLoadingState.root.setVisible()
                binding.includeLoadingState.root.startShimmer()
            }
            // Error shows only the title and the try-again message; the shimmer is hidden but not
            // stopped here.
            InstagramLinkedViewState.Error -> {
                binding.textViewInstagramUnlinkedTitle.setVisible()
                binding.textViewTryAgainLater.setVisible()
            }
            InstagramLinkedViewState.Success -> {
                binding.includeLoadingState.root.stopShimmer()
                // showContent has to run before setViewType: it makes both modes' views visible,
                // and setViewType then hides the ones that do not belong to the current mode.
                showContent()
                setViewType()
            }
        }
    }

    fun setOnRefreshPhotosClickListener(action: () -> Unit) {
        binding.imageViewRefresh.setOnClickListener {
            action()
        }
    }

    fun setOnUnlinkInstagramAccountClickListener(action: () -> Unit) {
        binding.textViewInstagramAccount.setOnClickListener {
            action()
        }
    }

    /**
     * Neither hideContent nor showContent touches this view, so once it is hidden no later state
     * change shows it again.
     */
    fun hideAmountOfPhotos() {
        binding.textViewPhotoAmount.setGone()
    }

    fun setOnInstagramPhotoClickListener(action: (list: List<String>, index: Int) -> Unit) {
        onInstagramPhotoClick = action
    }

    /**
     * Layout attribute values map to these ordinals: 0 is EditMode and 1 is ViewMode.
     */
    enum class InstagramLinkedViewType {
        EditMode, ViewMode;

        companion object {
            // Unknown ordinals fall back to EditMode
            fun fromInt(from: Int) = values().firstOrNull { it.ordinal == from } ?: EditMode
        }
    }
}
