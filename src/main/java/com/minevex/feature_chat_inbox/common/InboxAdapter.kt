/*
 * Shows inbox conversation rows in a RecyclerView, with rows diffed by id and by a set of
 * displayed fields. onBindViewHolder hands each row to the holder's bind. bind wires the click
 * callbacks, then styles the timestamp, avatar, super-like border and name. It then picks one
 * preview branch from availability, new-match state and expiration type. Most text styling goes
 * through setTextViewStyle, which sets color, typeface style and text together so that a recycled
 * holder's earlier look is overwritten. Visibility of the rematch button, divider, timer, badge,
 * verified icon and timestamp is set after the branch on every bind.
 */
package com.minevex.feature_chat_inbox.common

import android.graphics.Typeface
import android.icu.util.MeasureUnit
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.applyGrayScale
import com.minevex.coreui.extensions.formatAs
import com.minevex.coreui.extensions.formatDurationString
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.getConversationTimeLeft
import com.minevex.coreui.extensions.layoutInflater
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.views.MatchTimerView
import com.minevex.feature_chat_inbox.R
import com.minevex.feature_chat_inbox.databinding.ViewHolderInboxBinding
import com.minevex.her.models.chat.ExpirationType
import com.minevex.her.models.getCurrentTimeMillis
import java.util.concurrent.TimeUnit

/**
 * matchExpiryDays is passed to getConversationTimeLeft in all three timer helpers. The click
 * callbacks receive the holder's adapter position plus the name and avatar views.
 */
