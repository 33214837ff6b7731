/*
 * A RelativeLayout that shows one profile property on the edit screen and serves as the view for
 * EditProfileIdentityPresenter. A caller passes in a property and an optional relay through
 * initWithPropertyAndRelay. The property is replayed to the presenter through a BehaviorRelay,
 * which it binds on attach and unbinds on detach. The presenter then calls displayProperty to
 * render the property, and editProperty to send the property id back out through the caller's
 * relay.
 */
package com.minevex.her.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.databinding.ProfileEditIdentityBinding
import com.minevex.her.models.EventBus
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class EditProfileIdentityView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
  EditProfileIdentityPresenter.View {

  private val binding = ProfileEditIdentityBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * A BehaviorRelay keeps the last property, so a presenter that subscribes after
   * initWithPropertyAndRelay has run still receives it.
   */
  private val initWithPropertyRelay = BehaviorRelay.create<ProfileProperty>()

  private val onPropertyEdited = BehaviorRelay.create<Unit>()

  /**
   * Built on first use, which is the first attach, so HerApplication.instance is only read at that
   * point.
   */
  private val presenter: EditProfileIdentityPresenter by lazy {
    EditProfileIdentityPresenter(EventBus, HerApplication.instance.threadSpec)
  }

  /**
   * Stays null until initWithPropertyAndRelay runs, or when the caller passes null; editProperty
   * then has nowhere to send the id.
   */
  private var editPropertyRelay: BehaviorRelay<Int>? = null

  override fun initWithProperty(): Observable<ProfileProperty> = initWithPropertyRelay

  override fun onPropertyContainerClicked(): Observable<Unit> =
    RxView.clicks(binding.identityLayout).map(VoidToUnit)

  override fun onPropertyEdited(): Observable<Unit> = onPropertyEdited

  fun initWithPropertyAndRelay(property: ProfileProperty, relay: BehaviorRelay<Int>?) {
    // The relay is stored before the property is emitted, so any subscriber that reacts at once
    // with editProperty already finds it set.
    this.editPropertyRelay = relay
    initWithPropertyRelay.call(property)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    notInEditMode {
      presenter.onViewAttached(this)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    notInEditMode {
      presenter.onViewDetached(this)
    }
  }

  override fun displayProperty(property: ProfileProperty) {
    if (property.title.isNotBlank()) {
      binding.identityName.text = property.title
      binding.identityName.visibility = View.VISIBLE
    } else {
      binding.identityName.visibility = View.GONE
    }

    // With values, they are joined with ", ", lowercased, and the first letter is capitalised,
    // e.g. "Tall" and "ATHLETIC" give "Tall, athletic" in black on the plain background. With no
    // values, the description is shown in gray on the blue background.
    if (property.values().isNotEmpty()) {
      binding.identityDescription.text =
          property.values().joinToString { it.display }.toLowerCase().capitalize()
      binding.identityDescription.setTextColor(resources.getColor(R.color.black))
      binding.identityLayout.setBackgroundResource(R.drawable.property_rounded_corner)
    } else {
      binding.identityLayout.setBackgroundResource(R.drawable.property_rounded_corner_blue)
      binding.identityDescription.setTextColor(resources.getColor(R.color.colorTextGray))
      binding.identityDescription.text = property.description
    }
  }

  override fun editProperty(property: ProfileProperty) {
    // The safe call makes this a no-op when no relay was supplied.
    editPropertyRelay?.call(property.id)
  }

}
