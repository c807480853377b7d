/*
 * Builds a row-scoped content lambda for a continue button: a bold, centred 17sp label whose
 * colour depends on whether the annual plan is selected.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import us.zoom.videomeetings.R

/**
 * The function returns a lambda instead of composing directly, so the caller runs it inside a
 * RowScope such as a button's content. The string and colour resources are resolved only when that
 * lambda composes, and isAnnualSelected is captured when it is built.
 */
fun ContinueButtonLabel(
    isAnnualSelected: Boolean
): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.zm_btn_continue),
        color = colorResource(if (isAnnualSelected) R.color.zm_v1_white_600 else R.color.zm_v1_gray_C600_alpha63),
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}
