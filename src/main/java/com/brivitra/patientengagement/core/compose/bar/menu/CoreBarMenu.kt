/*
 * Shows a three-dot button in a Compose title bar; tapping it opens a dropdown whose only item
 * signs out. The menu's open state lives in remembered composition state. Sign-out goes through
 * the application API, which is looked up in the registry at tap time.
 */
package com.brivitra.patientengagement.core.compose.bar.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.brivitra.patientengagement.core.component.util.ComponentUtils
import com.brivitra.patientengagement.core.R

/**
 * The menu at the end of a signed-in screen's Compose title bar: a "more" button that opens the
 * session's menu, whose item signs the user out through the application API.
 */
@Composable
fun CoreBarMenu() {
    val context = LocalContext.current
    // This is remembered so the open state survives recomposition. It is reset when the menu is
    // dismissed and before signing out.
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded = true }) {
            Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.core_bar_menu))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The menu closes first. When no application API is registered, the tap does nothing
            // more.
            DropdownMenuItem(onClick = {
                expanded = false
                ComponentUtils.getApplicationApi()?.logout(context, null, false, true)
            }) {
                Text(stringResource(R.string.core_bar_menu_log_out))
            }
        }
    }
}
