/*
 * Records the Health Connect background-read status after a permission request and, when granted
 * is true and a status was saved, asks the home page component to invalidate its feed.
 */
package epic.mychart.android.library.healthlinks

import androidx.activity.ComponentActivity

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI.HealthConnectBackgroundAccessStatus

internal suspend fun ComponentActivity.backgroundAccessCoroutine(granted: Boolean) {
    // Starts true so that only the branch that saves nothing clears it.
    var didBackgroundFlagChange = true
    if (HealthConnectUtils.hasBackgroundReadPermission(this)) {
        HealthConnectUtils.saveBackgroundAccessStatus(HealthConnectBackgroundAccessStatus.GRANTED, granted)
    } else if (HealthConnectUtils.backgroundAccessStatus == HealthConnectBackgroundAccessStatus.GRANTED) {
        // The permission is now missing but the stored status still says GRANTED, so it is
        // downgraded to declined.
        HealthConnectUtils.saveBackgroundAccessStatus(HealthConnectBackgroundAccessStatus.PERMISSION_DECLINED, granted)
    } else {
        didBackgroundFlagChange = false
    }
    if (granted && didBackgroundFlagChange) {
        ComponentRegistry.get(ComponentAPIKey.HomePage, IHomePageComponentAPI::class.java)?.notifyFeedInvalidated(this)
    }
}
