package unnamed

import com.minevex.com.core_dto.chat.GsonConversation

/**
 * One inbox page. The next paging offset is not part of the JSON body: ChatDataSourceImpl copies
 * it in from the x-offset response header.
 */
data class ConversationsDto(
    val conversations: List<GsonConversation>?,
    val offset: String? = null,
)
