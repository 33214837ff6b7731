/*
 * Shows one feed event with its comments, opened either by extras carrying a type and an id or by
 * a deep link whose data yields the id. onCreate checks the intent and the signed-in user, then
 * handleIntent sets itemID, and refreshScreen puts in a new content fragment and a new comment
 * fragment and schedules a fetch that fills both and sets the title. Text comments go through
 * postComment with a placeholder row. Image comments come back from the photo picker through
 * onActivityResult and are uploaded as multipart. Each successful post calls refreshScreen again,
 * so both fragments are rebuilt; network calls are wrapped in bg blocks and their results are
 * handled in ui blocks.
 */
package com.minevex.her.feed

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.minevex.coredata.image.ImageUtils
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.modal.ChoosePhotoFromBottomSheet
import com.minevex.coreui.navigator.RequestCode
import com.minevex.coreui.views.LoadingDialog
import com.minevex.her.BaseActivity
import com.minevex.her.OkHttpMediaTypes
import com.minevex.her.R
import com.minevex.her.databinding.ActivityFeedItemBinding
import com.minevex.her.extensions.scheduleOnUiThread
import com.minevex.her.extensions.showUserIsIncognitoAlert
import com.minevex.her.fromHttpError
import com.minevex.her.items.AddItemActivity
import com.minevex.her.models.feed.PostComment
import com.minevex.her.models.orDefault
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.util.HerApplication
import com.minevex.her.util.isHttpDeepLink
import com.minevex.her.util.lastDataSegment
import com.minevex.her.util.matchesHosts
import com.minevex.her.util.matchesPaths
import java.util.Locale
import java.util.Timer
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class FeedItemActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedItemBinding
    /**
     * Both fragments are replaced on every refreshScreen and are read by getEventByID and
     * postComment, so they stay null until the first refresh; that is why every use goes through
     * ?.
     */
    private var contentFragment: FeedEventFragment? = null
    private var commentFragment: FeedCommentFragment? = null
    private var ringProgressDialog: AlertDialog? = null
    /**
     * Each access runs findViewById again, so these are usable only after setContentView in
     * onCreate has inflated the layout.
     */
    private val imageComment: ImageButton get() = findViewById<ImageButton>(R.id.image_comment)
    private val sendComment: ImageButton get() = findViewById<ImageButton>(R.id.send_comment)
    private val messageBar: EditText get() = findViewById<EditText>(R.id.message_bar)

    /**
     * Stays 0 until handleIntent stores a positive id. The fetch, the report, and both comment
     * uploads read it.
     */
    private var itemID = 0
    /**
     * Hosts accepted when the intent data is not an http link, for example an app-scheme link
     * whose host is "event".
     */
    private val validInternalDeepLinkHosts = arrayOf("url", "question", "blog", "event", "image")
    /**
     * Path names accepted when the intent data is an http deep link.
     */
    private val validHttpDeepLinkPaths =
        arrayOf("shared-link", "shared-question", "shared-blog", "shared-event", "shared-image")
    /**
     * Built lazily, so the Retrofit feed service is created only on the first fetch or report.
     */
    private val networkFeedService: NetworkFeedService by lazy {
        NetworkFeedService(
            HerApplication.instance.retroCalls.buildRetrofitFeedService()
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        configureToolbar(binding.toolbar)
        supportActionBar?.setTitle(getString(R.string.events))

        val intent = intent
        // Finishes when the intent is invalid or no user is signed in. The return keeps the
        // comment buttons from getting listeners.
        if (!hasValidParams(intent) || HerApplication.instance.user == null) {
            finish()
            return
        }
        handleIntent(intent)

        // Incognito users get an alert instead of the picker. A picked image comes back in
        // onActivityResult.
        imageComment.setOnClickListener {
            with(HerApplication.instance.user) {
                if (this != null && incognito) {
                    this@FeedItemActivity.showUserIsIncognitoAlert()
                    return@setOnClickListener
                }
                val sheet = ChoosePhotoFromBottomSheet.newInstance { imageType ->
                    startActivityForResult(
                        AddItemActivity.newIntent(
                            this@FeedItemActivity,
                            imageType,
                            PhotoPickerType.SINGLE_MEDIA,
                            false
                        ),
                        RequestCode.SELECT_IMAGE_EVENT_COMMENT.id
                    )
                }
                this@FeedItemActivity.showSafeDialog(sheet, ChoosePhotoFromBottomSheet.TAG)
            }
        }
        sendComment.setOnClickListener {
            postComment()
        }

    }

    /**
     * An invalid new intent is ignored, so the screen keeps showing the current item.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (hasValidParams(intent)) handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        if (intent.hasExtra(ITEM_TITLE) && supportActionBar != null) {
            // A blank or null title is skipped. A valid one is applied after 200 ms, and the
            // fetched event's title later replaces it.
            intent.getStringExtra(ITEM_TITLE).takeUnless { it.isNullOrBlank() }?.let {
                Timer().scheduleOnUiThread(200) {
                    supportActionBar?.setTitle(it)
                }
            }
        }
        // A non-positive id closes the screen. For example, a link whose last segment is "abc"
        // gives 0.
        itemID = extractItemId(intent)
        if (itemID > 0) {
            refreshScreen()
        } else {
            finish()
        }
    }

    /**
     * With no data, both extras must be present. With http data, a listed path must match; with
     * any other data, a listed host must match. A null result from matching counts through
     * orDefault.
     */
    private fun hasValidParams(intent: Intent): Boolean = if (intent.data == null) {
        intent.hasExtra(ITEM_TYPE) && intent.hasExtra(ITEM_ID)
    } else if (intent.isHttpDeepLink()) {
        intent.data?.matchesPaths(*validHttpDeepLinkPaths).orDefault()
    } else {
        intent.data?.matchesHosts(*validInternalDeepLinkHosts).orDefault()
    }

    /**
     * The extra wins when it is positive. For example, an ITEM_ID of 42 gives 42. A missing or 0
     * extra falls back to parsing lastDataSegment: "17" gives 17, while "x17" or null gives 0.
     */
    private fun extractItemId(intent: Intent): Int {
        return intent.getIntExtra(ITEM_ID, 0).takeIf { it > 0 }
            ?: intent.lastDataSegment().toIntOrNull()
            ?: 0
    }

    /**
     * Every call builds new fragments, so a reload after a post discards the old comment list,
     * along with any placeholder row in it.
     */
    private fun refreshScreen() {
        contentFragment = FeedEventFragment.newInstance()
        // The fetch runs 200 ms later, after the fragment transaction below has been committed.
        // getEventByID hops to bg itself.
        Timer().scheduleOnUiThread(200) {
            getEventByID(itemID)
        }
        val commentFragment = FeedCommentFragment.newInstance(itemID)

        // While finishing, no transaction runs and finish is called. commitAllowingStateLoss lets
        // the swap happen even after state is saved, such as when a network callback triggers a
        // refresh.
        contentFragment?.let {
            if (isFinishing) null else it
        }?.let {
            it.setItemId(itemID)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content_layout, it, "content")
                .replace(R.id.comment_layout, commentFragment, "comments")
                .commitAllowingStateLoss()
        } ?: finish()
        // The field is set here, before the 200 ms delayed fetch runs, so that fetch updates the
        // fragment that was just committed.
        this.commentFragment = commentFragment
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_feed_item, menu)
        menu.findItem(R.id.action_report)?.title = getString(R.string.report_event)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After adding the event to the calendar, the screen closes. This branch then falls
            // through to super rather than returning true.
            R.id.action_add_calendar -> {
                contentFragment?.addEventToCalendar()
                finish()
            }
            R.id.action_report -> {
                reportItem()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The title joins two strings, with the second lowercased in the default locale. The tapped
     * list text is sent as the report reason for itemID.
     */
    private fun reportItem() {
        MaterialDialog(this).apply {
            title(text = getString(R.string.report) + getString(R.string.comment).lowercase(Locale.getDefault()))
            listItems(res = R.array.reported) { dialog, _, text ->
                bg {
                    networkFeedService.reportEventById(itemID, text.toString())
                        .subscribe({
                            // A null or blank server reply shows nothing and leaves the list
                            // dialog open. A non-blank reply is shown in its own dialog.
                            it?.takeUnless { it.isBlank() }?.let {
                                ui {
                                    MaterialDialog(this@FeedItemActivity).apply {
                                        title(R.string.report)
                                        message(text = it)
                                        positiveButton(R.string.ok)
                                        show()
                                    }
                                    dialog.dismiss()
                                }
                            }
                        }) {
                            ui {
                                MaterialDialog(this@FeedItemActivity).apply {
                                    title(R.string.error_dialog_title)
                                    message(
                                        text = it.fromHttpError().message
                                            ?: getString(R.string.generic_error_message)
                                    )
                                    positiveButton(R.string.ok)
                                    show()
                                }
                                dialog.dismiss()
                            }
                        }
                }
            }
            negativeButton(R.string.cancel)
            show()
        }
    }

    /**
     * On success, the event fills the content fragment, replaces the comment list (the true flag),
     * and sets the title. Any failure shows a toast and closes the screen.
     */
    private fun getEventByID(eventId: Int) {
        bg {
            networkFeedService
                .getEventById(eventId)
                .subscribe({
                    ui {
                        contentFragment?.updateScreen(it)
                        commentFragment?.updateAdapter(it.comments, true)
                        supportActionBar?.setTitle(it.title)
                    }
                }) {
                    ui {
                        Toast.makeText(
                            this@FeedItemActivity,
                            R.string.load_item_error,
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                }
        }
    }

    /**
     * Incognito users only see the alert. Empty input sends nothing.
     */
    private fun postComment() {
        with(HerApplication.instance.user) {
            if (this != null && incognito) {
                this@FeedItemActivity.showUserIsIncognitoAlert()
                return
            }
            Timber.d("aaa ${messageBar.text} ${itemID.toLong()}")
            messageBar.text.toString().takeIf { it.isNotEmpty() }?.let { comment ->
                // Placeholder shown until the server confirms the comment
                val unconfirmedComment = PostComment.NONE
                // The placeholder is removed on failure. On success, refreshScreen swaps in a new
                // comment fragment, so the placeholder disappears together with the old one.
                commentFragment?.addComment(unconfirmedComment)
                bg {
                    HerApplication.instance.retroCalls.feedService.commentOnEvent(
                        GsonEventComment(comment, itemID.toLong())
                    ).subscribe({
                        ui {
                            // Clearing the input and closing the keyboard happen before the
                            // reload, so the confirmed comment arrives through the fresh fetch.
                            messageBar.setText("")
                            val view = window.decorView
                            closeKeyboard(view)
                            refreshScreen()
                        }
                    }) { commentError ->
                        ui {
                            commentFragment?.removeUnconfirmed(unconfirmedComment)
                            Toast.makeText(
                                this@FeedItemActivity,
                                commentError.fromHttpError().message
                                    ?: getString(R.string.generic_error_message),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs for any returned intent that carries a data Uri, whatever its codes. A loading dialog
     * stays up until the upload ends or the image cannot be read.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        data?.data?.let { uri ->
            ringProgressDialog = LoadingDialog(this, R.string.loading).show()
            // The caption is read on the UI thread before the bg block, so text typed during the
            // upload is not sent.
            val typedText = messageBar.text.toString()
            bg {
                // Null or empty image bytes skip the upload, and the trailing elvis only dismisses
                // the loading dialog.
                ImageUtils.uriToByteArray(this, uri)?.takeUnless { it.isEmpty() }?.let { byteArray ->
                    val multiPartBody: MultipartBody.Part =
                        MultipartBody.Part.createFormData(
                            "image",
                            "image.jpg",
                            byteArray.toRequestBody(OkHttpMediaTypes.IMAGE.type)
                        )
                    // The caption part is null when nothing was typed, so the image is sent
                    // without text. The item id always goes as a plain-text part.
                    typedText.takeIf { it.isNotEmpty() }?.let {
                        it.toRequestBody(OkHttpMediaTypes.TEXT_PLAIN.type)
                    }.let { text ->
                        HerApplication.instance.retroCalls.feedService.sendImageEventComment(
                            multiPartBody,
                            this.itemID.toString()
                                .toRequestBody(OkHttpMediaTypes.TEXT_PLAIN.type),
                            text
                        )
                            .subscribe({
                                // On success, the caption is cleared and the screen reloaded
                                // before the dialog closes. On failure, the dialog closes and the
                                // server message, or a generic one, is shown.
                                ui {
                                    messageBar.setText("")
                                    refreshScreen()
                                    ringProgressDialog?.dismiss()
                                }
                            }) {
                                ui {
                                    ringProgressDialog?.dismiss()
                                    MaterialDialog(this@FeedItemActivity).apply {
                                        title(R.string.error_dialog_title)
                                        message(
                                            text = it.fromHttpError().message
                                                ?: getString(R.string.generic_error_message)
                                        )
                                        positiveButton(R.string.ok)
                                        show()
                                    }
                                }
                            }
                    }
                } ?: ui { ringProgressDialog?.dismiss() }
            }
        }
    }

    /**
     * Intent extra keys. ITEM_TYPE is only checked for presence in hasValidParams, and its value
     * is never read.
     */
    companion object {
        const val ITEM_TYPE: String = "feed_item_type"
        const val ITEM_TITLE: String = "feed_item_title"
        const val ITEM_ID: String = "feed_item_id"
    }
}
