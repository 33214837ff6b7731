// A stand-in for com.giphy.sdk.ui (GIPHY UI SDK), not served by the registry.
package com.giphy.sdk.ui.views

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.Giphy
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A dialog showing trending GIFs from the GIPHY API, or those matching the text searched for. A
 * GIF tapped is handed to the host activity, which implements [GifSelectionListener].
 */
class GiphyDialogFragment : DialogFragment() {

    interface GifSelectionListener {
        fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType)

        fun onDismissed(selectedContentType: GPHContentType)

        fun didSearchTerm(term: String)
    }

    private val listener get() = activity as? GifSelectionListener
    private val settings get() = requireArguments().getSerializable(ARG_SETTINGS) as GPHSettings
    private val results = mutableListOf<Media>()
    private var searchTerm: String? = null
    private var grid: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val grid = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, COLUMNS)
            adapter = GifAdapter()
        }
        this.grid = grid
        val search = EditText(context).apply {
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { view, _, _ ->
                val term = view.text.toString().trim()
                listener?.didSearchTerm(term)
                load(term.ifEmpty { null })
                true
            }
        }
        // Each query fetches a single page of PAGE_SIZE results, and scrolling to the end loads no
        // more. The GIPHY dialog goes on loading further pages as the grid scrolls.
        load(null)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onDestroyView() {
        grid = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed(GPHContentType.gif)
    }

    /** Trending GIFs when [term] is null, else the GIFs found for it. */
    private fun load(term: String?) {
        searchTerm = term
        val url = (API + if (term == null) "trending" else "search").toHttpUrl().newBuilder()
            .addQueryParameter("api_key", Giphy.apiKey.orEmpty())
            .addQueryParameter("rating", settings.ratingType.name)
            .addQueryParameter("limit", PAGE_SIZE.toString())
            .apply { if (term != null) addQueryParameter("q", term) }
            .build()
        lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) {
                runCatching {
                    http.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        check(response.isSuccessful) { "HTTP ${response.code}" }
                        val data = gson.fromJson(response.body!!.charStream(), JsonObject::class.java).getAsJsonArray("data")
                        data.map { gson.fromJson(it, Media::class.java) }
                    }
                }.onFailure { Log.w(TAG, "GIPHY request failed", it) }.getOrDefault(emptyList())
            }
            if (term == searchTerm) {
                results.clear()
                results.addAll(found)
                grid?.adapter?.notifyDataSetChanged()
            }
        }
    }

    private inner class GifAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = results.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = parent.width / COLUMNS
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val media = results[position]
            val rendition = media.images.fixedWidth ?: media.images.fixedHeight ?: media.images.original
            Glide.with(holder.itemView).load(rendition?.webPUrl ?: rendition?.gifUrl).into(holder.itemView as ImageView)
            holder.itemView.setOnClickListener {
                // Only GIFs are offered, so gif is always the content type reported. The GIPHY
                // dialog also offers stickers, text and emoji.
                listener?.onGifSelected(media, searchTerm, GPHContentType.gif)
                dismiss()
            }
        }
    }

    companion object {
        private const val TAG = "GiphyDialogFragment"
        private const val ARG_SETTINGS = "settings"
        private const val API = "https://api.giphy.com/v1/gifs/"
        private const val COLUMNS = 3
        private const val PAGE_SIZE = 25
        private val http = OkHttpClient()
        private val gson = Gson()

        @JvmStatic
        fun newInstance(settings: GPHSettings) = GiphyDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_SETTINGS, settings) }
        }
    }
}
