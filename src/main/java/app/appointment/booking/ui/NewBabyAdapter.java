/*
 * Binds a list of NewBabySubscriptionList items to cards in a RecyclerView. Only items whose
 * period type is week-based ("W") are shown; every other item is collapsed to zero size. Each
 * shown card gets a bold font, an icon, a background, a label picked from the item's period
 * string, and a click handler. The handler logs an analytics event and opens the item's page URL
 * with an ACTION_VIEW intent. The bold font is loaded once in the constructor and shared by every
 * bind.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import java.util.List;

import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionList;

public class NewBabyAdapter extends RecyclerView.Adapter<NewBabyAdapter.NewBabyViewHolder> {

    /**
     * Loaded once per adapter so that binding does not reload the font file for every row.
     */
    public final Typeface boldFont;
    public Context context;
    public List<NewBabySubscriptionList> babyList;

    /**
     * The list is held by reference, not copied, and getItemCount and every bind read it directly,
     * so changes to it show only after the usual RecyclerView notify calls.
     */
    public NewBabyAdapter(Context context, List<NewBabySubscriptionList> babyList) {
        this.context = context;
        this.babyList = babyList;
        boldFont = AppUtils.setFontStyle(context, "Roboto-Bold.ttf");
    }

    @NonNull
    @Override
    public NewBabyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      LayoutInflater inflater= LayoutInflater.from(viewGroup.getContext());
      // attachToRoot is false because RecyclerView adds the item view itself; the parent is still
      // passed so the layout's own layout params are applied.
      View view=inflater.inflate(R.layout.new_baby_card_layout,viewGroup,false);
      return new NewBabyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull NewBabyViewHolder holder, final int position) {

        holder.headerText.setTypeface(boldFont);
        // setTextSize with a single float uses scaled pixels, so this is 22sp.
        holder.weekMonthText.setTextSize(22);
        holder.weekMonthText.setTypeface(boldFont);
        holder.backgroundCard.setBackgroundResource(R.drawable.maternity_background_circle);
        holder.imageHolder.setImageResource(R.drawable.iconpregnancy);

        // Only period type W, in any letter case, is shown; every other type is hidden, so one
        // list can hold mixed types.
        if (babyList.get(position).getPeriodType().equalsIgnoreCase("W")) {
            holder.layoutCard.setVisibility(View.VISIBLE);
            // Restores the size captured in the holder, undoing the 0x0 params a recycled holder
            // may still carry from an earlier hidden item.
            holder.layoutCard.setLayoutParams(holder.layoutCardParams);
            // Period strings map in pairs to week ranges: for example "3" or "4" both give the
            // weeks 3-4 text, and "0" gives the first-7-days text. Anything else, such as "9",
            // leaves the label empty.
            switch (babyList.get(position).getPeriod()) {
                case "0":
                    holder.weekMonthText.setText(context.getResources().getText(R.string.first_7_days));
                    break;
                case "1":
                case "2":
                    holder.weekMonthText.setText(context.getResources().getText(R.string.week_1_2));
                    break;
                case "3":
                case "4":
                    holder.weekMonthText.setText(context.getResources().getText(R.string.week_3_4));  break;
                case "5":
                case "6":
                    holder.weekMonthText.setText(context.getResources().getText(R.string.week_5_6));
                    break;
                case "7":
                case "8":
                    holder.weekMonthText.setText(context.getResources().getText(R.string.week_7_8));
                    break;
                default:
                    holder.weekMonthText.setText("");
                    break;
            }
        } else {
            holder.layoutCard.setVisibility(View.GONE);
            // Zero-size params as well as GONE so the card takes no room; the visible branch above
            // puts the saved params back when the holder is reused.
            holder.layoutCard.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        }

        // The listener reads the list at the captured position only when it is clicked, not at
        // bind time.
        holder.layoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.getInstance().logEvent(context, "newsletter", "Action", "Launch Healthy Baby");
                Intent createChartIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(babyList.get(position).getPageUrl()));
                // NEW_TASK lets startActivity work when the adapter's context is not an Activity.
                createChartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((context)).startActivity(createChartIntent);
            }
        });


    }

    @Override
    public int getItemCount() {
      return babyList.size();

    }

    public static class NewBabyViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public TextView weekMonthText;
        public ImageView imageHolder;
        public LinearLayout backgroundCard;
        public CardView layoutCard;
        /**
         * The card's params as inflated, kept so that a shown card can get its original size back
         * after being collapsed.
         */
        private ViewGroup.LayoutParams layoutCardParams;

        public NewBabyViewHolder(@NonNull View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.txt_new_baby_header);
            weekMonthText = itemView.findViewById(R.id.txt_new_baby_week_month);
            TextView readInfoText = itemView.findViewById(R.id.txt_new_baby_read_info);
            imageHolder =itemView.findViewById(R.id.new_baby_img_holder);
            backgroundCard = (LinearLayout) itemView.findViewById(R.id.new_baby_background_image_card);
            layoutCard = (CardView) itemView.findViewById(R.id.new_baby_layout);
            layoutCardParams = layoutCard.getLayoutParams();
        }
    }

}
