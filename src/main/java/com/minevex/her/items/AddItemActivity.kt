/*
 * Lets the user pick one or more images from the camera, the gallery photo picker or a Facebook
 * picker, optionally crops each one with UCrop, and returns the resulting URIs to the caller as an
 * activity result. Startup asks for storage permissions, and the SOURCE extra then chooses the
 * source. Every source fills pickedUris, after which either cropping or a preview follows. Crop
 * results accumulate in croppedUris until their count matches pickedUris, and the list is then
 * returned under EXTRA_CROPPED_URIS with the first URI as the intent data. Both lists are saved
 * and restored across recreation.
 */
package com.minevex.her.items

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.minevex.coredata.image.ImageUtils
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityAddItemBinding
import com.minevex.her.extensions.registerMultipleMediaPickupResult
import com.minevex.her.extensions.registerSingleMediaPickupResult
import com.minevex.her.feed.v3.ImageCropper
import com.minevex.her.models.feed.ImageSources
import com.minevex.her.models.feed.ImageSources.CAMERA
import com.minevex.her.models.feed.ImageSources.FACEBOOK
import com.minevex.her.models.feed.ImageSources.GALLERY
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.util.HerApplication
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.UUID
import timber.log.Timber

class AddItemActivity : BaseActivity() {

    private lateinit var binding: ActivityAddItemBinding
    private var editMenuItem: MenuItem? = null

    /**
     * Read once, on first use, from the FORCE_CROPPING extra; a missing extra or any non-Boolean
     * value yields false, so cropping is opt-in.
     */
    private val showCropping by lazy {
        val forceCropping = intent.extras?.get(FORCE_CROPPING)
        if (forceCropping is Boolean) forceCropping else false
    }

