/*
 * Shows a list of confirmed medications, one row per item, where a row can open with an
 * order-status header. The constructor keeps the context and list and loads two fonts once. Each
 * inner holder looks up its views and applies those fonts, and onBindViewHolder fills in the
 * header and drug name for a position. The holder reads the adapter's fonts, so they must be
 * loaded before any holder is created, and the constructor does that.
 */
package app.drug.webview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.PharmacyUtils;
import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.StringResources;

import org.kp.tpmg.ttg.model.RxConfirmationScreenMedicationItem;

public class ConfirmedMedicationsAdapter extends RecyclerView.Adapter<ConfirmedMedicationsAdapter.MedicationHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read this list directly.
     */
    public List<RxConfirmationScreenMedicationItem> medications;
    public Context context;
    public Typeface mediumFont;
    public Typeface regularFont;

    public ConfirmedMedicationsAdapter(final Context context, final List<RxConfirmationScreenMedicationItem> medications) {
        this.context = context;
        this.medications = medications;
        regularFont = PharmacyUtils.setFontStyle(context, "Roboto-Regular.ttf");
        mediumFont = PharmacyUtils.setFontStyle(context, "Roboto-Medium.ttf");
    }

    @Override
    public int getItemCount() {
        return medications.size();
    }

    @Override
    public MedicationHolder onCreateViewHolder(final ViewGroup parent, final int i) {
        // Inflates with the adapter's stored context rather than the parent's; attachToRoot is
        // false because the RecyclerView adds the row itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        View medicationView = inflater.inflate(LayoutIds.rx_confirmed_medications_row, parent, false);
        return new MedicationHolder(medicationView);
    }

    @Override
    public void onBindViewHolder(final MedicationHolder holder, final int i) {
        if (medications.get(i)
                .isShowHeader()) {
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerTitle.setText(medications.get(i)
                    .getHeaderType());
            // The success icon is chosen only when the header text matches the success title
            // string, ignoring case; every other header text gets the failed icon.
            if (medications.get(i)
                    .getHeaderType()
                    .equalsIgnoreCase(context.getString(StringResources.order_success_title))) {
                holder.statusImage.setImageResource(DrawableRes.success);
            } else {
                holder.statusImage.setImageResource(DrawableRes.failed);
            }

        } else {
            // Rows are recycled, so a row that showed a header for an earlier item must hide it
            // again here.
            holder.headerLayout.setVisibility(View.GONE);
        }
        holder.drugName.setText(medications.get(i)
                .getDrugName());
    }

    /**
     * Non-static so that the constructor can read the adapter's regularFont and mediumFont.
     */
    public class MedicationHolder extends RecyclerView.ViewHolder {

        public TextView drugName;
        public RelativeLayout headerLayout;
        public TextView headerTitle;
        public ImageView statusImage;

        public MedicationHolder(final View itemView) {
            super(itemView);
            drugName = itemView.findViewById(IdRes.drug_name);
            drugName.setTypeface(regularFont);
            TextView drugPrice = itemView.findViewById(IdRes.drug_price);
            TextView remove = itemView.findViewById(IdRes.remove);
            headerLayout = itemView.findViewById(IdRes.order_status_header);
            headerTitle = itemView.findViewById(IdRes.order_status_title);
            headerTitle.setTypeface(mediumFont);
            statusImage = itemView.findViewById(IdRes.order_status_image);
        }
    }
}
