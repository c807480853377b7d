package us.zoom.module.api.clinicalnotes

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The clinical notes module's service: its tab page and the arguments a route to it carries.
 */
interface IZClinicalNoteService : IBaseService {
    fun getClinicalNotesFragment(): Fragment

    fun getUiRouteBundle(url: String?, inTab: Boolean): Bundle?
}
