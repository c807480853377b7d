/*
 * Builds draggable Compose UI: two modifier extensions that install pointer-input handlers fed by
 * a pair of Float Animatables, a thumbnail box sized from its parent and moved by such offsets,
 * and preview composables that use them. In ThumbnailViewBox the outer box's positioning callback
 * writes the parent size and the derived thumbnail size into two states. The inner box reads the
 * Animatable offsets at placement time, and its drag handler gets both states and both offsets.
 * All offsets are remembered, so they survive recomposition, and are in pixels. The last
 * composable uses one Animatable of Offset instead of two Floats.
 */
package us.zoom.uinova.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ThemeFlavor
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope

/**
 * Button content used as the content of the ContentBox below; the text colour is a fixed value,
 * not one from the theme.
 */
private val firstComposable: @Composable (BoxScope.() -> Unit) = {
    Button(
        modifier = Modifier.modifierExtend(),
        onClick = {},
    ) {
        Text(
            text = "OC Block Cursor",
            color = Color(0xFFFBFBFB),
            fontSize = 16.sp,
            fontFamily = FontFamily.Default,
        )
    }
}
/**
 * Children of the Box are drawn in order, so both dividers are painted over the content box and
 * cross at the centre of the full-size area.
 */
private val secondComposable: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content box with its two leading parameters left at their defaults
        ContentBox(content = firstComposable)
        HorizontalDivider(
            modifier = Modifier.align(Alignment.Center)
        )
        VerticalDivider(
            modifier = Modifier.align(Alignment.Center)
        )
    }
}


/**
 * composed gives each call site its own modifier instance; the handler is keyed on Unit, so width
 * and height changes do not count as a new key.
 */
fun Modifier.drag(
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
    width: Int,
    height: Int,
): Modifier = composed {
    pointerInput(Unit) {
        dragGesture(
            width = width,
            height = height,
            offsetX = offsetX,
            offsetY = offsetY,
        )
    }
}

/**
 * Same pattern as drag, but only the two offsets are passed on, with no size bounds.
 */
fun Modifier.swipeToDismiss(
    offsetX: Animatable<Float, AnimationVector1D>,
    offsetY: Animatable<Float, AnimationVector1D>,
): Modifier = composed {
    pointerInput(Unit) {
        swipeToDismissPointerInput(
            offsetX = offsetX,
            offsetY = offsetY,
        )
    }
}


@Composable
fun ThumbnailViewBox(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(16.dp),
    content: @Composable BoxScope.() -> Unit
) {
    // Needed to turn the pixel sizes measured in layout into dp for the size modifier.
    val density = LocalDensity.current
    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }
    // Both sizes start at zero, so the thumbnail has no size until the first layout pass reports
    // the parent.
    val parentSize = remember { mutableStateOf(IntSize.Zero) }
    val size = remember { mutableStateOf(IntSize.Zero) }

    // Padding comes before the caller's modifier and the positioning callback comes last, so the
    // reported size excludes the padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .then(modifier)
            .onGloballyPositioned {
                parentSize.value = it.size
                // Integer division truncates: a 1000x1600 px parent gives a 333x400 px thumbnail.
                size.value = IntSize(
                    width = parentSize.value.width / 3,
                    height = parentSize.value.height / 4
                )
            }
    ) {
        Box(
            modifier = Modifier
                .offset {
                    // The offset lambda is read during placement, so animating the offsets moves
                    // the box without recomposing it.
                    IntOffset(
                        offsetX.value.roundToInt(),
                        offsetY.value.roundToInt()
                    )
                }
                .size(
                    with(density) { size.value.width.toDp() },
                    with(density) { size.value.height.toDp() }
                )
                .pointerInput(Unit) {
                    // Because the key is Unit, this block is not restarted when parentSize or size
                    // change; the drag reads their current values from the states.
                    coroutineScope {
                        // The pointer scope is passed explicitly together with the state holders,
                        // not their values, so the drag code can read sizes updated after it
                        // started.
                        thumbnailViewBoxDrag(
                            this@pointerInput,
                            parentSize,
                            size,
                            offsetX,
                            offsetY,
                        )
                    }
                }
        ) {
            // Content is laid out inside the thumbnail's bounds, not the parent's.
            content()
        }
    }
}

/**
 * Preview wrapped in the theme with the system flavor; the fixed 720dp height gives the thumbnail
 * a known parent height.
 */
@Composable
fun PreviewDraggableBox() = ZMPrismTheme(ThemeFlavor.System) {
    // 设置预览大小
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(720.dp)
    ) {
        // With 16dp padding on each side the parent is 688dp tall, so the thumbnail is about 172dp
        // tall and a third of the padded width wide.
        ThumbnailViewBox {
            // 中间文字
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Centered horizontally at the top of the thumbnail; the circle below is drawn
                    // after it and starts at the top-left corner.
                    Text(text = "Drop me to free move")
                }
            }

            // 可拖动的圆球
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        color = ZMPrismTheme.colors.brand,
                        shape = CircleShape
                    )
            ) {}
        }

    }
}

@Composable
fun AnimatableAnimateToGenericsType() {
    // One Animatable animates x and y together through Offset.VectorConverter, starting at the box
    // origin.
    val animatedOffset = remember { Animatable(Offset(0f, 0f), Offset.VectorConverter) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFFB99AFF))
            .pointerInput(Unit) {
                coroutineScope {
                    // The CoroutineScope, not the pointer scope, is what is passed here, alongside
                    // the animatable.
                    trackDragOffsets(this, animatedOffset)
                }
            }
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "Tap anywhere",
        )

        Box(
            modifier = Modifier
                .offset {
                    // Offsets are Float pixels and are rounded to whole pixels for placement.
                    IntOffset(
                        x = animatedOffset.value.x.roundToInt(),
                        y = animatedOffset.value.y.roundToInt()
                    )
                }
                .size(40.dp)
                .background(
                    color = Color(0xFF3C1361),
                    shape = CircleShape,
                )
        )
    }
}
