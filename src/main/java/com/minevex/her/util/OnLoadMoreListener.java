/*
 * Callback interface whose single method receives an int count argument.
 */
package com.minevex.her.util;

public interface OnLoadMoreListener {

    void onLoadMore(int count);
}
