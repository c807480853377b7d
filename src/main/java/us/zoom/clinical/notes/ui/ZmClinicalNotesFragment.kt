/*
 * A lazily loaded tab fragment that hands its lifecycle, view creation and navigation to a
 * ZmClinicalNotesPTLogic. That logic is built with a page config that sets the clinical notes
 * title and hides the primary and secondary views. A nested service registers a path-replace
 * interceptor that sends the exportable clinical notes page value to this fragment's route.
 */
package us.zoom.clinical.notes.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.core.interfaces.PathReplaceInterceptor
import us.zoom.bridge.core.interfaces.service.PathReplaceInterceptorRegisterService
import us.zoom.business.tab.TabListener
import us.zoom.core.helper.Logger2
import us.zoom.module.api.navigation.ExportablePageEnum
import us.zoom.uicommon.fragment.ZMILazyLoadFragment
import us.zoom.uicommon.interfaces.BackPressListener
import us.zoom.unite.logic.UnitePageConfig
import us.zoom.unite.navigation.NavigationCallbacks
import us.zoom.unite.navigation.ZmHybridNavigable
import us.zoom.videomeetings.R

@ZmRoute(path = "/clinicalnotes/fragment/clinicalNotesMain")
class ZmClinicalNotesFragment :
  ZMILazyLoadFragment(),
  TabListener,
  BackPressListener,
  ZmHybridNavigable {

  private val TAG = "ZmClinicalNotesFragment"

  /**
   * ptLogic is created with the fragment itself, before onCreate, so every lifecycle override can
   * forward to it; getHybridNavigationHandler also exposes its navigation handler.
   */
  private val ptLogic: ZmClinicalNotesPTLogic<Fragment> =
    ZmClinicalNotesPTLogic(this, PrismVariation(this, UnitePageConfig.Builder(this)
      .setTitleConfig(UnitePageConfig.Builder.TitleConfig().setTitleRes(R.string.zm_clinical_notes_tab_title_771655))
      .setViewVisible(UnitePageConfig.Builder.ViewVisibleConfig().setSecondaryVisible(false).setPrimaryVisible(false))))

  override fun getHybridNavigationHandler(): NavigationCallbacks =
    ptLogic.navigationUniteHandler

  override fun lazyLoadData() {
    Logger2.e(TAG, "lazyLoadData")
    // Navigation business work runs on the base class's lazy-load hook, not in onCreate.
    ptLogic.executeBusinessForNavigate()
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    ptLogic.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ptLogic.onCreate(savedInstanceState)
    // The handler is configured only after ptLogic.onCreate, with the default callback keyed
    // "CLINICAL_NOTES" and setShowAic turned off.
    ptLogic.getNavigationUniteHandler().useDefaultCallback("CLINICAL_NOTES")
    ptLogic.getNavigationUniteHandler().setShowAic(false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return ptLogic.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroy() {
    // Teardown calls ptLogic before super, the reverse of the order used in onCreate.
    ptLogic.onDestroy()
    super.onDestroy()
  }

  override fun onDestroyView() {
    ptLogic.onDestroyView()
    super.onDestroyView()
  }

  override fun onPageResume() {
    super.onPageResume()
    ptLogic.onPageResume()
  }

  override fun onResume() {
    super.onResume()
  }

  /**
   * Returning false leaves every back press unhandled by this fragment.
   */
  override fun onbackpressed(): Boolean {
    return false
  }

  @ZmRoute(path = "/clinicalnotes/service/pathReplaceForClinicalNotesMain")
  class ZmClinicalNotesService : PathReplaceInterceptorRegisterService {

    override fun registerPathReplaceInterceptor(pathReplaceInterceptorMap: MutableMap<String, PathReplaceInterceptor>) {
      // watch matches only the exact CLINICAL_NOTES uiVal, and replace then returns this
      // fragment's route whatever path it is given.
      pathReplaceInterceptorMap[ExportablePageEnum.CLINICAL_NOTES.uiVal] =
        object : PathReplaceInterceptor() {

          override fun replace(path: String): String {
            return "/clinicalnotes/fragment/clinicalNotesMain"
          }

          override fun watch(path: String): Boolean {
            return ExportablePageEnum.CLINICAL_NOTES.uiVal == path
          }
        }
    }

  }
}
