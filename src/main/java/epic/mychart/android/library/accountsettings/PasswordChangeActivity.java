/*
 * Screen that lets the signed-in user set a new password, either as a voluntary reset (old, new
 * and confirm fields) or after expiry (new and confirm only), chosen by the PasswordChangeType
 * extra that createIntent writes. onCreate reads that type, loadContent binds the fields and sets
 * title and background to match, and the submit button or keyboard action runs validateInputs
 * before handing the passwords to PasswordChangeManager with a loading overlay shown. The manager
 * calls back into the listener methods, which hide the overlay and pass the PasswordResetResponse
 * to showPasswordResetError. On success that method updates stored credentials and shows a toast;
 * any other status opens an error dialog. finishWithResult broadcasts the outcome, sets the
 * activity result and marks resultSent so onDestroy does not report again.
 */
package epic.mychart.android.library.accountsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.MyChartEditTextView;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.prelogin.LoginResultHelper;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.utilities.ActionUtil;

public class PasswordChangeActivity extends MyChartActivity implements PasswordChangeManager.PasswordChangeListener, PasswordChangeManager.PasswordChangeErrorListener {
    private View loadingView;

    private NestedScrollView rootScrollView;
    private TextView subtitleView;
    private MyChartEditTextView oldPasswordView;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private CoreButton submitButton;
    private PasswordChangeType passwordChangeType;
    /**
     * Set only in finishWithResult; onDestroy reads it to decide whether a not-complete outcome
     * still has to be reported.
     */
    private boolean resultSent;

    /**
     * Extra key shared by putPasswordChangeType, which writes the type, and onCreate, which reads
     * it back.
     */
    private static final String PASSWORD_CHANGE_TYPE = "PASSWORDCHANGETYPE";

    @Override
    public boolean shouldShowActionBar() {
        return true;
    }

    @Override
    public void onContentUnavailable() { }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLoaded() { return false; }

    @Override
    public void onContentReady() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips the refresh when the activity is already finishing, for example right after
        // finishWithResult has called finish.
        if (!isFinishing()) {
            updateContent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The type stays null when the launching intent carries no such extra; every later
            // branch on the flow depends on this value.
            this.passwordChangeType = (PasswordChangeType) intent.getSerializableExtra(PASSWORD_CHANGE_TYPE);
        }

        setContentView(R.layout.wp_act_password_change_activity);

        // setup the actionbar views if necessary
        if (!isPasswordExpiryChange() && !MyChartManager.shouldHideToolBar()) {
            // The expired-password flow gets no action bar views, and neither does any setup where
            // the toolbar is configured hidden.
            setupActionBarViews();
        }

