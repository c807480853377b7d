/*
 * Feeds a list of inbox messages to a RecyclerView, with one row per message or a single
 * empty-state row when the list is empty. getItemViewType returns 1 for the empty case and
 * onCreateViewHolder picks the matching holder, after which onBindViewHolder fills in sender,
 * recipient, subject, formatted date and read or unread styling. Binding also shows the delete
 * button on the row at deletePosition and, when the last row is bound, updates and starts further
 * inbox downloads through the shared AppState scheduler. The adapter keeps the caller's list
 * itself, so the owner's changes appear once the adapter is notified.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.data.facade.DataServiceFacade;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

/**
 * MessageInboxAdapter is view supporter class which extends RecyclerView.Adapter with
 * MessageInboxAdapter.InboxViewHolder.
 */
public class MessageInboxAdapter extends
		RecyclerView.Adapter<MessageInboxAdapter.InboxViewHolder> {
	public Context context;
	/**
	 * The caller's own list, not a copy; when it is empty the adapter switches to its single empty
	 * row.
	 */
	public List<MessageInboxJsonObj> messages;
	/**
	 * Looks up a display name from a message's from-address when the message has no doctor name.
	 */
	public DataServiceFacade recipientResolver = null;

	/**
	 * Position whose delete button is shown, where -1 means no row shows one. setDelPosition does
	 * not notify the adapter, so a change appears on the next bind.
	 */
	public int deletePosition = -1;

	public MessageInboxAdapter(Context context, List<MessageInboxJsonObj> list,
			FragmentManager fm) {
		this.context = context;
		recipientResolver = DataServiceFacade.getInstance(this.context);
		this.messages = list;
	}

	/**
	 * Formats a millisecond timestamp: time of day for today or later this
	 * month, month and day for earlier this year, and with the year for
	 * earlier years.
	 */
	public final String dateComparer(String input) {

		// Both calendars use the default time zone, and the branches compare year, then month,
		// then day of month. If today is the 15th, a message from the 3rd gives the "MMM d" form
		// and one from the 15th gives "h:mm aa". An earlier month this year gives "MMM d", an
		// earlier year gives "MMM d, yy", and a later month or year falls through to null.
		Calendar currentTime = Calendar.getInstance();
		currentTime.setTimeInMillis(System.currentTimeMillis());

		Calendar dateTime = Calendar.getInstance();
		// The input must be decimal milliseconds; anything else makes Long.parseLong throw
		// NumberFormatException.
		dateTime.setTimeInMillis(Long.parseLong(input));
		if (dateTime.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)) {
			if (dateTime.get(Calendar.MONTH) == currentTime.get(Calendar.MONTH)) {
				// Only days strictly before today get month and day, so a same-month date later
				// than today is also shown as a time.
				if (dateTime.get(Calendar.DATE) < currentTime
						.get(Calendar.DATE)) {
					String mnth = new SimpleDateFormat("MMM d").format(dateTime
							.getTime());
					return mnth;
				} else {
					String time = new SimpleDateFormat("h:mm aa")
							.format(dateTime.getTime());
					return time;
				}

			} else if (dateTime.get(Calendar.MONTH) < currentTime
					.get(Calendar.MONTH)) {
				String mnth = new SimpleDateFormat("MMM d").format(dateTime
						.getTime());
				return mnth;
			}
		} else if (dateTime.get(Calendar.YEAR) < currentTime.get(Calendar.YEAR)) {
			String dateWithYear = new SimpleDateFormat("MMM d, yy")
					.format(dateTime.getTime());
			return dateWithYear;
		}

		return null;

	}

	@Override
	public int getItemCount() {
		// A single row shows the empty view when there are no messages.
		return messages.isEmpty() ? 1 : messages.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 marks the empty row; message rows get the default type 0, and onCreateViewHolder
		// maps each type back to its holder.
		if (messages.isEmpty()) {
			return 1;
		}
		return super.getItemViewType(position);
	}

	public void setDelPosition(int position) {
		deletePosition = position;
	}

	@Override
	public void onBindViewHolder(InboxViewHolder holder, int position) {
		// Density converts dp to pixels: at density 2.0 the first row gets 40 px of top padding
		// and every other row gets 32 px.
		final float scale = context.getResources().getDisplayMetrics().density;

		if (holder instanceof MessageViewHolder) {
			if (position == 0) {
				((MessageViewHolder) holder).mAddressLayout.setPadding(0,
						(int) (20 * scale), 0, 0);
			} else {
				((MessageViewHolder) holder).mAddressLayout.setPadding(0,
						(int) (16 * scale), 0, 0);
			}
		}

		if (holder instanceof EmptyViewHolder) {
			((EmptyViewHolder) holder).emptyTextView.setVisibility(View.VISIBLE);

		} else {
			String doctorName = messages.get(position).getDoctorName();

			MessageViewHolder messageHolder = (MessageViewHolder) holder;

			// A null or empty doctor name falls back to the name resolved from the sender address.
			if (doctorName != null && doctorName.length() > 0) {
				messageHolder.fromText.setText(messages.get(position)
						.getDoctorName());
			} else {
				messageHolder.fromText.setText(recipientResolver
						.getRecipientName(context, messages.get(position)
								.getFromAddress()));
			}

			messageHolder.dateText.setText(dateComparer(messages.get(position)
					.getCreated()));
			messageHolder.toText.setText("To: "
					+ messages.get(position).getRecipientName());

			// The subject passes through handleStrNull and getStringInUTF8Char; an empty result
			// clears the text instead of showing a bare "Subject: " label.
			String subject = AppUtils.getStringInUTF8Char(AppUtils.handleStrNull(messages.get(position).getSubject()));
			if (!"".equalsIgnoreCase(subject)) {
				messageHolder.subjectText.setText("Subject: "
						+ AppUtils.formatHtmlText(subject));
			} else {
				messageHolder.subjectText.setText("");
			}
			// A firstRead value of "0" gets the unread look, with bold text and a fixed color. Any
			// other value restores the normal typeface and the colors captured when the holder was
			// built, which undoes unread styling left on a recycled holder.
			if (!"0"
					.equalsIgnoreCase(messages.get(position).getFirstRead())) {
				messageHolder.listLayout
						.setBackgroundResource(R.drawable.email_list_read_item_selector);
				messageHolder.fromText.setTypeface(null, Typeface.NORMAL);
				messageHolder.dateText.setTypeface(null, Typeface.NORMAL);
				messageHolder.toText.setTypeface(null, Typeface.NORMAL);
				messageHolder.toText.setTextColor(messageHolder.toTextColors);
				messageHolder.subjectText.setTypeface(null, Typeface.NORMAL);
				messageHolder.subjectText.setTextColor(messageHolder.subjectTextColors);
			} else {
				messageHolder.listLayout
						.setBackgroundResource(R.drawable.email_list_unread_item_selector);
				messageHolder.fromText.setTypeface(null, Typeface.BOLD);
				messageHolder.dateText.setTypeface(null, Typeface.BOLD);
				messageHolder.toText.setTypeface(null, Typeface.BOLD);
				messageHolder.toText.setTextColor(ContextCompat.getColor(
						context, R.color.email_list_lyt_subtxt_color));
				messageHolder.subjectText.setTypeface(null, Typeface.BOLD);
				messageHolder.subjectText.setTextColor(ContextCompat.getColor(
						context, R.color.email_list_lyt_subtxt_color));
			}

			// The last message shows lineView and hides singleItemLine; other rows only hide
			// lineView.
			if (position == (messages.size() - 1)) {
				messageHolder.lineView.setVisibility(View.VISIBLE);
				messageHolder.singleItemLine.setVisibility(View.GONE);
			} else {
				messageHolder.lineView.setVisibility(View.GONE);
			}



			// Only the row equal to deletePosition shows its button, and every other bound row
			// hides it.
			if (deletePosition != -1 && deletePosition == position) {
				messageHolder.deleteButton.setVisibility(View.VISIBLE);
			} else {
				messageHolder.deleteButton.setVisibility(View.GONE);
			}

			// Reaching the last row triggers loading of further inbox pages.
			if (position == (messages.size() - 1)) {
				// Runs on every bind of the last row, including rebinds while scrolling, and is
				// skipped when AppState holds no scheduler.
				if (null != AppState.getInstance().appointmentScheduler) {
					// List mode 1 (all members) sets lastFolder to "All" and 2 (one member) copies
					// selectedMrn into it. Other modes leave it unchanged.
					if (1 == AppState.getInstance().appointmentScheduler.listMode) {
						AppState.getInstance().appointmentScheduler.lastFolder = "All";
					} else if (2 == AppState.getInstance().appointmentScheduler.listMode) {
						AppState.getInstance().appointmentScheduler.lastFolder = AppState.getInstance().appointmentScheduler.selectedMrn;
					}
					AppState.getInstance().appointmentScheduler
							.performExtraInboxDownloads();

				}
			}

			// The accessibility text fills the eyd_list_action string with the raw doctor name,
			// the "To:" and "Subject:" texts and the formatted date, so it does not use the
			// resolved sender name shown on screen.
			messageHolder.listLayout.setContentDescription(String
					.format(context
							.getString(R.string.eyd_list_action),
							messages.get(position).getDoctorName(),
							("To: " + messages.get(position).getRecipientName()),
							("Subject: " + AppUtils.formatHtmlText(subject)),
							dateComparer(messages.get(position).getCreated())));
		}
	}

	@Override
	public InboxViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {

		// Matches the 1 that getItemViewType returns for an empty list.
		if (viewtype == 1) {
			ViewGroup emptyLayout;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			emptyLayout = (ViewGroup) inflater.inflate(
					R.layout.empty_email_view, parent, false);
			return new EmptyViewHolder(emptyLayout);
		} else {
			ViewGroup listLayout;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			listLayout = (ViewGroup) inflater.inflate(R.layout.email_list_item,
					parent, false);
			return new MessageViewHolder(listLayout);
		}
	}

	@Override
	public long getItemId(final int position) {
		// Ids equal positions, so an item's id changes when rows above it are added or removed.
		return position;
	}

	/**
	 * InboxViewHolder class extends RecyclerView.ViewHolder
	 *
	 */
	public class InboxViewHolder extends RecyclerView.ViewHolder {
		public InboxViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * MessageViewHolder class extends MessageInboxAdapter.InboxViewHolder. This
	 * class holds the message layout UIs
	 */
	public class MessageViewHolder extends InboxViewHolder {
		public TextView fromText;
		public TextView dateText;
		public TextView toText;
		public TextView subjectText;
		public View lineView;
		public View singleItemLine;
		public Button deleteButton;
		public LinearLayout listLayout;
		public RelativeLayout mAddressLayout;
		public ColorStateList toTextColors;
		public ColorStateList subjectTextColors;

		public MessageViewHolder(View mainView) {
			super(mainView);
			listLayout = (LinearLayout) mainView.findViewById(R.id.emaillistlyt);
			fromText = (TextView) mainView
					.findViewById(R.id.from_address);
			dateText = (TextView) mainView.findViewById(R.id.date_time);
			toText = (TextView) mainView
					.findViewById(R.id.to_address);
			subjectText = (TextView) mainView.findViewById(R.id.subject);
			// The original text colors are kept so that read rows can return to them after a
			// recycled holder showed unread colors.
			toTextColors = toText.getTextColors();
			subjectTextColors = subjectText.getTextColors();
			lineView = mainView.findViewById(R.id.emaillistlineview);
			singleItemLine = mainView.findViewById(R.id.emaillineforoneitem);
			deleteButton = (Button) mainView
					.findViewById(R.id.deletemsg_button);
			mAddressLayout = (RelativeLayout) mainView
					.findViewById(R.id.email_rl_address);
		}
	}

	/**
	 * EmptyViewHolder class extends MessageInboxAdapter.InboxViewHolder. This
	 * class holds the Empty list layout UIs
	 */
	public class EmptyViewHolder extends InboxViewHolder {
		public TextView emptyTextView;

		public EmptyViewHolder(View emptyView) {
			super(emptyView);
			// The adapter makes this text visible on each bind of the empty row.
			emptyTextView = (TextView) emptyView.findViewById(R.id.empty);
		}
	}
}
