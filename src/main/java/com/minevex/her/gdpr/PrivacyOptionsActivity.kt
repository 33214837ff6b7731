/*
 * Activity that inflates activity_privacy_options through BaseActivity; callers open it with
 * start, which builds an explicit intent from the calling activity.
 */
package com.minevex.her.gdpr

import android.app.Activity
import android.content.Intent

import com.minevex.her.BaseActivity
import com.minevex.her.R

class PrivacyOptionsActivity : BaseActivity() {

  companion object {
    fun start(sourceActivity: Activity) {
      sourceActivity.startActivity(Intent(sourceActivity, PrivacyOptionsActivity::class.java))
    }
  }

  override fun getLayoutResource() = R.layout.activity_privacy_options
}
