package us.zoom.clinical.notes.floatview

import android.content.Context
import android.view.LayoutInflater
import com.galsalin.pip.ui.AbsFloatingWindow
import us.zoom.videomeetings.databinding.ZmClinicalNotesFloatingWindowBinding

/**
 * The clinical notes' float window, shown over other apps while the app is in front and the
 * hybrid runs: the clinical-notes floating window layout in a window the user can drag.
 */
class FloatingWindowView(context: Context) : AbsFloatingWindow(context) {

    override fun initialize2() {
        super.initialize2()
        // Initialized again after a release, the window keeps one copy of its layout.
        removeAllViews()
        addView(ZmClinicalNotesFloatingWindowBinding.inflate(LayoutInflater.from(context)).root)
    }
}
