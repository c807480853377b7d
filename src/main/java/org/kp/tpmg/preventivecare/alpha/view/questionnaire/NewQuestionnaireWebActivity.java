/*
 * Hosts a questionnaire web page for the signed-in member or one of their proxies, chosen from a
 * member drop-down. onCreate reads the page URL, title, cookie settings and an optional MRN from
 * the launching intent, then loads the member list and picks the starting member. bindViews either
 * shows a member card backed by a spinner or hides it and loads the page at once. Each member pick
 * ends in loadFragment, which swaps in a fresh QuestionnaireWebFragment whose arguments come from
 * buildWebArgs. The lifecycle callbacks keep the app-visible flag, the inactivity timer and the
 * session-timeout check in step.
 */
package org.kp.tpmg.preventivecare.alpha.view.questionnaire;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.data.facade.SessionManager2;
import app.database.AppointmentQueries;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.common.util.Logger;
import app.common.util.PermissionUtils;
import app.questionnaire.web.ProfileSpinnerAdapter;
import app.questionnaire.web.QuestionnaireWebFragment;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPApplication;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.TTGCookie;
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel;
import org.kp.tpmg.preventivecare.alpha.view.LoginActivity;
import org.kp.tpmg.preventivecare.alpha.model.ProfileDropDownData;
import org.kp.tpmg.ttg.testresults.view.CustomSpinner;

public class NewQuestionnaireWebActivity extends KPBaseActivity implements View.OnClickListener {
    public boolean showUserSelection;
    public ArrayList<ProfileDropDownData> memberList;
    public CustomSpinner userSpinner;
    public ImageView memberImage;
    public TextView memberNameText;
    public ImageView filterArrow;
    public ProfileSpinnerAdapter memberAdapter;
    /**
     * Tracks whether the member drop-down is open, so changeCaretIcon can pick the collapse or
     * expand caret. Every open, close or selection event rewrites it.
     */
    public boolean expanded = false;
    /**
     * Relationship id of the chosen member, passed to the web page as two cookies. It starts empty
     * and is cleared again in onDestroy.
     */
    public String selectedRelId = "";
    public Context context;
    public String mrn;
    public PreferenceStore sessionPrefs;
    public String cookieDomain;
    public String cookieName;
    public String cookiePath;
    public String cookieIsSecure;
    public String aemUrl;
    public String title;
    public Toolbar toolbar;
    public CardView memberCardView;
    public AlertDialogWrapper timeoutDialog;
    public boolean timeoutDialogPending = false;
    public FragmentManager fragmentManager;

    public void changeCaretIcon() {
        if (expanded) {
            filterArrow.setBackgroundResource(R.drawable.ic_caret_collapse);
        } else {
            filterArrow.setBackgroundResource(R.drawable.ic_caret_expand);
        }
    }

