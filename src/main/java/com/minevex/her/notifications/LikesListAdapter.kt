/*
 * Turns a list of like notifications into RecyclerView rows showing each profile's name, pronouns
 * and image. setProfiles replaces the list and the shared isListVisible flag, which every bound
 * row reads to pick its mode. In visible mode a row loads a large, cross-faded image that opens
 * the profile when tapped; otherwise it loads a small image, blurs the card and opens the premium
 * screen. Binding the last position pushes that notification's id into the relay passed in, so its
 * owner can fetch more.
 */
package com.minevex.her.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.coreui.extensions.setBlurStrategy
import com.minevex.her.databinding.LikeNotificationItemBinding
import com.minevex.her.extensions.doOnSuccess
import com.minevex.her.extensions.loadLarge
import com.minevex.her.extensions.loadSmall
import com.minevex.her.extensions.visible
import com.minevex.her.models.blur.BlurLevel
import com.minevex.her.models.notifications.LikeNotificationProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumScreenLauncher
import com.minevex.her.profile.NewProfileActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.blur.BlurStrategyFactory
import com.minevex.coreui.extensions.withGlide
import java.lang.ref.WeakReference

class LikesListAdapter(private val lastItemLoadedRelay: BehaviorRelay<Long>) :
  RecyclerView.Adapter<LikesListAdapter.LikeViewHolder>() {

  var items = mutableListOf<LikeNotificationProfile>()
  /**
   * Read at bind time and again inside the image-load callback, so changing it has no effect on
   * rows until they are rebound.
   */
  var isListVisible: Boolean = false

  fun setProfiles(profiles: List<LikeNotificationProfile>, isVisible: Boolean) {
    items = profiles.toMutableList()
    isListVisible = isVisible
    notifyDataSetChanged()
  }

  fun addProfile(profile: LikeNotificationProfile) {
    // Inserts at the top, then notifyDataSetChanged rebinds every row rather than only the new
    // one.
    items.add(0, profile)
    notifyDataSetChanged()
  }

  fun removeFirst() {
    // Notifies only when something was actually removed, so calling this on an empty list does
    // nothing.
    items.removeFirstOrNull()?.let { notifyItemRemoved(0) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikeViewHolder {
    val binding =
      LikeNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return LikeViewHolder(binding)
  }

  override fun onBindViewHolder(holder: LikeViewHolder, position: Int) {
    holder.bind(items[position])
    // Reaching the last item signals that the next page can be loaded
    if (position == itemCount - 1) {
      // Every bind of the final row emits the id, including rebinds after scrolling back, so the
      // same id can be sent more than once; the BehaviorRelay keeps the newest id for late
      // subscribers.
      lastItemLoadedRelay.call(items[position].notificationId)
    }
  }

  override fun getItemCount(): Int = items.size

  inner class LikeViewHolder(val binding: LikeNotificationItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(notification: LikeNotificationProfile) {
      binding.likesListName.visible()
      binding.likesListPronouns.visible()

      binding.likesListName.text = notification.profile.nameAndAge
      binding.likesListPronouns.text = notification.profile.pronouns

      binding.root.withGlide {
        var requester = if (isListVisible) {
          it.loadLarge(notification.profile.profileImage.url)
        } else {
          it.loadSmall(notification.profile.profileImage.url)
        }
        if (isListVisible) {
          requester = requester.transition(DrawableTransitionOptions.withCrossFade())
        }
        requester
          .doOnSuccess {
            // The row's click action is attached only after the image has loaded, and which action
            // depends on the visibility flag at that moment.
            if (isListVisible) {
              binding.root.setOnClickListener {
                NewProfileActivity.startWithId(
                  binding.root.context,
                  notification.profile.id, notification.profile.name
                )
              }
            } else {
              blurCurrentProfile(binding.cardView)
              binding.root.setOnClickListener {
                PremiumScreenLauncher.Builder()
                  .withOrigin("spotlight-blurred-profile")
                  .withInitialFeature(KnownPremiumFeatures.WHO_LIKED_YOU)
                  .build(binding.root.context)
                  .show()
              }
            }
            false
          }
          .into(binding.likesListImage)
      }
    }
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  internal fun blurCurrentProfile(view: ViewGroup) {
    HerApplication.instance.threadSpec.ui {
      val blurStrategyFactory = BlurStrategyFactory(BlurLevel.HIGH)
      // The strategy gets the context through a WeakReference, so holding the strategy does not
      // keep that context reachable.
      val strategy = blurStrategyFactory.create(WeakReference(view.context))
      view.setBlurStrategy(strategy)
    }
  }
}
