/*
 * Shows one home-page card per PackageData, giving the product title, a due date followed by an
 * asterisk and, when the account has more than one member, the member's name. onCreateViewHolder
 * inflates a card, and its holder looks up the views and registers a click listener.
 * onBindViewHolder fills those views from packages at the bound position. A click resolves the
 * holder's current position and hands it to openSurgeryDetails, which packs that package into an
 * intent and starts an activity. Both context and packages are read at bind and click time, so
 * both must still be valid then.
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
import app.common.util.DateUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

public class DueDateCardAdapter extends RecyclerView.Adapter<DueDateCardAdapter.DueDateCardViewHolder> {
    /**
     * Used for strings, colors, drawables, the member count lookup and starting the details
     * activity, so it must stay usable for as long as the adapter is.
     */
    public Context context;
    /**
     * Indexed directly by adapter position when binding and on click; getItemCount reports its
     * size, so the list must not be null.
     */
    public List<PackageData> packages;
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;

    public DueDateCardAdapter(Context context, List<PackageData> packages) {
        this.context = context;
        this.packages = packages;
        // Both typefaces are loaded once here and reused on every bind instead of being looked up
        // per row.
        regularTypeface = AppUtils.setFontStyle(this.context, "Roboto-Regular.ttf");
        boldTypeface = AppUtils.setFontStyle(this.context, "Roboto-Bold.ttf");
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public class DueDateCardViewHolder extends RecyclerView.ViewHolder {

        public TextView headerTitle;
        public TextView memberName;
        public ImageView imageHolder;
        public TextView headerName;
        public TextView descriptions;
        public TextView viewAllOrHistory;

        public LinearLayout backgroundCard;

        public DueDateCardViewHolder(View v) {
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
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // its position is pending, and passing that to packages.get would fail.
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
    public DueDateCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_page_card_layout, viewGroup, false);
        return new DueDateCardViewHolder(view);
    }


    @Override
    public void onBindViewHolder(DueDateCardViewHolder viewHolder, int position) {
        StringBuilder strDueDate =  new StringBuilder();

        // An empty title gives the default surgery title. A title containing colonoscopy in any
        // case, such as Colonoscopy Follow-up, gives the procedure title. Any other title gives
        // the default.
        if (AppUtils.isEmpty(packages.get(position).getProductTitle())){
            viewHolder.headerTitle.setText(context.getString(R.string.surgery_title));
        } else {
            if (packages.get(position).getProductTitle().toLowerCase().contains("colonoscopy")) {
                viewHolder.headerTitle.setText(context.getString(R.string.surgery_procedure_title));
            } else {
                viewHolder.headerTitle.setText(context.getString(R.string.surgery_title));
            }
        }
        // Visibility, font, size and color are set on every bind because a recycled holder keeps
        // whatever the previous row left.
        viewHolder.headerName.setVisibility(View.VISIBLE);
        viewHolder.headerName.setText(packages.get(position).getProductTitle());
        viewHolder.headerName.setTypeface(boldTypeface);
        viewHolder.headerName.setTextSize(22.0f);
        viewHolder.headerName.setTextColor(ContextCompat.getColor(context, R.color.signin_help));

        // The raw due date is formatted by DateUtils and passed through AppUtils.handleStrNull
        // before use.
        String dueDate = AppUtils.handleStrNull(DateUtils.getSurgeryDueDateHomePage(packages.get(position).getDueDate()));
        // The builder is new on each bind, so the text is only this package's date plus an
        // asterisk; a formatted date D is shown as D*.
        viewHolder.descriptions.setText(strDueDate.append(dueDate).append("*").toString());
        viewHolder.descriptions.setTypeface(regularTypeface);

        viewHolder.headerTitle.setTypeface(boldTypeface);
        viewHolder.memberName.setTypeface(boldTypeface);
        viewHolder.descriptions.setVisibility(View.VISIBLE);
        viewHolder.viewAllOrHistory.setText(context.getString(R.string.surgery_more_information));
        DataServiceFacade dataServiceFacade  = DataServiceFacade.getInstance(context);

        // The member name is shown only when the member list count exceeds one. With a count of 1
        // the view is GONE; with 2 it shows the name upper-cased.
        if (dataServiceFacade.getMemberListCount(context)>1){
            viewHolder.memberName.setVisibility(View.VISIBLE);
            viewHolder.memberName.setText(AppUtils.handleStrNull(packages.get(position).getMemberName()).toUpperCase());
        } else {
            viewHolder.memberName.setVisibility(View.GONE);
        }

        viewHolder.backgroundCard.setBackgroundResource(R.drawable.card_image_surgery_background_circle);
        viewHolder.imageHolder.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.iconsurgery));
    }

    /**
     * Called from the holder's click listener with a position already checked against NO_POSITION.
     */
    public final void openSurgeryDetails(int index) {
        Intent surgeryIntent = new Intent(context, KpUserMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity.
        surgeryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle extrasBundle  = new Bundle();
        extrasBundle.putSerializable("surgery_data", packages.get(index));
        extrasBundle.putString("mrn", packages.get(index).getMrn());
        // AppUtils.addSurgeryIDToDB runs on every tap, and its return value becomes the surgery_id
        // extra.
        extrasBundle.putString("surgery_id",  AppUtils.addSurgeryIDToDB(packages.get(index), context ));
        surgeryIntent.putExtras(extrasBundle);
        // Fixed tab and row positions are sent alongside the package extras.
        surgeryIntent.putExtra("KPLandingPageTabPosition", 12);
        surgeryIntent.putExtra("KPLandingPageRowPosition", 0);
        // The landing-page flag on the shared AppState is set before the activity is started.
        AppState.getInstance().setFromLandingPage(true);
        context.startActivity(surgeryIntent);
    }

}
