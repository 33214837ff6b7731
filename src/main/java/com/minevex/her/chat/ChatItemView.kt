/*
 * Renders one chat message row from an inflated layout and implements the ChatItemPresenter.View
 * callbacks. initWith stores the current, previous and next message and pushes the current and
 * previous pair into a replaying relay, which messagesReady exposes. The presenter is attached and
 * detached with the window. displayMessage fills the avatar, time label, read or delivered labels,
 * the body chosen by message type, and the undelivered label in that order. Grouping choices such
 * as time label visibility, bubble shape and image corner radii all compare the message with the
 * previous one. Retry and delete requests leave through relays that the owner sets.
 */
package com.minevex.her.chat

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BitmapCompat
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.build
import com.minevex.her.extensions.doOnSuccess
import com.minevex.coreui.extensions.getSpannableStringBuilderDate
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.toBold
import com.minevex.coreui.extensions.toSpannable
import com.minevex.coreui.extensions.toStyle
import com.minevex.her.R
import com.minevex.her.databinding.ChatItemOutUndeliveredBinding
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.loadLarge
import com.minevex.her.extensions.visible
import com.minevex.her.gallery.GalleryActivity
import com.minevex.her.models.ads.AdContentCard
import com.minevex.her.models.chat.ChatMessage
import com.minevex.her.models.chat.ChatMessageDirection
import com.minevex.her.models.chat.ChatMessageLink
import com.minevex.her.models.chat.ChatMessageType
import com.minevex.her.models.gallery.GalleryItem
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.ui.RoundAvatarImageView
import com.minevex.coreui.extensions.withGlide
import java.util.Date
import rx.Observable

/**
 *
 * Displays a single chat message. Bind it with initWith(message, previousMessage, nextMessage).
 *
 * @see ChatItemPresenter.View
 * @see ChatItemPresenter
 */
class ChatItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChatItemPresenter.View {

    /**
     * Lazy, so the presenter is first built in onAttachedToWindow, and only outside edit mode,
     * since that and detach are its only uses.
     */
    private val presenter: ChatItemPresenter by lazy { ChatItemPresenter(HerApplication.instance.threadSpec) }

    /**
     * attachToRoot is true, so the layout's children become children of this view, and every
     * findViewById below searches them.
     */
    private val binding = ChatItemOutUndeliveredBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A BehaviorRelay replays its latest value, so a subscriber that arrives after initWith, for
     * example on attach, still receives the current message pair. Each rebind emits a new pair.
     */
    private val messagesReadyRelay = BehaviorRelay.create<ChatItemPresenter.MessagesReady>()

    /**
     * Assigned by the owner. The dialog buttons call these with ?., so while they are null, Retry
     * and Delete only close the dialog.
     */
    var retrySendingRelay: PublishRelay<ChatMessage>? = null
    var cancelSendingRelay: PublishRelay<ChatMessage>? = null
    /**
     * Set by the owner to treat this row as the last one even when message.isLastMessage is false.
     * It is read inside displayMessage, so it must be set before the message is displayed.
     */
    var isLastPosition = false

    private var thisMessage: ChatMessage? = null
    private var previousMessage: ChatMessage? = null
    private var nextMessage: ChatMessage? = null

    /**
     * Only message and previousMessage reach the relay. nextMessage is stored but not read
     * anywhere in this class.
     */
    fun initWith(
            message: ChatMessage,
            previousMessage: ChatMessage?,
            nextMessage: ChatMessage?
    ) {
        this.thisMessage = message
        this.previousMessage = previousMessage
        this.nextMessage = nextMessage

        this.messagesReadyRelay.call(ChatItemPresenter.MessagesReady(message, previousMessage))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notInEditMode {
            presenter.onViewDetached(this)
        }
    }

    // Emits the messages to display once initWith has been called.
    override fun messagesReady(): BehaviorRelay<ChatItemPresenter.MessagesReady> = this.messagesReadyRelay

    /**
     * The URL is read from thisMessage when the click happens, not when subscribing. A reused row
     * therefore reports its most recently bound message, and clicks before initWith are dropped.
     */
    override fun imageClicks(): Observable<String> {

        val imageView = findViewById<View>(R.id.chatMessageImageView)

        return RxView.clicks(imageView)
                .map { Unit }
                .filter { this.thisMessage != null }
                .flatMap { Observable.just(this.thisMessage?.imageUrl) }
    }