class InboxAdapter(
  private val imageLoader: ImageLoader.Builder,
  private val matchExpiryDays: Long,
  private val onRematchClick: (position: Int, sharedTextView: View, sharedImageView: View) -> Unit,
  private val onInboxClick: (position: Int, sharedTextView: View, sharedImageView: View) -> Unit,
  private val onInboxLongClick: (position: Int) -> Unit
) : ListAdapter<InboxRow, InboxAdapter.InboxConversationViewHolder>(diffCallback()) {

  companion object {
    /**
     * Shown as the timestamp text of ad rows in place of a formatted duration.
     */
    private const val AD_STRING = "Ad"
    /**
     * Two rows count as the same item when their ids match. Only the fields listed in
     * areContentsTheSame decide whether a same-id row is rebound. If all of them are equal,
     * DiffUtil sends no change for that row.
     */
    fun diffCallback(): DiffUtil.ItemCallback<InboxRow> = object : DiffUtil.ItemCallback<InboxRow>() {
      override fun areItemsTheSame(oldItem: InboxRow, newItem: InboxRow) = oldItem.id == newItem.id
      override fun areContentsTheSame(oldItem: InboxRow, newItem: InboxRow) =
        oldItem.name == newItem.name
            && oldItem.isVerified == newItem.isVerified
            && oldItem.avatarUrl == newItem.avatarUrl
            && oldItem.lastSentAt == newItem.lastSentAt
            && oldItem.messagePreview == newItem.messagePreview
            && oldItem.unreadMessageCount == newItem.unreadMessageCount
            && oldItem.yourTurn == newItem.yourTurn
            && oldItem.isAvailable == newItem.isAvailable
            && oldItem.isNewMatch == newItem.isNewMatch
            && oldItem.expirationType == newItem.expirationType
    }
  }

  inner class InboxConversationViewHolder(
    val binding: ViewHolderInboxBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listeners read adapterPosition when the click happens, not the position argument, so
     * they report where the row is at that moment after inserts or moves. The position argument is
     * used only for the divider.
     */
    fun bind(item: InboxRow, position: Int) {
      binding.root.setOnClickListener {
        onInboxClick(
          adapterPosition,
          binding.textViewName,
          binding.imageViewAvatar
        )
      }
      binding.root.setOnLongClickListener {
        onInboxLongClick(adapterPosition)
        return@setOnLongClickListener true
      }
      binding.textViewReMatch.setOnClickListener {
        onRematchClick(
          adapterPosition,
          binding.textViewName,
          binding.imageViewAvatar
        )
      }
      binding.textViewName.text = item.name
      binding.textViewBadge.text = item.unreadMessageCount.toString()

      // The timestamp text is always computed here, even for rows whose timestamp is hidden by the
      // visibility rule further down.
      setTextViewTimestamp(item.yourTurn, item.isNewMatch, binding.textViewTimestamp, item.lastSentAt)
      setImageViewAvatar(
        binding.imageViewAvatar,
        item.avatarUrl,
        item.expirationType == ExpirationType.EXPIRED
      )
      setSuperLikeAvatar(binding.cardViewAvatar, binding.imageViewSuperLike, item.isSuperLike)
      // Holders are recycled, and an expired row turns the name gray, so the name is reset to
      // black bold here before any row styling runs.
      setTextViewStyle(
        binding.textViewName,
        R.color.black,
        Typeface.BOLD,
        binding.textViewName.text.toString()
      )
      // The branches are checked in order. An unavailable row shows the unavailable text whatever
      // its match or expiry state. A new match that is not NOT_EXPIRED falls through to the
      // expiration switch; for example, a new match restored by the viewer shows the "you
      // re-matched" text.
      when {
        item.isAvailable.not() -> {
          setTextViewPreviewForUnavailable(binding.textViewMessagePreview)
        }
        item.isNewMatch && item.expirationType == ExpirationType.NOT_EXPIRED -> {
          setTextViewPreviewForNewMatch(
            binding.matchTimerView,
            binding.textViewMessagePreview,
            item.lastSentAt
          )
        }
        else -> {
          when (item.expirationType) {
            ExpirationType.NOT_EXPIRED -> {
              setTextViewPreviewWithMessage(
                binding.textViewMessagePreview,
                item.messagePreview,
                item.yourTurn
              )
            }
            ExpirationType.EXPIRED -> {
              setTextViewExpired(
                binding.matchTimerView,
                binding.textViewName,
                binding.textViewMessagePreview
              )
            }
            ExpirationType.RESTORED_BY_VIEWER -> {
              setTextViewYouReMatchedWithThem(
                binding.textViewMessagePreview,
                binding.matchTimerView,
                item.lastSentAt,
                item.messagePreview,
                item.yourTurn,
                item.isNewMatch
              )
            }
            ExpirationType.RESTORED_BY_OTHER_USER -> {
              setTextViewReMatchedWithYou(
                binding.textViewMessagePreview,
                binding.matchTimerView,
                item.lastSentAt,
                item.messagePreview,
                item.yourTurn,
                item.isNewMatch
              )
            }
            // Ad rows are marked through the timestamp label at the end of bind.
            ExpirationType.AD -> Unit
          }
        }
      }

      // The rematch action appears only for expired rows whose person is still available.
      binding.textViewReMatch.isVisible =
        item.expirationType == ExpirationType.EXPIRED && item.isAvailable
      // With 5 items, positions 0 to 3 show a divider and position 4 does not.
      binding.viewDivider.isVisible = position < (itemCount - 1)
      // The timer may already hold values set by a helper, but it only shows for available new
      // matches. On expired rows it is drawn at half opacity.
      binding.matchTimerView.isVisible = item.isNewMatch && item.isAvailable
      binding.matchTimerView.alpha = if (item.expirationType == ExpirationType.EXPIRED) {
        0.5f
      } else {
        1f
      }
      // The unread badge needs all four conditions. A new match never shows it, even with unread
      // messages.
      binding.textViewBadge.isVisible =
        item.yourTurn
            && item.unreadMessageCount > 0
            && item.isAvailable
            && !item.isNewMatch
      binding.imageViewVerified.isVisible = item.isVerified
      // A lastSentAt of 0 hides the timestamp, as does an unavailable or expired row.
      binding.textViewTimestamp.isVisible =
        item.isAvailable && item.lastSentAt > 0 && item.expirationType != ExpirationType.EXPIRED

      // This runs last, so an ad row shows "Ad" even when the rule above hid the timestamp. The
      // label keeps the color and style from setTextViewTimestamp.
      if (item.isAd) {
        binding.textViewTimestamp.setVisible()
        binding.textViewTimestamp.text = AD_STRING
      }
    }
  }

  /**
   * Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxConversationViewHolder {
    val binding: ViewHolderInboxBinding =
      ViewHolderInboxBinding.inflate(parent.layoutInflater, parent, false)
    return InboxConversationViewHolder(binding)
  }

  override fun onBindViewHolder(holder: InboxConversationViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item, position)
  }

  /**
   * Typeface.create derives the new style from the view's current typeface, so the font family
   * stays and only the style changes. The color resource is resolved through the view's context.
   */
  private fun setTextViewStyle(
    textView: TextView,
    @ColorRes color: Int,
    typeface: Int,
    textMessage: String
  ) {
    with(textView) {
      setTextColor(textView.context.getColorCompat(color))
      this.typeface = Typeface.create(this.typeface, typeface)
      this.text = textMessage
    }
  }

  /**
   * Sets italic black text from the unavailable string resource.
   */
  private fun setTextViewPreviewForUnavailable(textView: TextView) {
    setTextViewStyle(
      textView,
      R.color.black,
      Typeface.ITALIC,
      textView.context.getString(R.string.this_person_is_unavailable)
    )
  }

  /**
   * getConversationTimeLeft yields the formatted label and the raw remaining time. Both go to the
   * timer, and the label is also put into the preview string resource.
   */
  private fun setTextViewPreviewForNewMatch(
    matchTimerView: MatchTimerView,
    textView: TextView,
    lastSentAt: Long
  ) {
    val context = textView.context
    val (timeLeftFormatted, timeLeft) = lastSentAt.getConversationTimeLeft(matchExpiryDays)
    matchTimerView.setMatchTimer(timeLeft, timeLeftFormatted)
    setTextViewStyle(
      textView,
      R.color.colorPrimary,
      Typeface.BOLD_ITALIC,
      context.getString(R.string.time_left_to_start_chat, timeLeftFormatted)
    )
  }

  /**
   * Sets bold black for the user's turn, otherwise normal weight in primaryColorText.
   */
  private fun setTextViewPreviewWithMessage(
    textView: TextView,
    message: String,
    isYourTurn: Boolean
  ) {
    if (isYourTurn) {
      setTextViewStyle(textView, R.color.black, Typeface.BOLD, message)
    } else {
      setTextViewStyle(textView, R.color.primaryColorText, Typeface.NORMAL, message)
    }
  }

  /**
   * lastSentAt is treated as seconds and scaled to milliseconds before it is compared with
   * getCurrentTimeMillis.
   */
  private fun setTextViewTimestamp(
    isYourTurn: Boolean,
    isNewMatch: Boolean,
    textView: TextView,
    lastSentAt: Long
  ) {
    val context = textView.context
    // For a message sent 5 days ago, diff is 432,000,000 ms. That lies between threeDays
    // (259,200,000) and thirtyDays (2,592,000,000), so a non-new-match row on the user's turn gets
    // the bold primary nudge. Both bounds are inclusive.
    val diff = getCurrentTimeMillis() - (lastSentAt * 1000)
    val diffFormatted = diff.formatDurationString()
    val backgroundDarkGrey = R.color.backgroundDarkGrey
    val colorPrimary = R.color.colorPrimary
    val thirtyDays = TimeUnit.DAYS.toMillis(30)
    val threeDays = TimeUnit.DAYS.toMillis(3)

    // Nudge for a reply when it's the user's turn and the last message is 3 to 30 days old
    if (
      isYourTurn &&
      !isNewMatch &&
      (diff <= thirtyDays && diff >= threeDays)
    ) {
      setTextViewStyle(
        textView = textView,
        color = colorPrimary,
        typeface = Typeface.BOLD,
        "$diffFormatted • ${context.getString(R.string.chat_reply_question)}"
      )
    } else {
      setTextViewStyle(
        textView = textView,
        color = backgroundDarkGrey,
        typeface = Typeface.NORMAL,
        diffFormatted
      )
    }
  }

  /**
   * Sets the timer before choosing the text. For a new match it shows the italic "you re-matched"
   * string; otherwise it falls back to the normal message preview styling.
   */
  private fun setTextViewYouReMatchedWithThem(
    textView: TextView,
    matchTimerView: MatchTimerView,
    lastSentAt: Long,
    messagePreview: String,
    yourTurn: Boolean,
    isNewMatch: Boolean
  ) {
    val (timeLeftFormatted, timeLeft) = lastSentAt.getConversationTimeLeft(matchExpiryDays)
    matchTimerView.setMatchTimer(timeLeft, timeLeftFormatted)
    if (isNewMatch) {
      setTextViewStyle(
        textView,
        R.color.colorPrimary,
        Typeface.ITALIC,
        textView.context.getString(R.string.you_re_match_with_them)
      )
    } else {
      setTextViewPreviewWithMessage(
        textView,
        messagePreview,
        yourTurn
      )
    }
  }

  /**
   * Follows the same flow as setTextViewYouReMatchedWithThem, but uses bold italic and the
   * "re-matched with you" string for new matches.
   */
  private fun setTextViewReMatchedWithYou(
    textView: TextView,
    matchTimerView: MatchTimerView,
    lastSentAt: Long,
    messagePreview: String,
    yourTurn: Boolean,
    isNewMatch: Boolean
  ) {
    val (timeLeftFormatted, timeLeft) = lastSentAt.getConversationTimeLeft(matchExpiryDays)
    matchTimerView.setMatchTimer(timeLeft, timeLeftFormatted)
    if (isNewMatch) {
      setTextViewStyle(
        textView,
        R.color.colorPrimary,
        Typeface.BOLD_ITALIC,
        textView.context.getString(R.string.re_match_with_you)
      )
    } else {
      setTextViewPreviewWithMessage(
        textView,
        messagePreview,
        yourTurn
      )
    }
  }

  /**
   * The name is re-styled gray with its current text, which bind has already reset to black bold.
   * The preview gets the italic expired string.
   */
  private fun setTextViewExpired(
    matchTimerView: MatchTimerView,
    textViewName: TextView,
    textViewMessagePreview: TextView
  ) {
    val context = textViewMessagePreview.context
    setTextViewStyle(
      textViewName,
      R.color.colorTextGray,
      Typeface.BOLD,
      textViewName.text.toString()
    )
    setTextViewStyle(
      textViewMessagePreview,
      R.color.colorTextGray,
      Typeface.ITALIC,
      context.getString(R.string.match_expired)
    )
    // Resets the timer to zero time left with a zero-day label. bind shows the timer only for
    // available new matches, at half opacity when expired.
    matchTimerView.setMatchTimer(0, 0L.formatAs(MeasureUnit.DAY))
  }


  /**
   * The non-super-like case sets the stroke width to 0, so a recycled holder loses an earlier
   * super-like border. The stroke color is left as it was.
   */
  private fun setSuperLikeAvatar(
    cardViewAvatar: MaterialCardView,
    imageViewSuperLike: ImageView,
    isSuperLike: Boolean
  ) {
    cardViewAvatar.context.apply {
      if (isSuperLike) {
        imageViewSuperLike.setVisible()
        cardViewAvatar.strokeColor = getColorCompat(R.color.wildflower)
        cardViewAvatar.strokeWidth = resources.getDimensionPixelSize(R.dimen.grid_quarter)
      } else {
        imageViewSuperLike.setGone()
        cardViewAvatar.strokeWidth = 0
      }
    }
  }

  /**
   * Loads a small circle-cropped avatar with a transition. The grayscale call passes 0f for
   * expired rows and 1f otherwise, so recycled holders are set either way.
   */
  private fun setImageViewAvatar(
    imageView: ImageView, url: String, applyGrayScale: Boolean
  ) {
    imageLoader.loadSmall(url)
      .circleCrop()
      .runTransition(true)
      .build()
      .into(imageView)
    imageView.applyGrayScale(if (applyGrayScale) 0f else 1f)
  }
}
