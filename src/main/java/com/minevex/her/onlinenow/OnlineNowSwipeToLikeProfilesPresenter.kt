package com.minevex.her.onlinenow

import androidx.annotation.VisibleForTesting
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.premium.SubscriptionDomainService
import rx.Observable
import rx.schedulers.Schedulers

class OnlineNowSwipeToLikeProfilesPresenter(private val subscriptionsDomainService: SubscriptionDomainService,
                                             threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<OnlineNowSwipeToLikeProfilesPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        view.onClosePremiumRequired().subscribeUntilDetached {
            ui {
                view.closePremiumRequired()
            }
        }

        // Listening for purchases starts before the dialog opens, so a completed purchase closes
        // the premium-required prompt.
        view.onShowSubscriptionOptions().doOnNext {
            listenForPremiumPurchase(view)
        }.subscribeUntilDetached {
            ui {
                view.displayPurchaseDialog(initialFeature = KnownPremiumFeatures.WHO_IS_ONLINE)
            }
        }

        // The subscription check runs off the UI thread. The prompt is shown only when online-now
        // is inactive.
        bg {
            subscriptionsDomainService.onlineNowActive()
                .subscribeUntilDetached { onlineNowActive ->
                    if (!onlineNowActive) {
                        displaySubscriptionRequired(view)
                    }
                }
        }
    }

    private fun listenForPremiumPurchase(view: OnlineNowSwipeToLikeProfilesPresenter.View) {
        subscriptionsDomainService.purchaseResults()
            .subscribeOn(Schedulers.io())
            .filter { isPremiumBought -> isPremiumBought }
            .subscribeUntilDetached {
                ui {
                    view.closePremiumRequired()
                }
            }
    }

    /**
     * This is public for tests and always routes the view call through ui.
     */
    @VisibleForTesting
    fun displaySubscriptionRequired(view: View) {
        ui {
            view.displaySubscriptionRequired()
        }
    }

    interface View : Presenter.View {
        fun onClosePremiumRequired(): Observable<Unit>
        fun closePremiumRequired()

        fun displaySubscriptionRequired()

        fun onShowSubscriptionOptions(): Observable<Unit>
        fun displayPurchaseDialog(initialFeature: KnownPremiumFeatures)
    }
}
