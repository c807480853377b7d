/*
 * Shows a dismissible chat notification: the init block inflates the item layout into this
 * LinearLayout and wires the close button to dismiss. setText fills the title and description.
 * dismiss notifies the callback and then detaches the view from its parent.
 */
package org.kp.tpmg.ttg.mdozoomsdk.ui.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import org.kp.tpmg.ttg.mdozoomsdk.R
import org.kp.tpmg.ttg.mdozoomsdk.callbacks.DismissMessageInterface

class ZoomChatNotification(
    context: Context,
    private val dismissCallback: DismissMessageInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val descriptionView: TextView
    private val closeButton: ImageButton

    init {
        // Passing attachToRoot as true makes this layout the parent of the inflated views, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_zoom_notification_chat_item, this, true)
        titleView = findViewById(R.id.notification_title_sender)
        descriptionView = findViewById(R.id.notification_description)
        closeButton = findViewById(R.id.closeNotificationButton)
        closeButton.setOnClickListener {
            dismiss()
        }
    }

    fun dismiss() {
        // The callback runs first, even when the parent is not a FrameLayout and the view stays
        // attached.
        dismissCallback.dismissMessage()
        (parent as? FrameLayout)?.removeView(this)
    }

    fun setText(title: String, description: String) {
        titleView.text = title
        descriptionView.text = description
    }
}
