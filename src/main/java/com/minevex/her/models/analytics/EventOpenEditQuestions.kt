/*
 * Holds only a defaulted event name, which data-class equality also compares.
 */
package com.minevex.her.models.analytics

data class EventOpenEditQuestions(
  override val eventName: String = "open-edit-questions"
) : AnalyticsEvent(eventName)
