/*
 * Binds a list of ElementsItem entries to card rows in a RecyclerView and routes a tap on a card
 * to one of the GetCareClickListener callbacks. The constructors fix the list, context, listener
 * and two typefaces. onCreateViewHolder inflates item_list, and GetCareViewHolder caches the row's
 * four views. onBindViewHolder then sets the title and description with those typefaces, picks the
 * icon through bindCardIcon and installs a click handler. That handler logs an analytics event,
 * then tries in order a mobile link that passes stringContainsNumber, a book link, the evisit and
 * eyd links, any other link, and finally an empty call.
 */
package app.getcare.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import analytics.Analytics;
import n.a.b.b.w.callback.GetCareClickListener;
import app.appointment.state.ViewIds;
import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.ttg.getcare.models.json.ElementsItem;

public final class GetCareDetailAdapter extends RecyclerView.Adapter<GetCareDetailAdapter.GetCareViewHolder> {
    /**
     * Held by reference as passed in, so getItemCount and every bind and click read the list's
     * current contents; a click reads elements.get(position) when it fires, not when it was bound.
     */
    public List<ElementsItem> elements;
    /**
     * May be null at construction, but the default fonts, the document tint, every string lookup
     * in the booking paths and the Activity casts all need it non-null, and the booking paths also
     * need it to be an Activity.
     */
    public Context context;
    public GetCareClickListener clickListener;
    /**
     * Applied to the subtitle TextView on each bind; the regular default replaces the argument
     * when bit 8 of the defaults mask is set.
     */
    public final Typeface subtitleTypeface;
    /**
     * Applied to the title TextView on each bind; the medium default replaces the argument when
     * bit 0x10 of the mask is set.
     */
    public final Typeface titleTypeface;

    /**
     * The form Kotlin callers use when they leave out both typefaces: the default fonts are loaded.
     */
    public GetCareDetailAdapter(Context context, List<ElementsItem> elements, GetCareClickListener clickListener) {
        // 0x18 is 8 | 0x10, so both mask bits are set and both null typefaces are replaced by the
        // regular and medium defaults; a null context therefore throws here.
        this(context, elements, clickListener, null, null, 0x18, null);
    }

    // Applies the default typefaces for the arguments flagged in defaultsMask.
    public GetCareDetailAdapter(Context context, List elements, GetCareClickListener clickListener, Typeface subtitleTypeface, Typeface titleTypeface, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 8 selects the subtitle default and bit 0x10 the title default; with mask 8 only the
        // subtitle font is loaded and the given title typeface is kept, and with mask 0 both
        // arguments pass through unchanged.
        this(context, elements, clickListener,
                (defaultsMask & 8) != 0 ? defaultRegularTypeface(context) : subtitleTypeface,
                (defaultsMask & 0x10) != 0 ? defaultMediumTypeface(context) : titleTypeface);
    }

