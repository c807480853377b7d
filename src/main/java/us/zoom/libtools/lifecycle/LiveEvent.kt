package us.zoom.libtools.lifecycle

import androidx.lifecycle.MutableLiveData

/** Live data that carries events (a share try, a file, a tip to show) to a screen's observers. */
open class LiveEvent<T> : MutableLiveData<T>()
