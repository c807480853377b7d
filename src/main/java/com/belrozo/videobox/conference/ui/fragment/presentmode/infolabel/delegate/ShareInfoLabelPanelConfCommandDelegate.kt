/*
 * Bridges conference live data to the info label panel. Among the init and release hooks, only the
 * conference live data hook registers anything: an observer for ON_TOOLBAR_VISIBILITY whose value
 * is passed unchanged to the listener's onToolbarVisibilityChanged. The sparse array and command
 * map hooks leave their collections untouched.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.delegate

import android.util.SparseArray

import androidx.lifecycle.Observer

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType
import com.belrozo.videobox.conference.ui.fragment.presentmode.baserender.delegate.BaseRenderDelegate
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType
import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl

import java.util.HashMap

import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.listener.ShareInfoLabelListener

class ShareInfoLabelPanelConfCommandDelegate(
    private val listener: ShareInfoLabelListener,
    private val addOrRemoveConfLiveDataImpl: AddOrRemoveConfLiveDataImpl = AddOrRemoveConfLiveDataImpl(),
) : BaseRenderDelegate(addOrRemoveConfLiveDataImpl) {

    override fun initSparseLiveData(sparseArray: SparseArray<Observer<*>>) {

    }

    override fun initCmdLiveData(map: HashMap<ZmConfUICmdType, Observer<*>>) {

    }

    override fun initConfLiveData(map: HashMap<ZmConfLiveDataType, Observer<*>>) {
        // Each emitted toolbar visibility value reaches the listener directly, with no filtering
        // of repeated values here.
        map.observeConfLiveData(ZmConfLiveDataType.ON_TOOLBAR_VISIBILITY) {
            listener.onToolbarVisibilityChanged(it)
        }
    }

    override fun releaseSparseLiveData(sparseArray: SparseArray<Observer<*>>) {

    }

}
