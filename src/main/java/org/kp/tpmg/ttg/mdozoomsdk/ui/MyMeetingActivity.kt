package org.kp.tpmg.ttg.mdozoomsdk.ui

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.kp.tpmg.ttg.mdozoomsdk.ui.viewmodel.CaptionViewModel

class MyMeetingActivity : BaseFragmentActivity() {

    private val captionViewModel: CaptionViewModel by viewModels()

    // Reads the caption out to the accessibility services, as the meeting's caption line.
    private fun queueCaptionText(text: String) {
        window.decorView.announceForAccessibility(text)
    }

    // Shows each caption after a short delay; a newer caption cancels one that is still waiting.
    private fun startCollectingManualCaptions() {
        lifecycleScope.launch {
            // Collection runs only while started; on stop, a caption still in its delay is
            // dropped, and collection restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                captionViewModel.captionFlow.collectLatest { captionPair ->
                    val text = captionPair.first
                    val delayTime = 500L
                    delay(delayTime)
                    queueCaptionText(text)
                }
            }
        }
    }
}
