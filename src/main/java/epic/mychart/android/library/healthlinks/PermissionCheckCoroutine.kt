package epic.mychart.android.library.healthlinks

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.health.connect.client.HealthConnectClient

/** Silent permission check: retrieves current grants, passes them to the fragment if any exist,
 * then either fires the callback immediately if all are already granted or launches the
 * requester for the required permissions. */
internal suspend fun checkPermissions(
        client: HealthConnectClient,
        fragment: Fragment,
        requiredPermissions: HashSet<String>,
        healthConnectPermissionCallback: ActivityResultCallback<Set<String?>>,
        healthConnectPermissionActivityResultCallback: ActivityResultLauncher<Set<String?>>
) {
    val existingPermissions = client.permissionController.getGrantedPermissions()
    // The fragment hears about grants only when at least one exists and it is a
    // HealthLinksFragment.
    if (existingPermissions.isNotEmpty()) {
        if (fragment is HealthLinksFragment) {
            fragment.updateGrantedPermissions(existingPermissions, false)
        }
    }
    // An empty required set passes this check; otherwise the full required set is requested, not
    // just the missing ones.
    if (existingPermissions.containsAll(requiredPermissions)) {
        healthConnectPermissionCallback.onActivityResult(existingPermissions)
    } else {
        healthConnectPermissionActivityResultCallback.launch(requiredPermissions)
    }
}
