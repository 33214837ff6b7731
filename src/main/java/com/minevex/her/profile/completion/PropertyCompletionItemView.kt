/*
 * A FrameLayout that shows one profile property for completion: a title row with an optional icon
 * and help link, plus one editor picked by the caller. The editor is fun-fact chips, a height
 * picker, an option list, a bio text field or one of two location fields. Each display method
 * hides the other editors and shows its own, so one view can switch editors by calling a different
 * method. Height, list and fun-fact choices go out through the PublishRelay the caller passes in.
 * Location fields launch ChangeLocationActivity for a result, and the host pushes the chosen text
 * back through the two setters.
 */
package com.minevex.her.profile.completion

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.R
import com.minevex.her.changelocation.ChangeLocationActivity
import com.minevex.her.databinding.PropertyCompletionItemBinding
import com.minevex.her.extensions.getColor
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.loadSmall
import com.minevex.her.extensions.visible
import com.minevex.her.models.profiles.EditProfileProperty
import com.minevex.her.models.profiles.EditPropertySelection
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.profile.EditPropertyAdapter
import com.minevex.her.profile.funfacts.FunFactAdapter
import com.minevex.her.util.findActivity
import com.minevex.her.util.ui.HeightPickerView
import com.minevex.coreui.extensions.withGlide

class PropertyCompletionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this FrameLayout
     * as soon as the view is constructed.
     */
    private val binding =
        PropertyCompletionItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The title falls back to title when editTitle is null. Whether the icon shows depends only on
     * editImageUrl, but the image loaded prefers iconOutlineUrl when it is non-null.
     */
    fun displayItemTitleAndHelp(profileProperty: ProfileProperty): Unit = binding.run {
        completionItemTitle.text = profileProperty.editTitle ?: profileProperty.title
        completionItemIcon.isVisible = profileProperty.editImageUrl.isNotEmpty()
        if (profileProperty.editImageUrl.isNotEmpty()) {
            withGlide {
                loadSmall(profileProperty.iconOutlineUrl ?: profileProperty.editImageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(CircleCrop())
                    .into(completionItemIcon)
            }
        } else {
            // Clearing the drawable keeps an icon from an earlier property from staying on screen
            // once the new property has no image.
            completionItemIcon.setImageDrawable(null)
        }
        // Rebuilds the help dialog content for this property on every title call.
        setUpWhatDoesThisMean(profileProperty)
    }

    fun displayFunFact(
        profileProperty: ProfileProperty,
        propertyClickedRelay: PublishRelay<ProfileValue>
    ) = binding.run {

        completionBioEditText.gone()
        completionBioLengthCount.gone()
        completionItemHeightPicker.gone()
        completionPropertyListView.gone()
        textInputLayoutWhereYouCurrentlyLive.gone()
        textInputLayoutWhereDidYouGrowUp.gone()

        completionItemFunFactList.visible()
        // A new layout manager and adapter are created on each call. Flexbox wraps the chips onto
        // new lines and aligns each line to the start.
        completionItemFunFactList.layoutManager = FlexboxLayoutManager(context).apply {
            justifyContent = JustifyContent.FLEX_START
        }

        completionItemFunFactList.adapter = FunFactAdapter().apply {
            funFacts = profileProperty.options
            // Chip taps go straight to the caller's relay, with no wrapping here.
            funFactTappedRelay = propertyClickedRelay
        }
    }

    fun displayHeight(selected: Float?, min: Int?, max: Int?, profilePropertyId: Int, selectionRelay: PublishRelay<ProfileValue>) {
        binding.run {
            completionItemFunFactList.gone()
            completionBioEditText.gone()
            completionBioLengthCount.gone()
            completionPropertyListView.gone()
            textInputLayoutWhereYouCurrentlyLive.gone()
            textInputLayoutWhereDidYouGrowUp.gone()
            completionItemHeightPicker.apply {
                // A null min or max falls back to 48 or 84. For example, (66f, null, null) gives a
                // range of 48 to 84 with 66 preselected.
                initWithMinMaxAndDefaultValue(min ?: 48, max ?: 84, selected)
                isVisible = true
                onHeightSetListener = object : HeightPickerView.OnHeightSetListener {
                    override fun onHeightSet(inches: Float) {
                        // The value is sent as the Float's string form, so 66.5f is sent as "66.5"
                        // under the given property id.
                        selectionRelay.call(ProfileValue(profilePropertyId, inches.toString()))
                    }
                }
            }
        }
    }

    fun displayList(profileProperty: ProfileProperty, selectionRelay: PublishRelay<ProfileValue>) = binding.run {
        completionItemFunFactList.gone()
        completionBioEditText.gone()
        completionBioLengthCount.gone()
        completionItemHeightPicker.gone()
        textInputLayoutWhereYouCurrentlyLive.gone()
        textInputLayoutWhereDidYouGrowUp.gone()

        completionPropertyListView.visible()

        // A fresh relay is created per call. Each EditPropertySelection is destructured, and its
        // isSelected flag is copied onto the ProfileValue before that value is forwarded to the
        // caller.
        val relay = BehaviorRelay.create<EditPropertySelection>()
        relay
            .subscribe { (value, isSelected) ->
                selectionRelay.call(value.copy(isSelected = isSelected))
            }

        // Each option becomes an EditProfileProperty. Its last field is the custom text of the
        // current value with the same id, or null when no value matches that option.
        completionPropertyListView.adapter = EditPropertyAdapter(
            context,
            profileProperty.options.map { option ->
                EditProfileProperty(
                    option.id,
                    option.name,
                    option.isSelected,
                    option.isFreeText,
                    option.freeTextPlaceholder,
                    option.freeTextDescription,
                    option.limit,
                    profileProperty.values().firstOrNull { it.id == option.id }?.custom
                )
            },
            relay
        )
    }

    fun displayBio(profileProperty: ProfileProperty) {
        binding.run {
            completionItemFunFactList.gone()
            completionItemHeightPicker.gone()
            completionPropertyListView.gone()
            textInputLayoutWhereYouCurrentlyLive.gone()
            textInputLayoutWhereDidYouGrowUp.gone()
            completionBioEditText.visible()
            // The field starts with the current value's display text. The property description is
            // used as the hint.
            completionBioEditText.setText(profileProperty.value.display)
            completionBioEditText.hint = profileProperty.description
            // A null limit adds no length filter. The filter replaces the one an earlier bio added.
            completionBioEditText.filters = completionBioEditText.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
            // With limit 300, typing stops at 300 characters. Text already set above is not
            // trimmed by the filter.
            profileProperty.limit?.let {
                completionBioEditText.filters += InputFilter.LengthFilter(it)
            }
        }
    }

    /**
     * Only shows and fills the counter. The caller has to supply both numbers each time the text
     * changes.
     */
    fun displayBioLength(currentLength: Int, limit: Int) = binding.run {
        completionBioLengthCount.visible()
        completionBioLengthCount.text =
            context.getString(R.string.two_words_template_slash, currentLength.toString(), limit.toString())
    }

    /**
     * invisible, unlike gone, keeps both views' space in the layout, so the rows around them don't
     * shift.
     */
    fun hideCompletionBioEditText() = binding.run {
        completionBioEditText.invisible()
        completionBioLengthCount.invisible()
    }

    /**
     * Only sets the text. This is how the host writes back the place chosen in
     * ChangeLocationActivity.
     */
    fun setWhereDidYouGrowUp(location: String) = binding.run {
        textInputLayoutWhereDidYouGrowUp.setText(location)
    }

    fun setCurrentLocation(location: String) = binding.run {
        textInputLayoutWhereYouCurrentlyLive.setText(location)
    }

    fun displayWhereDidYouGrowUp() = binding.run {
        completionItemFunFactList.gone()
        completionItemHeightPicker.gone()
        completionPropertyListView.gone()
        completionBioEditText.gone()
        completionBioLengthCount.gone()
        textInputLayoutWhereYouCurrentlyLive.gone()
        textInputLayoutWhereDidYouGrowUp.setVisible()
        // The end-icon click only clears the field's text. Nothing is sent to any relay.
        textInputLayoutWhereDidYouGrowUp.setOnEndDrawableClickListener {
            textInputLayoutWhereDidYouGrowUp.setText("")
        }
        // Both location fields start the same activity with the same request code and argument.
        // The host therefore cannot tell from the request code which field was tapped. If no
        // activity is found, the tap does nothing.
        textInputLayoutWhereDidYouGrowUp.setOnClickListener {
            context?.findActivity()?.let { activity ->
                activity.startActivityForResult(
                    ChangeLocationActivity.newIntent(activity, false),
                    RequestCode.EDIT_PROFILE_LOCATION.id
                )
            }
        }
    }

    fun displayYourCurrentLocation() = binding.run {
        completionItemFunFactList.gone()
        completionItemHeightPicker.gone()
        completionPropertyListView.gone()
        completionBioEditText.gone()
        completionBioLengthCount.gone()
        textInputLayoutWhereDidYouGrowUp.gone()
        textInputLayoutWhereYouCurrentlyLive.setVisible()
        // The end-icon click clears this field's text only.
        textInputLayoutWhereYouCurrentlyLive.setOnEndDrawableClickListener {
            textInputLayoutWhereYouCurrentlyLive.setText("")
        }
        // This opens the same location screen as the grow-up field, so setCurrentLocation must be
        // called by whatever handles that result.
        textInputLayoutWhereYouCurrentlyLive.setOnClickListener {
            context?.findActivity()?.let { activity ->
                activity.startActivityForResult(
                    ChangeLocationActivity.newIntent(activity, false),
                    RequestCode.EDIT_PROFILE_LOCATION.id
                )
            }
        }
    }

    /**
     * The help link's visibility follows withHelp alone. A click listener is set here only when at
     * least one option has non-blank helpDescription. Otherwise any listener from an earlier call
     * is left in place.
     */
    private fun setUpWhatDoesThisMean(profileProperty: ProfileProperty): Unit = binding.run {
        completionItemHelpLink.isVisible = profileProperty.withHelp
        profileProperty.options
            .filter { !it.helpDescription.isBlank() }
            .takeIf { it.isNotEmpty() }
            ?.let { filteredOptions ->
                val whatDoesThisMeanLayout = (LayoutInflater.from(context)
                    .inflate(R.layout.what_does_this_mean_dialog, null) as LinearLayout)
                    .apply {
                        // The dialog header uses the property's helpTitle and helpDescription. The
                        // rows below come from the filtered options.
                        findViewById<TextView>(R.id.whatDoesThisMeanDialogTitle).text = profileProperty.helpTitle
                        findViewById<TextView>(R.id.whatDoesThisMeanDialogDescription).text = profileProperty.helpDescription
                        filteredOptions.forEach {
                            // One row is inflated per option that has help text and is appended
                            // under the header. With three such options, the dialog lists three
                            // rows.
                            val optionView = LayoutInflater.from(this@PropertyCompletionItemView.context).inflate(R.layout.edit_property_overlay_item, null).apply {
                                findViewById<TextView>(R.id.overlayItemTitle).text = it.name
                                findViewById<TextView>(R.id.overlayItemText).text = it.helpDescription
                                // Both texts and the divider are colored with colorText.
                                findViewById<TextView>(R.id.overlayItemTitle).setTextColor(this@PropertyCompletionItemView.getColor(R.color.colorText))
                                findViewById<TextView>(R.id.overlayItemText).setTextColor(this@PropertyCompletionItemView.getColor(R.color.colorText))
                                findViewById<View>(R.id.overlayItemDivider).setBackgroundColor(this@PropertyCompletionItemView.getColor(R.color.colorText))
                            }
                            addView(optionView)
                        }
                    }

                completionItemHelpLink.setOnClickListener {
                    (whatDoesThisMeanLayout.parent as? ViewGroup)?.removeView(whatDoesThisMeanLayout)
                    MaterialDialog(context).run {
                        positiveButton(R.string.got_it)
                        // scrollable lets a long option list scroll inside the dialog rather than
                        // overflow it.
                        customView(view = whatDoesThisMeanLayout, scrollable = true)
                        show()
                    }
                }
            }
    }
}
