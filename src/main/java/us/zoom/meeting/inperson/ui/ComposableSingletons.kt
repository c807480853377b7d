/*
 * Holds Compose UI lambdas as single shared values, so each is built once and reused instead of
 * being recreated on every call. ZmComposeableAlertDialogKt wraps lambda bodies defined elsewhere
 * in runtime lambda instances under fixed keys. ZmMiniBottomBarKt builds a sample screen. It has a
 * top bar with a title and two status items, a mini bottom bar, and centre text. lambda-4 joins
 * them in a Scaffold placed over a red full-screen Box.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.y0
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import us.zoom.meeting.inperson.data.MiniBottomBarUiState.BottomBarState
import us.zoom.meeting.inperson.data.ZmStatusBarItem
import us.zoom.meeting.inperson.data.ZmTitleBarItem
import us.zoom.meeting.inperson.data.ZmToolbarBtnItem
import us.zoom.videomeetings.R

object ComposableSingletons {
    // Each lambda is wrapped with the key that identifies its group to the Compose runtime.
    object ZmComposeableAlertDialogKt {
        /**
         * composableLambdaInstance returns an object that implements several function arities, so
         * each cast chooses the calling shape. Function2 of Composer and Int is a composable that
         * takes no arguments of its own. The Int carries the change flags.
         */
        val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1797596260, false, `ComposableSingletons$ZmComposeableAlertDialogKt$1`.INSTANCE
        ) as Function2<Composer, Int, Unit>
        /**
         * Function3 with a leading y0 is the composable form that takes one y0 argument before the
         * Composer and change flags.
         */
        val `lambda-2`: Function3<y0, Composer, Int, Unit> = composableLambdaInstance(
            -1388288541, false, `ComposableSingletons$ZmComposeableAlertDialogKt$2`.INSTANCE
        ) as Function3<y0, Composer, Int, Unit>
        val `lambda-3`: Function3<y0, Composer, Int, Unit> = composableLambdaInstance(
            -509996596, false, `ComposableSingletons$ZmComposeableAlertDialogKt$3`.INSTANCE
        ) as Function3<y0, Composer, Int, Unit>
        val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1762903849, false, `ComposableSingletons$ZmComposeableAlertDialogKt$4`.INSTANCE
        ) as Function2<Composer, Int, Unit>

        val `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1417828989, false, `ComposableSingletons$ZmComposeableAlertDialogKt$5`.INSTANCE
        ) as Function2<Composer, Int, Unit>
        val `lambda-6`: Function3<y0, Composer, Int, Unit> = composableLambdaInstance(
            -745930811, false, `ComposableSingletons$ZmComposeableAlertDialogKt$6`.INSTANCE
        ) as Function3<y0, Composer, Int, Unit>
        val `lambda-7`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -338286942, false, `ComposableSingletons$ZmComposeableAlertDialogKt$7`.INSTANCE
        ) as Function2<Composer, Int, Unit>
        val `lambda-8`: Function3<y0, Composer, Int, Unit> = composableLambdaInstance(
            333611236, false, `ComposableSingletons$ZmComposeableAlertDialogKt$8`.INSTANCE
        ) as Function3<y0, Composer, Int, Unit>
        val `lambda-9`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            741255105, false, `ComposableSingletons$ZmComposeableAlertDialogKt$9`.INSTANCE
        ) as Function2<Composer, Int, Unit>
        val `lambda-10`: Function3<y0, Composer, Int, Unit> = composableLambdaInstance(
            1634856264, false, `ComposableSingletons$ZmComposeableAlertDialogKt$10`.INSTANCE
        ) as Function3<y0, Composer, Int, Unit>
        val `lambda-11`: Function3<y0, Composer, Int, Unit> = composableLambdaInstance(
            669846655, false, `ComposableSingletons$ZmComposeableAlertDialogKt$11`.INSTANCE
        ) as Function3<y0, Composer, Int, Unit>

    }

    /**
     * lambda-1 to lambda-3 are the Scaffold slots that lambda-4 assembles. They are read when
     * lambda-4 runs, not when it is declared.
     */
    object ZmMiniBottomBarKt {
        /**
         * Every click handler in this top bar is an empty lambda, so taps on the title or status
         * items do nothing.
         */
        val `lambda-1`: @Composable () -> Unit = {
            val statusItem = ArrayList<ZmStatusBarItem>().apply {
                // Each status item pairs a drawable with a string resource and an empty click
                // action.
                add(ZmStatusBarItem(R.drawable.zm_ic_status_rec_stopped_vector, R.string.zm_record_status_recording) {})
                add(ZmStatusBarItem(R.drawable.zm_ic_status_aic_vector, R.string.zm_ai_companion_576027) {})
            }
            ZmTopBarElement(
                Modifier,
                ZmTitleBarItem(stringResource(R.string.zm_personal_meeting_title_801548), {}, {}),
                statusItem
            )
        }
        /**
         * The bottom bar state combines a title, an accessibility text resource and a toolbar
         * button. The button pairs a resume icon and label with an end-meeting label. Its click
         * action is empty.
         */
        val `lambda-2`: @Composable () -> Unit = {
            ZmMiniBottomBar(
                BottomBarState(
                    title = stringResource(R.string.zm_personal_meeting_title_801548),
                    accessibilityTextRes = R.string.zm_accessibility_text_f2f_meeting_pip_801548,
                    toolbarBtnItem = ZmToolbarBtnItem(
                        R.drawable.zm_ic_resume_meeting_vector,
                        R.string.zm_record_btn_resume,
                        true,
                        R.string.zm_btn_end_meeting
                    ) {}
                ),
                67L,
                listOf(
                    1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
                    1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
                    1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
                    1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
                    1, 2, 3, 4, 5, 6, 7, 8, 9, 10
                ),
                true,
                true
            )
        }
        /**
         * Applying innerPadding keeps the text clear of the top and bottom bars, since Scaffold
         * passes in the space those bars take.
         */
        val `lambda-3`: @Composable (PaddingValues) -> Unit = { innerPadding ->
            Text(
                "Hello, World!",
                modifier = Modifier.padding(innerPadding),
                color = Color.White,
                fontSize = 24.sp
            )
        }
        /**
         * The Scaffold's containerColor is transparent, so the Box's red background shows behind
         * the bars and content.
         */
        val `lambda-4`: @Composable () -> Unit = {
            Box(modifier = Modifier.fillMaxSize().background(Color.Red)) {
                // The slots are filled with the lambdas above: lambda-1 as topBar, lambda-2 as
                // bottomBar and lambda-3 as content.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = `lambda-1`,
                    bottomBar = `lambda-2`,
                    containerColor = Color.Transparent,
                    content = `lambda-3`
                )
            }
        }
    }
}
