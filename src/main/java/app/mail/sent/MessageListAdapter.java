/*
 * Binds sent messages to list rows showing the recipient name, a short date label, the member name
 * looked up from the row's getMrn value, and the subject. Each row is styled bold or normal
 * depending on its first-read value. Only MessageViewHolder is ever created, so the casts in
 * onBindViewHolder hold. Because holders are recycled, every bind sets both branches of padding,
 * typeface, color and divider visibility, so no styling carries over from an earlier row.
 */
package app.mail.sent;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.BaseViewHolder> {

	private Context context;
	private List<MessageInboxJsonObj> messages;
	/**
	 * Obtained once from the context and asked for a member name on every bind.
	 */
	private final DataServiceFacade memberNameCache;

	public MessageListAdapter(Context context, List<MessageInboxJsonObj> items) {
		this.context = context;
		this.memberNameCache = DataServiceFacade.getInstance(this.context);
		this.messages = items;
	}

	/**
	 * Parses the input as epoch milliseconds (Long.parseLong throws on null or non-numeric text)
	 * and compares year, month and day with now in the default time zone. Example, with today the
	 * 10th: created the 3rd of this month gives "MMM d"; created the 10th or later this month
	 * gives the time as "h:mm aa". An earlier month this year gives "MMM d", and an earlier year
	 * gives "MMM d, yy".
	 */
	public String dateComparer(String dateToComapre) {
		String dateFormat = null;
		Calendar currentDate = Calendar.getInstance();
		currentDate.setTimeInMillis(System.currentTimeMillis());
		Calendar createdDate = Calendar.getInstance();
		createdDate.setTimeInMillis(Long.parseLong(dateToComapre));

		if (createdDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
			if (createdDate.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) {
				if (createdDate.get(Calendar.DAY_OF_MONTH) < currentDate.get(Calendar.DAY_OF_MONTH)) {
					dateFormat = new SimpleDateFormat("MMM d").format(createdDate.getTime());
				} else {
					dateFormat = new SimpleDateFormat("h:mm aa").format(createdDate.getTime());
				}
			} else if (createdDate.get(Calendar.MONTH) < currentDate.get(Calendar.MONTH)) {
				dateFormat = new SimpleDateFormat("MMM d").format(createdDate.getTime());
			}
		} else if (createdDate.get(Calendar.YEAR) < currentDate.get(Calendar.YEAR)) {
			dateFormat = new SimpleDateFormat("MMM d, yy").format(createdDate.getTime());
		}
		return dateFormat;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup itemView = (ViewGroup) layoutInflater.inflate(
				R.layout.email_list_item, null);
		return new MessageViewHolder(itemView);
	}

	@Override
	public int getItemViewType(int position) {
		// Always the default type 0, matching the single holder kind built in onCreateViewHolder.
		return super.getItemViewType(position);

	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {

		// Density converts dp to pixels: at density 2.0 the first row gets 20 * 2.0 = 40 px of top
		// padding and every other row 32 px.
		final float scale = context.getResources().getDisplayMetrics().density;
		if (holder instanceof MessageViewHolder) {

			if (position == 0) {
				int pixels = (int) (scale * 20.0f);
				(((MessageViewHolder) holder).addressLayout)
				.setPadding(0, pixels, 0, 0);
			} else {
				int pixels = (int) (scale * 16.0f);
				(((MessageViewHolder) holder).addressLayout)
				.setPadding(0, pixels, 0, 0);
			}

		}
		// The cast is unconditional, which holds because onCreateViewHolder only builds
		// MessageViewHolder.
		MessageViewHolder messageViewHolder = ((MessageViewHolder) holder);
		((MessageViewHolder) holder).fromView.setText(messages.get(position)
				.getRecipientName());
		((MessageViewHolder) holder).dateView
		.setText(dateComparer(messages.get(position)
				.getCreated()));
		((MessageViewHolder) holder).toView.setText(memberNameCache
				.getMemberName(context, messages.get(position)
						.getMrn()));
		// The subject is cleaned by the two AppUtils helpers first; an empty result shows a blank
		// line instead of a bare "Subject: " prefix.
		String sub = AppUtils.getStringInUTF8Char(AppUtils.handleStrNull(messages.get(position)
				.getSubject()));
		if (!"".equalsIgnoreCase(sub)) {
			(((MessageViewHolder) holder).subjectView)
			.setText("Subject: " + AppUtils.formatHtmlText(sub));
		} else {
			(((MessageViewHolder) holder).subjectView).setText("");
		}

		// Unread when the first-read value is empty or "0"
		String strTxt=messages.get(position)
				.getFirstRead();
		if ("".equalsIgnoreCase(AppUtils.handleStrNull(strTxt)) ||
				"0".equalsIgnoreCase(strTxt)) {
			messageViewHolder.itemLayout
			.setBackgroundResource(R.drawable.email_list_unread_item_selector);
			messageViewHolder.fromView.setTypeface(null, Typeface.BOLD);
			messageViewHolder.dateView.setTypeface(null, Typeface.BOLD);
			messageViewHolder.toView.setTypeface(null, Typeface.BOLD);
			messageViewHolder.toView
			.setTextColor(ContextCompat.getColor(context, R.color.email_list_lyt_subtxt_color));
			messageViewHolder.subjectView.setTypeface(null, Typeface.BOLD);
			messageViewHolder.subjectView
			.setTextColor(ContextCompat.getColor(context, R.color.email_list_lyt_subtxt_color));

		} else {
			// The read branch restores the text colors captured in the holder constructor, because
			// a recycled holder may still carry the unread bold styling and color.
			messageViewHolder.itemLayout
			.setBackgroundResource(R.drawable.email_list_read_item_selector);
			messageViewHolder.fromView.setTypeface(null, Typeface.NORMAL);
			messageViewHolder.dateView.setTypeface(null, Typeface.NORMAL);
			messageViewHolder.toView.setTypeface(null, Typeface.NORMAL);
			messageViewHolder.toView.setTextColor(messageViewHolder.toViewColors);
			messageViewHolder.subjectView.setTypeface(null,
					Typeface.NORMAL);
			messageViewHolder.subjectView.setTextColor(messageViewHolder.subjectViewColors);
		}

		// Only the last row shows its divider line.
		if (position == (messages.size() - 1)) {
			messageViewHolder.divider.setVisibility(View.VISIBLE);
		} else {
			messageViewHolder.divider.setVisibility(View.GONE);
		}
	}
	@Override
	public int getItemCount() {
		return messages.size();
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an item's id changes whenever rows before it are
		// inserted or removed.
		return position;
	}
	
	public class BaseViewHolder extends RecyclerView.ViewHolder {

		public BaseViewHolder(View itemView) {
			super(itemView);
		}
	}

	public class MessageViewHolder extends BaseViewHolder {

		public TextView fromView;
		public TextView dateView;
		public TextView toView;
		public TextView subjectView;
		public View divider;
		public LinearLayout itemLayout;
		public RelativeLayout addressLayout;
		public ColorStateList toViewColors;
		public ColorStateList subjectViewColors;

		public MessageViewHolder(View itemView) {
			super(itemView);

			this.fromView = ((TextView) itemView.findViewById(R.id.from_address));
			this.dateView = ((TextView) itemView.findViewById(R.id.date_time));
			this.toView = ((TextView) itemView.findViewById(R.id.to_address));
			this.subjectView = ((TextView) itemView.findViewById(R.id.subject));
			// Captured before any bind changes them, so these are the layout's default colors used
			// for read rows.
			this.toViewColors = this.toView.getTextColors();
			this.subjectViewColors = this.subjectView.getTextColors();
			this.divider = itemView.findViewById(R.id.emaillistlineview);
			this.itemLayout = ((LinearLayout) itemView
					.findViewById(R.id.emaillistlyt));
			this.addressLayout = ((RelativeLayout) itemView
					.findViewById(R.id.email_rl_address));
		}
	}

}