    /**
     * Loads Roboto-Regular.ttf through AppUtils.setFontStyle. A null context makes
     * Intrinsics.throwNpe throw a NullPointerException, so the throw null after it is never
     * reached and only ends the branch without a return value.
     */
    static final private Typeface defaultRegularTypeface(Context context) {
        if (context != null) { 
            return AppUtils.setFontStyle(context,"Roboto-Regular.ttf");
        }
        else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Same as the regular loader but for Roboto-Medium.ttf, which the constructors use for titles;
     * a null context throws a NullPointerException.
     */
    static final private Typeface defaultMediumTypeface(Context context) {
        if (context != null) { 
            return AppUtils.setFontStyle(context,"Roboto-Medium.ttf");
        }
        else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Icon types match case-insensitively, so "Call" and "CALL" both pick ic_call. A null or
     * unknown type matches no branch and leaves the image view empty.
     */
    public final void bindCardIcon(final GetCareViewHolder holder, final int position) {
        // Holders are recycled, so the previous card's tint and image are cleared first; without
        // this a reused row could keep the document tint on another icon, or keep an old icon when
        // the new type matches no branch.
        holder.getCardImage().clearColorFilter();
        holder.getCardImage().setImageDrawable(null);
        // Each branch calls getIconType again on the same element; position must be a valid index
        // into elements or get throws.
        if (StringsKt.equals(this.elements.get(position).getIconType(), "call", true)) {
            holder.getCardImage().setImageResource(R.drawable.ic_call);
        } else if (StringsKt.equals(this.elements.get(position).getIconType(), "advice", true)) {
            holder.getCardImage().setImageResource(R.drawable.ic_advice);
        } else if (StringsKt.equals(this.elements.get(position).getIconType(), "video-visit", true)) {
            holder.getCardImage().setImageResource(R.drawable.ic_videovisit);
        } else if (StringsKt.equals(this.elements.get(position).getIconType(), "email", true)) {
            holder.getCardImage().setImageResource(R.drawable.ic_email);
        } else if (StringsKt.equals(this.elements.get(position).getIconType(), "laptop", true)) {
            holder.getCardImage().setImageResource(R.drawable.ic_evisit);
        } else if (StringsKt.equals(this.elements.get(position).getIconType(), "document", true)) {
            // Only this branch sets a color filter, tinting the archive icon with
            // colorPrimary via SRC_IN. It needs a non-null context and returns early once the tint
            // is set.
            holder.getCardImage().setImageResource(R.drawable.ic_archive);
            final ImageView cardImage = holder.getCardImage();
            if (context != null) { 
                cardImage.setColorFilter(ContextCompat.getColor(this.context,R.color.colorPrimary),PorterDuff.Mode.SRC_IN);
                return;
            }
            else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else if (StringsKt.equals(this.elements.get(position).getIconType(), "facility", true)) {
            holder.getCardImage().setImageResource(R.drawable.ic_getcare_facility);
        } else if (StringsKt.equals(this.elements.get(position).getIconType(), "thermometer", true)) {
            holder.getCardImage().setImageResource(R.drawable.ic_getcare_thermometer);
        } else if (StringsKt.equals(this.elements.get(position).getIconType(), "play-video", true)) {
            holder.getCardImage().setImageResource(R.drawable.ic_getcare_play_video);
        } else if (StringsKt.equals(this.elements.get(position).getIconType(), "magnifying-glass", true)) {
            holder.getCardImage().setImageResource(R.drawable.ic_getcare_magnifying_glass);
        }
    }

    @Override
    public int getItemCount() {
        return this.elements.size();
    }

    @Override
    public void onBindViewHolder(final GetCareViewHolder holder, final int position) {
        // Throws if holder is null; everything below is set again on every bind, so a recycled
        // holder shows only this element's data.
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.getCardTitle().setTypeface(this.titleTypeface);
        holder.getCardSubtitle().setTypeface(this.subtitleTypeface);
        holder.getCardTitle().setText(this.elements.get(position).getTitle());
        holder.getCardSubtitle().setText(this.elements.get(position).getDescription());
        this.bindCardIcon(holder, position);
        // A new listener replaces any earlier one on the recycled card. It captures position, so
        // it acts on whatever element sits at that index when the card is tapped.
        holder.getCardView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Logged on every tap before any routing; for example, a card titled Call logs the
                // label "Care Option Type Call".
                Analytics.getInstance().logEvent(context, "Get_Care", "Action", "Care Option Type" + " " + ((ElementsItem)elements.get(position)).getTitle());
                // First rule wins: a non-empty mobile link that passes stringContainsNumber opens
                // the call dialog even if linkPath is also set, while a mobile link that fails
                // that check falls through to the linkPath checks.
                if (!AppUtils.isEmpty(((ElementsItem)elements.get(position)).getLinkPathMobile()) && AppUtils.stringContainsNumber(((ElementsItem)elements.get(position)).getLinkPathMobile())) {
                    clickListener.showCallDialog(((ElementsItem)elements.get(position)).getLinkPathMobile());
                } else if (!AppUtils.isEmpty(((ElementsItem)elements.get(position)).getLinkPath()) && StringsKt.startsWith(((ElementsItem)elements.get(position)).getLinkPath(), "book", true)) {
                    // Four codes, compared case-insensitively, go to the PHP booking screen below;
                    // any other book value, such as book_appt, goes to the online booking flow.
                    if (!StringsKt.equals(((ElementsItem)elements.get(position)).getLinkPath(), "book_pap", true) && !StringsKt.equals(((ElementsItem)elements.get(position)).getLinkPath(), "book_mammo", true) && !StringsKt.equals(((ElementsItem)elements.get(position)).getLinkPath(), "book_wel", true) && !StringsKt.equals(((ElementsItem)elements.get(position)).getLinkPath(), "book_diabeteseye", true)) {
                        Analytics.getInstance().logEvent(context, "Appointment_booking", "Source", "Get Care");
                        GetCareClickListener listener = clickListener;
                        // The cast runs before the null check, so the context must be an Activity
                        // or a ClassCastException is thrown; a null context casts to null and then
                        // reaches the NullPointerException branch.
                        Activity activity = (Activity)context;
                        if (context != null) { 
                            String source = context.getString(R.string.get_care);
                            // Throws if getString returned null, before the listener is called.
                            Intrinsics.checkExpressionValueIsNotNull(source, "mContext!!.getString(R.string.get_care)");
                            listener.takeToOnlineBookingFlowScreen(activity, source);
                        }
                        else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Analytics.getInstance().logEvent(context, "Appointment_booking", "Source", "Get Care");
                        // Every branch below that does not throw assigns both, so they are set
                        // before the listener call.
                        String title;
                        String phpCode;
                        // book_mammo, book_wel and book_diabeteseye are tested in turn; book_pap
                        // reaches the final else-if, since only the four codes enter this block.
                        if (StringsKt.equals(((ElementsItem)elements.get(position)).getLinkPath(), "book_mammo", true)) {
                            if (context != null) { 
                                title = context.getResources().getString(R.string.mammogram);
                                Intrinsics.checkExpressionValueIsNotNull(title, "mContext!!.resources.getString(R.string.mammogram)");
                                if (context != null) { 
                                    // Each code yields a display title and a separate code string;
                                    // for book_mammo these are R.string.mammogram and
                                    // R.string.mammo.
                                    phpCode = context.getResources().getString(R.string.mammo);
                                    Intrinsics.checkExpressionValueIsNotNull(phpCode, "mContext!!.resources.getString(R.string.mammo)");
                                }
                                else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else if (StringsKt.equals(((ElementsItem)elements.get(position)).getLinkPath(), "book_wel", true)) {
                            if (context != null) { 
                                title = context.getResources().getString(R.string.well_child_title);
                                Intrinsics.checkExpressionValueIsNotNull(title, "mContext!!.resources.get….string.well_child_title)");
                                if (context != null) { 
                                    phpCode = context.getResources().getString(R.string.well_child);
                                    Intrinsics.checkExpressionValueIsNotNull(phpCode, "mContext!!.resources.get…ring(R.string.well_child)");
                                }
                                else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else if (StringsKt.equals(((ElementsItem)elements.get(position)).getLinkPath(), "book_diabeteseye", true)) {
                            if (context != null) { 
                                title = context.getResources().getString(R.string.diabetic_eye_screening);
                                Intrinsics.checkExpressionValueIsNotNull(title, "mContext!!.resources.get…g.diabetic_eye_screening)");
                                if (context != null) { 
                                    phpCode = context.getResources().getString(R.string.php_code_retinopathy);
                                    Intrinsics.checkExpressionValueIsNotNull(phpCode, "mContext!!.resources.get…ing.php_code_retinopathy)");
                                }
                                else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else if (context != null) { 
                            title = context.getResources().getString(R.string.cervical_cancer_screening);
                            Intrinsics.checkExpressionValueIsNotNull(title, "mContext!!.resources.get…ervical_cancer_screening)");
                            if (context != null) { 
                                phpCode = context.getResources().getString(R.string.pap);
                                Intrinsics.checkExpressionValueIsNotNull(phpCode, "mContext!!.resources.getString(R.string.pap)");
                            }
                            else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        GetCareClickListener listener = clickListener;
                        Activity activity = (Activity)context;
                        if (context != null) { 
                            String source = context.getString(R.string.get_care);
                            Intrinsics.checkExpressionValueIsNotNull(source, "mContext!!.getString(R.string.get_care)");
                            // The source comes from R.string.get_care, and the flow tag is the
                            // literal php_booking for all four codes; the same Activity cast rule
                            // as the online path applies.
                            listener.takeToPHPBookingFlowScreen(activity, source, phpCode, title, "php_booking");
                        }
                        else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                } else if (!AppUtils.isEmpty(((ElementsItem)elements.get(position)).getLinkPath()) && StringsKt.equals(((ElementsItem)elements.get(position)).getLinkPath(), "evisit", true)) {
                    Analytics.getInstance().logEvent(context, "e_visit", "Source", "Get Care");
                    clickListener.onCardClick(AppUtils.handleStrNull(""), AppUtils.handleStrNull(((ElementsItem)elements.get(position)).getLinkPath()));
                } else if (!AppUtils.isEmpty(((ElementsItem)elements.get(position)).getLinkPath()) && StringsKt.equals(((ElementsItem)elements.get(position)).getLinkPath(), "eyd", true)) {
                    // For eyd the callback gets the fixed value Email rather than the link path,
                    // and the email event is logged only after the callback returns.
                    clickListener.onCardClick(AppUtils.handleStrNull(""), AppUtils.handleStrNull("Email"));
                    Analytics.getInstance().logEvent(context, "email", "Source", "Get Care");
                } else if (!AppUtils.isEmpty(((ElementsItem)elements.get(position)).getLinkPath())) {
                    // Any other non-empty linkPath is passed on after handleStrNull, with no
                    // analytics event beyond the one logged at the start.
                    clickListener.onCardClick("", AppUtils.handleStrNull(((ElementsItem)elements.get(position)).getLinkPath()));
                } else {
                    // No usable link: the listener is still told about the tap, with two empty
                    // strings.
                    clickListener.onCardClick("", "");
                }
            }
        
        });
    }

    @Override
    public GetCareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout params of item_list are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new GetCareViewHolder(view);
    }

    /**
     * The constructor that the others delegate to. elements and the listener must be non-null or
     * the checks throw; context and both typefaces are stored as given, even if null.
     */
    public GetCareDetailAdapter(Context context, List<ElementsItem> elements, GetCareClickListener mGetCareDetailsItemClickListener, Typeface subtitleTypeface, Typeface titleTypeface) {
        super();
        Intrinsics.checkParameterIsNotNull(elements, "elements");
        Intrinsics.checkParameterIsNotNull(mGetCareDetailsItemClickListener, "mGetCareDetailsItemClickListener");
        this.context = context;
        this.elements = elements;
        this.clickListener = mGetCareDetailsItemClickListener;
        this.subtitleTypeface = subtitleTypeface;
        this.titleTypeface = titleTypeface;
    }

    /**
     * Caches the four views of one item_list row, so a bind avoids repeating findViewById lookups.
     */
    public static class GetCareViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView cardImage;
        public TextView cardTitle;
        public TextView cardSubtitle;

        public final CardView getCardView() {
            return this.cardView;
        }

        public final ImageView getCardImage() {
            return this.cardImage;
        }

        public final TextView getCardTitle() {
            return this.cardTitle;
        }

        public final TextView getCardSubtitle() {
            return this.cardSubtitle;
        }

        public GetCareViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // Each lookup uses an id from ViewIds and throws if the row lacks that view, so the
            // layout must contain all four; the same local is reused for the subtitle.
            CardView foundCardView = (CardView)itemView.findViewById(ViewIds.cardview);
            Intrinsics.checkExpressionValueIsNotNull(foundCardView, "itemView.cardview");
            this.cardView = foundCardView;
            ImageView imageView = (ImageView)itemView.findViewById(ViewIds.getcare_img_holder);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.getcare_img_holder");
            this.cardImage = imageView;
            TextView textView = (TextView)itemView.findViewById(ViewIds.getcare_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.getcare_title");
            this.cardTitle = textView;
            textView = (TextView)itemView.findViewById(ViewIds.getcare_subtitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.getcare_subtitle");
            this.cardSubtitle = textView;
        }
    }
}
