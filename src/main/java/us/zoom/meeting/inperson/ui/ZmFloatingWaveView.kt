/*
 * Draws a floating bar from two controller flows: pipState supplies the title, duration, waveform
 * data, accessibility text and action button, and isRecording toggles a record icon. FloatWaveView
 * lays out a header row (icon, one-line title, formatted time) above a row holding the waveform
 * and a single action image. getComposableContent hands FloatWaveView to AbsComposeFloatingView as
 * its content. Taps that reach onTapAt go to the controller's onFloatBarClicked, while the action
 * image runs the button's own onClick. Both flows are collected with lifecycle awareness, so each
 * new emission recomposes the bar.
 */
package us.zoom.meeting.inperson.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.Text
import us.zoom.libtools.utils.DensityUtils
import us.zoom.meeting.inperson.controller.ZmPersonalMeetingPageController
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.uinova.compose.AbsComposeFloatingView
import us.zoom.videomeetings.R

/**
 * A floating bar that draws the controller's pipState state as a title, elapsed time, waveform and
 * one action button.
 */
class ZmFloatingWaveView(
    context: Context,
    private val controller: ZmPersonalMeetingPageController
) : AbsComposeFloatingView(context) {

    /**
     * Reads the density from LocalDensity, so it works only inside composition; for example, 300px
     * at density 3.0 returns 100f.
     */
    @Composable
    fun pxToDp(px: Float): Float {
        return with(LocalDensity.current) { px.toDp().value }
    }

    /**
     * The x and y coordinates are ignored, so every tap reported here goes to the same controller
     * callback.
     */
    override fun onTapAt(x: Float, y: Float) {
        controller.onFloatBarClicked()
    }

    @Composable
    fun FloatWaveView() {
        // floating bar width in dp
        val width = DensityUtils.getDisplayWidthInDp(context)
        // Because .value is read during composition, each new pipState emission recomposes this
        // function and rereads every field taken from it below.
        val uiState = controller.pipState.collectAsStateWithLifecycle()
        // The resource is resolved here because stringResource is composable and cannot be called
        // inside the semantics lambda, which only captures the resulting string.
        val accDes = stringResource(uiState.value.accessibilityDescRes)
        val title = uiState.value.title
        // The non-null assertion means a null from formatDuration throws during composition rather
        // than showing an empty time.
        val time = TimeUtils.formatDuration(uiState.value.duration)!!
        // Modifier order matters here. The outer 4dp padding leaves room for the shadow, and
        // shadow and clip share the 12dp rounded shape so the background stays inside the corners.
        // The inner 8dp padding then insets the content. With a 360dp display the box is 360dp
        // wide, 352dp after the outer padding and 336dp for the content.
        Box(
            Modifier
                .width(width.dp)
                .wrapContentHeight()
                .padding(4.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(12.dp),
                    clip = true
                )
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.zm_schedule_meeting_active_action_disable_background))
                .padding(8.dp)
                .semantics(mergeDescendants = true) {
                    // The merged node announces accDes, and the title and time texts clear their
                    // own semantics so their raw strings are not read as well.
                    contentDescription = accDes
                },
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                // time view
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weight 1f gives this row all the width the time text does not need, so a
                    // long title is squeezed rather than pushing the time out of the bar.
                    Row(
                        Modifier.weight(1f),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The record icon is shown only while the controller's isRecording holds true, and it
                        // takes 22dp of width from the title when present.
                        val isRecording = controller.isRecording.collectAsStateWithLifecycle()
                        if (isRecording.value) {
                            // recording view
                            Image(
                                painter = painterResource(id = R.drawable.zm_ic_record_on_vector),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 4.dp, vertical = 2.dp)
                                    .size(14.dp),
                                contentScale = ContentScale.FillBounds,
                            )
                        }
                        // Inside the weighted row the title takes whatever the icon leaves and is
                        // cut to one ellipsized line.
                        Text(
                            title,
                            Modifier
                                .clearAndSetSemantics { }
                                .weight(1f),
                            color = colorResource(id = R.color.zm_schedule_meeting_inactive_text_color),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start,
                            lineHeight = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // Without a weight, the time keeps its measured width plus 4dp of padding on
                    // each side.
                    Text(
                        time,
                        Modifier
                            .padding(horizontal = 4.dp)
                            .clearAndSetSemantics { },
                        color = colorResource(id = R.color.zm_v2_txt_information),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp,
                    )
                }
                // The waveform's weight fills the space left after the 40dp action image and its
                // 2dp side padding, which is 44dp in total.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Amplitudes and the isWaving flag are passed through unchanged, and
                    // AudioWaveformView decides how to render them.
                    AudioWaveformView(
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 4.dp, vertical = 0.dp),
                        audioData = uiState.value.amplitudes,
                        waveColor = colorResource(id = R.color.border_border_primary),
                        show = uiState.value.isWaving
                    )

                    Image(
                        painter = painterResource(uiState.value.actionButton.iconId),
                        contentDescription = stringResource(uiState.value.actionButton.accId),
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .size(40.dp)
                            .clickable {
                                // The state is read at click time, so the onClick from the most
                                // recent pipState runs, not the one present when this lambda was
                                // composed.
                                uiState.value.actionButton.onClick.invoke()
                            },
                        contentScale = ContentScale.FillBounds,
                    )


                }
            }

        }
    }

    /**
     * Each time the base view composes its content, this lambda calls FloatWaveView, which
     * re-subscribes to the controller flows.
     */
    override fun getComposableContent(): @Composable () -> Unit = {
     FloatWaveView()
    }
}
