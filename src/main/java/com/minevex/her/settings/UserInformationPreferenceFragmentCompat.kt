/*
 * Base settings screen that sends profile edits to the user service and reports the outcome with
 * toasts. Both update methods stop early when the fragment is not attached to a live activity.
 * Otherwise they hand the Retrofit call to one shared enqueue path, which replaces the cached
 * application user on success and then calls the caller's callback. The screen also attaches a
 * layout listener to the preference list that pushes the version row down to the bottom of the
 * visible area.
 */
package com.minevex.her.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.R
import com.minevex.her.models.users.GsonUserResponse
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication
import com.minevex.her.util.RestCallback
import retrofit2.Call
import retrofit2.Response

abstract class UserInformationPreferenceFragmentCompat : PreferenceFragmentCompat(){

    /**
     * Always returns the shared NewUser.EMPTY instance, and subclasses cannot override this
     * because the method is not open.
     */
    protected fun createUserForUpdate(): NewUser {
        return NewUser.EMPTY
    }

    protected fun updateEditUserProfile(
        editUser: NewUser,
        updateUserCallback: (user: NewUser) -> Unit = { }
    ) {
        // When the fragment is detached or its activity is finishing, no request is sent and the
        // callback never runs; the default callback ignores the updated user.
        if (!hasValidContext()) {
            return
        }

        val call = HerApplication.instance.retroCalls.userService.editProfile(editUser)
        makeUpdateUserCall(call, updateUserCallback)
    }

    protected fun updateUserProfile(
        user: NewUser,
        updateUserCallback: (user: NewUser) -> Unit
    ){
        // Follows the same guard and request path as updateEditUserProfile, except that the caller
        // must supply the callback.
        if (!hasValidContext()) {
            return
        }

        val call = HerApplication.instance.retroCalls.userService.editProfile(user)
        makeUpdateUserCall(call, updateUserCallback)
    }

    private fun makeUpdateUserCall(
        call: Call<GsonUserResponse>,
        updateUserCallback: (user: NewUser) -> Unit
    ) {
        // The request runs asynchronously, so these callbacks fire later, and RestCallback
        // receives the activity as it was at enqueue time.
        call.enqueue(object : RestCallback<GsonUserResponse>(activity) {
            override fun onResponse(
                call: Call<GsonUserResponse>,
                response: Response<GsonUserResponse>
            ) {
                super.onResponse(call, response)

                // With no cached user, the response is dropped, so the cache stays empty and there
                // is neither a callback nor a toast.
                if (HerApplication.instance.user == null) {
                    return
                }

                if (response.isSuccessful) {
                    // Overwrites the cached user with the server's copy; a successful response
                    // with an empty body sets the cache to null and skips the callback, yet still
                    // shows the success toast.
                    HerApplication.instance.user = response.body()?.toUser()
                    response.body()?.toUser()?.let(updateUserCallback)
                    displaySuccessUpdatingProfile()
                } else {
                    displayErrorUpdatingProfile()
                }
            }
        })
    }

    /**
     * Open so that subclasses can replace the success feedback, while the error message stays
     * private and fixed.
     */
    protected open fun displaySuccessUpdatingProfile() {
        if (hasValidContext()) {
            Toast.makeText(
                context,
                getString(R.string.success_updating_profile),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun hasValidContext(): Boolean {
        // Guards every Toast and getString call, because calling getString on a fragment that is
        // not attached throws IllegalStateException.
        return (isAdded && !isRemoving && !isDetached && activity != null && !activity!!.isFinishing)
    }

    private fun displayErrorUpdatingProfile() {
        if (hasValidContext()) {
            Toast.makeText(
                context,
                getString(R.string.error_updating_profile),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreateRecyclerView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?
    ): RecyclerView {
        return super.onCreateRecyclerView(inflater, parent, savedInstanceState)
            .apply {
                // The listener runs on every layout pass until it finds the version row, and then
                // it unregisters itself.
                viewTreeObserver.addOnGlobalLayoutListener(
                    RecyclerViewLayoutObserver(this)
                )
            }
    }

    private class RecyclerViewLayoutObserver(val recyclerView: RecyclerView) :
        ViewTreeObserver.OnGlobalLayoutListener {

        // Moves the version item down so it sits at the bottom of the list.
        override fun onGlobalLayout() {
            (0..recyclerView.childCount).forEach { index ->
                recyclerView.getChildAt(index).let { view ->
                    if (view is VersionSettingItemLayout) {
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Example: a row bottom of 800 and a list bottom of 1000 give an offset of
                        // -200, so y grows by 200 and the row moves down 200 pixels; a row that
                        // already reaches the bottom stays where it is.
                        val offset = view.bottom - recyclerView.bottom
                        if (view.bottom < recyclerView.bottom) {
                            val newY = view.y - offset
                            if (offset != 0) {
                                view.y = newY
                            }
                        }
                    }
                }
            }
        }
    }
}
