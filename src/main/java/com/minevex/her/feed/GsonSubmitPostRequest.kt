/*
 * Builds the body for submitting a post from a draft. Any part the draft lacks is sent as null,
 * and an attachment id of 0 counts as no attachment.
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.PostDraft

data class GsonSubmitPostRequest(
  val community_id: Int,
  val text: String?,
  val gif_id: String?,
  val file_id: Int?,
  val link_id: Int?
) {
  companion object {
    fun fromDraft(draft: PostDraft): GsonSubmitPostRequest {
      // Blank or whitespace-only text is sent as null. Otherwise the tagged users are worked into
      // the text before it is sent.
      val text = if (draft.text.isNotBlank()) draft.formatTagsForApiSubmission(draft.text, draft.taggedUsers) else null
      return GsonSubmitPostRequest(
        community_id = draft.community.id,
        text = text,
        gif_id = draft.gifAttachment?.id,
        file_id = if (draft.imageAttachmentId == 0) null else draft.imageAttachmentId,
        link_id = if (draft.linkAttachmentId == 0) null else draft.linkAttachmentId
      )
    }
  }
}
