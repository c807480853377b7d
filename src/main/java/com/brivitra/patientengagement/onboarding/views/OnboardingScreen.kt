/*
 * Renders one onboarding step entirely from the OnboardingDetails it is given. Everything sits in
 * a single scrolling column, top to bottom: an optional back/cancel row, an optional header image,
 * the title, progress dots, and the body. The body is hidden when minimalHeader is set. The
 * positive button always shows, and the negative button only when it has text. The buttons are
 * view-based CoreButtons hosted through AndroidView.
 */
package com.brivitra.patientengagement.onboarding.views

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsCompat
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.compose.capturedworkflow.ProgressDot
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.onboarding.R

/**
 * One onboarding step: the header (back and cancel buttons, image, title), the progress dots,
 * the body (caption, content, custom view, debug content) and the positive and negative buttons,
 * all as [details] gives them.
 */
@Composable
fun OnboardingScreen(details: IOnboardingComponentAPI.OnboardingDetails, containerInsets: WindowInsetsCompat? = null) {
    // The back handler is registered only when an action is given; otherwise system back keeps its
    // default behaviour.
    details.systemBackButtonAction?.let { BackHandler(onBack = it) }
    // The whole column scrolls, so a long body never pushes the buttons off screen out of reach.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted spacer keeps the cancel button at the end of the row even when there is no
        // back button.
        Row(modifier = Modifier.fillMaxWidth()) {
            if (details.showBackButton) {
                // A button that is shown but has no action does nothing when tapped.
                TextButton(onClick = { details.backButtonAction?.invoke() }) {
                    Text(stringResource(R.string.wp_onboarding_back_button))
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            if (details.showCancelButton) {
                TextButton(onClick = { details.cancelButtonAction?.invoke() }) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        }
        when {
            // A custom header view takes precedence over headerImage and gets the minimalHeader
            // flag. With neither, no image is drawn.
            details.headerImageView != null -> details.headerImageView.invoke(details.minimalHeader)
            // A minimal header shrinks the image from 160dp to 64dp.
            details.headerImage != null -> Image(
                painter = painterResource(details.headerImage),
                contentDescription = null,
                modifier = Modifier.height(if (details.minimalHeader) 64.dp else 160.dp)
            )
        }
        // Marked as a heading so screen readers can jump to the step's title.
        Text(
            text = details.headerTitle,
            style = MaterialTheme.typography.h5,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .semantics { heading() }
        )
        val steps = details.onboardingSteps
        // Dots appear only with more than one step. For steps [0, 1, 2] with current id 1, the
        // description gets "2" and "3". An id missing from the list gives indexOf -1 and so "0".
        if (details.showProgressIndicator && steps != null && steps.size > 1) {
            val description = LocalContext.current.getString(
                R.string.wp_onboarding_progress_dots,
                (steps.indexOf(details.onboardingStepID) + 1).toString(),
                steps.size.toString()
            )
            // Merging the descendants makes a screen reader announce the single description
            // instead of each dot.
            Row(modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = description }) {
                steps.forEach { ProgressDot(it == details.onboardingStepID) }
            }
        }
        // A minimal header drops the whole body: caption, content, custom view and debug content.
        if (!details.minimalHeader) {
            details.bodyCaption?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 16.dp)
                )
            }
            details.bodyContent?.let {
                // Copied to a local so the null check and the clickable handler see the same
                // value; the text is tappable only when a link action exists.
                val linkAction = details.bodyLinkAction
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .then(if (linkAction != null) Modifier.clickable(onClick = linkAction) else Modifier)
                )
            }
            details.bodyContentView?.invoke()
            details.debugContent?.invoke()
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 16.dp)) {
            // The factory runs only when the view is first created, and there is no update block.
            // A later change to details therefore does not reach this button's text or action.
            AndroidView(
                factory = { context ->
                    CoreButton(context).apply {
                        text = details.positiveButtonText
                        priority = ButtonPriority.PRIMARY
                        tone = ButtonTone.POSITIVE
                        setOnClickListener { details.positiveButtonAction() }
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
            // Null or empty negative text leaves out the second button entirely.
            if (!details.negativeButtonText.isNullOrEmpty()) {
                AndroidView(
                    factory = { context ->
                        CoreButton(context).apply {
                            text = details.negativeButtonText
                            priority = details.negativeButtonPriority
                            tone = details.negativeButtonTone
                            setOnClickListener { details.negativeButtonAction?.invoke() }
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
