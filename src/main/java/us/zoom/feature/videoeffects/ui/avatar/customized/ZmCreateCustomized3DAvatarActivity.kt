package us.zoom.feature.videoeffects.ui.avatar.customized

import android.os.Bundle
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.databinding.ZmActivityCreateAvatarBinding

/**
 * The screen where the user makes a 3D avatar of their own. Cancelling asks first
 * (ZmCustomized3DAvatarCancelDialog), whose exit closes the screen.
 */
open class ZmCreateCustomized3DAvatarActivity : ZMActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ZmActivityCreateAvatarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnCancel.setOnClickListener {
            ZmCustomized3DAvatarCancelDialog.showDialog(supportFragmentManager)
        }
    }

    /** Leaves avatar creation. */
    fun close() {
        finish()
    }
}
