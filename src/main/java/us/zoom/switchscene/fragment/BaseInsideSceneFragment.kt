package us.zoom.switchscene.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl
import us.zoom.switchscene.ui.data.InsideScene

/**
 * A fragment shown as one scene inside a principal scene (the whiteboard canvas, the share-out
 * presenter). Once its view is made it sets up its live data and registers its UI; when the view
 * goes it unregisters them and removes every conference observer added through
 * [mBaseAddOrRemoveConfLiveDataImpl].
 */
abstract class BaseInsideSceneFragment<T : InsideScene> : Fragment() {

    /** The conference live-data observers of this scene, removed with its view. */
    protected val mBaseAddOrRemoveConfLiveDataImpl: AddOrRemoveConfLiveDataImpl = AddOrRemoveConfLiveDataImpl()

    /** The tag the fragment is added under. */
    abstract fun getFragmentTAG(): String

    /** The scene this fragment shows. */
    abstract fun getCurrentInsideScene(): T

    /** The log tag. */
    abstract fun getTAG(): String

    protected abstract fun initLiveData()

    protected abstract fun registerUIs()

    protected abstract fun unRegisterUIs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLiveData()
        registerUIs()
    }

    override fun onDestroyView() {
        unRegisterUIs()
        mBaseAddOrRemoveConfLiveDataImpl.removeConfLiveDatas()
        super.onDestroyView()
    }

    /** Told when the meeting's toolbar shows or hides; a scene that places views by it overrides this. */
    open fun onToolbarVisibilityChanged(visible: Boolean) {
    }
}
