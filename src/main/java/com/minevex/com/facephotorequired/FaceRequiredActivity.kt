/*
 * Screen whose button reports a click to the view model and whose one-off events drive a bottom
 * sheet, navigation, toasts and a closing dialog. onCreate inflates the binding, wires the button
 * and starts two collectors on the lifecycle scope. One collector watches UI state to disable the
 * button; the other handles events. Choosing a photo source opens the add item screen with the
 * image request code. That screen's result comes back through onActivityResult, which passes the
 * photo Uri to the view model or reports an error. After a successful update, a dialog is shown,
 * and dismissing it finishes the activity.
 */
package com.minevex.com.facephotorequired

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.calmetec.feature_facephotorequired.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.extensions.showToast
import com.minevex.coreui.modal.ChoosePhotoFromBottomSheet
import com.minevex.coreui.navigator.CommonURIs
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.databinding.ActivityFacePhotoRequiredBinding
import com.minevex.her.models.photopicker.PhotoPickerType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/**
 * Asks for a photo showing the face: the picked image is uploaded through the view model, which
 * then refreshes the user from the server.
 */
@AndroidEntryPoint
class FaceRequiredActivity : Hilt_FaceRequiredActivity() {

    /**
     * Built lazily on first access by the factory the Hilt base class returns, so it is first
     * created inside the collectors started from onCreate.
     */
    private val viewModel: FacePhotoRequiredViewModel by viewModels()

    /**
     * Set by the base class's inject() before onCreate's body runs, so the event collector can use
     * it freely.
     */
    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: ActivityFacePhotoRequiredBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before observeUiState starts, because that collector writes to the
        // button through the binding.
        binding = ActivityFacePhotoRequiredBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The click only notifies the view model; anything it opens comes back as an event handled
        // in observeUiEvent.
        binding.facePhotoRequiredCta.setOnClickListener { viewModel.onAddFacePhotoClick() }

        observeUiState()
        observeUiEvent()
    }

    private fun observeUiState() {
        // The block starts once the activity is at least created and is cancelled with the
        // lifecycle scope on destroy.
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.collectLatest { state ->
                // No second upload while one is running.
                binding.facePhotoRequiredCta.isEnabled = state.screenState != ScreenState.LOADING
            }
        }
    }

    private fun observeUiEvent() {
        lifecycleScope.launchWhenCreated {
            // collectLatest cancels unfinished handling of an event when a newer one arrives,
            // though every branch here returns without suspending.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    // The sheet's callback passes the chosen photo source back to the view model.
                    FacePhotoRequiredUiEvent.ShowChoosePhotoFromBottomSheet -> showSafeDialog(
                        ChoosePhotoFromBottomSheet.newInstance { viewModel.onChosenPhotoFrom(it) }
                    )
                    is FacePhotoRequiredUiEvent.StartAddItemFlow -> navigator.navigate(
                        activity = this@FaceRequiredActivity,
                        navigatorRoute = NavigatorRoutes.AddItemScreen(
                            imageSource = event.source,
                            photoPickerType = PhotoPickerType.SINGLE_MEDIA,
                            resultCode = RequestCode.IMAGE_RESULT_CODE.id
                        )
                    )
                    // The activity does not finish here; it finishes only when the dialog is
                    // dismissed.
                    FacePhotoRequiredUiEvent.ShowSuccessDialogAndFinish -> showSuccessDialogAndFinish()
                    FacePhotoRequiredUiEvent.ShowGenericError -> showToast(R.string.generic_error_message)
                    // Opens the support URL in the app's web view screen, titled with the support
                    // string.
                    FacePhotoRequiredUiEvent.OpenSupportPage -> navigator.navigate(
                        this@FaceRequiredActivity,
                        NavigatorRoutes.WebView(CommonURIs.SUPPORT_URL, getString(R.string.support))
                    )
                }
            }
        }
    }

    private fun showSuccessDialogAndFinish() {
        // With a null listener, OK just dismisses, and every way of dismissing triggers finish().
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.success_updating_profile)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { finish() }
            .show()
    }

    /**
     * The picked image comes back from the add item screen as the result's data Uri; a cancelled
     * pick changes nothing.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, and any result other than RESULT_OK, leave the view
        // model untouched.
        if (requestCode != RequestCode.IMAGE_RESULT_CODE.id || resultCode != RESULT_OK) return

        val photoUri = data?.data
        if (photoUri != null) {
            viewModel.uploadPhoto(photoUri)
        } else {
            // A successful result that carries no data Uri is reported to the view model as a
            // retrieval error rather than ignored.
            viewModel.onRetrievingPhotoError()
        }
    }
}
