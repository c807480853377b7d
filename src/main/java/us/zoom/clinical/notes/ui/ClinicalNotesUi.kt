package us.zoom.clinical.notes.ui

import androidx.fragment.app.Fragment
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.unite.logic.UniteUi
import us.zoom.unite.widget.ZmUniteWebErrorView
import us.zoom.videomeetings.R

/**
 * The clinical notes page's view: the unite page view, whose error page shows when the notes app
 * could not open, with a retry.
 */
open class ClinicalNotesUi(fragment: Fragment) : UniteUi(fragment) {

    private fun errorView(): ZmUniteWebErrorView? =
        fragment.view?.findViewById(R.id.zm_unite_web_error)

    fun showErrorUi(errorCode: Int, onRetry: () -> Unit) {
        val view = errorView() ?: return
        val param = ZmHybridProtos.ShowErrorPageParam.newBuilder()
            .setTitle(view.context.getString(R.string.zm_clinical_notes_tab_title_771655))
            .setErrorCode(errorCode)
            .setButtonText(view.context.getString(R.string.zm_btn_retry))
            .build()
        view.showErrorPage(param) { onRetry() }
    }

    fun hideErrorUi() {
        errorView()?.visibility = android.view.View.GONE
    }

    /** The page's own views show nothing of the notes' state, so there is nothing to redraw. */
    open fun refresh() {}

    /** The call's state shows on the web page, not in the page's own views. */
    open fun updateCallState() {}
}
