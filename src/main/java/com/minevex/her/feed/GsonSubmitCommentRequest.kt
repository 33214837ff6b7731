/*
 * Builds the comment-submission body from a CommentDraft, and sends each part only when the draft
 * actually has it.
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.CommentDraft

data class GsonSubmitCommentRequest(
  val text: String?,
  val gif_id: String?,
  val file_id: Int?,
  val link_id: Int?
) {
  companion object {
    /**
     * Blank text becomes null, and other text has its tags formatted by the draft; an attachment
     * id of 0 means none, so 0 becomes null while an id such as 42 passes through.
     */
    fun fromDraft(draft: CommentDraft): GsonSubmitCommentRequest = GsonSubmitCommentRequest(
      text = if (draft.text.isNotBlank()) draft.formatTagsForApiSubmission(draft.text, draft.taggedUsers) else null,
      gif_id = draft.gifAttachment?.id,
      file_id = if (draft.imageAttachmentId != 0) draft.imageAttachmentId else null,
      link_id = if (draft.linkAttachmentId != 0) draft.linkAttachmentId else null
    )
  }
}
