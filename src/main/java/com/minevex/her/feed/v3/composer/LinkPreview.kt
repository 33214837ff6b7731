/*
 * A LinearLayout showing a scraped link's image, title, description and source site. displayLink
 * fills the fields, hides the source line or image when their values are blank, and loads the
 * image through Glide. clear empties the text and image but leaves visibilities as they were.
 * Child views are found by id on every access.
 */
package com.minevex.her.feed.v3.composer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.minevex.her.R
import com.minevex.her.models.feed.ScrapedLink
import com.minevex.coreui.extensions.withGlide

class LinkPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val linkPreviewImage get() = findViewById<ImageView>(R.id.linkPreviewImage)
    private val linkPreviewTitle get() = findViewById<TextView>(R.id.linkPreviewTitle)
    private val linkPreviewSubtitle get() = findViewById<TextView>(R.id.linkPreviewSubtitle)
    private val linkPreviewSource get() = findViewById<TextView>(R.id.linkPreviewSource)

    fun displayLink(link: ScrapedLink) {
        // Clearing the old drawable first keeps a previous link's image from showing while the new
        // one loads, or when the new link has none.
        with(linkPreviewImage) {
            setImageDrawable(null)
        }
        linkPreviewTitle.apply {
            text = link.title
        }
        linkPreviewSubtitle.apply {
            text = link.description
        }

        linkPreviewSource.apply {
            // A site name such as "  " counts as blank and hides the line; otherwise R.string.via
            // is formatted with the name.
            if (link.siteName.isBlank()) {
                text = ""
                visibility = View.GONE
            } else {
                text = context.getString(R.string.via, link.siteName)
                visibility = View.VISIBLE
            }
        }

        // A blank URL hides the image view and skips the Glide load entirely.
        if (link.image.url.isBlank()) {
            linkPreviewImage.visibility = View.GONE
        } else {
            linkPreviewImage.visibility = View.VISIBLE
            withGlide {
                load(link.image.url).into(linkPreviewImage)
            }
        }
    }

    /**
     * Visibility is not reset here, so a source line or image hidden by an earlier displayLink
     * stays hidden until the next displayLink call.
     */
    fun clear() {
        linkPreviewImage.setImageDrawable(null)
        linkPreviewTitle.text = ""
        linkPreviewSubtitle.text = ""
        linkPreviewSource.text = ""
    }

}
