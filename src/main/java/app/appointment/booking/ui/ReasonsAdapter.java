/*
 * Lists appointment reasons in a RecyclerView, one row per BookApptReasons entry, and splits each
 * description at its first parenthesis into a main line and a subtext line. A tap passes that
 * row's reason to the listener set through setOnItemClickListener; until a listener is set, taps
 * do nothing.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasons;

public class ReasonsAdapter extends RecyclerView.Adapter<ReasonsAdapter.ReasonViewHolder> {
    private List<BookApptReasons> reasons;
    private ReasonClickListener listener;
    /**
     * Loaded once in the constructor and reused by every view holder.
     */
    private Typeface typeface;

    ReasonsAdapter(Context context, List<BookApptReasons> data) {
        reasons = data;
        typeface = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null.
        return reasons.size();
    }

    void setOnItemClickListener(ReasonClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.appt_reasons_list_item, parent, false);
        return new ReasonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        String title = reasons.get(position).getReasonDesc();
        // Example: "Checkup (annual)" shows "Checkup " as the main text and "(annual)" as the
        // subtext, keeping the parenthesis.
        if (title != null && title.contains("(")) {
            holder.reasonText.setText(title.substring(0, title.indexOf("(")));
            holder.subtextView.setVisibility(View.VISIBLE);
            holder.subtextView.setText(title.substring(title.indexOf("(")));
        } else {
            holder.reasonText.setText(title);
            holder.subtextView.setText("");
            // Recycled holders may still show a previous row's subtext, so the else branch clears
            // it and hides it explicitly.
            holder.subtextView.setVisibility(View.GONE);
        }

        // Stored so the holder's onClick can report the reason it is currently bound to.
        holder.reason = reasons.get(position);
    }

    interface ReasonClickListener {
        void onItemClick(BookApptReasons reason);
    }

    /**
     * A non-static inner class, so it can read the adapter's typeface and listener.
     */
    public class ReasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView reasonText;
        TextView subtextView;
        BookApptReasons reason;

        ReasonViewHolder(View itemView) {
            super(itemView);
            reasonText = itemView.findViewById(R.id.txt_reason);
            subtextView = itemView.findViewById(R.id.txt_reason_subtext);
            reasonText.setTypeface(typeface);
            subtextView.setTypeface(typeface);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Skips taps made before a listener is set or before the holder has been bound.
            if (listener != null && reason != null) {
                listener.onItemClick(reason);
            }
        }
    }
}
