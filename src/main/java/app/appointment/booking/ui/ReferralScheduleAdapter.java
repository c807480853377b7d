/*
 * Backs an expandable list of bookable appointment slots. Each group is a title string used as a
 * key into a map of AvailableApptBookingDTO lists, and each child row shows one slot's day, date,
 * time, provider and clinic. Inflated layouts are reused through GroupViewHolder and
 * ChildViewHolder, which are kept in each view's tag. The mismatchIndex chosen by the caller
 * decides which child position carries a notice banner, and the last child of each group carries
 * the search-more and see-next buttons. Taps on a row body or either button go to the caller's
 * ItemClickListener as a string key, the slot and its positions.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.common.util.AppUtils;
import app.common.util.DateUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptBookingDTO;

public class ReferralScheduleAdapter extends BaseExpandableListAdapter {
    private List<String> groupTitles;
    /**
     * Every group title must be a key here; a missing key makes getChild and getChildrenCount
     * throw NullPointerException.
     */
    private Map<String, List<AvailableApptBookingDTO>> childrenByGroup;
    private Context context;
    /**
     * Loaded once in the constructor and shared by all rows.
     */
    private Typeface regularFont, mediumFont, boldFont;
    private ItemClickListener clickListener;
    /**
     * Child position that carries the notice banner. It is compared with the child position only,
     * so it applies in every group.
     */
    private int mismatchIndex;

    public ReferralScheduleAdapter(Context pContext, List<String> groupTitles, Map<String, List<AvailableApptBookingDTO>> childrenByGroup, ItemClickListener itemClickListenerObj, int appNotMatchPosition) {
        this.groupTitles = groupTitles;
        this.childrenByGroup = childrenByGroup;
        context = pContext;
        mismatchIndex = appNotMatchPosition;

        regularFont = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
        mediumFont = AppUtils.setFontStyle(context, "Roboto-Medium.ttf");
        boldFont = AppUtils.setFontStyle(pContext, "Roboto-Bold.ttf");
        clickListener = itemClickListenerObj;
    }


    /**
     * Looks up the group's list by its title, then indexes into it by child position.
     */
    @Override
    public Object getChild(int groupPosition, int childPositon) {
        return this.childrenByGroup.get(this.groupTitles.get(groupPosition)).get(childPositon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Reuses the holder stored in a recycled view's tag. It then refreshes every field of the row,
     * since a recycled view still shows the previous slot's data. Visibility is set on both
     * branches for the same reason.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        final AvailableApptBookingDTO appTime = (AvailableApptBookingDTO) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the view is created once per new row and then kept
            // in the holder.
            convertView = inflater.inflate(R.layout.layout_referral_schedule_list_child_item, null);
            holder = new ChildViewHolder();

            holder.setBottomButtonsLayout((RelativeLayout) convertView.findViewById(R.id.bottom_buttons_layout));
            holder.setDayText((TextView) convertView.findViewById(R.id.txt_appt_day));
            holder.setDateText((TextView) convertView.findViewById(R.id.txt_appt_date));
            holder.setTimeText((TextView) convertView.findViewById(R.id.txt_appt_time));
            holder.setDoctorNameText((TextView) convertView.findViewById(R.id.txt_doctor_name));
            holder.setSpecialityText((TextView) convertView.findViewById(R.id.txt_appt_speciality));
            holder.setSearchMoreText((TextView) convertView.findViewById(R.id.search_more));
            holder.setSeeNextText((TextView) convertView.findViewById(R.id.see_next));
            holder.setBottomButtonsLayout((RelativeLayout) convertView.findViewById(R.id.bottom_buttons_layout));
            holder.setBorderLine((View) convertView.findViewById(R.id.border_line));
            holder.setMainLayout((LinearLayout) convertView.findViewById(R.id.main_layout));

            holder.notMatchLayout = (RelativeLayout) convertView.findViewById(R.id.some_appt_not_match_rel_layout);
            holder.notMatchText = (TextView) convertView.findViewById(R.id.some_appt_not_match_txt_view);

            //since .setTag(Object o), we can pass any type of data, not only strings
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.notMatchText.setTypeface(regularFont);
        // If mismatchIndex is 0, child 0 shows the "may not match" text. If it is any other value,
        // that child shows the similar-appointment text; for example, 3 marks child 3 in each
        // group. A value that matches no position, such as -1, hides the banner on every row.
        if (mismatchIndex == 0 && childPosition == 0) {
            holder.notMatchLayout.setVisibility(View.VISIBLE);
            holder.notMatchText.setText(context.getResources().getString(R.string.some_appt_may_not_match));
        } else if (mismatchIndex == childPosition) {
            holder.notMatchLayout.setVisibility(View.VISIBLE);
            holder.notMatchText.setText(context.getResources().getString(R.string.similar_appointment));
        } else {
            holder.notMatchLayout.setVisibility(View.GONE);
        }

        // Combines the slot's date and begin time into one value that the day, date and time
        // formatters all read.
        Long refdate = DateUtils.getApptDateTimeyyyymmddHHmm(appTime.getApptDate(), appTime.getApptBeginTime());

        //Sets and setup Day.
        String apptDay = DateUtils.getApptDayReschedule(refdate);
        apptDay = AppUtils.handleStrNull(apptDay);
        if (!apptDay.isEmpty()) {
            // Locale.US keeps the upper-casing independent of the device's language.
            holder.getDayText().setText(AppUtils.handleStrNull(apptDay.toUpperCase(Locale.US)));
        } else {
            holder.getDayText().setText("");
        }

        holder.getDayText().setTypeface(mediumFont);

        //Sets and setup Date.
        if (appTime.getApptDate() != null && !appTime.getApptDate().isEmpty()) {
            refdate = DateUtils.getApptDateTimeyyyymmddHHmm(appTime.getApptDate(), appTime.getApptBeginTime());
            String apptDate = DateUtils.getDate_mon_day(refdate);
            apptDate = AppUtils.handleStrNull(apptDate);
            if (!apptDate.isEmpty()) {
                holder.getDateText().setText(apptDate.toUpperCase(Locale.US));
            } else {
                holder.getDateText().setText("");
            }
        } else {
            holder.getDateText().setText("");
        }
        holder.getDateText().setTypeface(regularFont);

        //Sets and setup the time.
        if (appTime.getApptBeginTime() != null && !appTime.getApptBeginTime().isEmpty()) {
            refdate = DateUtils.getApptDateTimeyyyymmddHHmm(appTime.getApptDate(), appTime.getApptBeginTime());
            String apptTime = DateUtils.getApptTimeReschedule(refdate);
            apptTime = AppUtils.handleStrNull(apptTime);
            if (!apptTime.isEmpty()) {
                holder.getTimeText().setText(apptTime.toUpperCase());
            } else {
                holder.getTimeText().setText("");
            }
        } else {
            holder.getTimeText().setText("");
        }
        holder.getTimeText().setTypeface(mediumFont);

        //Sets and setup the doctor name.
        holder.getDoctorNameText().setText(AppUtils.handleStrNull(appTime.getProviderName()));

        holder.getDoctorNameText().setTypeface(regularFont);

        //Sets and setup the specialty.
        holder.getSpecialityText().setText(AppUtils.handleStrNull(appTime.getClinicName()));

        holder.getSpecialityText().setTypeface(regularFont);

        //Sets the font to bold and regular
        holder.getSearchMoreText().setTypeface(regularFont);
        holder.getSeeNextText().setTypeface(mediumFont);

        //Checks the childCount and handle the visibility of bottomButtonsLayout.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            holder.getBottomButtonsLayout().setVisibility(View.VISIBLE);
            holder.getBorderLine().setVisibility(View.VISIBLE);
        } else {
            holder.getBottomButtonsLayout().setVisibility(View.GONE);
            holder.getBorderLine().setVisibility(View.GONE);
        }

        // Listeners are set again on each bind, so the captured slot and positions always match
        // the row being shown.
        holder.getMainLayout().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string key tells the listener which part was tapped: main_layout,
                // card_layout_search or card_layout_see_next.
                clickListener.onClickRecieved("main_layout", appTime, childPosition, groupPosition);
            }
        });

        holder.getSearchMoreText().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickRecieved("card_layout_search", appTime, childPosition, groupPosition);
            }
        });

        holder.getSeeNextText().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickRecieved("card_layout_see_next", appTime, childPosition, groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childrenByGroup.get(this.groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    /**
     * A null title list means no groups, so the list draws empty.
     */
    @Override
    public int getGroupCount() {
        if (groupTitles == null) {
            return 0;
        }
        return this.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Builds the header row. The arrow shows the expanded state only when there is more than one
     * group, and a lone group has no arrow.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_referral_schdule_group_layout, null);
            holder = new GroupViewHolder();
            holder.setTitleText((TextView) convertView.findViewById(R.id.lblListHeader));
            holder.setArrowImage((ImageView) convertView.findViewById(R.id.img_fac_down_arrow));
            //since .setTag(Object o), we can pass any type of data, not only strings
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        if (getGroupCount() > 1) {
            if (isExpanded) {
                // The framework's up arrow means expanded and the down arrow means collapsed.
                holder.getArrowImage().setImageResource(android.R.drawable.arrow_up_float);
            } else {
                holder.getArrowImage().setImageResource(android.R.drawable.arrow_down_float);
            }
        } else {
            holder.getArrowImage().setVisibility(View.GONE);
        }
        holder.getTitleText().setText(headerTitle);
        holder.getTitleText().setTypeface(boldFont);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Declared stable even though ids are positions, so an id names a position and not a
        // particular slot.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Receives row taps with a key string naming the tapped part, the slot, and its child and
     * group positions.
     */
    public interface ItemClickListener {
        void onClickRecieved(String view, AvailableApptBookingDTO appt, int childPosition, int groupPosition);
    }

    /**
     * Caches a header's title and arrow views so recycled headers skip findViewById.
     */
    private static class GroupViewHolder {
        private TextView titleText;
        private ImageView arrowImage;

        TextView getTitleText() {
            return titleText;
        }

        void setTitleText(TextView titleText) {
            this.titleText = titleText;
        }

        ImageView getArrowImage() {
            return arrowImage;
        }

        void setArrowImage(ImageView arrowImage) {
            this.arrowImage = arrowImage;
        }
    }

    /**
     * Caches a child row's views. The setters return the view they store, and the two banner views
     * are assigned directly.
     */
    private static class ChildViewHolder {
        private LinearLayout mainLayout;
        private TextView dayText;
        private TextView dateText;
        private TextView timeText;
        private TextView doctorNameText;
        private TextView specialityText;
        private TextView searchMoreText;
        private TextView seeNextText;
        private RelativeLayout bottomButtonsLayout;
        private View borderLine;

        private TextView notMatchText;
        private RelativeLayout notMatchLayout;

        LinearLayout getMainLayout() {
            return mainLayout;
        }

        LinearLayout setMainLayout(LinearLayout mainLayout) {
            this.mainLayout = mainLayout;
            return mainLayout;
        }

        RelativeLayout getBottomButtonsLayout() {
            return bottomButtonsLayout;
        }

        RelativeLayout setBottomButtonsLayout(RelativeLayout bottomButtonsLayout) {
            this.bottomButtonsLayout = bottomButtonsLayout;
            return bottomButtonsLayout;
        }

        TextView getDayText() {
            return dayText;
        }

        TextView setDayText(TextView dayText) {
            this.dayText = dayText;
            return dayText;
        }

        TextView getDateText() {
            return dateText;
        }

        TextView setDateText(TextView dateText) {
            this.dateText = dateText;
            return dateText;
        }

        TextView getTimeText() {
            return timeText;
        }

        TextView setTimeText(TextView timeText) {
            this.timeText = timeText;
            return timeText;
        }

        TextView getDoctorNameText() {
            return doctorNameText;
        }

        TextView setDoctorNameText(TextView doctorNameText) {
            this.doctorNameText = doctorNameText;
            return doctorNameText;
        }

        TextView getSpecialityText() {
            return specialityText;
        }

        TextView setSpecialityText(TextView specialityText) {
            this.specialityText = specialityText;
            return specialityText;
        }

        TextView getSearchMoreText() {
            return searchMoreText;
        }

        TextView setSearchMoreText(TextView searchMoreText) {
            this.searchMoreText = searchMoreText;
            return searchMoreText;
        }

        TextView getSeeNextText() {
            return seeNextText;
        }

        TextView setSeeNextText(TextView seeNextText) {
            this.seeNextText = seeNextText;
            return seeNextText;
        }

        View getBorderLine() {
            return borderLine;
        }

        View setBorderLine(View borderLine) {
            this.borderLine = borderLine;
            return borderLine;
        }
    }
}
