/*
 * Switches title-bar buttons by a loading flag: while loading, close shows and back is gone,
 * otherwise the reverse. Null buttons are skipped.
 */
package us.zoom.zmsg.fragment.comm

import android.view.View
import android.widget.Button
import android.widget.ImageButton

internal class TitleBarVisibilityListener(
    private val cmlBtnBack: ImageButton?,
    private val cmlBtnClose: Button?
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        cmlBtnBack?.visibility = if (!isLoading) View.VISIBLE else View.GONE
        cmlBtnClose?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
