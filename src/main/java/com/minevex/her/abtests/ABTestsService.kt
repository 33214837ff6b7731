/*
 * Supplies A/B test settings from a file cache and refreshes them from the network when they are
 * stale. abTests() reads the cached timestamp and tests and downloads only when the timestamp has
 * passed the expiry window or the cached tests equal ABTests.DEFAULT. Any downloaded result is
 * written back to the file, including the ABTests.DEFAULT that a failed download returns.
 */
package com.minevex.her.abtests

import com.minevex.her.models.abtests.ABTests
import com.minevex.her.models.abtests.ABTestsFileSerializer
import com.minevex.her.models.abtests.GsonABTests
import rx.Observable

@Deprecated("Use the AbTestRepository in core-contracts")
class ABTestsService(
    private val abTestsFileSerializer: ABTestsFileSerializer,
    private val retrofitABTestsService: RetrofitABTestsService,
    private val isDebugApp: Boolean
) {

    companion object {
        private const val TWO_MINUTES_IN_MILLIS: Long = 120000 // 2 minutes = 60 * 2 * 1000
        private const val HALF_HOUR_IN_MILLIS: Long = 1800000 // 30 minutes = 60 * 30 * 1000
    }

    fun abTests(): Observable<ABTests> {
        // Observable.just evaluates its argument at once, so the file is read when abTests() is
        // called, not at subscription.
        return Observable.just(abTestsFileSerializer.deserialize())
            .flatMap { (timeStamp, abTests) ->
                if (timeStamp.expired() || abTests == ABTests.DEFAULT) {
                    download(retrofitABTestsService).doOnNext { abTestsFileSerializer.serialize(it) }
                } else {
                    Observable.just(abTests)
                }
            }
    }

    @Deprecated("Use abTests() or AbTestRepository.fetch(). This leads to wrong behaviors / race conditions")
    fun getABTestsSync(): ABTests = abTestsFileSerializer.deserialize().second

    private fun download(retrofitABTestsService: RetrofitABTestsService) =
        retrofitABTestsService.abTests()
            .map(GsonABTests::toABTests)
            .onErrorResumeNext {
                // The error is printed and swallowed, so subscribers never get onError.
                it.printStackTrace()
                Observable.just(ABTests.DEFAULT)
            }

    /**
     * Debug builds refresh after two minutes and other builds after thirty.
     */
    private val expiryTime get() = if(isDebugApp) TWO_MINUTES_IN_MILLIS else HALF_HOUR_IN_MILLIS

    /**
     * Example: in a non-debug build, a timestamp of 1,000 counts as expired once the clock passes
     * 1,801,000 ms.
     */
    private fun Long.expired() = (this + expiryTime).isInThePast()

    private fun Long.isInThePast(): Boolean =
        System.currentTimeMillis().let { currentTime -> this < currentTime }
}
