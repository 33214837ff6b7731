/*
 * Converts a content card into an AdContentCard. Common fields and string extras are first read
 * into a base card with empty text and no image. The card's subtype then decides which title,
 * description, domain and image are copied in.
 */
package com.minevex.her.extensions

import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.minevex.her.models.ads.AdContentCard

/**
 * Return the [AdContentCard] built from a [Card] object or null if the Card type isn't supported
 * @return the [AdContentCard] or null
 */
fun Card.toAdContentCard(): AdContentCard? {
  val id = this.id
  val viewed = this.viewed
  val clicked = this.isClicked
  val pinned = this.isPinned
  val url = this.url
  val created = this.created
  // The extra must be a String; a missing or non-string value gives null, which toBoolean turns
  // into false.
  val isAd = (this.extras["is_ad"] as? String).toBoolean()
  val sender = this.extras["sender"] as? String
  val classType = this.extras["class_type"] as? String
  val gifMessage = this.extras["gif_message"] as? String
  val imageMessage = this.extras["image_message"] as? String
  val cta = this.extras["button_text"] as? String
  val ctaLink = this.extras["button_link"] as? String
  val adCard = AdContentCard(
    id,
    title = "",
    description = "",
    viewed,
    clicked,
    pinned,
    url,
    urlText = "",
    imageUrl = null,
    created,
    classType,
    isAd,
    sender,
    cta,
    ctaLink,
    gifMessage,
    imageMessage
  )

  // ImageOnlyCard keeps the empty title and description, TextAnnouncementCard keeps imageUrl null,
  // and any other subtype yields null.
  return when (this) {
    is ImageOnlyCard -> adCard.copy(imageUrl = this.imageUrl)

    is CaptionedImageCard -> adCard.copy(
      title = this.title,
      description = this.description,
      urlText = this.domain ?: "",
      imageUrl = this.imageUrl
    )

    is TextAnnouncementCard -> adCard.copy(
      title = this.title ?: "",
      description = this.description,
      urlText = this.domain ?: ""
    )

    is ShortNewsCard -> adCard.copy(
      title = this.title ?: "",
      description = this.description,
      urlText = this.domain ?: "",
      imageUrl = this.imageUrl
    )

    else -> null
  }
}
