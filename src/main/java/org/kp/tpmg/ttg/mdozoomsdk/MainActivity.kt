/*
 * Shows a screen whose only action is a button that starts InitializeZoomMeetingActivity. The
 * companion show method builds the launch intent with display names, meeting id, web domain, host
 * pin and Zoom credentials as string extras, so any activity can open the same meeting screen.
 */
package org.kp.tpmg.ttg.mdozoomsdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.kp.tpmg.ttg.mdozoomsdk.databinding.MainActivityBinding
import org.kp.tpmg.ttg.mdozoomsdk.ui.InitializeZoomMeetingActivity

class MainActivity : AppCompatActivity() {

    lateinit var binding: MainActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showMeetingButton.setOnClickListener {
            show(this)
        }
    }

    companion object {

        /**
         * Every value is sent as a plain string under a fixed key, and the receiving activity must
         * read the same key names.
         */
        fun show(activity: Activity) {
            val intent = Intent(activity, InitializeZoomMeetingActivity::class.java)
            intent.putExtra("display_name", "Test Zoom Meeting")
            intent.putExtra("preferred_display_name", "Test Zoom Meeting")
            intent.putExtra("meeting_id", "YOUR_MEETING_ID")
            intent.putExtra("web_domain", "zoom.us")
            intent.putExtra("vendor_host_pin", "YOUR_HOST_PIN")
            intent.putExtra(
                "app_key",
                "YOUR_ZOOM_APP_KEY"
            )
            intent.putExtra(
                "app_secret",
                "YOUR_ZOOM_APP_SECRET"
            )
            intent.putExtra(
                "sdkToken",
                "YOUR_ZOOM_SDK_TOKEN"
            )

            // The intent is started from the given activity, so the meeting screen opens on top of
            // it.
            activity.startActivity(intent)
        }
    }
}
