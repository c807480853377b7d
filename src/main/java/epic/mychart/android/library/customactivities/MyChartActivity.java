package epic.mychart.android.library.customactivities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson;
import com.brivitra.patientengagement.core.general.CoreActivity;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.ui.InitialsDrawable;
import com.brivitra.patientengagement.core.utilities.LogoUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.interfaces.IWPPerson;
import epic.mychart.android.library.custominterfaces.ActivityCallbacks;
import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.dialogs.MyChartDialogBuilder;
import epic.mychart.android.library.fragments.FragmentDismissResult;
import epic.mychart.android.library.fragments.ProgressDialogFragment;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.general.ThemeProvider;
import epic.mychart.android.library.preferences.MyChartPreferencesActivity;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.utilities.ActionUtil;
import epic.mychart.android.library.utilities.ClickTracker;
import epic.mychart.android.library.utilities.AsyncTaskListener;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.PermissionUtil;
import epic.mychart.android.library.utilities.PreferenceUtils;
import epic.mychart.android.library.utilities.TextUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Base class to handle standard UI capabilities of MyChart activities.
 */
public abstract class MyChartActivity extends CoreActivity implements ActivityCallbacks, AppBarLayout.OnOffsetChangedListener {

    private ProgressDialogFragment progressDialog;
    private boolean initialized;
    protected ActionBar actionBar;
    // View containing the title
    protected TextView titleView;
    // View containing the icon
    protected ImageView actionBarIcon;
    // View containing the combined logo
    protected ImageView combinedLogoView;
    // Contains the title and icon views
    protected RelativeLayout titleContainer;
    protected RelativeLayout rightSpacer;
    protected AppBarLayout appBarLayout;
    protected Toolbar toolbar;
    protected ImageView toolbarIcon;
    protected TextView toolbarTitle;
    private final AtomicBoolean progressShowing = new AtomicBoolean();
    private PermissionUtil.PermissionCallback permissionCallback;
    private SharedPreferences sharedPreferences = null;
    protected boolean appBarExpanded = true;
    protected boolean actionBarHidden = false;
    private final AtomicBoolean resumed = new AtomicBoolean(false);
    // Registers a permission launcher with callback for related Activity result
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), results -> handlePermissionResult(results));

    /**
     * Handles the object retained across a configuration change.
     *
     * @param lastCustomNonConfigurationInstance The last non-configuration instance object.
     */
    public abstract boolean validateResult(Object lastCustomNonConfigurationInstance);

    /**
     * Restores the state from the saved instance state.
     *
     * @param savedInstanceState Bundle containing the previous saved instance state.
     */
    public abstract void restoreSavedState(Bundle savedInstanceState);

    /**
     * Called once, before the content is first made ready or unavailable.
     */
    public abstract void loadContent();

    /**
     * Retrieves the retained state object.
     *
     * @return The retained state object.
     */
    public abstract Object getRetainedState();

    /**
     * Called when this screen is ready for interaction.
     */
    public abstract void onContentReady();

    /**
     * Called to determine if content is loaded.
     *
     * @return True if content is loaded, false otherwise.
     */
    public abstract boolean isLoaded();

    /**
     * Checked by updateContent to choose between onContentReady and onContentUnavailable.
     */
    public abstract boolean isAvailable();

    /**
     * Save the state specific to this screen.
     *
     * @param outState Bundle to receive saved data.
     */
    public abstract void saveState(Bundle outState);

    /**
     * Called when the content was determined to be unavailable.
     */
    public abstract void onContentUnavailable();

    /**
     * Shows a progress dialog with the specified message.
     */
    @Override
    public void showMessage(String message)
    {
        showMessageDialog(message);
    }

    /**
     * Shows a progress dialog with the specified message.
     *
     * @param message The message to display to the user.
     */
    public void showMessageDialog(String message)
    {
        // This shows a cancelable progress dialog, not an alert. Cancelling it finishes the
        // activity because no cancel listener is passed.
        showProgressDialog(message, null, false, null);
    }

    /**
     * Displays the specified message without a title.
     *
     * @param messageId The resource ID of the string to show as the main message of the dialog.
     */
    public void showMessageResource(int messageId)
    {
        // Title 0 means no title, and there are no format arguments.
        showTitledMessage(messageId, 0, false, new Object[0]);
    }

    /**
     * Used when a simple warning message needs to be provided to the user.
     *
     * @param messageId The ID of a string resource message to display to the user as a warning.
     */
    public void showWarning(int messageId)
    {
        // The warning always closes the activity when it is dismissed.
        showDefaultTitledMessage(messageId, R.string.wp_generic_warning);
    }

    /**
     * Sets the visibility of the action bar icon.
     *
     * @param style The visibility of the action bar icon.
     */
    public void setIconVisibility(int style)
    {
        if (actionBarIcon != null)
        {
            actionBarIcon.setVisibility(style);
        }
        if (titleContainer != null)
        {
            titleContainer.requestLayout();
        }
    }

    /**
     * Sets up the action bar for use by the MyChart activities.
     */

    public void setupActionBar(IPETheme theme)
    {
        // Without a support action bar, all bar views stay null. The other methods check actionBar
        // or actionBarIcon for that case.
        actionBar = getSupportActionBar();
        if (actionBar == null)
        {
            return;
        }

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(R.layout.wp_action_bar);

        // The custom view's parent is the Toolbar that hosts the action bar. Zeroing its content
        // insets lets the custom view start at the edge.
        Toolbar parent = (Toolbar)actionBar.getCustomView().getParent();
        if (parent != null)
        {
            parent.setContentInsetsAbsolute(0, 0);
        }

        int barColor = theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR);
        actionBar.setBackgroundDrawable(new ColorDrawable(barColor));

        titleView = actionBar.getCustomView().findViewById(R.id.wp_actionbar_title);
        actionBarIcon = actionBar.getCustomView().findViewById(R.id.wp_actionbar_icon);
        titleContainer = actionBar.getCustomView().findViewById(R.id.wp_actionbar_title_container);
        rightSpacer = actionBar.getCustomView().findViewById(R.id.wp_actionbar_right_spacer);
        int barTextColor = theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TEXT_COLOR);
        titleView.setTextColor(barTextColor);
    }

    /**
     * Called when content is made unavailable or to load specific content.
     */
    public void updateContent()
    {
        // The first call runs loadContent exactly once and then reports ready or unavailable.
        // Later calls report ready only when content is available but not yet loaded. Unavailable
        // is reported on every call while content is not available.
        if (initialized)
        {
            if (isAvailable())
            {
                if (!isLoaded())
                {
                    onContentReady();
                }
            }
            else
            {
                onContentUnavailable();
            }
        }
        else
        {
            loadContent();
            initialized = true;
            if (isAvailable())
            {
                onContentReady();
            }
            else
            {
                onContentUnavailable();
            }
        }
    }

    /**
     * Display a dialog with a title and message.
     *
     * @param message    The message to display to the user.
     * @param title      The title to display in the dialog.
     * @param finishOnOK True if the activity should finish when the OK button is clicked or cancelled, false otherwise.
     */
    public void showAlertDialog(String message, String title, boolean finishOnOK)
    {
        // Do not show dialog if activity is finishing
        if (isFinishing())
        {
            return;
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message)
                .setPositiveButton(R.string.wp_generic_ok, (dialog, which) -> finishOnPositive(finishOnOK, dialog, which))
                .setOnCancelListener((dialog) -> finishOnCancel(finishOnOK, dialog));
        // Without a title, use an empty one.
        if (TextUtil.isNullOrEmpty(title))
        {
            alertDialog.setTitle("");
        }
        else
        {
            alertDialog.setTitle(title);
        }
        final AlertDialog dialog = alertDialog.create();

        try
        {
            dialog.show();
        }
        // The activity's window may no longer be valid
        catch (WindowManager.BadTokenException e)
        {
            // Dialog.cancel also runs the cancel listener, so with finishOnOK set the activity
            // still finishes when the window is gone.
            dialog.cancel();
        }
    }

    /**
     * Displays a message with the specified resource message and title.
     *
     * @param messageId  The ID of the resource to display as a simple message to the user.
     * @param titleId    The ID of the resource to display as the title of the message.
     * @param finishOnOK True if the activity should finish when the OK button is clicked or cancelled, false otherwise.
     * @param args       The arguments to pass to the string formatter.
     */
    public void showTitledMessage(int messageId, int titleId, boolean finishOnOK, Object... args)
    {
        // Load strings from the provided resource IDs.
        String title = (titleId != 0) ? getString(titleId) : null;
        String message = getString(messageId, args);

        // Show the dialog.
        showAlertDialog(message, title, finishOnOK);
    }

    /**
     * Handles an error result by showing the matching error dialog.
     *
     * @param error     The web service error that occurred.
     * @param finishOnOK True if the activity should finish when the OK button is clicked or cancelled, false otherwise.
     */
    public void handleErrorResult(CustomObject error, boolean finishOnOK)
    {
        handleErrorCode(error, finishOnOK, false);
    }

    /**
     * Handles the errors which occur from making the web request.
     *
     * @param finishOnOK          True if the activity should finish when the OK button is clicked or cancelled.
     * @param error               The web service error that occurred.
     * @param reportBadConnection Passed on to the connection test.
     */
    public void handleErrorCode(CustomObject error, boolean finishOnOK, boolean reportBadConnection)
    {
        // A null error gets a short toast instead of a dialog. With finishOnOK the activity
        // finishes at once, without waiting for the user.
        if (error == null)
        {
            Toast.makeText(this, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
            // Finish if requested
            if (finishOnOK)
            {
                finish();
            }
            return;
        }

        // When an exception is present, its type decides the dialog and the status code is never
        // looked at. The security check runs before the type checks.
        if (error.hasException())
        // The error carries an exception.
        {
            if (error.isSecurityError())
            {
                showBadSecurityError(finishOnOK, error);
            }
            else if (error.getException() instanceof ClassCastException || error.getException() instanceof RuntimeException || error
                    .getException() instanceof XmlPullParserException || error.getException() instanceof VirtualMachineError)
            {
                showDeviceError(finishOnOK, error);
            }
            else if (error.getException() instanceof IOException)
            {
                handleRequestError(finishOnOK, error, reportBadConnection);
            }
            else
            {
                showUnknownError(finishOnOK, error, reportBadConnection);
            }

            return;
        }

        // Status mapping: 400 shows the device error and 401 the security error. 402 to 499 go
        // through the network check, and 500 to 599 show the server error. Anything else,
        // including 0 or 2xx, goes through the connection test.
        int statusCode = error.getStatusCode();
        if (statusCode >= 400 && statusCode < 600)
        // An error occurred in the response
        {
            if (statusCode == 400)
            {
                // HTTP 400 (bad request)
                showDeviceError(finishOnOK, error);
            }
            else if (statusCode == 401)
            {
                // HTTP 401 (unauthorized)
                showBadSecurityError(finishOnOK, error);
            }
            else if (statusCode < 500)
            {
                // Other HTTP 4xx errors
                handleRequestError(finishOnOK, error, reportBadConnection);
            }
            else
            // HTTP 5xx (server error)
            {
                showServerError(finishOnOK, error);
            }
        }
        else
        // Any other status code
        {
            showUnknownError(finishOnOK, error, reportBadConnection);
        }
    }

    /**
     * Helper method for handling where the user clicks the ok button. Has the activity finish if the value is supplied.
     *
     * @param finishOnOK True if the activity should finish when the OK button is clicked.
     */
    private void finishOnPositive(boolean finishOnOK, DialogInterface dialog, int which)
    {
        if (finishOnOK)
        {
            finish();
        }
    }

    /**
     * Helper method for handling where the user cancels the dialog.
     *
     * @param finishOnOK True if the activity should finish when the dialog is cancelled.
     * @param dialog Dialog the interface for the cancelled listener
     */
    private void finishOnCancel(boolean finishOnOK, DialogInterface dialog)
    {
        if (finishOnOK)
        {
            finish();
        }
    }

    /**
     * Handler for when the dialog is cancelled.
     */
    public void onCancelled()
    {
        // No default behavior
    }

    /**
     * Called when we need to show the server error dialog.
     *
     * @param finishOnOK True if the activity should finish when the OK button is clicked.
     */
    public void showServerError(boolean finishOnOK, CustomObject error)
    {
        handleError(R.string.wp_generic_servererror, R.string.wp_generic_servererrortitle, finishOnOK, error);
    }

    /**
     * Called when we need to show the internal device error dialog.
     *
     * @param finishOnOK True if the activity should finish when the OK button is clicked.
     */
    public void showDeviceError(boolean finishOnOK, CustomObject error)
    {
        handleError(R.string.wp_generic_deviceerror, R.string.wp_generic_deviceerrortitle, finishOnOK, error);
    }

    /**
     * Called when we need to show the bad security error dialog.
     *
     * @param finishOnOK True if the activity should finish when the OK button is clicked.
     */
    public void showBadSecurityError(boolean finishOnOK, CustomObject error)
    {
        handleError(R.string.wp_generic_badsecurityerror_report, R.string.wp_generic_badsecurityerrortitle, finishOnOK, error);
    }

    /**
     * Called when we need to show the unknown error dialog.
     *
     * @param finishOnOK          True if the activity should finish when the OK button is clicked.
     * @param error               The CustomObject containing the necessary error message data.
     * @param reportBadConnection Passed on to the connection test.
     */
    public void showUnknownError(boolean finishOnOK, CustomObject error, boolean reportBadConnection)
    {
        testConnectionThenRetry(R.string.wp_generic_unknownerror, R.string.wp_generic_unknownerrortitle, finishOnOK, error, reportBadConnection);
    }

    /**
     * Called when a request failed: shows the network error without a connection, otherwise tests the connection.
     *
     * @param finishOnOK          True if the activity should finish when the OK button is clicked.
     * @param error               The CustomObject containing the necessary error message data.
     * @param reportBadConnection Passed on to the connection test.
     */
    public void handleRequestError(boolean finishOnOK, CustomObject error, boolean reportBadConnection)
    {
        // The offline check comes first, so no test request is sent when the device has no
        // network.
        if (!ApplicationUrlUtils.hasInternetConnection(this))
        // No connection available
        {
            showAlertDialog(getString(R.string.wp_generic_networkerror), getString(R.string.wp_generic_networkerrortitle), finishOnOK);
        }
        else
        {
            testConnectionThenRetry(R.string.wp_generic_servererror, R.string.wp_generic_servererrortitle, finishOnOK, error, reportBadConnection);
        }
    }

    /**
     * Tests the connection. On success, displays the given error message; otherwise, displays the network error message.
     *
     * @param messageId   The resource ID of the string that will be shown as the main message of the dialog.
     * @param titleId     The resource ID of the string that will be shown as the title of the dialog.
     * @param finishOnOK  True if the activity should finish when the OK button is clicked.
     * @param error       The CustomObject containing the necessary error message data.
     * @param retryAction Passed on to the connection test task.
     */
    private void testConnectionThenRetry(final int messageId, final int titleId, final boolean finishOnOK, final CustomObject error, boolean retryAction)
    {
        CustomAsyncTask task = new CustomAsyncTask(this, new AsyncTaskListener<Object>()
        {

            @Override
            public void onSuccess(Object result)
            {
                // The result is cast to String and never read. Any successful response counts as
                // the server being reachable.
                handleSuccess((String) result);
            }

            /**
             * Handles a successful response from the server.
             *
             * @param result - not used for this test.
             */
            public void handleSuccess(String result)
            {
                // The server answered the test, so the original message is shown and the original
                // error is attached.
                handleErrorFor(MyChartActivity.this, messageId, titleId, finishOnOK, error);
            }

            /**
             * Handles a failed connection test.
             *
             * @param error The error of the connection test.
             */
            @Override
            public void onFailure(CustomObject error)
            {
                // This parameter shadows the outer error. On failure the original error is not
                // attached, and only the network message is shown.
                showAlertDialog(getString(R.string.wp_generic_networkerror), getString(R.string.wp_generic_networkerrortitle), finishOnOK);
            }
        });

        // The retryAction flag is passed to the task as its bad-connection reporting setting.
        task.setReportBadConnection(retryAction);
        // The timeout comes from the ConnectionTestTimeout preference, with 500 as the default.
        task.startRequest("https://connectivity.example/orginfo.xml", PreferenceUtils.getInt("ConnectionTestTimeout", 500));
    }

    /**
     * Finishes the activity.
     */
    @Override
    public void onFragmentDismissed(FragmentDismissResult result)
    {
        // Any fragment dismissal finishes this activity.
        finish();
    }

    /**
     * Handles the given error result.
     *
     * @param errorCode  The error that occurred.
     * @param finishOnOK True if the activity should finish when the OK button is clicked.
     */
    @Override
    public void onError2(CustomObject errorCode, boolean finishOnOK)
    {
        handleErrorResult(errorCode, finishOnOK);
    }

    /**
     * Displays a message with the specified resource message and title.
     *
     * @param messageId  The ID of the resource to display as a simple message to the user.
     * @param titleId    The ID of the resource to display as the title of the message.
     * @param finishOnOK True if the activity should finish when the OK button is clicked.
     * @param args       The arguments to pass to the string formatter.
     */
    @Override
    public void showResourceAlert(int messageId, int titleId, boolean finishOnOK, Object... args)
    {
        showTitledMessage(messageId, titleId, finishOnOK, args);
    }

    /**
     * Displays the specified message and title.
     *
     * @param message     The message to display to the user.
     * @param title       The title to display to the user.
     * @param finishOnOK  True if the activity should finish when the OK button is clicked.
     */
    @Override
    public void showAlert(String message, String title, boolean finishOnOK)
    {
        showAlertDialog(message, title, finishOnOK);
    }

    /**
     * Displays a dialog with the specified resource messages and two buttons.
     *
     * @param messageId The ID of the resource to display as a simple message to the user.
     * @param titleId   The ID of the resource to display as the title of the message.
     * @param posText   The ID of the resource to display on the positive button.
     * @param negText   The ID of the resource to display on the negative button.
     * @param args      The arguments to pass to the string formatter.
     */
    public void showTwoButtonDialog(int messageId, int titleId, int posText, int negText, Object... args)
    {
        // Do not display the dialog if the activity is finishing.
        if (isFinishing())
        {
            return;
        }

        // Build the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getString(messageId, args))
                .setPositiveButton(posText, (dialog, which) -> onDismissAndContinue(dialog, which))
                .setNegativeButton(negText, (dialog, which) -> onDismissClicked(dialog, which))
                .setOnCancelListener((dialog) -> onDialogCancel(dialog));

        // Without a title, use an empty one.
        if (titleId != 0)
        {
            alertDialog.setTitle(titleId);
        }
        else
        {
            alertDialog.setTitle("");
        }

        // Show the dialog.
        final AlertDialog dialog = alertDialog.create();
        try
        {
            dialog.show();
        }
        // The activity's window may no longer be valid
        catch (WindowManager.BadTokenException e)
        {
            dialog.cancel();
        }
    }

    /**
     * What happens when the dialog is cancelled
     *
     * @param dialog Dialog the interface for the cancelled listener
     */
    private void onDialogCancel(DialogInterface dialog)
    {
        // Back or an outside touch calls onCancelled, not onNegativeDismissed.
        onCancelled();
    }

    /**
     * Dismisses the dialog and calls the positive handler
     *
     * @param dialog Dialog the interface for the click listener
     * @param which  Which button was clicked
     */
    private void onDismissAndContinue(DialogInterface dialog, int which)
    {
        // The dialog is dismissed before the subclass hook runs.
        dialog.dismiss();
        onPositiveDismissed();
    }

    /**
     * Dismisses the dialog and calls the negative handler
     *
     * @param dialog Dialog the interface for the click listener
     * @param which  Which button was clicked
     */
    private void onDismissClicked(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        onNegativeDismissed();
    }

    /**
     * Handler for when the negative button is pressed in a two button dialog.
     */
    public void onNegativeDismissed()
    {
        // No default behavior
    }

    /**
     * Handler for when the positive button is pressed in a two button dialog.
     */
    public void onPositiveDismissed()
    {
        // No default behavior
    }

    /**
     * Displays a dialog with the specified resource message and title; the activity finishes when it is closed.
     *
     * @param messageId  The ID of the resource to display as a simple message to the user.
     * @param titleId    The ID of the resource string of the dialog that will be shown as a title of the message.
     */
    public void showDefaultTitledMessage(int messageId, int titleId)
    {
        // finishOnOK is fixed to true, so both OK and cancel finish the activity.
        showTitledMessage(messageId, titleId, true);
    }

    /**
     * Displays a dialog using the specified message.
     *
     * @param message    The message to display to the user.
     * @param title      The message to display as a title of the alert window.
     * @param finishOnOK True if the activity should finish when the OK button is clicked.
     * @param cancelable True if the alert window is cancelable.
     */
    public void showCancelableMessage(String message, String title, boolean finishOnOK, boolean cancelable)
    {
        // Do not show dialog if activity is finishing
        if (isFinishing())
        {
            return;
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // When not cancelable, back and outside touches do nothing, and only OK closes the dialog.
        alertDialog.setCancelable(cancelable);
        alertDialog.setMessage(message).setPositiveButton(R.string.wp_generic_ok, (dialog, which) -> finishOnOk(finishOnOK, dialog, which))
                .setOnCancelListener((dialog) -> finishOnCancelClick(finishOnOK, dialog));

        // Without a title, use an empty one.
        if (TextUtil.isNullOrEmpty(title))
        {
            alertDialog.setTitle("");
        }
        else
        {
            alertDialog.setTitle(title);
        }

        final AlertDialog dialog = alertDialog.create();
        try
        {
            dialog.show();
        }
        // The activity's window may no longer be valid
        catch (WindowManager.BadTokenException e)
        {
            dialog.cancel();
        }
    }

    /**
     * Helper method for handling where the user clicks the ok button.
     *
     * @param finishOnOK True if the activity should finish when the OK button is clicked.
     */
    private void finishOnOk(boolean finishOnOK, DialogInterface dialog, int which)
    {
        if (finishOnOK)
        {
            finish();
        }
    }

    /**
     * Helper method for handling where the user cancels the dialog.
     *
     * @param finishOnOK   True if the activity should finish when the dialog is cancelled.
     * @param dialog       Dialog the interface for the cancelled listener
     */
    private void finishOnCancelClick(boolean finishOnOK, DialogInterface dialog)
    {
        if (finishOnOK)
        {
            finish();
        }
    }

    /**
     * Used by the progress dismiss listener to clear the showing flag.
     */
    public static AtomicBoolean getProgressShowing(MyChartActivity activity)
    {
        return activity.progressShowing;
    }

    /**
     * Set to null by the progress dismiss listener, so the next show builds a new fragment.
     */
    public static void setProgressDialog(MyChartActivity activity, ProgressDialogFragment progressDialog)
    {
        activity.progressDialog = progressDialog;
    }

    /**
     * Raises an error dialog for the supplied object.
     *
     * @param customObject - The object containing the error data.
     */
    public static void handleErrorFor(MyChartActivity activity, int messageId, int titleId, boolean finishOnOK, final CustomObject customObject)
    {
        // Entry point for the connection test callback, which reaches handleError through here.
        activity.handleError(messageId, titleId, finishOnOK, customObject);
    }

    /**
     * Alerts the user to the error
     *
     * @param messageId    - The messageId
     * @param titleId      - The dialog title
     * @param finishOnOK   True if the activity should finish when the ok button is clicked, false otherwise.
     * @param customObject - The custom object containing the error
     */
    private void handleError(int messageId, int titleId, boolean finishOnOK, final CustomObject customObject)
    {
        // Do not show dialog if activity is finishing
        if (isFinishing())
        {
            return;
        }

        // The error object must not be null here. handleErrorCode returns early for null before
        // reaching any caller of this method.
        customObject.attachTo(this);

        showTitledMessage(messageId, titleId, finishOnOK, new Object[0]);
    }

    /**
     * Shows the given icon, the person's icon or the launcher icon on the action bar and toolbar.
     */
    public void updateActionBarIcon(MyChartPatient icon, IWPPerson person)
    {
        // When the bar is hidden or not set up, no icon view is touched.
        if (!shouldShowActionBar() || actionBar == null || actionBarIcon == null)
        {
            return;
        }

        actionBarIcon.setVisibility(View.VISIBLE);
        if (toolbarIcon != null)
        {
            toolbarIcon.setVisibility(View.VISIBLE);
        }

        // Half the general margin is applied on all four sides of the icon.
        int padding = getResources().getDimensionPixelSize(R.dimen.wp_general_margin_half);
        actionBarIcon.setPadding(padding, padding, padding, padding);

        // A given icon wins over the person, and with neither the launcher icon is used.
        if (icon != null)
        {
            // The returned icon is shown at once. The callback sets the drawable it receives on
            // both views.
            InitialsDrawable img = ClickTracker.loadPersonIcon(this, icon, drawable -> {
                actionBarIcon.setImageDrawable(drawable);
                if (toolbarIcon != null)
                {
                    toolbarIcon.setImageDrawable(drawable);
                }
            });
            actionBarIcon.setImageDrawable(img);
            if (toolbarIcon != null)
            {
                toolbarIcon.setImageDrawable(img);
            }
        }
        else
        {
            if (person == null)
            {
                actionBarIcon.setImageResource(R.mipmap.branding_launcher_icon);

                if (toolbarIcon != null)
                {
                    toolbarIcon.setImageResource(R.mipmap.branding_launcher_icon);
                }
            }
            else
            {
                // The person is cast to Person, so it must be one.
                InitialsDrawable img = ClickTracker.loadPersonIcon(this, (Person) person, drawable -> {
                    actionBarIcon.setImageDrawable(drawable);
                    if (toolbarIcon != null)
                    {
                        toolbarIcon.setImageDrawable(drawable);
                    }
                });
                actionBarIcon.setImageDrawable(img);
                if (toolbarIcon != null)
                {
                    toolbarIcon.setImageDrawable(img);
                }
            }
        }

        titleContainer.requestLayout();
    }

    /**
     * Sets the title for the action bar and content description.
     *
     * @param title The title text for the action bar.
     */
    @Override
    public void setTitle(CharSequence title)
    {
        // The framework title is always updated, even when the custom action bar is not shown.
        super.setTitle(title);

        // Only update the custom action bar when it is shown.
        if (!shouldShowActionBar() || actionBar == null)
        {
            return;
        }

        titleView.setText(title);
        titleContainer.requestLayout();

        if (toolbarTitle != null)
        {
            toolbarTitle.setText(title);
            toolbarTitle.requestLayout();
        }

        // The nickname defaults to empty when no person supplies one.
        final String DEFAULT_NICKNAME = "";
        String patientNickname = DEFAULT_NICKNAME;
        // Session-person web views use the session person's nickname as is. Other screens prefer
        // the MyChart person's nickname and then the patient's, skipping empty ones.
        if (this instanceof TitledWebViewActivity && ((TitledWebViewActivity) this).usesSessionPerson())
        {
            Person person = AppEnvironment.getCurrentPerson();
            if (person != null)
            {
                patientNickname = person.getNickname();
            }
        }
        else
        {
            IWPPerson patient = (IWPPerson)AppEnvironment.getCurrentPatient();
            MyChartPerson person = AppEnvironment.getCurrentPerson();
            if (person != null && !TextUtil.isNullOrEmpty(person.getNickname()))
            {
                patientNickname = person.getNickname();
            }
            else if (patient != null && !TextUtil.isNullOrEmpty(patient.getNickname()))
            {
                patientNickname = patient.getNickname();
            }
        }

        boolean hasPatientNickname = !StringUtils2.isNullOrWhiteSpace(patientNickname);
        CharSequence actionBarName;
        // Content description: a blank title, or a title equal to the nickname, uses the no-title
        // string when a nickname exists. For example, title "Messages" with nickname "Sam" uses
        // the string that holds both, while title "Sam" with nickname "Sam" uses the no-title
        // string.
        if (StringUtils2.isNullOrWhiteSpace(title) || StringUtils2.isEqual(title.toString(), patientNickname))
        {
            if (hasPatientNickname)
            {
                // No distinct title, so describe the bar by the nickname only.
                actionBarName = getString(R.string.wp_content_description_action_bar_no_title, patientNickname);
            }
            else
            {
                // Fall back to the title itself.
                actionBarName = title;
            }
        }
        else
        {
            actionBarName = getString(R.string.wp_content_description_action_bar_title, title, patientNickname);
        }

        titleView.setContentDescription(actionBarName);
        if (toolbarTitle != null)
        {
            toolbarTitle.setContentDescription(actionBarName);
        }
    }

    /**
     * Sets the title for the action bar.
     *
     * @param titleId - The string resource ID title for the action bar.
     */
    @Override
    public void setTitle(int titleId)
    {
        final String title = getString(titleId);
        setTitle(title);
    }

    /**
     * Dismisses the progress indicator if the activity is resumed and the progress is currently showing.
     */
    @Override
    public void dismissProgress()
    {
        dismissProgressIfShowing();
    }

    /**
     * Dismisses the progress indicator.
     */
    public void dismissProgressIfShowing()
    {
        // Does nothing while paused. onPause already dismisses any showing progress, so none can
        // be left over from before the pause.
        if (resumed.get() && progressDialog != null && progressShowing.get())
        {
            progressDialog.dismiss();
        }
    }

    /**
     * Opens the preferences activity.
     */
    public void openPreferences()
    {
        int requestCode = getPreferencesRequestCode();
        final Intent intent = new Intent(this, MyChartPreferencesActivity.class);

        // A negative request code starts preferences without waiting for a result.
        if (requestCode < 0)
        {
            // Start preferences normally.
            startActivity(intent);
        }
        else
        {
            // If launched for a result, launch from the provided request code
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * @return The request code to launch preferences activity for result.
     */
    public int getPreferencesRequestCode()
    {
        // The default of -1 means no result is expected.
        return -1;
    }

    /**
     * Restores the instance state for the activity.
     *
     * @param savedInstanceState The saved instance state bundle.
     */
    public void restoreInstanceState(Bundle savedInstanceState)
    {
        // Saved state is restored only when ActionUtil allows it. validateResult is always called,
        // and it gets null when nothing was retained.
        if (ActionUtil.shouldRestoreState(savedInstanceState, this))
        {
            restoreSavedState(savedInstanceState);
        }

        // Get the last non configuration state
        Object result = getLastCustomNonConfigurationInstance();
        validateResult(result);
    }

    /**
     * Raises a progress dialog with the given message.
     */
    public void showProgressDialog(final String message, final DialogInterface.OnCancelListener onCancelListener, final boolean showNegativeButton, final DialogInterface.OnClickListener onNegativeButtonListener)
    {
        // Progress dialogs raised this way are always cancelable.
        showProgressDialogWithOptions(message, onCancelListener, showNegativeButton, onNegativeButtonListener, true);
    }

    /**
     * Raises a progress dialog with the given message.
     */
    public void showProgressDialogWithOptions(final String message, final DialogInterface.OnCancelListener onCancelListener, final boolean showNegativeButton, final DialogInterface.OnClickListener onNegativeButtonListener, final boolean isCancelable)
    {
        // While not resumed, the request is dropped, not queued. Nothing shows the dialog later
        // when the activity resumes.
        if (!resumed.get())
        {
            return;
        }

        // An existing fragment is reused as is. While one exists, the message, listeners and
        // cancelable flag of a later call are ignored until it is dismissed.
        if (progressDialog == null)
        {
            MyChartDialogBuilder builder = new MyChartDialogBuilder(this);
            if (showNegativeButton && onNegativeButtonListener != null)
            {
                // The cancel button goes on the builder's positive slot. It is added only when
                // both the flag and a listener are given.
                builder.setPositiveButton(R.string.wp_generic_cancel, onNegativeButtonListener);
            }
            builder.setShowProgress(true);
            builder.setMessage(message);
            builder.setCancelable(true);
            progressDialog = ProgressDialogFragment.newInstance();
            progressDialog.setDialogBuilder(builder);
            progressDialog.setCancelable(isCancelable);
            progressDialog.setDismissListener(new ProgressDialogFragment.DismissListener() {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                    // With no cancel listener, cancelling the progress dialog finishes the
                    // activity. That covers every dialog raised through showMessage and
                    // showMessageDialog.
                    if (onCancelListener != null)
                    {
                        onCancelListener.onCancel(dialog);
                    }
                    else
                    {
                        finish();
                    }
                }

                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    // Clearing the showing flag and the fragment reference means the next show
                    // call builds a fresh fragment with its new message.
                    getProgressShowing(MyChartActivity.this).set(false);
                    setProgressDialog(MyChartActivity.this, null);
                }
            });
        }

        // getAndSet makes only the first caller show the fragment while it is up. The isAdded
        // check keeps the same fragment from being added twice. The flag is still set to true when
        // the fragment is already added.
        if (!progressShowing.getAndSet(true) && !progressDialog.isAdded())
        {
            // A fixed tag is used for the progress fragment.
            progressDialog.show(getSupportFragmentManager(),
                    "epic.mychart.android.customactiviies.MyChartActivity#progressDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Private preferences file shared by this activity's instances.
        sharedPreferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);

        // Set the theme color onto the action bar.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // When the current organization has no theme, the default theme is used.
        if (theme == null)
        {
            theme = ThemeProvider.getDefaultTheme();
        }
        setupActionBar(theme);

        Window window = getWindow();
        // An early return here also skips registering the back callback below, so back then falls
        // to the default handling.
        if (window == null)
        {
            return;
        }

        View view = window.getDecorView().getRootView();
        if (view == null)
        {
            return;
        }

        // Reset the inactivity timer whenever an accessibility event is sent
        view.setAccessibilityDelegate(new View.AccessibilityDelegate()
        {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event)
            {
                // Accessibility events, such as those sent while navigating with a screen reader,
                // count as user activity for the inactivity timer.
                IdleTimeoutManager.reset();
                return super.onRequestSendAccessibilityEvent(host, child, event);
            }
        });
        // This callback is always enabled, so the default back handling never runs while it is
        // registered. It finishes the activity unless shouldInterceptBack returns true.
        getOnBackPressedDispatcher().addCallback(backPressCallback);

    }

    /**
     * Adds the preferences menu if enabled and applies the theme to the menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The preferences item is added only when the branding flag allows it and the menu does
        // not already contain it.
        if (menu.findItem(R.id.Menu_Preferences) == null && getResources().getBoolean(R.bool.Branding_Enable_App_Preferences))
        {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.wp_preferences, menu);
        }

        // The right spacer is shown only when the menu has no visible items.
        if (rightSpacer != null && !menu.hasVisibleItems())
        {
            rightSpacer.setVisibility(View.VISIBLE);
        }
        else if (rightSpacer != null)
        {
            rightSpacer.setVisibility(View.GONE);
        }

        if (titleContainer != null)
        {
            titleContainer.invalidate();
        }

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme == null)
        {
            theme = ThemeProvider.getDefaultTheme();
        }
        DrawableUtil.applyThemeToMenuItems(this, menu, theme);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * @return A boolean indicating if the action bar should be showing.
     */
    public boolean shouldShowActionBar()
    {
        // The default of false makes onStart hide the action bar and makes setTitle and
        // updateActionBarIcon skip the custom views. Subclasses return true to keep them.
        return false;
    }

    /**
     * Sets up the toolbar views and the combined logo.
     */
    public void setupActionBarViews()
    {
        if (actionBar == null)
        {
            return;
        }

        actionBar.setElevation(0f);
        appBarLayout = findViewById(R.id.appBarLayout);
        toolbarTitle = findViewById(R.id.wp_actionbar_title);
        toolbarIcon = findViewById(R.id.wp_actionbar_icon);
        toolbar = findViewById(R.id.toolbar);
        combinedLogoView = actionBar.getCustomView().findViewById(R.id.wp_actionbar_combined_logo);
        // The combined logo starts fully transparent. onOffsetChanged fades it with the scroll.
        combinedLogoView.setAlpha(0);

        IPETheme currentTheme = SessionManager.getThemeForCurrentOrganization();
        IPETheme theme = currentTheme != null ? currentTheme : ThemeProvider.getDefaultTheme();
        int barTextColor = theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TEXT_COLOR);

        WebServer server = WebServer.currentServer;
        // The logo is built only when the toolbar is not hidden and a server is selected. A remote
        // image URL is loaded asynchronously, and the server's own logo is used otherwise.
        if (!MyChartManager.shouldHideToolBar() && server != null)
        {
            if (!TextUtil.isNullOrEmpty(server.getBrandLogoUrl()))
            {
                ImageCache.loadImage(this, new ImageDataSource()
                {
                    @Override
                    public String getImageURL()
                    {
                        return server.getBrandLogoUrl();
                    }
                }, new ImageLoadListener()
                {
                    @Override
                    public void onImageLoaded(BitmapDrawable bitmapDrawable, ImageSource imageSource)
                    {
                        Bitmap combinedLogo = LogoUtils.combineEpicLogoWithBrandLogo(bitmapDrawable.getBitmap(), theme, MyChartActivity.this);
                        combinedLogoView.setImageBitmap(combinedLogo);
                    }

                    @Override
                    public void onImageLoadFailed(ImageSource imageSource)
                    {
                        // Do nothing on failure.
                    }
                });
            }
            else
            {
                // No image URL, so use the server's own logo
                Bitmap combinedLogo = LogoUtils.combineEpicLogoWithBrandLogo(WebServer.currentServer.getActionBarLogo(this, false), theme, MyChartActivity.this);
                combinedLogoView.setImageBitmap(combinedLogo);
            }
        }
        // The toolbar icon is loaded from the current patient and set again when the loader calls
        // back. It is hidden here until updateActionBarIcon shows it.
        final InitialsDrawable icon = ClickTracker.loadPersonIcon(this, (Person)AppEnvironment.getCurrentPatient(), drawable -> setToolbarIcon(drawable));
        //set toolbar icons
        toolbarIcon.setImageDrawable(icon);
        toolbarIcon.setVisibility(View.GONE);

        // Layouts without an app bar stop here
        if (appBarLayout == null)
        {
            return;
        }

        appBarLayout.setVisibility(View.VISIBLE);
        toolbarTitle.setTextColor(barTextColor);
        appBarLayout.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR));

        if (appBarLayout != null)
        {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    private void setToolbarIcon(InitialsDrawable drawable)
    {
        toolbarIcon.setImageDrawable(drawable);
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int i)
    {
        // Recorded before the null checks below, so the flag stays current even when the toolbar
        // views are missing. It is true only at offset 0, fully expanded.
        appBarExpanded = (i == 0);
        if (appBarLayout == null || this.toolbarTitle == null || toolbarIcon == null)
        {
            return;
        }

        // Fraction of the collapse range scrolled: offset 0 gives 0 and full collapse gives 1. For
        // example, with a total range of 200 and an offset of -50, the fraction is 0.25.
        float scrollPercentage = (float)Math.abs(i) / layout.getTotalScrollRange();
        // Only a fully collapsed app bar is hidden. Any partial scroll makes it visible again.
        if (scrollPercentage == 1.0f)
        {
            appBarLayout.setVisibility(View.GONE);
        }
        else
        {
            appBarLayout.setVisibility(View.VISIBLE);
        }

        // Expanded toolbar views fade out over the first quarter of the scroll. At 0.125 their
        // alpha is 0.5, and from 0.25 onward it stays at 0.
        this.toolbarTitle.setAlpha(Math.max(1 - 4 * scrollPercentage, 0.0f));
        toolbarIcon.setAlpha(Math.max(1 - 4 * scrollPercentage, 0.0f));
        combinedLogoView.setAlpha(Math.max(1 - 4 * scrollPercentage, 0.0f));
        // Action bar icon and title fade in as the toolbar fades out. Their alpha is -1 at rest, 0
        // at a quarter scroll and 1 at half scroll, and it keeps growing past 1 after that.
        this.actionBarIcon.setAlpha(4 * scrollPercentage - 1);
        this.titleView.setAlpha(4 * scrollPercentage - 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the preferences item is handled here, and all others go to super.
        if (item.getItemId() == R.id.Menu_Preferences)
        {
            openPreferences();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause()
    {
        // Dismiss before resumed is cleared: dismissProgressIfShowing would do nothing once
        // resumed is false. Doing it before super.onPause keeps the fragment transaction ahead of
        // state saving.
        if (progressDialog != null && progressShowing.get())
        {
            progressDialog.dismiss();
        }

        resumed.set(false);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        PreferenceUtils.onActivityResumed(this);

        // Set after super.onResume, so progress requests made during the base resume are still
        // ignored.
        resumed.set(true);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance()
    {
        // The object returned here is what restoreInstanceState passes to validateResult after a
        // configuration change.
        return getRetainedState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Save the current state of the activity
        saveState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Runs on every start, so the bar is hidden again after returning to the activity.
        if (!shouldShowActionBar() && actionBar != null)
        {
            actionBar.hide();
        }
    }

    @Override
    public void onUserInteraction()
    {
        super.onUserInteraction();

        // Informs the central inactivity timer to reset when the user presses anything
        IdleTimeoutManager.reset();
    }

    /**
     * Callback for permission results.
     */

    private void handlePermissionResult(Map<String, Boolean> permissions)
    {
        // An empty result map, as when the request is interrupted, reports onNoResult instead of a
        // denial.
        if (permissions.size() > 0)
        {
            boolean shouldProvideRationale = false;
            boolean areAllGranted = true;

            // The loop stops at the first denied permission, so only that permission decides
            // whether the result is a permanent denial.
            for (Map.Entry<String, Boolean> entry : permissions.entrySet())
            {
                if (!entry.getValue())
                {
                    areAllGranted = false;
                    // A denied permission for which the system would not show a rationale is
                    // reported as permanently denied.
                    shouldProvideRationale = !shouldShowRequestPermissionRationale(entry.getKey());
                    break;
                }
            }

            // With no callback registered, the result is dropped.
            if (permissionCallback != null)
            {
                if (shouldProvideRationale)
                {
                    permissionCallback.onPermanentlyDenied();
                }
                else if (areAllGranted)
                {
                    permissionCallback.onGranted();
                }
                else
                {
                    permissionCallback.onDenied();
                }

            }
        }
        else
        {
            if (permissionCallback != null)
            {
                permissionCallback.onNoResult();
            }
        }
    }

    /**
     * Requests the specified permissions.
     *
     * @param permissions        A list of permissions required to be requested.
     * @param permissionCallback Callback to execute after permission grant is resolved.
     */
    public void requestPermissions(String[] permissions, PermissionUtil.PermissionCallback permissionCallback)
    {
        // Registers a callback, we will call its methods depending on permission result
        this.permissionCallback = permissionCallback;
        // Results arrive through handlePermissionResult.
        permissionLauncher.launch(permissions);
    }

    public OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true)
    {
        @Override
        public void handleOnBackPressed()
        {
            // Returning true from shouldInterceptBack keeps the activity open. The subclass then
            // has to handle the back press itself.
            if (!shouldInterceptBack())
            {
                finish();
            }
        }
    };

    public boolean shouldInterceptBack()
    {
        // default behaviour: finish on back press.
        return false;
    }
}
