/*
 * Inflates a filter bar with a filter button and a chip for the selected option, exposing the
 * button and the chip's cancel action to callers. setCheckedOption hides the chip for a null
 * resource id, or shows it with the option's name and a cancel-button description built from that
 * name.
 */
package us.zoom.zmsg.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.LayoutZmListFilterBarBinding

class MMListFilterBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val filterButton: ZMPrismButton
    private val optionView: View
    private val optionName: ZMPrismTextView
    private val cancelButton: ZMPrismButton

    /**
     * Read-only access to the filter button so callers can attach their own handlers.
     */
    val btnFilter: ZMPrismButton
        get() = filterButton


    init {
        val binding = LayoutZmListFilterBarBinding.inflate(LayoutInflater.from(context), this, true)
        filterButton = binding.btnFilter
        optionView = binding.viewFilterOpt
        optionName = binding.tvOptName
        cancelButton = binding.btnOptCancel
    }

    /**
     * The handler stays attached whether the chip is currently shown or hidden.
     */
    fun setCancelListener(listener: OnClickListener ) {
        cancelButton.setOnClickListener(listener)
    }

    fun setCheckedOption(@StringRes optNameRes:Int?) {
        if (optNameRes == null) {
            optionView.visibility = View.GONE
        } else {
            optionView.visibility = View.VISIBLE
            // optNameRes is non-null in this branch, so name is the string it refers to.
            val name = optNameRes.let { context.getString(it) } ?: ""
            optionName.text = name
            // The content description formats the option name into a string resource, so it names
            // the option currently shown.
            cancelButton.contentDescription = context.getString(R.string.zm_im_chatlist_filter_clear_description_516881, name)
        }
    }
}
