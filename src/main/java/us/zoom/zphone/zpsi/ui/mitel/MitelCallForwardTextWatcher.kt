package us.zoom.zphone.zpsi.ui.mitel

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import us.zoom.ktx.isViewVisible
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.zphone.zpsi.server.mitel.CallerItem

class MitelCallForwardTextWatcher(
    internal val errorView: ZMPrismTextView,
    internal val callerData: CallerItem,
    internal val fragment: MitelCallForwardFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // Any edit clears a previously shown error.
        if (isViewVisible(errorView)) {
            // GONE rather than INVISIBLE, so the hidden error also stops taking up layout space.
            errorView.visibility = View.GONE
        }
        callerData.setNumber(editable.toString())
        // Runs after the number is stored, so the save button reflects the new text.
        fragment.onConfigUpdated()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
