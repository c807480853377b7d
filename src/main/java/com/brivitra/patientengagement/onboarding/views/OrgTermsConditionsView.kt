/*
 * An Android activity that shows an organization's terms and conditions during onboarding and
 * reports whether the user accepted them. onCreate reads the progress-dot steps from the intent,
 * then creates every Compose state holder inside setContent and renders a layout that becomes a
 * side-by-side header and content when the window is wider than tall, and a stacked one otherwise.
 * The body starts as a tappable link sentence. Tapping it fetches the terms HTML through the
 * MyChartRef component API, fills in patient names and swaps the link for a WebView. Accept and
 * decline record the answer through that API, set workflowComplete and end in finishWithResult,
 * which broadcasts the outcome and finishes. The lateinit states exist only after the first
 * composition, so nothing may read them earlier.
 */
package com.brivitra.patientengagement.onboarding.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.brivitra.patientengagement.core.compat.CompatUtils
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI
import com.brivitra.patientengagement.core.compose.MyChartTextSegmentAttribute
import com.brivitra.patientengagement.core.compose.MyChartTextStyle
import com.brivitra.patientengagement.core.compose.MyChartTextViews
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.session.IPEOrganization
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.onboarding.R
import com.brivitra.patientengagement.onboarding.broadcast.TermsBroadcastFactory
import com.brivitra.patientengagement.onboarding.util.BiometricOnboardingUtil
import kotlin.math.max

/**
 * Activity hosting the terms screen; its composables read the lateinit MutableState fields
 * assigned in onCreate's setContent, and its accept, decline and load methods are reached from
 * those composables and from TermsConditionsSecondHalfContent through the invoke* wrappers.
 */
