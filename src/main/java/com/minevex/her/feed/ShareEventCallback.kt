/*
 * Receives the share-tracking response. After the base RestCallback handling, a successful
 * response raises the fragment event's shareCount by one and writes the new count to the share
 * label; failures leave it unchanged.
 */
package com.minevex.her.feed

import androidx.fragment.app.FragmentActivity
import com.minevex.her.models.OkResponse
import com.minevex.her.util.RestCallback
import retrofit2.Call
import retrofit2.Response

class ShareEventCallback(private val fragment: FeedEventFragment, activity: FragmentActivity?, skipForReplay: Array<Int>) : RestCallback<OkResponse>(activity, *skipForReplay) {
    override fun onResponse(call: Call<OkResponse>, response: Response<OkResponse>) {
        super.onResponse(call, response)

        if (response.isSuccessful) {
            // update model and UI
            fragment.event = fragment.event.copy(shareCount = fragment.event.shareCount + 1)
            fragment.binding.shareCount.text = fragment.event.shareCount.toString()
        }
    }
}
