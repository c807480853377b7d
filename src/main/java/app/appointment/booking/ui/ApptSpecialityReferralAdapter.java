/*
 * A RecyclerView adapter that shows a list mixing member header rows (photo or initials, plus
 * name) with specialty referral rows (specialty area, received date, provider detail text and a
 * schedule button). getItemViewType maps each item's isHeader flag to type 0 or 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in. Binding also
 * stores each member's photo in the shared AppState image map, keyed by MRN. The schedule button
 * packs the row's referral data into a Bundle and starts ActivityWithoutActionBarTabs when the
 * network is available; otherwise it shows an alert whose OK action clears the AppState click
 * flag.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import java.io.Serializable;
import java.util.List;

import app.appointment.state.AppState;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.DateUtils;
import app.data.facade.DataServiceFacade;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralData;
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarTabs;

public class ApptSpecialityReferralAdapter extends

        RecyclerView.Adapter<ApptSpecialityReferralAdapter.ReferralBaseViewHolder> {
    /**
     * Used for inflation-independent work: string resources, font loading, the files directory,
     * starting the booking activity and building the alert dialog.
     */
    public final Context context;

    /**
     * Items are indexed by adapter position, with header and referral entries interleaved in
     * display order; the list is held by reference, so changing it requires notifying the adapter.
     */
    public final List<ApptSpecialityReferralData> items;
    /**
     * Looks up each member's last name, member id, photo and eConsult session id by MRN.
     */
    public final DataServiceFacade memberDataManager;
    /**
     * Both typefaces are read by the inner view holder constructors, so they must be loaded in the
     * adapter constructor before any holder is created.
     */
    public Typeface mediumTypeface;
    public Typeface regularTypeface;

    /**
     * Common base type, so one adapter generic parameter covers both the header and the referral
     * row holders.
     */
    public class ReferralBaseViewHolder extends RecyclerView.ViewHolder {
        public ReferralBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner (non-static) class so it can read the adapter's regularTypeface when its views are
     * looked up.
     */
    public class ReferralHeaderViewHolder extends ReferralBaseViewHolder {
        public ImageView memberImage;
        public TextView emptyImageText;
        public TextView memberNameText;


        public ReferralHeaderViewHolder(View v) {
            super(v);
            memberImage = (ImageView) v.findViewById(R.id.appt_referral_member_img);
            emptyImageText = (TextView) v.findViewById(R.id.empty_img_txt);
            memberNameText = (TextView) v.findViewById(R.id.appt_referral_membername);
            memberNameText.setTypeface(regularTypeface);
            emptyImageText.setTypeface(regularTypeface);

        }

        public ImageView getMemberImage() {
            return memberImage;
        }

        public TextView getEmptyImageText() {
            return emptyImageText;
        }

        public TextView getMemberNameText() {
            return memberNameText;
        }

    }

    /**
     * Its constructor registers itself on the schedule button, but every bind replaces that
     * listener with a per-position one set in onBindViewHolder.
     */
    public class ReferralItemViewHolder extends ReferralBaseViewHolder implements View.OnClickListener {
        public TextView itemNameText;
        public TextView itemDetailsText;
        public Button scheduleButton;
        public TextView dateText;

        public ReferralItemViewHolder(View v) {
            super(v);
            itemNameText = (TextView) v.findViewById(R.id.appt_referral_itemname_text);
            itemDetailsText = (TextView) v.findViewById(R.id.appt_referral_item_details_text);
            scheduleButton = (Button) v.findViewById(R.id.appt_referral_item_schedule);
            dateText = (TextView) v.findViewById(R.id.date_text_layout);
            itemNameText.setTypeface(regularTypeface);
            itemDetailsText.setTypeface(regularTypeface);
            scheduleButton.setTypeface(mediumTypeface);
            dateText.setTypeface(regularTypeface);
            scheduleButton.setOnClickListener(this);

        }

        public TextView getItemNameText() {
            return itemNameText;
        }

        public TextView getDateText() {
            return dateText;
        }

        public TextView getItemDetailsText() {
            return itemDetailsText;
        }

        public Button getScheduleButton() {
            return scheduleButton;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }

        }
    }

    /**
     * Loads both fonts through AppUtils.setFontStyle from bundled font file names; this must
     * finish before RecyclerView asks for the first holder.
     */
    public ApptSpecialityReferralAdapter(Context context, List<ApptSpecialityReferralData> items) {
        this.context = context;
        this.items = items;
        memberDataManager = DataServiceFacade.getInstance(this.context);
        regularTypeface = AppUtils.setFontStyle(this.context, "Roboto-Regular.ttf");
        mediumTypeface = AppUtils.setFontStyle(this.context, "Roboto-Medium.ttf");
    }

    /**
     * Returns 0 for headers and 1 for referral rows; these values must match the branches in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isHeader()) {
            return 0;
        }
        return 1;
    }

    @Override
    public ReferralBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the header layout and any other value the referral layout; attachToRoot
        // is false because RecyclerView adds the row itself.
        if (viewType == 0) {
            ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.appt_speciality_referral_hdr_layout, parent, false);
            return new ReferralHeaderViewHolder(v);
        } else {
            ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.appt_speciality_referral_adapter, parent, false);
            return new ReferralItemViewHolder(v);
        }

    }


    @Override
    public void onBindViewHolder(ReferralBaseViewHolder holder, final int position) {
        // The photo is fetched and stored only when the MRN has no entry yet, so later binds of
        // the same member reuse the stored entry.
        String mrn = items.get(position).getMrn();
        if (!AppState.getInstance().getUserImg()
                .containsKey(mrn)) {
            AppState.getInstance().getUserImg()
                    .put(mrn, memberDataManager.getUserPhotoOrDefault(context, mrn));
        }
        // Position 0 counts as a header here even if isHeader is false; the instanceof checks
        // below keep a holder of the other kind from being cast, so such a mismatch binds nothing.
        int viewHolderType = position == 0 || items.get(position).isHeader() ? 0 : 1;
        String memberFirstName = items.get(position).getMemberName();
        // The last name is used only to build the initials shown when no photo is found.
        String memberLastName = memberDataManager.getMemberLastName(context, items.get(position).getMrn());

        if (viewHolderType == 0) {
            if (holder instanceof ReferralHeaderViewHolder) {
                ReferralHeaderViewHolder referralHeaderViewHolder = (ReferralHeaderViewHolder) holder;
                // The header photo is read from the app's files directory by MRN; a null result
                // switches the row to the initials text, otherwise the image is rounded and shown.
                Bitmap photo = AppUtils.getUserPhotoFromMRN(context, context.getFilesDir().toString(), mrn);
                if (photo == null) {
                    referralHeaderViewHolder.getMemberImage().setVisibility(View.GONE);
                    referralHeaderViewHolder.getEmptyImageText().setVisibility(View.VISIBLE);
                    referralHeaderViewHolder
                            .getEmptyImageText()
                            .setText(AppointmentHelper.getInitialsToDisplay(memberFirstName, memberLastName));
                } else {
                    referralHeaderViewHolder.getMemberImage().setVisibility(View.VISIBLE);
                    referralHeaderViewHolder.getEmptyImageText().setVisibility(View.GONE);
                    photo = AppUtils.getRoundedRectBitmap(photo);
                    referralHeaderViewHolder.getMemberImage().setImageBitmap(photo);
                }
                referralHeaderViewHolder.getMemberNameText().setText(AppUtils.handleStrNull(items.get(position).getMemberName()));
            }

        } else {
            if (holder instanceof ReferralItemViewHolder) {
                ReferralItemViewHolder referralItemViewHolder = (ReferralItemViewHolder) holder;
                String specialityAreaName = items.get(position).getReferralSpecialityAreaName();
                referralItemViewHolder.getItemNameText().setText(AppUtils.handleStrNull(specialityAreaName));

                String providerFacilityFullName = items.get(position).getProviderName();
                //Set referral date
                String recievedLabel = context.getString(R.string.received);
                // Builds "<received label> <date>": the initiation date goes through
                // getReferralInitDate, then handleStrNull, then formatOriginalDueDate.
                StringBuffer sb = new StringBuffer();
                sb.append(recievedLabel).append(" ");
                sb.append(DateUtils.formatOriginalDueDate(AppUtils.handleStrNull(DateUtils.getReferralInitDate((items.get(position).getReferralInitiationDt())))));
                referralItemViewHolder.getDateText().setText(sb);
                String originalStr = context.getString(R.string.speciality_referral_text_detail);
                // The match includes the trailing space, so the provider name replaces both the
                // placeholder and the space after it; if the resource lacks that exact text the
                // string is shown unchanged.
                String replacedStr = originalStr.replace("Doctor Name ", AppUtils.handleStrNull(providerFacilityFullName));
                referralItemViewHolder.getItemDetailsText().setText(replacedStr);
                // A fresh listener is set on every bind and captures this position, so a recycled
                // row's button always acts on the item it currently shows.
                referralItemViewHolder.getScheduleButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.getInstance().logEvent(context, "schedule", "Type", "Specialty");
                        Bundle bundle = new Bundle();
                        Intent i = new Intent(context,
                                ActivityWithoutActionBarTabs.class);
                        // These key strings, spelled exactly as written, are what the receiving
                        // screen finds in the extras; renaming one changes what it receives.
                        bundle.putString("referralmrn", items.get(position).getMrn());
                        bundle.putString("memeber_name", items.get(position).getMemberName());
                        bundle.putString("referralrequestid", items.get(position).getSpcialityRequestId());
                        bundle.putString("referral_provider_fac_fullname", items.get(position).getProviderFacilityFullName());
                        bundle.putString("referral_provider_fac_id", items.get(position).getProviderFacilityOrgFacId());
                        bundle.putInt("fragment", 107);
                        bundle.putString("referral_problem_short_desc", items.get(position).getReferralProblemShortDesc());
                        // The cast fails with a ClassCastException at click time if the item's
                        // class does not implement Serializable.
                        bundle.putSerializable("referralObject", (Serializable) items.get(position));
                        bundle.putString("member_id", memberDataManager.getMemberId(context, items
                                .get(position).getMrn()));
                        // The primary member id comes from the signed-in MRN returned by getMRN,
                        // not from the referral row's MRN.
                        bundle.putString("primary_member_id", memberDataManager.getMemberId(context, memberDataManager.getMRN(context)));
                        bundle.putString("eConsultJSessionID", memberDataManager
                                .getEconsultJSessionID(context, items.get(position).getMrn()));
                        i.putExtras(bundle);
                        // Checks connectivity before navigating; without a network the user gets
                        // an alert, and its OK handler resets the AppState click flag before
                        // dismissing.
                        if (AppUtils.isNetworkAvailable(context)) {
                            context.startActivity(i);
                        } else {
                            new AlertDialogWrapper(context, context.getString(R.string.data_unavailable_title), context.getString(R.string.alert_network_error), context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AppState.getInstance().setClickFlg(false);
                                    dialog.dismiss();
                                }
                            }, null, null).showDialog();
                        }
                    }
                });


            }
        }

    }

    @Override
    public int getItemCount() {
        // The count includes header rows as well as referral rows.
        return items.size();
    }
}
