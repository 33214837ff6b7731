/*
 * Runs a one-to-one chat screen. It takes the remote user id from a deep-link URI, from an id
 * extra, or from a serialized Conversation, then gives the chat view either both parties or an ad
 * group. While the screen is resumed, a receiver clears the app's notifications when a broadcast
 * link points at the current recipient. start() reorders an existing instance to the front, and
 * onNewIntent recreates it for a different recipient. startForResult() opens it with a
 * conversation and returns the intent, updated with the last sent message, on back.
 */
package com.minevex.her.chat

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.minevex.core_android.permission.GetPostNotificationStateUseCaseImpl
import com.minevex.corecontracts.permission.PushNotificationPermissionState
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coredata.image.ImageUtils
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.modal.CustomFloatingSnackbar
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer
import com.minevex.her.databinding.ActivityChatBinding
import com.minevex.her.extensions.isTestingEnvironment
import com.minevex.her.extensions.toGifSearchResult
import com.minevex.her.gifs.GiphySelectionListener
import com.minevex.her.models.chat.ChatConversation
import com.minevex.her.models.chat.Conversation
import com.minevex.her.models.orDefault
import com.minevex.her.models.users.NewUser
import com.minevex.her.permission.RequestPushNotificationDialogBuilder
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import java.util.regex.Pattern

/**
 * Also receives GIF selections as a GiphySelectionListener and forwards them to the chat view.
 */
class ChatActivity : BaseActivity(), GiphySelectionListener {

    private lateinit var binding: ActivityChatBinding

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Read only by onCreateOptionsMenu; the public hide/show methods flip it and invalidate the
     * menu so the change takes effect.
     */
    private var hideOptionsMenu: Boolean = false
    /**
     * Stays null until the bg block in onCreate resolves it, and may hold -1 when no source gave
     * an id; onNewIntent and the receiver compare against it.
     */
    private var remoteUserId: Long? = null

    /**
     * Looked up again on every access rather than cached.
     */
    private val userLocalRepository: UserLocalRepository
        get() = HerApplication.instance.userLocalRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        configureToolbar(binding.toolbar)
        excludeStatusBarFromTransitions()

        bg {
            // An empty stored user closes the screen; the remaining setup runs only for a real
            // user.
            if (userLocalRepository.retrieveUser() == NewUser.EMPTY) {
                ui { finish() }
            } else {
                // FLAG_SECURE blocks screenshots and screen recording for regular users outside
                // the testing environment; moderators are exempt.
                if (!userLocalRepository.retrieveUser().profile.moderator && !isTestingEnvironment()) {
                    ui { window.addFlags(WindowManager.LayoutParams.FLAG_SECURE) }
                }
                ui {
                    configureToolbar(binding.toolbar)
                    // Sets up the up arrow, which onOptionsItemSelected routes to onBackPressed.
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                }

                val intentData = intent.data
                // A URI wins over extras; both helpers return -1 when they find no id.
                var remoteUserId: Long = if (intentData != null) {
                    extractRemoteUserIdFromIntentData(intentData)
                } else {
                    extractRemoteUserIdFromIntentExtras(intent.extras)
                }

                val conversationExtra = intent.getSerializableExtra("extra_conversation") as? Conversation

                // Fallback for startForResult launches, which carry only a conversation. A
                // placeholder ChatConversation with zeros and an empty list carries just the
                // profile and expiration type, so the header fills in at once.
                if (remoteUserId == -1L && conversationExtra != null) {
                    val profile = conversationExtra.profile
                    if (profile != null) {
                        ui {
                            binding.chatView.displayRecipientInfo(
                                ChatConversation(
                                    0L, false, emptyList(), profile, false, 0L, 0L,
                                    conversationExtra.expirationType
                                )
                            )
                        }
                        remoteUserId = profile.id
                    }
                }

                // The local var shadows the field, so it is copied out explicitly for later
                // comparisons.
                this@ChatActivity.remoteUserId = remoteUserId
                ui {
                    // An ad conversation replaces party setup entirely; otherwise the view gets
                    // own profile, remote id and the conversation id.
                    val adGroup = conversationExtra?.adContentCardGroup
                    if (adGroup != null) {
                        binding.chatView.setAd(adGroup)
                    } else {
                        val myProfile = HerApplication.instance.userStorage.retrieveUser().profile
                        binding.chatView.updateParties(myProfile, remoteUserId, conversationExtra?.id.orDefault().toLong())
                    }
                }

                val displayReMatchToast = intent.getBooleanExtra(ARG_DISPLAY_RE_MATCH_TOAST, false)
                if (displayReMatchToast) {
                    ui {
                        // A missing profile name gives an empty string in the message.
                        showReMatchToast(conversationExtra?.profile?.name ?: "")
                    }
                }
            }
        }

