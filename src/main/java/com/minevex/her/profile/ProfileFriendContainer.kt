/*
 * Shows the friend-relationship controls for a profile and connects them to a presenter that holds
 * the logic. The view exposes button taps, dialog confirmations and the profile to show as
 * Observables, and the presenter subscribes to them. The presenter calls back into this view to
 * switch buttons, open confirmation dialogs, show toasts or errors, and start a chat. The
 * presenter is bound on window attach and unbound on detach, but not in edit mode. Callers push
 * the profile through initWithProfile, before or after attach. Each dialog's OK button emits into
 * a relay that the presenter is listening on.
 */
package com.minevex.her.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.analytics.AndroidAnalytics
import com.minevex.her.analytics.FBAppEvents
import com.minevex.her.chat.ChatActivity
import com.minevex.her.databinding.ProfileFriendContainerBinding
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.EventBus
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.users.FriendStatus
import com.minevex.her.util.HerApplication
import com.minevex.her.util.alert
import com.minevex.her.util.notInEditMode

import rx.Observable

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * inflated from XML as well as built in code.
 */
class ProfileFriendContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        LinearLayout(context, attrs, defStyleAttr), ProfileFriendPresenter.View {

    /**
     * Inflates the layout and attaches it to this LinearLayout at construction, so every button
     * referenced below exists before the presenter first subscribes.
     */
    private val binding = ProfileFriendContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The profile relay is a BehaviorRelay, so a subscriber that arrives later still receives the
     * last value. A profile pushed before the presenter attaches is not lost. The confirmation
     * relays are PublishRelays, so each confirmation is delivered only to current subscribers.
     */
    private val unFriendConfirmedRelay = PublishRelay.create<Unit>()
    private val acceptFriendConfirmedRelay = PublishRelay.create<Unit>()
    /**
     * Emits only when the OK button of the add-friend dialog is pressed.
     */
    private val addFriendConfirmed = PublishRelay.create<Unit>()
    /**
     * Holds the latest profile, so a later attach replays it to the presenter.
     */
    private val initWithProfileIdRelay = BehaviorRelay.create<NewProfile>()

    /**
     * Wraps the analytics endpoint from the application's network calls, and is handed to the
     * presenter below.
     */
    private val analyticsService = AndroidAnalytics(HerApplication.instance.retroCalls.analyticsService)

    /**
     * Lazy, and read only inside notInEditMode blocks, so the layout editor preview never builds
     * the presenter or its services. Once created, the same instance is reused across detach and
     * re-attach.
     */
    private val presenter: ProfileFriendPresenter by lazy {
        ProfileFriendPresenter(
                ProfileDomainService(HerApplication.instance.retroCalls.profilesService, HerApplication.instance),
                analyticsService,
                FBAppEvents,
                EventBus,
                HerApplication.instance.threadSpec)
    }

    /**
     * RxBinding clicks installs the button's click listener while subscribed, so the presenter's
     * subscription is the one receiving taps.
     */
    override fun onAddFriendClicked(): Observable<Unit> {
        return binding.addFriendBtn.clicks()
    }

    override fun onRemoveFriendClicked(): Observable<Unit> {
        return binding.removeFriendBtn.clicks()
    }

    /**
     * The options button is not touched by updateFriendStatus, so its visibility comes only from
     * the layout.
     */
    override fun onFriendOptionsClicked(): Observable<Unit> {
        return binding.removeFriendOptionButton.clicks()
    }

    override fun onFriendAcceptClicked(): Observable<Unit> {
        return binding.acceptFriendBtn.clicks()
    }

    override fun onMessageClicked(): Observable<Unit> {
        return binding.messageFriendBtn.clicks()
    }

    /**
     * The relays are returned only as Observables, so the presenter can listen but cannot emit
     * confirmations itself.
     */
    override fun onUnfriendConfirmed(): Observable<Unit> {
        return unFriendConfirmedRelay
    }

    override fun onAcceptFriendConfirmed(): Observable<Unit> {
        return acceptFriendConfirmedRelay
    }

    override fun onAddFriendConfirmed(): Observable<Unit> {
        return addFriendConfirmed
    }

    override fun initWithProfileId(): Observable<NewProfile> {
        return initWithProfileIdRelay
    }

    /**
     * Calls super first, then hands this view to the presenter so it can subscribe to the
     * Observables above.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * Unbinding on detach lets the presenter drop its subscriptions while the view is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notInEditMode {
            presenter.onViewDetached(this)
        }
    }

    /**
     * After a detach and re-attach, the presenter receives this profile again from the
     * BehaviorRelay without another call.
     */
    fun initWithProfile(profile: NewProfile) {
        initWithProfileIdRelay.call(profile)
    }

