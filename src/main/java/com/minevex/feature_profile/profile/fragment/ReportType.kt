/*
 * Lists the four report kinds as plain enum constants, with no behaviour.
 */
package com.minevex.feature_profile.profile.fragment

enum class ReportType { ABCD, BLOCK, DEFAULT_REPORT, EMBEDDED }
