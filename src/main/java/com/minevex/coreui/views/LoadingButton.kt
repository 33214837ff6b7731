/*
 * Button-like layout that swaps its title for a progress bar while a task is loading.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.databinding.LoadingButtonBinding
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding = LoadingButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each state shows one child and hides the other, so the title and progress bar never appear
     * together; repeating the same value leaves the view unchanged.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.setVisible()
            binding.textViewTitle.setGone()
        } else {
            binding.textViewTitle.setVisible()
            binding.progressBar.setGone()
        }
    }
}
