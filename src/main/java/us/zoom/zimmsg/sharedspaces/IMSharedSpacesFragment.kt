/*
 * Shows the shared spaces tab as a secondary fragment. It inflates its layout through view binding
 * and gives the base class the tab key, the top bar from that layout and a top bar config.
 */
package us.zoom.zimmsg.sharedspaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.videomeetings.databinding.LayoutTeamChatTabSharedspacesBinding
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zmsg.dataflow.DataFlowViewModel
import us.zoom.zmsg.list.AbsSecondaryFragment
import us.zoom.zmsg.list.FilterViewModel
import us.zoom.zmsg.list.TopBarConfig

class IMSharedSpacesFragment :
    AbsSecondaryFragment<Unit, DataFlowViewModel>() {

    override fun getTabKey(): String = MMCLTabItemDef.SHARED_SPACES.tabKey()
    /**
     * Returns null until onCreateView has assigned binding.
     */
    override fun getTopBar(): ZMPrismDefaultTopBar? = binding?.topBar?.viewTopBar

    /**
     * Sets the tab's title resource and fills both button slots with default-constructed button
     * configs.
     */
    override fun getTopBarConfig(): TopBarConfig = TopBarConfig().apply {
            titleRes = MMCLTabItemDef.SHARED_SPACES.tabNameRes()
            buttonOne = TopBarConfig.ButtonConfig()
            buttonTwo = TopBarConfig.ButtonConfig()
        }
    /**
     * This tab supplies no filter view model.
     */
    override fun getFilterViewModel(): FilterViewModel<DataFlowViewModel>? = null
    private var binding: LayoutTeamChatTabSharedspacesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutTeamChatTabSharedspacesBinding.inflate(inflater, container, false)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }
}
