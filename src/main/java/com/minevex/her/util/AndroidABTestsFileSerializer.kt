/*
 * Stores A/B test settings in shared preferences as Gson JSON together with the save time. It
 * reads them back as a pair of save time and tests.
 */
package com.minevex.her.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.minevex.her.GsonProvider
import com.minevex.her.extensions.getPreferencesEditor
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.models.abtests.ABTests
import com.minevex.her.models.abtests.ABTestsFileSerializer
import javax.inject.Inject
import timber.log.Timber

class AndroidABTestsFileSerializer @Inject constructor(private val context: Context) : ABTestsFileSerializer {

  companion object {
    private const val LAST_SAVED_TIME_KEY = "AB_LAST_SAVED_TIME"
  }

  private val gson: Gson
    get() = GsonProvider.instance

  private val prefs: SharedPreferences
    get() = context.getSharedPreferences()

  override fun serialize(what: ABTests) {
    // Any failure while saving is logged as a warning and swallowed, so callers never see it.
    try {
      saveABTests(what)
    } catch (e: Throwable) {
      Timber.w(e)
    }
  }

  override fun deserialize(): Pair<Long, ABTests> {
    return loadCurrentABTests()
  }

  private fun loadCurrentABTests(): Pair<Long, ABTests> {
    // -1 means nothing has been saved yet.
    val lastTimeSaved = prefs.getLong(LAST_SAVED_TIME_KEY, -1)
    // With no stored value, Gson parses an empty object, so the result has whatever field values
    // Gson gives an empty ABTests.
    val json = prefs.getString("AB_TESTS_KEY", "{}")
    return Pair(lastTimeSaved, gson.fromJson(json, ABTests::class.java))
  }

  private fun saveABTests(abTests: ABTests) {
    // DEFAULT is never written, so the previously stored tests and time stay unchanged.
    if (abTests == ABTests.DEFAULT) {
      return
    }
    context.getPreferencesEditor()
        .putString("AB_TESTS_KEY", gson.toJson(abTests))
        .putLong(LAST_SAVED_TIME_KEY, System.currentTimeMillis())
        .apply()
  }
}