    /**
     * Order matters here: displaySentAt runs first because setTextMessageBackground and
     * getRoundedCorners read the time label's visibility to decide whether this message starts a
     * group.
     */
    override fun displayMessage(message: ChatMessage, previousMessage: ChatMessage?) {
        // avatar
        val avatarView = findViewById<RoundAvatarImageView>(R.id.chatMessageAvatarImageView)
        avatarView?.let {
            when (message.type) {
                // Autochat messages show the app logo. Every other type shows the sender's avatar,
                // with the super-like flag passed through.
                ChatMessageType.AUTOCHAT -> it.displayHerLogo()
                else -> it.displayAvatar(message.senderImageUrl, message.isSuperLike)
            }
        }

        // time label
        val sentAtView = findViewById<TextView>(R.id.chatMessageSentTextView)
        sentAtView?.let {
            displaySentAt(it, message, previousMessage)
        }

        // read at / receipts
        displayReadAtOrGetReadReceipts(
            hasReadReceipts = HerApplication.instance.userLocalRepository.hasFeature(KnownPremiumFeatures.READ_RECEIPTS),
            message = message
        )

        // link the message to it's correct subview (text, image, gif)
        when (message.type) {
            // Only plain text messages get the grouped bubble background. Unlisted types fall
            // through to text only and keep whatever background the view already has.
            ChatMessageType.MESSAGE -> {
                displayTextMessage(message)
                setTextMessageBackground(message, previousMessage)
            }
            ChatMessageType.IMAGE -> displayImage(message, previousMessage)
            ChatMessageType.GIF -> displayGif(message, previousMessage)
            else -> displayTextMessage(message)
        }

        // Runs for every type, so the row's click listener is set or cleared on each bind.
        displayUndeliveredLabel(message)
    }