        // Registration must happen during creation, before the activity is started, or
        // registerForActivityResult throws.
        buildRequestPermissionLauncher()

        binding.chatView.setOnMessageSentListener(object : MessageSentListener {
            override fun onUserSentFirstMessage(imageUrl: String, userName: String) {
                // Display Push Notification Request Permission Dialog
                val permissionState = GetPostNotificationStateUseCaseImpl(this@ChatActivity).invoke()
                // Every state other than GRANTED shows the dialog, each time the view reports a
                // first message.
                when(permissionState) {
                    PushNotificationPermissionState.GRANTED -> { /* do nothing */ }
                    else -> ui { buildPushNotificationPermissionDialog(imageUrl, userName).show() }
                }
            }

            override fun onLastSentMessage(message: String) {
                // Rewrites the extra so the intent handed back by onBackPressed carries the latest
                // message text.
                intent.extras?.let {
                    val conversation: Conversation? = it.get("extra_conversation") as? Conversation
                    if (conversation != null) {
                        intent.putExtra("extra_conversation", conversation.copy(message = message))
                    }
                }
            }
        })
    }

    private fun buildPushNotificationPermissionDialog(recipientThumbnail: String, recipientName: String): AlertDialog {
        val sharedStoredVariables = SharedPreferencesStoredVariables()
        return RequestPushNotificationDialogBuilder(this)
            .setImageUrl(recipientThumbnail)
            .setTitleMessage(getString(R.string.dont_miss_a_message_from, recipientName))
            .setDescriptionMessage(getString(R.string.want_to_be_notified_when_they_message_you))
            .setAllowClick { requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
            .build().apply { 
                // The prompt is recorded when the dialog actually appears, not when it is built.
                setOnShowListener { 
                    sharedStoredVariables.recordChatPushPermissionPromptShown()
                }
            }
    }

    private fun buildRequestPermissionLauncher() {
        // The grant or denial is ignored; the system permission state is read fresh next time.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { /* no need to handle the response */ }
    }

    override fun onBackPressed() {
        // Returns the current intent, including the conversation updated in onLastSentMessage, to
        // the startForResult caller.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // start() brings this screen forward; a chat with someone else takes it over.
        if (extractRemoteUserIdFromIntentExtras(intent.extras) != remoteUserId) {
            // setIntent before recreate makes the rebuilt screen resolve the new recipient. An
            // intent without the id extra yields -1, which also differs from any resolved id.
            setIntent(intent)
            recreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed and not exported, so only in-app broadcasts reach it
        // during foreground use.
        mTargetReceiver.let { receiver ->
            ContextCompat.registerReceiver(
                this, receiver, IntentFilter("com.minevex.her.GO_MESSAGES"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onPause() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is swallowed here.
            unregisterReceiver(mTargetReceiver)
        } catch (e: IllegalArgumentException) {
            //Handle broadcast receiver not registered exception
        }

        super.onPause()
    }

    //extract user id from intent data
    private fun extractRemoteUserIdFromIntentData(intentData: Uri): Long {
        val segments = intentData.pathSegments
        return if (segments.isNotEmpty()) {
            segments.getOrNull(if (intentData.host == "minevex.com") 1 else 0)?.toLongOrNull() ?: -1
        } else -1
    }
    //extract user id from intent extras
    private fun extractRemoteUserIdFromIntentExtras(extras: Bundle?): Long {
        // Null extras or an absent key both give -1.
        return extras?.getLong(EXTRA_RECIPIENT_ID, -1) ?: -1
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // When hidden, nothing is inflated but true is still returned, so the menu is simply
        // empty.
        if (!hideOptionsMenu) {
            menuInflater.inflate(R.menu.menu_message, menu)
            if (RemoteConfigHer.enableUnmatchInChats) {
                // The unmatch item is forced visible only when the remote flag is on; otherwise it
                // keeps its inflated state.
                menu.findItem(R.id.action_unmatch).isVisible = true
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the chat image picker result is handled here; every other code goes to the base
        // class.
        if(requestCode == RequestCode.SELECT_IMAGE_CHAT.id) {
            handleUploadImageResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
        // A media item that cannot be converted is dropped without feedback.
        media.toGifSearchResult()?.let {
            binding.chatView.handleSendGifRequest(it)
        }
    }

    fun hideOptionsMenu() {
        hideOptionsMenu = true
        invalidateOptionsMenu()
    }

    fun showOptionsMenu() {
        hideOptionsMenu = false
        invalidateOptionsMenu()
    }

    companion object {
        private const val EXTRA_RECIPIENT_ID = "EXTRA_RECIPIENT_ID"
        private const val ARG_DISPLAY_RE_MATCH_TOAST = "ARG_DISPLAY_RE_MATCH_TOAST"
        val chatLinkRegex: Pattern = Pattern.compile("^her://(chat|chat_init|chat_init_with_like)/\\d+/?.*")

        fun start(sourceContext: Context, remoteRecipientId: Long) {
            val intent = Intent(sourceContext, ChatActivity::class.java).apply {
                putExtra(EXTRA_RECIPIENT_ID, remoteRecipientId)
                // REORDER_TO_FRONT reuses a running instance and delivers the intent to
                // onNewIntent instead of stacking a new screen.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            sourceContext.startActivity(intent)
        }

        fun startForResult(activity: Activity, conversation: Conversation, nameView: View?, imageView: View?, displayReMatchToast: Boolean) {
            // A shared-element transition happens only when both views are given; imageView backs
            // two transition names.
            val transitionAnimation = if (nameView != null && imageView != null) {
                ActivityOptions.makeSceneTransitionAnimation(
                    activity, Pair(nameView, "chatHeaderTitle"), Pair(imageView, "chatHeaderImage"), Pair(imageView, "chatHeaderVerified")
                ).toBundle()
            } else null
            val intent = Intent(activity, ChatActivity::class.java).apply {
                putExtra("extra_conversation", conversation)
                putExtra(ARG_DISPLAY_RE_MATCH_TOAST, displayReMatchToast)
            }

            // The result comes back to the caller under RequestCode.CHAT_ACTIVITY.
            activity.startActivityForResult(intent, RequestCode.CHAT_ACTIVITY.id, transitionAnimation)
        }
    }

    private val mTargetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val target = intent.getStringExtra("target")

            target?.let {
                if (chatLinkRegex.matcher(target).matches()) {
                    val messageRecipientId = idFromLink(target)
                    // Only links for the open chat's recipient count. cancelAll then clears every
                    // notification of the app, not just this chat's.
                    if (messageRecipientId == remoteUserId) {
                        val notificationManager = context
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancelAll()
                    }
                }
            }
        }
    }
    private fun idFromLink(link: String): Long? {
        val parsed = Uri.parse(link)
        val path = parsed.pathSegments.firstOrNull()
        return path?.toLongOrNull()
    }

    private fun handleUploadImageResult(resultCode: Int, data: Intent?) {
        bg {
            // A cancelled pick or missing URI does nothing, with no error shown.
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.data?.let { uri ->
                    val byteArray = ImageUtils.uriToByteArray(this@ChatActivity, uri)
                    // Null or zero-length bytes count as a failed read and report a picker error.
                    if (byteArray != null && byteArray.isNotEmpty()) {
                        ui {
                            binding.chatView.imagePicked(byteArray, uri.toString())
                        }
                    } else {
                        ui {
                            binding.chatView.imagePickerError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a floating success snackbar naming the re-matched user; onCreate calls it when the
     * launch intent asks for it.
     */
    fun showReMatchToast(name: String) {
        CustomFloatingSnackbar(
            bodyText = getString(R.string.re_matched_take_second_chance, name),
            icon = R.drawable.ic_check_silver,
            textColor = R.color.white,
            iconTint = R.color.white,
            backgroundColor = R.color.success,
        ).start(binding.root)
    }
}
