/*
 * Binds available appointment slots to a RecyclerView list, one row per slot showing day, date,
 * time, provider and clinic. A banner marks the row given by matchPosition, and the last row also
 * shows search-options and see-next buttons. Row and button taps go to a SlotClickListener set
 * through setOnItemClickListener. The fonts are loaded in the constructor before any holder is
 * created, because each holder applies them when it is built.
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

/*** 
 * This class is used as adapter for appointment slots recycler view
 ***/

public class AvailableSlotsAdapter2 extends RecyclerView.Adapter<AvailableSlotsAdapter2.SlotViewHolder> {

	private final Context context;
	private SlotClickListener listener;
	private List<AvailableApptBookingDTO> slots;
	private Typeface regularFont;
	private Typeface mediumFont;
	/**
	 * Index of the row that carries the not-match banner. onBindViewHolder compares it with each
	 * bound position.
	 */
	int matchPosition;

	/**
	 * Callbacks for a tapped slot row and for the two buttons shown under the last row.
	 */
	public interface SlotClickListener {
		public void onItemClick(AvailableApptBookingDTO slot);

		public void onSearchOptionsClick();

		public void onSeeNextClick();
	}

	public class SlotViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener {

		/**
		 * Slot currently bound to this holder. It is set at the end of onBindViewHolder, is handed
		 * to onItemClick, and stays null until the first bind.
		 */
		private AvailableApptBookingDTO appointment;

		private TextView dayText, dateText, timeText, doctorNameText,
				specialityText, searchOptionsText, seeNextText, notMatchText;
		private View separator;
		private RelativeLayout notMatchLayout, slotLayout, bottomButtonsLayout;

		public SlotViewHolder(View view) {
			super(view);
			dayText = (TextView) view.findViewById(R.id.txt_appt_day);
			dateText = (TextView) view.findViewById(R.id.txt_appt_date);
			timeText = (TextView) view.findViewById(R.id.txt_appt_time);
			doctorNameText = (TextView) view.findViewById(R.id.txt_doctor_name);
			specialityText = (TextView) view.findViewById(R.id.txt_appt_speciality);
			notMatchLayout = (RelativeLayout) view.findViewById(R.id.some_appt_not_match_rel_layout);
			notMatchText = (TextView) view.findViewById(R.id.some_appt_not_match_txt_view);


			dateText.setTypeface(regularFont);
			timeText.setTypeface(regularFont);
			notMatchText.setTypeface(regularFont);
			doctorNameText.setTypeface(regularFont);
			specialityText.setTypeface(regularFont);


			bottomButtonsLayout = (RelativeLayout) view.findViewById(R.id.bottom_buttons_layout);
			slotLayout = (RelativeLayout) view.findViewById(R.id.slots_list_item);
			separator = view.findViewById(R.id.separator);

			searchOptionsText = (TextView) view.findViewById(R.id.search_options);
			searchOptionsText.setTypeface(regularFont);
			seeNextText = (TextView) view.findViewById(R.id.see_next);
			seeNextText.setTypeface(mediumFont);
			seeNextText.setText(context.getResources().getString(R.string.see_next));
			seeNextText.setContentDescription(context.getString(R.string.appt_see_next));
			// The holder handles all three taps itself and tells them apart by view id in onClick.
			searchOptionsText.setOnClickListener(this);
			seeNextText.setOnClickListener(this);
			slotLayout.setOnClickListener(this);

		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			// A slot tap is forwarded only when a listener is set and a slot has been bound.
			case R.id.slots_list_item:
				if (listener != null && appointment != null)
					listener.onItemClick(appointment);
				break;
			case R.id.search_options:
				listener.onSearchOptionsClick();
				break;
			case R.id.see_next:
				listener.onSeeNextClick();
				break;
			default:
				break;
			}

		}
	}

	public AvailableSlotsAdapter2(Context context, List<AvailableApptBookingDTO> slots, int matchPosition) {

		this.slots = slots;
		this.context = context;
		this.matchPosition = matchPosition;
		regularFont = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
		mediumFont = AppUtils.setFontStyle(context, "Roboto-Medium.ttf");

	}

	@Override
	public int getItemCount() {
		return slots.size();
	}

	public void setOnItemClickListener(SlotClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(SlotViewHolder viewHolder, final int position) {

		// Banner choice, for example with matchPosition 2: row 2 shows the similar-appointment
		// text and every other row hides the banner. With matchPosition 0, row 0 shows the
		// may-not-match text instead. The GONE branch matters because holders are reused and would
		// otherwise keep a banner from an earlier row.
		if(matchPosition==0 &&  position==0) {
			viewHolder.notMatchLayout.setVisibility(View.VISIBLE);
			viewHolder.notMatchText.setText(context.getResources().getString(R.string.some_appt_may_not_match));

		}else if(matchPosition == position) {
			viewHolder.notMatchLayout.setVisibility(View.VISIBLE);
			viewHolder.notMatchText.setText(context.getResources().getString(R.string.similar_appointment));

		} else {
			viewHolder.notMatchLayout.setVisibility(View.GONE);
		}

		// The day name comes from the appointment date, falling back to the slot's own day field
		// when that lookup returns null.
		String day = DateUtils.getDayOfWeek(slots.get(position).getApptDate());
		if (day == null)
			day = slots.get(position).getApptDay();

		viewHolder.dayText.setText(day);
		// Date and time are combined into one millisecond value, which setTimeInMillis unboxes, so
		// both must parse. The date label is the first three letters of the month name,
		// uppercased, plus the day of month: a month name March with day 5 gives MAR 5.
		Long dateTime = DateUtils.getApptDateTimeyyyymmddHHmm(
				slots.get(position).getApptDate(), slots.get(position)
						.getApptTime());
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(dateTime);
		viewHolder.dateText.setText(DatePickerHelper.getMonthOfYear(
				cal.get(Calendar.MONTH)).substring(0, 3).toUpperCase()
				+ " " + cal.get(Calendar.DAY_OF_MONTH));
		// The time label is derived from the same combined value, passed as a string.
		viewHolder.timeText.setText(DateUtils.getApptTime(String.valueOf(dateTime)));
		viewHolder.doctorNameText.setText(slots.get(position)
				.getProviderName());
		viewHolder.specialityText
				.setText(slots.get(position).getClinicName());


		/*
		 * if its last member of slot list show bottom buttons normally don't
		 * show bottom buttons
		 */
		if (position!=slots.size()-1) {
			// Both branches set both views because holders are recycled between the last row and
			// the others.
			viewHolder.bottomButtonsLayout
					.setVisibility(View.GONE);
			viewHolder.separator.setVisibility(View.GONE);
		}
		else {
			viewHolder.bottomButtonsLayout
					.setVisibility(View.VISIBLE);
			viewHolder.separator.setVisibility(View.VISIBLE);
		}
		// Stored last, so a tap reports the slot this row shows now and not one from an earlier
		// binding.
		viewHolder.appointment = slots.get(position);
	}

	@Override
	public SlotViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
		// Inflated with attachToRoot false, since the RecyclerView adds the row itself.
		View itemView = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.appt_available_slots_list_item, viewGroup, false);
		SlotViewHolder viewHolder = new SlotViewHolder(itemView);
		return viewHolder;
	}

}
