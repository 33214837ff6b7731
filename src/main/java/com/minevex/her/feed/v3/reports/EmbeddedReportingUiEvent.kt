/*
 * One-off outcomes of a report submission: a failure, or a success carrying the reported profile.
 */
package com.minevex.her.feed.v3.reports

import com.minevex.her.models.feed.ProfileStub

internal sealed class EmbeddedReportingUiEvent {
    data object ShowSubmissionError : EmbeddedReportingUiEvent()
    data class ShowSubmissionSuccess(val profile: ProfileStub) : EmbeddedReportingUiEvent()
}
