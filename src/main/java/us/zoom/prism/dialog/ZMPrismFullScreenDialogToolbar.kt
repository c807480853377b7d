/*
 * A toolbar for full-screen dialogs. It inflates its title, close and confirm views into itself
 * through view binding, exposes them as read-only properties, and then applies its styled
 * attributes to them. The title and confirm text are always assigned from the attributes. The
 * close icon and its description replace the inflated defaults only when the attribute is present.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismFullScreenDialogToolbarBinding

class ZMPrismFullScreenDialogToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZMPrismFrameLayout(context, attrs, defStyleAttr, defStyleRes){

    val tvTitle: ZMPrismTextView

    val btnClose: ZMPrismButton

    val btnConfirm: ZMPrismButton

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated views as children of this frame layout.
        val binding = ZmPrismFullScreenDialogToolbarBinding.inflate(inflater, this, true)

        tvTitle = binding.tvTitle
        btnClose = binding.btnClose
        btnConfirm = binding.btnConfirm

        // Values are resolved from the XML attrs first, then defStyleAttr, then defStyleRes.
        val attrArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismFullScreenDialogToolbar,
            defStyleAttr,
            defStyleRes
        )

        // getString and getText return null when the attribute is absent, so the title and confirm
        // text are then set to null.
        tvTitle.text = attrArray.getString(R.styleable.ZMPrismFullScreenDialogToolbar_prismTitleText)
        btnConfirm.text = attrArray.getText(R.styleable.ZMPrismFullScreenDialogToolbar_prismConfirmText)

        if (attrArray.hasValue(R.styleable.ZMPrismFullScreenDialogToolbar_prismCloseIcon)){
            btnClose.icon = attrArray.getDrawable(R.styleable.ZMPrismFullScreenDialogToolbar_prismCloseIcon)
        }
        if (attrArray.hasValue(R.styleable.ZMPrismFullScreenDialogToolbar_prismCloseIconDescription)) {
            btnClose.contentDescription = attrArray.getString(R.styleable.ZMPrismFullScreenDialogToolbar_prismCloseIconDescription)
        }

        // The TypedArray is returned to the pool after the last read and must not be used
        // afterwards.
        attrArray.recycle()
    }
}
