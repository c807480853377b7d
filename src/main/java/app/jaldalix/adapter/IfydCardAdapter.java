/*
 * Shows each IFYD wrapper object as a card in a RecyclerView and opens a detail screen when a card
 * is tapped. The constructor loads two typefaces once and keeps the caller's list by reference, so
 * binding and tapping read whatever that list holds at that moment. Each bind uses the item's
 * referral and provider flags to pick view ids and visibility, and gets the title, member count
 * and member first name from DataServiceFacade. A tap goes from the holder's click listener,
 * through the adapter position at that moment, into startDetail, which puts the item into an
 * Intent.
 */
package app.jaldalix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import analytics.Analytics;
import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.ClickGuard;
import app.common.util.DateUtils;
import app.data.facade.DataServiceFacade;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarTabs;

public class IfydCardAdapter extends RecyclerView.Adapter<IfydCardAdapter.IfydViewHolder> {

    /**
     * This is the caller's list, not a copy, and getItemCount, binding and startDetail all index
     * into it, so any change to it must be followed by the matching RecyclerView notify call.
     */
    public final List<IFYDWrapperObject> items;
    public final Context context;
    /**
     * Both typefaces are loaded once per adapter, so the font files are not read again for every
     * card.
     */
    public final Typeface regularFont;
    public final Typeface boldFont;

    public IfydCardAdapter(Context context, List<IFYDWrapperObject> items) {
        this.context = context;
        this.items = items;
        regularFont = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
        boldFont = AppUtils.setFontStyle(context, "Roboto-Bold.ttf");
    }

