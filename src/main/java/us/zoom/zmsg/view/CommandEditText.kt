package us.zoom.zmsg.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The chat input's text box, which sends what is typed in it as a message of a [SendMsgType]. */
class CommandEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /** How typed text is sent: as a chat message. */
    enum class SendMsgType {
        MESSAGE
    }
}
