/*
 * Renders one chat row. Each MessagesReady pair from the view is displayed inside ui, then given
 * an optional link, ad button, clickable ad text and a one-time background animation. Image
 * messages also subscribe to the view's image clicks to open the gallery. These subscriptions last
 * until the view detaches.
 */
package com.minevex.her.chat

import com.minevex.her.models.ads.AdContentCard
import com.minevex.her.models.chat.ChatMessage
import com.minevex.her.models.chat.ChatMessageLink
import com.minevex.her.models.chat.ChatMessageType
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class ChatItemPresenter(threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<ChatItemPresenter.View>(threadSpec) {

    /**
     * previousMessage may be null and is forwarded as-is to displayMessage.
     */
    data class MessagesReady(val thisMessage: ChatMessage, val previousMessage: ChatMessage?)

    interface View: Presenter.View {
        fun messagesReady(): Observable<MessagesReady>
        fun displayMessage(message: ChatMessage, previousMessage: ChatMessage?)
        fun attachLinkToMessage(link: ChatMessageLink)
        fun attachButtonToMessage(text: String, link: String, ad: AdContentCard)
        fun makeAllTextClickable(ad: AdContentCard, url: String)
        fun markAdClick(ad: AdContentCard)
        fun imageClicks(): Observable<String>?
        fun displayGallery(imageUrl: String)
        fun animateMessageBackground()
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        subscribeUntilDetached(view.messagesReady(), {
            val (thisMessage, previousMessage) = it
            ui {
                view.displayMessage(thisMessage, previousMessage)
                thisMessage.link?.let { view.attachLinkToMessage(it) }

                addButton(thisMessage, view)
                makeTextClickable(thisMessage, view)

                if (thisMessage.shouldAnimate) {
                    view.animateMessageBackground()
                    // Clearing the flag on the message object means a later emission of the same
                    // message does not animate again.
                    thisMessage.shouldAnimate = false
                }
            }
            if (thisMessage.type == ChatMessageType.IMAGE) {
                // If imageClicks returns null, no gallery subscription is made.
                view.imageClicks()?.let {
                    subscribeUntilDetached(it, {
                        ui {
                            view.displayGallery(it)
                        }
                    })
                }
            }
        })
    }

    private fun addButton(message: ChatMessage, view: View) {
        // Attached only when the ad card has both a non-empty buttonLink and a non-empty
        // buttonText.
        message.adContentCard?.takeIf { (it.buttonLink?.length ?: 0) > 0 }
                ?.takeIf { (it.buttonText?.length ?: 0) > 0 }
                ?.let {
                    view.attachButtonToMessage(it.buttonText ?: "", it.buttonLink ?: "", it)
                }
    }

    private fun makeTextClickable(message: ChatMessage, view: View) {
        val adCard = message.adContentCard
        if (adCard == null) return

        if ((adCard.link?.url?.length ?: 0) > 0 || (adCard.buttonLink?.length ?: 0) > 0) {
            val link = adCard.link
            // Uses link.url when non-empty, otherwise buttonLink. For example, url "" with
            // buttonLink "b" gives "b". When both are empty or null, the view is left untouched.
            view.makeAllTextClickable(adCard, link?.url?.takeIf { it.isNotEmpty() } ?: adCard.buttonLink ?: "")
        }
    }

}
