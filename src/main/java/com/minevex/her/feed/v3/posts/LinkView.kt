/*
 * Shows a scraped link preview made of an image, a title, a description and a source line.
 * displayLink fills every field and hides the source line and image when their values are blank.
 * clear empties the texts and image but leaves visibility as it was.
 */
package com.minevex.her.feed.v3.posts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.minevex.her.R
import com.minevex.her.models.feed.ScrapedLink
import com.minevex.coreui.extensions.withGlide

class LinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val linkImageView: ImageView
        get() = findViewById(R.id.linkImageView)

    private val linkTitle: TextView
        get() = findViewById(R.id.linkTitle)

    private val linkSubtitle: TextView
        get() = findViewById(R.id.linkSubtitle)

    private val linkSource: TextView
        get() = findViewById(R.id.linkSource)

    fun displayLink(link: ScrapedLink) {
        // Drops any previous picture first, so a reused view does not show an old image while the
        // new one loads or when the new link has none.
        linkImageView.setImageDrawable(null)

        linkTitle.text = link.title
        linkSubtitle.text = link.description

        if (link.siteName.isBlank()) {
            linkSource.text = ""
            linkSource.visibility = View.GONE
        } else {
            // The site name is formatted into the via string resource.
            linkSource.text = linkSource.context.getString(R.string.via, link.siteName)
            linkSource.visibility = View.VISIBLE
        }

        // A blank image URL hides the image view and skips the Glide load entirely.
        if (link.image.url.isBlank()) {
            linkImageView.visibility = View.GONE
        } else {
            linkImageView.visibility = View.VISIBLE
            withGlide {
                load(link.image.url).into(linkImageView)
            }
        }
    }

    fun clear() {
        linkImageView.setImageDrawable(null)
        linkTitle.text = ""
        linkSubtitle.text = ""
        linkSource.text = ""
    }
}
