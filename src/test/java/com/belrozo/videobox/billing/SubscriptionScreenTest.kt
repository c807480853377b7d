/*
 * Renders the subscription screens with Compose under Robolectric and drives them through
 * semantics nodes rather than a compose test rule. The detail screen reads its state from a
 * MutableStateFlow through collectAsState, so assigning `state.value` and idling the main looper
 * is enough to move the screen between states. Taps are made by invoking a node's OnClick action
 * directly, and the callbacks passed in count how often they are called. In each test
 * `ComposeSandbox.bindToThisTestsChoreographer()` runs first, before `setContent`.
 */
package com.belrozo.videobox.billing

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ComposeSandbox
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {

    /**
     * Joins every Text entry of a node with single spaces, and gives an empty string for nodes
     * with no Text property, such as icons or containers.
     */
    private fun text(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()

    @Test
    fun aFailedLoadIsRetriedThenThePlansShowTheirSavingAndTheTappedPlanIsReported() {
        ComposeSandbox.bindToThisTestsChoreographer()
        // (the loading state's spinner runs for ever, which an idling looper never gets past)
        val state = MutableStateFlow(SubscriptionUiState(isError = true))
        // Counters written from the callbacks; the assertions read them right after the
        // synchronous `invoke()` calls.
        var apiCalls = 0
        var monthlyClicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SubscriptionDetailScreenA(
                onUiStateChanged = state.collectAsState(),
                onCallApi = { apiCalls++ },
                onAnnualClicked = {},
                onMonthlyClicked = { monthlyClicks++ },
                onSubscribeClicked = {},
                onBackPressed = {},
            )
        }
        ShadowLooper.idleMainLooper()
        // Of all clickable nodes, the one with the largest top edge is the lowest on screen, which
        // is taken to be the retry control.
        val retry = ComposeSandbox.semanticsNodes(activity)
            .filter { SemanticsActions.OnClick in it.config }
            .maxBy { it.boundsInRoot.top } // the back button sits above it
        // The action is called directly, not through a touch event, so `onCallApi` must have run
        // exactly once by the next line.
        retry.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, apiCalls)

        // A state with prices and no error replaces the error screen with the plan list on the
        // next recomposition, which the idle below runs.
        state.value = SubscriptionUiState(
            monthlyPrice = "$9.99", annualPrice = "$99.99", monthlyPriceAmount = 9.99, annualPriceAmount = 99.99
        )
        ShadowLooper.idleMainLooper()
        val shown = ComposeSandbox.semanticsNodes(activity)
        val texts = shown.map { text(it) }
        // a year of monthly payments is 119.88: the annual plan saves 17%; the annual plan is the one picked
        assertTrue(texts.toString(), texts.any { it.endsWith("17%") })
        assertTrue(texts.toString(), texts.any { it == "$99.99" })

        // The label comes from the app's string resources, so this lookup still finds the control
        // when the text is translated.
        val monthlyLabel = activity.getString(us.zoom.videomeetings.R.string.zm_subscription_monthly_501873)
        // Only a node that both contains the monthly label and is clickable counts; `first` throws
        // if there is no such node.
        shown.first { text(it).contains(monthlyLabel) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, monthlyClicks)
    }

    @Test
    fun thePlanPickerShowsTheCurrentPlanWithItsMonthlyPrice() {
        ComposeSandbox.bindToThisTestsChoreographer()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The plan picker is rendered alone with a fixed state, and `isAnnualSelected = false`
            // makes monthly the current plan.
            SelectPlans(
                onUiStateChanged = MutableStateFlow(SubscriptionUiState(monthlyPrice = "$9.99", isAnnualSelected = false)).collectAsState(),
                onAnnualClicked = {}, onMonthlyClicked = {}, onSubscribeClicked = {},
            )
        }
        ShadowLooper.idleMainLooper()
        val texts = ComposeSandbox.semanticsNodes(activity).map { text(it) }
        val currentPlan = activity.getString(us.zoom.videomeetings.R.string.zm_subscription_period_current_plan_738041)
        // The current plan's row ends with the "current plan" string in parentheses.
        assertTrue(texts.toString(), texts.any { it.endsWith("($currentPlan)") })
        // The monthly price text is the formatted resource string with "$9.99" filled in, compared
        // exactly.
        assertTrue(texts.toString(), texts.contains(activity.getString(us.zoom.videomeetings.R.string.zm_subscription_monthly_price_501873, "$9.99")))
    }
}
