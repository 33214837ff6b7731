/*
 * Lists the screen states of a notifications tab: first load, refresh, paging with its end or
 * error, empty, and retry. Each extension predicate in the companion compares against exactly one
 * constant, and it must be imported from the companion to be used.
 */
package com.minevex.her.feed.communitynotifications

enum class BaseTabScreenState {
    SUCCESS, LOADING, ERROR, REFRESHING, PAGING, PAGINATION_END, PAGINATION_ERROR, EMPTY, RETRYING;

    companion object {
        fun BaseTabScreenState.isRefreshing() = this == REFRESHING
        fun BaseTabScreenState.isLoading() = this == LOADING
        fun BaseTabScreenState.isError() = this == ERROR
        fun BaseTabScreenState.isSuccess() = this == SUCCESS
        fun BaseTabScreenState.isPaginationError() = this == PAGINATION_ERROR
        fun BaseTabScreenState.isEmpty() = this == EMPTY
        fun BaseTabScreenState.isPaging() = this == PAGING
        fun BaseTabScreenState.isPaginationEnd() = this == PAGINATION_END
        fun BaseTabScreenState.isRetrying() = this == RETRYING
    }
}
