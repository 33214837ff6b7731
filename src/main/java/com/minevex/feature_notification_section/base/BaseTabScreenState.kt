/*
 * Lists the screen states of a notification tab, with an extension check for each one that
 * compares against a single constant.
 */
package com.minevex.feature_notification_section.base

enum class BaseTabScreenState {
    SUCCESS, LOADING, ERROR, REFRESHING, PAGING, PAGINATION_END, PAGINATION_ERROR, EMPTY, RETRYING;

    /**
     * The checks are companion extensions, so callers import each one by name before using it on a
     * state.
     */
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
