/*
 * Shows the user's sent messages in a pull-to-refresh list, with a spinner that switches between
 * all sent messages and one member's messages. The flow starts in onCreate, which loads the
 * locally held list through the presenter and then asks it for a server fetch when the network is
 * up. onCreateView builds the view once and keeps it. listMode, memberMrn and selectedPosition are
 * shared state: the spinner callback sets them, and addEmailListData reads them to rebuild the
 * list. Tapping a row opens a detail fragment whose arguments come from buildMessageArgs. The
 * dialog listeners clear the shared click flag in AppState.
 */
package app.mail.sent;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.Analytics;
import app.appointment.booking.ui.EmailSpinnerAdapter;
import app.appointment.state.AppState;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.PermissionUtils;
import app.data.facade.DataServiceFacade;
import mail.presenter.SentItemsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

/**
 * This class is responsible for showing the list of messages sent by user
 */
public class SentMessagesFragment extends Fragment implements MessageListView, AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public MessageListAdapter adapter;
    public List<MessageInboxJsonObj> messages;
    public FragmentManager fragmentManager;
    public Spinner spinner;
    public EmailSpinnerData selectedData;
    public EmailSpinnerAdapter spinnerAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public TextView emptyView;
    public Context context;
    public DataServiceFacade dataManager;
    public SentItemsPresenter presenter;
    /**
     * Holds 3 to show all sent messages, 4 to show only the messages for memberMrn, or 1 to leave
     * the screen on the next addEmailListData call.
     */
    public int listMode;
    /**
     * Set whenever an Inbox label is chosen in the spinner. The access-denied dialog buttons read
     * it to decide whether to move the spinner back to selectedPosition.
     */
    public boolean allMessagesSelected;
    /**
     * Spinner position that was last applied to the list. It starts at 0, so the spinner's first
     * callback for position 0 takes the no-change branch of onItemSelected.
     */
    public int selectedPosition = 0;
    /**
     * MRN of the member chosen in the spinner. It filters the list in mode 4 and is reset to an
     * empty string when all messages are chosen.
     */
    public String memberMrn = "";
    /**
     * Cached root view so that a later onCreateView call, for example when coming back from the
     * detail screen's back stack entry, reuses the built list instead of inflating a new one.
     */
    public View rootView;
    public AlertDialogWrapper alertDialog;
    public TextView spinnerText;

    /**
     * OK handler for general error dialogs. Dismissing it rebuilds the list from local data
     * through updateUi, which also turns pull-to-refresh back on.
     */
    public final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            AppState.getInstance().setClickFlg(false);
            updateUi();
        }
    };

    /**
     * OK handler for the status-code-125 dialog. It signs the user off through dataManager, which
     * onCreateView assigns, so this needs the view to have been created.
     */
    public final DialogInterface.OnClickListener signOffListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            AppState.getInstance().setClickFlg(false);
            dataManager.signOff((Activity) context);
        }
    };


    /**
     * callback
     */
    public interface ItemClickListener {

        /**
         * Receives the tapped row view and its adapter position.
         */
        void onClick(View view, int position);
    }

    /**
     * this class is implemented to handle the touch event for the recyclerview
     */
    public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Gets only taps. The gesture detector below reports true only for a single tap up, so
         * drags and flings never reach the listener.
         */
        public ItemClickListener listener;
        public GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context1,
                              final ItemClickListener listenr) {
            listener = listenr;
            gestureDetector = new GestureDetector(context1,
                    new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Finds the row through the fragment's recyclerView field, not the rv argument.
            // Returning false leaves scrolling and other touch handling to the RecyclerView.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null && listener != null
                    && gestureDetector.onTouchEvent(e)) {
                listener.onClick(child, rv.getChildAdapterPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView arg0, MotionEvent arg1) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean arg0) {
        }
        
    }

    /**
     * this method init spinner ui.
     */
    public final void initSpinner() {
        // Builds a fresh adapter from the presenter's spinner entries each time it runs. The
        // drop-down is offset by 67 units converted through AppUtils.convertToDp. Setting the
        // listener after the adapter means selections go to onItemSelected.
        spinnerAdapter = null;
        spinnerAdapter = new EmailSpinnerAdapter(context, R.layout.email_spinner_item, getSentSpinnerData(), 0);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setDropDownVerticalOffset(AppUtils.convertToDp(67, context));
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);
        // The spinner stays disabled from initUI until here, so it takes no taps before its
        // entries are in place.
        spinner.setEnabled(true);
    }

    /**
     * The presenter is built with this fragment as its MessageListView. When offline, no fetch is
     * started and only the network error dialog shows; its OK button then redraws the list from
     * local data.
     */
    public final void fetchSentMessages() {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(context);
        if (isNetworkAvailable) {
            presenter.fetchSentItemsFromServer();
        } else {
            showErrorDialog(getString(R.string.data_unavailable_title), getString(R.string.alert_network_error));
        }
    }

    /**
     * this method returns the member data which present in SentList.
     */
    public final List<EmailSpinnerData> getSentSpinnerData() {
        // Spinner entries come from the presenter. Positions in this list are the same indexes
        // that AppState's last position refers to.
        return presenter.getSentEmailSpinnerData(context);
    }

    /**
     * Sets the label over the spinner from AppState's last position. With more than one member,
     * position -1 or any Inbox label shows the all-messages text, and any other entry shows its
     * first and last name joined by a space. With exactly one member, entry 0's name is always
     * shown, so memberData must not be empty then. For example, last position 2 holding a member
     * entry shows that entry's first name, a space and its last name.
     */
    public final void updateMemberName() {
        List<EmailSpinnerData> memberData = getSentSpinnerData();
        String curentmember = "";
        // Any last position other than -1 must index memberData, because it is read directly here
        // and again below.
        if (-1 != AppState.getInstance().getLastPosition()) {
            curentmember = memberData.get(AppState.getInstance().getLastPosition()).getMemberName();
        }
        int memberListCount = presenter.getMemberListCount(context);
        if (memberListCount != 1) {
            if (-1 == AppState.getInstance().getLastPosition()
                    || "Inbox".equalsIgnoreCase(curentmember)
                    || "Inbox \u2212 All".equalsIgnoreCase(curentmember)
                    || "Inbox - All".equalsIgnoreCase(curentmember)) {
                spinnerText.setText(getResources().getString(R.string.eyd_all_messages));
            } else if ("Inbox Messages".equalsIgnoreCase(curentmember)) {
                spinnerText.setText(getResources().getString(R.string.eyd_all_messages));
            } else {
                String memberName = memberData.get(AppState.getInstance().getLastPosition())
                        .getMemberFirstName();
                String memberLname = memberData.get(AppState.getInstance().getLastPosition()).getMemberLastName();
                spinnerText.setText(memberName + " " + memberLname);
            }
        } else {
            String memberName = memberData.get(0).getMemberFirstName();
            String memberLname = memberData.get(0).getMemberLastName();
            spinnerText.setText(memberName + " "
                    + memberLname);
        }
    }

    /**
     * this method add the details of member to be displayed in the member list.
     */
    public void addEmailListData() {
        // Pull-to-refresh is re-enabled and its listener attached again here because onRefresh and
        // the status-125 handler detach it when they show a dialog.
        swipeRefresh.setEnabled(true);
        swipeRefresh.setRefreshing(false);

        swipeRefresh.setOnRefreshListener(this);

        // Mode 3 reloads every sent message from the presenter. Each rebuild makes a new adapter.
        // A null or empty result hides the list and shows emptyView instead.
        if (listMode == 3) {
            if (null != messages) {
                messages.clear();
            }
            messages = presenter.getSentListData(context);

            if (null != messages) {
                if (!messages.isEmpty()) {
                    adapter = null;
                    adapter = new MessageListAdapter(context, messages);
                    recyclerView.setAdapter(adapter);
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else if (listMode == 4) {
            if (null != messages) {
                messages.clear();
            }
            messages = (ArrayList<MessageInboxJsonObj>) presenter.getSentListData(context, memberMrn);
            if (null != messages) {
                if (!messages.isEmpty()) {
                    adapter = null;
                    adapter = new MessageListAdapter(context, messages);
                    recyclerView.setAdapter(adapter);
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else if (listMode == 1) {
            getActivity().onBackPressed();
        }
    }

    /**
     * this method contains initialization of all the view present in
     * SentMessagesFragment.
     */
    public final void initUI(View view) {
        // recyclerView must already be assigned; onCreateView does that before calling this
        // method. The member label is set before the spinner is built so that it matches
        // AppState's current last position.
        recyclerView.setVisibility(View.VISIBLE);
        spinner = (Spinner) view.findViewById(R.id.eyd_spinner);
        spinner.setEnabled(false);
        spinnerText = (TextView) view.findViewById(R.id.spinner_text);
        spinnerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.performClick();
            }
        });
        emptyView = (TextView) view.findViewById(R.id.tv_emptyView);
        updateMemberName();
        initSpinner();
        // Binds any messages already loaded in onCreate, so the list shows local data before a
        // server fetch returns.
        if (null != messages && !messages.isEmpty()) {
            adapter = new MessageListAdapter(context, messages);
            recyclerView.setAdapter(adapter);
        }// for checking if any item in the email list when message details list
        // screen displays
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context for all later presenter, dialog and adapter calls.
        context = getActivity();
        presenter = new SentItemsPresenter(context, SentMessagesFragment.this);
        // Starts in all-messages mode and writes position 0 to AppState, so updateMemberName and
        // the spinner begin on the first entry.
        listMode = 3;
        AppState.getInstance().setLastPosition(selectedPosition);
        messages = new ArrayList<MessageInboxJsonObj>();
        // The empty list made on the line above is replaced at once by the presenter's local data.
        // onCreateView binds that data, and the network fetch follows it.
        messages = presenter.getSentListData(context);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getActivity().getString(R.string.eyd_sent_messages_title_updated));
        fetchSentMessages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /**
         * Inflate the layout for this fragment
         */
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.sent_messages_list, container, false);
        // Set back  enable true
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /**
         * Initialize dataManager for handling logoutEvent for status code 125
         */
        dataManager = DataServiceFacade.getInstance(context);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
                getActivity().getString(R.string.eyd_sent_messages_title_updated));
        fragmentManager = getActivity().getSupportFragmentManager();

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container_sent_list);
        // Refresh is turned off at first. onRefresh and addEmailListData manage it after that.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setRefreshing(false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.email_sent_recyclerview);
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        initUI(rootView);

        Analytics.getInstance().logScreenEvent(context, "Sent Messages");

        // A tap opens the detail screen only when the network is available and the list has items.
        // The transaction replaces the shared fragment container and is added to the back stack,
        // so going back returns here and reuses rootView.
        recyclerView
                .addOnItemTouchListener(new RecyclerTouchListener(context,
                        new ItemClickListener() {

                            @Override
                            public void onClick(View view, final int position) {
                                if (AppUtils.checkNetworkAvailablity(context)) {
                                    if (null != messages && !messages.isEmpty()) {
                                        FragmentTransaction fragTransaction = fragmentManager
                                                .beginTransaction();
                                        Bundle bundle = buildMessageArgs(position);
                                        SentMessageDetailFragment fragobj = new SentMessageDetailFragment();
                                        fragobj.setArguments(bundle);
                                        if (fragobj.isAdded()) {
                                            fragTransaction.show(fragobj);
                                        } else {
                                            fragTransaction.replace(
                                                    R.id.fragment_container,
                                                    fragobj);
                                            fragTransaction.addToBackStack(null);
                                            fragTransaction.commit();
                                        }
                                    }
                                }

                            }

                        }));
        return rootView;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View spinnerView, int position, long id) {
        // The position is stored in AppState before any check so that updateMemberName reflects
        // the latest choice. The same-position guard skips reloading when the current entry is
        // chosen again.
        AppState.getInstance().setLastPosition(position);
        if (selectedPosition != position) {// This is to handle the call
            // every time when user clicks on the
            // list item
            selectedData = (EmailSpinnerData) parent
                    .getItemAtPosition(position);
            String memName = selectedData.getMemberName();
            // Member entries: in both entitlement cases the label shows the member's name, mode 4
            // filters by the member's MRN and selectedPosition moves forward. For example,
            // choosing position 2 from 0 loads that member's messages and stores 2.
            if (null != memName && !"Inbox".equalsIgnoreCase(memName)
                    && !"Inbox \u2212 All".equalsIgnoreCase(memName)
                    && !"Inbox - All".equalsIgnoreCase(memName)
                    && !"Inbox Messages".equalsIgnoreCase(memName)) {
                if (presenter.getEntitlementsCount(context) > 0) {
                    spinnerText.setText(selectedData.getMemberFirstName() + " "
                            + selectedData.getMemberLastName());
                    listMode = 4;
                    memberMrn = selectedData.getMemberMRN();
                    addEmailListData();
                    selectedPosition = position;
                } else { // Show email messages when no entitlements are added.
                    spinnerText.setText(selectedData.getMemberFirstName() + " "
                            + selectedData.getMemberLastName());
                    listMode = 4;
                    memberMrn = selectedData.getMemberMRN();
                    addEmailListData();
                    selectedPosition = position;
                }
            } else if (null != memName && ("Inbox".equalsIgnoreCase(memName) || "Inbox \u2212 All".equalsIgnoreCase(memName)
                    || "Inbox - All".equalsIgnoreCase(memName))) {
                // Show access denied dialog if members entitlements count is greater than zero and the member list is empty
                if (presenter.getEntitlementsCount(context) > 0) {
                    // When entitlements exist but the presenter's member list is empty, the
                    // access-denied dialog opens and selectedPosition keeps its old value, so
                    // either dialog button can move the spinner back to it.
                    if (presenter.getMessCountMemberList(context).getMemberList().isEmpty()) {
                        allMessagesSelected = true;
                        showAccessDeniedDialog(getString(R.string.access_denied_title), getString(R.string.access_denied_msg));
                    } else {
                        // Otherwise all messages are shown: mode 3, MRN cleared, list rebuilt, and
                        // the new position recorded.
                        spinnerText.setText(getResources().getString(R.string.eyd_all_messages));
                        listMode = 3;
                        memberMrn = "";
                        addEmailListData();
                        selectedPosition = position;
                        allMessagesSelected = true;
                    }
                } else { // Show all email messages when no entitlements are added.
                    spinnerText.setText(getResources().getString(R.string.eyd_all_messages));
                    listMode = 3;
                    memberMrn = "";
                    addEmailListData();
                    selectedPosition = position;
                    allMessagesSelected = true;
                }
            } else if (null != memName && "Inbox Messages".equalsIgnoreCase(memName)) {
                // "Inbox Messages" moves the spinner back to the previous selection and then,
                // through mode 1, leaves the screen by the back action.
                listMode = 1;
                spinner.setSelection(selectedPosition);
                addEmailListData();
                selectedPosition = position;
            }
        } else {
            selectedData = (EmailSpinnerData) parent.getItemAtPosition(position);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner shown by the pull gesture is cleared at once. Offline, pull-to-refresh is
        // disabled and detached until the dialog's OK rebuilds the list through addEmailListData.
        swipeRefresh.setEnabled(true);
        swipeRefresh.setRefreshing(false);
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(context);
        if (isNetworkAvailable) {
            fetchSentMessages();
        } else {
            swipeRefresh.setEnabled(false);
            swipeRefresh.setOnRefreshListener(null);
            swipeRefresh.setRefreshing(false);
            showErrorDialog(getString(R.string.data_unavailable_title), getString(R.string.alert_network_error));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set title
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
                getActivity().getString(R.string.eyd_sent_messages_title_updated));
    }

    @Override
    public void showErrorDialog(String title, String message) {
        // Each call replaces alertDialog with a new wrapper. Its OK button uses okListener, which
        // redraws the list.
        alertDialog = new AlertDialogWrapper(context, title,
                message, context.getString(R.string.ok_text),
                okListener, null, null);
        alertDialog.showDialog();
    }

    @Override
    public void showErrorDialogForStatusCode125(String title, String message) {
        // Refresh is turned off for good on this path, because the OK button signs the user off
        // instead of redrawing the list.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(null);
        swipeRefresh.setRefreshing(false);
        alertDialog = new AlertDialogWrapper(context, title,
                message, context.getString(R.string.ok_text),
                signOffListener, null, null);
        alertDialog.showDialog();
    }

    @Override
    public void stopRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void updateUi() {
        // Rebuilds the list in the current listMode from data the presenter holds.
        addEmailListData();
    }

    /**
     * this method builds the Bundle object which contains message detail.
     */
    public final Bundle buildMessageArgs(int position) {
        // Reads the full database row by the message ID of the list item at position, so position
        // must be a valid index into messages. Each field is passed through handleStrNull before
        // it goes into the bundle under the keys below.
        Bundle args = new Bundle();
        MessageInboxJsonObj obj = presenter.fetchARowFromDatabaseOnMessageId(context, messages.get(position).getMessageID());
        args.putString("subject", AppUtils.handleStrNull(obj.getSubject()));
        args.putString("mrn", AppUtils.handleStrNull(obj.getMrn()));
        args.putString("messageid", AppUtils.handleStrNull(obj.getMessageID()));
        args.putString("relID", AppUtils.handleStrNull(obj.getRelId()));
        args.putString("fromAddress", AppUtils.handleStrNull(obj.getFromAddress()));
        args.putString("recipientname", AppUtils.handleStrNull(obj.getRecipientName()));
        args.putString("body", AppUtils.handleStrNull(obj.getBody()));
        args.putString("attachments", AppUtils.handleStrNull(obj.getAttachments()));
        return args;
    }

    /**
     * Show access denied dialog
     */
    public final void showAccessDeniedDialog(String title, String message) {
        // The dialog cannot be cancelled, so the user has to choose one of the two buttons. Both
        // buttons clear the click flag and, when all messages were chosen, move the spinner back
        // to the last applied position.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.call),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        if (!AppointmentTimeChecker.isFragmentManagerNull(fm, context)) {
                            AppState.getInstance().setClickFlg(false);
                            // The call number resource is stored as pending before the permission
                            // check. It is cleared only when permission is already granted, and a
                            // call is then placed only if the device can make calls.
                            AppState.getInstance().pendingCharSequence = context
                                    .getString(R.string.call_18004644000);
                            if (PermissionUtils
                                    .checkCallPermission(context)) {
                                AppState.getInstance().pendingCharSequence = null;
                                boolean isCallOptionAvailable = AppUtils.isCallOptionAvailable(context);
                                if (isCallOptionAvailable) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + context.getString(R.string.call_18004644000)));
                                    context.startActivity(intent);
                                }
                            }
                            if (allMessagesSelected) {
                                spinner.setSelection(selectedPosition);
                            }
                            // The dialog is dismissed only when the fragment-manager check passes.
                            // Otherwise it stays open.
                            dialog.dismiss();
                        }
                    }
                });

        builder.setNegativeButton(context.getString(R.string.cancel_text),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        if (!AppointmentTimeChecker.isFragmentManagerNull(fm, context)) {
                            AppState.getInstance().setClickFlg(false);
                            if (allMessagesSelected) {
                                spinner.setSelection(selectedPosition);
                            }
                            dialog.dismiss();
                        }
                    }
                });

        builder.create().show();
    }
}
