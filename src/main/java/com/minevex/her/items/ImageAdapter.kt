/*
 * Shows a list of ImageItem as grid cells and, while more pages may follow, one extra progress row
 * at the end. A scroll listener calls onLoadMore when the user scrolls down and the list cannot
 * scroll further. appendItems adds a page and sets whether more are pending. The flag
 * isDoneLoading drives the row count, the row types and whether loading continues. Clicks on an
 * image go to the context, which must implement OnImageItemClickedListener.
 */
package com.minevex.her.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.minevex.her.extensions.doOnSuccess
import com.minevex.her.R
import com.minevex.her.apiModels.ImageItem
import com.minevex.her.util.HerApplication
import com.minevex.her.util.OnLoadMoreListener

/**
 * The context passed in must implement OnImageItemClickedListener, or the cast in the listener
 * field throws on construction.
 */
class ImageAdapter(context: Context, private var items: List<ImageItem>, recyclerView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnImageItemClickedListener {
        fun onImageItemClicked(item: ImageItem)
    }

    /**
     * Stays false until appendItems is called with morePending false. While false, the footer row
     * is counted and load-more can still fire.
     */
    private var isDoneLoading: Boolean = false
    private val VIEW_TYPE_LOADING = 1
    private var VIEW_TYPE_ITEM = 0

    private var onLoadMoreListener: OnLoadMoreListener? = null
    private val listener: OnImageItemClickedListener = context as OnImageItemClickedListener

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Fires only on downward scrolls where canScrollVertically(1) is false, meaning
                // the bottom is reached. It also needs a listener to be set and loading not
                // finished.
                if (dy > 0) {
                    if (!recyclerView.canScrollVertically(1) && onLoadMoreListener != null && !isDoneLoading) {
                        onLoadMoreListener?.onLoadMore(0)
                    }
                }
            }
        })
    }

    /**
     * Number of images, without the loading footer counted by getItemCount().
     */
    fun getImagesCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_LOADING) {
            LoadingViewHolder.inflate(parent)
        } else {
            ImageViewHolder.inflate(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            // The click handler looks up items with the position passed to this bind call.
            holder.loadImage(items[position], View.OnClickListener {
                listener.onImageItemClicked(items[position])
            })
        } else if (holder is LoadingViewHolder) {
            // The footer row has no data and only shows indeterminate progress.
            holder.progressBar.isIndeterminate = true
        }

    }

    /**
     * For example, 10 images while loading gives 11 rows (10 images plus the footer); once done it
     * gives 10.
     */
    override fun getItemCount(): Int = this.items.size + if (isDoneLoading) 0 else 1

    /**
     * While loading, only the slot after the last image is the footer. With 10 images, position 10
     * is the loading row and positions 0 to 9 are images.
     */
    override fun getItemViewType(position: Int): Int = if (!isDoneLoading && isLastItem(position)) VIEW_TYPE_LOADING
                                                        else VIEW_TYPE_ITEM

    /**
     * Used only after the not-done check above, so in practice it compares the position with
     * items.size, the footer slot.
     */
    private fun isLastItem(position: Int): Boolean {
        return if (isDoneLoading) {
            position == itemCount
        } else {
            position == items.size
        }
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener
    }

    /**
     * Builds a new list from the old items plus the new ones instead of changing the old list.
     * morePending false hides the footer and stops further load-more calls, and the full refresh
     * redraws every row.
     */
    fun appendItems(newItems: ArrayList<ImageItem>, morePending: Boolean) {
        synchronized(items) {
            items = items + newItems
            isDoneLoading = !morePending
            notifyDataSetChanged()
        }
    }

    fun prependItem(item: ImageItem) {
        synchronized(items) {
            // Placing the item at index 0 moves every existing image down by one position.
            items = listOf(item) + items
            notifyDataSetChanged()
        }
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemImage: ImageView = itemView.findViewById(R.id.item_image)
        var itemImageLoadingProgressBar: View = itemView.findViewById(R.id.item_image_loading)

        /**
         * The per-cell progress view is shown first and is hidden only in the success callback of
         * the image load.
         */
        fun loadImage(imageItem: ImageItem, onClickListener: View.OnClickListener) {
            itemImageLoadingProgressBar.visibility = View.VISIBLE
            // The Glide request is tied to the application instance, not to this view's context.
            Glide.with(HerApplication.instance)
                    .load(imageItem.coverPhotoURI)
                    .doOnSuccess {
                        itemImageLoadingProgressBar.visibility = View.GONE
                        return@doOnSuccess false
                    }
                    .into(itemImage)

            itemImage.setOnClickListener(onClickListener)
        }

        companion object {
            fun inflate(parent: ViewGroup): RecyclerView.ViewHolder {
                // attachToRoot is false because RecyclerView attaches the holder's view itself.
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_grid_image,
                        parent, false)
                return ImageViewHolder(v)

            }
        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressBar: ProgressBar = itemView.findViewById(R.id.loading_progress)

        companion object {
            fun inflate(parent: ViewGroup): RecyclerView.ViewHolder {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.loading_item,
                        parent, false)
                return LoadingViewHolder(v)
            }
        }
    }
}
