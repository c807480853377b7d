/*
 * Shows one home-page card per PackageData, giving the product title, a fixed
 * recovery-instructions line and, when the account has more than one member, the member's name.
 * onCreateViewHolder inflates the card, and its holder wires a click listener. onBindViewHolder
 * fills the views from packages at the bound position. A click resolves the holder's current
 * position and hands it to openSurgeryDetails, which packs that package, its mrn value and a
 * surgery id into an intent and starts an activity.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

public class SurgeryCardAdapter extends RecyclerView.Adapter<SurgeryCardAdapter.SurgeryCardViewHolder> {
    /**
     * Supplies strings, colors, drawables, the member count lookup and the startActivity call, so
     * it must remain usable while rows are bound or tapped.
     */
    public Context context;
    /**
     * Read by adapter position on bind and click; its size is the item count.
     */
    public List<PackageData> packages;
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;

    public SurgeryCardAdapter(Context context, List<PackageData> packages) {
        this.context = context;
        this.packages = packages;
        // Both fonts are created once per adapter and shared by every row.
        regularTypeface = AppUtils.setFontStyle(this.context, "Roboto-Regular.ttf");
        boldTypeface = AppUtils.setFontStyle(this.context, "Roboto-Bold.ttf");
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public class SurgeryCardViewHolder extends RecyclerView.ViewHolder {

        public TextView headerTitle;
        public TextView memberName;
        public ImageView imageHolder;
        public TextView headerName;
        public TextView descriptions;
        public TextView viewAllOrHistory;

        public LinearLayout backgroundCard;

        public SurgeryCardViewHolder(View v) {
            super(v);
            headerTitle = v.findViewById(R.id.card_header_title);
            memberName = v.findViewById(R.id.card_memberName);
            imageHolder = v.findViewById(R.id.img_holder);
            headerName = v.findViewById(R.id.headerName);
            descriptions = v.findViewById(R.id.surgery_descriptions);
            viewAllOrHistory = v.findViewById(R.id.surgery_viewAll_or_viewHistory);

            backgroundCard = v.findViewById(R.id.background_image_card);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder that is being removed or has a pending position reports
                    // NO_POSITION, and such clicks are dropped before any index is used.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    openSurgeryDetails(pos);
                }
            });
        }
    }


    @Override
    public SurgeryCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The root is passed only for layout params; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_page_card_layout, viewGroup, false);
        return new SurgeryCardViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SurgeryCardViewHolder viewHolder, int position) {
        // A title containing colonoscopy in any case gives the procedure title. An empty title or
        // any other text gives the default surgery title.
        if (AppUtils.isEmpty(packages.get(position).getProductTitle())){
            viewHolder.headerTitle.setText(context.getString(R.string.surgery_title));
        } else {
            if (packages.get(position).getProductTitle().toLowerCase().contains("colonoscopy")) {
                viewHolder.headerTitle.setText(context.getString(R.string.surgery_procedure_title));
            } else {
                viewHolder.headerTitle.setText(context.getString(R.string.surgery_title));
            }
        }
        // Every styled property is reset here because holders are reused across packages.
        viewHolder.headerName.setVisibility(View.VISIBLE);
        viewHolder.headerName.setText(packages.get(position).getProductTitle());
        viewHolder.headerName.setTypeface(boldTypeface);
        viewHolder.headerName.setTextSize(22.0f);
        viewHolder.headerName.setTextColor(ContextCompat.getColor(context, R.color.signin_help));

        // The description is the same string resource for every package; no due date is shown on
        // this card.
        viewHolder.descriptions.setText(R.string.view_recovery_instructions);
        viewHolder.descriptions.setTypeface(regularTypeface);

        viewHolder.headerTitle.setTypeface(boldTypeface);
        viewHolder.memberName.setTypeface(boldTypeface);
        viewHolder.descriptions.setVisibility(View.VISIBLE);
        viewHolder.viewAllOrHistory.setText(context.getString(R.string.surgery_more_information));
        DataServiceFacade dataServiceFacade  = DataServiceFacade.getInstance(context);

        // The member count is fetched on each bind. Above one, the member name is shown
        // upper-cased; otherwise the view is GONE so it takes no space.
        if (dataServiceFacade.getMemberListCount(context)>1){
            viewHolder.memberName.setVisibility(View.VISIBLE);
            viewHolder.memberName.setText(packages.get(position).getMemberName().toUpperCase());
        } else {
            viewHolder.memberName.setVisibility(View.GONE);
        }

        viewHolder.backgroundCard.setBackgroundResource(R.drawable.card_image_surgery_background_circle);
        viewHolder.imageHolder.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iconsurgery));
    }

    /**
     * Receives a position the click listener has already checked against NO_POSITION.
     */
    public final void openSurgeryDetails(int index) {
        Intent surgeryIntent = new Intent(context, KpUserMainActivity.class);
        // Required for startActivity to work from a non-Activity context.
        surgeryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle extrasBundle  = new Bundle();
        extrasBundle.putSerializable("surgery_data", packages.get(index));
        extrasBundle.putString("mrn", packages.get(index).getMrn());
        // The surgery_id extra is whatever AppUtils.addSurgeryIDToDB returns for this package, and
        // that call is made on each tap.
        extrasBundle.putString("surgery_id",  AppUtils.addSurgeryIDToDB(packages.get(index), context ));
        surgeryIntent.putExtras(extrasBundle);
        // Fixed tab and row positions accompany the package extras.
        surgeryIntent.putExtra("KPLandingPageTabPosition", 12);
        surgeryIntent.putExtra("KPLandingPageRowPosition", 0);
        // The shared AppState flag is set before the launch.
        AppState.getInstance().setFromLandingPage(true);
        context.startActivity(surgeryIntent);
    }
}
