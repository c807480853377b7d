package us.zoom.libtools.lifecycle.viewmodel

import androidx.lifecycle.ViewModel

/** The base of the meeting library's view models, each named by its tag. */
abstract class ZmBaseViewModel : ViewModel() {

    abstract fun getTag(): String
}
