package com.brivitra.patientengagement.core.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.component.ComponentHost
import com.brivitra.patientengagement.core.compose.bar.CoreTopBar

/**
 * A component's screen written in Compose, shown by a ComponentHost (the library's component
 * activity): the screen's own title bar, with a close button that closes the component, above the
 * screen's content.
 */
abstract class ComposeComponentFragment : Fragment() {

    /** The activity that shows this component, when it is a ComponentHost. */
    val componentHost: ComponentHost?
        get() = activity as? ComponentHost

    /** The screen's content; [contentInsetValue] is the space (dp) it leaves free at its top. */
    @Composable
    abstract fun ComposableContent(contentInsetValue: Float)

    /** The title shown in the screen's bar. */
    @Composable
    open fun getTitle(): String = ""

    /** Whether the screen shows its title bar. */
    open fun shouldShowTopBar(): Boolean = true

    /** Whether the title bar has a button that closes the component. */
    open fun shouldShowCloseButton(): Boolean = true

    /** Whether the host's bar shows whom the screen is for (the person's photo). */
    open fun shouldShowUserInfoInNavBar(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(Modifier.fillMaxSize()) {
                    if (shouldShowTopBar()) {
                        CoreTopBar(
                            text = getTitle(),
                            centerTitle = false,
                            trailingContent = {
                                if (shouldShowCloseButton()) {
                                    IconButton(onClick = { componentHost?.closeComponentFragment(id) }) {
                                        Icon(Icons.Filled.Close, contentDescription = null)
                                    }
                                }
                            }
                        )
                    }
                    Box(Modifier.weight(1f)) {
                        ComposableContent(0f)
                    }
                }
            }
        }
}
