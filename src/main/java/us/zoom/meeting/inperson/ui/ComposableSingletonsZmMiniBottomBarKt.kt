/*
 * Builds four composable lambda instances once, each wrapping a ZmMiniBottomBarLambda block under
 * its own integer key, and exposes them as static fields through JvmField so every caller reuses
 * the same instance.
 */
package us.zoom.meeting.inperson.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each cast to a generic function type is unchecked at runtime, and this suppression silences that
 * warning.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsZmMiniBottomBarKt {
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(235676387, false, ZmMiniBottomBarLambda1) as Function2<Composer, Int, Unit>

    @JvmField
    var `lambda-2`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1745698212, false, ZmMiniBottomBarLambda2) as Function2<Composer, Int, Unit>

    @JvmField
    var `lambda-3`: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(1506729454, false, ZmMiniBottomBarLambda3) as Function3<PaddingValues, Composer, Int, Unit>

    @JvmField
    var `lambda-4`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-845683431, false, ZmMiniBottomBarLambda4) as Function2<Composer, Int, Unit>
}
