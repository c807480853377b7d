/*
 * Hosts a single PBXLiveTranscriptFragment in an activity that slides up from the bottom over a
 * fading caller. Callers hand a Bundle to show or launch. It travels as an intent extra and
 * becomes the fragment's arguments in onCreate. finish plays the mirror-image animation so that
 * entry and exit match.
 */
package us.zoom.zphone.zpbx.ui.livetranscript

import android.content.Intent
import android.os.Bundle
import us.zoom.libtools.fragmentmanager.FragmentTransactionUtil
import us.zoom.libtools.utils.ZmActivityUtil
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import com.belrozo.videobox.utils.ActivityAnimationUtil

class PBXLiveTranscriptActivity : ZMActivity() {

    companion object {
        private const val ARG_FRAGMENT_ARGUMENTS = "arg_fragment_arguments"

        @JvmStatic
        fun show(activity: ZMActivity?, args: Bundle?) {
            // Static entry point for Java callers that hands off entirely to launch.
            launch(activity, args)
        }

        fun launch(activity: ZMActivity?, args: Bundle?) {
            // A null caller does nothing, because there is no context to start the activity from.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, PBXLiveTranscriptActivity::class.java)
            intent.putExtra(ARG_FRAGMENT_ARGUMENTS, args)
            ZmActivityUtil.startActivity(activity, intent)
            // This runs after startActivity so that it replaces the caller's default transition
            // with a slide in from the bottom over a fade out.
            ActivityAnimationUtil.overrideTransition(
                activity,
                R.anim.zm_slide_in_bottom,
                R.anim.zm_fade_out
            )
        }
    }

    override fun finish() {
        super.finish()
        // This is applied after super.finish so the exit mirrors launch: the screen underneath
        // fades in while this one slides down.
        ActivityAnimationUtil.overrideTransition(
            this,
            R.anim.zm_fade_in,
            R.anim.zm_slide_out_bottom
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.zm_sip_live_transcription_activity)
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) return
        val fragment = PBXLiveTranscriptFragment()
        fragment.arguments = intent.getBundleExtra(ARG_FRAGMENT_ARGUMENTS)
        FragmentTransactionUtil.startSafeTransaction(this) {
            setReorderingAllowed(true)
            add(
                R.id.fragment_container_view,
                fragment,
                PBXLiveTranscriptFragment::class.java.name,
            )
        }
    }
}
