package com.brivitra.patientengagement.core.permissions

import android.Manifest
import android.content.Context
import android.os.Build
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.session.SessionManager

/**
 * This enum represents all of the groups of protected permissions (grouped by the permission request dialog they will show) behind which we show a speed bump / prominent disclosure
 */
enum class PermissionProminentDisclosure {
    /**
     * Permissions for the device location.
     */
    LOCATION {
        override val permissions: Array<String>
            get() = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                // The background location permission is listed only when the SDK is exactly API
                // 29. Every other version gets only fine and coarse.
                arrayOf(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } else {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }

        override fun getProminentDisclosureString(context: Context): String {
            // The component lookup can return null, and then the app-name format argument is null
            // instead of a name.
            val appComponent = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_location, appComponent?.getAppDisplayName(context))
        }
    },

    /**
     * Permission for the camera.
     */
    CAMERA {
        override val permissions: Array<String>
            get() = arrayOf(Manifest.permission.CAMERA)

        override fun getProminentDisclosureString(context: Context): String {
            val appComponent = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_camera, appComponent?.getAppDisplayName(context))
        }
    },

    /**
     * Permission for recording audio.
     */
    MICROPHONE {
        override val permissions: Array<String>
            get() = arrayOf(Manifest.permission.RECORD_AUDIO)

        override fun getProminentDisclosureString(context: Context): String {
            val appComponent = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_microphone, appComponent?.getAppDisplayName(context))
        }
    },

    /**
     * Permission for writing to external storage.
     */
    STORAGE {
        override val permissions: Array<String>
            get() = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        override fun getProminentDisclosureString(context: Context): String {
            val appComponent = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_storage, appComponent?.getAppDisplayName(context))
        }
    },

    /**
     * Permission for placing phone calls.
     */
    PHONE {
        override val permissions: Array<String>
            get() = arrayOf(Manifest.permission.CALL_PHONE)

        override fun getProminentDisclosureString(context: Context): String {
            val appComponent = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_call_phone, appComponent?.getAppDisplayName(context))
        }
    },

    /**
     * Permissions for the use of Bluetooth
     */
    BLUETOOTH {
        override val permissions: Array<String>
            get() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                arrayOf(Manifest.permission.BLUETOOTH)
            }

        override fun getProminentDisclosureString(context: Context): String {
            val appComponent = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_bluetooth, appComponent?.getAppDisplayName(context))
        }
    },

    /**
     * Permissions for Notifications
     */
    NOTIFICATION {
        override val permissions: Array<String>
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Below API 33 the list is empty, so getDisclosureForPermission never returns
                // NOTIFICATION there.
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            } else arrayOf()

        override fun getProminentDisclosureString(context: Context): String {
            val appComponent = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            return context.resources.getString(R.string.wp_permissions_prominent_disclosures_notifications, appComponent?.getAppDisplayName(context))
        }
    },

    /**
     * Permission for Health Connect to sync data while app is in the background
     */
    READ_HEALTH_DATA_IN_BACKGROUND {
        // Given as a literal string rather than a Manifest constant. It must match the requested
        // permission exactly to be found by getDisclosureForPermission.
        override val permissions: Array<String>
            get() = arrayOf("android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND")

        override fun getProminentDisclosureString(context: Context): String {
            val appComponent = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            // Takes two format arguments, the app display name then the brand name. Either is null
            // when the component, session context or organization is missing.
            return context.resources.getString(
                R.string.wp_permissions_prominent_disclosures_health_connect_background_access,
                appComponent?.getAppDisplayName(context),
                SessionManager.get().context?.organization?.myChartBrandName
            )
        }
    };

    companion object {
        /**
         * Name of the shared preferences file in which accepted prominent disclosures are remembered
         */
        private const val PD_PREFS_KEY = ""

        /**
         * Prefix of the shared preference key under which a group's accepted prominent disclosure is stored
         */
        private const val PD_PREFS_GROUP_KEY = "Group_"

        /**
         * Finds the corresponding Permission Prominent Disclosure for a particular permission string.
         * If the permission string doesn't match any found within all defined groups, this will return null
         *
         * @param permissionString A full permission string representing an item
         * @return The enum value of the grouped permission disclosure for the item specified, or null if there is no known grouping
         */
        fun getDisclosureForPermission(permissionString: String): PermissionProminentDisclosure? {
            // Groups are checked in declaration order and the first match wins. Lists come from
            // the current SDK, so ACCESS_BACKGROUND_LOCATION maps to LOCATION only on API 29 and
            // to null elsewhere.
            return entries.firstOrNull { prominentDisclosureGroup -> prominentDisclosureGroup.permissions.any { it == permissionString } }
        }
    }

    /**
     * The permissions that are requested as part of this group of permissions.
     */
    abstract val permissions: Array<String>

    /**
     * Displayable string to show in the speed bump prominent disclosure dialog when asking the user for permission.
     * @param context A Context to use while pulling the string into memory.
     * @return A prominent disclosure text string to show within the "speed bump" dialog to the user when asking for permission to use protected resources.
     */
    abstract fun getProminentDisclosureString(context: Context): String

    /**
     * Get the prominent disclosure for this group of permissions, if it has not already been accepted.
     * @param context A Context use for pulling the prominent disclosure string
     * @return The string to display for the prominent disclosures, or null if already accepted
     */
    fun getProminentDisclosure(context: Context): String? {
        val prefs = context.getSharedPreferences(PD_PREFS_KEY, Context.MODE_PRIVATE)
        // The key uses the enum's name, e.g. "Group_CAMERA", so renaming a constant loses any
        // acceptance already stored under the old name.
        val hasAcceptedProminentDisclosures =
            prefs.getBoolean(PD_PREFS_GROUP_KEY + this, false)
        // With no stored value the default is false, so a group never marked accepted always gets
        // its disclosure text.
        return if (hasAcceptedProminentDisclosures) {
            null
        } else getProminentDisclosureString(context)
    }

    /**
     * Marks the prominent disclosure associated with [permissions] as accepted so we don't continue to present it.
     * @param context A Context with which to access application preferences.
     */
    fun markProminentDisclosureAccepted(context: Context) {
        val prefs = context.getSharedPreferences(PD_PREFS_KEY, Context.MODE_PRIVATE)
        // Must build the same key that getProminentDisclosure reads, or acceptance is never seen.
        val hasAcceptedGroupKey = PD_PREFS_GROUP_KEY + this
        val pdEditor = prefs.edit()
        pdEditor.putBoolean(hasAcceptedGroupKey, true)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this already returns null.
        pdEditor.apply()
    }
}
