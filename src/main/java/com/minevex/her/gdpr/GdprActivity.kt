/*
 * Activity that only supplies activity_gdpr as its layout to BaseActivity.
 */
package com.minevex.her.gdpr

import com.minevex.her.BaseActivity
import com.minevex.her.R

class GdprActivity : BaseActivity() {
  override fun getLayoutResource() = R.layout.activity_gdpr
}
