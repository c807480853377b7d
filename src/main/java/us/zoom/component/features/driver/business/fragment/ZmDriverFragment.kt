/*
 * Shows a screen by inflating the driver layout and adds no behaviour beyond logging. Each
 * overridden lifecycle callback first writes its name and the instance to Logger2. All of them
 * except onCreateView then delegate to the Fragment base class, so the log records the order in
 * which Android drives the callbacks.
 */
package us.zoom.component.features.driver.business.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import us.zoom.core.helper.Logger2
import us.zoom.videomeetings.R

class ZmDriverFragment : Fragment() {

    companion object {
        private const val TAG = "ZmDriverFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logging before the super call puts the line in the log even if the base call fails, and
        // including this tells instances apart when the fragment is recreated.
        Logger2.log(TAG, "onCreate called, this=$this")
        super.onCreate(savedInstanceState)
    }

    /**
     * Passing container with attachToRoot false lets the layout root take the parent's layout
     * params while the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger2.log(TAG, "onCreateView called, this=$this")

        // Return root view
        return inflater.inflate(R.layout.fragment_driver, container, false)
    }

    override fun onDestroy() {
        Logger2.log(TAG, "onDestroy called, this=$this")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger2.log(TAG, "onDestroyView called, this=$this")
        super.onDestroyView()
    }

    override fun onPause() {
        Logger2.log(TAG, "onPause called, this=$this")
        super.onPause()
    }

    override fun onResume() {
        Logger2.log(TAG, "onResume called, this=$this")
        super.onResume()
    }

    override fun onStart() {
        Logger2.log(TAG, "onStart called, this=$this")
        super.onStart()
    }

    override fun onStop() {
        Logger2.log(TAG, "onStop called, this=$this")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.log(TAG, "onViewCreated called, this=$this")
        super.onViewCreated(view, savedInstanceState)
    }
}
