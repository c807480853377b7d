package com.brivitra.patientengagement.core.compose.button.icon

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brivitra.patientengagement.core.R

/**
 * The library's close button for a Compose title bar: a close icon, read out as "Close".
 */
@Composable
fun CoreCloseIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.core_close_button))
    }
}
