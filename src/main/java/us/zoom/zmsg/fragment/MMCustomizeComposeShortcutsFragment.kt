package us.zoom.zmsg.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.videomeetings.databinding.ZmCustomizeComposeShortcutsBinding
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.view.adapter.composeBox.vos.LocalShortcutsOptItems

/**
 * The compose box's shortcuts screen: under its title and description, the shortcuts the compose
 * box offers (each with its label and icon; the customize entry that leads here and the unlabelled
 * ones left out), listed by the adapter that each module's form builds. Back closes it.
 */
abstract class MMCustomizeComposeShortcutsFragment : ZMDialogFragment(), DeepLinkHost {

    private var binding: ZmCustomizeComposeShortcutsBinding? = null

    abstract fun createAdapter(data: List<ChatAppInfo>): ActivityListAdapter<ChatAppInfo>?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ZmCustomizeComposeShortcutsBinding.inflate(inflater, container, false)
        binding = b
        b.btnBack.setOnClickListener { finishFragment(true) }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.shortcutsRV?.adapter = createAdapter(getShortcuts())
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun getShortcuts(): List<ChatAppInfo> =
        LocalShortcutsOptItems.values()
            .filter { it != LocalShortcutsOptItems.CUSTOM && it.optItem.labelRes != 0 }
            .map { item ->
                ChatAppInfo(item.optItem.type, getString(item.optItem.labelRes)).apply { iconResId = item.optItem.iconRes }
            }
}
