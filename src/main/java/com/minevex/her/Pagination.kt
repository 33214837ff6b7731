package com.minevex.her

/**
 * Where the next page of a paged list starts. EMPTY starts from the first page.
 */
data class Pagination(val hash: String?, val offset: Int) {
    companion object {
        val EMPTY = Pagination(null, 0)
    }
}
