/*
 * Shows the signed-in user's blocked profiles in a paged list with swipe-to-refresh. onCreate
 * wires up the list and the refresh gesture, then requests the first page after a short delay; the
 * scroll listener requests more pages as the end of the list comes into view. Every fetch goes
 * through getBlockedUsers, which shares isLoading and isDoneLoading with the scroll listener so
 * only one request runs at a time and paging stops once a page fails or comes back empty. Results
 * reach the adapter on the UI thread, with a flag that is true only for offset 0.
 */
package com.minevex.her

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.minevex.her.blocked.BlockedAdapter
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.util.HerApplication
import com.minevex.her.util.RestCallback
import com.minevex.her.util.ui.DividerItemDecoration
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class UnblockActivity : BaseActivity() {

    companion object {
        /**
         * Sent as the limit on every page request.
         */
        private const val BLOCKED_PROFILE_PAGE_LIMIT = 10
        /**
         * Example: with 10 items loaded and the last visible position at 8, 10 <= 8 + 2 loads the
         * next page; at position 7, 10 <= 9 fails and nothing loads.
         */
        private const val PAGINATION_VISIBLE_THRESHOLD = 2
    }

    val mAdapter: BlockedAdapter by lazy { BlockedAdapter() }
    /**
     * True while a request is in flight, so no overlapping request can start.
     */
    var isLoading = false
    /**
     * Set after an empty page or a failure, which stops paging; only a request at offset 0 clears
     * it.
     */
    var isDoneLoading = false
    /**
     * The list and the scroll listener use this same manager, so the positions the listener reads
     * match what is shown.
     */
    private val llm: LinearLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.VERTICAL, false) }

    override fun getLayoutResource() = R.layout.activity_unblock

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        val swipeLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Pull to refresh restarts at offset 0, which also clears isDoneLoading so paging can
        // resume.
        swipeLayout.setOnRefreshListener { getBlockedUsers(0) }
        val handler = Handler()

        // The first page is requested 200 ms later through a Handler on the main thread, not
        // directly inside onCreate.
        handler.postDelayed(
                Runnable { getBlockedUsers(0) },
                200)

    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView?>(R.id.blocked_list)?.apply {
            addItemDecoration(DividerItemDecoration(this@UnblockActivity, null))
            setHasFixedSize(true)
            layoutManager = llm
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Timber.d("aaa 11 ${!isLoading}")
                    Timber.d("aaa 12 ${!isDoneLoading}")
                    Timber.d("aaa 13 ${llm.itemCount <= (llm.findLastVisibleItemPosition() + PAGINATION_VISIBLE_THRESHOLD)}")
                    // Load the next page once the list is scrolled close to its end
                    if (!isLoading && !isDoneLoading && llm.itemCount <= (llm.findLastVisibleItemPosition() + PAGINATION_VISIBLE_THRESHOLD)) {
                        // The offset counts only profile rows, leaving out the loader row, so the
                        // next page starts after the last loaded profile.
                        getBlockedUsers(mAdapter.getItemCountWithoutLoader())
                    }
                }
            })

        }
    }

    private fun getBlockedUsers(offset: Int?) {

        Timber.d("aaa 21 Offset: $offset")
        // Only an explicit 0 resets the end-of-list flag; a null offset leaves it unchanged.
        if (offset != null && offset == 0) {
            isDoneLoading = false
        }
        Timber.d("aaa 22 Offset: $offset")
        if (!HerApplication.instance.isLoggedIn()) {
            return
        }
        // A refresh or scroll that arrives while a page is loading, or after paging has ended, is
        // dropped.
        if (isLoading || isDoneLoading) {
            return
        }

        ui {
            mAdapter.setLoading()
        }
        // Set before the call is enqueued so scroll events during the request cannot start a
        // second one.
        isLoading  = true
        Timber.d("aaa 23 Offset: $offset")
        HerApplication.instance.retroCalls
                .userService
                .getBlocked(BLOCKED_PROFILE_PAGE_LIMIT, offset)
                .enqueue(object : RestCallback<List<GsonNewProfile>>(this, 404) {
                    override fun onResponse(call: Call<List<GsonNewProfile>>, response: Response<List<GsonNewProfile>>) {
                        super.onResponse(call, response)
                        Timber.d("aaa 24 Offset: $offset")
                        ui {
                            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setRefreshing(false)
                            isLoading  = false

                            @Suppress("UNCHECKED_CAST")
                            val users = response.body() as? List<GsonNewProfile>
                            // A null, empty or unsuccessful body is treated as the end of the
                            // list.
                            if (users != null && response.isSuccessful  && !users.isEmpty()) {
                                mAdapter.updateList(users.map { it.toNewProfile() }, offset != null && offset == 0)
                                return@ui
                            }

                            mAdapter.setLoaded()
                            isDoneLoading = true
                        }
                    }

                    override fun onFailure(call: Call<List<GsonNewProfile>>, t: Throwable) {
                        super.onFailure(call, t)
                        Timber.d("aaa 25 Offset: $offset")
                        ui {
                            mAdapter.setLoaded()
                            // A failure also ends paging; swiping to refresh is the only way to
                            // try again.
                            isDoneLoading = true
                            isLoading  = false
                            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setRefreshing(false)
                        }
                    }
                })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }

        // Returns true for every item, not only for home.
        return true
    }
}
