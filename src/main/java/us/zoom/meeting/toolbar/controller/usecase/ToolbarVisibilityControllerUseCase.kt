/*
 * Turns toolbar show, hide, refresh, delayed-hide and toggle requests into cold Flows of
 * ToolbarState, checking ToolbarVisibilityRepository for each gate. Each flow body runs only when
 * collected, so repository checks see the state at collection time, not at call time. A skipped
 * request emits nothing, and some methods emit two states: a visible state, then a hidden state
 * carrying delayTime. isLastVisible records the repository's visibility at the moment each state
 * is built. attachActivity only passes the activity on to the repository.
 */
package us.zoom.meeting.toolbar.controller.usecase

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import us.zoom.core.helper.Logger2
import us.zoom.meeting.toolbar.controller.data.ToolbarState
import us.zoom.meeting.toolbar.controller.intent.AutoHideIntent
import us.zoom.meeting.toolbar.controller.intent.DelayHideIntent
import us.zoom.meeting.toolbar.controller.intent.HideToolbarIntent
import us.zoom.meeting.toolbar.controller.intent.ShowToolbarIntent
import us.zoom.meeting.toolbar.controller.intent.SwitchVisibilityIntent
import us.zoom.meeting.toolbar.controller.repository.ToolbarVisibilityRepository

/**
 * 工具栏可见性控制用例类
 * 负责处理工具栏的显示、隐藏、延迟隐藏等操作
 */
