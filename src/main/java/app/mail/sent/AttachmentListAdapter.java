/*
 * Shows one row per attachment with its file name and reports taps to an OnAttachmentClickListener
 * as the row's adapter position. The caller then looks up the attachment in its own list. The list
 * is held by reference, not copied, so later changes to it appear only after a RecyclerView notify
 * call.
 */
package app.mail.sent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailAttchements;

public class AttachmentListAdapter extends RecyclerView.Adapter<AttachmentListAdapter.AttachmentViewHolder> {

	private OnAttachmentClickListener listener;
	private List<MessageDetailAttchements> attachments;
	
	public AttachmentListAdapter(List<MessageDetailAttchements> attachmentInfo,
			OnAttachmentClickListener listener) {
		this.attachments = attachmentInfo;
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return attachments.size();
	}

	@Override
	public void onBindViewHolder(final AttachmentViewHolder viewHolder, final int position) {
		viewHolder.filenameView.setText(attachments.get(position).getName());
		viewHolder.filenameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read at click time rather than captured at bind, so a row that
				// has moved reports its current index; while a row is pending removal,
				// RecyclerView returns NO_POSITION (-1).
				listener.onAttachmentItemClick(viewHolder.getAdapterPosition());
			}
		});
	}

	@Override
	public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.email_attachment, parent, false);
		AttachmentViewHolder viewHolder = new AttachmentViewHolder(view);
		return viewHolder;
	}

	public interface OnAttachmentClickListener {
		void onAttachmentItemClick(int position);
	}
	
	public class AttachmentViewHolder extends RecyclerView.ViewHolder {

		private TextView filenameView;

		public AttachmentViewHolder(View itemView) {
			super(itemView);
			this.filenameView = ((TextView) itemView.findViewById(R.id.email_sent_attachment_filename));
		}
	}
	
}
