/*
 * Shows a RecyclerView list of PHPListData rows and picks one of five layouts for each row: a
 * member header, an API-failure card, an up-to-date card, a hidden group-2 row, or a care-item
 * card. getItemViewType and onBindViewHolder classify rows by the same rules, and both update the
 * shared dueCount whenever they pass a header, so the header's no-due banner reads that count. An
 * item card shows a status and due line, an optional letter from the doctor, and one action taken
 * from the first entry of its action list. Touches and links flow into handleAction, a
 * Handler-driven details opener, or fragment transactions that replace R.id.fragment_container. A
 * tap on a summary WebView posts message 1 with a 300 ms delay, and a link followed in that
 * WebView posts message 2, which removes it first.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.DateUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;
import org.kp.tpmg.preventivecare.alpha.view.AppointmentScheduleActivity;

public class PhpListAdapter extends RecyclerView.Adapter<PhpListAdapter.BaseViewHolder> implements Handler.Callback {
    /**
     * Config key looked up in the app profile; its presence is part of the test that decides
     * whether postParam is overwritten before an in-WebView post.
     */
    private static final String QA_JUNE_WS = "wsBaseURL";
    /**
     * A followed link must contain this and the next substring to be posted inside the WebView
     * instead of opened externally.
     */
    private static final String URI_MATCH_STR = "health-portal.example/ContentCampaignFramework";
    private static final String URI_DEV_MATCH_STR = "health-portal.example/ContentCampaignFrameworkDev";
    /**
     * View type codes used by getItemViewType and onBindViewHolder are 0 for a header, 1 for a
     * care item, 3 for an API failure, 4 for no due items and this one for group "2"; 2 is never
     * returned.
     */
    private static final int VIEW_TYPE_GROUP2 = 5;
    /**
     * The three typefaces are loaded once in the constructor, and every view holder reuses them,
     * so holders must be created after construction finishes.
     */
    public final Typeface boldFont;
    public final Context context;
    /**
     * Starts at -1 and takes the header row's getDueCountList value each time a header is typed or
     * bound; the header binding shows the no-due banner only when this is 0.
     */
    public int dueCount = -1;
    public final FragmentManager fragmentManager;
    // Message 2 cancels a pending tap on a summary; message 1 opens the tapped item's details.
    public final Handler handler = new Handler(this);
    /**
     * Rebuilt from scratch on each openHistory call and handed to the history fragment as a
     * Serializable.
     */
    public ArrayList<PHPListData> historyList;
    /**
     * When true, the no-due banner stays hidden even when the header's due count is 0.
     */
    public boolean hideDueCard;
    public final List<PHPListData> items;
    public final LayoutInflater inflater;
    public final DataServiceFacade memberRepository;
    /**
     * Row whose summary WebView was last released; -1 means none yet, and handleMessage ignores
     * message 1 while it is -1.
     */
    public int pendingPosition = -1;
    /**
     * Substituted as the last query value of in-WebView posts.
     */
    public String postParam;
    public final Typeface regularFont;
    public final Typeface mediumFont;

    /**
     * Common base type, so onCreateViewHolder can return any of the row holders through one
     * declared type.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for member header rows: a round photo or an initials badge, the member name, a
     * history link and the no-due banner.
     */
    public class MemberViewHolder extends BaseViewHolder {
        public TextView emptyImageText;
        public TextView historyText;
        public RelativeLayout noDueLayout;
        public ImageView photoView;
        public TextView nameText;

        /**
         * Looks up each child view once and applies the adapter's shared fonts, so binding only
         * sets text and visibility.
         */
        public MemberViewHolder(View view) {
            super(view);
            this.photoView = (ImageView) view.findViewById(R.id.php_member_img);
            this.nameText = (TextView) view.findViewById(R.id.php_membername);
            this.historyText = (TextView) view.findViewById(R.id.php_view_history);
            this.noDueLayout = (RelativeLayout) view.findViewById(R.id.no_due_lyt);
            this.emptyImageText = (TextView) view.findViewById(R.id.empty_img_txt);
            this.nameText.setTypeface(PhpListAdapter.this.regularFont);
            this.historyText.setTypeface(PhpListAdapter.this.mediumFont);
            this.emptyImageText.setTypeface(PhpListAdapter.this.regularFont);
        }
    }

    /**
     * Holder for a care-item card; it listens to its own header layout, and bindItem fills every
     * other view on each bind.
     */
    public class PhpItemViewHolder extends BaseViewHolder implements View.OnClickListener {
        public Button scheduleButton;
        public TextView bookDateText;
        public ImageView bellIcon;
        public LinearLayout letterContainer;
        public CardView cardView;
        public TextView dueDateText;
        public View dividerView;
        public TextView detailsText;
        public TextView letterFromDoctorText;
        public final WebView summaryWebView;
        public LinearLayout headerLayout;
        public TextView itemNameText;
        public TextView locationsText;
        public LinearLayout scheduledLayout;

        public PhpItemViewHolder(View view) {
            super(view);
            this.itemNameText = (TextView) view.findViewById(R.id.php_itemname_text);
            this.dueDateText = (TextView) view.findViewById(R.id.php_duedate_text);
            this.detailsText = (TextView) view.findViewById(R.id.php_item_details_text);
            this.headerLayout = (LinearLayout) view.findViewById(R.id.php_item_header_lyt);
            this.locationsText = (TextView) view.findViewById(R.id.txt_locations);
            this.scheduledLayout = (LinearLayout) view.findViewById(R.id.scheduled_rellyt);
            this.letterFromDoctorText = (TextView) view.findViewById(R.id.txt_letter_from_your_doctor);
            this.letterContainer = (LinearLayout) view.findViewById(R.id.rl_letter_container);
            this.summaryWebView = (WebView) view.findViewById(R.id.php_item_summary_text);
            this.scheduleButton = (Button) view.findViewById(R.id.schedule_now_text);
            this.cardView = (CardView) view.findViewById(R.id.card_layout);
            this.bellIcon = (ImageView) view.findViewById(R.id.php_img_bell_icon);
            this.bookDateText = (TextView) view.findViewById(R.id.appointment_book_date_text);
            this.dividerView = view.findViewById(R.id.php_details_divider);
            // A tap on the card header opens the details fragment through onClick below.
            this.headerLayout.setOnClickListener(this);
            this.scheduleButton.setTypeface(PhpListAdapter.this.boldFont);
            this.letterFromDoctorText.setTypeface(PhpListAdapter.this.regularFont);
            this.itemNameText.setTypeface(PhpListAdapter.this.boldFont);
            this.dueDateText.setTypeface(PhpListAdapter.this.mediumFont);
            this.detailsText.setTypeface(PhpListAdapter.this.regularFont);
            this.bookDateText.setTypeface(PhpListAdapter.this.regularFont);
            this.locationsText.setTypeface(PhpListAdapter.this.regularFont);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time from the adapter, not captured at bind time, so
            // it follows rows that moved after binding.
            int position = getAdapterPosition();
            FragmentTransaction ft = PhpListAdapter.this.fragmentManager.beginTransaction();
            String memeberType = PhpListAdapter.this.items.get(position).getMemberType();
            // The shared AppState flag is cleared before details open; openMemberDetails does the
            // same, so both ways in leave it false.
            AppState.getInstance().pendingFlagS = false;
            PhpListAdapter.this.showMemberFragment(position, ft, memeberType);
        }

        /**
         * Resets the summary WebView and wires its client and touch listener, then fills the card
         * for group "1" or hides it for every other group. After that, the appointment-booked date
         * decides between a "scheduled" line and the status, due-date and action area. Because
         * holders are recycled, each branch sets the visibility of every view it controls.
         */
        public final void bindItem(final int position) {
            String scheduleDate = "";
            final PHPListData phpListData = PhpListAdapter.this.items.get(position);
            String group = phpListData.getgroup();
            String memnerId = phpListData.getMrn();
            // The summary is hidden first so a recycled holder never keeps a summary from its
            // previous row; only flipped rows show it again below.
            this.summaryWebView.setVisibility(View.GONE);
            String pid = phpListData.getappointmentBookedDate();
            // Each bind gets a new client, and each client keeps the phone number that its own
            // call dialog reads.
            PhpWebViewClient objWebViewClient = new PhpWebViewClient();
            this.summaryWebView.setWebViewClient(objWebViewClient);
            this.summaryWebView.setBackgroundColor(ContextCompat.getColor(PhpListAdapter.this.context, R.color.cardview_light_background));
            this.summaryWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A tap on the summary opens the details shortly after, unless a link in it is handled first.
                    if (v.getId() == R.id.php_item_summary_text) {
                        // Action 1 is MotionEvent.ACTION_UP, so only a finished touch schedules
                        // the open. Returning false lets the WebView still handle the touch and
                        // follow links.
                        switch (event.getAction()) {
                            case 1:
                                // If the touch followed a link, shouldOverrideUrlLoading posts
                                // message 2, which removes this message before its 300 ms pass.
                                // Setting pendingPosition after posting is fine, because the
                                // handler runs the message later on the same thread.
                                PhpListAdapter.this.handler.sendEmptyMessageDelayed(1, 300);
                                PhpListAdapter.this.pendingPosition = position;
                                break;
                        }
                    }
                    return false;
                }
            });
            // A row with a null group hides its whole card at the else branch at the end of the
            // method.
            if (group != null) {
                String carepathName = phpListData.getCarepathName();
                String title;
                if (group.equalsIgnoreCase("1")) {
                    this.cardView.setVisibility(View.VISIBLE);
                    this.itemNameText.setVisibility(View.VISIBLE);
                    this.itemNameText.setText(AppUtils.handleStrNull(carepathName));
                    this.detailsText.setVisibility(View.VISIBLE);
                    String surpressed = phpListData.getealertSuppressed();
                    String eAlertId = phpListData.getealertId();
                    // The letter row needs a non-empty eAlert id, a non-empty suppressed flag, and
                    // that flag equal to "0". Example: id "A1", flag "0" and a null read date give
                    // the unread bell; flag "1" or an empty id hides the bell, letter row and
                    // divider.
                    if (!(eAlertId == null || "".equals(eAlertId) || surpressed == null || surpressed.isEmpty())) {
                        if ("0".equalsIgnoreCase(surpressed)) {
                            Bitmap userImage = (Bitmap) AppState.getInstance().getUserImg().get(memnerId);
                            // A null or empty read date counts as unread and selects the unread
                            // icon and header colour; any other read date selects the read icon
                            // and colour.
                            if (phpListData.getealertReadDate() == null || phpListData.getealertReadDate().length() <= 0) {
                                this.bellIcon.setImageDrawable(ContextCompat.getDrawable(PhpListAdapter.this.context, R.drawable.ic_ealert_unread));
                                this.letterFromDoctorText.setTextColor(ContextCompat.getColor(PhpListAdapter.this.context, R.color.group2_header));
                            } else {
                                this.bellIcon.setImageDrawable(ContextCompat.getDrawable(PhpListAdapter.this.context, R.drawable.ic_ealert_read));
                                this.letterFromDoctorText.setTextColor(ContextCompat.getColor(PhpListAdapter.this.context, R.color.php_msg_read));
                            }
                            this.bellIcon.setVisibility(View.VISIBLE);
                            this.letterContainer.setVisibility(View.VISIBLE);
                            this.dividerView.setVisibility(View.VISIBLE);
                            // The listener is replaced on each bind, so a tap on the letter always
                            // uses the row that is bound now.
                            this.letterContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PhpItemViewHolder.this.showLetter(phpListData);
                                }
                            });
                        } else {
                            this.dividerView.setVisibility(View.GONE);
                            this.letterContainer.setVisibility(View.GONE);
                            this.bellIcon.setVisibility(View.GONE);
                        }
                    } else {
                        this.dividerView.setVisibility(View.GONE);
                        this.letterContainer.setVisibility(View.GONE);
                        this.bellIcon.setVisibility(View.GONE);
                    }
                    // A missing short description becomes an empty title, so the details text is
                    // blanked instead of keeping a recycled row's text.
                    if (phpListData.getShortDescription() != null) {
                        title = phpListData.getShortDescription();
                    } else {
                        title = "";
                    }
                    // Rows with no last-service date show the short description, and rows with one
                    // show the "you last completed this on" resource plus the formatted date. In
                    // both cases a flipped row shows the HTML summary of its first action instead.
                    if (phpListData.getLastServiceDate() == null || phpListData.getLastServiceDate().trim().equalsIgnoreCase("") || phpListData.getLastServiceDate().length() <= 0) {
                        if (phpListData.isFlipped()) {
                            this.summaryWebView.setVisibility(View.VISIBLE);
                            // The first action's summary is loaded as HTML after a body tag with
                            // no margin or padding, so a flipped row needs at least one action in
                            // its list.
                            this.summaryWebView.loadData("<body style='margin:0;padding:0;'> " + phpListData.getActionList().get(0).getsummary(), "text/html", "UTF-8");
                            this.detailsText.setVisibility(View.GONE);
                        } else {
                            this.detailsText.setVisibility(View.VISIBLE);
                            this.summaryWebView.setVisibility(View.GONE);
                            this.detailsText.setText(title);
                        }
                    } else if (phpListData.isFlipped()) {
                        this.summaryWebView.setVisibility(View.VISIBLE);
                        this.summaryWebView.loadData("<body style='margin:0;padding:0;'> " + phpListData.getActionList().get(0).getsummary(), "text/html", "UTF-8");
                        this.detailsText.setVisibility(View.GONE);
                    } else {
                        this.detailsText.setVisibility(View.VISIBLE);
                        this.summaryWebView.setVisibility(View.GONE);
                        this.detailsText.setText(PhpListAdapter.this.context.getResources().getString(R.string.you_last_completed_this_on_) + DateUtils.formatOriginalDueDate(phpListData.getLastServiceDate()));
                    }
                    this.dueDateText.setVisibility(View.VISIBLE);
                } else if (group.equalsIgnoreCase("2")) {
                    this.cardView.setVisibility(View.GONE);
                } else {
                    this.cardView.setVisibility(View.GONE);
                }
                String statusShort = phpListData.getstatusShort();
                // An empty or blank booked date means nothing is booked yet, so the status line
                // and action area are shown; otherwise the else branch shows the scheduled date.
                if (pid == null || pid.isEmpty() || "".equals(pid.trim())) {
                    // Due date takes priority over the due-date string. Example: status "due soon"
                    // and a due date give "DUE SOON - " plus the formatted date; an empty status
                    // gives the line " - " plus the date; an empty due date shows only the
                    // upper-cased status.
                    if (phpListData.getDueDate() != null) {
                        String str;
                        if (phpListData.getDueDate().isEmpty()) {
                            str = "";
                            if (!"".equalsIgnoreCase(AppUtils.handleStrNull(statusShort))) {
                                str = AppUtils.handleStrNull(statusShort).toUpperCase(Locale.US);
                            }
                            this.dueDateText.setText(str);
                        } else {
                            TextView textView = this.dueDateText;
                            StringBuilder stringBuilder = new StringBuilder();
                            String str2 = "";
                            String str3 = "".equalsIgnoreCase(AppUtils.handleStrNull(statusShort)) ? str2 : AppUtils.handleStrNull(statusShort).toUpperCase(Locale.US);
                            textView.setText(stringBuilder.append(str3).append(" - ").append(DateUtils.formatOriginalDueDate(phpListData.getDueDate())).toString());
                        }
                    } else if (phpListData.getdueDateString() != null) {
                        TextView textView2;
                        if (phpListData.getdueDateString().isEmpty()) {
                            String str = "";
                            if (!"".equalsIgnoreCase(AppUtils.handleStrNull(statusShort))) {
                                str = AppUtils.handleStrNull(statusShort).toUpperCase(Locale.US);
                            }
                            this.dueDateText.setText(str);
                        } else {
                            textView2 = this.dueDateText;
                            StringBuilder stringBuilder2 = new StringBuilder();
                            String str4 = "";
                            String str4z = "".equalsIgnoreCase(AppUtils.handleStrNull(statusShort)) ? str4 : AppUtils.handleStrNull(statusShort).toUpperCase(Locale.US);
                            textView2.setText(stringBuilder2.append(str4z).append(" - ").append(phpListData.getdueDateString()).toString());
                        }
                    } else {
                        // With neither date set, the line holds only the upper-cased status, or
                        // nothing when the status is empty.
                        TextView textView3 = this.dueDateText;
                        String str4 = "";
                        String str4z = "".equalsIgnoreCase(AppUtils.handleStrNull(statusShort)) ? str4 : AppUtils.handleStrNull(statusShort).toUpperCase(Locale.US);
                        textView3.setText(str4z);
                    }
                    // Only the first action drives the buttons; a row with no actions hides the
                    // button, the locations link, the scheduled layout and the booked-date text.
                    if (phpListData.getActionList() != null && phpListData.getActionList().size() >= 1) {
                        final String actionType = phpListData.getActionList().get(0).getType();
                        String actionTitle = phpListData.getActionList().get(0).getTitle();
                        final String actionValue = phpListData.getActionList().get(0).getValue();
                        phpListData.getActionList().get(0).getsummary();
                        final String caption = phpListData.getActionList().get(0).getCaption();
                        // An action with no value hides all four action views, and no listeners
                        // are set for it in this bind.
                        if (actionValue == null || actionValue.length() <= 0) {
                            this.bookDateText.setVisibility(View.GONE);
                            this.scheduledLayout.setVisibility(View.GONE);
                            this.scheduleButton.setVisibility(View.GONE);
                            this.locationsText.setVisibility(View.GONE);
                        } else {
                            // An action with no title hides all four action views, whether or not
                            // it has a caption.
                            if (actionTitle == null || actionTitle.length() <= 0) {
                                if (caption != null && caption.length() > 0) {
                                    this.scheduledLayout.setVisibility(View.GONE);
                                    this.scheduleButton.setVisibility(View.GONE);
                                    this.locationsText.setVisibility(View.GONE);
                                    this.bookDateText.setVisibility(View.GONE);
                                } else {
                                    this.scheduledLayout.setVisibility(View.GONE);
                                    this.scheduleButton.setVisibility(View.GONE);
                                    this.locationsText.setVisibility(View.GONE);
                                    this.bookDateText.setVisibility(View.GONE);
                                }
                            } else if (actionType != null && actionType.length() > 0) {
                                // Types are matched without regard to case: hyperlink shows the
                                // scheduled layout with the locations link, Book shows it with the
                                // schedule button, and tab, mobile_tab, any other type or an empty
                                // type hide all four.
                                if ("hyperlink".equalsIgnoreCase(actionType)) {
                                    this.scheduledLayout.setVisibility(View.VISIBLE);
                                    this.scheduleButton.setVisibility(View.GONE);
                                    this.locationsText.setVisibility(View.VISIBLE);
                                    this.bookDateText.setVisibility(View.GONE);
                                } else if ("Book".equalsIgnoreCase(actionType)) {
                                    this.scheduledLayout.setVisibility(View.VISIBLE);
                                    this.scheduleButton.setVisibility(View.VISIBLE);
                                    this.locationsText.setVisibility(View.GONE);
                                    this.bookDateText.setVisibility(View.GONE);
                                } else if ("tab".equalsIgnoreCase(actionType)) {
                                    this.scheduledLayout.setVisibility(View.GONE);
                                    this.scheduleButton.setVisibility(View.GONE);
                                    this.locationsText.setVisibility(View.GONE);
                                    this.bookDateText.setVisibility(View.GONE);
                                } else if ("mobile_tab".equalsIgnoreCase(actionType)) {
                                    this.scheduledLayout.setVisibility(View.GONE);
                                    this.scheduleButton.setVisibility(View.GONE);
                                    this.locationsText.setVisibility(View.GONE);
                                    this.bookDateText.setVisibility(View.GONE);
                                } else {
                                    this.scheduledLayout.setVisibility(View.GONE);
                                    this.scheduleButton.setVisibility(View.GONE);
                                    this.locationsText.setVisibility(View.GONE);
                                    this.bookDateText.setVisibility(View.GONE);
                                }
                            } else {
                                this.scheduledLayout.setVisibility(View.GONE);
                                this.scheduleButton.setVisibility(View.GONE);
                                this.locationsText.setVisibility(View.GONE);
                                this.bookDateText.setVisibility(View.GONE);
                            }
                            // Both listeners are set whenever the action has a value, even when
                            // their views are hidden, and both pass the same captured action
                            // fields to handleAction.
                            this.scheduleButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PhpListAdapter.this.handleAction(position, actionType, actionValue, caption);
                                }
                            });
                            this.locationsText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PhpListAdapter.this.handleAction(position, actionType, actionValue, caption);
                                }
                            });
                        }
                    } else {
                        this.bookDateText.setVisibility(View.GONE);
                        this.scheduledLayout.setVisibility(View.GONE);
                        this.scheduleButton.setVisibility(View.GONE);
                        this.locationsText.setVisibility(View.GONE);
                    }
                } else {
                    // A booked row shows the upper-cased status alone on the due line, hides the
                    // action views, and shows the scheduled resource, a space and the formatted
                    // booked date.
                    TextView textView4 = this.dueDateText;
                    if (!"".equalsIgnoreCase(AppUtils.handleStrNull(statusShort))) {
                        scheduleDate = AppUtils.handleStrNull(statusShort).toUpperCase(Locale.US);
                    }
                    textView4.setText(scheduleDate);
                    this.bookDateText.setVisibility(View.VISIBLE);
                    this.scheduledLayout.setVisibility(View.GONE);
                    this.scheduleButton.setVisibility(View.GONE);
                    this.locationsText.setVisibility(View.GONE);
                    this.bookDateText.setText(PhpListAdapter.this.context.getString(R.string.scheduled) + " " + DateUtils.formatOriginalDueDate(pid));
                }
            } else {
                this.cardView.setVisibility(View.GONE);
            }
        }

        /**
         * Collects the row's letter and eAlert fields into a Bundle and replaces the fragment
         * container with LetterFromDoctorFragment, pushing it on the back stack. The first
         * action's value goes under letter_bokking_code, or "" when there is no action. Nothing
         * happens when no network is available.
         */
        public final void showLetter(PHPListData phpListData) {
            String actionType = "";
            if (phpListData.getActionList() != null && phpListData.getActionList().size() >= 1) {
                actionType = phpListData.getActionList().get(0).getValue();
            }
            String ealertContent = phpListData.getealertContent();
            String eAlertSuppressed = phpListData.getealertSuppressed();
            Bundle phpDetailBundle = new Bundle();
            phpDetailBundle.putString("letter_content_url", phpListData.getLongDescription());
            phpDetailBundle.putInt("letter_memeberid", phpListData.getMemberId());
            phpDetailBundle.putString("letter_memeber_name", phpListData.getMemberFname());
            phpDetailBundle.putString("letter_memeber_mrn", phpListData.getMrn());
            phpDetailBundle.putString("letter_appt_type", "php_booking");
            phpDetailBundle.putString("letter_itemId", phpListData.getPhpItemId());
            phpDetailBundle.putString("letter_bokking_code", actionType);
            phpDetailBundle.putString("ealert_content", ealertContent);
            phpDetailBundle.putString("ealert_ID", phpListData.getealertId());
            phpDetailBundle.putString("eAlert_Suppressed", eAlertSuppressed);
            phpDetailBundle.putString("eAlert_ReadDate", phpListData.getealertReadDate());
            phpDetailBundle.putString("eAlert_PhpCode", phpListData.getCarepathCode());
            phpDetailBundle.putString("php_care_path_title", phpListData.getCarepathName());
            phpDetailBundle.putString("uiHint", phpListData.getuiHint());
            phpDetailBundle.putString("php_carepath_code", phpListData.getCarepathCode());

            FragmentTransaction ft = PhpListAdapter.this.fragmentManager.beginTransaction();
            if (AppUtils.checkNetworkAvailablity(PhpListAdapter.this.context)) {
                Fragment letterFragment = new LetterFromDoctorFragment();
                letterFragment.setArguments(phpDetailBundle);
                letterFragment.setArguments(phpDetailBundle);
                if (letterFragment.isAdded()) {
                    ft.show(letterFragment);
                } else {
                    ft.replace(R.id.fragment_container, letterFragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }
            }
        }
    }

    /**
     * Handles links tapped inside a summary WebView: tel links lead to a call dialog, links
     * matching both framework substrings are posted inside the WebView, and other links go to an
     * external viewer.
     */
    public class PhpWebViewClient extends WebViewClient {
        public String phoneNumber;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Posting message 2 first means that following any link cancels the pending details
            // open, whichever branch below runs.
            PhpListAdapter.this.handler.sendEmptyMessage(2);
            if (url.startsWith("tel:")) {
                // 61 is the char code of '=', so the number is whatever follows the last '='. For
                // "tel:5551234", with no '=', the "tel:" prefix is dropped and "5551234" is used.
                this.phoneNumber = url.indexOf(61) >= 0 ? url.substring(url.lastIndexOf(61) + 1) : url.substring(4);
                // The number stays in AppState.pendingCallNumber when the call permission check
                // fails, and no dialog is shown here; it is cleared only when the permission is
                // granted.
                AppState.getInstance().pendingCallNumber = this.phoneNumber;
                AppState.getInstance().setEventLabel("Call AACC");
                if (PermissionUtils.checkCallPermission(PhpListAdapter.this.context)) {
                    AppState.getInstance().pendingCallNumber = null;
                    // The dialog is shown only when the device offers a call option; this check
                    // runs again when the user confirms.
                    if (AppUtils.isCallOptionAvailable(PhpListAdapter.this.context)) {
                        new AlertDialogWrapper(PhpListAdapter.this.context, PhpListAdapter.this.context.getString(R.string.call_kp), this.phoneNumber, PhpListAdapter.this.context.getString(R.string.call), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (AppUtils.isCallOptionAvailable(PhpListAdapter.this.context)) {
                                    Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + PhpWebViewClient.this.phoneNumber));
                                    // The permission is checked again when the user confirms,
                                    // because it can change while the dialog is open.
                                    // ACTION_CALL is not started without it.
                                    if (ContextCompat.checkSelfPermission(PhpListAdapter.this.context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    PhpListAdapter.this.context.startActivity(callIntent);
                                }
                            }
                        }, PhpListAdapter.this.context.getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).showDialog();
                    }
                    // The event label set for this call is cleared once the dialog is shown or
                    // skipped; this happens only in the permission-granted branch.
                    AppState.getInstance().setEventLabel(null);
                }
            } else if (url.contains(PhpListAdapter.URI_MATCH_STR) && url.contains(PhpListAdapter.URI_DEV_MATCH_STR)) {
                // Offline, the link is consumed and nothing loads.
                if (!AppUtils.checkNetworkAvailablity(PhpListAdapter.this.context)) {
                    return true;
                }
                Logger.info("URL: " + url);
                // Because && binds tighter than ||, postParam is overwritten when the config key
                // exists and the base URL contains mobiledevws, or whenever the base URL contains
                // mobileqaws, whether or not the key exists.
                if (AppUtils.getKeyValueFromConFigMapAppProfile(PhpListAdapter.QA_JUNE_WS) != null && AppUtils.getWsBaseUrl().contains("mobiledevws") || AppUtils.getWsBaseUrl().contains("mobileqaws")) {
                    PhpListAdapter.this.postParam = "11409864";
                }
                // Replace the last query value with postParam and post the query string base64-encoded.
                String postUrl = url.substring(0, url.lastIndexOf(61)) + "=" + PhpListAdapter.this.postParam;
                // Example: for ".../x?a=1&b=2" the rebuilt URL is ".../x?a=1&b=" plus postParam,
                // result[0] is ".../x" and result[1] is "a=1&b=" plus postParam. The URL must
                // contain both '=' and '?' for these substring and index steps to work.
                String[] result = postUrl.split("\\?");
                Logger.info("Split output:  " + result[0] + "and " + result[1]);
                // Base64.DEFAULT pads and inserts line breaks every 76 output
                // characters. The encoded query becomes the POST body, and the URL keeps only the
                // part before '?'.
                view.postUrl(result[0], Base64.encode(result[1].getBytes(), Base64.DEFAULT));
            } else if (AppUtils.checkNetworkAvailablity(PhpListAdapter.this.context)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    PhpListAdapter.this.context.startActivity(intent);
                } catch (IllegalStateException e) {
                    // The second attempt runs only on API 19 or newer, and it sits outside the
                    // try, so an exception from it is not caught here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        PhpListAdapter.this.context.startActivity(intent);
                    }
                } catch (Exception e2) {
                    Logger.exception("Can't load the view");
                }
            }
            // Returning true in every branch stops the WebView from loading the URL by itself; the
            // in-WebView post above is started explicitly with postUrl.
            return true;
        }
    }

    /**
     * Shown for rows with no group when AppUtils.needDownload(209, context) is true; no data is
     * bound into it.
     */
    public class ApiFailViewHolder extends BaseViewHolder {
        public TextView apiFailedText;

        public ApiFailViewHolder(View view) {
            super(view);
            this.apiFailedText = (TextView) view.findViewById(R.id.api_failed_textview);
        }
    }

    /**
     * Holder for group "2" rows; these rows are hidden in the list, and openHistory collects them
     * for the history screen.
     */
    public class Group2ViewHolder extends BaseViewHolder {
        public LinearLayout group2Layout;

        public Group2ViewHolder(View view) {
            super(view);
            this.group2Layout = (LinearLayout) view.findViewById(R.id.grp2layout);
        }

        /**
         * Gone, so the row takes no space in the list.
         */
        public final void hideGroupLayout() {
            // Called on every bind of a group "2" row, so a recycled holder stays collapsed too.
            this.group2Layout.setVisibility(View.GONE);
        }
    }

    /**
     * Shown for rows with no group when needDownload is false; its layout carries fixed content
     * and nothing is bound.
     */
    public class NoDueViewHolder extends BaseViewHolder {
        public TextView noDueText;

        public NoDueViewHolder(View view) {
            super(view);
            this.noDueText = (TextView) view.findViewById(R.id.no_due_textview);
        }
    }

    /**
     * The list is stored by reference, so the RecyclerView must be notified when the caller
     * changes it. The fonts are loaded here, before any holder can be created.
     */
    public PhpListAdapter(Context context, int secId, int oode, List<PHPListData> phpList, int dueCount, FragmentManager fragmentManager, boolean hideDueCard) {
        this.context = context;
        this.items = phpList;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);
        this.memberRepository = DataServiceFacade.getInstance(context);
        this.hideDueCard = hideDueCard;
        this.regularFont = AppUtils.setFontStyle(this.context, "Roboto-Regular.ttf");
        this.boldFont = AppUtils.setFontStyle(this.context, "Roboto-Bold.ttf");
        this.mediumFont = AppUtils.setFontStyle(this.context, "Roboto-Medium.ttf");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no other method reads the list until it is set.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * Besides returning the type, this updates dueCount whenever it meets a header;
     * onBindViewHolder repeats the same classification, so the two must change together.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a header, whatever its isHeader flag says.
        if (position == 0) {
            this.dueCount = this.items.get(position).getDueCountList();
            return 0;
        }
        boolean isHeader = this.items.get(position).isHeader();
        String group = this.items.get(position).getgroup();
        if (isHeader) {
            this.dueCount = this.items.get(position).getDueCountList();
            return 0;
        } else if (group == null && AppUtils.needDownload(209, this.context)) {
            return 3;
        } else {
            if (group == null) {
                return 4;
            }
            if (group == null || !group.equalsIgnoreCase("2")) {
                return 1;
            }
            return VIEW_TYPE_GROUP2;
        }
    }

    /**
     * Maps each type code to its layout; type 1 and any unknown code fall through to the care-item
     * layout.
     */
    @Override
    public PhpListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.php_item_hdr_layout, parent, false);
            PhpListAdapter.MemberViewHolder memberViewHolder = new PhpListAdapter.MemberViewHolder(itemView);
            // Setting a null listener still makes the view clickable, so taps on the banner, the
            // failure text or the up-to-date text are consumed and do nothing.
            memberViewHolder.noDueLayout.setOnClickListener(null);
            return memberViewHolder;
        } else if (viewType == 3) {
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.php_api_fail_card_layout, parent, false);
            PhpListAdapter.ApiFailViewHolder apiFailViewHolder = new ApiFailViewHolder(itemView);
            apiFailViewHolder.apiFailedText.setOnClickListener(null);
            return apiFailViewHolder;
        } else if (viewType == 4) {
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.php_upto_date_card_layout, parent, false);
            NoDueViewHolder noDueViewHolder = new NoDueViewHolder(itemView);
            noDueViewHolder.noDueText.setOnClickListener(null);
            return noDueViewHolder;
        } else if (viewType == VIEW_TYPE_GROUP2) {
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.php_group2_layout, parent, false);
            return new PhpListAdapter.Group2ViewHolder(itemView);
        } else {
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.php_profile_list_item, parent, false);
            return new PhpListAdapter.PhpItemViewHolder(itemView);
        }
    }

    /**
     * Recomputes the view type with the same rules as getItemViewType instead of calling
     * getItemViewType, and refreshes dueCount from the header row just before binding it, so the
     * banner reflects that header's own count.
     */
    @Override
    public void onBindViewHolder(PhpListAdapter.BaseViewHolder holder, int position) {
        int viewType;
        if (position == 0) {
            this.dueCount = this.items.get(position).getDueCountList();
            viewType = 0;
        } else {
            boolean isHeader = this.items.get(position).isHeader();
            String group = this.items.get(position).getgroup();
            if (!isHeader) {
                if (group == null && AppUtils.needDownload(209, this.context)) {
                    viewType = 3;
                } else if (group == null) {
                    viewType = 4;
                } else if (group == null || !group.equalsIgnoreCase("2")) {
                    viewType = 1;
                } else {
                    viewType = VIEW_TYPE_GROUP2;
                }
            } else {
                this.dueCount = this.items.get(position).getDueCountList();
                viewType = 0;
            }
        }
        // The row's MRN feeds the history link and the photo lookup for header rows.
        final String mrn = this.items.get(position).getMrn();
        // API-failure and up-to-date rows need no binding, because their layouts are static.
        if (viewType == 3) {
            if (holder instanceof PhpListAdapter.ApiFailViewHolder) {
                PhpListAdapter.ApiFailViewHolder apiFailViewHolder = (PhpListAdapter.ApiFailViewHolder) holder;
            }
        } else if (viewType == 4) {
            if (holder instanceof PhpListAdapter.NoDueViewHolder) {
                PhpListAdapter.NoDueViewHolder noDueViewHolder = (PhpListAdapter.NoDueViewHolder) holder;
            }
        } else if (viewType == VIEW_TYPE_GROUP2) {
            if (holder instanceof Group2ViewHolder) {
                ((Group2ViewHolder) holder).hideGroupLayout();
            }
        } else if (viewType == 0) {
            if (holder instanceof MemberViewHolder) {
                PhpListAdapter.MemberViewHolder memberViewHolder = (PhpListAdapter.MemberViewHolder) holder;
                // The banner shows only when the header's due count is exactly 0 and hideDueCard
                // is false. Example: a count of 2, or hideDueCard true, hides it.
                if (this.dueCount != 0 || this.hideDueCard) {
                    memberViewHolder.noDueLayout.setVisibility(View.GONE);
                } else {
                    memberViewHolder.noDueLayout.setVisibility(View.VISIBLE);
                }
                String memberName = this.items.get(position).getMemberFname();
                // The last name comes from the data service by MRN and is used only to build the
                // initials badge.
                String memberLName = this.memberRepository.getMemberLastName(this.context, mrn);
                memberViewHolder.historyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhpListAdapter.this.openHistory(mrn);
                    }
                });
                // The photo is looked up by MRN under the app's files directory; with no photo,
                // the initials badge replaces the image view.
                Bitmap bitmap = AppUtils.getUserPhotoFromMRN(this.context, this.context.getFilesDir().toString(), mrn);
                if (bitmap == null) {
                    memberViewHolder.photoView.setVisibility(View.GONE);
                    memberViewHolder.emptyImageText.setVisibility(View.VISIBLE);
                    memberViewHolder.emptyImageText.setText(AppointmentHelper.getInitialsToDisplay(memberName, memberLName));
                } else {
                    memberViewHolder.photoView.setVisibility(View.VISIBLE);
                    memberViewHolder.emptyImageText.setVisibility(View.GONE);
                    memberViewHolder.photoView.setImageBitmap(AppUtils.getRoundedRectBitmap(bitmap));
                }
                // handleStrNull is applied before trim, so a null first name is not dereferenced
                // here.
                memberViewHolder.nameText.setText(AppUtils.handleStrNull(memberName).trim());
            }
        } else if (holder instanceof PhpItemViewHolder) {
            ((PhpItemViewHolder) holder).bindItem(position);
        }
    }

    /**
     * Message 2 removes any pending message 1, so a link tap cancels the details open. Message 1
     * opens the details for pendingPosition unless it is still -1. Any other message returns
     * false, so Handler falls back to its own handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 2) {
            this.handler.removeMessages(1);
            return true;
        } else if (msg.what == 1) {
            if (this.pendingPosition != -1) {
                openMemberDetails(this.pendingPosition);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same steps as the card header's click handler, used for the delayed open after a tap on a
     * summary.
     */
    public final void openMemberDetails(int position) {
        FragmentTransaction ft = this.fragmentManager.beginTransaction();
        String memberType = this.items.get(position).getMemberType();
        AppState.getInstance().pendingFlagS = false;
        showMemberFragment(position, ft, memberType);
    }

    /**
     * Builds the details Bundle from the row and replaces the fragment container with
     * PhpDetailFragment, pushing it on the back stack; nothing happens when no network is
     * available.
     */
    public final void showMemberFragment(int position, FragmentTransaction ft, String memberType) {
        Bundle phpDetailBundle = new Bundle();
        if (AppUtils.checkNetworkAvailablity(this.context)) {
            Fragment memberFragment = new PhpDetailFragment();
            // Only a member type of "primary", in any case, gets the you_text resource appended to
            // the first name; null or any other type gets the bare name.
            if (memberType == null || !"primary".equalsIgnoreCase(memberType)) {
                phpDetailBundle.putString("php_member_name", this.items.get(position).getMemberFname());
            } else {
                phpDetailBundle.putString("php_member_name", this.items.get(position).getMemberFname() + this.context.getString(R.string.you_text));
            }
            phpDetailBundle.putInt("php_member_id", this.items.get(position).getMemberId());
            phpDetailBundle.putString("php_member_mrn", this.items.get(position).getMrn());
            String str = "php_item_statusstr";
            String str2 = "";
            // Most string fields fall back to "" when null, so the details fragment never receives
            // null for them; the content URL, booked date, id, group and eAlert fields are passed
            // as they are.
            String status = this.items.get(position).getStatus() != null ? this.items.get(position).getStatus() : str2;
            phpDetailBundle.putString(str, status);
            str = "php_care_path_name";
            String carePathName = this.items.get(position).getCarepathName() != null ? this.items.get(position).getCarepathName() : str2;
            phpDetailBundle.putString(str, carePathName);
            phpDetailBundle.putInt("php_item_statusid", this.items.get(position).getStatusId());
            str = "php_item_due_date";
            String dueDate = this.items.get(position).getDueDate() != null ? this.items.get(position).getDueDate() : str2;
            phpDetailBundle.putString(str, dueDate);
            str = "php_item_status_short";
            String caregapName = this.items.get(position).getstatusShort() != null ? this.items.get(position).getstatusShort() : str2;
            phpDetailBundle.putString(str, caregapName);
            str = "php_item_status_long";
            String summary = this.items.get(position).getstatusLong() != null ? this.items.get(position).getstatusLong() : str2;
            phpDetailBundle.putString(str, summary);
            str = "php_item_original_date";
            String orgDate = this.items.get(position).getOriginalDueDate() != null ? this.items.get(position).getOriginalDueDate() : str2;
            phpDetailBundle.putString(str, orgDate);
            str = "php_item_last_received";
            String received = this.items.get(position).getLastServiceDate() != null ? this.items.get(position).getLastServiceDate() : str2;
            phpDetailBundle.putString(str, received);
            str = "php_item_due_date_string";
            String dueDateString = this.items.get(position).getdueDateString() != null ? this.items.get(position).getdueDateString() : str2;
            phpDetailBundle.putString(str, dueDateString);
            str = "php_item_conten_url";
            // The str variable is reused for each key name before its put call.
            phpDetailBundle.putString(str, this.items.get(position).getLongDescription());
            str = "php_item_appointment_book_date";
            phpDetailBundle.putString(str, this.items.get(position).getappointmentBookedDate());
            phpDetailBundle.putString("php_itemId", this.items.get(position).getPhpItemId());
            phpDetailBundle.putString("php_item_group", this.items.get(position).getgroup());
            phpDetailBundle.putString("ealert_content", this.items.get(position).getealertContent());
            phpDetailBundle.putString("ealert_ID", this.items.get(position).getealertId());
            phpDetailBundle.putString("eAlert_ReadDate", this.items.get(position).getealertReadDate());
            phpDetailBundle.putString("eAlert_Suppressed", this.items.get(position).getealertSuppressed());
            phpDetailBundle.putString("uiHint", this.items.get(position).getuiHint());
            phpDetailBundle.putString("php_carepath_code", this.items.get(position).getCarepathCode());
            memberFragment.setArguments(phpDetailBundle);
            if (memberFragment.isAdded()) {
                ft.show(memberFragment);
                return;
            }
            ft.replace(R.id.fragment_container, memberFragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Collects every group "2" row whose MRN matches, ignoring case, and opens PhpHistoryFragment
     * with that list and the MRN. Unlike the other openers, it does not check the network first.
     */
    public final void openHistory(String mrn) {
        this.historyList = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if (isGroupTwoForMrn(this.items.get(i), mrn)) {
                this.historyList.add(this.items.get(i));
            }
        }
        FragmentTransaction ft = this.fragmentManager.beginTransaction();
        Fragment historyFragment = new PhpHistoryFragment();
        Bundle phpDetailBundle = new Bundle();
        phpDetailBundle.putSerializable("phpHistoryList", this.historyList);
        phpDetailBundle.putString("mrn", mrn);
        historyFragment.setArguments(phpDetailBundle);
        if (historyFragment.isAdded()) {
            ft.show(historyFragment);
            return;
        }
        // addToBackStack and replace belong to the same transaction and take effect together at
        // commit, so their order here does not change the result.
        ft.addToBackStack(null);
        ft.replace(R.id.fragment_container, historyFragment);
        ft.commit();
    }

    /**
     * An item with a null MRN or group never matches; a null mrn argument also fails, because
     * equalsIgnoreCase(null) returns false.
     */
    public final boolean isGroupTwoForMrn(PHPListData item, String mrn) {
        return item.getMrn() != null && item.getMrn().equalsIgnoreCase(mrn) && item.getgroup() != null && item.getgroup().equalsIgnoreCase("2");
    }

    /**
     * A hyperlink opens the value as a URL; BOOK, trimmed and in any case, starts scheduling with
     * the value as the booking code; a tab with the value "appt" opens the appointment list. Every
     * branch first requires a network, and any other type, including mobile_tab, does nothing.
     */
    public final void handleAction(int position, String actionType, String actionValue, String caption) {
        if ("hyperlink".equalsIgnoreCase(actionType)) {
            if (AppUtils.checkNetworkAvailablity(this.context)) {
                openUrl(actionValue);
            }
        } else if ("BOOK".equalsIgnoreCase(actionType.trim())) {
            if (AppUtils.checkNetworkAvailablity(this.context)) {
                openScheduleActivity(position, actionValue);
            }
        } else if ("tab".equalsIgnoreCase(actionType) && "appt".equalsIgnoreCase(actionValue) && AppUtils.checkNetworkAvailablity(this.context)) {
            openAppointmentFragment();
        }
    }

    /**
     * Starts an external VIEW intent for the URL; any exception other than IllegalStateException
     * is logged and the tap is dropped.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        try {
            this.context.startActivity(intent);
        } catch (IllegalStateException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.context.startActivity(intent);
            }
        } catch (Exception e2) {
            Logger.exception("Can't load the view");
        }
    }

    /**
     * Replaces the fragment container with an AppointmentListFragment and empty arguments, and
     * pushes it on the back stack.
     */
    public final void openAppointmentFragment() {
        FragmentTransaction ft = this.fragmentManager.beginTransaction();
        Fragment appointmentFragment = new AppointmentListFragment();
        appointmentFragment.setArguments(new Bundle());
        if (appointmentFragment.isAdded()) {
            ft.show(appointmentFragment);
            return;
        }
        ft.addToBackStack(null);
        ft.replace(R.id.fragment_container, appointmentFragment);
        ft.commit();
    }

    /**
     * Logs a "Schedule" tracking event for the row's carepath code and UI hint, then starts
     * AppointmentScheduleActivity with the row's booking details and the booking code as extras.
     * handleAction has already checked the network before calling it.
     */
    public final void openScheduleActivity(int position, String scheduleValue) {
        AppUtils.logGATrackingForPhp(this.items.get(position).getCarepathCode(), this.items.get(position).getuiHint(), "Schedule", this.context);
        Bundle phpDetailBundle = new Bundle();
        phpDetailBundle.putString("php_item_conten_url", this.items.get(position).getLongDescription());
        phpDetailBundle.putInt("php_member_id", this.items.get(position).getMemberId());
        phpDetailBundle.putString("php_member_name", this.items.get(position).getMemberFname());
        phpDetailBundle.putString("php_member_mrn", this.items.get(position).getMrn());
        phpDetailBundle.putString("php_booking_type", "php_booking");
        phpDetailBundle.putString("php_itemId", this.items.get(position).getPhpItemId());
        phpDetailBundle.putString("uiHint", this.items.get(position).getuiHint());
        phpDetailBundle.putString("php_carepath_code", this.items.get(position).getCarepathCode());
        phpDetailBundle.putString("php_bookingcode", scheduleValue);
        phpDetailBundle.putString("php_care_path_title", this.items.get(position).getCarepathName());
        phpDetailBundle.putString("php_carepath_code", this.items.get(position).getCarepathCode());
        Intent intent = new Intent(this.context, AppointmentScheduleActivity.class);
        intent.putExtras(phpDetailBundle);
        this.context.startActivity(intent);
    }
}
