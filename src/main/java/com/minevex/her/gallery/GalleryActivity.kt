/*
 * Full-screen image viewer. start() packs a serializable list of GalleryItem and a starting index
 * into the intent and fades in. onCreate blocks screenshots unless the current user is a
 * moderator, passes the items to galleryView and wires an "index of total" indicator. It finishes
 * at once when the IMAGES extra is absent. The exit button and system back both go through
 * onBackPressed, which fades out.
 */
package com.minevex.her.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityGalleryBinding
import com.minevex.her.models.gallery.GalleryItem
import com.minevex.her.util.HerApplication
import java.util.ArrayList

class GalleryActivity : BaseActivity() {
  private lateinit var binding: ActivityGalleryBinding
  private val userLocalRepository: UserLocalRepository
    get() = HerApplication.instance.userLocalRepository

  companion object {
    val IMAGES = "IMAGES"
    val INITIAL_IMAGE_INDEX = "INITIAL_IMAGE_INDEX"

    /**
     * Start GalleryActivity with the specified data
     * @param items - ArrayList: it must be a Serializable ArrayList of GalleryItem
     */
    fun start(context: Context, items: ArrayList<GalleryItem>, initialImageIndex: Int = 0) {
      val intent = Intent(context, GalleryActivity::class.java).apply {
        // ArrayList is Serializable, so this uses the Serializable putExtra overload, and every
        // item must be Serializable too.
        putExtra(IMAGES, items)
        putExtra(INITIAL_IMAGE_INDEX, initialImageIndex)
      }
      context.startActivity(intent)

      // overridePendingTransition exists only on Activity, so other contexts get the default
      // animation.
      if (context is Activity) {
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityGalleryBinding.inflate(layoutInflater)
    val view = binding.root
    setContentView(view)
    view.applySystemBarInsets()

    // Block screenshots of the gallery for users who are not moderators
    if (!userLocalRepository.retrieveUser().profile.moderator) window.addFlags(
      WindowManager.LayoutParams.FLAG_SECURE
    )
    if (intent.hasExtra(IMAGES)) {
      // The list is read untyped here, and each element is cast when it is mapped. Any element
      // that is not a GalleryItem throws ClassCastException.
      val images = intent.getSerializableExtra(IMAGES) as ArrayList<*>
      // Defaults to 0 when the extra is missing.
      val imageIndex = intent.getIntExtra(INITIAL_IMAGE_INDEX, 0)
      binding.galleryView.initWith(images.map { it as GalleryItem }, imageIndex)
      setPhotoIndicator(images, imageIndex)
      setOnBackPressed()
    } else {
      finish()
    }
  }

  private fun setPhotoIndicator(images: ArrayList<*>, initialIndex: Int) {
    // Show the photo indicator only when there is more than one image
    binding.textViewPhotoIndicator.visibility = if (images.size > 1) View.VISIBLE else View.GONE
    // Shown 1-based: an initial index of 0 with 3 images passes "1" and "3" into the format
    // string.
    binding.textViewPhotoIndicator.text = getString(
        R.string.count_of_photo_indicator,
        (initialIndex + 1).toString(), images.size.toString()
    )

    // Rewrites the indicator on every page change with the index the gallery reports, keeping the
    // total captured here.
    binding.galleryView.setOnPageChangedListener { index ->
      binding.textViewPhotoIndicator.text = getString(
          R.string.count_of_photo_indicator,
          index.toInt().toString(), images.size.toString()
      )
    }
  }

  private fun setOnBackPressed() {
    binding.imageViewExit.setOnClickListener {
      onBackPressed()
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // Called after super so the finishing activity leaves with a fade rather than the default
    // transition.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
  }
}
