/*
 * Shows a settings screen built with Compose. On creation it handles a locale switch when no user
 * is authenticated. It then sets a Scaffold whose top bar shows the activity title, a back button
 * and extra actions, and whose body lists the preference items. The item list comes from the
 * companion, which picks the internal or release set based on the application component found in
 * ComponentRegistry.
 */
package epic.mychart.android.library.preferences

import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Modifier
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.compose.bar.CoreTopBar
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.utilities.LocaleUtil

/**
 * Activity that handles Settings/Preferences in MyChart
 */
class MyChartPreferencesActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Locale handling is skipped for any authentication status other than NOT_AUTHENTICATED.
        if (WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.NOT_AUTHENTICATED) {
            LocaleUtil.handleLocaleSwitch(this)
        }

        setContent {
            Scaffold(
                modifier = with(EdgeToEdgeHelper) {
                    // Top, bottom and start edges are excluded from the edge-to-edge padding here.
                    Modifier.addEdgeToEdgePadding(top = false, bottom = false, start = false)
                },
                topBar = {
                    CoreTopBar(
                        text = title.toString(),
                        centerTitle = false,
                        navigationIcon = {
                            val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                            IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                                // The button calls the back dispatcher, so it acts like a system
                                // back press; if no dispatcher owner is in the composition, the
                                // click does nothing.
                                Icon(Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                        trailingContent = preferenceTopBarActions()
                    )
                }
            ) { paddingValues ->
                PreferenceList(getPreferenceItems(), paddingValues)
            }
        }
    }

    /**
     * getPreferenceItems is private, yet onCreate can call it because a class can reach its
     * companion's private members.
     */
    companion object {
        /**
         * Provides the list of preference items depending on whether this is an internal build or not
         */
        private fun getPreferenceItems() =
            ComponentRegistry.componentAPIProvider
                .get(ComponentAPIKey.Application, ApplicationComponent::class.java)
                .let { applicationApi ->
                    if (applicationApi != null && applicationApi.isInternalBuild()) {
                        // Internal builds get the internal preference set.
                        internalBuildPreferences()
                    } else {
                        // A missing application component is treated like a release build, so the
                        // release preferences are the fallback.
                        releaseBuildPreferences()
                    }
                }
    }
}
