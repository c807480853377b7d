@file:OptIn(ExperimentalMaterial3Api::class)

package us.zoom.prism.compose.widgets.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import kotlinx.coroutines.launch
import us.zoom.prism.compose.icons.PrismIcons
import us.zoom.prism.compose.icons.filled.Close
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.LocalZMPrismColors

/**
 * This radius is shared by the collapsed standard sheet and the modal sheet. Only the top corners
 * use it.
 */
private val cornerRadius = 16.dp

/**
 * Creates a [BottomSheetScaffoldState] that is remembered across compositions.
 *
 * @param bottomSheetState The state of the bottom sheet.
 * @param snackbarHostState The state of the snackbar host.
 * @return The created [BottomSheetScaffoldState].
 */
@Composable
fun rememberZMStandardBottomSheetState(
    bottomSheetState: SheetState =
        LocalDensity.current.let { density -> remember {
            // The standard sheet can never be hidden. It moves only between PartiallyExpanded and
            // Expanded, starts at the peek height, and accepts every state change because
            // confirmValueChange always returns true.
            SheetState(
                skipPartiallyExpanded = false,
                density = density,
                confirmValueChange = { true },
                initialValue = SheetValue.PartiallyExpanded,
                skipHiddenState = true,
            )
        } },
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
): BottomSheetScaffoldState = remember { BottomSheetScaffoldState(bottomSheetState, snackbarHostState) }

/**
 * Creates a ZMModalBottomSheet state that is remembered across compositions.
 *
 * @return The created [SheetState] for a ZMModalBottomSheet.
 */
@Composable
fun rememberZMModalBottomSheetState(): SheetState =
    LocalDensity.current.let { density -> remember {
        // The modal sheet skips the partially expanded state, so it moves only between Hidden and
        // Expanded. It starts Hidden so it can animate in when first shown.
        SheetState(
            skipPartiallyExpanded = true,
            density = density,
            confirmValueChange = { true },
            initialValue = SheetValue.Hidden,
            skipHiddenState = false,
        )
    } }

/**
 * A composable that previews a modal bottom sheet.
 */
@Preview(group = "ZMModalBottomSheet", showBackground = true)
@Composable
internal fun PreviewZMModalBottomSheet() {
    // rememberSaveable keeps the open state across configuration changes in the preview.
    val openBottomSheet = rememberSaveable { mutableStateOf(false) }
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(LocalZMPrismColors.current.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Button to show the bottom sheet
            Button(
                onClick = { openBottomSheet.value = !openBottomSheet.value },
                content = { Text("Show ZMModalBottomSheet") },
            )

            // The modal sheet is composed only while the flag is true. onDismissRequest clears the
            // flag, which removes it from composition.
            if (openBottomSheet.value) {
                ZMModalBottomSheet(
                    onDismissRequest = { openBottomSheet.value = false },
                    content = {
                        Text(
                            "Modal Bottom Sheet content.",
                            style = MaterialTheme.typography.labelLarge,
                            modifier = Modifier.padding(16.dp),
                            textAlign = TextAlign.Center,
                        )
                    },
                )
            }
        }
    }
}

/**
 * A composable that previews a standard bottom sheet.
 */
@Preview(group = "ZMStandardBottomSheet", showBackground = true)
@Composable
internal fun PreviewStandardBottomSheet() {
    ZMPrismTheme(
        flavor = ThemeFlavor.Default,
    ) {
        // The 128 dp peek height matches the 128 dp body text, so the collapsed sheet lines up
        // with the end of the body.
        ZMStandardBottomSheet(
            content = {
                Text(
                    text = "BottomSheetScaffold body",
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(128.dp)
                            .wrapContentHeight(Alignment.CenterVertically)
                            .wrapContentWidth(Alignment.CenterHorizontally),
                )
            },
            sheetPeekHeight = 128.dp,
            fullScreenCloseIconAcc = "Close",
            sheetContent = {
                Text(
                    "ZMBottomSheetScaffold body value",
                    style = MaterialTheme.typography.bodySmall,
                )
            },
        )
    }
}

/**
 * A standard bottom sheet that shows a top bar instead of the drag handle while it is expanded.
 *
 * @param modifier Modifier for the bottom sheet.
 * @param scaffoldState The state of the bottom sheet scaffold.
 * @param sheetContent The content to be displayed in the bottom sheet.
 * @param variations Variation to apply.
 * @param sheetPeekHeight The height of the bottom sheet when it is collapsed.
 * @param customSheetContainerColor Custom color of the sheet. If null, uses the variation's color.
 * @param customContainerColor Custom color behind the sheet. If null, uses the variation's color.
 * @param fullScreenTitle Title shown in the top bar while the sheet is expanded.
 * @param fullScreenCloseIconAcc Accessibility content description for the top bar's close icon.
 * @param fullScreenActions Action buttons shown in the top bar while the sheet is expanded.
 * @param content The main content of the screen.
 */
