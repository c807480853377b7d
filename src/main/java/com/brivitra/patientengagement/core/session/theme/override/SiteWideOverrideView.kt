/*
 * Shows a Compose editor for site-wide theme overrides: one scrolling column with a heading for
 * each style, a text field for each of its attributes, and an Apply button at the end. Each field
 * starts from the override in the theme settings, or, when there is none, from the value the style
 * itself uses. Edits live in each field's own state and are reported at once through the callback;
 * nothing is written to the settings here, so storing and applying them is up to the caller.
 */
package com.brivitra.patientengagement.core.session.theme.override

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.session.theme.models.ThemeSettings
import com.brivitra.patientengagement.core.session.theme.styles.ThemeStyleSource

/**
 * Lists each style's attributes with their current override values for editing. Each edit goes
 * to [onValueChanged] (style name, attribute key, new value); the button runs [onApply].
 */
@Composable
fun SiteWideOverrideView(
    styles: List<ThemeStyleSource>,
    themeSettings: ThemeSettings,
    onValueChanged: (String, String, String) -> Unit,
    onApply: () -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        styles.forEach { style ->
            Text(style.themeStyleName, Modifier.padding(top = 16.dp))
            style.attributeNames.forEach { key ->
                var value by remember(style.themeStyleName, key) {
                    mutableStateOf(
                        themeSettings.getStyle(style.themeStyleName)?.getAttributeValue(key)
                            ?: style.getAttributeValue(key)
                    )
                }
                OutlinedTextField(
                    value = value,
                    onValueChange = {
                        value = it
                        onValueChanged(style.themeStyleName, key, it)
                    },
                    label = { Text(key) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        Button(onClick = onApply, modifier = Modifier.padding(top = 16.dp)) {
            Text("Apply")
        }
    }
}
