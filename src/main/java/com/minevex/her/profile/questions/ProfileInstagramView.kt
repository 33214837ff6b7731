/*
 * Custom layout that shows the profile's Instagram section and acts as the View of a
 * ProfileInstagramPresenter. The presenter is built once in init and joins and leaves the view as
 * the view is attached to and detached from the window. User actions and a token handed in from
 * outside are pushed into relays that the presenter reads through the Observable getters. The
 * presenter calls back to switch between the linked and unlinked containers, fill in the username
 * and photos, and show dialogs. A parent can register a callback to learn whether its continue
 * button should show.
 */
package com.minevex.her.profile.questions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.databinding.ProfileInstagramViewBinding
import com.minevex.her.instagram.InstagramLoginActivity
import com.minevex.her.models.instagram.InstagramLoginMode
import com.minevex.her.models.uicomponent.InstagramLinkedViewState
import com.minevex.her.models.users.InstagramPersonalInfo
import com.minevex.her.profile.ProfileInstagramPresenter
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findActivity
import rx.Observable

class ProfileInstagramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ProfileInstagramPresenter.View {
    /**
     * Built in init from the HerApplication singleton, so this view can be created only after that
     * instance is set.
     */
    private val presenter: ProfileInstagramPresenter

    /**
     * Each pair keeps the relay private and exposes it only as a read-only Observable required by
     * the presenter's View interface.
     */
    private val onInstagramTokenObtained: PublishRelay<String> = PublishRelay.create()
    override fun onInstagramTokenObtained(): Observable<String> = onInstagramTokenObtained

    private val onRefreshInstagramPhotos: PublishRelay<Unit> = PublishRelay.create()
    override fun onRefreshInstagramPhotos(): Observable<Unit> = onRefreshInstagramPhotos

    private val onUnlinkInstagramAccount: PublishRelay<Unit> = PublishRelay.create()
    override fun onUnlinkInstagramAccount(): Observable<Unit> = onUnlinkInstagramAccount

    private val onConfirmationUnlinkInstagramAccount: PublishRelay<Unit> = PublishRelay.create()
    override fun onConfirmationUnlinkInstagramAccount(): Observable<Unit> =
        onConfirmationUnlinkInstagramAccount

    private val binding = ProfileInstagramViewBinding
        .inflate(LayoutInflater.from(context), this)

    // A callback from the view parent
    private var isContinueButtonVisible: ((Boolean?) -> Unit)? = null

    init {
        presenter = ProfileInstagramPresenter(
            HerApplication.instance.buildInstagramLoginService(),
            HerApplication.instance,
            HerApplication.instance.threadSpec
        )
    }

    /**
     * The presenter is attached before the click listeners are set, and this runs on every attach,
     * so the listeners are set again each time.
     */
    override fun onAttachedToWindow() {
        presenter.onViewAttached(this)
        setupListeners()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        presenter.onViewDetached(this)
        super.onDetachedFromWindow()
    }

    private fun setupListeners() {
        // If no Activity can be found from the context, the tap does nothing and the login screen
        // is not started.
        binding.viewInstagramUnlinked.setOnConnectYourInstagramAccountClick {
            context?.findActivity()?.let { activity ->
                InstagramLoginActivity.start(activity, InstagramLoginMode.GRAB_TOKEN)
            }
        }
        binding.viewInstagramLinked.setOnRefreshPhotosClickListener {
            onRefreshInstagramPhotos.call(Unit)
        }
        binding.viewInstagramLinked.setOnUnlinkInstagramAccountClickListener {
            onUnlinkInstagramAccount.call(Unit)
        }
    }

    override fun setupInstagramContainerVisibility(
        isUnlikedContainerVisible: Boolean,
        isLinkedContainerVisible: Boolean,
        linkedContainerViewState: InstagramLinkedViewState
    ) {
        binding.viewInstagramLinked.visibility =
            if (isLinkedContainerVisible) View.VISIBLE else View.GONE

        binding.viewInstagramUnlinked.visibility =
            if (isUnlikedContainerVisible) View.VISIBLE else View.GONE

        // The linked container receives the view state even when it is hidden, so it is already up
        // to date when shown.
        binding.viewInstagramLinked.updateViewState(linkedContainerViewState)

        // The continue button shows only when the linked container is visible and its state is
        // Success. For example, visible with Success gives true, and visible while in any other
        // state gives false.
        val isVisible = isLinkedContainerVisible &&
            linkedContainerViewState == InstagramLinkedViewState.Success
        isContinueButtonVisible?.invoke(isVisible)
    }

    override fun setupInstagramContainerData(instagramPersonalInfo: InstagramPersonalInfo) {
        // Only the image URLs are passed on, in the same order as the images list.
        binding.viewInstagramLinked.build(
            instagramPersonalInfo.username,
            instagramPersonalInfo.images.map { it.url }
        )
    }

    override fun showInstagramGenericError() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.instagram_generic_error_title)
                .setMessage(R.string.something_wrong_try_again)
                .setPositiveButton(R.string.ok) { _, _ -> }
                .show()
        }
    }

    /**
     * Unlinking takes two steps: the first tap emits onUnlinkInstagramAccount, and only the
     * dialog's positive button emits the confirmation. Cancel emits nothing.
     */
    override fun showConfirmInstagramUnlinkDialog() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.instagram_unlink_dialog_title)
                .setMessage(R.string.instagram_unlink_dialog_body)
                .setPositiveButton(R.string.instagram_unlink_dialog_unlink) { _, _ ->
                    onConfirmationUnlinkInstagramAccount.call(Unit)
                }
                .setNegativeButton(R.string.instagram_unlink_dialog_cancel) { _, _ -> }
                .show()
        }
    }

    /**
     * Entry point for a token obtained outside this view. It has the same name as the Observable
     * getter but a different signature, and pushes the token to the presenter's subscribers.
     */
    fun onInstagramTokenObtained(token: String) {
        onInstagramTokenObtained.call(token)
    }

    // This will be sent by view's parent
    fun changeContinueButtonVisibility(isVisible: (Boolean?) -> Unit) {
        // Until a callback is stored, setupInstagramContainerVisibility still computes the flag
        // but has no one to tell.
        isContinueButtonVisible = isVisible
    }
}
