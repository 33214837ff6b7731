/*
 * Describes a report choice whose options list nests further choices, forming a tree.
 */
package com.minevex.her.models.reportingprofiles

data class ReportOption(
    val id: Int = 0,
    val text: String = "",
    val title: String = "",
    val options: List<ReportOption> = emptyList()
)
