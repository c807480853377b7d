package com.belrozo.videobox.conference.ui.fragment.presentmode.baserender.delegate

import android.util.SparseArray
import androidx.lifecycle.Observer
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType
import com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType
import java.util.HashMap

/**
 * A render delegate that observes the conference's live data (through the subclass's
 * addOrRemoveConfLiveDataImpl): each subclass puts its observers in the user command (sparse),
 * command and conf live data maps.
 */
abstract class BaseRenderDelegate(
    addOrRemoveConfLiveDataImpl: AddOrRemoveConfLiveDataImpl,
) : BaseRenderDelegate2() {

    abstract fun initSparseLiveData(sparseArray: SparseArray<Observer<*>>)

    abstract fun initCmdLiveData(map: HashMap<ZmConfUICmdType, Observer<*>>)

    abstract fun initConfLiveData(map: HashMap<ZmConfLiveDataType, Observer<*>>)

    abstract fun releaseSparseLiveData(sparseArray: SparseArray<Observer<*>>)

    /** Puts an observer of [type] in the map that hands each boolean value to [block]. */
    protected fun HashMap<ZmConfLiveDataType, Observer<*>>.observeConfLiveData(
        type: ZmConfLiveDataType,
        block: (Boolean) -> Unit,
    ) {
        put(type, Observer<Any?> { value -> if (value is Boolean) block(value) })
    }
}
