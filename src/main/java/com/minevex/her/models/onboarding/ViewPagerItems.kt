/*
 * Ties each onboarding pager page to its position; findByIndex returns null for any other
 * position.
 */
package com.minevex.her.models.onboarding

enum class ViewPagerItems(val index: Int){
  PersonalInfoData(0),
  ProfileProperties(1);
  companion object {
    fun findByIndex(position: Int) = values().firstOrNull { it.index == position }
  }
}
