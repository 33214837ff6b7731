/*
 * Describes one filter category and converts the options it holds between names and ids by exact
 * match.
 */
package com.minevex.her.models.profiles

import com.minevex.her.models.orDefault

data class ProfileFilterCategoryV4(
  val id: Int,
  val key: String,
  val type: String,
  val selection: String,
  val categoryKey: String,
  val iconUrl: String,
  val min: Int?,
  val max: Int?,
  val title: String,
  val forFilter: Boolean,
  val options: List<ProfileFilterOption>,
  val description: String,
  val isFreeFilter: Boolean,
) {
  fun isMultipleSelection(): Boolean {
    return selection == ProfileFilterCategoryType.MULTIPLE.categoryType
  }

  /**
   * Output follows option order, not valueList order; unknown names are dropped and duplicate
   * names add nothing.
   */
  fun getIdsForOptions(valueList: List<String>): List<Int> {
    return options
      .filter { valueList.contains(it.name) }
      .map { it.id }
  }

  /**
   * Output also follows option order; a null idList leaves the match for each option to orDefault.
   */
  fun getValuesForOptions(idList: List<Int>?): List<String> {
    return options
      .filter { idList?.contains(it.id).orDefault() }
      .map { it.name }
  }
}
