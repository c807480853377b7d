/*
 * Renders an account settings screen in Compose from a lazily created view model, drawing each
 * group of settings as a titled card of rows, where each row shows a title, optional description
 * and inline error, plus either a trailing arrow or the toggle's state. A group or setting is
 * drawn when the view model is showing all settings or when its own visibility state is true. Two
 * local broadcast receivers are registered in onCreate and removed in onDestroy: one passes push
 * registration results to push settings, and the other asks the view model to refresh. Settings
 * can start activities through launchForResult, which keeps a single result listener. The
 * companion builds intents that host a new instance of this fragment, with its arguments, inside
 * ComponentActivity.
 */
package epic.mychart.android.library.accountsettings.accountsettings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.brivitra.patientengagement.core.compose.ComposeComponentFragment
import com.brivitra.patientengagement.core.compose.MyChartCard
import com.brivitra.patientengagement.core.compose.MyChartText
import com.brivitra.patientengagement.core.compose.MyChartTextSegment
import com.brivitra.patientengagement.core.compose.MyChartTextSegmentAttribute
import com.brivitra.patientengagement.core.compose.MyChartToggleSwitch
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionThemes
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import epic.mychart.android.library.R
import epic.mychart.android.library.accountsettings.accountsettings.settings.AccountSetting
import epic.mychart.android.library.accountsettings.accountsettings.settings.AccountSettingGroup
import epic.mychart.android.library.accountsettings.accountsettings.settings.LinkAccountSetting
import epic.mychart.android.library.accountsettings.accountsettings.settings.PushNotificationSetting
import epic.mychart.android.library.accountsettings.accountsettings.settings.ToggleAccountSetting
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.springboard.BaseFeatureType

class AccountSettingsView : ComposeComponentFragment() {
    /**
     * Set through setNeedsRefresh and read on the next onResume, which clears it before
     * refreshing, so each time it is set causes at most one refresh.
     */
    private var needsRefresh: Boolean = false
    /**
     * Only the listener from the latest launchForResult call is kept, so a second launch made
     * before the first result arrives replaces the first caller's listener.
     */
    private var activityResultListener: ((ActivityResult) -> Unit)? = null
    /**
     * A Lazy delegate read through .value, because requireContext() throws until the fragment is
     * attached; the view model is built on first use by composition, a receiver or onResume, and
     * the same instance is reused after that.
     */
    private val viewModel = lazy { AccountSettingsViewModel(false, requireContext()) }

