/*
 * Hosts the web whiteboard canvas as the whiteboard inside scene for the meeting scene switcher.
 * It inflates a wrapper layout, returns its root as the fragment view, and reports fixed scene and
 * tag values to BaseInsideSceneFragment. The live-data and UI registration hooks that the base
 * class requires do nothing here. getLiveDataImpl exposes the base class's conference add/remove
 * live-data object to outside code.
 */
package com.belrozo.videobox.webwb.ui.canvas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl
import us.zoom.component.features.webwhiteboard.ui.canvas.ZMWbCanvasFragmentKt
import us.zoom.switchscene.fragment.BaseInsideSceneFragment
import us.zoom.switchscene.ui.data.MainInsideScene
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.WebwbCanvasFragmentWrapperLayoutBinding

class ZMWbCanvasFragmentWrapper: BaseInsideSceneFragment<MainInsideScene>() {
    companion object {
        private const val TAG: String = "ZMWbCanvasFragmentWrapper"
    }
    /**
     * Null until onCreateView runs, and reassigned each time the view is created.
     */
    private var viewBinding: WebwbCanvasFragmentWrapperLayoutBinding? = null
    /**
     * This fragment tag differs from the string getTAG returns, so code that looks the fragment up
     * by tag must use this value.
     */
    override fun getFragmentTAG(): String = "cloud_document_fragment"
    override fun getCurrentInsideScene(): MainInsideScene = MainInsideScene.WhiteboardScene
    override fun getTAG(): String = "ZMWbCanvasFragmentWrapper"
    override fun initLiveData() {

    }
    override fun registerUIs() {

    }

    override fun unRegisterUIs() {

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The single-argument inflate does not attach the layout to the container; the fragment
        // framework adds the returned root itself.
        viewBinding = WebwbCanvasFragmentWrapperLayoutBinding.inflate(inflater)
        return viewBinding?.root
    }

    private fun findCanvasFragment(): ZMWbCanvasFragmentKt?{
        val fragment = childFragmentManager.findFragmentById(R.id.canvasUiFragment)
        return if(fragment !=null && fragment is ZMWbCanvasFragmentKt){
            fragment
        }else{
            null
        }
    }

    /**
     * Returns the base class field directly, not a copy.
     */
    fun getLiveDataImpl(): AddOrRemoveConfLiveDataImpl{
        return mBaseAddOrRemoveConfLiveDataImpl
    }

}
