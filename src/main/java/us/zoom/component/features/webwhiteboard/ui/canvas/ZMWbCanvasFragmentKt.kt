/*
 * A fragment that hands each lifecycle, configuration, activity-result and permission callback to
 * the ZMWbCanvasLogic it owns. Every override calls super first and then the matching logic
 * method. onCreateView returns whatever view the logic builds. onViewCreated instead calls
 * executeBusinessForNavigate once the view exists.
 */
package us.zoom.component.features.webwhiteboard.ui.canvas

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

internal open class ZMWbCanvasFragmentKt : Fragment() {

    /**
     * Built when the fragment is constructed, before onCreate, with this fragment passed in; the
     * fragment keeps one logic instance for its whole life, and subclasses can reach it through
     * this public property.
     */
    val canvasLogic = ZMWbCanvasLogic(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        canvasLogic.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        canvasLogic.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canvasLogic.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // super is not called here, so whether a view or null is returned is up to the logic.
        return canvasLogic.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The logic is torn down only after the base fragment's onDestroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        canvasLogic.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        canvasLogic.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        canvasLogic.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        canvasLogic.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        canvasLogic.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        canvasLogic.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after the view has been created, so navigation work can rely on it.
        canvasLogic.executeBusinessForNavigate()
    }
}