    @Override
    public IfydViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the card root keeps its layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ifyd_card_layout, parent, false);

        IfydViewHolder i = new IfydViewHolder(v);
        return i;
    }

    @Override
    public void onBindViewHolder(final IfydViewHolder holder, final int position) {

        // SET ID's FOR IFYD CARDS

        if (!Boolean.parseBoolean(items.get(position).getHasReferral())) {
            holder.subHeader.setVisibility(View.GONE);
            holder.title.setId(R.id.ifyd_without_appt_title_identifier_lst);
            holder.subHeader.setId(R.id.ifyd_without_appt_previsit_instructions_identifier_lst);
            holder.memberName.setId(R.id.ifyd_without_appt_user_name_identifier_lst);
            holder.doctorName.setId(R.id.ifyd_without_appt_doctor_name_identifier_lst);
            holder.dateText.setId(R.id.ifyd_without_appt_appointment_date_and_time_identifier_lst);
            holder.viewLabel.setId(R.id.ifyd_without_appt_view_identifier_lst);
            holder.icon.setId(R.id.ifyd_without_appt_icn_identifier_lst);
        } else {
            holder.subHeader.setVisibility(View.VISIBLE);
            holder.title.setId(R.id.ifyd_with_appt_title_identifier_lst);
            holder.subHeader.setId(R.id.ifyd_with_appt_previsit_instructions_identifier_lst);
            holder.memberName.setId(R.id.ifyd_with_appt_user_name_identifier_lst);
            holder.doctorName.setId(R.id.ifyd_with_appt_doctor_name_identifier_lst);
            holder.dateText.setId(R.id.ifyd_with_appt_appointment_date_and_time_identifier_lst);
            holder.viewLabel.setId(R.id.ifyd_with_appt_view_identifier_lst);
            holder.icon.setId(R.id.ifyd_with_appt_icn_identifier_lst);
        }

        holder.title.setTypeface(boldFont);
        holder.subHeader.setTypeface(boldFont);
        holder.memberName.setTypeface(boldFont);

        // getting String title value IFYDTitleFromSharedPreference.

        String title = DataServiceFacade.getInstance(context).getIFYDTitleFromSharedPreference(context);

        holder.title.setText(AppUtils.handleStrNull(title));

        // If Multiple member then member name is visible else GONE.
        if(DataServiceFacade.getInstance(context).getMemberListCount(context) > 1) {
            holder.memberName.setVisibility(View.VISIBLE);

            // Set member first name in member view.
            String memberName = DataServiceFacade.getInstance(context).getMemberFirstName(context, items.get(position).getMemberMrn());
            holder.memberName.setText(AppUtils.handleStrNull(memberName));
        }else{
            holder.memberName.setVisibility(View.GONE);
        }

        holder.doctorName.setTypeface(regularFont);

        // if provider is not present then GONE.
        if (items.get(position).getHasProvider() == false) {
            holder.doctorName.setVisibility(View.GONE);
        } else {
            /*
             * set provider title with display name.
             */
            StringBuilder doctorNametitle = new StringBuilder();
            doctorNametitle.append(items.get(position).getDisplayName());

            // The separator is added only when both parts are non-empty, so a display name "Dr. A"
            // and a title "MD" give "Dr. A, MD".
            if(!AppUtils.isEmpty(items.get(position).getDisplayName()) && !AppUtils.isEmpty(items.get(position).getProviderTitle()))
                doctorNametitle.append(", ");

            doctorNametitle.append(items.get(position).getProviderTitle());

            holder.doctorName.setText(doctorNametitle);
            // VISIBLE is set again here because a recycled holder may have been hidden by an
            // earlier item that had no provider.
            holder.doctorName.setVisibility(View.VISIBLE);
        }

        holder.dateText.setTypeface(regularFont);
        holder.dateText.setText(DateUtils.getDateMMMMdyyyyWithTime(AppUtils.handleStrNull(items.get(position).getDate())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class IfydViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView memberName;
        public TextView subHeader;
        public ImageView icon;
        public TextView doctorName;
        public TextView dateText;
        public TextView viewLabel;

        /**
         * Child views are looked up once per inflated card and reused on every bind.
         */
        public IfydViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.ifyd_header_title);
            subHeader = (TextView) itemView.findViewById(R.id.ifyd_subHeader);
            memberName = (TextView) itemView.findViewById(R.id.ifyd_member_name);
            icon = (ImageView) itemView.findViewById(R.id.ifyd_img_holder);
            doctorName = (TextView) itemView.findViewById(R.id.ifyd_doctor_name);
            dateText = (TextView) itemView.findViewById(R.id.ifyd_date_year);
            viewLabel = (TextView) itemView.findViewById(R.id.ifyd_view);
            ImageButton imageBtn = (ImageButton) itemView.findViewById(R.id.background_image_card);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    ClickGuard.preventMultiClick(v);
                    // The position is read when the click happens, not stored at bind time, so it
                    // follows inserts and removals. NO_POSITION, which appears during a pending
                    // layout or after the item is removed, means the click is ignored.
                    int position = IfydCardAdapter.IfydViewHolder.this.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Two analytics events are logged before the detail screen opens.
                    Analytics.getInstance().logEvent(IfydCardAdapter.this.context, "ifyd", "Action", "Open IFYD Detail");
                    Analytics.getInstance().logEvent(IfydCardAdapter.this.context, "ifyd", "Source", "Homescreen");
                    IfydCardAdapter.this.startDetail(position);
                }
            });
        }
    }
    /**
     * Puts the item at position into a Bundle as a Serializable under "IFYD_DATA", together with
     * an int under "fragment", then starts the host activity. FLAG_ACTIVITY_NEW_TASK lets
     * startActivity work even when the stored context is not an Activity.
     */
    public final void startDetail(int position) {

        Intent intent = new Intent(context, ActivityWithoutActionBarTabs.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("IFYD_DATA", items.get(position));
        bundle.putInt("fragment", 109);
        intent.putExtras(bundle);
        // The landing-page flag is set before startActivity, so it is already in place when the
        // detail screen starts.
        AppState.getInstance().setFromLandingPage(true);
        context.startActivity(intent);
    }
}
