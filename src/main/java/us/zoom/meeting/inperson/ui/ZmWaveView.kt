/*
 * Draws audio samples as a row of vertical lines spaced evenly across the full width, each centred
 * on the canvas midline and reaching above and below it by five times the sample value.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AudioWaveformView(
    modifier: Modifier = Modifier,
    audioData: List<Int>,  // 直接传入音频数据作为幅度
    waveColor: Color = Color.White,
    lineHeight: Dp = 48.dp,
    lineWidth: Float = 2F,
    show: Boolean = false
) {
    // 根据传入的音频数据计算波形
    val waveformData = remember(audioData, show) {
        // Either branch yields the same list scaled by five; show only decides whether the
        // remembered value is reused or the fallback after the elvis rebuilds it on each
        // recomposition.
        if (show) {
            audioData.map { amplitude -> amplitude * 5 } // 放大音频幅度，以调整波形的高度
        } else {
            null
        }
    }
        ?: audioData.map { amplitude -> amplitude * 5 } // 放大音频幅度，以调整波形的高度
    Canvas(modifier = modifier
        .fillMaxWidth()
        .height(lineHeight)) {
        val middleY = size.height / 2
        // With 100 samples on a 300px canvas the spacing is 3px, so lines sit at x = 0, 3 … 297
        // and none at the right edge; an empty list gives an infinite spacing but the loop then
        // draws nothing.
        val spacing = size.width / waveformData.size

        for (i in waveformData.indices) {
            val x = i * spacing
            // A sample of 4 becomes 20, so its line runs from 20px above to 20px below the
            // midline.
            val amplitude = waveformData[i].toFloat()
            // 绘制垂直线段，模拟波形
            drawLine(
                color = waveColor,
                start = Offset(x, middleY - amplitude),
                end = Offset(x, middleY + amplitude),
                strokeWidth = lineWidth
            )
        }
    }
}
