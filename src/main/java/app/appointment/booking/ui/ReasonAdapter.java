/*
 * Binds a list of booking reasons to RecyclerView rows and routes taps to the next booking step. A
 * row whose next action code is non-null and neither S nor G shows footer text with a tappable
 * phone span that opens a scheduling call dialog, and code T also adds an appointment prompt. All
 * other rows show plain reason text that can be tapped. Tapping an S row hands script codes back
 * to ApptReasonFragment, and tapping a G row opens AppointmentSlotsFragment with IDs held by this
 * adapter. The divider position and margin flags are shared across binds.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.ColoredClickableSpan;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasonRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasons;

public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {

    /**
     * Reason response; its context ID and service group ID go into the bundle built for G rows.
     */
    public BookApptReasonRespJson response;
    /**
     * Receives S-row taps and supplies the activity for the scheduling call dialog.
     */
    public ApptReasonFragment fragment;
    public List<BookApptReasons> reasons;
    public Context context;
    public FragmentManager fragmentManager;
    public RelativeLayout reasonListLayout;
    /**
     * These values are passed unchanged into the bundle built for G rows.
     */
    public final String facilityId, memberMrn, preferredLang, interpreterCode;

    public ReasonAdapter(Context context, BookApptReasonRespJson response, ApptReasonFragment fragment, String facilityId, String mrn, FragmentManager fragmentManager, List<BookApptReasons> reasons, String preferredLang,
                         String interpreterRequiredCode) {
        this.context = context;
        this.response = response;
        this.fragment = fragment;
        this.facilityId = facilityId;
        memberMrn = mrn;
        this.fragmentManager = fragmentManager;
        this.reasons = reasons;
        this.preferredLang = preferredLang;
        this.interpreterCode = interpreterRequiredCode;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(final ReasonViewHolder holder, final int position) {
        // The divider search runs only until a qualifying row is found, and after that
        // dividerPosition stays fixed. For example, if positions 0, 1 and 2 are bound in that
        // order with codes S, G and T, dividerPosition becomes 2.
        if(!firstReasonShown){
            if(reasons != null && reasons.get(position).getNextActionCode() != null && !"S".equalsIgnoreCase(reasons.get(position).getNextActionCode()) && !"G".equalsIgnoreCase(reasons.get(position).getNextActionCode())) {
                firstReasonShown = true;
                dividerPosition = position;
            }
        }
        // Holders are recycled, so each bind sets the divider's visibility: shown at
        // dividerPosition, and otherwise reset to the visibility the layout gave it.
        holder.dividerLine.setVisibility(position == dividerPosition ? View.VISIBLE : holder.dividerDefaultVisibility);

        // Footer branch: rows with a non-null code other than S or G hide the reason text and show
        // footerText instead.
        if (reasons != null && reasons.get(position).getNextActionCode() != null && !"S".equalsIgnoreCase(reasons.get(position).getNextActionCode()) && !"G".equalsIgnoreCase(reasons.get(position).getNextActionCode())) {
            
            /*
            Setting margins only one time.
             */
            if (!holder.textMarginsSet) {
                // The flag belongs to the holder, so the 16/48/16 margins are applied once to
                // each holder that shows a qualifying row.
                holder.textMarginsSet = true;
                textMarginsSet = true;
                /*
                Setting margin for the footer textView.
                 */
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Margins of 16, 48 and 16 go through convertToDp for left, top and right, with no
                // bottom margin.
                params.setMargins(AppUtils.convertToDp(16, context), AppUtils.convertToDp(48, context), AppUtils.convertToDp(16, context), 0);
                holder.footerText.setLayoutParams(params);
            }

            if ("T".equalsIgnoreCase(reasons.get(position).getNextActionCode())) {
                // For code T the trimmed description is directly followed by the appointment_query
                // string. For example, a description of "Back pain " becomes "Back pain" joined to
                // that string, with no separator added here.
                String reasonText = reasons.get(position).getReasonDesc().trim();
                StringBuilder scheduleApptTxt = new StringBuilder(reasonText).append(context.getResources().getString(R.string.appointment_query));
                holder.reasonText.setVisibility(View.GONE);
                holder.footerText.setVisibility(View.VISIBLE);
                holder.footerText.setText(scheduleApptTxt);
                holder.footerText.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));

                /*
                 This block is that we implement link functionality to a particular text to perform action
                */
                AppUtils.textViewColorChange(holder.footerText, context.getString(R.string.schedule_appt_screen_footer_phonenum_text), new ColoredClickableSpan.ColoredSpanClickListener() {
                    @Override
                    public void onClick() {
                        // Tapping the phone span formats the scheduling number and opens the call
                        // dialog on the fragment's activity with the event label "Call AACC".
                        AppUtils.showCallDialogForScheduling(R.string.appt_advice_title, AppUtils.formatPhoneNumber("(866) 555-0100"), getFragment(ReasonAdapter.this).getActivity(),"Call AACC");
                    }

                }, -14474256, false);
            } else {

                holder.reasonText.setText(reasons.get(position).getReasonDesc().trim());
                holder.reasonText.setVisibility(View.GONE);
                holder.footerText.setVisibility(View.VISIBLE);
                // Other footer codes show only the trimmed description, wrapped in a
                // SpannableString, before the same clickable-span step as the T branch.
                String reasonText = reasons.get(position).getReasonDesc().trim();
                SpannableString finalText = new SpannableString(reasonText);
                holder.footerText.setText(finalText);
                holder.footerText.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));

                /*
                 This block is that we implement link functionality to a particular text to perform action
                */
                AppUtils.textViewColorChange(holder.footerText, context.getString(R.string.schedule_appt_screen_footer_phonenum_text), new ColoredClickableSpan.ColoredSpanClickListener() {
                    @Override
                    public void onClick() {
                        AppUtils.showCallDialogForScheduling(R.string.appt_advice_title, AppUtils.formatPhoneNumber("(866) 555-0100"), getFragment(ReasonAdapter.this).getActivity(),"Call AACC");
                    }

                }, -14474256, false);
            }
            // Grey is set on the hidden reasonText. The else branch restores the holder's captured
            // default colors, which recycled holders need.
            holder.reasonText.setTextColor(ContextCompat.getColor(context, R.color.color_light_grey));
        } else {
            // S, G and null-code rows show the reason text and hide the footer.
            holder.reasonText.setVisibility(View.VISIBLE);
            holder.footerText.setVisibility(View.GONE);
            holder.reasonText.setTextColor(holder.reasonDefaultColors);
            /*
            Setting margins only one time.
             */
            if (!footerMarginsSet) {
                // This flag belongs to the adapter, so the top margin of 22 is set once per
                // adapter, on the first such row bound. reasonListLayout holds whatever layout the
                // most recently built holder or setReasonListLayout stored.
                footerMarginsSet = true;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, AppUtils.convertToDp(22, context), 0, 0);
                reasonListLayout.setLayoutParams(params);
            }
            // A null description sets empty text, so a recycled holder does not keep an earlier
            // row's description.
            if (reasons != null && reasons.size() > 0 && reasons.get(position).getReasonDesc() != null) {
                holder.reasonText.setText(reasons.get(position).getReasonDesc());
            } else {
                holder.reasonText.setText("");
            }

        }

        holder.reasonText.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));
        // A new listener is attached on every bind and captures this bind's position. Only S and G
        // codes act, so for any other code, including null, the tap does nothing.
        holder.reasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getReasons(ReasonAdapter.this) != null && ((BookApptReasons) getReasons(ReasonAdapter.this).get(position)).getNextActionCode() != null && "S".equalsIgnoreCase(((BookApptReasons) getReasons(ReasonAdapter.this).get(position)).getNextActionCode())) {
                    // Passes the row's script response code and script ID to the fragment, then
                    // clears the first-time flag in AppState.
                    getFragment(ReasonAdapter.this).onCallReasonsWRTNextActionCode(((BookApptReasons) getReasons(ReasonAdapter.this).get(position)).getScriptResponseCode(),((BookApptReasons) getReasons(ReasonAdapter.this).get(position)).getScriptId());
                    AppState.getInstance().setIsCallingReasonsFirstTime(false);

                } else if (getReasons(ReasonAdapter.this) != null && ((BookApptReasons) getReasons(ReasonAdapter.this).get(position)).getNextActionCode() != null && "G".equalsIgnoreCase(((BookApptReasons) getReasons(ReasonAdapter.this).get(position)).getNextActionCode())) {

                    // The bundle combines the response's context and service group IDs, the row's
                    // reason code, guideline ID and note, and the adapter's facility, member,
                    // language and interpreter values.
                    Bundle bundle = new Bundle();
                    bundle.putString("context_id", getResponse(ReasonAdapter.this).getContextId());
                    bundle.putString("service_grp_id", getResponse(ReasonAdapter.this).getServiceGroupId());
                    bundle.putString("reason_code", ((BookApptReasons) getReasons(ReasonAdapter.this).get(position)).getReasonCode());
                    bundle.putString("guide_line_id", ((BookApptReasons) getReasons(ReasonAdapter.this).get(position)).getBookingGuideLineId());
                    bundle.putString("fac_id", getFacilityId(ReasonAdapter.this));
                    bundle.putString("booking_reaason_code", ((BookApptReasons) getReasons(ReasonAdapter.this).get(position)).getBookingReasonNote());
                    bundle.putString("memeber_mrn", getMemberMrn(ReasonAdapter.this));
                    bundle.putString("preferred_lang1", getPreferredLang(ReasonAdapter.this));
                    bundle.putString("interpreter_requiredCode", getInterpreterCode(ReasonAdapter.this));
                    FragmentTransaction transaction = getFragmentManager(ReasonAdapter.this).beginTransaction();
                    // Search filter days are reset before the slots screen opens.
                    AppState.getInstance().resetSearchFilterDays();
                    Fragment slotFragment = new AppointmentSlotsFragment();
                    slotFragment.setArguments(bundle);
                    // add keeps the reason screen beneath the new fragment, and addToBackStack
                    // lets Back remove the slots fragment and return here.
                    transaction.add(R.id.fragment_container, slotFragment, "slot_fragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });
    }

    @Override
    public ReasonAdapter.ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.appt_online_booking_reason_adapter, parent, false);

        /*
            Set the view to the ViewHolder  */
        return new ReasonAdapter.ReasonViewHolder(itemView);
    }

    public interface ReasonCallback {
    }

    /**
     * Because this is an inner class, its constructor also writes the enclosing adapter's
     * reasonListLayout.
     */
    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        public TextView footerText;
        public TextView reasonText;
        public View dividerLine;
        private final int dividerDefaultVisibility;
        private final ColorStateList reasonDefaultColors;
        private boolean textMarginsSet;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            reasonText = itemView.findViewById(R.id.txt_schedule_appointment_info_list);
            // The default text colors and divider visibility are captured before any bind changes
            // them, so onBindViewHolder can restore them on recycled holders.
            reasonDefaultColors = reasonText.getTextColors();
            dividerLine = itemView.findViewById(R.id.line_div);
            dividerDefaultVisibility = dividerLine.getVisibility();
            footerText = itemView.findViewById(R.id.next_action_code_T_webview);
            reasonListLayout = itemView.findViewById(R.id.reason_list_layout);
        }
    }

    /**
     * Replaces the layout that receives the one-time top margin of 22 and returns the same layout.
     */
    public static RelativeLayout setReasonListLayout(ReasonAdapter reasonAdapter, RelativeLayout layout) {
        reasonAdapter.reasonListLayout = layout;
        return layout;
    }

    /**
     * Static getters over the adapter's fields, called from the listeners through
     * ReasonAdapter.this.
     */
    public static BookApptReasonRespJson getResponse(ReasonAdapter reasonAdapter) {
        return reasonAdapter.response;
    }

    public static List getReasons(ReasonAdapter reasonAdapter) {
        return reasonAdapter.reasons;
    }

    public static String getFacilityId(ReasonAdapter reasonAdapter) {
        return reasonAdapter.facilityId;
    }

    public static String getMemberMrn(ReasonAdapter reasonAdapter) {
        return reasonAdapter.memberMrn;
    }

    public static FragmentManager getFragmentManager(ReasonAdapter reasonAdapter) {
        return reasonAdapter.fragmentManager;
    }

    public static ApptReasonFragment getFragment(ReasonAdapter reasonAdapter) {
        return reasonAdapter.fragment;
    }

    public static String getPreferredLang(ReasonAdapter reasonAdapter) {
        return reasonAdapter.preferredLang;
    }

    public static String getInterpreterCode(ReasonAdapter reasonAdapter) {
        return reasonAdapter.interpreterCode;
    }

    /**
     * firstReasonShown stops the divider search once dividerPosition is set, and footerMarginsSet
     * makes the reasonListLayout margin a one-time step for the whole adapter.
     */
    public boolean firstReasonShown = false, textMarginsSet = false, footerMarginsSet = false;

    /**
     * -1 matches no position, so until a qualifying row is bound every divider keeps its default
     * visibility.
     */
    private int dividerPosition = -1;
}