    /**
     * Filled by crop results in arrival order and compared by size against pickedUris to decide
     * when to finish.
     */
    private val croppedUris = ArrayList<Uri>()
    /**
     * Images chosen from the current source; the camera, Facebook and cache-copy paths leave
     * exactly one entry, set through addSingleUri.
     */
    private val pickedUris = ArrayList<Uri>()

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val mediaPermissionsResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grantResults ->
        when {
            // Counts as granted only if no entry is false, so one denial (for example WRITE true,
            // READ false) denies; an empty map counts as granted.
            grantResults.values.contains(false).not() -> onPermissionGranted()
            else -> onPermissionDenied().also { cancel() }
        }
    }

    /**
     * The limit is computed once, while the activity is being constructed, from the stored user
     * profile.
     */
    private val pickMultipleMediaFromGallery =
        registerMultipleMediaPickupResult(getMaxPhotosAllowedToPick()) { result ->
            handleMediaSelectedFromGallery(result)
        }

    private val pickupSingleMediaFromGallery = registerSingleMediaPickupResult { result ->
        handleMediaSelectedFromGallery(listOf(result))
    }

    /**
     * TakePicture writes into the URI passed at launch and reports true only when an image was
     * saved; any other outcome ends with RESULT_CANCELED.
     */
    private val pickCamera = registerForActivityResult(TakePicture()) { result ->
        when {
            result -> if (showCropping) cropPickedUris() else {
                // A FileProvider URI has the content scheme, so it is copied to a cache file that
                // then replaces it in pickedUris.
                createTemporaryCacheForPhoto()
                showPreview()
            }
            else -> cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        configureToolbar(binding.toolbar)
        supportActionBar?.title = ""
        showCloseIcon()
        binding.btnSubmitPhoto.setOnClickListener { submitSingleUri() }
        // A fresh start begins by asking for storage permissions; picking only starts once they
        // are granted. A recreation restores the picked and cropped images instead.
        if (savedInstanceState == null) {
            mediaPermissionsResultLauncher.launch(getStoragePermissions())
        } else {
            savedInstanceState.getParcelableArrayList<Uri>(KEY_PICKED_URIS)?.let { pickedUris.addAll(it) }
            savedInstanceState.getParcelableArrayList<Uri>(KEY_CROPPED_URIS)?.let { croppedUris.addAll(it) }
            // Only the preview is restored; no picker or crop is launched again.
            if (pickedUris.isNotEmpty()) showPreview()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(KEY_PICKED_URIS, pickedUris)
        // Uri is Parcelable, so both lists survive recreation while the camera or cropper is in
        // front.
        outState.putParcelableArrayList(KEY_CROPPED_URIS, croppedUris)
    }

    private fun showCloseIcon() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.addItemCloseButton.setOnClickListener { onBackPressed() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_item, menu)
        editMenuItem = menu.findItem(R.menu.menu_add_item)
        editMenuItem?.isEnabled = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_is_not_editing -> {
                // Recrops the first picked image with index 0; the UCrop result then follows the
                // REQUEST_CROP path in onActivityResult.
                pickedUris.firstOrNull()?.let { ImageCropper.cropPickedImage(this, it, 0) }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun goToCamera() {
        try {
            // A random name gives each capture its own file in cacheDir.
            val cacheFilename = UUID.randomUUID().toString()
            val photoFile = File(cacheDir, cacheFilename)
            // The authority must match a FileProvider declared for the app, otherwise
            // getUriForFile throws IllegalArgumentException.
            val photoUri: Uri =
                FileProvider.getUriForFile(this, "${applicationContext.packageName}.provider", photoFile)
            addSingleUri(photoUri)
            // The same URI is handed to the camera, so the saved photo lands at pickedUris[0].
            pickCamera.launch(pickedUris.firstOrNull())
        } catch (activityNotFound: ActivityNotFoundException) {
            Timber.e(activityNotFound, "Error while trying to get image from camera")
        }
    }

    private fun goToGallery() {
        when (getPhotoPickerType()) {
            PhotoPickerType.SINGLE_MEDIA -> pickupSingleMediaFromGallery.launch(
                PickVisualMediaRequest(ImageOnly)
            )
            PhotoPickerType.MULTI_MEDIA -> pickMultipleMediaFromGallery.launch(
                PickVisualMediaRequest(ImageOnly)
            )
        }
    }

    private fun getPhotoPickerType(): PhotoPickerType {
        // A missing extra reads as 0 and goes through findByOrdinal(0); newIntent stores the
        // ordinal, so this reverses it.
        return PhotoPickerType.findByOrdinal(intent?.extras?.getInt(PHOTO_PICKER_TYPE) ?: 0)
    }

    private fun goToFBUpload() {
        val intent = Intent(this, FBImagePickerActivity::class.java)
        intent.putExtra(SOURCE, ImageSources.FACEBOOK.source)
        // The result comes back through onActivityResult under request code FB_UPLOAD.
        startActivityForResult(intent, FB_UPLOAD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // A successful non-crop result. For FB_UPLOAD the returned URI replaces pickedUris and
            // crops start when cropping is on, while the preview is shown in every case.
            resultCode == RESULT_OK && requestCode != UCrop.REQUEST_CROP -> {
                if (requestCode == FB_UPLOAD) {
                    data?.data?.let { fbPhotoUri ->
                        addSingleUri(fbPhotoUri)
                    }
                    if (showCropping) {
                        cropPickedUris()
                    }
                }
                showPreview()
            }
            // Crop results arrive one per launched crop, the last launched (first picked) first;
            // each output is appended, so croppedUris keeps the picked order.
            requestCode == UCrop.REQUEST_CROP -> when (resultCode) {
                RESULT_OK -> {
                    // A missing output URI adds nothing, so the size check in submitMultiplePhotos
                    // keeps waiting.
                    data?.let { UCrop.getOutput(it) }?.let { croppedUris.add(it) }
                    binding.itemImage.setImageDrawable(null)
                    submitMultiplePhotos()
                }
                UCrop.RESULT_ERROR -> Toast.makeText(
                    this,
                    UCrop.getError(data!!)?.localizedMessage,
                    LENGTH_LONG
                ).show()
                RESULT_CANCELED -> {
                    // Dropping one picked entry lowers the expected count: with 3 picked and one
                    // crop cancelled, pickedUris falls to 2, and the activity finishes once 2
                    // crops have arrived.
                    pickedUris.removeFirstOrNull()
                    submitMultiplePhotos()
                }
                else -> cancel()
            }
            resultCode == RESULT_CANCELED -> cancel()
        }
    }

    /**
     * Finishes with RESULT_OK only when every remaining picked image has a crop result; while
     * crops are pending neither branch matches and the activity stays open.
     */
    private fun submitMultiplePhotos() {
        when {
            (croppedUris.isNotEmpty() && pickedUris.size == croppedUris.size) -> {
                val intent = Intent()
                intent.data = croppedUris.firstOrNull()
                intent.putExtra(EXTRA_CROPPED_URIS, croppedUris)
                setResult(RESULT_OK, intent)
                finish()
            }
            // With nothing picked or cropped, for example after the only crop was cancelled, the
            // activity finishes without calling setResult.
            pickedUris.isEmpty() && croppedUris.isEmpty() -> {
                finish()
            }
        }
    }

    /**
     * Used when cropping is skipped: it returns the uncropped picked URIs under the same
     * EXTRA_CROPPED_URIS key, and does nothing when nothing was picked.
     */
    private fun submitSingleUri() {
        if (pickedUris.isNotEmpty()) {
            val intent = Intent()
            intent.data = pickedUris.firstOrNull()
            intent.putExtra(EXTRA_CROPPED_URIS, pickedUris)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun cancel() {
        val intent = Intent()
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Android 13 and later ask for READ_MEDIA_IMAGES; older versions ask for read and write
     * external storage.
     */
    private fun getStoragePermissions(): Array<String> =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(READ_MEDIA_IMAGES)
            else -> arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        }

    private fun addSingleUri(uri: Uri) {
        pickedUris.clear()
        pickedUris.add(uri)
    }

    /**
     * Room left in the profile: with 4 images that have a non-empty URL the result is 6 - 4 = 2,
     * and at 6 or more it is 0.
     */
    private fun getMaxPhotosAllowedToPick(): Int {
        val user = HerApplication.instance.userLocalRepository.retrieveUser()
        val currentMediaAmount = user.profile.allImages.count { it.url.isNotEmpty() }
        return if (currentMediaAmount < MAX_PHOTOS_ALLOWED_TO_PICK) {
            MAX_PHOTOS_ALLOWED_TO_PICK - currentMediaAmount
        } else {
            0
        }
    }

    @Suppress("SameParameterValue")
    private fun handleMediaSelectedFromGallery(photosUri: List<Uri>) {
        // Both lists are cleared so crops from an earlier pick never count toward the new size
        // match.
        croppedUris.clear()
        pickedUris.clear()
        pickedUris.addAll(photosUri)
        if (showCropping) {
            cropPickedUris()
        } else {
            createTemporaryCacheForPhoto()
            showPreview()
        }
    }

    private fun cropPickedUris() {
        // Launches in reverse pick order: picked [a, b, c] launches c with index 0, b with index 1
        // and a with index 2.
        pickedUris.reversed().withIndex()
            .forEach { (index, uri) ->
                ImageCropper.cropPickedImage(this, uri, index)
            }
    }

    private fun showPreview() {
        // Only the first picked image is shown; both caches are bypassed so a reused file URI
        // always reloads its current content.
        Glide
            .with(this)
            .load(pickedUris.firstOrNull())
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(RoundedCorners(resources.getDimension(R.dimen.defaultCornerRadius).toInt()))
                    .skipMemoryCache(true)
            )
            .into(binding.itemImage)
    }

    private fun createTemporaryCacheForPhoto() {
        // Only a content URI is copied; on success the whole list is replaced by the single
        // cache-file URI, and a null copy leaves pickedUris unchanged.
        pickedUris.firstOrNull()?.let { pickedUri ->
            if (pickedUri.scheme == "content") {
                ImageUtils.copyContentToTempFile(
                    pickedUri,
                    this,
                    true
                )?.let { cacheFileUri -> addSingleUri(cacheFileUri) }
            }
        }
    }

    private fun onPermissionGranted() {
        // A missing or non-ImageSources extra leaves source null, so nothing is launched and the
        // activity stays open.
        val source: ImageSources? =
            (intent.getSerializableExtra(SOURCE) as? ImageSources)
        source?.let {
            // Any source other than these three ends with RESULT_CANCELED.
            when (it) {
                CAMERA -> goToCamera()
                GALLERY -> goToGallery()
                FACEBOOK -> goToFBUpload()
                else -> cancel()
            }
        }
    }

    private fun onPermissionDenied() {
        // The permission callback cancels the activity right after this toast.
        Toast.makeText(this, R.string.permission_denied, LENGTH_SHORT).show()
    }

    companion object {

        /**
         * Public key under which callers read the returned URI list, whether cropped or not.
         */
        const val EXTRA_CROPPED_URIS = "EXTRA_CROPPED_URIS"
        private const val SOURCE = "source"
        private const val PHOTO_PICKER_TYPE = "photo_picker_type"
        private const val FB_UPLOAD = 3
        private const val MAX_PHOTOS_ALLOWED_TO_PICK = 6
        private const val FORCE_CROPPING = "force_cropping"
        private const val KEY_PICKED_URIS = "key_picked_uris"
        private const val KEY_CROPPED_URIS = "key_cropped_uris"

        /**
         * Builds the launch intent; forceCropping defaults to false, and the picker type travels
         * as its ordinal.
         */
        fun newIntent(
            context: Context,
            imageSource: ImageSources,
            photoPickerType: PhotoPickerType,
            forceCropping: Boolean = false
        ): Intent {
            return Intent(context, AddItemActivity::class.java).apply {
                putExtra(SOURCE, imageSource)
                putExtra(PHOTO_PICKER_TYPE, photoPickerType.ordinal)
                putExtra(FORCE_CROPPING, forceCropping)
            }
        }
    }
}
