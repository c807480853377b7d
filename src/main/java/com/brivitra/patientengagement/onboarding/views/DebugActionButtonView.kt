package com.brivitra.patientengagement.onboarding.views

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.brivitra.patientengagement.core.ui.buttons.CoreButton

/**
 * A CoreButton in an onboarding step's body that shows [text] and runs [action]; [style] sets its
 * look once it is made.
 */
@Composable
fun DebugActionButtonView(text: String, action: () -> Unit, style: (Context, CoreButton) -> Unit) {
    AndroidView(
        factory = { context ->
            CoreButton(context).apply {
                this.text = text
                setOnClickListener { action() }
                style(context, this)
            }
        },
        modifier = Modifier.fillMaxWidth()
    )
}
