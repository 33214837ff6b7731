/*
 * Binds a list of editable profile options into RecyclerView rows, each with a label, a check mark
 * and, for free-text options, a length-capped text field with a live character count. Tapping a
 * row flips that option's selected state in the adapter's own options list and pushes an
 * EditPropertySelection onto the shared relay. Typing non-empty text within the limit also pushes
 * a selection, marked with a trailing true. The list is replaced with an updated copy on every
 * tap, and the typing path reads it back so it reports the latest selection. Each holder keeps one
 * text subscription, which is cancelled before the row is set up again.
 */
package com.minevex.her.profile

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.databinding.EditPropertyItemBinding
import com.minevex.her.models.profiles.EditProfileProperty
import com.minevex.her.models.profiles.EditPropertySelection
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.updated
import rx.Subscription

/**
 * options is a var because row taps replace it. selectOptionRelay is the only way selection and
 * text changes leave the adapter.
 */
class EditPropertyAdapter(
    private val context: Context,
    private var options: List<EditProfileProperty>,
    private val selectOptionRelay: BehaviorRelay<EditPropertySelection>
) : RecyclerView.Adapter<EditPropertyAdapter.PropertyOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyOptionViewHolder {
        return PropertyOptionViewHolder(
            EditPropertyItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: PropertyOptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    inner class PropertyOptionViewHolder(val binding: EditPropertyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once when the holder is created, so each rebind adds one LengthFilter to the
         * field's original filters instead of stacking a new cap on top of the previous bind's.
         */
        private val baseFilters = binding.editProfileOptionFreeEditText.filters
        /**
         * Kept so setupExtendedView can cancel the previous listener. Without that, a recycled
         * holder would keep reporting text under an earlier option's id and limit.
         */
        private var textSubscription: Subscription? = null
        fun bind(option: EditProfileProperty) {
            binding.editProfileOptionText.text = option.text
            binding.editProfileOptionCheckItem.visibility =
                if (option.selected) View.VISIBLE else View.INVISIBLE
            // setupExtendedView subscribes before setText runs again on the next lines.
            // textChanges emits the current text on subscription and on each change, so binding a
            // free-text option with non-empty custom text can itself push a selection onto the
            // relay.
            if (option.isFreeText) {
                setupExtendedView(
                    binding.editProfileOptionFreeEditText,
                    binding.editProfileOptionFreeTextLayout,
                    binding.editProfileOptionFreeEditTextCount,
                    option,
                    binding.editOptionFreeTextSubtitle
                )
                changeExtendedInputVisibility(binding.editProfileOptionFreeTextLayout, option)
                binding.editProfileOptionFreeEditText.setText(option.custom)
            } else {
                // Cleared so a recycled holder that last showed a free-text option does not keep
                // that option's text.
                binding.editProfileOptionFreeTextLayout.visibility = View.GONE
                binding.editProfileOptionFreeEditText.setText("")
            }
            binding.root.setOnClickListener {
                // The new state is the inverse of the option's current state in options. options is
                // replaced with an updated copy at the current adapter position, so a later bind
                // of that row shows the toggled state.
                val current = options.getOrNull(bindingAdapterPosition) ?: option
                val selected = !current.selected
                options = options.updated(
                    bindingAdapterPosition,
                    current.copy(selected = selected)
                )

                // Only the check mark and the field visibility are updated in place. The row is
                // not rebound, so the rest of its views keep their current state.
                binding.editProfileOptionCheckItem.visibility =
                    if (selected) View.VISIBLE else View.GONE
                // Whether the row is free text comes from the option captured at bind time, while
                // the selected value comes from the current options entry.
                if (option.isFreeText) {
                    changeExtendedInputVisibility(
                        binding.editProfileOptionFreeTextLayout,
                        option.copy(selected = selected)
                    )
                    // A free-text option reports whatever is in the field as its custom value,
                    // even an empty string. Other options report null.
                    selectOptionRelay.call(
                        EditPropertySelection(
                            ProfileValue(
                                option.id,
                                option.text,
                                binding.editProfileOptionFreeEditText.text.toString()
                            ),
                            selected,
                            bindingAdapterPosition
                        )
                    )
                } else {
                    selectOptionRelay.call(
                        EditPropertySelection(
                            ProfileValue(
                                option.id,
                                option.text,
                                null
                            ),
                            selected,
                            bindingAdapterPosition
                        )
                    )
                }
            }
        }

        /**
         * The free-text field is shown only while its option is selected. GONE also removes the
         * field's space from the row.
         */
        private fun changeExtendedInputVisibility(
            freeTextLayout: LinearLayout,
            property: EditProfileProperty
        ) {
            if (property.selected) {
                freeTextLayout.visibility = View.VISIBLE
            } else {
                freeTextLayout.visibility = View.GONE
            }
        }

        private fun setupExtendedView(
            editText: EditText,
            freeTextLayout: LinearLayout,
            countLabel: TextView,
            option: EditProfileProperty,
            subtitleLabel: TextView
        ) {
            // Cancels the listener from the holder's previous bind before a new one is attached
            // for this option.
            textSubscription?.unsubscribe()
            val freeTextDescription =
                option.freeTextDescription
                    ?: context.getString(R.string.this_does_not_appear_in_filtered_results)
            subtitleLabel.text = freeTextDescription
            editText.setText(option.custom)
            val freeTextPlaceholder = option.freeTextPlaceholder
                ?: context.getString(R.string.enter_yours_here)
            editText.hint = freeTextPlaceholder
            val fieldFilters = baseFilters
            // Adds a length cap of option.limit on top of the field's original filters rather than
            // replacing them.
            editText.filters = fieldFilters + InputFilter.LengthFilter(option.limit)
            // Each emission recomputes the count label and its color from the full current text,
            // so the label stays correct after setText as well as after typing.
            textSubscription = RxTextView.textChanges(editText)
                .map { it.toString() }
                .subscribe { text ->
                    val count = text.length

                    // The count and the limit fill the template's two arguments. For example, 12
                    // typed characters with a limit of 50 pass "12" and "50".
                    val label = binding.root.context.getString(
                        R.string.two_words_template_slash,
                        count.toString(),
                        option.limit.toString()
                    )
                    countLabel.setText(label)

                    // Text longer than the limit turns the count red and is not reported. Text
                    // within the limit uses the gray color.
                    if (count > option.limit) {
                        countLabel.setTextColor(binding.root.context.getColor(R.color.herRed))
                    } else {
                        countLabel.setTextColor(binding.root.context.getColor(R.color.dividerGray))
                        if (option.isFreeText && text.isNotEmpty()) {
                            // Only non-empty text within the limit is reported. It uses the
                            // option's current selected state, so typing never toggles the
                            // selection.
                            selectOptionRelay.call(
                                EditPropertySelection(
                                    ProfileValue(
                                        option.id,
                                        option.text,
                                        text
                                    ),
                                    options.getOrNull(bindingAdapterPosition)?.selected
                                        ?: option.selected,
                                    bindingAdapterPosition,
                                    true
                                )
                            )
                        }
                    }
                }
        }
    }
}
