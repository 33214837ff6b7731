/*
 * Error state for conversations that fail to load. It supplies a title and a retry button label,
 * which the base view applies each time it is attached to a window.
 */
package com.minevex.coreui.emptystates

import android.content.Context
import android.util.AttributeSet
import com.minevex.coreui.R

/**
 * Example:
 *  Generic error state for failing to load conversations.
 */
class ConversationsErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseErrorEmptyStateView(context, attrs, defStyleAttr) {
    override val title: String
        get() = context.getString(R.string.we_werent_able_to_load_your_conversations)

    override val buttonText: String
        get() = context.getString(R.string.retry)
}