    /**
     * The link's key is added as a "key" query parameter, so a URL with no query ends up as
     * url?key=<key>. The anchor is appended to the TextView's current text, so each call adds
     * another link.
     */
    override fun attachLinkToMessage(link: ChatMessageLink) {
        findViewById<TextView>(R.id.chatMessageTextView)?.also {
            val finalLink = Uri.parse(link.url)
                .buildUpon()
                .appendQueryParameter("key", link.key)
                .toString()
            val anchorText = "\n <a href=\"$finalLink\">${link.text}</a>"

            val messageText = "${it.text}$anchorText"
            // Html.fromHtml treats raw newlines as whitespace, so they become <br /> to keep the
            // line breaks, including the one that puts the anchor on its own line.
            val messageTextReplaced = messageText.replace("\n", "<br />")
            val messageHTML = Html.fromHtml(messageTextReplaced, Html.FROM_HTML_MODE_LEGACY)
            it.text = messageHTML
            // Without LinkMovementMethod the anchor is rendered but does not respond to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Clearing the movement method stops link spans from handling taps, so the whole text view
     * acts through this listener. An empty url makes taps do nothing and records no ad click.
     */
    override fun makeAllTextClickable(ad: AdContentCard, url: String) {
        findViewById<TextView>(R.id.chatMessageTextView)?.also {
            it.movementMethod = null
            it.setOnClickListener {
                if (url.isNotEmpty()) {
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    markAdClick(ad)
                }
            }
        }
    }

    /**
     * The button is made visible but never hidden in this class. The ad click is recorded before
     * the link opens, which is the reverse of makeAllTextClickable.
     */
    override fun attachButtonToMessage(text: String, link: String, ad: AdContentCard) {
        findViewById<Button>(R.id.chatMessageButton)?.also {
            it.setVisible()
            it.text = text
            it.setOnClickListener {
                markAdClick(ad)
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
    }

    override fun displayGallery(imageUrl: String) {
        GalleryActivity.start(context, arrayListOf<GalleryItem>(GalleryItem.ImageGalleryItem(imageUrl)))
    }

    override fun markAdClick(ad: AdContentCard) {
        HerApplication.instance.brazeAnalytics.markContentCardClick(ad.id)
    }

    /**
     * The whole row becomes clickable while a message is undelivered. The dialog emits the same
     * message on the retry or cancel relay.
     */
    private fun displayUndeliveredLabel(message: ChatMessage) {
        if (message.isUndelivered) {
            binding.chatMessageUndelivered?.visible()

            setOnClickListener {
                MaterialAlertDialogBuilder(context)
                    .setMessage(R.string.chat_can_not_send_text_message)
                    .setPositiveButton(R.string.retry) { _, _ ->
                        retrySendingRelay?.call(message)
                    }
                    .setNegativeButton(R.string.delete) { _, _ ->
                        cancelSendingRelay?.call(message)
                    }
                    .show()
            }
        } else {
            // Clearing the listener keeps a reused row from still offering the dialog after it is
            // bound to a delivered message.
            binding.chatMessageUndelivered?.gone()
            setOnClickListener(null)
        }
    }

    private fun displayTextMessage(message: ChatMessage) {
        val messageTextView = findViewById<TextView>(R.id.chatMessageTextView)
        messageTextView?.let {
            messageTextView.text = message.message
        }
    }

    /**
     * Loads the rainbow gradient as a bitmap, scales it to the text view's current size, and
     * cross-fades from it to the outgoing bubble drawable, whatever the message's direction.
     */
    override fun animateMessageBackground() {
        findViewById<TextView>(R.id.chatMessageTextView)
        ?.also { view ->
            val sourceDrawable = ContextCompat.getDrawable(view.context, R.drawable.chat_outgoing_bg)

            view.withGlide {
                asBitmap()
                    .load(R.drawable.chat_gradient_rainbow_background)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val width = view.width
                            val height = view.height

                            // If the view has not been laid out yet, its width or height is 0, and
                            // the animation is skipped entirely.
                            if (height > 0 && width > 0) {
                                // The last argument, false, turns off bilinear filtering while
                                // scaling to the exact view size.
                                val resizedBitmap = BitmapCompat.createScaledBitmap(resource, width, height, null, false)

                                // Create a BitmapDrawable with Gradient
                                val gradientDrawable = BitmapDrawable(view.resources, resizedBitmap)

                                // Layer 0, the gradient, shows first. startTransition fades to
                                // layer 1, the bubble, over 2,500 ms.
                                val transitionDrawable = TransitionDrawable(arrayOf(gradientDrawable, sourceDrawable))

                                view.background = transitionDrawable
                                transitionDrawable.isCrossFadeEnabled = true // Enable cross-fade animation
                                transitionDrawable.startTransition(2_500)    // Start the transition (2.5 seconds)
                            }
                        }
                        // Nothing is undone when the load is cleared, so the background set above
                        // stays.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }

    }

    /**
     * The "_first" bubble starts a group. It is used when the time label is visible or the
     * direction changed. With no previous message, null differs from any direction, so the bubble
     * is "_first".
     */
    private fun setTextMessageBackground(message: ChatMessage, previousMessage: ChatMessage?) {
        val messageTextView = findViewById<TextView>(R.id.chatMessageTextView)
        val dateTextView = findViewById<TextView>(R.id.chatMessageSentTextView)

        if (dateTextView?.visibility == VISIBLE || previousMessage?.direction != message.direction) {
            messageTextView?.setBackgroundResource(if (message.direction == ChatMessageDirection.IN) R.drawable.chat_incoming_bg_first else R.drawable.chat_outgoing_bg_first)
        } else {
            messageTextView?.setBackgroundResource(if (message.direction == ChatMessageDirection.IN) R.drawable.chat_incoming_bg else R.drawable.chat_outgoing_bg)
        }
    }

    /**
     * Every branch sets visibility, so a reused row never keeps the previous bind's state.
     */
    private fun displaySentAt(sentAtView: TextView, message: ChatMessage, previousMessage: ChatMessage?) {
        val sentAt = message.sentAt
        val formattedDate = HerUtil.formatRelativeDateTime(sentAt, sentAtView.context)

        if (previousMessage == null) {
            sentAtView.visibility = VISIBLE
            sentAtView.text = formattedDate
        } else {
            val previousMessageDate = previousMessage.sentAt
            val previousFormattedDate = HerUtil.formatRelativeDateTime(previousMessageDate, sentAtView.context)

            // Hidden if either condition holds. For example, a reply from the same sender an hour
            // later still hides the label. A message from a different sender shows it only when
            // its formatted time text differs from the previous one.
            if (formattedDate == previousFormattedDate || previousMessage.senderId == message.senderId) sentAtView.visibility = GONE else {
                sentAtView.visibility = VISIBLE
                sentAtView.text = formattedDate
            }
        }
    }

    private fun displayImage(message: ChatMessage, previousMessage: ChatMessage?) {
        val imageView = findViewById<ImageView>(R.id.chatMessageImageView)
        val progress = findViewById<View>(R.id.chatMessageImageLoadingProgress)
        // The spinner is shown on every bind and hidden only in the success callback.
        progress!!.visible()
        withGlide {
            loadLarge(message.imageUrl)
                .doOnSuccess {
                    progress?.gone()
                    false
                }
                .transform(CenterCrop(), getRoundedCorners(message, previousMessage))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }
    }

    private fun displayGif(message: ChatMessage, previousMessage: ChatMessage?) {
        val imageView = findViewById<ImageView>(R.id.chatMessageImageView)
        val progress = findViewById<View>(R.id.chatMessageGifLoadingProgress)
        progress!!.visible()

        val layoutParams = imageView.layoutParams
        // Height follows the GIF's aspect ratio from the current pixel width. For example, a width
        // of 600 with gifRatio 1.5 gives a height of 400.
        layoutParams.height = (layoutParams.width / message.gifRatio).toInt()
        imageView.layoutParams = layoutParams
        requestLayout()

        val roundedCorners = getRoundedCorners(message, previousMessage)
        withGlide {
            // The GIF address is taken from the message text. The corner transform is applied only
            // when the result decodes as a WebpDrawable.
            val gifBuilder = load(message.message)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(roundedCorners))
                .transition(DrawableTransitionOptions.withCrossFade())
            gifBuilder.doOnSuccess {
                progress!!.gone()
                false
            }
                .into(imageView)
        }
    }

    /**
     * Radii are 12dp, with 4dp for the tight corners, in Glide's order: top-left, top-right,
     * bottom-right, bottom-left. Incoming, first of a group: 12, 12, 12, 4. Incoming,
     * continuation: 4, 12, 12, 4. Outgoing, first: 12, 12, 4, 12. Outgoing, continuation: 12, 4,
     * 4, 12. The group test matches setTextMessageBackground.
     */
    private fun getRoundedCorners(
            message: ChatMessage,
            previousMessage: ChatMessage?
    ): GranularRoundedCorners {
        val basicDp = HerUtil.dpToPix(12, context).toFloat()
        val basicDp4 = HerUtil.dpToPix(4, context).toFloat()

        val dateTextView = findViewById<TextView>(R.id.chatMessageSentTextView)
        val showTimeLabel = (dateTextView!!.visibility == VISIBLE || previousMessage?.direction != message.direction)

        // The first message of a group gets a fully rounded corner on the sender's side
        return when (message.direction) {
            ChatMessageDirection.IN -> {
                if (showTimeLabel) GranularRoundedCorners(basicDp, basicDp, basicDp, basicDp4)
                else GranularRoundedCorners(basicDp4, basicDp, basicDp, basicDp4)

            }
            else -> {
                if (showTimeLabel) GranularRoundedCorners(basicDp, basicDp, basicDp4, basicDp)
                else GranularRoundedCorners(basicDp, basicDp4, basicDp4, basicDp)
            }
        }
    }

    private fun displayReadAtOrGetReadReceipts(hasReadReceipts: Boolean, message: ChatMessage) {
        val readAtTextView = findViewById<TextView>(R.id.textViewRead)
        val deliveredAtTextView = findViewById<TextView>(R.id.textViewDelivered)

        // Without the read-receipts feature this is always true, so the last message shows
        // "Delivered". With the feature, the labels appear only once the message is read with a
        // positive readAt.
        val memberHasReadMessage = !hasReadReceipts || (message.read && message.readAt > 0)
        val isOnLastMessage = message.isLastMessage || isLastPosition
        val showLabel = memberHasReadMessage && isOnLastMessage

        // Both labels share one visibility, so they appear and disappear together.
        readAtTextView?.visibility = if (showLabel) VISIBLE else GONE
        deliveredAtTextView?.visibility = if (showLabel) VISIBLE else GONE

        readAtTextView?.text = getRead(hasReadReceipts)
        readAtTextView?.movementMethod = LinkMovementMethod.getInstance()

        // readAt is multiplied by 1000 before use, turning seconds into the milliseconds Date
        // expects.
        deliveredAtTextView?.text = getTimeStamp(hasReadReceipts, message.readAt)
    }

    /**
     * Returns null without the feature, which empties the read label's text.
     */
    private fun getRead(hasReadReceipts: Boolean) = when {
        hasReadReceipts -> listOf(
            context.getString(R.string.read).toSpannable(false)
                .toStyle(context, R.style.Text_Medium_UltraSmall_Gray)
                .toBold()
        ).build()
        else -> null
    }

    /**
     * With the feature, the read time is formatted using the locale repository's metric flag.
     * Without it, a plain styled "delivered" string is shown.
     */
    private fun getTimeStamp(hasReadReceipts: Boolean, readAt: Long) = when {
        hasReadReceipts -> Date(readAt * 1000).getSpannableStringBuilderDate(
            context,
            HerApplication.instance.localeRepository.isMetric()
        )
        else -> listOf(
            context.getString(R.string.delivered).toSpannable(false)
                .toStyle(context, R.style.Text_Regular_UltraSmall_Gray)
        ).build()
    }

}