    // region Broadcast Receivers
    private val pushNotificationReceiver = object: BroadcastReceiver() {
        // The toast appears only when the result extra is present and false; a missing extra skips
        // the toast, but the intent is still passed on to the settings.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("RegistrationIntentService#EXTRA_PUSH_NOTIFICATION_REGISTRATION_RESULT")) {
                val result = intent.getBooleanExtra("RegistrationIntentService#EXTRA_PUSH_NOTIFICATION_REGISTRATION_RESULT", false)
                if (!result) {
                    Toast.makeText(context, R.string.wp_account_settings_push_registration_failed_message, Toast.LENGTH_SHORT).show()
                }
            }
            // Every PushNotificationSetting in every group gets the intent, whether registration
            // succeeded or failed, so each one can update its own state.
            viewModel.value.settingGroups().forEach { group ->
                group.settings().forEach { setting ->
                    if (setting is PushNotificationSetting) {
                        setting.onRegistrationResult(requireContext(), intent)
                    }
                }
            }
        }
    }

    private val refreshAccountSettingsReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Refreshes the view model whenever the refresh action is broadcast while the receiver
            // is registered.
            viewModel.value.refresh(context)
        }
    }
    // endregion

    // region Activity Launcher

    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activityResultListener?.invoke(result)
    }

    /**
     * Only sets the flag; the refresh runs in onResume, so a caller that marks the screen before
     * returning to it gets fresh data once it is visible again.
     */
    fun setNeedsRefresh(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }

    /**
     * The listener must be stored before launching, because the launcher callback reads
     * activityResultListener when the result is delivered.
     */
    fun launchForResult(intent: Intent, listener: (ActivityResult) -> Unit) {
        activityResultListener = listener
        activityResultLauncher.launch(intent)
    }
    // endregion

    @Composable
    override fun ComposableContent(topInset: Float) {
        // Always renders the fragment's own lazily created view model.
        renderContent(viewModel = viewModel.value, topInset = topInset)
    }

    /**
     * A full-screen box with the theme background holds a scrolling column of groups; a dimmed
     * overlay with a spinner is drawn after it, on top, while any of the four busy flags is true.
     */
    @Composable
    fun renderContent(viewModel: AccountSettingsViewModel, topInset: Float) {
        Box(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color(SessionThemes.getCurrentTheme().getBrandedColor(LocalContext.current, IPETheme.BrandedColor.BACKGROUND_COLOR)))) {
            Column(modifier = Modifier
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                    .verticalScroll(expandBasedOnColumn())) {
                // Pushes the first content below the host's top inset, treating the float value as
                // dp.
                Spacer(Modifier.height(topInset.dp))
                // Until the view model reports it is loaded, only the spacers are drawn, so a
                // first load shows an empty list under the spinner overlay.
                if (viewModel.isLoaded().value) {
                    // Counts only the groups that are drawn, so the 28dp gap goes between visible
                    // groups; for example, with group A hidden and B and C shown, there is one
                    // gap, placed before C.
                    var shownCount = 0
                    viewModel.settingGroups().forEach { group ->
                        if (viewModel.isShowingAllSettings() || group.isGroupVisible().value) {
                            if (shownCount > 0) {
                                Spacer(Modifier.height(28.dp))
                            }
                            renderSettingGroup(viewModel, group)
                            shownCount++
                        }
                    }
                }

                // Leaves 16dp of space after the last group at the end of the scroll.
                Spacer(Modifier.height(16.dp))
            }
            // Dim the content and show a spinner while any operation is in progress
            if (viewModel.isLoading().value || viewModel.isSaving().value ||
                    viewModel.isUpdating().value || viewModel.isProcessing().value
            ) {
                // The 30% black overlay fills the whole outer box and centres the spinner, tinted
                // with the theme tint color.
                Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color(SessionThemes.getCurrentTheme().getBrandedColor(LocalContext.current, IPETheme.BrandedColor.TINT_COLOR)))
                }
            }
        }
    }

    /**
     * Draws a group's heading, an optional subtitle and a card listing its visible settings, with
     * a 1dp light grey divider between drawn settings.
     */
    @Composable
    private fun renderSettingGroup(viewModel: AccountSettingsViewModel, group: AccountSettingGroup) {
        Column {
            // Marked as a heading so screen readers can jump between groups.
            MyChartText(text = group.titleResId(), modifier = Modifier.semantics { heading() }, fontRamp = FontRamp.H3)
            // The subtitle is clickable only when the group supplies an action, and that action
            // receives the view model and this fragment.
            group.subtitleSegments()?.let { subtitle ->
                MyChartText(text = subtitle, modifier = Modifier.clickable(enabled = group.subtitleAction() != null) {
                    group.subtitleAction()?.invoke(viewModel, this@AccountSettingsView)
                })
            }

            MyChartCard(Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp), false) {
                Column(modifier = Modifier
                        .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)) {
                    // Uses the same counting as the group loop, so dividers appear only between
                    // visible settings and never above the first one.
                    var shownCount = 0
                    group.settings().forEach { setting ->
                        if (viewModel.isShowingAllSettings() || setting.isVisible().value) {
                            if (shownCount > 0) {
                                Box(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)) {
                                    Spacer(Modifier.height(1.dp).background(Color.LightGray).fillMaxWidth())
                                }
                            }
                            renderSettingEntry(setting)
                            shownCount++
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun renderSettingEntry(setting: AccountSetting) {
        // One interaction source feeds both the clickable, whose own indication is turned off, and
        // the separate indication modifier, so the ripple uses the theme tint color.
        val interactionSource = remember { MutableInteractionSource() }
        // A row with only a title centres its content vertically; when a description or inline
        // error adds lines, content aligns to the top.
        val verticalAlignment = if (setting.inlineError().value == null && setting.description().value == null) {
            Alignment.CenterVertically
        } else {
            Alignment.Top
        }
        var accessibilityText: String? = null
        // For toggles that are not switched in place, the click label tells screen readers that
        // activating the row opens a new page.
        if (setting is ToggleAccountSetting && !setting.isInlineToggle().value) {
            // Label the click as opening a new page when the setting isn't toggled in place
            accessibilityText = stringResource(R.string.wp_account_settings_toggle_new_page_ax_android)
        }

        // IntrinsicSize.Max lets the trailing column's fillMaxHeight match the height of the text
        // column; rows are at least 52dp tall.
        Row(modifier = Modifier
                .height(IntrinsicSize.Max)
                .heightIn(min = 52.dp)
                .padding(top = 6.dp, bottom = 6.dp)
                .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClickLabel = accessibilityText,
                        onClick = { setting.onClick(this@AccountSettingsView) })
                .indication(interactionSource, ripple(color = Color(SessionThemes.getCurrentTheme().getBrandedColor(LocalContext.current, IPETheme.BrandedColor.TINT_COLOR))))
                .semantics(mergeDescendants = true) { }
                .then(if (setting is ToggleAccountSetting) {
                    // Toggle rows also get toggleable semantics reflecting the on or off state;
                    // changing the value calls the same setting.onClick as a plain click.
                    Modifier.toggleable(value = setting.isToggledOn().value, enabled = true, onValueChange = { setting.onClick(this@AccountSettingsView) })
                } else {
                    Modifier
                })
                .clearAndSetSemantics { contentDescription = describeSetting(setting, requireContext()) },
                verticalAlignment = verticalAlignment) {
            // The text column takes all width not used by the trailing column.
            Column(modifier = Modifier.weight(1f)) {
                MyChartText(text = setting.title().value, fontRamp = FontRamp.Body)
                setting.description().value?.let { description ->
                    MyChartText(
                            text = listOf(MyChartTextSegment(description, FontRamp.Subtle, listOf(MyChartTextSegmentAttribute.BOLD))),
                            modifier = Modifier.padding(top = 8.dp))
                }
                setting.inlineError().value?.let { errorText ->
                    MyChartText(text = errorText, modifier = Modifier.padding(top = 8.dp), fontRamp = FontRamp.Subtle)
                }
            }
            // The trailing column is at least 48dp wide and right-aligned, and it fills the row
            // height so its weighted spacers can centre content.
            Column(modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 16.dp, end = 4.dp)
                    .defaultMinSize(minWidth = 48.dp),
                    horizontalAlignment = Alignment.End) {
                if (setting is LinkAccountSetting) {
                    renderButtonDetailEntry()
                } else if (setting is ToggleAccountSetting) {
                    renderToggleDetailEntry(setting)
                }
            }
        }
    }

    /**
     * The equal weighted spacers above and below centre the arrow vertically in the row.
     */
    @Composable
    private fun ColumnScope.renderButtonDetailEntry() {
        Spacer(Modifier.weight(1f))
        Image(
                painter = painterResource(R.drawable.arrowrightsmall),
                contentDescription = null,
                modifier = Modifier.size(28.dp, 28.dp),
                colorFilter = ColorFilter.tint(Color.Gray))
        Spacer(Modifier.weight(1f))
    }

    @Composable
    private fun ColumnScope.renderToggleDetailEntry(setting: ToggleAccountSetting) {
        // With no description or error, a spacer above the switch centres it; otherwise the switch
        // sits at the top, matching the row's top alignment.
        if (setting.isInlineToggle().value) {
            if (setting.inlineError().value == null && setting.description().value == null) {
                Spacer(Modifier.weight(1f))
            }
            // No change callback is passed here; toggling goes through the row's clickable and
            // toggleable handlers.
            MyChartToggleSwitch(LocalContext.current, setting.isToggledOn().value, SessionThemes.getCurrentTheme())
            Spacer(Modifier.weight(1f))
        } else {
            // Toggles that are not inline show their state as text: a checkmark and the on text in
            // the theme's positive color, or plain off text, followed by a centred arrow.
            if (setting.isToggledOn().value) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val positiveColor = IPETheme.BrandedColor.POSITIVE_SEMANTIC_COLOR
                    Image(
                            painter = painterResource(R.drawable.wp_checkmark),
                            contentDescription = null,
                            modifier = Modifier
                                    .size(28.dp, 28.dp)
                                    .padding(4.dp)
                                    .background(Color(SessionThemes.getCurrentTheme().getBrandedColor(LocalContext.current, positiveColor)), CircleShape),
                            colorFilter = ColorFilter.tint(Color.White))
                    val onText = LocalContext.current.getString(R.string.wp_account_settings_toggle_on)
                    MyChartText(text = listOf(MyChartTextSegment(
                            onText,
                            FontRamp.Subtle,
                            listOf(MyChartTextSegmentAttribute.BOLD),
                            SessionThemes.getCurrentTheme().getBrandedColor(LocalContext.current, positiveColor))))
                }
            } else {
                MyChartText(text = R.string.wp_account_settings_toggle_off, fontRamp = FontRamp.Subtle)
            }
            // The spacers around the arrow place it at the vertical centre of the space below the
            // state text.
            Spacer(Modifier.weight(1f))
            Image(
                    painter = painterResource(R.drawable.arrowrightsmall),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp, 28.dp),
                    colorFilter = ColorFilter.tint(Color.Gray))
            Spacer(Modifier.weight(1f))
        }
    }

    /**
     * Joins the title, the on or off text for toggles, the description and the inline error with
     * newlines, skipping null parts; for example, a toggle that is on and has description D gives
     * "title\n<on text>\nD".
     */
    private fun describeSetting(setting: AccountSetting, context: Context): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(setting.title().value)
        if (setting is ToggleAccountSetting) {
            stringBuilder.append("\n").append(context.getString(if (setting.isToggledOn().value) R.string.wp_account_settings_toggle_on_ax else R.string.wp_account_settings_toggle_off_ax))
        }
        setting.description().value?.let { description ->
            stringBuilder.append("\n").append(description)
        }
        setting.inlineError().value?.let { inlineError ->
            stringBuilder.append("\n").append(inlineError)
        }

        return stringBuilder.toString()
    }

    @Composable
    override fun getTitle(): String {
        // Uses the account settings feature name for the title.
        return BaseFeatureType.ACCOUNT_SETTINGS.getName(LocalContext.current)
    }

    /**
     * The receivers are registered here and removed in onDestroy, so broadcasts are handled for
     * the whole fragment lifetime, including while it is in the background.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BroadcastManager.registerLocalReceiver(requireContext(), pushNotificationReceiver, "epic.mychart.android.library.broadcast.RegistrationIntentService#ACTION_PUSH_NOTIFICATION_REGISTRATION_COMPLETE")
        BroadcastManager.registerLocalReceiver(requireContext(), refreshAccountSettingsReceiver, "epic.mychart.android.library.broadcast.IMyChartRefComponentAPI#ACTION_REFRESH_ACCOUNT_SETTINGS")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both receivers registered in onCreate are removed here.
        BroadcastManager.unregisterReceiver(requireContext(), pushNotificationReceiver)
        BroadcastManager.unregisterReceiver(requireContext(), refreshAccountSettingsReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refreshing, so a refresh started here is not repeated on
        // later resumes.
        if (needsRefresh) {
            needsRefresh = false
            viewModel.value.refresh(requireContext())
        }
        // Runs on every resume, after any pending refresh has started.
        viewModel.value.handleResume(requireContext())
    }

    /**
     * Hides the close button for this screen.
     */
    override fun shouldShowCloseButton() = false

    /**
     * Shows the user info in the navigation bar.
     */
    override fun shouldShowUserInfoInNavBar() = true

    companion object {
        @JvmStatic
        fun makeIntentForContext(context: Context): Intent {
            return makeIntentWithPassword(context, null)
        }

        /**
         * The password is stored under EXTRA_VERIFIED_PASSWORD only when it is non-null; the
         * fragment always receives an arguments bundle, even an empty one.
         */
        fun makeIntentWithPassword(context: Context, passcodePassword: String?): Intent {
            val view = AccountSettingsView()
            val args = Bundle()
            if (passcodePassword != null) {
                args.putString("EXTRA_VERIFIED_PASSWORD", passcodePassword)
            }
            view.arguments = args
            return ComponentActivity.createIntent(context, view)
        }

        @JvmStatic
        fun makePasscodeIntent(context: Context): Intent {
            val view = AccountSettingsView()
            val args = Bundle()
            args.putBoolean("EXTRA_OPEN_PASSCODE_IMMEDIATELY", true)
            view.arguments = args
            return ComponentActivity.createIntent(context, view)
        }
    }
}
