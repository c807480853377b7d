/*
 * Shows one recycler row per prescription with drug name, member full name, Rx number, refill
 * status and add or remove cart buttons. A refill status holding a tel or pickupLink tag pair, or
 * a trl pair in the text returned by PharmacyUtils.fetchTrackingLinkStatus, is shown with its tags
 * removed and the enclosed text made tappable: a tap dials the number, notifies the
 * PickUpListener, or opens the tracking URL. Orderable rows toggle their two buttons and report
 * through CartListener, with buildCartItem copying prescription fields into the cart item. Holders
 * apply the typefaces the constructor loads, and the cart limit check treats the context as a
 * FragmentActivity.
 */
package app.drug.webview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.PharmacyUtils;
import app.resources.ColorIds;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.PharmacySession;

import org.kp.tpmg.ttg.model.PrescriptionsByRxNumberData;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;

public class RxRefillAdapter extends RecyclerView.Adapter<RxRefillAdapter.PrescriptionViewHolder> {

    /**
     * Held by reference, not copied: changes the caller makes to this list show on the next bind,
     * and RecyclerView needs a notify call to learn of them.
     */
    public List<PrescriptionsByRxNumberData> prescriptions;
    public Context context;
    public CartListener cartListener;
    public PickUpListener pickUpListener;
    /**
     * Loaded once in the constructor and applied by every PrescriptionViewHolder, which reads them
     * through its enclosing adapter.
     */
    public Typeface mediumTypeface, regularTypeface;
    /**
     * Overwritten by each bind that builds a link, so these hold only the last such row's span and
     * text, not a record per row.
     */
    public SpannableStringBuilder spannedText;
    public ClickableSpan clickSpan;

    public RxRefillAdapter(Context context, List<PrescriptionsByRxNumberData> prescriptions, CartListener cartListener, PickUpListener pickUpListener) {
        super();
        this.context = context;
        this.prescriptions = prescriptions;
        this.cartListener = cartListener;
        this.pickUpListener = pickUpListener;
        // Both fonts are loaded here, before any holder exists, because the holder constructor
        // applies them as soon as a row is inflated.
        regularTypeface = PharmacyUtils.setFontStyle(context, "Roboto-Regular.ttf");
        mediumTypeface = PharmacyUtils.setFontStyle(context, "Roboto-Medium.ttf");
    }

    /**
     * Implemented by the host; both methods fire from button taps after the row has already
     * swapped its button visibility.
     */
    public interface CartListener {
        void onAddClicked(RxRefillShoppingCartItem shoppingCartItem);

        void onRemoveClicked(String rxNumber);
    }

    /**
     * Receives the prescription's dispense location code when the tagged pickup text is tapped.
     */
    public interface PickUpListener {
        void onPickUpLinkClicked(String dispenseCode);
    }