class ToolbarVisibilityControllerUseCase(
    private val toolbarVisibilityRepository: ToolbarVisibilityRepository
) {

    companion object {
        private const val TAG = "ToolbarVisibilityControllerUseCase"
    }

    /**
     * 检查当前工具栏是否可见
     * @return 工具栏当前是否可见
     */
    private fun isRepositoryVisible(): Boolean {
        return toolbarVisibilityRepository.isToolbarVisible()
    }

    /**
     * 显示工具栏
     * 根据不同的意图决定是否需要显示工具栏
     * @param intent 显示工具栏的意图，决定了显示的条件和行为
     * @return 一个Flow，发射工具栏的状态
     */
    fun showToolbar(intent: ShowToolbarIntent): Flow<ToolbarState> = flow {
        // 初始化跳过标志为false
        var shouldSkip = false

        // 检查当前状态是否允许显示修改
        if (intent is ShowToolbarIntent.Click || intent is ShowToolbarIntent.Touch
            || intent is ShowToolbarIntent.Swipe
            || intent is ShowToolbarIntent.Scroll
            || intent is ShowToolbarIntent.Focus
            || intent is ShowToolbarIntent.Resume
        ) {
            // Only these six intent types are gated by canShowToolbar; an intent type in neither
            // list keeps shouldSkip false and always emits.
            shouldSkip = !toolbarVisibilityRepository.canShowToolbar()
        } else if (intent is ShowToolbarIntent.Dismiss || intent is ShowToolbarIntent.Initial) {
            // Dismiss and Initial use the looser shouldShowToolbar check instead of
            // canShowToolbar.
            shouldSkip = !toolbarVisibilityRepository.shouldShowToolbar()
        }
        Logger2.e(TAG, "[showToolbar] intent:$intent, skip:$shouldSkip")
        // 如果不需要跳过，则显示工具栏
        if (!shouldSkip) {
            emit(
                ToolbarState(
                    isVisible = true, isLastVisible = isRepositoryVisible()
                )
            )
        }
    }

    /**
     * 隐藏工具栏
     * 根据不同的意图决定是否需要隐藏工具栏
     * @param intent 隐藏工具栏的意图，决定了隐藏的条件和行为
     * @return 一个Flow，发射工具栏的状态
     */
    fun hideToolbar(intent: HideToolbarIntent): Flow<ToolbarState> = flow {
        // 初始化跳过标志为false
        var shouldSkip = false
        // 初始化隐藏意图为false
        var shouldIntercept = false
        // 检查当前状态是否允许隐藏操作

        if (toolbarVisibilityRepository.isHideLocked() || toolbarVisibilityRepository.isMultitaskShowing()) {
            // 此时只响应默认的隐藏意图
            shouldSkip = intent != HideToolbarIntent.Nothing.Default
        }
        // The checks below can only set shouldSkip to true, never clear it. So a skip from the
        // lock or multitask check holds: a locked Immediate intent emits nothing even when
        // canAutoHide is true.
        if (intent is HideToolbarIntent.Immediate) {
            // Immediate is the only intent marked as an explicit hide; the flag is set before the
            // auto-hide check but is only seen if a state is emitted.
            shouldIntercept = true
            if (!toolbarVisibilityRepository.canAutoHide()) {
                shouldSkip = true
            }
        } else if (intent is HideToolbarIntent.Delayed && !toolbarVisibilityRepository.canAutoHide()) {
            // Delayed is gated the same way but emits with isHideIntent false; other hide intents
            // bypass canAutoHide entirely.
            shouldSkip = true
        }
        Logger2.e(TAG, "[hideToolbar] intent:$intent, skip:$shouldSkip")
        // 如果不需要跳过，则隐藏工具栏
        if (!shouldSkip) {
            emit(
                ToolbarState(
                    isVisible = false,
                    isLastVisible = isRepositoryVisible(),
                    isHideIntent = shouldIntercept // 设置隐藏意图
                )
            )
        }
    }

    /**
     * 刷新工具栏状态
     * 确保工具栏的可见性正确
     * @return 一个Flow，发射工具栏的状态
     */
    fun refreshToolbar(): Flow<ToolbarState> {
        // Logged when the method is called, not when the returned flow is collected.
        Logger2.e(TAG, "[refreshToolbar]")
        return flow {
            // Forced hide takes priority over the show conditions, so a toolbar that should be
            // shown is still hidden while it applies.
            if (toolbarVisibilityRepository.shouldForceHideToolbar()) {
                emit(
                    ToolbarState(
                        isVisible = false, isLastVisible = isRepositoryVisible()
                    )
                )
            } else if (toolbarVisibilityRepository.shouldShowToolbar() || toolbarVisibilityRepository.isMultitaskShowing()) {
                // Emits only when the toolbar is not already visible, so a refresh of a visible
                // toolbar produces no state. When neither branch matches, nothing is emitted and
                // the toolbar keeps its current state.
                if (!isRepositoryVisible()) {
                    Logger2.a(TAG, "[refreshToolbar] should show tool bar when refresh")
                    emit(
                        ToolbarState(
                            isVisible = true, isLastVisible = false
                        )
                    )
                }
            }
        }
    }

    /**
     * 延迟隐藏工具栏
     * 根据当前状态决定是否需要延迟隐藏工具栏
     * @param intent 延迟隐藏工具栏的意图，提供延迟隐藏的时间
     * @return 一个Flow，发射工具栏的状态
     */
    fun delayHideToolbar(intent: DelayHideIntent): Flow<ToolbarState> = flow {
        // 检查是否需要跳过隐藏操作
        val shouldSkip = toolbarVisibilityRepository.shouldSkipDelayHide()

        Logger2.e(TAG, "[delayHideToolbar] intent:$intent, skip:$shouldSkip")

        // Unlike hideToolbar, this ignores the lock, multitask and canAutoHide checks and relies
        // only on shouldSkipDelayHide.
        if (!shouldSkip) {
            emit(
                ToolbarState(
                    isVisible = false,
                    isLastVisible = isRepositoryVisible(),
                    delayTime = intent.delayTime
                )
            )
        }
    }

    /**
     * 切换工具栏可见性
     * 根据当前状态决定是否需要切换工具栏的可见性
     * @param intent 切换工具栏可见性的意图，提供延迟隐藏的时间
     * @return 一个Flow，发射工具栏的状态
     */
    fun switchToolbarVisibility(intent: SwitchVisibilityIntent): Flow<ToolbarState> = flow {


        // Use explicit logic to determine whether to allow tool bar display.
        if (toolbarVisibilityRepository.isToolbarSwitchBlocked() || toolbarVisibilityRepository.isToolbarSwitchDisabled() || toolbarVisibilityRepository.shouldForceHideToolbar()) {
            Logger2.e(TAG, "[switchToolbarVisibility] can not show toolbar")
            // A blocked toggle still emits an explicit hidden state rather than emitting nothing.
            emit(
                ToolbarState(
                    isVisible = false,
                    isLastVisible = isRepositoryVisible(),
                )
            )
            return@flow
        }
        val isMultitaskShowing = toolbarVisibilityRepository.isMultitaskShowing()
        Logger2.e(TAG, "[switchToolbarVisibility] skip when multitask Showing")
        // While multitask is showing, the toggle emits nothing and the toolbar stays as it is.
        if (isMultitaskShowing) {
            return@flow
        }
        // 获取当前的可见性状态
        val curVisible = isRepositoryVisible()
        //切换工具栏的可见性
        val toolbarVisible = !curVisible
        // Example: curVisible false gives isVisible true, isLastVisible false and
        // isSwitchToVisible true. curVisible true gives the reverse and skips the delayed hide
        // below.
        emit(
            ToolbarState(
                isVisible = toolbarVisible,
                isLastVisible = curVisible,
                isSwitchToVisible = toolbarVisible
            )
        )
        // 如果工具栏变为可见且允许自动隐藏，则发射延迟隐藏的状态
        if (toolbarVisible && toolbarVisibilityRepository.canAutoHide()) {
            // isLastVisible is fixed to true because the state just emitted made the toolbar
            // visible.
            emit(
                ToolbarState(
                    isVisible = false,
                    isLastVisible = true,
                    delayTime = intent.delayTime
                )
            )
        }
    }

    /**
     * 显示工具栏并自动隐藏
     * 显示工具栏，并在允许自动隐藏时延迟隐藏
     * @param intent 显示工具栏并自动隐藏的意图，提供延迟隐藏的时间
     * @return 一个Flow，发射工具栏的状态
     */
    fun showToolbarWithAutoHide(intent: AutoHideIntent): Flow<ToolbarState> {
        // This path has no show gate: the visible state is always emitted once the flow is
        // collected.
        Logger2.e(TAG, "[showToolbarWithAutoHide] intent:$intent")
        return flow {
            emit(
                ToolbarState(
                    isVisible = true,
                    isLastVisible = isRepositoryVisible(),
                )
            )
            if (toolbarVisibilityRepository.canAutoHide()) {
                // isRepositoryVisible is read again after the first emit returns. Because emit
                // runs the collector before returning, this read reflects whatever the collector
                // did with the visible state.
                emit(
                    ToolbarState(
                        isVisible = false,
                        isLastVisible = isRepositoryVisible(),
                        delayTime = intent.delayTime
                    )
                )
            }
        }
    }

    /**
     * 检查是否应该保持工具栏显示
     * 根据不同的意图决定是否应该保持工具栏显示
     * @param intent 显示工具栏的意图，决定了显示的条件和行为
     * @return 如果应该保持工具栏显示，则返回true；否则返回false
     */
    fun shouldKeepToolbar(intent: ShowToolbarIntent): Boolean {
        // A pure type check that reads no repository state. None of these intent types is among
        // those gated in showToolbar.
        return intent is ShowToolbarIntent.Tap ||
                intent is ShowToolbarIntent.DoubleTap ||
                intent is ShowToolbarIntent.Keyboard ||
                intent is ShowToolbarIntent.Hover ||
                intent is ShowToolbarIntent.Overlay ||
                intent is ShowToolbarIntent.Navigation ||
                intent is ShowToolbarIntent.Menu || intent is ShowToolbarIntent.Fullscreen
    }

    fun attachActivity(fragmentActivity: FragmentActivity) {
        toolbarVisibilityRepository.attachActivity(fragmentActivity)
    }
}