@Composable
fun ZMStandardBottomSheet(
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState = rememberZMStandardBottomSheetState(),
    sheetContent: @Composable ColumnScope.() -> Unit,
    variations: PrismVariation = PrismVariation.Default,
    sheetPeekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
    customSheetContainerColor: Color? = null,
    customContainerColor: Color? = null,
    fullScreenTitle: String = "",
    fullScreenCloseIconAcc: String,
    fullScreenActions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // This scope is tied to this composable's composition, so a pending collapse is cancelled when
    // the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The top bar is shown only while the sheet is fully expanded. This flag drives the shape, the
    // drag-handle slot and swipe enablement together.
    var showTopBar by remember { mutableStateOf(false) }

    // Observe the bottom sheet state and update showTopBar accordingly
    LaunchedEffect(scaffoldState) {
        // currentValue changes only once a drag or animation settles, so the top bar appears only
        // after the sheet rests at Expanded, not while it is being dragged. snapshotFlow emits the
        // current value first, so showTopBar is correct right after composition even though it is
        // not saved. Keying on scaffoldState restarts this collection when a different state is
        // passed in.
        snapshotFlow { scaffoldState.bottomSheetState.currentValue }
            .collect {
                showTopBar = (it == SheetValue.Expanded)
            }
    }

    // The shape is square while expanded so the full-screen sheet meets the top bar edge to edge.
    // Otherwise only the top corners are rounded.
    val sheetShape =
        if (showTopBar) {
            RectangleShape // No rounded corners when top bar is shown
        } else {
            RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = cornerRadius,
                bottomStart = 0.dp,
                bottomEnd = 0.dp,
            )
        }

    // Swiping is turned off while the top bar shows, so an expanded sheet can only collapse
    // through the close button.
    BottomSheetScaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetContent = sheetContent,
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = sheetShape,
        sheetContainerColor = customSheetContainerColor ?: variations.sheetContainerColor(),
        sheetContentColor = Color.Unspecified,
        sheetDragHandle = {
            if (showTopBar) {
                // The drag handle slot holds the top bar while expanded, so the bar sits above
                // sheetContent without sheetContent having to draw it.
                ZMBottomSheetTopBar(
                    variations = variations,
                    title = fullScreenTitle,
                    closeIconAcc = fullScreenCloseIconAcc,
                    onCloseClicked = {
                        coroutineScope.launch {
                            // This clears the flag before the collapse animation starts, so the
                            // drag handle, rounded corners and swiping return right away. Without
                            // it, the top bar would stay until the collector sees the settled
                            // PartiallyExpanded value.
                            showTopBar = false
                            // partialExpand suspends until the animation ends, so it has to run in
                            // the composition's coroutine scope rather than directly in the click
                            // handler.
                            scaffoldState.bottomSheetState.partialExpand()
                        }
                    },
                    actions = fullScreenActions,
                )
            } else {
                ZMBottomSheetDragHandle(variations)
            }
        },
        sheetSwipeEnabled = !showTopBar,
        containerColor = customContainerColor ?: variations.containerColor(),
        contentColor = Color.Unspecified,
        content = content,
    )
}

/**
 * A custom modal bottom sheet composable.
 *
 * This composable uses the Material 3 ModalBottomSheet as its base, providing
 * standard functionality and interaction. It allows for customization of the
 * container color and drag handle.
 *
 * @param modifier Modifier to be applied to the bottom sheet's Surface.
 * @param sheetState The state object for the bottom sheet.
 * @param customContainerColor Custom container color for the bottom sheet. If null, uses the default.
 * @param variations Variation to apply.
 * @param dragHandle The custom drag handle content.
 * @param onDismissRequest Callback to handle the request to dismiss the bottom sheet.
 * @param content The content displayed inside the bottom sheet.
 */
@Composable
fun ZMModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberZMModalBottomSheetState(),
    customContainerColor: Color? = null,
    variations: PrismVariation = PrismVariation.Default,
    dragHandle: @Composable (() -> Unit)? = { ZMBottomSheetDragHandle(variations) },
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This uses the same top-only corner radius as the collapsed standard sheet, so both sheet
    // kinds look alike.
    ModalBottomSheet(
        shape =
            RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = cornerRadius,
                bottomStart = 0.dp,
                bottomEnd = 0.dp,
            ),
        containerColor = customContainerColor ?: variations.containerColor(),
        contentColor = Color.Unspecified,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        dragHandle = dragHandle,
        content = content,
    )
}

/**
 * A drag handle shown at the top of the bottom sheet while it is not expanded.
 */
@Composable
private fun ZMBottomSheetDragHandle(variations: PrismVariation) {
    // The handle is a 32 by 4 dp pill. A 100 dp corner radius is well over half the 4 dp height,
    // so both ends are fully rounded.
    BottomSheetDefaults.DragHandle(
        modifier =
            Modifier,
        width = 32.dp,
        height = 4.dp,
        shape = RoundedCornerShape(100.dp),
        color = variations.dragHandleColor(),
    )
}

/**
 * A reusable top app bar composable to be used at the top of expanded bottom sheets.
 * Includes a title, close button, and optional action buttons.
 *
 * @param variations Variation to apply.
 * @param title The title displayed in the top bar.
 * @param closeIconAcc Accessibility content description for the close icon.
 * @param onCloseClicked Callback to handle the close button click.
 * @param actions Optional composable content for action buttons on the right side of the top bar.
 */
@Composable
private fun ZMBottomSheetTopBar(
    variations: PrismVariation,
    title: String,
    closeIconAcc: String,
    onCloseClicked: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                fontSize = 20.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start,
                lineHeight = 28.sp,
            )
        },
        navigationIcon = {
            IconButton(onClick = onCloseClicked) {
                // The 24 dp icon plus 4 dp padding on each side gives a 32 dp glyph area inside
                // the IconButton.
                Icon(
                    imageVector = PrismIcons.Filled.Close,
                    contentDescription = closeIconAcc,
                    modifier =
                        Modifier
                            .padding(4.dp)
                            .size(24.dp),
                )
            }
        },
        actions = actions,
        colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = variations.containerColor(),
                navigationIconContentColor = variations.contentColor(),
                titleContentColor = variations.contentColor(),
                actionIconContentColor = variations.contentColor(),
            ),
    )
}