    override fun displayAcceptFriendSuccessMessage() {
        toast(R.string.accept_friend_success)
    }

    override fun displayAddFriendSuccessMessage() {
        toast(R.string.add_friend_success)
    }

    /**
     * Exactly one action area is visible per case. Moderator status overrides the friend status: a
     * moderator viewing a REQUESTED_BY_USER profile sees only the message container, not the
     * accept button.
     */
    override fun updateFriendStatus(status: FriendStatus) {
        val userModerator = isUserModerator()
        if (userModerator) {
            binding.acceptFriendBtn.visibility = View.GONE
            binding.addFriendBtn.visibility = View.GONE
            binding.messageContainer.visibility = View.VISIBLE
            binding.removeFriendBtn.visibility = View.GONE
        } else if (!userModerator) {
            when (status) {
                FriendStatus.NONE -> {
                    binding.acceptFriendBtn.visibility = View.GONE
                    binding.addFriendBtn.visibility = View.VISIBLE
                    binding.messageContainer.visibility = View.GONE
                    binding.removeFriendBtn.visibility = View.GONE
                }
                FriendStatus.REQUESTED_BY_ME -> {
                    binding.acceptFriendBtn.visibility = View.GONE
                    binding.addFriendBtn.visibility = View.GONE
                    binding.messageContainer.visibility = View.GONE
                    binding.removeFriendBtn.visibility = View.VISIBLE
                }
                FriendStatus.REQUESTED_BY_USER -> {
                    binding.acceptFriendBtn.visibility = View.VISIBLE
                    binding.addFriendBtn.visibility = View.GONE
                    binding.messageContainer.visibility = View.GONE
                    binding.removeFriendBtn.visibility = View.GONE
                }
                FriendStatus.FRIEND -> {
                    binding.acceptFriendBtn.visibility = View.GONE
                    binding.addFriendBtn.visibility = View.GONE
                    binding.messageContainer.visibility = View.VISIBLE
                    binding.removeFriendBtn.visibility = View.GONE
                }
                else -> {
                    binding.acceptFriendBtn.visibility = View.GONE
                    binding.addFriendBtn.visibility = View.VISIBLE
                    binding.messageContainer.visibility = View.GONE
                    binding.removeFriendBtn.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Opens the chat for the profile's id, using this view's context to start the activity.
     */
    override fun goToConversation(profile: NewProfile) {
        ChatActivity.start(context, profile.id)
    }

    /**
     * Reads the stored user on every call, so the result follows whatever profile is currently
     * stored.
     */
    override fun isUserModerator(): Boolean {
        return HerApplication.instance.userStorage.retrieveUser().profile.moderator
    }

    @SuppressLint("InflateParams")
    override fun displayUnfriendConfirmationDialog() {
        val title = context.getString(R.string.unfriend)
        val description = context.getString(R.string.unfriend_text)
        val cancelText = context.getString(R.string.cancel)
        val okText = context.getString(R.string.ok)

        // Inflated with a null parent because the dialog supplies the parent when setView attaches
        // it, which is why InflateParams is suppressed.
        val view = LayoutInflater.from(context).inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
        val builder = MaterialAlertDialogBuilder(context)
        val dialog = builder.create()

        val titleTextView = view.findViewById<View>(com.minevex.coreui.R.id.dialogTitle) as TextView
        val descriptionTextView = view.findViewById<View>(com.minevex.coreui.R.id.dialogDescription) as TextView
        val cancelButton = view.findViewById<View>(com.minevex.coreui.R.id.dialogCancelButton) as Button
        val confirmButton = view.findViewById<View>(com.minevex.coreui.R.id.dialogConfirmButton) as Button

        titleTextView.text = title
        descriptionTextView.text = description
        cancelButton.text = cancelText
        // Cancel only dismisses and emits nothing. Back or outside taps do the same, because the
        // dialog is cancelable.
        cancelButton.setOnClickListener { dialog.dismiss() }
        confirmButton.text = okText
        // Dismisses before emitting, so the dialog is already closing when the presenter reacts to
        // the confirmation.
        confirmButton.setOnClickListener {
            dialog.dismiss()
            unFriendConfirmedRelay.call(Unit)
        }

        dialog.setCancelable(true)
        dialog.setView(view)

        // Requires the context to be an Activity; any other context throws ClassCastException
        // here. The dialog is skipped while the activity is finishing.
        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
    }

    @SuppressLint("InflateParams")
    override fun displayCancelFriendConfirmationDialog() {
        val title = context.getString(R.string.unfriend)
        val description = context.getString(R.string.cancel_friend_text)
        val cancelText = context.getString(R.string.cancel)
        val okText = context.getString(R.string.ok)

        val view = LayoutInflater.from(context).inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
        val builder = MaterialAlertDialogBuilder(context)
        val dialog = builder.create()

        val titleTextView = view.findViewById<View>(com.minevex.coreui.R.id.dialogTitle) as TextView
        val descriptionTextView = view.findViewById<View>(com.minevex.coreui.R.id.dialogDescription) as TextView
        val cancelButton = view.findViewById<View>(com.minevex.coreui.R.id.dialogCancelButton) as Button
        val confirmButton = view.findViewById<View>(com.minevex.coreui.R.id.dialogConfirmButton) as Button

        titleTextView.text = title
        descriptionTextView.text = description
        cancelButton.text = cancelText
        cancelButton.setOnClickListener { dialog.dismiss() }
        confirmButton.text = okText
        confirmButton.setOnClickListener {
            dialog.dismiss()
            unFriendConfirmedRelay.call(Unit)
        }

        dialog.setCancelable(true)
        dialog.setView(view)

        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
    }

    @SuppressLint("InflateParams")
    override fun displayAddFriendConfirmationDialog() {
        val title = context.getString(R.string.add_friend_title)
        val description = context.getString(R.string.add_friend)
        val cancelText = context.getString(R.string.cancel)
        val okText = context.getString(R.string.ok)

        val view = LayoutInflater.from(context).inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
        val builder = MaterialAlertDialogBuilder(context)
        val dialog = builder.create()

        val titleTextView = view.findViewById<View>(com.minevex.coreui.R.id.dialogTitle) as TextView
        val descriptionTextView = view.findViewById<View>(com.minevex.coreui.R.id.dialogDescription) as TextView
        val cancelButton = view.findViewById<View>(com.minevex.coreui.R.id.dialogCancelButton) as Button
        val confirmButton = view.findViewById<View>(com.minevex.coreui.R.id.dialogConfirmButton) as Button

        titleTextView.text = title
        descriptionTextView.text = description
        cancelButton.text = cancelText
        cancelButton.setOnClickListener { dialog.dismiss() }
        confirmButton.text = okText
        confirmButton.setOnClickListener {
            dialog.dismiss()
            addFriendConfirmed.call(Unit)
        }

        dialog.setCancelable(true)
        dialog.setView(view)

        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
    }

    @SuppressLint("InflateParams")
    override fun displayAcceptFriendConfirmationDialog() {
        val title = context.getString(R.string.accept_request_title)
        val description = context.getString(R.string.accept_request_text)
        val cancelText = context.getString(R.string.cancel)
        val okText = context.getString(R.string.ok)

        val view = LayoutInflater.from(context).inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
        val builder = MaterialAlertDialogBuilder(context)
        val dialog = builder.create()

        val titleTextView = view.findViewById<View>(com.minevex.coreui.R.id.dialogTitle) as TextView
        val descriptionTextView = view.findViewById<View>(com.minevex.coreui.R.id.dialogDescription) as TextView
        val cancelButton = view.findViewById<View>(com.minevex.coreui.R.id.dialogCancelButton) as Button
        val confirmButton = view.findViewById<View>(com.minevex.coreui.R.id.dialogConfirmButton) as Button

        titleTextView.text = title
        descriptionTextView.text = description
        cancelButton.text = cancelText
        cancelButton.setOnClickListener { dialog.dismiss() }
        confirmButton.text = okText
        confirmButton.setOnClickListener {
            dialog.dismiss()
            acceptFriendConfirmedRelay.call(Unit)
        }

        dialog.setCancelable(true)
        dialog.setView(view)

        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
    }

    /**
     * A null message falls back to the default error text, so the alert always has something to
     * show.
     */
    override fun displayError(errorMessage: String?) {
        val message = errorMessage ?: context.getString(R.string.error_default_text)

        val dialog = alert(message)
        // If the dialog from alert has a positive button, its handler is replaced with one that
        // just dismisses, keeping the button's existing label.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, it.text) { _, _ -> dialog.dismiss() }
        }
    }

    /**
     * Not part of the presenter's view interface, so it runs only when outside code calls it. It
     * restyles the add button with black text, black icon tint and the secondary background, and
     * leaves visibility unchanged.
     */
    fun changeAddFriendButtonStyle() {
        binding.addFriendBtn.setTextColor(context.getColorCompat(R.color.black))
        binding.addFriendBtn.compoundDrawableTintList = ColorStateList.valueOf(context.getColorCompat(R.color.black))
        binding.addFriendBtn.setBackgroundResource(R.drawable.button_selector_secondary)
    }

}