        EdgeToEdgeHelper.configureEdgeToEdge(this, findViewById(R.id.wp_sudo_status_bar), findViewById(R.id.wp_sudo_action_bar), findViewById(R.id.wp_root_component_view), findViewById(R.id.wp_main_layout_view), findViewById(R.id.wp_password_change_root_view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // resultSent becomes true only inside finishWithResult, so a destroy without it still
        // sends a not-complete broadcast and result carrying GENERIC_ERROR.
        if (!resultSent) {
            //didn't finish normally
            finishWithResult(false, LoginResultCode.GENERIC_ERROR);
        }
    }

    private void logout() {
        ActionUtil.logout(PasswordChangeActivity.this, false, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The logout item exists only if onCreateOptionsMenu inflated it; the event still goes to
        // super so shared menu handling runs.
        if (itemId == R.id.myc_postloginmenu_logout) {
            logout();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean hasLogout = menu.findItem(R.id.myc_postloginmenu_logout) != null;
        // A branding resource decides whether logout is offered on this screen at all.
        boolean showLogout = getResources().getBoolean(R.bool.Branding_Enable_Logout_Button);

        //Only inflate if it isn't here, and we are supposed to have it
        if (!hasLogout && showLogout) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.wp_post_login, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void saveState(Bundle outState) { }

    @Override
    public void restoreSavedState(Bundle savedInstanceState) { }

    @Override
    public Object getRetainedState() { return null; }

    @Override
    public void loadContent() {
        // Binds every view that the submit, editor and response handlers read later, so this must
        // run before any submission can happen.
        loadingView = findViewById(R.id.password_loading);

        rootScrollView = findViewById(R.id.wp_password_change_root_view);
        subtitleView = findViewById(R.id.wp_password_change_password_subtitle);

        oldPasswordView = findViewById(R.id.wp_old_password_edittext);
        oldPasswordInput = oldPasswordView.getEditText();

        // Only the inner EditText of each wrapped field is kept, because only its text is read.
        newPasswordInput = ((MyChartEditTextView)findViewById(R.id.wp_new_password_edittext)).getEditText();
        confirmPasswordInput = ((MyChartEditTextView)findViewById(R.id.wp_confirm_password_edittext)).getEditText();
        submitButton = findViewById(R.id.wp_password_change_submit_button);

        if (!isPasswordExpiryChange() ) {
            // Outside the expiry flow the background follows the current organization's branded
            // colour; with no theme the layout's own background is left as is.
            IPETheme theme = SessionManager.getThemeForCurrentOrganization();
            if (theme != null) {
                rootScrollView.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
            }
        }
        // the expired password screen always uses a white background
        else{
            rootScrollView.setBackgroundColor(Color.WHITE);
        }

        // Expiry hides the old-password field and the icon, which matches validateInputs never
        // checking the old password in that flow; reset shows the person header; Unknown changes
        // nothing.
        switch (passwordChangeType) {
            case Unknown:
                break;
            case PasswordExpiryRef:
                this.setTitle(CustomStrings.getString(this, CustomStrings.StringType.EXPIRED_PASSWORD_TITLE));
                oldPasswordView.setVisibility(View.GONE);
                setIconVisibility(View.GONE);

                break;
            case PasswordReset:
                setPersonHeader(null, AppEnvironment.getCurrentPerson());
                this.setTitle(CustomStrings.getString(this, CustomStrings.StringType.PASSWORD_RESET_TITLE));
                break;
        }

        subtitleView.setText(CustomStrings.getString(this, CustomStrings.StringType.PASSWORD_REQUIREMENTS));
        // Labels the keyboard action on the last field with the submit text, so finishing that
        // field submits through onPasswordEditorAction.
        confirmPasswordInput.setImeActionLabel(getString(R.string.wp_settings_password_change_submit_button), KeyEvent.KEYCODE_ENTER);
        confirmPasswordInput.setOnEditorActionListener(this::onPasswordEditorAction);
        submitButton.setOnClickListener(this::onSubmitClicked);
        IdleTimeoutManager.reset();
    }

    @Override
    public void onPasswordChangeResponse(PasswordResetResponse response) {
        // Hides the overlay shown in submitPasswordChange; showPasswordResetError handles the
        // success status as well as the error ones.
        loadingView.setVisibility(View.GONE);
        showPasswordResetError(response);
    }

    @Override
    public void onCustomObjectError(CustomObject customObject) {
        // Request errors also hide the overlay before going to the shared error handler, so the
        // form becomes usable again.
        loadingView.setVisibility(View.GONE);
        handleErrorResult(customObject, true);
    }


    @Override
    public void onCustomObjectErrorResult(CustomObject customObject) {
        loadingView.setVisibility(View.GONE);
        handleErrorResult(customObject, true);
    }

    @Override
    public void onPasswordResetResponse(PasswordResetResponse response) {
        loadingView.setVisibility(View.GONE);
        showPasswordResetError(response);
    }

    @Override
    public boolean validateResult(Object result) {
        return false;
    }

    /**
     * Both checks are false for Unknown or a null type, so submitPasswordChange then sends
     * nothing.
     */
    public boolean isPasswordExpiryChange() {
        return passwordChangeType == PasswordChangeType.PasswordExpiryRef;
    }

    public boolean isPasswordResetChange() {
        return passwordChangeType == PasswordChangeType.PasswordReset;
    }

    private boolean onPasswordEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // A null event comes from the soft keyboard's action button. A hardware ENTER arrives as a
        // down and an up event and only the down submits, so one press sends one request. ENTER is
        // consumed either way, and other keys return false for default handling.
        if (keyEvent == null || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                submitPasswordChange();
            }
            return true;
        }

        return false;
    }

    private void onSubmitClicked(View v) {
        // A blank confirm field shows the verify-password toast instead. The keyboard path skips
        // this check, but validateInputs still rejects blanks in both flows.
        if (!StringUtils2.isNullOrWhiteSpace(confirmPasswordInput.getText())) {
            submitPasswordChange();
        } else {
            Toast.makeText(this, getString(R.string.wp_verifypassword_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void submitPasswordChange() {
        // Each branch shows the overlay before its request, and every listener callback hides it
        // again. The expiry flow sends only the new password; reset sends the old and new ones.
        if (validateInputs()) {
            if (isPasswordExpiryChange()) {
                loadingView.setVisibility(View.VISIBLE);
                PasswordChangeManager.changeExpiredPassword(newPasswordInput.getText().toString(), this);
            }
            else if (isPasswordResetChange()) {
                loadingView.setVisibility(View.VISIBLE);
                PasswordChangeManager.changePassword(oldPasswordInput.getText().toString(), newPasswordInput.getText().toString(), this);
            }
        }
    }

    private boolean validateInputs() {
        // The match check runs first, so two empty fields pass it and are caught by the blank
        // check: new "" equals confirm "", then the blank-fields toast shows. For a type in
        // neither flow, only this check applies.
        if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
            Toast.makeText(this, getString(R.string.wp_settings_password_confirm_not_same), Toast.LENGTH_SHORT).show();
            return false;
        } else {

            if (isPasswordExpiryChange()) {
                if (StringUtils2.isNullOrWhiteSpace(newPasswordInput.getText().toString()) || StringUtils2.isNullOrWhiteSpace(confirmPasswordInput.getText().toString())) {
                    Toast.makeText(this, getString(R.string.wp_settings_password_fields_blank), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            else if (isPasswordResetChange()) {
                if (StringUtils2.isNullOrWhiteSpace(oldPasswordInput.getText().toString()) || StringUtils2.isNullOrWhiteSpace(newPasswordInput.getText().toString()) || StringUtils2.isNullOrWhiteSpace(confirmPasswordInput.getText().toString())) {
                    Toast.makeText(this, getString(R.string.wp_settings_password_fields_blank), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (oldPasswordInput.getText().toString().equals(newPasswordInput.getText().toString())) {
                    Toast.makeText(this, getString(R.string.wp_settings_password_fields_same), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

            return true;
        }
    }

    private void showPasswordResetError(PasswordResetResponse passwordResetResponse) {
        String errorMessage;

        switch (passwordResetResponse.getPasswordStatus()) {
            case PasswordStatusSuccess:       // There is no alert for success
                // Saves the current user's name with the new password from the field. The callback
                // then shows either the token-update issue or the success message, and return
                // skips the error dialog.
                PasswordChangeManager.updateStoredCredentials(this, AppEnvironment.getCurrentUser().getUsername(), newPasswordInput.getText().toString(), new PasswordChangeManager.PasswordChangeCallback() {
                    @Override
                    public void onError() {
                            //updating auth tokens for changed password was not successful
                            showResultMessage(getString(R.string.wp_password_update_issue_updating_auth_tokens));
                    }

                    @Override
                    public void onSuccess() {
                        // updating the password is complete, show success message
                                showResultMessage(getString(R.string.wp_settings_password_change_success_message));
                    }
                });
                return;
            case PasswordStatusErrorIncorrectOld:
                errorMessage = getString(R.string.wp_settings_password_error_incorrect_old);
                break;
            case PasswordStatusErrorIncorrectLength:
                // Fills the message with the server's bounds as strings; for example, min 8 and
                // max 20 become "8" and "20".
                errorMessage = getString(R.string.wp_settings_password_error_length, String.valueOf(passwordResetResponse.getMinPasswordLength()), String.valueOf(passwordResetResponse.getMaxPasswordLength()));
                break;
            case PasswordStatusErrorAlphanumeric:
                errorMessage = getString(R.string.wp_settings_password_error_alphanumeric);
                break;
            case PasswordStatusErrorCase:
                errorMessage = getString(R.string.wp_settings_password_error_upperandlowercase);
                break;
            case PasswordStatusErrorSpecialCharacters:
                errorMessage = getString(R.string.wp_settings_password_error_special_character);
                break;
            case PasswordStatusErrorID:
                errorMessage = getString(R.string.wp_settings_password_error_id);
                break;
            case PasswordStatusTooManyAttempts:
                errorMessage = getString(R.string.wp_settings_password_error_too_many_attempts);
                break;
            case PasswordStatusExpired:
                errorMessage = getString(R.string.wp_settings_password_expired);
                break;
            case PasswordStatusErrorReusedTooSoon:
                errorMessage = getString(R.string.wp_settings_password_reused_too_soon);
                break;
            default:
                // Unknown, and any status without its own case, gets the generic message.
                errorMessage = getString(R.string.wp_settings_password_error_unknown);
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        // Outside touches don't close the dialog, so it closes through OK (a null listener just
        // dismisses) or back, and either way the dismiss listener runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(getString(R.string.wp_settings_password_error_title));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.wp_generic_ok), (DialogInterface.OnClickListener) null);
        dialog.setOnDismissListener((dialogInterface) -> {
            this.onErrorDialogDismissed(passwordResetResponse, dialogInterface);
        });
        dialog.setMessage(errorMessage);
        dialog.show();
    }

    private void onErrorDialogDismissed(PasswordResetResponse response, DialogInterface dialogInterface) {
        // Only too-many-attempts logs out, after the user has closed the message; other errors
        // leave the form open for another try.
        if (response.getPasswordStatus() == PasswordResetResponse.PasswordStatus.PasswordStatusTooManyAttempts) {
            logout();
        }
    }

    private void finishWithResult(boolean workflowComplete, LoginResultCode resultCode) {
        Intent result;
        // A completed flow sends a bare intent, while a failed one uses LoginResultHelper's intent
        // carrying resultCode; both then get the same action and completion extra.
        if (workflowComplete) {
            result = new Intent();
        } else {
            result = LoginResultHelper.createResultIntent(resultCode);
        }

        result.setAction("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_PASSWORD_CHANGE_COMPLETE");
        result.putExtra("IAuthenticationComponentAPI#EXTRA_PASSWORD_CHANGE_WORKFLOW_COMPLETE", workflowComplete);
        // The outcome goes out both as a local broadcast and as the activity result, so receivers
        // and the launching caller can each see it.
        BroadcastManager.sendLocalBroadcast(this, result);
        dismissProgressIfShowing();
        if (workflowComplete) {
            // A completed flow uses the literal code 10000 rather than RESULT_OK, so callers must
            // compare against that value.
            setResult(10000, result);
        } else {
            setResult(RESULT_CANCELED, result);
        }

        // Set before finish so that the later onDestroy does not send a second, failed outcome.
        resultSent = true;
        finish();
    }

    private void showResultMessage(String message) {

        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

        // The expiry flow ends through finishWithResult(true, null); the reset flow refreshes
        // alerts and closes directly.
        if (isPasswordExpiryChange()) {
            finishWithResult(true, null);
        }
        else
        {
            AlertManager.getInstance().refreshAlerts(this);
            this.finish();
        }

    }

    /**
     * Builds an intent that targets this activity with the type extra that onCreate reads back.
     */
    public static Intent createIntent(Context context, PasswordChangeType type){
        Intent result = new Intent(context, PasswordChangeActivity.class);
        putPasswordChangeType(result, type);
        return result;
    }

    public static void putPasswordChangeType(Intent intent, PasswordChangeType passwordChangeType)
    {
        intent.putExtra(PASSWORD_CHANGE_TYPE, passwordChangeType);
    }

    /**
     * Numeric codes 0, 2 and 3. getEnum maps a code back by a linear scan and returns Unknown for
     * anything else, for example 1.
     */
    public enum PasswordChangeType {
        Unknown(0),
        PasswordReset(2),
        PasswordExpiryRef(3);

        private final int value;

        PasswordChangeType(int value)
        {
            this.value = value;
        }

        public static PasswordChangeType getEnum(int value){

            PasswordChangeType[] types = values();

            for (PasswordChangeType element : types) {

                if(element.getValue() == value){
                    return element;
                }
            }

            return Unknown;
        }

        public int getValue()
        {
            return value;
        }
    }

}