@OptIn(ExperimentalComposeUiApi::class)
class OrgTermsConditionsView: CoreActivity() {
    /**
     * Resolved once when the activity is constructed and may be null; only OrgLogoImage reads it,
     * for the branding logo, while acceptTerms, declineTerms and loadTermsContent look the API up
     * again each time.
     */
    private val myChartApi = ComponentRegistry
        .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)

    private val applicationApi = ComponentRegistry
        .get(ComponentAPIKey.Application, ApplicationComponent::class.java)

    /**
     * Captured at construction; when it is null, patientNamesText yields an empty string and
     * orgTermsTitle keeps the plain terms name.
     */
    private val userContext: UserContext? = applicationApi?.currentUserContext

    /**
     * Read once from the session at construction; a null organization makes the link sentence use
     * an empty organization name.
     */
    private val organization: IPEOrganization? = SessionManager.get().context?.organization

    /**
     * Only the success callback in acceptTerms sets this to true; every other exit path sets false
     * before finishWithResult reads it.
     */
    private var workflowComplete: Boolean = false

    /**
     * Starts as "" and receives the fetched HTML, with patient names filled in, only on a
     * successful load.
     */
    private lateinit var termsString: MutableState<String>

    /**
     * True until a terms load succeeds; no code sets it back to true, so once the WebView is shown
     * it stays.
     */
    private lateinit var hideFullTermsContent: MutableState<Boolean>

    /**
     * Reading hideFullTermsContent.value here subscribes this composable, so flipping the flag in
     * loadTermsContent recomposes it from the link into the WebView.
     */
    @Composable
    private fun TermsConditionsBodyView() {
        if (hideFullTermsContent.value) {
            HideFullTermsConditionsContentView()
        } else {
            ShowFullTermsConditionsContentView()
        }
    }

    /**
     * Sends the same intent twice: as a local broadcast for listeners elsewhere, and as the
     * activity result. The extra always carries workflowComplete, so both receivers see the same
     * outcome.
     */
    private fun finishWithResult() {
        val resultIntent = Intent("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_TERMS_AND_CONDITIONS_COMPLETE")
        resultIntent.putExtra("IAuthenticationComponentAPI#EXTRA_TERMS_AND_CONDITIONS_WORKFLOW_COMPLETE", workflowComplete)
        BroadcastManager.sendLocalBroadcast(this, resultIntent)
        // A completed workflow returns the custom code 10000; every other outcome, including a
        // missing component API or a failed accept, returns RESULT_CANCELED.
        if (workflowComplete) {
            setResult(10000, resultIntent)
        } else {
            setResult(RESULT_CANCELED, resultIntent)
        }
        finish()
    }

    @Composable
    private fun ShowFullTermsConditionsContentView() {
        val localContext = LocalContext.current
        // The HTML is sent Base64-encoded with the "base64" flag of loadData, so characters such
        // as '#' and '%' in the terms need no URL escaping. The encoding is recomputed on every
        // recomposition.
        val encodedHtml = Base64.encodeToString(termsString.value.encodeToByteArray(), Base64.NO_PADDING)

        // The factory runs once per composition of this view and there is no update block. The
        // WebView therefore keeps the HTML it was created with, and termsString must already be
        // filled when this view first appears.
        AndroidView(
            factory = {
                WebView(localContext).apply {
                    // The client is given both this activity and the WebView it serves.
                    this.webViewClient = TermsWebViewClient(this@OrgTermsConditionsView, this)
                    this.loadData(encodedHtml, "text/html", "base64")
                }
            },
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxHeight()
                .semantics(mergeDescendants = false) {
                    // Hides the WebView node from the Compose semantics tree.
                    invisibleToUser()
                }
        )
    }

    /**
     * Builds one centered sentence that names the terms document and the organization. The terms
     * name is styled as an underlined link, and the whole sentence acts as a single button that
     * starts the terms download.
     */
    @Composable
    internal fun HideFullTermsConditionsContentView() {
        val localContext = LocalContext.current
        val orgName = organization?.organizationName ?: ""
        val orgTerms = orgTermsTitle(localContext)
        // A separate string is used as the accessibility description, so screen readers announce a
        // phrase built from the same two values instead of the styled visual text.
        val accessibilityOrgTermsLink = localContext.getString(
            R.string.wp_onboarding_org_terms_ax_link,
            orgTerms,
            orgName
        )
        val orgTermsLinkTextString = localContext.getString(
            R.string.wp_onboarding_org_terms_link,
            orgTerms,
            orgName
        )

        val normalTextStyle = MyChartTextStyle(
            "",
            FontRamp.Body,
            emptyList()
        )

        val linkTextStyle = MyChartTextStyle(
            "",
            FontRamp.Link,
            listOf(MyChartTextSegmentAttribute.UNDERLINE)
        )

        // The orgTerms text inside the sentence gets linkTextStyle (link font, underline), and the
        // rest of the sentence gets normalTextStyle.
        val textStyles = MyChartTextStyle.styleSubstringInText(
            orgTermsLinkTextString,
            orgTerms,
            normalTextStyle,
            linkTextStyle
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The semantics block gives the text a button role and the accessibility phrase. The
            // click clears isLoadingComplete and requests the terms, and each tap starts a new
            // request.
            MyChartTextViews.MyChartText(
                textStyles,
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 24.dp)
                    .semantics {
                        contentDescription = accessibilityOrgTermsLink
                        this.role = Role.Button
                    }
                    .clickable(onClick = {
                        isLoadingComplete.value = false
                        loadTermsContent(localContext)
                    })
                ,
                TextAlign.Center
            )
        }
    }

    @Composable
    private fun OrgTermsConditionsComposeView() {
        val localContext = LocalContext.current

        // The constraints decide the orientation, so the layout follows the actual space given to
        // this view rather than the device rotation setting.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.wp_ExtremelyLightGrey))
            ,
            propagateMinConstraints = false
        ) {
            var isLandscape by remember { mutableStateOf(false) }

            // Reassigned on every composition, so the remembered value always reflects the current
            // constraints. A square area counts as portrait; for example, 800×400 dp is landscape
            // and 400×800 dp is portrait.
            isLandscape = this.maxWidth > this.maxHeight

            if (isLandscape) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each half gets weight 0.5, so the header and the content split the width
                    // evenly. The content half gets edge-to-edge padding with a different flag set
                    // than the portrait content.
                    Box(modifier = Modifier.weight(.5f)) {
                        TermsConditionsHeaderLandscapeView(localContext.getString(R.string.wp_onboarding_org_terms))
                    }
                    TermsConditionsSecondHalf(
                        modifier = EdgeToEdgeHelper.addEdgeToEdgePadding(
                            Modifier.weight(.5f),
                            null,
                            false,
                            true,
                            true,
                            false
                        ),
                        isLandscape = true
                    )
                }
            } else {
                // Portrait stacks a header that wraps its own height above the content, which then
                // receives the remaining height.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Top
                    ) {
                        TermsConditionsHeaderView()
                    }
                    Column(
                        modifier = EdgeToEdgeHelper.addEdgeToEdgePadding(
                            Modifier,
                            null,
                            true,
                            false,
                            true,
                            false
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // weight(1f) inside this Column lets the content take all the height the
                        // header leaves.
                        TermsConditionsSecondHalf(
                            modifier = Modifier
                                .weight(1f),
                            isLandscape = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Fetches the component API again at call time. Without it, the screen closes as incomplete
     * and records no answer. Otherwise it notifies BiometricOnboardingUtil, records the decline
     * and finishes at once, without waiting on any callback.
     */
    internal fun declineTerms(context: Context) {
        val myChartRefApi = ComponentRegistry.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)

        if (null == myChartRefApi) {
            workflowComplete = false
            finishWithResult()
            return
        }

        BiometricOnboardingUtil.onOrgTermsResponse(context)
        myChartRefApi.setUserDeclinedOrgTermsConditions()
        workflowComplete = false
        finishWithResult()
    }

    @Composable
    fun TermsConditionsProgressDotsView(forPortraitMode: Boolean) {
        // Without the progress extra from onCreate, no dots are drawn.
        val steps = progressDotSteps ?: return
        // The position is 1-based; if ORG_TERMS_CONDITIONS is not in the list, indexOf gives -1
        // and stepIndex becomes 0. For steps [X, ORG_TERMS_CONDITIONS, Y], stepIndex is 2 and
        // totalSteps is 3.
        val stepIndex = steps.indexOf(IOnboardingComponentAPI.MidLoginOnboardingStep.ORG_TERMS_CONDITIONS) + 1
        val totalSteps = steps.size
        val localContext = LocalContext.current

        val a11yContentDescription = localContext.getString(
            R.string.wp_onboarding_progress_dots,
            stepIndex.toString(),
            totalSteps.toString()
        )

        // A single step draws nothing, so dots appear only for workflows with two or more steps.
        if (totalSteps > 1) {
            LazyRow(
                modifier = Modifier
                    .padding(top = if (forPortraitMode) { 16.dp } else { 4.dp })
                    .padding(bottom = 4.dp)
                    .padding(start = if (forPortraitMode) { 8.dp } else { 0.dp })
                    .semantics(mergeDescendants = true) {
                        contentDescription = a11yContentDescription
                        role = Role.Image
                    }
                    .zIndex(3f),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // One 8 dp dot per step, each a circle of radius 4 dp. The dot for this screen's
                // step gets the first color and every other step gets the second.
                items(steps) { step ->
                    Canvas(
                        modifier = Modifier
                            .zIndex(3f)
                            .size(8.dp)
                    ) {
                        drawCircle(
                            color = if (step == IOnboardingComponentAPI.MidLoginOnboardingStep.ORG_TERMS_CONDITIONS) {
                                Color(0xFF3867BB)
                            } else {
                                Color(0xFF667C8C)
                            },
                            radius = 4.dp.toPx()
                        )
                    }
                }
            }
        }
    }

    /**
     * Follows the same lookup and fallback as declineTerms, but the outcome is asynchronous: the
     * activity stays open until the callback fires. Only onSucceeded marks the workflow complete;
     * onFailed closes it as cancelled.
     */
    internal fun acceptTerms(context: Context) {
        val myChartRefApi = ComponentRegistry.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)

        if (null == myChartRefApi) {
            workflowComplete = false
            finishWithResult()
            return
        }

        BiometricOnboardingUtil.onOrgTermsResponse(context)
        myChartRefApi.setUserAcceptedOrgTermsConditions(object : IOnboardingComponentAPI.ResultCallback {
            override fun onFailed() {
                workflowComplete = false
                finishWithResult()
            }

            override fun onSucceeded() {
                workflowComplete = true
                finishWithResult()
            }
        })
    }

    /**
     * The column's weights sum to 1.0 (0.1 spacer, 0.2 heading, 0.4 logo, 0.3 spacer), so on a 500
     * dp tall header the heading band is 100 dp and the logo band 200 dp.
     */
    @Composable
    private fun TermsConditionsHeaderLandscapeView(heading: String) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            OnboardingHeaderBackgroundImage(
                modifier = Modifier.fillMaxSize(),
                isLandscape = true
            )

            Column(
                modifier = EdgeToEdgeHelper.addEdgeToEdgePadding(
                    Modifier
                        .align(Alignment.Center)
                        .fillMaxSize(),
                    null,
                    true,
                    true,
                    false,
                    false
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(
                    modifier = Modifier
                        .weight(0.1f)
                )
                MyChartTextViews.MyChartText(
                    heading,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .weight(0.2f)
                        .semantics(mergeDescendants = false) {
                            this.heading()
                        },
                    FontRamp.Subtle,
                    TextAlign.Center
                )

                // In landscape the logo sits here in the header half and not in the content half.
                OrgLogoImage(
                    modifier = Modifier
                        .weight(0.4f)
                        .padding(horizontal = 48.dp)
                )

                Spacer(
                    modifier = Modifier
                        .weight(0.3f)
                )
            }
        }
    }

    @Composable
    private fun TermsConditionsButtonsView(
        acceptTitle: String,
        acceptTapped: () -> Unit,
        declineTitle: String,
        declineTapped: () -> Unit
    ) {
        // Shared with the receiver below, and read by both buttons' update blocks and the progress
        // indicator.
        val isLoading = remember { mutableStateOf(false) }
        // The receiver is handed the isLoading state, and the intent filter it listens on comes
        // from the same factory.
        val termsBroadcastReceiver: BroadcastReceiver by lazy { TermsBroadcastFactory(isLoading) }
        val intentFilter: IntentFilter by lazy { TermsBroadcastFactory.createIntentFilter() }
        val localContext = LocalContext.current

        // Keyed on a constant, so registration happens once when the buttons enter composition.
        // Because onDispose sits in the same effect closure, it unregisters the same receiver
        // instance that was registered.
        DisposableEffect(true) {
            BroadcastManager.registerLocalReceiver(localContext, termsBroadcastReceiver, intentFilter)
            onDispose {
                BroadcastManager.unregisterReceiver(localContext, termsBroadcastReceiver)
            }
        }

        Box (
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(vertical = 16.dp)
                .padding(horizontal = 16.dp)
        ) {
            Column {
                // The factory configures the button once. The update block reads isLoading.value,
                // so it re-runs and toggles the disabled state whenever that state changes.
                AndroidView(
                    factory = { viewContext ->
                        CoreButton(viewContext).apply {
                            type = CoreButton.ButtonType.STANDARD
                            text = acceptTitle
                            priority = ButtonPriority.PRIMARY
                            tone = ButtonTone.POSITIVE
                            setOnClickListener { acceptTapped.invoke() }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { button ->
                        button.setDisabled(isLoading.value)
                    }
                )
                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                // Same construction as the accept button, but with secondary priority and negative
                // tone.
                AndroidView(
                    factory = { viewContext ->
                        CoreButton(viewContext).apply {
                            type = CoreButton.ButtonType.STANDARD
                            text = declineTitle
                            priority = ButtonPriority.SECONDARY
                            tone = ButtonTone.NEGATIVE
                            setOnClickListener { declineTapped.invoke() }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { button ->
                        button.setDisabled(isLoading.value)
                    }
                )
            }

            // Drawn inside the same Box after the buttons, so the spinner overlays their center
            // while loading.
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(IntrinsicSize.Max),
                    color = Color(0xFF0091EA),
                    strokeWidth = 6.dp
                )
            }
        }
    }

    /**
     * Hands layout of the content half to TermsConditionsSecondHalfContent, giving it this
     * activity so it can call the invoke* wrappers and acceptTerms/declineTerms. isLandscape is
     * passed as its isSmallScreen.
     */
    @Composable
    fun TermsConditionsSecondHalf(
        modifier: Modifier,
        isLandscape: Boolean
    ) {
        val localContext = LocalContext.current

        // Remembered here, outside the content object, so the scroll position survives
        // recompositions that rebuild that object.
        val scrollState = rememberScrollState()

        BoxWithConstraints(
            modifier = modifier.fillMaxSize(),
            propagateMinConstraints = false
        ) {
            with(TermsConditionsSecondHalfContent(
                modifier = modifier,
                view = this@OrgTermsConditionsView,
                context = localContext,
                isSmallScreen = isLandscape,
                scrollState = scrollState
            )) {
                renderContent()
            }
        }
    }

    // The parts that TermsConditionsSecondHalfContent lays out. In landscape the logo stands in
    // the header half, so the content half shows it only in portrait.
    @Composable
    internal fun invokeHeaderBackground(modifier: Modifier) = OrgLogoImage(modifier)

    /**
     * Negated so that portrait, where isSmallScreen is false, gets the larger top and start
     * padding of the dots.
     */
    @Composable
    internal fun invokeTermsConditionsProgressDotsView(isSmallScreen: Boolean) =
        TermsConditionsProgressDotsView(!isSmallScreen)

    @Composable
    internal fun invokeTermsConditionsBodyView() = TermsConditionsBodyView()

    @Composable
    internal fun invokeButtonsViewWithArgs(
        acceptTitle: String,
        acceptTapped: () -> Unit,
        declineTitle: String,
        declineTapped: () -> Unit
    ) = TermsConditionsButtonsView(acceptTitle, acceptTapped, declineTitle, declineTapped)

    /**
     * matchParentSize makes the curved background take the size of the heading box, so the header
     * is only as tall as its padded text.
     */
    @Composable
    private fun TermsConditionsHeaderView() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            OnboardingHeaderBackgroundImage(
                modifier = Modifier.matchParentSize(),
                isLandscape = false
            )
            Box(
                modifier = EdgeToEdgeHelper.addEdgeToEdgePadding(
                    Modifier.fillMaxWidth(),
                    null,
                    true,
                    true,
                    true,
                    false
                )
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    MyChartTextViews.MyChartText(
                        R.string.wp_onboarding_org_terms,
                        Modifier
                            .semantics(mergeDescendants = false) {
                                this.heading()
                            }
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        FontRamp.Subtle,
                        TextAlign.Center
                    )
                }
            }
        }
    }

    // Loading Indicator States
    internal lateinit var isLoadingComplete: MutableState<Boolean>

    // Logo
    internal lateinit var orgLogo: MutableState<ImageBitmap?>
    /**
     * Set from the "LogoURL" intent extra in onCreate; a non-null value triggers LogoLoader in the
     * LaunchedEffect there. OrgLogoImage prefers orgLogo whenever it holds a bitmap.
     */
    internal lateinit var orgLogoURL: MutableState<String?>

    // Workflow states
    private var progressDotSteps: List<IOnboardingComponentAPI.MidLoginOnboardingStep>? = null

    /**
     * The progress steps are read before setContent, so the first composition already knows
     * whether to draw dots.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is fetched as Any and cast unchecked; a missing extra gives null, and
        // TermsConditionsProgressDotsView then draws nothing.
        @Suppress("UNCHECKED_CAST")
        progressDotSteps = CompatUtils.getSerializableExtraCompat(
            intent,
            "IOnboardingComponentAPI#EXTRA_MID_LOGIN_PROGRESS_DOTS",
            Any::class.java
        ) as List<IOnboardingComponentAPI.MidLoginOnboardingStep>?

        setContent {
            // Back presses are ignored on this screen.
            BackHandler(true) {
            }

            // The lateinit fields are assigned inside composition. remember returns the same
            // holder on every recomposition, so reassigning the fields keeps them pointing at one
            // instance each.
            termsString = remember { mutableStateOf("") }
            hideFullTermsContent = remember { mutableStateOf(true) }
            orgLogo = remember { mutableStateOf(null) }
            orgLogoURL = remember { mutableStateOf(null) }
            isLoadingComplete = remember { mutableStateOf(true) }

            // Copied on every composition, always with the same intent value.
            if (intent.hasExtra("LogoURL")) {
                orgLogoURL.value = intent.extras?.getString("LogoURL")
            }

            // Keyed on the holder object, which remember keeps stable, so the load runs once when
            // this content first composes, after the URL was copied above.
            LaunchedEffect(orgLogoURL) {
                orgLogoURL.value?.let {
                    LogoLoader(this@OrgTermsConditionsView).load()
                }
            }

            Surface(
                modifier = EdgeToEdgeHelper.addEdgeToEdgePadding(
                    Modifier
                        .fillMaxSize(),
                    null,
                    false,
                    false,
                    false,
                    true
                )
            ) {
                OrgTermsConditionsComposeView()
            }
        }
    }

    /**
     * A missing component API returns silently and leaves the link in place. onFailed also does
     * nothing, so the user stays on the link and can tap again.
     */
    private fun loadTermsContent(context: Context) {
        val myChartRefApi = ComponentRegistry.get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)

        if (null == myChartRefApi) {
            return
        }

        myChartRefApi.getOrgTermsConditions(false, object : IOnboardingComponentAPI.DataCallback {
            override fun onFailed() {
            }

            override fun onSucceeded(data: String) {
                // termsString is filled before the flag is cleared, so the WebView created on the
                // recomposition already sees the final HTML. The placeholder becomes the companion
                // patient list from patientNamesText.
                termsString.value = data.replace("@MYCHART@PATIENTLIST@", patientNamesText(context))
                hideFullTermsContent.value = false
            }
        })
    }

    /**
     * Joins the full names of the user's patients with the separator string plus a space. With
     * patients [Me, Anna, Ben] where Me is the current patient and the separator is ",", the
     * result is "Anna, Ben". A missing user context or an empty list yields "".
     */
    private fun patientNamesText(context: Context): String {
        userContext?.let {
            val patients = it.patients
            val currentPatient = it.user?.patient
            var patientNamesTextToDisplay = ""
            if (!patients.isNullOrEmpty()) {
                // Skip the current patient when it is first in the list.
                val firstCompanionPatientPosition: Int = if (patients[0] == currentPatient) 1 else 0
                val spaceSeparator = context.getString(R.string.wp_onboarding_name_list_separator) + " "
                patientNamesTextToDisplay = patients.subList(firstCompanionPatientPosition, patients.size).joinToString(spaceSeparator) { patient ->
                    patient.fullname
                }
            }

            return patientNamesTextToDisplay
        }
        return ""
    }

    /**
     * Starts from the plain terms name and switches to the proxy-disclaimer name when there are
     * patients and either no current patient or more than one patient. One patient who is the
     * current patient keeps the plain name; two patients use the proxy name.
     */
    private fun orgTermsTitle(context: Context): String {
        var orgTerms = context.getString(R.string.wp_onboarding_org_terms_name)

        userContext?.let {
            val patients = it.patients
            val currentPatient = it.user?.patient
            if (!patients.isNullOrEmpty()) {
                if ((null == currentPatient) || (patients.size > 1)) {
                    orgTerms = context.getString(R.string.wp_onboarding_org_terms_and_proxy_disclaimer_name)
                } else {
                    orgTerms = context.getString(R.string.wp_onboarding_org_terms_name)
                }
            }
        }

        return orgTerms
    }

    /**
     * Falls back in order: downloaded bitmap, branding logo resource from the component API,
     * bundled drawable. Reading orgLogo.value subscribes this composable, so a logo arriving later
     * replaces the fallback. Every branch is decorative and hidden from accessibility.
     */
    @Composable
    private fun OrgLogoImage(modifier: Modifier) {
        if (orgLogo.value != null) {
            val sizedModifier = modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .semantics(mergeDescendants = false) {
                    invisibleToUser()
                }

            Image(
                bitmap = orgLogo.value!!,
                contentDescription = null,
                modifier = sizedModifier
            )
        }
        else if (null != myChartApi?.brandingLoginLogo) {
            val sizedModifier = modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .semantics(mergeDescendants = false) {
                    invisibleToUser()
                }

            Image(
                painter = painterResource(id = myChartApi.brandingLoginLogo),
                contentDescription = null,
                modifier = sizedModifier
            )
        } else {
            val sizedModifier = modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .semantics(mergeDescendants = false) {
                    invisibleToUser()
                }

            Image(
                painter = painterResource(id = R.drawable.mychart_epiclogoblack),
                contentDescription = null,
                modifier = sizedModifier
            )
        }
    }

    @Composable
    private fun OnboardingHeaderBackgroundImage(modifier: Modifier, isLandscape: Boolean) {
        // The curve depth is in dp and converted to pixels with the display density. In a preview
        // it stays 16 px because the activity's resources are not used there. At density 3 it
        // becomes 48 px.
        val HEADER_CURVE_HEIGHT: Float = 16f

        val localContext = LocalContext.current
        val bumpImage: Bitmap
        // Decoded from resources on every composition; its pixel size drives the tiling below.
        bumpImage =
            BitmapFactory.decodeResource(
                localContext.resources,
                R.drawable.captured_workflow_icon_background
            )
        val bumpImageBitmap = bumpImage.asImageBitmap()
        val headerCurveCoordinate: Float = if (LocalInspectionMode.current) {
            HEADER_CURVE_HEIGHT
        } else {
            HEADER_CURVE_HEIGHT * resources.displayMetrics.density
        }

        Box(
            modifier = modifier
        ) {
            // The first canvas draws the blurred curve outline; the second tiles the background image inside the curved shape.
            Canvas(modifier = modifier.blur(4.dp)) {
                val canvasHeight: Float = this.size.height
                val canvasWidth: Float = this.size.width

                val path = Path().apply {
                    if (isLandscape) {
                        // A quadratic curve along the right edge.
                        moveTo(canvasWidth - headerCurveCoordinate, 0f)
                        quadraticBezierTo(
                            canvasWidth + (headerCurveCoordinate / 2) - 6,
                            canvasHeight / 2,
                            canvasWidth - headerCurveCoordinate,
                            canvasHeight
                        )
                    } else {
                        // A quadratic curve along the bottom edge.
                        moveTo(0f, canvasHeight - headerCurveCoordinate)
                        quadraticBezierTo(
                            canvasWidth / 2,
                            canvasHeight + (headerCurveCoordinate / 2) - 6,
                            canvasWidth,
                            canvasHeight - headerCurveCoordinate
                        )
                    }
                }
                // The stroke is twice the density but never under 4 px: 6 px at density 3, and 4
                // px at density 1.
                drawPath(
                    path = path,
                    color = Color.Gray,
                    style = Stroke(width = max(density * 2f, 4f))
                )
            }
            Canvas(modifier = modifier) {
                val canvasHeight: Float = this.size.height
                val canvasWidth: Float = this.size.width

                val path = Path().apply {
                    // The closed shape covers everything on the header side of the curve. In
                    // portrait it runs down the left edge, along the curve, back up the right edge
                    // and closes along the top. In landscape it runs along the top, down the
                    // curve, back along the bottom and closes up the left edge.
                    moveTo(0f, 0f)
                    if (isLandscape) {
                        // Draw a perfectly vertical line followed by a quadratic curve.
                        lineTo(canvasWidth - headerCurveCoordinate, 0f)
                        quadraticBezierTo(
                            ((headerCurveCoordinate / 2) + canvasWidth) - 6,
                            (0 + canvasHeight) / 2,
                            canvasWidth - headerCurveCoordinate,
                            canvasHeight
                        )
                        lineTo(0f, canvasHeight)
                    } else {
                        // Draw a perfectly horizontal line followed by a quadratic curve.
                        lineTo(0f, canvasHeight - headerCurveCoordinate)
                        quadraticBezierTo(
                            (0 + canvasWidth) / 2,
                            (headerCurveCoordinate / 2) + canvasHeight - 6,
                            canvasWidth,
                            canvasHeight - headerCurveCoordinate
                        )
                        lineTo(canvasWidth, 0f)
                    }
                    close()
                }
                // Drawing only inside the path gives the tiled image the same curved edge as the
                // outline drawn by the first canvas.
                clipPath(path) {
                    // Draw the image repeatedly to cover the entire canvas.
                    val imageWidth = bumpImageBitmap.width.toFloat()
                    val imageHeight = bumpImageBitmap.height.toFloat()

                    // Adding one tile covers the remainder left by integer division. For a 1080 px
                    // width and 200 px tiles, 5 + 1 = 6 columns span 1200 px, and the clip trims
                    // the overflow.
                    val horizontalRepeat = (canvasWidth / imageWidth).toInt() + 1

                    for (i in 0 until horizontalRepeat) {
                        val verticalRepeat = (canvasHeight / imageHeight).toInt() + 1
                        for (j in 0 until verticalRepeat) {
                            // Tiles are placed at whole-pixel offsets from the top-left corner at
                            // their natural size, with no scaling.
                            drawImage(
                                image = bumpImageBitmap,
                                dstOffset = IntOffset(
                                    (i * imageWidth).toInt(),
                                    (j * imageHeight).toInt()
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
