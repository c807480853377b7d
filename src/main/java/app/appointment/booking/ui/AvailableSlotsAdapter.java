/*
 * Shows a list of bookable appointment slots, one row per slot object, with the day, date, time,
 * provider and clinic of each. One chosen row carries a notice header, and only the last row shows
 * the search-options and see-next actions. Taps on a row or on those actions go to a SlotListener
 * set through setOnItemClickListener. Typefaces are loaded once in the constructor and read by
 * each holder's constructor, so the adapter must be built before any holder.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

import app.common.util.AppUtils;
import app.common.util.DatePickerHelper;
import app.common.util.DateUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptBookingDTO;

public class AvailableSlotsAdapter extends
        RecyclerView.Adapter<AvailableSlotsAdapter.SlotViewHolder> {
    private final Context context;
    private Typeface mediumFont;
    private Typeface regularFont;
    /**
     * Index of the row that gets the notice header. When it is 0, row 0 shows the "may not match"
     * text; otherwise that row shows the "similar appointment" text.
     */
    private int highlightPosition;

    public interface SlotListener {
        void onItemClick(AvailableApptBookingDTO slot);

        void onSearchOptionsClick();

        void onSeeNextClick();
    }

    /**
     * Stays null until setOnItemClickListener is called. Row taps are ignored while it or the
     * row's slot is null.
     */
    private SlotListener slotListener;

    // Store a member variable for the slots
    private List<AvailableApptBookingDTO> slots;

    // Pass in the slot list into the constructor
    public AvailableSlotsAdapter(Context context,
                                 List<AvailableApptBookingDTO> slots,
                                 int highlightpos) {
        this.slots = slots;
        this.context = context;
        this.highlightPosition = highlightpos;
        // Loaded here because SlotViewHolder's constructor applies these two fields to its text
        // views.
        this.regularFont = AppUtils.setFontStyle(context,
                "Roboto-Regular.ttf");
        this.mediumFont = AppUtils.setFontStyle(context,
                "Roboto-Medium.ttf");
    }

    @Override
    public SlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View slotView = inflater.inflate(R.layout.appt_available_slots_list_item, parent, false);
        SlotViewHolder viewHolder = new SlotViewHolder(slotView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SlotViewHolder holder, int position) {
        // Example: with highlightPosition 0, row 0 takes this branch and the next branch never
        // runs for it. With highlightPosition 3, row 3 takes the next branch and every other row
        // hides the header.
        if (highlightPosition == 0 && position == 0) {
            holder.notMatchLayout.setVisibility(View.VISIBLE);
            holder.notMatchText.setText(context.getResources().getString(R.string.some_appt_may_not_match));

        } else if (highlightPosition == position) {
            holder.notMatchLayout.setVisibility(View.VISIBLE);
            holder.notMatchText.setText(context.getResources().getString(R.string.similar_appointment));

        } else {
            // Recycled holders must not keep the header of another row
            holder.notMatchLayout.setVisibility(View.GONE);
        }
        // The weekday comes from the appointment date. When the helper returns null, the slot's
        // own day field is used instead.
        String apptDay = DateUtils.getDayOfWeek(slots.get(position).getApptDate());
        if (apptDay == null) {
            apptDay = slots.get(position).getApptDay();
        }

        holder.dayText.setText(apptDay);

        Long time = DateUtils.getApptDateTimeyyyymmddHHmm(slots.get(position).getApptDate(), slots.get(position).getApptTime());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        // Builds a label from the first three characters of the month name, upper-cased, then a
        // space and the day of the month. The month name must have at least three characters or
        // substring throws.
        holder.dateText.setText(DatePickerHelper.getMonthOfYear(calendar.get(Calendar.MONTH))
                .substring(0, 3).toUpperCase() + " "
                + calendar.get(Calendar.DATE));
        holder.timeText.setText(DateUtils.getApptTime(String.valueOf(time)));
        holder.doctorName.setText(slots.get(position).getProviderName());
        holder.specialityText.setText(slots.get(position).getClinicName());
        // Only the final row shows the bottom actions and separator. Both branches set visibility
        // because holders are reused for other positions.
        if (position != (slots.size() - 1)) {
            holder.bottomButtonsLayout.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.bottomButtonsLayout.setVisibility(View.VISIBLE);
            holder.separator.setVisibility(View.VISIBLE);
        }
        // Kept on the holder so onClick can pass the bound slot to the listener.
        holder.slot = slots.get(position);
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    /**
     * Holds one row's views. One click handler serves the whole row and both bottom actions.
     */
    public class SlotViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private RelativeLayout slotItemLayout;
        private TextView dayText;
        private TextView dateText;
        private TextView timeText;
        private TextView doctorName;
        private TextView specialityText;
        private RelativeLayout bottomButtonsLayout;
        private View separator;
        private TextView searchOptionsText;
        private TextView seeNextText;
        private AvailableApptBookingDTO slot;
        private RelativeLayout notMatchLayout;
        private TextView notMatchText;

        public SlotViewHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.txt_appt_day);
            dateText = (TextView) itemView.findViewById(R.id.txt_appt_date);
            timeText = (TextView) itemView.findViewById(R.id.txt_appt_time);
            doctorName = (TextView) itemView.findViewById(R.id.txt_doctor_name);
            specialityText = (TextView) itemView.findViewById(R.id.txt_appt_speciality);
            notMatchLayout = (RelativeLayout) itemView.findViewById(R.id.some_appt_not_match_rel_layout);
            notMatchText = (TextView) itemView.findViewById(R.id.some_appt_not_match_txt_view);
            dateText.setTypeface(regularFont);
            timeText.setTypeface(regularFont);
            notMatchText.setTypeface(regularFont);
            doctorName.setTypeface(regularFont);
            specialityText.setTypeface(regularFont);
            bottomButtonsLayout = (RelativeLayout) itemView.findViewById(R.id.bottom_buttons_layout);
            slotItemLayout = (RelativeLayout) itemView.findViewById(R.id.slots_list_item);
            separator = itemView.findViewById(R.id.separator);
            searchOptionsText = (TextView) itemView.findViewById(R.id.search_options);
            searchOptionsText.setTypeface(regularFont);
            seeNextText = (TextView) itemView.findViewById(R.id.see_next);
            seeNextText.setTypeface(mediumFont);

            seeNextText.setText(context.getResources().getString(R.string.see_next));
            seeNextText.setContentDescription(context.getString(
                    R.string.appt_see_next));
            // All three views share this holder's onClick, which dispatches on the view id.
            searchOptionsText.setOnClickListener(this);
            seeNextText.setOnClickListener(this);
            slotItemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                case R.id.search_options:
                    slotListener.onSearchOptionsClick();
                    break;
                case R.id.see_next:
                    slotListener.onSeeNextClick();
                    break;
                case R.id.slots_list_item:
                    if (slotListener != null && slot != null) {
                        slotListener.onItemClick(slot);
                    }
                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener. The same listener is read by every holder at click time.
     */
    public void setOnItemClickListener(SlotListener onItemClickListener) {
        AvailableSlotsAdapter.this.slotListener = onItemClickListener;
    }
}
