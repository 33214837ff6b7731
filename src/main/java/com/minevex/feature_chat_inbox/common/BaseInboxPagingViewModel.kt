/*
 * Loads one page of inbox conversations on viewModelScope and routes the outcome to one subclass
 * callback. A successful non-empty page is converted to InboxRow items and passed on with its
 * offset. A successful empty list and NetworkResult.Empty both lead to onPageEmpty. An error leads
 * to onNextPageFetchFailed. Subclasses supply getItems and keep any paging state themselves.
 */
package com.minevex.feature_chat_inbox.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.error.DomainError
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.her.models.chat.Conversation
import kotlinx.coroutines.launch

abstract class BaseInboxPagingViewModel : ViewModel() {
    fun fetchNextPage() {
        viewModelScope.launch {
            when (val result = getItems()) {
                is NetworkResult.Success -> {
                    // The offset string comes back alongside the items and is forwarded unchanged.
                    val (items, offset) = result.data
                    // An empty success list is treated the same as NetworkResult.Empty.
                    if (items.isNotEmpty()) {
                        onNextPageFetched(items.toInboxData(), offset)
                    } else {
                        onPageEmpty()
                    }
                }

                is NetworkResult.Empty -> {
                    onPageEmpty()
                }

                is NetworkResult.Error -> {
                    onNextPageFetchFailed()
                }

            }
        }
    }

    /**
     * The result pairs the page's conversations with the offset used for the next request.
     */
    abstract suspend fun getItems(): NetworkResult<Pair<List<Conversation>, String>, DomainError>

    abstract fun onNextPageFetched(inboxRowData: List<InboxRow>, offset: String)

    abstract fun onPageEmpty()

    abstract fun onNextPageFetchFailed()

    companion object {
        const val FIRST_ELEMENT = "0"
        const val LIMIT_PER_PAGE = 20
    }
}
