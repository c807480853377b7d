/*
 * Checks whether background health-data read access is already granted, then either reports the
 * current grants to the callback or records an audit event and asks the launcher for that single
 * permission.
 */
package epic.mychart.android.library.healthlinks

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.HealthConnectClient
import com.brivitra.patientengagement.core.utilities.AuditUtil

/** Background read access: fires the callback if already granted, otherwise logs the request and launches the permission requester. */
internal suspend fun checkBackgroundPermission(
        client: HealthConnectClient,
        callback: ActivityResultCallback<Set<String?>>,
        activityResultCallback: ActivityResultLauncher<Set<String?>>
) {
    // The granted set is read once and reused both for the check and as the callback payload.
    val grantedPermissions = client.permissionController.getGrantedPermissions()
    if (grantedPermissions.contains("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND")) {
        callback.onActivityResult(grantedPermissions)
    } else {
        AuditUtil.logFeatureUse(AuditUtil.FeatureTrackingMetric.HEALTH_CONNECT_BACKGROUND_ACCESS_PERMISSION_REQUESTED)
        activityResultCallback.launch(
                setOf("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND")
        )
    }
}
