/*
 * Shows the inbox of received messages in a RecyclerView, with a spinner that narrows it to one
 * family member or switches to the sent list, and swipe-to-refresh for a fresh download. A
 * notification bar above the list shows outgoing messages that are still sending or that failed.
 * When the view is first built, the fragment either opens EmailDownloadActivity or reads messages
 * through DataServiceFacade. During a refresh, each onDBEventComplete call adds 4 to the static
 * progressCount, and reaching maxProgress commits or rolls back the database transaction that
 * onRefresh opened. Send results arrive as a local broadcast whose receiver onCreateView registers
 * and onDestroyView removes. AppState carries flags between screens and holds this instance as
 * appointmentScheduler while its view exists.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.data.facade.SessionManager;
import app.mail.sent.SentMessagesFragment;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.JsonParser;
import app.common.util.Logger;
import app.common.util.NetworkClient;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.RecipientDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.ServiceObject;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageBaseJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageBaseRespRootNode;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarForEmail;
import org.kp.tpmg.preventivecare.alpha.view.EmailDownloadActivity;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * Handles list taps, spinner selection, banner clicks, database download events and
 * pull-to-refresh itself, so its own methods serve as the listeners passed to those widgets and to
 * DataServiceFacade.
 */
public class EmailInboxFragment extends Fragment
        implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, View.OnClickListener,
        DataServiceFacade.DbEventListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so every instance shares it; onActivityResult sets it to false, and onResume checks
     * it together with dataLoadRequested to decide whether to refresh the notification bar after a
     * delay.
     */
    public static boolean initialLoad = true;
    /**
     * Static running total for the download that a refresh starts: addProgress(4) runs once per
     * database event, onDBEventComplete compares the total with maxProgress, and resetProgress
     * sets it back to zero before and after each refresh.
     */
    public static int progressCount;
    /**
     * Static and shared by all instances; finishActionMode ends it and clears it, and runs before
     * a refresh, on a spinner change, when a delete is cancelled and when the view is torn down.
     */
    public static ActionMode actionMode = null;
    public View rootView;
    public Context context;
    public FragmentManager fragmentManager;
    public RecyclerView messageList;
    /**
     * Backs inboxAdapter, and RecyclerView positions index straight into it for detail, delete and
     * unread checks. addEmailListData replaces the reference with a new list from the data manager
     * rather than filling it again.
     */
    public List<MessageInboxJsonObj> messages;
    public MessageInboxAdapter inboxAdapter;
    public EmailSpinnerAdapter spinnerAdapter;
    public Spinner emailSpinner;
    /**
     * Empty in all-members mode; in single-member mode it holds the MRN passed to getInboxData, so
     * the list shows only that member's messages.
     */
    public String selectedMrn = "";
    /**
     * Spinner position last accepted by onItemSelected. Choosing the same position again does not
     * reload the list, and the access-denied dialog buttons move the spinner back to this
     * position.
     */
    public int selectedPosition = 0;
    /**
     * Mode 3 is short-lived: addEmailListData opens SentMessagesFragment and resets the mode to 1
     * at once, so the inbox reloads in mode 1 when the user comes back.
     */
    public int listMode; // 1 = all members, 2 = one member, 3 = sent messages
    public SwipeRefreshLayout swipeRefresh;
    public Button deleteButton;
    public TextView memberNameText;
    /**
     * Context that registered sentReceiver with LocalBroadcastManager; unRegisterEvent must use
     * the same one. The network check in performExtraInboxDownloads and the failure event logging
     * in onSendError also use it.
     */
    public Context registeredContext;
    public Activity activity;
    /**
     * receiverRegistered stops unRegisterEvent from running twice; accessDenied makes both
     * showAlertDialog buttons move the spinner back to selectedPosition; returnedFromDownload, set
     * after a cancelled download, makes onActivityCreated load local data instead of opening the
     * download screen again.
     */
    public boolean receiverRegistered, accessDenied, returnedFromDownload;

    public AlertDialogWrapper dialog;
    public EmailSpinnerData selectedMember;
    public List<RecipientDisplayName> recipients;
    public PreferenceStore authPrefs;
    public String lastFolder;
    /**
     * Index into messages of the row waiting to be deleted, or -1 when none. deleteMsg sets it,
     * confirmDeleteListener reads it to build the request, and the success branch of the delete
     * task removes that row and sets it back to -1.
     */
    public int deletePosition = -1;
    public DataServiceFacade emailDataManager;

    /**
     * Threshold for progressCount; updateMaxProgress sets it to four times the event count,
     * matching the 4 that each onDBEventComplete adds.
     */
    public int maxProgress = 112;
    public ScrollView notificationScroll;

    /**
     * Created on the main thread in onRefresh. onDBEventComplete posts list and dialog updates
     * through it, so those updates expect a refresh to have assigned it first.
     */
    public Handler handler;
    /**
     * Number of rows in notificationBar; while it is above 3, the scroll area around the bar is
     * held at 150dp instead of wrapping its content.
     */
    public int notificationCount = 0;

    public LinearLayout notificationBar;
    /**
     * Set by loadData; onResume uses it, once initialLoad is false, to schedule a delayed
     * notification bar refresh.
     */
    public boolean dataLoadRequested = false;
    /**
     * deleteItemId and deleteItemView mark the single row whose delete button is showing, with -1
     * and null meaning none; each change is passed to the adapter through setDelPosition.
     */
    public int deleteItemId = -1;
    public View deleteItemView = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this instance in AppState before any loading; the assignment is repeated at
        // the end of the method after the touch listener is attached.
        AppState.getInstance().appointmentScheduler = this;
        // When eciAppointmentNotification is set, for example by a RESULT_OK in onActivityResult,
        // cached messages load directly and no download screen opens.
        if (!AppState.getInstance().eciAppointmentNotification) {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                // After the download screen was cancelled, local data is shown and the flag is
                // cleared so the next creation goes through the normal checks again.
                if (returnedFromDownload) {
                    AppState.getInstance().setFromEmailDownloadActivity(false);
                    loadData();
                    returnedFromDownload = false;
                } else {
                    // With entitlements, the download opens only if the member list is non-empty;
                    // otherwise access is refused. With no entitlements at all, the download opens
                    // without that check.
                    if (emailDataManager.getEntitlementsCount(context) > 0) {
                        if (emailDataManager.getMessCountMemberList(context).getMemberList().size() > 0) {
                            openDownloadActivity();
                        } else {
                            AppState.getInstance().emailAccessDenied = true;
                            showAlertDialog(getString(R.string.access_denied_title),
                                    getString(R.string.access_denied_msg));
                        }
                    } else {
                        openDownloadActivity();
                    }
                }
            } else {
                // Offline: the dialog's OK button still shows whatever is stored locally, since no
                // download can run.
                dialog = new AlertDialogWrapper(context,
                        context.getString(R.string.data_unavailable_title),
                        context.getString(R.string.alert_network_error),
                        context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadData();
                        returnedFromDownload = false;
                    }
                }, null, null);
                dialog.showDialog();
            }
        } else {
            AppState.getInstance().setFromEmailDownloadActivity(false);
            loadData();
            returnedFromDownload = false;
        }

        // A long press shows or hides the row's delete button, and a tap opens the message detail.
        // Both do nothing while the list is empty or a load-more download is running; a tap also
        // needs a network connection.
        messageList.addOnItemTouchListener(new RecyclerTouchListener(context, messageList, new RecyclerClickListener() {

            @Override
            public void onLongClick(View view,
                                    int position) {
                if (messages != null && !messages.isEmpty() && !AppState.getInstance().isLoadMoreMsgInProgress()) {
                    toggleDeleteButton(view, position);
                }
            }

            @Override
            public void onClick(View view, int position) {
                if (messages != null && !messages.isEmpty() && AppUtils.checkNetworkAvailablity(context)
                        && !AppState.getInstance().isLoadMoreMsgInProgress()) {
                    // The detail fragment replaces the one in fragment_container and goes on the
                    // back stack, so Back returns to this inbox.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Builds the detail arguments from the tapped row in messages; position must
                    // be valid for that list.
                    Bundle bundle = buildBundleForPosition(position);

                    Fragment msgDetailFragment = new MessageDetailFragment();
                    msgDetailFragment.setArguments(bundle);

                    if (msgDetailFragment.isAdded()) {
                        transaction.show(msgDetailFragment);
                    } else {
                        transaction.replace(R.id.fragment_container, msgDetailFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }
            }
        }));

        AppState.getInstance().appointmentScheduler = this;
        Logger.info("Email: created instance in runtime: " + this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Detaching and attaching this fragment in one transaction tears down and rebuilds its
        // view, so onDestroyView and onCreateView run again. That also unregisters and
        // re-registers the send receiver.
        final FragmentManager frgman = getActivity().getSupportFragmentManager();
        final FragmentTransaction frgTrans = frgman.beginTransaction();

        frgTrans.detach(this);
        frgTrans.attach(this);
        frgTrans.commit();

        // Any result from a started activity marks the first load as done, which switches onResume
        // to the delayed notification refresh.
        initialLoad = false;
        AppState.getInstance().appointmentScheduler = this;
        // RESULT_OK sets eciAppointmentNotification and reloads the list; RESULT_CANCELED sets
        // returnedFromDownload, which the next onActivityCreated reads to load local data.
        if (Activity.RESULT_OK == resultCode) {
            AppState.getInstance().eciAppointmentNotification = true;
            loadData();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppState.getInstance().setCommingFromLandingPage(false);
            returnedFromDownload = true;
        }
    }

    @Override
    public void onAttach(Context context1) {
        super.onAttach(context1);
        // Stored here because onAttach runs before onCreate, which needs a context to log the
        // screen event.
        context = context1;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.failedMessageBanner) {
            handleFailedMessageClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All-members inbox is the default mode until the spinner changes it.
        listMode = 1;
        messages = new ArrayList<>();
        activity = getActivity();

        // context is normally already set by onAttach; the check only prevents a crash if it is
        // not.
        if (context != null) {
            Analytics.getInstance().logScreenEvent(context, "Inbox");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater) {
        // Clearing first removes items left by other fragments, so only this screen's menu
        // appears.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
        MenuInflater menuInflater = inflater;
        menuInflater.inflate(R.menu.kp_email_menu, menu);
    }

    /**
     * emailDataManager and authPrefs must be ready before initUI, because initUI reads the spinner
     * entries and member count from the data manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = getActivity();
        setHasOptionsMenu(true);
        emailDataManager = DataServiceFacade.getInstance(context);
        authPrefs = PreferenceStore.getInstance(context, "authcodePref");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(context.getString(R.string.nav_email_your_doctor));
        rootView = inflater.inflate(R.layout.emails_layout, container, false);
        // Registered here and removed in onDestroyView, so send results reach only a live view.
        registerEvent(getActivity());
        notificationBar = (LinearLayout) rootView.findViewById(R.id.message_notification_bar);

        notificationScroll = (ScrollView) rootView.findViewById(R.id.message_notification_scroll);

        fragmentManager = getActivity().getSupportFragmentManager();

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        // Listener set here; a refresh attempted while offline removes it, and addEmailListData
        // puts it back.
        swipeRefresh.setOnRefreshListener(this);
        messageList = (RecyclerView) rootView.findViewById(R.id.email_recyclerview);
        messageList.setHasFixedSize(false);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        messageList.setLayoutManager(manager);
        // Sets up the spinner and member label on the newly inflated view; listMode must already
        // be set (onCreate sets it to 1).
        initUI(rootView);
        // Clears any earlier denial so the access check starts fresh for this view.
        AppState.getInstance().emailAccessDenied = false;
        AppState.getInstance().appointmentScheduler = this;
        return rootView;
    }

    /**
     * Called once per database insert event during a refresh. Each call adds 4 to progressCount
     * and records that insert's result; completion is tested with progressCount > maxProgress - 1,
     * that is, progressCount >= maxProgress. With maxProgress 12, the third call brings the total
     * to 12 and finishes the download.
     */
    @Override
    public void onDBEventComplete(boolean insertSuccess) {
        addProgress(4);
        AppState.getInstance().setDownloadStatus(insertSuccess);

        if (progressCount > maxProgress - 1) {
            // The outcome comes from AppState.isDownloadSuccess(), which each event updates
            // through setDownloadStatus above.
            if (AppState.getInstance().isDownloadSuccess()) {
                AppState.getInstance().setCommingFromLandingPage(false);
                resetProgress();
                // Success path: stops the download services, commits the transaction begun in
                // onRefresh, and stops listening for download broadcasts.
                emailDataManager.stopDownloadServices(getActivity());
                emailDataManager.commit(context);
                emailDataManager.unRegisterBroadcastEvents(context);

                // The list and dialog updates are posted to the main-thread handler because this
                // callback may not run on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        swipeRefresh.setRefreshing(false);
                        // Closes the overlay activity that onRefresh started with request code 0.
                        activity.finishActivity(0);
                    }
                });
            } else {
                // Failure path: the same cleanup, but the transaction is rolled back, so no part
                // of the failed download stays in the database.
                resetProgress();
                emailDataManager.unRegisterBroadcastEvents(context);
                emailDataManager.rollback(context);
                emailDataManager.stopDownloadServices(getActivity());

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        activity.finishActivity(0);
                        // A session-timeout flag in the auth preferences chooses the dialog mapped
                        // from error 125, whose OK button signs the user off; any other failure
                        // shows the status error dialog.
                        if (authPrefs.getBoolean("isSessionTimeOut", false)) {
                            // Cleared before the dialog shows, so a later failure without a
                            // timeout does not show the sign-off dialog again.
                            authPrefs.putBoolean("isSessionTimeOut", false, false);
                            KPError error = new ErrorMapper().getErrorDetails(125);
                            dialog = new AlertDialogWrapper(context,
                                    error.getTitle(), error.getMessage(), getString(R.string.ok_text),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                                                dialog.dismiss();
                                                emailDataManager.signOff(getActivity());
                                            }
                                        }
                                    }, null, null);
                            dialog.showDialog();
                        } else {
                            dialog = new AlertDialogWrapper(context, "", context.
                                    getString(R.string.error_status_20), "Ok", dismissListener, null, null);
                            dialog.showDialog();
                        }
                    }
                });

            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes away, so a late send result cannot reach a destroyed
        // notification bar.
        unRegisterEvent();
        super.onDestroyView();
        finishActionMode();
        Logger.info("Email: deleted instance in runtime: " + AppState.getInstance().appointmentScheduler);
        // Clears the AppState reference so it does not keep pointing at this fragment once its
        // view is destroyed.
        AppState.getInstance().appointmentScheduler = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Same rules as a tap in the RecyclerView: needs a network connection and no running
        // load-more download.
        if (AppUtils.checkNetworkAvailablity(context) && !AppState.getInstance().isLoadMoreMsgInProgress()) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

            Bundle bundle = new Bundle();
            if (listMode != 3)// Inbox list
            {

                // Subject and body are made null-safe before the object is passed on as a
                // Serializable argument.
                MessageInboxJsonObj obj = (MessageInboxJsonObj) (parent.getItemAtPosition(position));
                obj.setSubject(AppUtils.handleStrNull(obj.getSubject()));
                obj.setBody(AppUtils.handleStrNull(obj.getBody()));
                bundle.putSerializable("object", obj);
                bundle.putString("composeEntry", "fromMessageInboxList");

                Fragment fragment = new MessageDetailFragment();
                fragment.setArguments(bundle);
                if (fragment.isAdded()) {
                    fragmentTransaction.show(fragment);
                } else {
                    fragmentTransaction.replace(R.id.fragment_container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }

            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any pending action mode ends before the list may change.
        finishActionMode();
        // Saves the position so updateMemberNameText can show the right label when the view is
        // rebuilt.
        AppState.getInstance().setLastPosition(position);
        // Choosing the current position again only refreshes selectedMember and does not reload
        // the list.
        if (selectedPosition != position) {
            selectedMember = (EmailSpinnerData) parent.getItemAtPosition(position);
            String thisMember = selectedMember.getMemberName();
            // Labels "Inbox", "Inbox − All" (with a Unicode minus sign), "Inbox - All" and "Sent
            // Messages" are treated as special entries; any other label is taken to be a member.
            if (thisMember != null && !"Inbox".equalsIgnoreCase(thisMember)
                    && !"Inbox \u2212 All".equalsIgnoreCase(thisMember) && !"Inbox - All".equalsIgnoreCase(thisMember)
                    && !"Sent Messages".equalsIgnoreCase(thisMember)) {
                if (emailDataManager.getEntitlementsCount(context) > 0) {
                    String access = emailDataManager
                            .getEmailUserAccessability(context, selectedMember.getMemberMRN());
                    // Access counts as granted when the stored value is null, empty or a positive
                    // number; for example "0" is denied and "3" is allowed.
                    if (access == null || "".equalsIgnoreCase(access)
                            || AppUtils.parseInt(access) > 0) {
                        memberNameText.setText(
                                selectedMember.getMemberFirstName() + " " + selectedMember.getMemberLastName());
                        listMode = 2;
                        selectedMrn = selectedMember.getMemberMRN();
                        addEmailListData();
                        selectedPosition = position;
                    } else {
                        // Setting accessDenied makes the dialog buttons move the spinner back to
                        // the previous selectedPosition, so the refused member does not stay
                        // selected.
                        accessDenied = true;
                        showAlertDialog(getString(R.string.access_denied_title),
                                getString(R.string.access_denied_msg));
                    }
                } else {
                    memberNameText
                            .setText(selectedMember.getMemberFirstName() + " " + selectedMember.getMemberLastName());
                    listMode = 2;
                    selectedMrn = selectedMember.getMemberMRN();
                    addEmailListData();
                    selectedPosition = position;
                }
            } else if (thisMember != null && ("Inbox".equalsIgnoreCase(thisMember)
                    || "Inbox \u2212 All".equalsIgnoreCase(thisMember) || "Inbox - All".equalsIgnoreCase(thisMember))) {
                // The all-members inbox requires a non-empty member list when entitlements exist.
                if (emailDataManager.getEntitlementsCount(context) > 0) {
                    if (emailDataManager.getMessCountMemberList(context).getMemberList().size() > 0) {
                        memberNameText.setText(getResources().getString(R.string.eyd_all_messages));
                        listMode = 1;
                        selectedMrn = "";
                        addEmailListData();
                        selectedPosition = position;
                        accessDenied = true;
                    } else {
                        accessDenied = true;
                        showAlertDialog(getString(R.string.access_denied_title),
                                getString(R.string.access_denied_msg));
                    }
                } else {
                    memberNameText.setText(getResources().getString(R.string.eyd_all_messages));
                    listMode = 1;
                    selectedMrn = "";
                    addEmailListData();
                    selectedPosition = position;
                    accessDenied = true;
                }
            } else if (thisMember != null && "Sent Messages".equalsIgnoreCase(thisMember)) {
                // Sent mode: the spinner is moved back to the previous position, then
                // addEmailListData opens SentMessagesFragment.
                listMode = 3;
                emailSpinner.setSelection(selectedPosition);
                addEmailListData();
                selectedPosition = position;

            }
        } else {
            selectedMember = (EmailSpinnerData) parent.getItemAtPosition(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //Nothing to Do on Drop down item not selected
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item starts the compose flow; the item itself is never checked.
        String thisMember = null;
        if (selectedMember != null) {
            thisMember = selectedMember.getMemberName();
        }
        // With no member or an aggregate entry selected, recipients and access are checked across
        // all members; otherwise only for the selected member.
        if (selectedMember == null || thisMember == null || "Inbox".equalsIgnoreCase(thisMember)
                || "Inbox \u2212 All".equalsIgnoreCase(thisMember) || "Inbox - All".equalsIgnoreCase(thisMember)
                || "Sent Messages".equalsIgnoreCase(thisMember)) {
            recipients = emailDataManager.getRecipientNamesForMrn(context, emailDataManager.getMRN(context));
            if (AppUtils.checkRecipientsForAllMembers(context)) {
                if (AppUtils.checkAccessForAllMembers(context)) {
                    // The notification bar is hidden after a short delay so it is gone when the
                    // compose screen returns.
                    hideNotificationBarDelayed();
                    Intent intent = new Intent(getActivity(), ActivityWithoutActionBarForEmail.class);
                    intent.putExtra("composeEntry", "fromMessageInboxList");
                    Bundle bundle = new Bundle();
                    bundle.putInt("fragment", 101);
                    intent.putExtras(bundle);
                    // Started from the activity with request code 401 and fragment id 101 in the
                    // extras, the same values openComposeIfAllowed uses.
                    getActivity().startActivityForResult(intent, 401);
                } else {
                    showAlertDialog(getString(R.string.access_denied_title),
                            getString(R.string.access_denied_msg));
                }
            } else {
                showAlertDialog(getString(R.string.callfor_assist_title),
                        getString(R.string.callfor_assist_msg));
            }
        } else {
            String access = emailDataManager.getEmailUserAccessability(context, selectedMember.getMemberMRN());
            recipients = emailDataManager.getRecipientNamesForMrn(context, selectedMember.getMemberMRN());
            if (recipients != null && !recipients.isEmpty()) {
                openComposeIfAllowed(access);
            } else {
                showAlertDialog(getString(R.string.callfor_assist_title),
                        getString(R.string.callfor_assist_msg));
            }

        }
        // Returns false in every branch.
        return false;
    }

    @Override
    public void onRefresh() {
        finishActionMode();
        // Download status and progressCount are reset so this refresh's onDBEventComplete counting
        // starts from zero.
        AppState.getInstance().resetDownloadStatus();
        resetProgress();
        swipeRefresh.setRefreshing(false);
        AppState.getInstance().appointmentScheduler = this;
        if (AppUtils.isNetworkAvailable(context)) {
            // Created on the main thread so onDBEventComplete can post UI updates back to it from
            // the download callbacks.
            handler = new Handler();
            // Shows the overlay with request code 0; onDBEventComplete closes it with
            // finishActivity(0).
            activity.startActivityForResult(new Intent(activity, TransparentFrameActivity.class), 0);
            swipeRefresh.setEnabled(true);
            // Runs off the UI thread: clears two download flags, cancels any running load-more by
            // unregistering its broadcasts, opens a database transaction, then starts the
            // downloads with this fragment as listener. The transaction is committed or rolled
            // back in onDBEventComplete.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.updateDownloadFlg(
                            215,
                            context, false);
                    AppUtils.updateDownloadFlg(
                            211,
                            context, false);
                    if (AppState.getInstance().isLoadMoreMsgInProgress()) {
                        emailDataManager.unRegisterBroadcastEvents(context);
                        AppState.getInstance().setLoadMoreMsgInProgress(false);
                    }
                    emailDataManager.beginTransaction(context);
                    emailDataManager.refreshEmailDownloads(EmailInboxFragment.this);
                }
            });
            thread.start();
        } else {
            try {
                Thread.sleep(100);
                // While offline, pull-to-refresh is turned off and its listener removed;
                // addEmailListData turns both back on.
                swipeRefresh.setEnabled(false);
                swipeRefresh.setOnRefreshListener(null);
                swipeRefresh.setRefreshing(false);
                dialog = new AlertDialogWrapper(context, "", context.getString(R.string.alert_network_error),
                        "Ok", dismissListener, null, null);
                dialog.showDialog();
            } catch (InterruptedException e) {
                Logger.exception(e.getMessage());
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // No message is being sent while this screen is in front, so the flag is cleared.
        AppState.getInstance().setMsgSendingProgress(false);
        // Pull-to-refresh stays off while a load-more download runs, so two downloads do not
        // overlap.
        if (AppState.getInstance().isLoadMoreMsgInProgress() && swipeRefresh != null) {
            swipeRefresh.setEnabled(false);
        }
        // After a load, the notification bar is rebuilt a second later; coming from the landing
        // page rebuilds it at once.
        if (!initialLoad && dataLoadRequested) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateNotificationBar();
                }
            }, 1000);
        } else if (AppState.getInstance().isCommingFromLandingPage()) {
            updateNotificationBar();
        }
        // Returning from EmailDownloadActivity clears the flag, reloads the list now and rebuilds
        // the notification bar a second later.
        if (AppState.getInstance().isFromEmailDownloadActivity()) {
            AppState.getInstance().setFromEmailDownloadActivity(false);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateNotificationBar();
                }
            }, 1000);
            loadData();
        }
    }

    /**
     * Marks the outgoing message with this id as failed after a one second delay. It finds the row
     * tagged with msgId in notificationBar and switches it to the failed look: alert icon,
     * subject, view link and grey background. The banner becomes clickable, and onClick routes
     * that click to handleFailedMessageClick.
     */
    public void onSendError(final Integer msgId) {
        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The notification map in AppState is keyed by the same id the row was tagged
                    // with in updateNotificationBar.
                    final MessageSentJsonObj obj = AppState.getInstance().getMessagesNotifications().get(msgId);

                    if (obj != null) {
                        obj.setSendingInProgress(false);

                        View row = notificationBar.findViewWithTag(msgId);
                        RelativeLayout bannerText = row.findViewById(R.id.failedMessageBanner);
                        LinearLayout messageLayout = (LinearLayout) bannerText.findViewById(R.id.messageLayout);
                        TextView tvAlert = (TextView) messageLayout.findViewById(R.id.message);
                        TextView tvSubject = (TextView) messageLayout.findViewById(R.id.message_sub);
                        TextView tvClickHere = (TextView) bannerText.findViewById(R.id.viewMsg);

                        tvAlert.setText(context.getString(R.string.failed_to_send_message));
                        tvSubject.setText(AppUtils.formatHtmlText(obj.getSubject()));
                        tvSubject.setVisibility(View.VISIBLE);
                        tvAlert.setTypeface(AppUtils.setFontStyle(context,
                                "Roboto-Bold.ttf"));
                        tvClickHere.setVisibility(View.VISIBLE);

                        bannerText.findViewById(R.id.alert_icon).setVisibility(View.VISIBLE);
                        bannerText.findViewById(R.id.progressBar).setVisibility(View.GONE);
                        row.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.personal_doctor_grey));
                        bannerText.setTag(msgId);
                        bannerText.setOnClickListener(EmailInboxFragment.this);

                        // Failure details stored by the compose flow. A message type that starts
                        // with the reply keyword is logged as a reply failure, anything else as a
                        // new-message failure.
                        HashMap<String, String> correlationIdMap = AppState.getInstance()
                                .getCorrelationIdForEYDComposeFailure();
                        if (correlationIdMap != null) {
                            if (correlationIdMap.get("responseMsg") != null) {
                                if (AppUtils
                                        .formatHtmlText(correlationIdMap.get("messageType"))
                                        .toString().startsWith(
                                                AppUtils
                                                        .formatHtmlText(context
                                                                .getResources().getString(
                                                                        R.string.reply_keyword))
                                                        .toString())) {
                                    Analytics.getInstance().logEvent(context,
                                            "email", "Type", "Reply Fail");

                                } else {
                                    Analytics.getInstance().logEvent(context,
                                            "email", "Type", "New Fail");
                                }

                                try {
                                    // The extra failure event is logged only when correlationId,
                                    // statusCode and attachments are all present; the attachments
                                    // flag chooses the event name.
                                    if (correlationIdMap.get("correlationId") != null
                                            && correlationIdMap.get("statusCode") != null
                                            && correlationIdMap.get("attachments") != null) {
                                        String eventName;
                                        if (Boolean.parseBoolean(correlationIdMap.get("attachments"))) {
                                            eventName = "Message_Attachment_Failure_Faliure";
                                        } else {
                                            eventName = "Message_Failure_Faliure";
                                        }
                                        String apiUrl = AppUtils.getEndPointApiUrl(ServiceUrls.getSendMessageUrl());
                                        AppUtils.logFailureFirebaseEvent(
                                                correlationIdMap.get("correlationId"), Integer.parseInt(correlationIdMap.get("statusCode")),
                                                registeredContext, eventName,
                                                apiUrl, "");
                                    }
                                } catch (Exception e) {
                                    // A statusCode that is not an integer is only logged, so the
                                    // UI update above is kept.
                                    Logger.exception("Firebase interger conversion excpetion : " + e.getMessage());
                                }

                            }
                            // Cleared after use so the same failure details are not reported for a
                            // later message.
                            AppState.getInstance().setCorrelationIdForEYDComposeFailure(null);

                        }

                    } else {
                        Logger.info("Message object is null");
                    }

                }
            }, 1000);

        } catch (Exception e) {
            Logger.info(e.getMessage());
        }

    }

    /**
     * Changes the banner for msgId to the sent text straight away, logs a reply or new-message
     * success from the stored failure-details map, then clears that map.
     */
    public void onSendSuccess(Integer msgId) {
        try {
            View row = notificationBar.findViewWithTag(msgId);
            TextView textView = (TextView) row.findViewById(R.id.message);
            textView.setText(context.getString(R.string.message_sent));
            textView.setTextColor(ContextCompat.getColor(context,
                    R.color.email_sent_notification_text_color));
            row.findViewById(R.id.progressBar).setVisibility(View.GONE);

            HashMap<String, String> correlationIdMap = AppState.getInstance()
                    .getCorrelationIdForEYDComposeFailure();
            if (correlationIdMap != null) {
                if (correlationIdMap.get("responseMsg") != null) {
                    if (AppUtils
                            .formatHtmlText(correlationIdMap.get("messageType"))
                            .toString().startsWith(
                                    AppUtils
                                            .formatHtmlText(context.getResources()
                                                    .getString(R.string.reply_keyword))
                                            .toString())) {

                        Analytics.getInstance().logEvent(context,
                                "email", "Type", "Reply Success");

                    } else {
                        Analytics.getInstance().logEvent(context,
                                "email", "Type", "New Success");
                    }
                }
                AppState.getInstance().setCorrelationIdForEYDComposeFailure(null);

            }

            Handler handler = new Handler();
            // Two seconds later the row is removed and the scroll height recalculated: going from
            // 5 rows to 4 keeps the 150dp cap, while going from 4 to 3 returns to wrap content.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    notificationBar.removeView(row);
                    notificationCount--;
                    if (notificationCount > 3) {
                        notificationScroll.setLayoutParams(
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        AppUtils.convertToDp(150, getActivity())));
                        notificationScroll.scrollTo(0, 0);
                    } else {
                        notificationScroll.setLayoutParams(
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            }, 2000);
        } catch (Exception e) {
            Logger.info(e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void updateMaxProgress(int max) {
        // Each database event adds 4 to progressCount, so the threshold is four times the event
        // count; for example max 3 gives 12, which the third event reaches.
        this.maxProgress = max * 4;
    }

    public void addEmailListData() {

        // Turns refresh back on and re-attaches the listener, undoing the offline branch of
        // onRefresh.
        swipeRefresh.setEnabled(true);
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(this);

        // Modes 1 and 2 reload messages from the data manager (mode 2 filtered by selectedMrn) and
        // bind a new adapter, so stored delete markers in the old adapter are dropped.
        if (listMode == 1) {

            messages.clear();
            messages = (ArrayList<MessageInboxJsonObj>) emailDataManager.getInboxData(context);
            if (messages != null) {
                inboxAdapter = null;
                inboxAdapter = new MessageInboxAdapter(context, messages, fragmentManager);
                messageList.setAdapter(inboxAdapter);

            }

        } else if (listMode == 2) {

            messages.clear();
            messages = (ArrayList<MessageInboxJsonObj>) emailDataManager.getInboxData(context, selectedMrn);
            if (messages != null) {
                inboxAdapter = null;
                inboxAdapter = new MessageInboxAdapter(context, messages, fragmentManager);
                messageList.setAdapter(inboxAdapter);

            }
        } else if (listMode == 3 // Sent List

        ) {
            // Sent mode rebuilds the spinner, resets listMode to 1 so returning shows the inbox,
            // and opens SentMessagesFragment under the back-stack name "sentlist".
            initUI(rootView);
            listMode = 1;
            final FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.fragment_container, new SentMessagesFragment(),
                    "sentlist");
            transaction.addToBackStack("sentlist");
            transaction.commit();

        }

    }

    public void deleteMsg(int position) {
        // Saved for confirmDeleteListener, which reads the message at this index when the user
        // confirms.
        deletePosition = position;
        String message = context.getString(R.string.delete_inbox_msg);
        dialog = new AlertDialogWrapper(
                context, "", message,
                context.getString(R.string.btn_confirm),
                confirmDeleteListener, context.getString(R.string.cancel_text), cancelDeleteListener);
        dialog.showDialog();
    }

    public final void initUI(View view) {
        // Unused local; the spinner entries come from getMemberList2 in setupSpinner.
        List<EmailSpinnerData> memberList = new ArrayList<>();
        activity = getActivity();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(context.getString(R.string.nav_email_your_doctor));
        // 0 is the int default before onCreate runs, so it falls back to the all-members mode.
        if (listMode == 0) {
            listMode = 1;
        }

        emailSpinner = (Spinner) view.findViewById(R.id.email_spinner);
        // Disabled until setupSpinner has an adapter, and left disabled there while a load-more
        // download runs.
        emailSpinner.setEnabled(false);
        memberNameText = (TextView) view.findViewById(R.id.spinner_text);
        // Tapping the label opens the spinner, so the label serves as the visible control.
        memberNameText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                emailSpinner.performClick();
            }
        });
        // The label is set from the saved last position before the adapter is attached.
        updateMemberNameText();
        setupSpinner();

    }

    public final void setupSpinner() {
        // Rebuilt with fresh member data each time, so new members show up after a download.
        spinnerAdapter = null;
        spinnerAdapter = new EmailSpinnerAdapter(context, R.layout.email_spinner_item,
                getMemberList2(), 0);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        emailSpinner.setDropDownVerticalOffset(AppUtils.convertToDp(67, context));
        emailSpinner.setAdapter(spinnerAdapter);
        // Spinner reports its first selection at position 0 after the adapter is set; because
        // selectedPosition also starts at 0, onItemSelected only records the member and does not
        // reload.
        emailSpinner.setOnItemSelectedListener(this);

        if (AppState.getInstance().isLoadMoreMsgInProgress()) {
            emailSpinner.setEnabled(false);
        } else {
            emailSpinner.setEnabled(true);
        }

    }

    public final void loadData() {
        // Tells onResume that a load took place, which enables its delayed notification refresh.
        dataLoadRequested = true;
        addEmailListData();
    }

    public final void openDownloadActivity() {
        Intent intent = new Intent(getActivity(), EmailDownloadActivity.class);
        // Starting it from the fragment sends the result to this fragment's onActivityResult.
        intent.putExtra("downloadItems", "emailItems");
        try {
            startActivityForResult(intent, 0);
        } catch (IllegalStateException e) {
            // If the fragment is not attached, the call throws IllegalStateException and the host
            // activity starts the screen instead; the result then goes to the activity rather than
            // to onActivityResult here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (activity != null) {
                    activity.startActivityForResult(intent, 0);
                }
            }
        } catch (Exception e) {
            Logger.exception("Can't load the view");
        }
    }

    /**
     * Hides the notification scroll area one second later, giving the compose screen time to open
     * first.
     */
    public final void hideNotificationBarDelayed() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notificationScroll.setVisibility(View.GONE);
            }
        }, 1000);
    }

    public final List<EmailSpinnerData> getMemberList2() {
        // Queried from the data manager on every call, so callers get the current member list.
        return emailDataManager.getEmailSpinnerData(context);
    }

    public final void updateMemberNameText() {

        /*
         * Shows the name of the last selected spinner entry
         */

        String selectedSpinnerName = "";
        List<EmailSpinnerData> spinnerDataList = getMemberList2();

        // -1 means nothing was saved. Any other saved position must still be a valid index in the
        // current spinner list.
        if (-1 != AppState.getInstance().getLastPosition()) {
            selectedSpinnerName = spinnerDataList.get(AppState.getInstance().getLastPosition()).getMemberName();

        }

        // With more than one member, aggregate entries and the sent list show the all-messages
        // label and a member entry shows that member's name; with exactly one member, the first
        // entry's name is shown.
        if (emailDataManager.getMemberListCount(context) != 1) {
            if (-1 == AppState.getInstance().getLastPosition() || "Inbox".equalsIgnoreCase(selectedSpinnerName)
                    || "Inbox \u2212 All".equalsIgnoreCase(selectedSpinnerName)
                    || "Inbox - All".equalsIgnoreCase(selectedSpinnerName)) {
                memberNameText.setText(getResources().getString(R.string.eyd_all_messages));
            } else if ("Sent Messages".equalsIgnoreCase(selectedSpinnerName)) {
                memberNameText.setText(getResources().getString(R.string.eyd_all_messages));
            } else {
                String memberfirstName = spinnerDataList.get(AppState.getInstance().getLastPosition()).getMemberFirstName();
                String memberLastName = spinnerDataList.get(AppState.getInstance().getLastPosition()).getMemberLastName();
                memberNameText.setText(memberfirstName + " " + memberLastName);
            }
        } else {

            memberNameText.setText(
                    spinnerDataList.get(0).getMemberFirstName() + " " + spinnerDataList.get(0).getMemberLastName());

        }

    }

    public final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Dismisses only while the fragment manager is still available, so a dialog left over
            // after the screen was torn down does not act.
            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
                    .getSupportFragmentManager(), context)) {
                dialog.dismiss();
            }

        }
    };

    public final void finishActionMode() {
        // Clearing the static reference after finish keeps a second call from finishing the same
        // mode again.
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    /**
     * Shows or hides one row's delete button. If another row is marked and a different row is
     * long-pressed, the old button is hidden and the new row marked. If no row is marked, the
     * pressed row is marked. Long-pressing the marked row again hides its button and clears the
     * mark. During a refresh the row is still recorded, but its button stays hidden.
     */
    public final void toggleDeleteButton(View view, int position) {
        if (listMode != 3) {
            swipeRefresh.setEnabled(true);
            // Returns with no change while the fragment manager is gone or a load-more download is
            // running.
            if (AppointmentTimeChecker
                    .isFragmentManagerNull(
                            getActivity().getSupportFragmentManager(),
                            context)
                    || AppState.getInstance().isLoadMoreMsgInProgress()) {
                return;
            }
            if (deleteItemId != -1 && view != deleteItemView) {
                deleteButton.setVisibility(View.GONE);
                deleteItemId = (int) inboxAdapter.getItemId(position);
                deleteItemView = view;
                deleteButton = null;
                deleteButton = (Button) view.findViewById(R.id.deletemsg_button);

                if (!swipeRefresh.isRefreshing()) {
                    deleteButton.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Stops the RecyclerView from taking over the touch as a scroll while
                            // the button is pressed.
                            messageList.requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                // firstRead equal to "0" blocks deletion and shows the
                                // cannot-delete-unread dialog instead.
                                if (!"0".equalsIgnoreCase(messages.get(position).getFirstRead())) {
                                    deleteMsg(position);
                                } else {
                                    dialog = new AlertDialogWrapper(context,
                                            context.getString(R.string.cannot_delete_unread_msg_title),
                                            context.getString(R.string.cannot_delete_unread_msg),
                                            context.getString(R.string.ok_text), clearDeletePosListener, null, null);
                                    dialog.showDialog();
                                }
                            }

                            // Make sure you return false when no issues so
                            // onClick in list also works
                            return false;
                        }
                    });

                    deleteButton.setVisibility(View.VISIBLE);
                }
            } else if (deleteItemView == null) {
                // No row marked yet: marks this one and wires up its button the same way as the
                // branch above.
                deleteItemView = view;
                deleteItemId = (int) inboxAdapter.getItemId(position);
                deleteButton = null;
                deleteButton = (Button) view.findViewById(R.id.deletemsg_button);
                if (!swipeRefresh.isRefreshing()) {
                    deleteButton.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            messageList.requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (!"0".equalsIgnoreCase(messages.get(position).getFirstRead())) {
                                    deleteMsg(position);
                                } else {
                                    dialog = new AlertDialogWrapper(context,
                                            context.getString(R.string.cannot_delete_unread_msg_title),
                                            context.getString(R.string.cannot_delete_unread_msg),
                                            context.getString(R.string.ok_text), clearDeletePosListener, null, null);
                                    dialog.showDialog();
                                }
                            }
                            // Make sure you return false when no issues so
                            // onClick in list also works
                            return false;
                        }
                    });

                    deleteButton.setVisibility(View.VISIBLE);
                }
            } else {
                deleteButton.setVisibility(View.GONE);
                // Same row long-pressed again: button hidden and mark cleared.
                deleteItemView = null;
                deleteItemId = -1;
            }
            // Tells the adapter which item id has its delete button showing, or -1 for none.
            inboxAdapter.setDelPosition(deleteItemId);
        } else {
            // In sent mode long presses do nothing here, and pull-to-refresh is turned off.
            messageList.setOnLongClickListener(null);
            swipeRefresh.setEnabled(false);
        }

    }

    /**
     * Turns single taps and long presses on the message list into
     * {@link RecyclerClickListener} callbacks.
     */
    public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        public GestureDetector gestureDetector;
        public RecyclerClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final RecyclerClickListener clickListener) {
            this.clickListener = clickListener;
            // The detector confirms single taps and reports long presses for the child view under
            // the touch.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                // Returning true makes onTouchEvent report a finished tap, which
                // onInterceptTouchEvent turns into onClick.
                @Override public boolean onSingleTapUp(MotionEvent e) {return true;}

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            View child = messageList.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            // The child view under the touch is found before the detector runs; a tap on empty
            // space therefore triggers nothing.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
                clickListener.onClick(child, recyclerView.getChildAdapterPosition(child));
            }
            // Never intercepts, so scrolling and the rows' own touch handling keep working.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {
        }

    }

    /**
     * Click callbacks for rows of the message list.
     */
    public interface RecyclerClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);

    }

    /**
     * Sends the delete request on an AsyncTask and applies the result on the UI thread, using
     * deletePosition to find the row. The overlay activity opened in onPreExecute is closed with
     * finishActivity(0) in every branch.
     */
    public final void deleteMessageRemote(final String url, final String method, final Map<String, String> params,
                                     final Map<String, String> headers) {
        class NetworkTask extends AsyncTask<String, Void, MessageBaseJsonResp> {

            public AlertDialogWrapper alertDialog;

            @Override
            protected MessageBaseJsonResp doInBackground(String... urls) {
                GenericHttpResponseDataObject responseObject = null;
                NetworkClient nClient = NetworkClient.getInstance();
                try {
                    // A network exception is only logged; responseObject stays null and the task
                    // returns null.
                    responseObject = nClient.executeHttpUrlRequest(context, urls[0], method, params, headers);
                } catch (Exception ex) {
                    Logger.exception(ex.getMessage());
                }
                if (responseObject != null) {
                    String response = responseObject.getData();
                    // A response body of "ERROR" is treated as failure and returns null.
                    if (response != null && response.equalsIgnoreCase("ERROR")) {
                        return null;
                    }
                    MessageBaseRespRootNode respRoot = JsonParser.getInstance().parseJson(response, MessageBaseRespRootNode.class);
                    return respRoot.getResponse();
                }
                return null;
            }

            @Override
            protected void onPostExecute(MessageBaseJsonResp response) {
                // Skips all UI work once the fragment manager is gone.
                if (AppointmentTimeChecker
                        .isFragmentManagerNull(
                                getActivity().getSupportFragmentManager(),
                                context)) {
                    return;
                }
                if (response != null) {
                    switch (response.getStatusCode()) {
                        // Status 0: the row is deleted from the database first, and removed from
                        // the list only if that delete succeeded; the adapter is refreshed either
                        // way.
                        case 0:
                            ArrayList<MessageInboxJsonObj> delMsgList;
                            delMsgList = new ArrayList<>();
                            MessageInboxJsonObj obj = messages.get(deletePosition);
                            obj.setMessageID(messages.get(deletePosition).getMessageID());
                            obj.setMrn(messages.get(deletePosition).getMrn());
                            delMsgList.add(obj);

                            // removing DB entry
                            boolean result = emailDataManager
                                .deleteInboxMsgFromDB(context, delMsgList);

                            if (result) {
                                for (MessageInboxJsonObj deleteMsg : delMsgList) {
                                    messages.remove(deleteMsg);
                                }
                            }
                            inboxAdapter.notifyDataSetChanged();
                            activity.finishActivity(0);
                            deletePosition = -1;
                            break;

                        // Status 125 shows the mapped error, whose OK button signs the user off.
                        case 125:
                            activity.finishActivity(0);
                            KPError error = new ErrorMapper().getErrorDetails(125);
                            alertDialog = new AlertDialogWrapper(context,
                                    error.getTitle(),
                                    error.getMessage(), getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                                        dialog.dismiss();
                                        emailDataManager.signOff(getActivity());
                                    }
                                }
                            }, null, null);
                            alertDialog.showDialog();
                            deletePosition = -1;
                            break;
                        // Status 20 keeps deletePosition; clearDeletePosListener hides the row's
                        // delete button when the dialog is dismissed.
                        case 20:
                            activity.finishActivity(0);
                            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                                alertDialog = new AlertDialogWrapper(context, "",
                                        context.getString(R.string.error_status_20), context.getString(R.string.ok_text),
                                        clearDeletePosListener, null, null);
                                alertDialog.showDialog();
                            }
                            break;
                        // Any other status and a null response show the same server-error dialog.
                        default:
                            activity.finishActivity(0);
                            alertDialog = new AlertDialogWrapper(
                                    context,
                                    context.getString(R.string.server_error_title),
                                    context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                                    context.getString(R.string.ok_text),
                                    clearDeletePosListener, null, null);
                            alertDialog.showDialog();
                            deletePosition = -1;
                            break;

                    }
                } else {
                    activity.finishActivity(0);
                    alertDialog = new AlertDialogWrapper(
                            context,
                            context.getString(R.string.server_error_title),
                            context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                            context.getString(R.string.ok_text),
                            clearDeletePosListener, null, null);
                    alertDialog.showDialog();
                }

            }

            @Override
            protected void onPreExecute() {
                // Request code 0 matches the finishActivity(0) calls in onPostExecute.
                activity.startActivityForResult(new Intent(activity, TransparentFrameActivity.class),0);
            }

        }
        NetworkTask task = new NetworkTask();
        task.execute(url);
    }

    /*
     * Shows the pending and failed outgoing messages above the list.
     */

    public final void updateNotificationBar() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // AppState's map comes first; if it is empty, the outbox table is read and stored back
        // into AppState, and homeIndex ends up as the last key in the map's iteration order.
        Map<Integer, MessageSentJsonObj> messages = AppState.getInstance().getMessagesNotifications();
        notificationCount = messages.size();
        if (notificationCount == 0) {
            messages = emailDataManager.getOutboxMessages(context);
            notificationCount = messages.size();
            for (Integer msgId : messages.keySet()) {
                AppState.getInstance().homeIndex = msgId;
            }
            AppState.getInstance().setMessagesNotifications(messages);
        }

        // All rows are rebuilt from the map each time, so rows that were removed do not linger.
        notificationBar.removeAllViews();
        // More than 3 rows caps the scroll area at 150dp and scrolls it to the top; 3 or fewer let
        // it wrap its content.
        if (notificationCount > 3) {
            notificationScroll.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    AppUtils.convertToDp(150, getActivity())));
            notificationScroll.scrollTo(0, 0);
        } else {
            notificationScroll.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (notificationCount > 0) {

            List<Integer> list = new ArrayList<>(messages.keySet());

            // Keys are walked from last to first, so rows are added in reverse of the map's
            // iteration order.
            for (int i = list.size() - 1; i >= 0; i--) {

                MessageSentJsonObj obj = messages.get(list.get(i));

                RelativeLayout rootLayout = (RelativeLayout) inflater
                        .inflate(R.layout.notification_row_layout, null, false);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rootLayout.setLayoutParams(params);
                Integer msgId = list.get(i);
                // The root and the banner both carry msgId, which lets onSendSuccess, onSendError
                // and handleFailedMessageClick find them with findViewWithTag.
                rootLayout.setTag(msgId);

                RelativeLayout bannerText = (RelativeLayout) rootLayout.findViewById(R.id.failedMessageBanner);
                LinearLayout messageLayout = (LinearLayout) bannerText.findViewById(R.id.messageLayout);
                TextView tvClickHere = (TextView) bannerText.findViewById(R.id.viewMsg);
                TextView tvAlert = (TextView) messageLayout.findViewById(R.id.message);
                TextView tvSubject = (TextView) messageLayout.findViewById(R.id.message_sub);

                tvAlert.setTypeface(AppUtils.setFontStyle(context,
                        "Roboto-Bold.ttf"));
                tvSubject.setTypeface(AppUtils.setFontStyle(context,
                        "Roboto-Regular.ttf"));
                tvClickHere.setTypeface(AppUtils.setFontStyle(context,
                        "Roboto-Regular.ttf"));

                bannerText.setTag(msgId);

                // A sending message shows a progress bar and no link; any other message gets the
                // failed look and a click handler that opens it for resending.
                if (obj.isSendingInProgress()) {

                    bannerText.findViewById(R.id.alert_icon).setVisibility(View.GONE);
                    tvClickHere.setVisibility(View.GONE);
                    tvSubject.setVisibility(View.GONE);
                    bannerText.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundColor(0x00FFFFFF);
                    tvAlert.setText(context.getString(R.string.sending_message));
                    tvAlert.setContentDescription("sending message");
                    tvAlert.setTextColor(Color.BLACK);
                    tvAlert.setTypeface(null, Typeface.NORMAL);

                } else {
                    rootLayout.setBackgroundColor(ContextCompat.getColor(context,
                            R.color.personal_doctor_grey));
                    bannerText.setOnClickListener(this);

                    tvSubject.setVisibility(View.VISIBLE);
                    tvClickHere.setVisibility(View.VISIBLE);
                    tvSubject.setText(AppUtils.formatHtmlText(AppUtils.handleStrNull(obj.getSubject())));

                }

                // Made visible each time a row is added; it is hidden only when there are no rows.
                notificationScroll.setVisibility(View.VISIBLE);
                notificationBar.addView(rootLayout);
            }
        } else {
            notificationScroll.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the row's fields into detail arguments, turning nulls into safe strings with
     * handleStrNull; position must be valid for messages. In sent mode an empty bundle is
     * returned.
     */
    public final Bundle buildBundleForPosition(int position) {
        Bundle bundle = new Bundle();
        if (listMode != 3)// Inbox list
        {

            String subject = messages.get(position).getSubject();
            String body = messages.get(position).getBody();
            String date = messages.get(position).getCreated();
            String recipientname = messages.get(position).getRecipientName();
            String doctorname = messages.get(position).getDoctorName();
            String mailId = messages.get(position).getMessageID();
            String relId = messages.get(position).getRelId();
            String folder = messages.get(position).getFolder();
            String mrn = messages.get(position).getMrn();
            String canBeReplied = messages.get(position).getCanBeReplied();
            String from_address = messages.get(position).getFromAddress();
            String echMsgData = messages.get(position).getTasks();

            bundle.putString("subject", AppUtils.handleStrNull(subject));
            bundle.putString("body", AppUtils.handleStrNull(body));
            bundle.putString("date", AppUtils.handleStrNull(date));
            bundle.putString("recipientname", AppUtils.handleStrNull(recipientname));
            bundle.putString("doctorname", AppUtils.handleStrNull(doctorname));
            bundle.putString("messageid", AppUtils.handleStrNull(mailId));
            bundle.putString("relID", AppUtils.handleStrNull(relId));
            bundle.putString("folder", AppUtils.handleStrNull(folder));
            bundle.putString("mrn", AppUtils.handleStrNull(mrn));
            bundle.putString("canBeReplied", AppUtils.handleStrNull(canBeReplied));
            bundle.putString("fromAddress", AppUtils.handleStrNull(from_address));
            bundle.putString("composeEntry", "fromMessageInboxList");
            bundle.putString("tasks", AppUtils.handleStrNull(echMsgData));
            return bundle;
        }
        return bundle;
    }

    public void performExtraInboxDownloads() {
        // Runs only when no load-more is running, a network is available and the pending message
        // set from AppUtils is not empty.
        if (!AppState.getInstance().isLoadMoreMsgInProgress() && AppUtils
                .isNetworkAvailable(registeredContext) && !AppUtils.getEpicMessageSet(context).isEmpty()) {
            activity.startActivityForResult(new Intent(activity,
                            TransparentFrameActivity.class), 0);
            // Swipe and spinner are disabled and the in-progress flag is set, so no refresh or
            // filter change can start while this download runs.
            swipeRefresh.setEnabled(false);
            emailSpinner.setEnabled(false);
            AppState.getInstance().setLoadMoreMsgInProgress(true);
            AppState.getInstance().loadMoreRequested = true;
            // The host activity is cast to KPBaseActivity, so this method needs that type of host.
            emailDataManager.initiateMsgUpdateDownload(context, ((KPBaseActivity)getActivity()));
        }
    }

    public final void openComposeIfAllowed(String access) {

        // Null or empty access counts as 0 and is refused; for example "2" opens compose and "0"
        // shows the access-denied dialog.
        int accessValue = 0;
        if (null != access && access.length() > 0) {
            accessValue = AppUtils.parseInt(access);
        }

        if (accessValue > 0) {
            Intent intent = new Intent(getActivity(), ActivityWithoutActionBarForEmail.class);
            intent.putExtra("composeEntry", "fromMessageInboxList");
            Bundle bundle = new Bundle();
            bundle.putInt("fragment", 101);
            intent.putExtras(bundle);
            getActivity().startActivityForResult(intent, 401);
        } else {
            showAlertDialog(getString(R.string.access_denied_title),
                    getString(R.string.access_denied_msg));
        }
    }

    // Confirms the delete dialog and sends the delete request for the selected message
    public final DialogInterface.OnClickListener confirmDeleteListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
                    .getSupportFragmentManager(), context)) {
                dialog.dismiss();
                messageList.requestDisallowInterceptTouchEvent(false);
                // Reads the activity again because this listener runs later, after a dialog click.
                activity = getActivity();
                // The button is hidden and the mark cleared before sending; deletePosition stays
                // set for the task's success branch.
                deleteButton.setVisibility(View.GONE);
                deleteItemView = null;
                deleteItemId = -1;
                inboxAdapter.setDelPosition(deleteItemId);
                MessageInboxJsonObj obj = messages.get(deletePosition);
                String messageId = obj.getMessageID();
                // Request parameters: base parameters, session token and MRN, the row's relId
                // (empty when null), folder INBOX and the single message id.
                Map<String, String> params = new HashMap<>();
                params.putAll(AppUtils.getBaseParams());
                params.put("token", SessionManager.getInstance().getServiceDelegateInstance(context).getToken(context));
                params.put("mrn", SessionManager.getInstance().getServiceDelegateInstance(context).getMRN(context));
                params.put("relId", obj.getRelId() == null ? "" : obj.getRelId());
                params.put("folder", "INBOX");
                params.put("messageIds", messageId);
                // Sent as a POST with SSO session and GUID headers from the data manager.
                deleteMessageRemote(ServiceUrls.getDeleteMessageUrl(), "POST", params,
                        AppUtils.buildGuidSsoSesionHeaders(emailDataManager.getSsoSessionId(context),
                                emailDataManager.getGuid(context)));
            }
        }
    };

    public final DialogInterface.OnClickListener cancelDeleteListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
                    .getSupportFragmentManager(), context)) {
                // Cancelling hides the button, clears the mark and lets the list take touches
                // again.
                finishActionMode();
                deleteButton.setVisibility(View.GONE);
                deleteItemView = null;
                deleteItemId = -1;
                inboxAdapter.setDelPosition(deleteItemId);
                dialog.dismiss();
                messageList.requestDisallowInterceptTouchEvent(false);

            }

        }
    };

    public final void showAlertDialog(String title, String message) {
        // Not cancelable, so the user must choose Call or Cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(context.getString(R.string.call), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
                        .getSupportFragmentManager(), context)) {

                    AppState.getInstance().setClickFlg(false);
                    // The number is stored in AppState first; it is cleared only when call
                    // permission is already held, so without permission it stays set.
                    AppState.getInstance().pendingCharSequence = context.getString(
                            R.string.call_18004644000);
                    if (PermissionUtils.checkCallPermission(context)) {
                        AppState.getInstance().pendingCharSequence = null;
                        // A call is placed only if the device can make one; otherwise the dialog
                        // simply closes.
                        if (AppUtils.isCallOptionAvailable(context)) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +
                                    context.getString(
                                            R.string.call_18004644000)));
                            context.startActivity(callIntent);

                        }
                    }
                    // After an access denial, both buttons move the spinner back to the last
                    // accepted position.
                    if (accessDenied) {
                        emailSpinner.setSelection(selectedPosition);
                    }
                    dialog.dismiss();
                }

            }
        });
        builder.setNegativeButton(context.getString(R.string.cancel_text), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
                        .getSupportFragmentManager(), context)) {
                    AppState.getInstance().setClickFlg(false);
                    if (accessDenied) {
                        emailSpinner.setSelection(selectedPosition);
                    }
                    dialog.dismiss();
                }

            }
        });
        builder.create().show();
    }

    // Hides the delete button of the selected row when an alert is dismissed
    public final DialogInterface.OnClickListener clearDeletePosListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
                    .getSupportFragmentManager(), context)) {
                if (deleteItemView != null) {
                    toggleListDelPos(deleteItemId, deleteItemView);
                    deleteItemView = null;
                    deleteItemId = -1;
                    inboxAdapter.setDelPosition(deleteItemId);
                }
                dialog.dismiss();
                messageList.requestDisallowInterceptTouchEvent(false);

            }

        }
    };

    /**
     * Hides the delete button inside the given row view; the id argument is not used.
     */
    public void toggleListDelPos(int id, View view) {
        view.findViewById(R.id.deletemsg_button).setVisibility(View.GONE);
    }

    public void registerEvent(Context context) {
        // Listens for the send-result action that sentReceiver handles.
        LocalBroadcastManager.getInstance(context).registerReceiver(sentReceiver,
                new IntentFilter("com.service.message.sent.event"));
        // Kept so unRegisterEvent uses the same LocalBroadcastManager instance.
        registeredContext = context;
        receiverRegistered = true;

    }

    public void unRegisterEvent() {

        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(registeredContext).unregisterReceiver(sentReceiver);
            receiverRegistered = false;
        }

    }

    /**
     * Sends status 302 with data "true" to onSendSuccess; any other status or data goes to
     * onSendError. An intent with no notify_data extra is ignored.
     */
    public final BroadcastReceiver sentReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            ServiceObject data = intent.getParcelableExtra("notify_data");

            if (data != null) {

                if (data.getStatus() == 302) {
                    if ("true".equalsIgnoreCase(data.getData())) {
                        // Success
                        onSendSuccess(data.getServiceId());

                    } else {
                        // Failed
                        onSendError(data.getServiceId());

                    }

                } else {
                    onSendError(data.getServiceId());
                }

            }

        }
    };

    public final void handleFailedMessageClick(View view) {
        // Without the base URL setting, a generic error dialog appears instead.
        if (AppUtils.getKeyValueFromConFigMapAppProfile("kpBaseUrl") != null) {
            RelativeLayout bannerText = (RelativeLayout) notificationBar.findViewWithTag(view.getTag())
                    .findViewById(R.id.failedMessageBanner);
            LinearLayout messageLayout = (LinearLayout) bannerText.findViewById(R.id.messageLayout);

            // The banner's tag is the message id that updateNotificationBar stored, and it is used
            // as the key into AppState's notification map.
            MessageSentJsonObj obj = AppState.getInstance().getMessagesNotifications()
                    .get(view.getTag());
            if (AppUtils.checkRecipientsForAllMembers(context)) {
                if (AppUtils.checkAccessForAllMembers(context)) {
                    hideNotificationBarDelayed();
                    // The bundle is built from the message object before the message is removed
                    // from AppState and the outbox table, so compose still gets the subject, body
                    // and attachments.
                    Bundle bundle = buildFailedMessageBundle(obj, view.getTag());

                    // Delete this message from the AppState Map and OutBox Table as well.

                    AppState.getInstance().getMessagesNotifications().remove((Integer) view.getTag());
                    DataServiceFacade.getInstance(context).deleteMessageFromOutBox(context, (Integer) view.getTag());

                    // open compose message page
                    Intent intent = new Intent(getActivity(), ActivityWithoutActionBarForEmail.class);
                    // This entry value tells the compose screen it is resending a failed message
                    // rather than starting a new one.
                    intent.putExtra("composeEntry", "fromFailedMessageInboxList");
                    intent.putExtras(bundle);
                    getActivity().startActivityForResult(intent, 401);
                } else {
                    showAlertDialog(getString(R.string.access_denied_title),
                            getString(R.string.access_denied_msg));
                }
            } else {
                showAlertDialog(getString(R.string.callfor_assist_title),
                        getString(R.string.callfor_assist_msg));
            }
        } else {
            AppUtils.showErrorDialog(context);
        }
    }

    public final Bundle buildFailedMessageBundle(MessageSentJsonObj obj, Object recipientName) {

        // With a null message object the bundle holds only the fragment id.
        Bundle bundle = new Bundle();
        bundle.putInt("fragment", 101);
        if (null != obj) {
            bundle.putString("subject", AppUtils.handleStrNull(obj.getSubject()));
            bundle.putString("body", AppUtils.handleStrNull(obj.getBody()));
            bundle.putString("recipientname", AppUtils.handleStrNull(obj.getRecipient()));
            bundle.putString("messageid", AppUtils.handleStrNull(obj.getMessageID()));
            bundle.putString("relID", AppUtils.handleStrNull(obj.getRelId()));
            // Folder is fixed to INBOX, and the doctor name comes from the message's to-address.
            bundle.putString("folder", "INBOX");
            bundle.putString("mrn", AppUtils.handleStrNull(obj.getMrn()));
            bundle.putString("fromAddress", AppUtils.handleStrNull(obj.getFromAddress()));
            bundle.putString("doctorname", AppUtils.handleStrNull(obj.getToAddress()));
            if (obj.getAttachments() != null) {
                // Attachments are added only when present, cast to Serializable for the bundle.
                bundle.putSerializable("attachments", (Serializable) obj.getAttachments());
            }
        }
        return bundle;
    }

    /**
     * Static so the count is shared across instances and can be updated without an instance.
     */
    public static void addProgress(final int value) {
        EmailInboxFragment.progressCount += value;
    }

    /**
     * Called before a refresh begins and after it finishes, so each download counts from zero.
     */
    public static void resetProgress() {
        EmailInboxFragment.progressCount = 0;
    }

}
