/*
 * Builds one switch for each push-notification setting of the current user and sends every toggle
 * to the server as a profile edit. onCreatePreferences draws the screen from HerApplication's
 * user. Each listener writes the new value into a shared pending list, then sends NewUser.EMPTY
 * carrying only that list. Success and failure both rebuild the screen from the stored user, which
 * is replaced only on a successful response.
 */
package com.minevex.her.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.minevex.her.models.updated
import com.minevex.her.models.users.GsonUserResponse
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication
import com.minevex.her.util.RestCallback
import retrofit2.Call
import retrofit2.Response

class PushNotificationsFragment : PreferenceFragmentCompat() {

  override fun onCreatePreferences(savedInstanceState: Bundle?,
      rootKey: String?) {
    with(HerApplication.instance) {
      updatePreferenceSummaries(user)
    }
  }

  private fun updateUserProfile(user: NewUser) {
    val call = HerApplication.instance.retroCalls.userService.editProfile(user)
    call.enqueue(object : RestCallback<GsonUserResponse>(activity) {
      override fun onResponse(call: Call<GsonUserResponse>,
          response: Response<GsonUserResponse>) {
        super.onResponse(call, response)

        // A successful response with a null body sets the user to null, and the null check below
        // then leaves the screen as it is.
        if (response.isSuccessful) {
          HerApplication.instance.user = response.body()?.toUser()
        }
        updatePreferenceSummaries(HerApplication.instance.user)
      }

      override fun onFailure(call: Call<GsonUserResponse>, t: Throwable) {
        super.onFailure(call, t)
        updatePreferenceSummaries(HerApplication.instance.user)
      }
    })
  }

  private fun updatePreferenceSummaries(user: NewUser?) {
    // Skips the rebuild when there is no activity or it is finishing, because the callback can
    // arrive after the user has left the screen.
    activity?.takeIf { activity -> !activity.isFinishing }?.let { activity ->
      if (user != null) {
        // A fresh screen on each rebuild drops the switches from the earlier build.
        preferenceScreen = preferenceManager.createPreferenceScreen(activity)
        // All listeners from one build share pending, so after two toggles the second request
        // carries both changes.
        var pending = user.pushNotifications
        with(user.pushNotifications) {
          forEach {
            val pref = SwitchPreferenceCompat(activity).apply {
              title = it.name
              onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
                val index = user.pushNotifications.indexOfFirst { it.name == preference.title }.takeIf { it >= 0 }
                  ?: return@OnPreferenceChangeListener true

                // Only pushNotifications is set on NewUser.EMPTY, using the values last sent from
                // this screen.
                pending = pending.updated(index, pending[index].copy(value = newValue as Boolean))
                updateUserProfile(NewUser.EMPTY.run {
                  copy(pushNotifications = pending)
                })

                // Returning true lets the switch show its new state before the server answers.
                true
              }
              isChecked = it.value
            }

            preferenceScreen.addPreference(pref)
          }
        }
      }
    }
  }
}