    @Override
    public PrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the parent for layout params but not attached (false), since RecyclerView
        // attaches rows itself.
        final View rowView = inflater.inflate(LayoutIds.find_by_rx_recycler_item_layout, parent, false);
        return new PrescriptionViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(final PrescriptionViewHolder holder, int position) {
        // Most views are reset on each bind because holders are recycled and would otherwise keep
        // an earlier prescription's values.
        final PrescriptionsByRxNumberData prescription = prescriptions.get(position);
        holder.detailsText.setText(prescription.getRxName());
        holder.nameText.setText(getFullMemberName(prescription));
        // An empty Rx number clears the field rather than showing a bare prefix.
        if (!TextUtils.isEmpty(prescription.getRxNumber())) {
            String text = "Rx # " + prescription.getRxNumber();
            holder.rxNumberText.setText(text);
        } else {
            holder.rxNumberText.setText("");
        }
        String refillStatus = prescription.getRefillStatus();
        // The tags are tried in order, tel first, then pickupLink, then the tracking path, so a
        // status holding both tel and pickupLink is handled only as a phone link.
        if (!PharmacyUtils.isEmptyString(refillStatus)) {
            if (PharmacyUtils.isContainTelString(refillStatus)) {
                // The lazy group takes the first tagged span only. Example: "Call <tel>12345</tel>
                // now" gives phone 12345.
                Pattern p = Pattern.compile("<tel>(.+?)</tel>");
                Matcher m = p.matcher(refillStatus);
                m.find();
                final String phone = m.group(1);
                if (phone == null) {
                    holder.refillStatusText.setText(prescription.getRefillStatus());
                } else {
                    // strip the markup tags, then make the tagged text clickable
                    refillStatus = refillStatus.replaceAll("\\<.*?>", "");
                    // Positions are taken in the stripped text: "Call 12345 now" puts the span at
                    // 5 to 10. indexOf finds the first occurrence, so the same text appearing
                    // earlier in the status would receive the span instead.
                    int startPosition = refillStatus.indexOf(phone);
                    int endPosition = startPosition + phone.length();
                    clickSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {

                            // Sets the session's prescription-list click flag to false before
                            // PharmacyUtils.makeCall dials the captured number.
                            PharmacySession.getInstance().setAllowedPrescriptionListClick(false);
                            PharmacyUtils.makeCall(phone, context, "");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(PharmacyUtils.getColorWrapper(context, ColorIds.kp_theme_blue));
                            ds.setTypeface(Typeface.DEFAULT_BOLD);
                            ds.setUnderlineText(false);
                        }
                    };
                    spannedText = new SpannableStringBuilder(refillStatus);
                    if (startPosition >= 0 && endPosition >= 0) {
                        spannedText.setSpan(clickSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannedText.append(refillStatus);
                    }
                    holder.refillStatusText.setText(spannedText);
                    // LinkMovementMethod routes touches to the ClickableSpan; without it the
                    // styled text would show but taps would do nothing.
                    holder.refillStatusText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else if (PharmacyUtils.isContainPickupLinkString(refillStatus)) {
                // Unlike the tel branch, the find result is checked here before group(1) is read.
                Pattern p = Pattern.compile("<pickupLink>(.+?)</pickupLink>");
                Matcher m = p.matcher(refillStatus);
                if (m.find()) {
                    final String pickupLink = m.group(1);
                    if (pickupLink == null) {
                        holder.refillStatusText.setText(refillStatus);
                    } else {
                        // Tags are stripped the same way: "Pick up at
                        // <pickupLink>Main</pickupLink>" becomes "Pick up at Main" with the span
                        // on 11 to 15.
                        refillStatus = refillStatus.replaceAll("\\<.*?>", "");
                        int startPosition = refillStatus.indexOf(pickupLink);
                        int endPosition = startPosition + pickupLink.length();
                        clickSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // The tap hands over the dispense location code of the
                                // prescription captured at bind time.
                                pickUpListener.onPickUpLinkClicked(prescription.getDispenseLocationCode());
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(PharmacyUtils.getColorWrapper(context, ColorIds.kp_theme_blue));
                                ds.setTypeface(Typeface.DEFAULT_BOLD);
                                ds.setUnderlineText(false);
                            }
                        };
                        spannedText = new SpannableStringBuilder(refillStatus);
                        if (startPosition >= 0 && endPosition >= 0) {
                            spannedText.setSpan(clickSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            spannedText.append(refillStatus);
                        }
                        holder.refillStatusText.setText(spannedText);
                        holder.refillStatusText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            } else {
                // The tracking path runs only when isRxTrackingFilterApplied returns the exact
                // string "false"; null or any other value shows the status unchanged.
                if (prescription.isRxTrackingFilterApplied() != null && "false".equals(prescription.isRxTrackingFilterApplied())) {
                    // The status and the last sold date go through fetchTrackingLinkStatus, and
                    // its result, not the original status, is what is shown or tagged from here
                    // on.
                    String trackingLinkStatus = PharmacyUtils.fetchTrackingLinkStatus(context, refillStatus,
                            prescription.getLastSoldDate());
                    if (PharmacyUtils.isContainTrackingLinkString(trackingLinkStatus)) {
                        Pattern p = Pattern.compile("<trl>(.+?)</trl>");
                        Matcher m = p.matcher(trackingLinkStatus);
                        m.find();
                        final String trackingLink = m.group(1);
                        if (trackingLink == null) {
                            holder.refillStatusText.setText(trackingLinkStatus);
                        } else {
                            // Tags are stripped from the fetched text and the result is stored in
                            // refillStatus, so the original status is not used again in this bind.
                            refillStatus = trackingLinkStatus.replaceAll("\\<.*?>", "");
                            int startPosition = refillStatus.indexOf(trackingLink);
                            int endPosition = startPosition + trackingLink.length();
                            clickSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // A null tracking URL makes the tap do nothing, though the
                                    // link is still drawn.
                                    if (prescription.getTrackingURL() != null) {
                                        PharmacyUtils.launchExternalBrowser(context, prescription.getTrackingURL());
                                    }
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setColor(PharmacyUtils.getColorWrapper(context, ColorIds.kp_theme_blue));
                                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                                    ds.setUnderlineText(false);
                                }
                            };
                            spannedText = new SpannableStringBuilder(refillStatus);
                            if (startPosition >= 0 && endPosition >= 0) {
                                spannedText.setSpan(clickSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannedText.append(refillStatus);
                            }
                            holder.refillStatusText.setText(spannedText);
                            holder.refillStatusText.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else {
                        holder.refillStatusText.setText(trackingLinkStatus);
                    }
                } else {
                    holder.refillStatusText.setText(refillStatus);
                }
            }
        } else {
            holder.refillStatusText.setText("");
        }
        // Both buttons are set in each case because recycled holders keep the visibility of their
        // last row; rows that cannot be ordered by Rx hide both.
        if (prescription.isCanOrderByRx()) {
            if (prescription.isAddedToCart()) {
                holder.removeFromCartButton.setVisibility(View.VISIBLE);
                holder.addToCartButton.setVisibility(View.GONE);
            } else {
                holder.removeFromCartButton.setVisibility(View.GONE);
                holder.addToCartButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.addToCartButton.setVisibility(View.GONE);
            holder.removeFromCartButton.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so the lambdas capture this row's prescription, not
        // the one a recycled holder showed before.
        holder.addToCartButton.setOnClickListener(v -> {
            // The context must be a FragmentActivity, or the cast throws on tap; once the cart
            // limit is reached the tap changes nothing.
            if (!PharmacyUtils.isCartLimitReached((FragmentActivity) context)) {
                // The swap is local to the row; a later bind sets the buttons again from
                // prescription.isAddedToCart().
                v.setVisibility(View.GONE);
                holder.removeFromCartButton.setVisibility(View.VISIBLE);
                RxRefillShoppingCartItem shoppingCartItem = buildCartItem(prescription);
                cartListener.onAddClicked(shoppingCartItem);
            }
        });

        holder.removeFromCartButton.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            holder.addToCartButton.setVisibility(View.VISIBLE);
            // Removal is keyed by Rx number only, while adding sends the full item from
            // buildCartItem.
            cartListener.onRemoveClicked(prescription.getRxNumber());
        });
    }

    /**
     * Copies fields one for one; the member name is the first name only, and getMailable feeds
     * both canBeShipped and mailable.
     */
    public final RxRefillShoppingCartItem buildCartItem(PrescriptionsByRxNumberData prescription) {
        RxRefillShoppingCartItem cartItem = new RxRefillShoppingCartItem();

        cartItem.setMemberName(prescription.getMemberFirstName());
        cartItem.setDrugName(prescription.getRxName());
        cartItem.setQuantity(prescription.getQuantity());
        cartItem.setStatus(prescription.getRefillStatus());
        cartItem.setRxNumber(prescription.getRxNumber());
        cartItem.setMrn(prescription.getMrn());
        cartItem.setCanBeShipped(prescription.getMailable());
        cartItem.setMrnForTrialClaim(prescription.getMrnForTrialClaim());
        cartItem.setnHinId(prescription.getnHinId());
        cartItem.setMailable(prescription.getMailable());
        cartItem.setFirstFill(prescription.isFirstFill());
        cartItem.setConsumerResponseCode(prescription.getConsumerResponseCode());
        cartItem.setRxDetailResponseCode(prescription.getRxDetailResponseCode());
        cartItem.setDispenseLocationCode(prescription.getDispenseLocationCode());
        return cartItem;
    }

    /**
     * Joins the three parts with single spaces: first "A", empty middle, last "B" gives "A  B"
     * with two spaces, and a null part appears as the text null, per Java string concatenation.
     */
    public final String getFullMemberName(PrescriptionsByRxNumberData prescription) {
        return prescription.getMemberFirstName() + " " + prescription.getMemberMiddleName() + " " + prescription.getMemberlastName();
    }

    @Override
    public int getItemCount() {
        return prescriptions.size();
    }

    /**
     * Non-static inner class so its constructor can read the adapter's typeface fields; each
     * holder finds its views once, and onBindViewHolder then only changes their content.
     */
    public class PrescriptionViewHolder extends RecyclerView.ViewHolder {

        public TextView detailsText, nameText, rxNumberText, refillStatusText;
        public Button addToCartButton, removeFromCartButton;

        public PrescriptionViewHolder(View rowView) {
            super(rowView);

            detailsText = rowView.findViewById(IdRes.prescription_details);
            nameText = rowView.findViewById(IdRes.txt_first_last_name);
            rxNumberText = rowView.findViewById(IdRes.txt_rx_number);
            refillStatusText = rowView.findViewById(IdRes.txt_refill_status);
            addToCartButton = rowView.findViewById(IdRes.btn_add_to_cart);
            // The field is a Button, so the view under this id in the layout must be a Button or a
            // subclass, or the assignment throws.
            removeFromCartButton = rowView.findViewById(IdRes.txt_remove_from_cart);

            detailsText.setTypeface(mediumTypeface);
            rxNumberText.setTypeface(regularTypeface);
            nameText.setTypeface(regularTypeface);
            refillStatusText.setTypeface(regularTypeface);
            addToCartButton.setTypeface(regularTypeface);
            removeFromCartButton.setTypeface(regularTypeface);
        }
    }
}
