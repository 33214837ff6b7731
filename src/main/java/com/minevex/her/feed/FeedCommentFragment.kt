/*
 * Fragment that lists the comments of one item in a vertical list with dividers. `newInstance`
 * stores the item id in the arguments. `onCreate` builds the adapter from that id with an empty
 * list. The host then fills or changes the list through the public methods. Tapping a user in the
 * adapter opens that user's profile.
 */
package com.minevex.her.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minevex.feature_profile.profile.activity.ProfileActivity
import com.minevex.her.R
import com.minevex.her.feed.adapters.FeedCommentAdapter
import com.minevex.her.models.feed.PostComment
import com.minevex.her.util.ui.DividerItemDecoration

class FeedCommentFragment : Fragment() {

    /**
     * Stays null when the fragment has no arguments; the list then gets no adapter, and the update
     * methods do nothing.
     */
    private var mAdapter: FeedCommentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { argument ->
            mAdapter = FeedCommentAdapter(argument.getInt(ARG_ITEM_ID), emptyList(), { userId: Long ->
                activity?.let {
                    startActivity(ProfileActivity.newIntent(it, userId))
                }
            })

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_feed_comment, container, false)
        // Safe calls skip setup if the layout has no `comment_list`.
        view?.findViewById<RecyclerView>(R.id.comment_list)?.apply {
            addItemDecoration(DividerItemDecoration(this@FeedCommentFragment.requireContext(), null))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        return view
    }

    /**
     * These forward to the adapter and do nothing before `onCreate` has run, because `mAdapter` is
     * still null then.
     */
    fun updateAdapter(comments: List<PostComment>, replace: Boolean) { mAdapter?.updateList(comments, replace) }
    fun addComment(comment: PostComment) { mAdapter?.addComment(comment) }
    fun removeUnconfirmed(comment: PostComment) { mAdapter?.removeUnconfirmed(comment) }


    companion object {
        const val ARG_ITEM_ID = "item_id"

        /**
         * Use this instead of the constructor so `onCreate` finds the item id in the arguments.
         */
        fun newInstance(itemID: Int): FeedCommentFragment {
            return FeedCommentFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ITEM_ID, itemID)
                }
            }
        }
    }
}
