/*
 * Groups titles, input labels, a selection, a key, a numeric limit and FeelingOption entries used
 * when creating feelings.
 */
package com.minevex.her.models.feelings

data class FeelingsCreation(val title: String,
                            val subtitle: String,
                            val selection: String,
                            val key: String,
                            val placeholder: String,
                            val limit: Int,
                            val options: List<FeelingOption>,
                            val bottomLabel: String,
                            val inputTitle: String,
                            val inputSubtitle: String,
                            val feelingsTitle: String)