    @Override
    public void onClick(View v) {
        // All four parts of the member card act as one control: a tap flips the caret state and
        // opens the spinner. Any other view id is ignored.
        switch (v.getId()) {
            case R.id.questionnaire_MemberImageLst:
            case R.id.questionnaire_MemberNameLst:
            case  R.id.questionnaire_FilterArrow:
            case R.id.questionnaire_member_card_view:
                expanded = (!expanded);
                changeCaretIcon();
                userSpinner.performClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots of this window and keeps its contents from showing on
        // non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.questionnaire_web_activity);

        fragmentManager = getSupportFragmentManager();
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();

        // The cookie settings, URL and title are stored in fields, because buildWebArgs reads them
        // again each time a member is picked.
        cookieDomain = getIntent().getStringExtra("cookieDomain");
        cookieName = getIntent().getStringExtra("cookieName");
        cookiePath = getIntent().getStringExtra("cookiePath");
        cookieIsSecure = getIntent().getStringExtra("cookieIsSecure");
        aemUrl = getIntent().getStringExtra("aem_url");
        title = getIntent().getStringExtra("title");
        mrn = getIntent().getStringExtra("mrn");
        showUserSelection = getIntent().getExtras().getBoolean("shouldShowUserSelection");

        context = NewQuestionnaireWebActivity.this;
        // Each member's image location is set to the app's private files directory, so later photo
        // lookups by MRN read from there.
        memberList = AppointmentQueries.getInstance(context).getPrimaryAndTheirProxyUsersForTestResult();
        for (int i = 0; i < memberList.size(); i++) {
            memberList.get(i).setMemberImageUri(context.getFilesDir().toString());
        }
        // With an MRN, the first member whose MRN matches it (case ignored) becomes the start
        // position. If none matches, selectedRelId stays empty and the saved spinner position is
        // left as it was. Without an MRN, entry 0 is used, so this branch needs a non-empty member
        // list.
        if((mrn != null) && !mrn.isEmpty()) {
            for(int j=0; j<memberList.size(); j++) {
                if (memberList.get(j).getMemberMRN().equalsIgnoreCase(mrn)) {
                    AppState.getInstance().setQuestionnaireSpinnerLastPosition(j);
                    selectedRelId = memberList.get(j).getMemberRelID();
                    break;
                }
            }
        } else {
            selectedRelId = memberList.get(0).getMemberRelID();
            AppState.getInstance().setQuestionnaireSpinnerLastPosition(0);
        }
        // logScreen reads the context field, so it has to run after the field is set above.
        // bindViews comes last because it needs the member list, the start position and the intent
        // values.
        this.logScreen(title);
        bindViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedRelId = "";
    }

    /**
     * The override does not call super, so the system back button does nothing here. The toolbar's
     * up arrow is enabled separately in bindViews.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.getInstance().setAppVisibleFlg(false);

    }

    @Override
    public void onPermissionDenied(final int requestCode) {
        final String message = PermissionUtils.permissionDeniedMessage(requestCode, this);
        PermissionUtils.permissionDeniedDailogue(this, message);
    }


    @Override
    public void onRequestPermissionsResult(
            final int requestCode, final @NonNull String[] permissions,
            final @NonNull int[] grantResults) {

        // 106 is the request code of the phone call permission
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only request code 106 is handled. After a grant, the call starts only if AppUtils
            // reports that the device can place calls.
            if (requestCode == 106) {
                // Verify that the call option is available on this device.
                boolean isCallOptionAvailable = AppUtils.isCallOptionAvailable(this);
                if (isCallOptionAvailable) {
                    // Handles the invocation of phone call functionality
                    PermissionUtils.invokeCall(this);
                }
            }
        } else if (permissions.length > 0) {
            // When the permission is denied and the system would still show a rationale, the
            // ordinary denial dialog appears. When it would not, as after "never ask again", the
            // never-ask-again dialog appears instead. If both result arrays are empty, nothing
            // happens.
            final boolean showRationalePermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
            if (showRationalePermission) {
                if (requestCode == 106) {
                    onPermissionDenied(requestCode);
                }
            } else {
                if (requestCode == 106) {
                    showPermissionDeniedNeverAskAgain(requestCode);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.getInstance().setAppVisibleFlg(true);
        // Runs on every resume. A timeout is acted on only when a session is active and
        // DataServiceFacade reports that it has timed out.
        sessionPrefs = PreferenceStore.getInstance(NewQuestionnaireWebActivity.this, "authcodePref");
        SessionManager2 sessionManager = new SessionManager2();
        boolean isActive = sessionManager.isSessionActive(this);
        if (isActive && DataServiceFacade.getInstance(this).checkForTimeOut(this)) {
            //check for User Time out
            if (AppState.getInstance().isTimeOutNotReqFlg()) {
                AppState.getInstance().setTimeOutNotReqFlg(false);
            } else {
                Logger.info("User Session expired");
                Intent intent = new Intent(NewQuestionnaireWebActivity.this, LoginActivity.class);
                // The timeOut preference is stored before LoginActivity starts, so it is already
                // saved when the login screen opens. NEW_TASK together with CLEAR_TASK removes
                // this screen and the rest of the task stack, and the app-lock type is passed as
                // an extra.
                sessionPrefs.putBoolean("timeOut", true, true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type", "appLock");
                startActivity(intent);
                AppState.getInstance().setIgnoreStackOperation(true);
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset the timer task and start a new one
        ((KPApplication) getApplication()).resetTimerTask();
        ((KPApplication) getApplication()).startTimerTask(this);
        Logger.info("Restarting timer for Web Activity");
        /* show timeoutDialog if it was pending */
        if (timeoutDialogPending && timeoutDialog != null) {
            timeoutDialog.showDialog();
        }
    }
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        //Restart Timer Task
        ((KPApplication) getApplication()).restartTimerTask();
    }

    public final void logScreen(String screenName){

        // The screen title is compared, case ignored, with three string resources, and each match
        // logs a fixed analytics screen name. A title that matches none of them, or a null title,
        // logs nothing.
        if(context.getString(R.string.email_quest).equalsIgnoreCase(screenName)) {
            Analytics.getInstance().logScreenEvent(context, "Questionnaires");
        }else if(context.getString(R.string.e_visit_title).equalsIgnoreCase(screenName)) {
            Analytics.getInstance().logScreenEvent(context, "E-visit");
        }else if(context.getString(R.string.past_visits).equalsIgnoreCase(screenName)) {
            Analytics.getInstance().logScreenEvent(context, "Past Visits");
        }
    }
    public final void bindViews() {
        filterArrow = (ImageView) findViewById(R.id.questionnaire_FilterArrow);
        memberImage = (ImageView) findViewById(R.id.questionnaire_MemberImageLst);
        memberNameText = (TextView) findViewById(R.id.questionnaire_MemberNameLst);
        userSpinner =  findViewById(R.id.questionnaire_user_spinner);
        memberCardView =  findViewById(R.id.questionnaire_member_card_view);
        // The spinner stays disabled unless the multi-member branch below enables it, so in the
        // single-member and hidden-card cases the card cannot open an empty drop-down.
        userSpinner.setEnabled(false);
        memberCardView.setOnClickListener(this);
        if(showUserSelection) {
            // The card appears only when selection is allowed and there is more than one member.
            // In this branch loadFragment is not called directly, so loading the page for the
            // start member depends on the item-selected listener registered further down.
            if(memberList.size() > 1) {
                memberCardView.setVisibility(View.VISIBLE);
                // The stored spinner position picks the member shown on the card. When no photo is
                // found for that member's MRN, the bundled profile image is used, and either
                // bitmap is rounded before display.
                Bitmap image = AppUtils.getUserPhotoFromMRN(context, memberList.get(AppState.getInstance().getQuestionnaireSpinnerLastPosition()).getMemberImageUri(), memberList.get(AppState.getInstance().getQuestionnaireSpinnerLastPosition()).getMemberMRN());

                if (image == null) {
                    memberImage.setImageBitmap(AppUtils.getRoundedRectBitmap(BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.profile_image)));
                } else {
                    memberImage.setImageBitmap(AppUtils.getRoundedRectBitmap(image));
                }

                String firstName = AppUtils.handleStrNull(memberList.get(AppState.getInstance().getQuestionnaireSpinnerLastPosition()).getMemberFirstName());
                String lastName = AppUtils.handleStrNull(memberList.get(AppState.getInstance().getQuestionnaireSpinnerLastPosition()).getMemberLastName());
                // The display name is the first name, a space and the last name, each passed
                // through AppUtils.handleStrNull first.
                String name = firstName + " " + lastName;
                memberNameText.setText(name);

                memberAdapter = new ProfileSpinnerAdapter(context, R.layout.questionnaire_spinner_row_item, memberList, 0);

                // The drop-down opens 50 units below the spinner, converted by
                // AppUtils.convertToDp.
                userSpinner.setDropDownVerticalOffset(AppUtils.convertToDp(50, context));
                userSpinner.setAdapter(memberAdapter);

                userSpinner.setSelection(AppState.getInstance().getQuestionnaireSpinnerLastPosition());
                userSpinner.setEnabled(true);
            }else{
                memberCardView.setVisibility(View.GONE);

                // selectedRelId can be null here when the member record had no relationship id, so
                // an empty string is passed instead.
                if(selectedRelId!=null){
                    loadFragment(selectedRelId);
                }else{
                    loadFragment("");
                }
            }
        }else{
            memberCardView.setVisibility(View.GONE);
            loadFragment(selectedRelId);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setIcon(android.R.color.transparent);

        memberCardView.setOnClickListener(this);

        userSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // The chosen position is saved to AppState, so the same member is selected again
                // when the screen is rebuilt.
                AppState.getInstance().setQuestionnaireSpinnerLastPosition(position);
                ProfileDropDownData profileData = (ProfileDropDownData) parent.getItemAtPosition(position);

                Bitmap image = AppUtils.getUserPhotoFromMRN(context, profileData.getMemberImageUri(), profileData.getMemberMRN());

                if (image == null) {
                    memberImage.setImageBitmap(AppUtils.getRoundedRectBitmap(BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.profile_image)));
                } else {
                    memberImage.setImageBitmap(AppUtils.getRoundedRectBitmap(image));
                }

                String firstName = AppUtils.handleStrNull(profileData.getMemberFirstName());
                String lastName = AppUtils.handleStrNull(profileData.getMemberLastName());
                String name = firstName + " " + lastName;
                memberNameText.setText(name);

                // A pick closes the drop-down, so the caret returns to its collapsed state.
                expanded = false;
                changeCaretIcon();

                // Relationship ids are trimmed, and a null or empty id becomes "". For example "
                // ab " becomes "ab", and an empty id gives empty relationship cookies.
                if (profileData.getMemberRelID() != null && 0 < profileData.getMemberRelID().length()) {
                    selectedRelId = profileData.getMemberRelID().trim();
                } else {
                    selectedRelId = "";
                }


                // For a member whose type is "primary" (case ignored), the page loads straight
                // away with the id worked out above.
                if("primary".equalsIgnoreCase(profileData.getMemeberType())){
                    loadFragment(selectedRelId);
                }else{
                    if(null != selectedRelId){
                        loadFragment(selectedRelId);
                    }else {
                        AlertDialogWrapper alertDialog = new AlertDialogWrapper(context,
                                context.getString(R.string.server_error_title),context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                                "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null, null);
                        alertDialog.showDialog();
                    }
                }
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {
                expanded = false;
                changeCaretIcon();
            }
        });
        userSpinner.setSpinnerEventsListener(new CustomSpinner.SpinnerEventsListener() {
            @Override
            public void onSpinnerOpened() {
                expanded = true;
                changeCaretIcon();
            }

            @Override
            public void onSpinnerClosed() {
                expanded = false;
                changeCaretIcon();
            }

        });
    }

    /**
     * Every call builds a new fragment, so switching members reloads the page with new cookies and
     * does not reuse the old web view. The transaction is not added to the back stack.
     */
    public final void loadFragment(String relId){
        relId = AppUtils.handleStrNull(relId);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = new QuestionnaireWebFragment();
        Bundle args = buildWebArgs(relId);
        fragment.setArguments(args);
        fragmentTransaction.replace(
                R.id.fragmentConatiner, fragment, "webview");
        // One pop is queued for each existing back-stack entry before the replace is committed, so
        // no older entry stays above the new page.
        for(int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i){
            fragmentManager.popBackStack();
        }
        fragmentTransaction.commit();
    }

    public final Bundle buildWebArgs(String relId){
        Bundle bundle = new Bundle();
        TTGSecureWebViewModel webViewModel = new TTGSecureWebViewModel();
        // A close-icon id of 0 is passed, while the refresh icon uses its real view id.
        webViewModel.setCloseImageViewId(0);
        webViewModel.setRefreshImageViewId(R.id.refresh_icon);
        List<TTGCookie> cookies = new ArrayList<>();
        TTGCookie cookieObj = new TTGCookie();

        cookieObj.setName(cookieName);
        // The first cookie carries the SSO session id, using the cookie name, path, domain and
        // secure setting from the intent.
        cookieObj.setValue(DataServiceFacade.getInstance(context).getSsoSessionId(context));
        cookieObj.setPath(cookiePath);
        // Boolean.parseBoolean returns true only for "true" in any letter case. For example "TRUE"
        // gives a secure cookie, while "yes" or a missing extra (null) does not.
        cookieObj.setSecure(Boolean.parseBoolean(cookieIsSecure));
        webViewModel.setTitle(title);
        webViewModel.setUrl(aemUrl);
        cookieObj.setDomain(cookieDomain);
        cookies.add(cookieObj);

        // The second and third cookies carry the same relationship id under two names, with the
        // same path, domain and secure setting as the session cookie.
        cookieObj = new TTGCookie();
        cookieObj.setName("ProxyRelationshipID");
        cookieObj.setValue(relId);
        cookieObj.setPath(cookiePath);
        cookieObj.setDomain(cookieDomain);

        cookieObj.setSecure(Boolean.parseBoolean(cookieIsSecure));
        cookies.add(cookieObj);

        cookieObj = new TTGCookie();
        cookieObj.setName("WPP_PROXY_RELATIONSHIP_ID");
        cookieObj.setValue(relId);
        cookieObj.setPath(cookiePath);
        cookieObj.setDomain(cookieDomain);
        cookieObj.setSecure(Boolean.parseBoolean(cookieIsSecure));
        cookies.add(cookieObj);

        webViewModel.setCookies(cookies);
        // The whole model goes into the arguments as a Serializable under the key "webData".
        bundle.putSerializable("webData",webViewModel);

        return bundle;
    }

    private void showPermissionDeniedNeverAskAgain(final int requestCode) {
        String message = PermissionUtils.permissionDeniedMessage(requestCode, this);
        PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this, message);
    }
}
