package us.zoom.switchscene.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import us.zoom.switchscene.viewmodel.SwitchSceneViewModel

/** Finds the meeting screen's scene switcher: the activity's own SwitchSceneViewModel. */
object SwitchSceneHelper {
    fun getSwitchSceneViewModel(activity: FragmentActivity): SwitchSceneViewModel =
        ViewModelProvider(activity)[SwitchSceneViewModel::class.java]
}
