/*
 * Lists saved payment cards in a RecyclerView, masking each number, marking expired cards and
 * ticking the one whose payment token matches the session's selected token. Binding both reads and
 * writes PharmacySession: a bound, unexpired selected card is also stored as the card for payment.
 * Tapping an unexpired row records its token as selected, rebinds every row so the tick moves,
 * then reports the card to the OnCardSelectedListener. Expired rows are dimmed and take no clicks.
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

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.common.PharmacyUtils;
import app.resources.ColorIds;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.PharmacySession;
import app.resources.StringResources;

import org.kp.tpmg.ttg.views.payment.model.Card;

public class SavedCardAdapter extends RecyclerView.Adapter<SavedCardAdapter.CardViewHolder> {

    public List<Card> cards;
    public Context context;
    public Typeface typeface;
    public OnCardSelectedListener listener;
    public SavedCardAdapter(Context context, List<Card> cards, OnCardSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        // The caller's list is copied, so later changes to it do not reach the adapter and the
        // item count stays fixed.
        this.cards = new ArrayList<>(cards);
        // One font is loaded here and shared by every holder's type and number views.
        typeface = PharmacyUtils.setFontStyle(context, "Roboto-Medium.ttf");

    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public TextView cardTypeView;
        public TextView cardNumberView;
        public TextView expiryView;
        public TextView expiryTextView;
        public ImageView checkBox;
        public RelativeLayout cardRow;

        public CardViewHolder(View itemView) {
            super(itemView);
            cardTypeView = (TextView) itemView.findViewById(IdRes.card_type);
            cardTypeView.setTypeface(typeface);
            cardNumberView = (TextView) itemView.findViewById(IdRes.card_number);
            cardNumberView.setTypeface(typeface);
            expiryView = (TextView) itemView.findViewById(IdRes.card_expiry);
            expiryTextView = (TextView) itemView.findViewById(IdRes.card_expiry_text);
            checkBox = (ImageView) itemView.findViewById(IdRes.card_check_box);
            cardRow = (RelativeLayout) itemView.findViewById(IdRes.card_row);
        }


    }

    // Create new views (invoked by the layout manager)
    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.saved_card_list_item, parent, false);
        CardViewHolder vh = new CardViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        final Card currentCard = cards.get(position);
        holder.cardTypeView.setText(currentCard.getCardType());
        // Shows twelve asterisks then getCcNumber's value as is, e.g. "************ 1234".
        holder.cardNumberView.setText("************ " + currentCard.getCcNumber());
        // Expired cards show the expired text in place of the date; others show formatExpiry's
        // result.
        String expDate = PharmacyUtils.isCardExpired(currentCard.getExpDate()) ?
                context.getString(StringResources.credit_card_expired) : formatExpiry(currentCard.getExpDate());
        holder.expiryView.setText(expDate);

        // A card is ticked only when its token matches the session selection and it is unexpired;
        // binding it then stores it again as the card for payment.
        if (currentCard.getPaymentToken().equals(PharmacySession.getInstance().getSelectedCardToken()) &&
                !PharmacyUtils.isCardExpired(currentCard.getExpDate())) {
            holder.checkBox.setVisibility(View.VISIBLE);
            PharmacySession.getInstance().setCardForPayment(currentCard);
            PharmacySession.getInstance().setSelectedCardToken(currentCard.getPaymentToken());
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        if (PharmacyUtils.isCardExpired(currentCard.getExpDate()))  {
            holder.expiryTextView.setVisibility(View.GONE);
            holder.cardTypeView.setAlpha(0.5f);
            holder.cardNumberView.setAlpha(0.5f);
            holder.expiryView.setTextColor(ContextCompat.getColor(context, ColorIds.red_color));
            // Holders are recycled, so clearing the listener keeps a row reused for an expired
            // card from keeping an earlier card's click handler.
            holder.cardRow.setOnClickListener(null);
        } else {
            holder.expiryTextView.setVisibility(View.VISIBLE);
            holder.cardTypeView.setAlpha(1f);
            holder.cardNumberView.setAlpha(1f);
            holder.expiryView.setTextColor(ContextCompat.getColor(context, ColorIds.black));
            holder.cardRow.setOnClickListener(view -> {
                if (!currentCard.getPaymentToken().equals(PharmacySession.getInstance().getSelectedCardToken())) {
                    PharmacySession.getInstance().setSelectedCardToken(currentCard.getPaymentToken());
                }
                // Rebinding all rows moves the tick and, through onBindViewHolder, updates the
                // card for payment before the listener hears of the selection.
                notifyDataSetChanged();
                listener.onCardSelected(currentCard);

            });
        }

    }

    public interface OnCardSelectedListener {
        void onCardSelected(Card currentCard);
    }


    /**
     * Treats the first two characters as the month and moves them behind the rest: "1234" gives
     * "34/12". Inputs shorter than two characters throw.
     */
    public final String formatExpiry(String exp) {
        String mm = exp.substring(0,2);
        return exp.substring(2, exp.length())+ "/"+ mm;
    }
}
