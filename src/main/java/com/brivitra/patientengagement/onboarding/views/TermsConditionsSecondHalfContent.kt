/*
 * Arranges the organization terms screen inside a BoxWithConstraints scope. A weighted upper
 * column holds an optional header, the progress dots and the scrollable terms body. The accept and
 * decline buttons sit below that column. isSmallScreen drops the header and changes the spacing. A
 * spinner overlays everything until the view reports loading complete. Each piece of content is
 * drawn by the view, and this class only places the pieces and wires the button actions back to
 * the view.
 */
package com.brivitra.patientengagement.onboarding.views

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.onboarding.R

class TermsConditionsSecondHalfContent(
    private val modifier: Modifier,
    private val view: OrgTermsConditionsView,
    private val context: Context,
    private val isSmallScreen: Boolean,
    private val scrollState: ScrollState
) {
    @Composable
    fun BoxWithConstraintsScope.renderContent() {
        // Labels are read from resources on each composition and passed to the button view as
        // plain strings.
        val termsAcceptButtonText = context.getString(R.string.wp_onboarding_org_terms_positive_button)
        val termsDeclineButtonText = context.getString(R.string.wp_onboarding_org_terms_negative_button)
        // Wrapping the calls in lambdas defers acceptTerms and declineTerms until a button is
        // pressed, each with the stored context.
        val acceptTermsAction = {
            view.acceptTerms(context)
        }
        val declineTermsAction = {
            view.declineTerms(context)
        }

        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1F, fill = true) gives this column the height left after the buttons are
            // measured. That keeps the buttons at the bottom and lets the body shrink instead.
            Column(
                modifier = Modifier.weight(1F, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // On small screens the header and its spacing are skipped, which leaves more
                // height for the scrollable body.
                if (!isSmallScreen) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // An empty spacer with vertical padding is 16dp tall, so the two spacers
                    // together add 24dp above the header.
                    Spacer(modifier = Modifier.padding(vertical = 8.dp))
                    view.invokeHeaderBackground(
                        Modifier
                            .height(112.dp)
                            .padding(horizontal = 48.dp)
                            .padding(bottom = 8.dp)
                    )
                }

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 24dp top padding applies only on small screens, where no header sits
                    // above the dots.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = if (isSmallScreen) 24.dp else 0.dp)
                            .padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // With a half-weight spacer on each side, the dots end up centered. On
                        // small screens only the trailing spacer remains and takes all free width,
                        // so the dots sit at the start.
                        if (!isSmallScreen) {
                            Spacer(modifier = Modifier.weight(0.5F))
                        }
                        view.invokeTermsConditionsProgressDotsView(isSmallScreen)
                        Spacer(modifier = Modifier.weight(0.5F))
                    }
                }

                // Only this column scrolls, and clip keeps scrolled text from drawing outside its
                // bounds over the dots.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth()
                        .clip(RectangleShape)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    view.invokeTermsConditionsBodyView()
                }
            }

            // The buttons lie outside the weighted column, so they stay visible below the body
            // however long the terms are.
            view.invokeButtonsViewWithArgs(
                termsAcceptButtonText,
                acceptTermsAction,
                termsDeclineButtonText,
                declineTermsAction
            )
        }

        // The indicator is drawn after the full-size Column in the same box, so it is drawn over
        // it. The box scope's align centers it.
        if (!view.isLoadingComplete.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.Center)
            )
        }
    }
}
