/*
 * Shows a list of allergy strings in a RecyclerView. onCreateViewHolder inflates one row layout
 * per holder. The holder finds its TextView and sets its font. onBindViewHolder then puts the
 * string at each position into that TextView.
 */
package app.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;

public class AllergyAdapter extends RecyclerView.Adapter<AllergyAdapter.AllergyViewHolder> {
    public Context context;
    public List<String> allergies;

    /**
     * Keeps a reference to the given list rather than a copy, so that list's size and items drive
     * getItemCount and binding.
     */
    public AllergyAdapter(Context context, int textViewResourceId, List<String> objects) {
        this.context = context;
        allergies = objects;
    }

    @Override
    public int getItemCount() {
        return allergies.size();
    }

    @Override
    public void onBindViewHolder(AllergyViewHolder holder, int position) {
        holder.allergyText.setText((allergies.get(position)));
        return;
    }

    @Override
    public AllergyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.allergy_list_adapter, parent, false);
        AllergyViewHolder vh = new AllergyViewHolder(v);
        return vh;
    }

    /**
     * Inner rather than static so its constructor can reach the adapter's context for the font
     * lookup.
     */
    public class AllergyViewHolder extends RecyclerView.ViewHolder {
        public TextView allergyText;

        public AllergyViewHolder(View v) {
            super(v);
            allergyText = v.findViewById(R.id.allergy);
            allergyText.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));
        }
    }
}
