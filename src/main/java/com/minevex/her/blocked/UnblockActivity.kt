/*
 * Lists blocked profiles with pull-to-refresh and paging. getBlockedUsers fetches up to
 * BLOCKED_PROFILE_PAGE_LIMIT profiles at an offset and shows a loading row while the request runs.
 * isLoading blocks overlapping requests. isDoneLoading stops paging once a page comes back empty,
 * null, unsuccessful or failed. Offset 0, used for the first load and for refresh, clears
 * isDoneLoading and replaces the list; the scroll listener asks for later pages near the end.
 */
package com.minevex.her.blocked

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityUnblockBinding
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.util.HerApplication
import com.minevex.her.util.RestCallback
import com.minevex.her.util.ui.DividerItemDecoration
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class UnblockActivity : BaseActivity() {

    /**
     * Created on first use in setupRecyclerView, so the RecyclerView and the fetch callbacks share
     * one adapter.
     */
    val mAdapter by lazy { BlockedAdapter() }
    lateinit var binding: ActivityUnblockBinding
    /**
     * True from the start of a request until its response or failure is handled.
     */
    var isLoading = false
    /**
     * Only a call to getBlockedUsers with offset 0 clears this flag.
     */
    var isDoneLoading = false
    private val llm by lazy { LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnblockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        configureToolbar(binding.toolbar)

        setupRecyclerView()

        // Refresh starts again at offset 0, so its result replaces the list rather than being
        // appended.
        binding.swipeRefresh.setOnRefreshListener {
            getBlockedUsers(0)
        }

        bg {
            getBlockedUsers(0)
        }
    }

    private fun setupRecyclerView() {
        binding.blockedList?.run {
            addItemDecoration(DividerItemDecoration(this@UnblockActivity, null))
            setHasFixedSize(true)
            layoutManager = llm

            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Timber.d("aaa 11 ${!isLoading}")
                    Timber.d("aaa 12 ${!isDoneLoading}")
                    Timber.d("aaa 13 ${llm.itemCount <= llm.findLastVisibleItemPosition().plus(
                        PAGINATION_VISIBLE_THRESHOLD)}")
                    // Loads when the last visible position plus the threshold reaches the item
                    // count. For example, with 10 items and the last visible at 8, 8 + 2 = 10
                    // meets 10.
                    if (!isLoading && !isDoneLoading && llm.itemCount <= llm.findLastVisibleItemPosition()
                            .plus(PAGINATION_VISIBLE_THRESHOLD)
                    ) {
                        // The offset counts only real profiles, so 10 profiles plus a loading row
                        // request offset 10.
                        bg { getBlockedUsers(mAdapter.getItemCountWithoutLoader()) }
                    }
                }
            })
        }
    }

    private fun getBlockedUsers(offset: Int?) {
        Timber.d("aaa 21 Offset: $offset")
        if (offset == 0) {
            isDoneLoading = false
        }
        Timber.d("aaa 22 Offset: $offset")
        // Nothing is requested when the user is not logged in, while a request is running, or
        // after the end has been reached.
        if (HerApplication.instance.isLoggedIn() && !(isLoading) && !isDoneLoading) {
            ui {
                mAdapter.setLoading()
            }
            // Set right after the loader is queued, so further scroll events before the response
            // do not start a second request.
            isLoading = true
            Timber.d("aaa 23 Offset: $offset")
            HerApplication.instance.retroCalls
                .userService
                .getBlocked(BLOCKED_PROFILE_PAGE_LIMIT, offset)
                .enqueue(
                    object : RestCallback<List<GsonNewProfile>>(
                        this@UnblockActivity,
                        404
                    ) {
                        override fun onResponse(
                            call: Call<List<GsonNewProfile>>,
                            response: Response<List<GsonNewProfile>>
                        ) {
                            super.onResponse(call, response)
                            Timber.d("aaa 24 Offset: $offset")
                            ui {
                                binding.swipeRefresh.isRefreshing = false
                                isLoading = false
                                val list = (response.body())
                                // A null body ends paging: the loader is removed and no more pages
                                // are requested.
                                if (list != null) {
                                    // An unsuccessful response or an empty page is also treated as
                                    // the end. For example, a page of 3 still pages on, to offset
                                    // 13; if that page is empty, paging stops.
                                    val formattedList = list
                                        .takeIf { response.isSuccessful && it.isNotEmpty() }
                                        ?.map { it.toNewProfile() }
                                    if (formattedList != null) {
                                        // Offset 0 replaces the list; any other offset appends to
                                        // it.
                                        mAdapter.updateList(formattedList, offset == 0)
                                    } else {
                                        mAdapter.setLoaded()
                                        isDoneLoading = true
                                    }
                                } else {
                                    mAdapter.setLoaded()
                                    isDoneLoading = true
                                }
                            }
                        }

                        // A failure also ends paging, so no more pages load until a refresh resets
                        // the flag.
                        override fun onFailure(call: Call<List<GsonNewProfile>>, t: Throwable) {
                            super.onFailure(call, t)
                            Timber.d("aaa 25 Offset: $offset")
                            ui {
                                mAdapter.setLoaded()
                                isDoneLoading = true
                                isLoading = false
                                binding.swipeRefresh.isRefreshing = false
                            }
                        }
                    })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button closes the screen; the method returns true for every item.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    companion object {
        /**
         * The page size sent to getBlocked, and how many rows from the end the scroll listener
         * starts the next page.
         */
        private const val BLOCKED_PROFILE_PAGE_LIMIT = 10
        private const val PAGINATION_VISIBLE_THRESHOLD = 2
    }
}
