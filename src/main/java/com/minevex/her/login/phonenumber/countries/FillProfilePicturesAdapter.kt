/*
 * A RecyclerView adapter for a fixed grid of six profile photo slots. Position 0 uses a separate
 * main layout and every other position uses the regular slot layout. Slot state is an immutable
 * list of FillProfilePicture values. Each mutator replaces one entry through updated and then
 * calls notifyItemChanged, so the next bind redraws that slot. User actions go out only as adapter
 * positions on three relays, and drag moves reorder the list in place. Callers fill slots with
 * displayImageList or hideImage and adjust individual flags with the show, hide, enable and
 * disable methods.
 */
package com.minevex.her.login.phonenumber.countries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.databinding.FillProfileItemBinding
import com.minevex.her.databinding.FillProfileMainItemBinding
import com.minevex.her.extensions.loadLarge
import com.minevex.her.models.ItemTouchHelperAdapter
import com.minevex.her.models.photopicker.ProfilePhoto
import com.minevex.her.models.updated
import java.util.Collections

/**
 * addImageRelay receives the position of a tapped add button. editImageRelay receives the position
 * when a delete button or an image is tapped. onImageMovedRelay receives the from and to positions
 * of each drag step.
 */
class FillProfilePicturesAdapter(
    private val addImageRelay: PublishRelay<Int>,
    private val onImageMovedRelay: PublishRelay<Pair<Int, Int>>,
    private val editImageRelay: PublishRelay<Int>
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Indexed by adapter position, not by slot content. Entry 0 is null because the main holder
     * never shows a hint, and a position with no entry leaves the hint text unset.
     */
    private val hints = listOf<Int?>(
        null,
        R.string.tip_go_bold,
        R.string.tip_no_filter,
        R.string.tip_solo_pics,
        R.string.tip_people_pets,
        R.string.tip_be_yourself,
        R.string.tip_no_sunnies,
    )

    /**
     * Ordinals serve as the RecyclerView view type ints, so the enum order must match the checks
     * in getItemViewType and onCreateViewHolder.
     */
    enum class ItemType {
        MAIN, IMAGE
    }

    data class FillProfilePicture(
        val imagePath: String,
        val itemHint: String,
        val addButtonVisible: Boolean,
        val addButtonEnabled: Boolean,
        val deleteButtonVisible: Boolean,
        val imageVisible: Boolean
    ) {
        companion object {
            /**
             * An empty imagePath means the slot has no photo, and an empty itemHint makes the
             * image holder fall back to the hints list. The add button starts visible but
             * disabled.
             */
            fun empty(): FillProfilePicture {
                return FillProfilePicture(
                    "",
                    "",
                    addButtonVisible = true,
                    addButtonEnabled = false,
                    deleteButtonVisible = false,
                    imageVisible = false
                )
            }
        }
    }

    /**
     * Always six entries, positions 0 to 5. Mutators never add or remove entries; they replace the
     * whole list.
     */
    private var items = (1..6).map { FillProfilePicture.empty() }

    /**
     * Keeps slot order and drops empty paths, so slots holding "a", "", "b" and three empty paths
     * yield a and b.
     */
    fun getAddedImagesUrl() = items.map { it.imagePath }.filter { it.isNotEmpty() }

    fun getAdapterItems() = items.toList() // Return copy of list

    /**
     * Only position 0 gets the MAIN layout, even after a drag moves a different photo there.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ItemType.MAIN.ordinal
        } else ItemType.IMAGE.ordinal
    }

    /**
     * Both holders implement this, and onBindViewHolder casts to it instead of checking the holder
     * class.
     */
    interface UpdateViewHolder {
        fun bindViews(position: Int)
    }

    /**
     * Moves the item one step at a time so everything between the two positions shifts by one,
     * matching notifyItemMoved. Moving 1 to 4 swaps (1,2), (2,3), (3,4): the item lands at 4 and
     * the former 2 to 4 become 1 to 3. Moving 4 to 1 swaps (4,3), (3,2), (2,1).
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        // The relay fires before the RecyclerView is told about the move, with the list already
        // reordered.
        onImageMovedRelay.call(Pair(fromPosition, toPosition))
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Puts one slot in the shown state: image and delete button visible, add button hidden and
     * disabled. A position outside 0 to 5 is ignored.
     */
    @Deprecated("use displayImageList")
    fun displayImage(imagePath: String, position: Int) {
        items.getOrNull(position)?.let {
            val item = it.copy(
                imagePath = imagePath,
                addButtonVisible = false,
                addButtonEnabled = false,
                deleteButtonVisible = true,
                imageVisible = true
            )
            items = items.updated(position, item)
            notifyItemChanged(position)
        }
    }

    /**
     * Each photo updates only its own slot, and slots absent from photoList keep their state.
     * Out-of-range slot positions are skipped. If two photos share a slot, the later one wins.
     */
    fun displayImageList(photoList: List<ProfilePhoto>) {
        photoList.forEach { photo ->
            items.getOrNull(photo.slot.slotPosition)?.let {
                val item = it.copy(
                    imagePath = photo.filePath,
                    addButtonVisible = false,
                    addButtonEnabled = false,
                    deleteButtonVisible = true,
                    imageVisible = true,
                )
                items = items.updated(photo.slot.slotPosition, item)
                notifyItemChanged(photo.slot.slotPosition)
            }
        }
    }

    /**
     * Resets the slot to a no-photo state like empty(), except the add button is left enabled.
     */
    fun hideImage(position: Int) {
        items.getOrNull(position)?.let {
            val item = it.copy(
                imagePath = "",
                addButtonVisible = true,
                addButtonEnabled = true,
                deleteButtonVisible = false,
                imageVisible = false
            )
            items = items.updated(position, item)
            notifyItemChanged(position)
        }
    }

    /**
     * This and the following flag setters each copy a single flag and leave the rest. An
     * out-of-range position is a no-op.
     */
    fun enableAddImageButton(position: Int) {
        items.getOrNull(position)?.let {
            val item = it.copy(addButtonEnabled = true)
            items = items.updated(position, item)
            notifyItemChanged(position)
        }
    }

    fun disableAddImageButton(position: Int) {
        items.getOrNull(position)?.let {
            val item = it.copy(addButtonEnabled = false)
            items = items.updated(position, item)
            notifyItemChanged(position)
        }
    }

    fun showAddImageButton(position: Int) {
        items.getOrNull(position)?.let {
            val item = it.copy(addButtonVisible = true)
            items = items.updated(position, item)
            notifyItemChanged(position)
        }
    }

    fun hideAddImageButton(position: Int) {
        items.getOrNull(position)?.let {
            val item = it.copy(addButtonVisible = false)
            items = items.updated(position, item)
            notifyItemChanged(position)
        }
    }

    fun showDeleteImageButton(position: Int) {
        items.getOrNull(position)?.let {
            val item = it.copy(deleteButtonVisible = true)
            items = items.updated(position, item)
            notifyItemChanged(position)
        }
    }

    fun hideDeleteImageButton(position: Int) {
        items.getOrNull(position)?.let {
            val item = it.copy(deleteButtonVisible = false)
            items = items.updated(position, item)
            notifyItemChanged(position)
        }
    }

    /**
     * Passing an empty string restores the default hint for that position at the next bind.
     */
    fun setHint(hint: String, position: Int) {
        items.getOrNull(position)?.let {
            val item = it.copy(itemHint = hint)
            items = items.updated(position, item)
            notifyItemChanged(position)
        }
    }

    /**
     * The main slot ignores addButtonEnabled and itemHint. Its add button stays clickable whenever
     * it is visible.
     */
    inner class MainProfilePictureViewHolder(
        private val binding: FillProfileMainItemBinding
    ) : RecyclerView.ViewHolder(binding.root), UpdateViewHolder {

        override fun bindViews(position: Int) {
            // Click listeners read the holder's current adapter position, because a move does not
            // rebind.
            val item = items[position]

            binding.addProfileImageButton.setOnClickListener {
                addImageRelay.call(adapterPosition)
            }

            // These two icons are fixed for the main slot whatever the item state is.
            binding.mainProfileImageEditImage.isVisible = true

            binding.mainProfileImageDeleteImage.isVisible = false

            if (item.addButtonVisible) {
                binding.addMainProfileImageWrapper.isVisible = true
            } else {
                binding.addMainProfileImageWrapper.isVisible = false
            }

            // The delete button and the image both emit the current position on editImageRelay.
            binding.mainProfileImageDeleteButton.setOnClickListener {
                editImageRelay.call(adapterPosition)
            }

            if (item.deleteButtonVisible) {
                binding.mainProfileImageDeleteButton.isVisible = true
            } else {
                binding.mainProfileImageDeleteButton.isVisible = false
            }

            // Paths starting with http go through loadLarge and all others through Glide load.
            // Disk and memory caching are both turned off, so every bind reloads the image from
            // its source.
            if (item.imageVisible) {
                binding.mainProfileImageView.apply {
                    isVisible = true
                    Glide.with(context).run {
                        if (items[position].imagePath.startsWith("http")) {
                            loadLarge(items[position].imagePath)
                        } else {
                            load(items[position].imagePath)
                        }
                    }
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.rounded_corner)
                        .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.defaultCornerRadius).toInt()))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(this)
                }
            } else {
                // Clearing the drawable keeps a recycled holder from showing the image of the slot
                // it last displayed.
                binding.mainProfileImageView.apply {
                    setImageDrawable(null)
                    isVisible = false
                }
            }

            binding.mainProfileImageView.setOnClickListener {
                editImageRelay.call(adapterPosition)
            }
        }
    }

    inner class ProfilePictureViewHolder(
        private val binding: FillProfileItemBinding
    ) : RecyclerView.ViewHolder(binding.root), UpdateViewHolder {

        /**
         * Unlike the main slot, this holder applies addButtonEnabled and shows a hint.
         */
        override fun bindViews(position: Int) {
            val item = items[position]

            if (item.addButtonVisible) {
                binding.profileItemButton.isVisible = true
            } else {
                binding.profileItemButton.isVisible = false
            }

            // When disabled, the listener becomes a no-op and the button's whole subtree is
            // disabled. Enabling registers a fresh listener, since a recycled holder may carry the
            // no-op one.
            if (item.addButtonEnabled) {
                binding.profileItemButton.apply {
                    setOnClickListener {
                        addImageRelay.call(adapterPosition)
                    }
                    enableRecursive(this)
                }
            } else {
                binding.profileItemButton.apply {
                    setOnClickListener {}
                    disableRecursive(this)
                }
            }

            binding.profileItemDeleteButton.setOnClickListener {
                editImageRelay.call(adapterPosition)
            }

            if (item.deleteButtonVisible) {
                binding.profileItemDeleteButton.isVisible = true
            } else {
                binding.profileItemDeleteButton.isVisible = false
            }

            // Empty means no custom hint, so the hint comes from the position-based default list.
            // Any non-empty hint set through setHint wins.
            if (item.itemHint == "") {
                hints.getOrNull(position)?.let {
                    binding.profileItemButtonHint.text = itemView.context.getString(it)
                }
            } else {
                binding.profileItemButtonHint.text = item.itemHint
            }

            // Same loading rules as the main slot: http paths through loadLarge, caching off.
            if (item.imageVisible) {
                binding.profileItemImageView.apply {
                    isVisible = true
                    Glide.with(context).run {
                        if (items[position].imagePath.startsWith("http")) {
                            loadLarge(items[position].imagePath)
                        } else {
                            load(items[position].imagePath)
                        }
                    }
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.rounded_corner)
                        .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.defaultCornerRadius).toInt()))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(this)
                }
            } else {
                binding.profileItemImageView.apply {
                    setImageDrawable(null)
                    isVisible = false
                }
            }

            binding.profileItemImageView.setOnClickListener {
                editImageRelay.call(adapterPosition)
            }
        }
    }

    /**
     * Sets the group and every descendant to disabled, depth first. Child groups are set once in
     * the loop and again on recursion.
     */
    private fun disableRecursive(viewGroup: ViewGroup) {
        viewGroup.isEnabled = false
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            child.isEnabled = false
            if (child is ViewGroup) {
                disableRecursive(child)
            }
        }
    }

    /**
     * The mirror of disableRecursive, re-enabling the group and all its descendants.
     */
    private fun enableRecursive(viewGroup: ViewGroup) {
        viewGroup.isEnabled = true
        for (i in 0 until viewGroup.childCount) {
            val child: View = viewGroup.getChildAt(i)
            child.isEnabled = true
            if (child is ViewGroup) {
                enableRecursive(child)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Binds only positions inside the list. The cast relies on onCreateViewHolder creating only
     * the two holder types, and both of them implement UpdateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items.getOrNull(position)?.also {
            (holder as UpdateViewHolder).bindViews(position)
        }
    }

    /**
     * The MAIN ordinal gets the main layout, and any other view type gets the regular slot layout.
     * Bindings inflate with attachToRoot false because the RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ItemType.MAIN.ordinal -> {
                val mainItemBinding = FillProfileMainItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                MainProfilePictureViewHolder(mainItemBinding)
            }
            else -> {
                val imageBinding = FillProfileItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ProfilePictureViewHolder(imageBinding)
            }
        }

}
