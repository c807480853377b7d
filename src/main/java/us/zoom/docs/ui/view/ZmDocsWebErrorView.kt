/*
 * Adapts the shared web error view for docs by hiding the error-code text and relabelling the
 * refresh button at construction. Each error page shown rewires refresh so that, after the
 * caller's callback, this view and any bound title view are hidden.
 */
package us.zoom.docs.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.unite.widget.ZmUniteWebErrorView
import us.zoom.videomeetings.R

class ZmDocsWebErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZmUniteWebErrorView(context, attrs) {

    /**
     * Optional extra view hidden together with this one on refresh; when null, only this view
     * hides.
     */
    var bindTitleView: View? = null
    /**
     * Property initializers run after the superclass constructor, so only views it already
     * provides are found; a null result turns the later calls into no-ops.
     */
    private val errorCodeView = findViewById<TextView>(R.id.zm_unite_tv_error_code)
    private val refreshButton = findViewById<Button>(R.id.zm_unite_btn_refresh)

    init {
        errorCodeView?.visibility = View.GONE
        refreshButton?.text = context.getString(R.string.zm_docs_no_internet_connection_try_again_868305)
    }

    override fun showErrorPage(
        reason: ZmHybridProtos.ShowErrorPageParam?,
        onRefreshClick: Runnable?
    ) {
        super.showErrorPage(reason, onRefreshClick)
        // Replaces any click listener set earlier on the button, including one set by
        // super.showErrorPage.
        refreshButton?.setOnClickListener {
            onRefreshClick?.run()
            visibility = View.GONE
            bindTitleView?.visibility = View.GONE
        }
    }
}
