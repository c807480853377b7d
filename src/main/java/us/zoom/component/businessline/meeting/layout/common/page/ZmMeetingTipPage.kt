/*
 * Renders meeting tips in two layers over the full page: a column near the top fed by the
 * controller's top list, and a column anchored to the bottom fed by the bottom list in reverse
 * order. Every tip's click, action and close callbacks run the item's own handler and then ask the
 * controller to remove that tip by its tipId, so the controller's lists alone decide what stays on
 * screen. Whenever either list changes, an effect reads the tip messages aloud through the view's
 * accessibility announcements. It reads the top list first and then the bottom list, in the same
 * order the bottom list is drawn, with a pause after each message.
 */
package us.zoom.component.businessline.meeting.layout.common.page

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import us.zoom.component.businessline.meeting.layout.common.controller.ZmMeetingTipPageController
import us.zoom.component.businessline.meeting.layout.common.ui.TipItem
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.uinova.compose.ZmBaseAvatar
import us.zoom.uinova.compose.ZmBaseTip
import us.zoom.videomeetings.R

/**
 * Page that draws the controller's top and bottom tip lists and voices their messages for
 * accessibility users.
 */
class ZmMeetingTipPage(
    private val controller: ZmMeetingTipPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parent) {

    companion object {
        /**
         * Log tag used when an announcement sequence fails.
         */
        private const val TAG = "ZmMeetingTipPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Despite the names, these hold the current lists collected from the controller, and
            // collection follows the lifecycle of the hosting owner.
            val topTipsFlow by controller.topTipsFlow.collectAsStateWithLifecycle()
            val bottomTipsFlow by controller.bottomTipsFlow.collectAsStateWithLifecycle()

            // Uses a 300 ms pause between announcements, so a list of three tips takes about 900
            // ms to read through.
            announceTipsEffect(
                topTipsFlow = topTipsFlow,
                bottomTipsFlow = bottomTipsFlow,
                announcementDelayMs = 300L,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 80.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Top tips are drawn in list order, so the first item sits nearest the top
                // padding. The close icon is the item's iconRes when one is set, otherwise the
                // common close icon. The item's closeDescription is used only together with that
                // custom icon, and otherwise the close string resource is used.
                topTipsFlow.forEach { item ->
                    ZmBaseTip(
                        leading = {
                            if (item.avatar != null || item.avatarName != null) {
                                // When the item has an avatar model, the avatar gets a plain
                                // Modifier. When it has only a name, the avatar is given a fixed
                                // size and clipped to rounded corners.
                                ZmBaseAvatar(
                                    modifier = if (item.avatar != null) Modifier else Modifier.size(
                                        TipDimens.iconSize()
                                    )
                                        .clip(
                                            RoundedCornerShape(
                                                TipDimens.cornerRadius()
                                            )
                                        ),
                                    data = item.avatar?.model,
                                    name = item.avatarName,
                                    fontSize = 20.sp,
                                )
                            }
                        },
                        title = item.title,
                        content = item.message,
                        contentDescription = item.contentDescription,
                        customActionDescription = "${item.contentDescription}, ${
                            ContextCompat.getString(
                                controller.context,
                                R.string.zm_msg_button_292937
                            )
                        }",
                        onTipClick = {
                            item.onAction?.invoke()
                            controller.removeTip(item.tipId)
                        },
                        actionLabel = item.actionLabel,
                        onActionClick = {
                            item.dismiss()
                            controller.removeTip(item.tipId)
                        },
                        closable = item.closable,
                        closeIcon = if (item.iconRes != null) ImageVector.vectorResource(item.iconRes) else ImageVector.vectorResource(
                            R.drawable.icon_common_close
                        ),
                        closeDescription = (if (item.iconRes != null) item.closeDescription else null) ?: ContextCompat.getString(
                            controller.context,
                            R.string.zm_btn_close
                        ),
                        onClose = {
                            item.onClose?.invoke()
                            controller.removeTip(item.tipId)
                        },
                    )
                }
            }

            //底部
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 80.dp)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The bottom list is drawn reversed, so its first item ends up nearest the bottom
                // edge. For example, [A, B, C] is drawn C, B, A from top to bottom, with A just
                // above the 80 dp bottom padding.
                bottomTipsFlow.asReversed().forEach { item ->
                    ZmBaseTip(
                        leading = {
                            if (item.avatar != null || item.avatarName != null) {
                                // Same avatar sizing rule as the top column: a fixed size and
                                // rounded clip apply only when there is a name but no avatar
                                // model.
                                ZmBaseAvatar(
                                    modifier = if (item.avatar != null) Modifier else Modifier.size(
                                        TipDimens.iconSize()
                                    )
                                        .clip(
                                            RoundedCornerShape(
                                                TipDimens.cornerRadius()
                                            )
                                        ),
                                    data = item.avatar?.model,
                                    name = item.avatarName,
                                    fontSize = 20.sp,
                                )
                            }
                        },
                        title = item.title,
                        content = item.message,
                        contentDescription = item.contentDescription,
                        customActionDescription = "${item.contentDescription}, ${
                            ContextCompat.getString(
                                controller.context,
                                R.string.zm_msg_button_292937
                            )
                        }",
                        onTipClick = {
                            item.onAction?.invoke()
                            controller.removeTip(item.tipId)
                        },
                        actionLabel = item.actionLabel,
                        onActionClick = {
                            item.dismiss()
                            controller.removeTip(item.tipId)
                        },
                        closable = item.closable,
                        closeIcon = if (item.iconRes != null) ImageVector.vectorResource(item.iconRes) else ImageVector.vectorResource(
                            R.drawable.icon_common_close
                        ),
                        closeDescription = (if (item.iconRes != null) item.closeDescription else null) ?: ContextCompat.getString(
                            controller.context,
                            R.string.zm_btn_close
                        ),
                        onClose = {
                            item.onClose?.invoke()
                            controller.removeTip(item.tipId)
                        },
                    )
                }
            }
        }
    }

    /**
     * Launches the announcement sequence for the current pair of tip lists and ties its lifetime
     * to this composition.
     */
    @Composable
    private fun announceTipsEffect(
        topTipsFlow: List<TipItem>,
        bottomTipsFlow: List<TipItem>,
        announcementDelayMs: Long = 300,
    ) {
        // The hosting Android view is used as the source of the accessibility announcements.
        val view = LocalView.current

        // Keying on both lists restarts the coroutine whenever either list instance changes. This
        // cancels any sequence still waiting in its delay, so stale messages are not read after
        // the tips change.
        LaunchedEffect(topTipsFlow, bottomTipsFlow) {
            snapshotFlow { Pair(topTipsFlow, bottomTipsFlow) }
                .distinctUntilChanged()
                .collectLatest { (topTips, bottomTips) ->
                    val topMessages = topTips.map { it.message }
                    // Reversed so the spoken order matches the bottom column's on-screen order
                    // from top to bottom.
                    val bottomMessages = bottomTips.asReversed().map { it.message }

                    // Suspends until every message has been handled, or until the effect is
                    // cancelled by a list change or by leaving the composition.
                    announceTips(view, topMessages, bottomMessages, announcementDelayMs)
                }
        }
    }

    /**
     * Announces each top message and then each bottom message, waiting delayMs after every one.
     * With two top messages, one bottom message and 300 ms, announcements start at roughly 0, 300
     * and 600 ms, and the call returns after about 900 ms.
     */
    private suspend fun announceTips(
        view: View,
        topMessages: List<String>,
        bottomMessages: List<String>,
        delayMs: Long,
    ) {
        try {
            for (message in topMessages) {
                // Accessibility is checked again before each message, so if it is turned off
                // partway through, the remaining messages are silently skipped.
                if (ZmDeviceUtils2.isAccessibilityEnabled(controller.context)) {
                    view.announceForAccessibility(message)
                }
                // The pause runs even when nothing was announced, so the sequence keeps its timing
                // and remains cancellable at each step.
                delay(delayMs)
            }

            for (message in bottomMessages) {
                if (ZmDeviceUtils2.isAccessibilityEnabled(controller.context)) {
                    view.announceForAccessibility(message)
                }
                delay(delayMs)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the Throwable catch below does not swallow it.
            // Swallowing it would stop LaunchedEffect from cancelling this sequence properly.
            throw e
        } catch (e: Throwable) {
            // Any other failure ends the sequence early: the remaining messages are not announced,
            // and the error is only logged.
            Logger2.error(TAG, "Announcement failed, e = $e")
        }
    }

}
