package us.zoom.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** The owner of the fragment's view lifecycle, or null while the fragment has no view. */
val Fragment.viewLifecycleOwnerOrNull: LifecycleOwner?
    get() = if (view != null) viewLifecycleOwner else null
