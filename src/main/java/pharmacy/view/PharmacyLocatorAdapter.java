/*
 * Shows pharmacy locator rows in a RecyclerView and narrows them with a case-insensitive text
 * filter. The full list is kept in items and the shown list in filteredItems, and binding,
 * counting and clicks all read filteredItems. The filter builds its result from items and then
 * swaps that result in and refreshes. A click on a row hands that row's object to the listener.
 */
package pharmacy.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes;
import app.resources.LayoutIds;
import app.common.ClickGuard;

import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

public class PharmacyLocatorAdapter extends RecyclerView.Adapter<PharmacyLocatorAdapter.ViewHolder> implements Filterable {
    public List<PharmacyLocatorObj> items;
    /**
     * Starts as the same reference as items. After a filter runs it is a new list, or items itself
     * again when the filter text is empty.
     */
    public List<PharmacyLocatorObj> filteredItems;
    public PharmacyLocatorAdapter.OnItemClickListener listener;
    public StringBuilder distanceBuilder;

    /**
     * The given list is held, not copied, and becomes both items and filteredItems.
     */
    public PharmacyLocatorAdapter(Context context, List<PharmacyLocatorObj> items, PharmacyLocatorAdapter.OnItemClickListener listener) {
        this.items = items;
        this.filteredItems = items;
        this.listener = listener;
    }

    @Override
    public PharmacyLocatorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the row
        // still uses the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.pharmacy_locator_row, parent, false);
        return new PharmacyLocatorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PharmacyLocatorAdapter.ViewHolder holder, int position) {


        holder.facilityNameView.setText(filteredItems.get(position).getOfficialName());
        holder.departmentNameView.setText(filteredItems.get(position).getDepartmentName());
        holder.streetView.setText(filteredItems.get(position).getStreet());
        holder.cityStateZipView.setText(filteredItems.get(position).getCityStateAndZip());
        distanceBuilder = new StringBuilder();
        // A null distance blanks the text, which matters because a recycled holder keeps its last
        // text. Otherwise, for example, 2.36 becomes "2.4 mi", and the decimal separator follows
        // the default locale.
        if (filteredItems.get(position).getDistance() != null) {
            distanceBuilder.append(String.format("%.1f", filteredItems.get(position).getDistance())).append(" mi");
            holder.distanceView.setText(distanceBuilder.toString());
        } else {
            holder.distanceView.setText("");
        }


        // Both click listeners capture the bind-time position and read filteredItems at click
        // time.
        holder.clickableLayout.setOnClickListener(view -> listener.onItemClick(filteredItems.get(position)));

        // rowLayout and clickableLayout are looked up with the same id, so they are one view. This
        // listener therefore replaces the one set just above, and only this guarded one takes
        // effect.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickGuard.preventMultiClick(view);
                listener.onItemClick(filteredItems.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on the filter's worker thread. publishResults then sets
        // filteredItems on the UI thread and refreshes.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                String filterString = charSequence.toString();
                List<PharmacyLocatorObj> resultList;
                // Empty filter text restores the full list itself, not a copy.
                if (filterString.isEmpty()) {
                    resultList = items;
                } else {
                    List<PharmacyLocatorObj> filterList = new ArrayList<PharmacyLocatorObj>();
                    // A row matches when the lowercased query appears in any of four lowercased,
                    // trimmed fields; for example, "oak" matches the street "Oakland Ave". The
                    // query itself is not trimmed, so a trailing space can prevent a match.
                    for (PharmacyLocatorObj pharmacyLocatorObj : items) {
                        // search for user query
                        if (pharmacyLocatorObj.getOfficialName().toLowerCase().trim().contains(filterString.toLowerCase())
                                || pharmacyLocatorObj.getDepartmentName().toLowerCase().trim().contains(filterString.toLowerCase())
                                || pharmacyLocatorObj.getCityStateAndZip().toLowerCase().trim().contains(filterString.toLowerCase())
                                || pharmacyLocatorObj.getStreet().toLowerCase().trim().contains(filterString.toLowerCase())) {
                            filterList.add(pharmacyLocatorObj);
                        }
                    }
                    resultList = filterList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The unchecked cast holds because performFiltering stores only a List here.
                filteredItems = (List<PharmacyLocatorObj>) filterResults.values;
                // Any position may have changed, so every row is refreshed at once.
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClick(PharmacyLocatorObj item);
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding does not search for
     * them again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout clickableLayout;
        public RelativeLayout rowLayout;
        public TextView facilityNameView;
        public TextView departmentNameView;
        public TextView streetView;
        public TextView cityStateZipView;
        public TextView distanceView;

        public ViewHolder(View view) {
            super(view);

            rowLayout = view.findViewById(IdRes.layout_row);
            facilityNameView = view.findViewById(IdRes.tv_facility_name);
            departmentNameView = view.findViewById(IdRes.tv_dept_name);
            streetView = view.findViewById(IdRes.tv_street);
            cityStateZipView = view.findViewById(IdRes.tv_city_state_zip);
            distanceView = view.findViewById(IdRes.distance_text);
            clickableLayout = (RelativeLayout) view.findViewById(IdRes.layout_row);

        }
    }
}
