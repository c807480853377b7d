/*
 * Feeds a three-section facility list to SectionedAdapter: section 0 shows facilities, section 1
 * shows nearbyPlaces, and section 2 shows allFacilities, with headers taken from sectionTitles.
 * SectionedAdapter asks getItemCount(section) for each title and drops any section that reports
 * zero rows, header included. That count therefore decides both the header positions and the
 * relative positions passed to onBindViewHolder. Taps on a row's name go to the
 * FacilityClickListener with its section and relative position.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.NearbyPlacesData;

public class FacilityListAdapter extends SectionedAdapter<RecyclerView.ViewHolder> {


    /**
     * Static so the static nested view holders can load fonts; each new adapter overwrites it, so
     * all holders use the context of the most recently constructed adapter.
     */
    private static Context appContext;
    private FacilityClickListener listener;
    private List<String> sectionTitles;
    private List<FacList> facilities;
    private List<NearbyPlacesData> nearbyPlaces;
    private List<FacList> allFacilities;

    FacilityListAdapter(FacilityClickListener listener, Context context, List<String> sectionTitles, List<FacList> facilities,
                        List<NearbyPlacesData> nearbyPlaces, List<FacList> allFacilities) {
        // Must be set before any view holder is created, since both holder constructors read it
        // through getAppContext().
        appContext = context;
        this.listener = listener;
        this.sectionTitles = sectionTitles;
        this.facilities = facilities;
        this.nearbyPlaces = nearbyPlaces;
        this.allFacilities = allFacilities;
    }

    @Override
    protected int getSectionCount() {
        // One section per title; any index past 2 reports no rows and is therefore dropped by the
        // base class.
        return sectionTitles.size();
    }

    @Override
    protected int getItemCount(int section) {
        if (section == 0) {
            // A null list counts as empty, so its header is omitted as well.
            if (facilities == null)
                return 0;
            return facilities.size();
        } else if (section == 1) {
            // Reports one row per place, capped at 3 rows. nearbyPlaces must be non-null here.
            if (nearbyPlaces.isEmpty())
                return 0;
            // Example: 5 nearby places give min(5, 3) = 3 rows; 2 places give 2.
            return Math.min(nearbyPlaces.size(), 3);
        } else if (section == 2) {
            if (allFacilities == null)
                return 0;
            return allFacilities.size();
        }

        // Any section index above 2 lands here with no rows.
        return 0;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        ((HeaderViewHolder) holder).titleView.setText(sectionTitles.get(section));
    }


    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // Safe to cast because onCreateViewHolder builds an ItemViewHolder for every non-header
        // view type.
        ItemViewHolder item = ((ItemViewHolder) holder);


        // Each size check keeps get() in range.
        if (section == 0 && facilities.size() > relativePosition) {
            item.nameView.setText(facilities.get(relativePosition).getFacName());
            item.nameView.setId(R.id.txt_favfac_list_items);
            // Only the last row of the favorites section shows its divider.
            if (facilities.size() - 1 == relativePosition)
                item.dividerView.setVisibility(View.VISIBLE);
            else
                item.dividerView.setVisibility(View.GONE);

        } else if (section == 1 && nearbyPlaces.size() > relativePosition) {
            item.nameView.setText(nearbyPlaces.get(relativePosition).getFacName());
            // Each section tags its name view with a distinct id, so the same layout gets a
            // different id per section.
            item.nameView.setId(R.id.txt_nearbyfac_list_items);
            if (nearbyPlaces.size() - 1 == relativePosition)
                item.dividerView.setVisibility(View.VISIBLE);
            else
                item.dividerView.setVisibility(View.GONE);
        } else if (section == 2 && allFacilities.size() > relativePosition) {
            item.nameView.setText(allFacilities.get(relativePosition).getFacName());
            item.nameView.setId(R.id.txt_allfac_list_items);
            // Rows in the all-facilities section never show a divider.
            item.dividerView.setVisibility(View.GONE);
        }

        // Rebound on every bind, so a recycled view reports its current section and position
        // rather than the ones from its earlier use.
        item.nameView.setOnClickListener(v -> listener.onItemClick(item, section, relativePosition));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class reports VIEW_TYPE_HEADER for header rows and 101 for all other rows, so
        // everything else gets an item layout.
        if (viewType == SectionedAdapter.VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fac_list_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fac_list_items, parent, false);
            return new ItemViewHolder(view);
        }
    }

    interface FacilityClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int section, int relativePosition);
    }

    /**
     * Static so the static holder classes, which have no adapter instance, can reach the context.
     */
    private static Context getAppContext() {
        return appContext;
    }


    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView = null;

        HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_fac_list_header);
            // To set the header text roboto medium
            titleView.setTypeface(AppUtils.setFontStyle(getAppContext(), "Roboto-Medium.ttf"));
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameView = null;
        View dividerView = null;



        ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_fac_list_items);
            // Items use the regular weight, while headers use the medium weight.
            nameView.setTypeface(AppUtils.setFontStyle(getAppContext(), "Roboto-Regular.ttf"));
            dividerView = itemView.findViewById(R.id.view_line);

        }
    }
}
