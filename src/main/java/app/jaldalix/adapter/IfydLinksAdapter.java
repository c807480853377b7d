/*
 * Shows asset links as rows of titles and reports the URL of a tapped row to an
 * OnLinkClickListener. The adapter keeps the caller's list by reference and reads it on every bind
 * and click, so rows follow that list's order and contents.
 */
package app.jaldalix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;

public class IfydLinksAdapter extends RecyclerView.Adapter<IfydLinksAdapter.LinkViewHolder> {

    /**
     * Shared with the caller. Changes made to the list show only after a notify call on the
     * adapter.
     */
    private List<IFYDWrapperObject> links;
    private final OnLinkClickListener listener;

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ifyd_link_layout, parent, false);
        return new LinkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        holder.linkText.setText(links.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    /**
     * Implemented by the screen that creates the adapter. It receives the URL of the tapped link.
     */
    public interface OnLinkClickListener {
        void onIfydAssetLinkClick(String url);
    }

    public class LinkViewHolder extends RecyclerView.ViewHolder {

        private TextView linkText;

        public LinkViewHolder(View view) {
            super(view);
            linkText = view.findViewById(R.id.ifyd_link);
            // Each row handles its own taps. getAdapterPosition gives the row's current index,
            // which picks the link whose URL is passed on.
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    listener.onIfydAssetLinkClick(links.get(getAdapterPosition()).getUrl());
                }
            });
        }
    }

    public IfydLinksAdapter(final Context context,
                            final List<IFYDWrapperObject> links, final OnLinkClickListener listener) {
        this.listener = listener;
        this.links = links;
    }
}
