/*
 * Toolbar view for post composing that turns taps on its image and gif buttons into streams for
 * ComposersBottomToolbarPresenter and carries image-picker results back to it. Taps are split by
 * the image button's tag into active clicks and disabled taps. openImageSourcePicker starts an
 * activity for a result, and that result arrives in onActivityResult, which pushes it into one of
 * two relays. The presenter reads those relays through imageCropped and cropImageError while
 * attached between onAttachedToWindow and onDetachedFromWindow.
 */
package com.minevex.her.feed.v3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.modal.ChoosePhotoFromBottomSheet
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.R
import com.minevex.her.feed.ComposersBottomToolbarPresenter
import com.minevex.her.gifs.GiphyDialog
import com.minevex.her.items.AddItemActivity
import com.minevex.her.models.feed.ImageSources
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import rx.Observable

class ComposersBottomToolbar @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr), ComposersBottomToolbarPresenter.View {

    private val presenter by lazy {
        ComposersBottomToolbarPresenter(HerApplication.instance.threadSpec)
    }

    /**
     * share() keeps a single subscription to the button's clicks, which both addImageClicks and
     * addImageDisabledTaps read. This matters because the click binding installs only one listener
     * on the button.
     */
    private val addImageButtonClicks: Observable<Unit> by lazy {
        addImageToPostButton.clicks()
                .share()
    }

    private val addGifButtonClicks by lazy {
        addGifToPostButton.clicks().share()
    }

    /**
     * BehaviorRelay replays its last value, so a result that arrives while no presenter is
     * subscribed still reaches it on the next attach. Once delivered it is cleared with null.
     */
    private val cropImageErrorRelay = BehaviorRelay.create<Unit?>()
    private val imageCroppedRelay = BehaviorRelay.create<String?>()

    private val addImageToPostButton: ImageView
        get() = findViewById(R.id.addImageToPostButton)

    private val addGifToPostButton: ImageView
        get() = findViewById(R.id.addGifToPostButton)

    /**
     * Both this method and addGifClicks check the image button's tag. When the tag is
     * TAG_INACTIVE, image and gif taps are both dropped here, and only addImageDisabledTaps
     * receives the image taps.
     */
    override fun addImageClicks(): Observable<Unit> {
        return addImageButtonClicks
                .filter { addImageToPostButton.tag != TAG_INACTIVE }
                .map { Unit }
    }

    override fun addGifClicks(): Observable<Unit> {
        return addGifButtonClicks
                .filter { addImageToPostButton.tag != TAG_INACTIVE }
                .map { Unit }
    }

    override fun addImageDisabledTaps(): Observable<Unit> {
        return addImageButtonClicks
                .filter { addImageToPostButton.tag == TAG_INACTIVE }
                .map { Unit }
    }

    /**
     * Calling the relay with null inside doOnNext re-emits null to the same subscriber, and the
     * filter drops it, so a pushed URI is handed over once.
     */
    override fun imageCropped(): Observable<String> = imageCroppedRelay
            .filter { it != null }
            .map { it!! }
            .doOnNext { imageCroppedRelay.call(null) }

    override fun cropImageError(): Observable<Unit> = cropImageErrorRelay
            .filter { it != null }
            .map { it!! }
            .doOnNext { cropImageErrorRelay.call(null) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            // The presenter is detached before super runs, so it unsubscribes while the view is
            // still attached.
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun openImageSourcePicker() {
        // Nothing is shown when the context is not a FragmentActivity, and the chosen source is
        // dropped when the context is not an Activity. The pick is answered later in
        // onActivityResult under SELECT_IMAGE_FEED.
        val sheet = ChoosePhotoFromBottomSheet.newInstance { imageSource ->
            (context as? Activity)?.let {
                val intent = AddItemActivity.newIntent(
                    context = it,
                    imageSource = imageSource,
                    photoPickerType = PhotoPickerType.SINGLE_MEDIA
                )
                it.startActivityForResult(intent, RequestCode.SELECT_IMAGE_FEED.id)

            }
        }
        (context as? FragmentActivity)?.showSafeDialog(sheet, ChoosePhotoFromBottomSheet.TAG)
    }

    override fun startGifSearch() {
        GiphyDialog.start(context.findAppCompatActivity().supportFragmentManager)
    }

    override fun displayErrorPickingImageFromSource(source: ImageSources) {
        // The when is exhaustive over ImageSources, so any new source must get a message here
        // before it compiles. The chosen text is then inserted into the generic error string.
        val sourceString = when (source) {
            ImageSources.CAMERA -> context.getString(R.string.pick_image_from_camera_error)
            ImageSources.GALLERY -> context.getString(R.string.pick_image_from_gallery_error)
            ImageSources.FACEBOOK -> context.getString(R.string.pick_image_from_facebook_error)
            ImageSources.INSTAGRAM -> context.getString(R.string.pick_image_from_instagram_error)
        }
        toast(context.getString(R.string.pick_image_from_source_error, sourceString))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val imageUri = data?.data
        // Success needs the feed request code, RESULT_OK and a URI. Any other result that is not a
        // cancel counts as a crop error, for example RESULT_OK with a different request code or
        // with no data. A cancel is ignored.
        if (requestCode == RequestCode.SELECT_IMAGE_FEED.id && resultCode == Activity.RESULT_OK && imageUri != null) {
            imageCroppedRelay.call(imageUri.toString())
        } else if (resultCode != Activity.RESULT_CANCELED) {
            cropImageErrorRelay.call(Unit)
        }
    }

    companion object {
        private const val TAG_INACTIVE = "INACTIVE"
    }
}
