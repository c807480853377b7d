/*
 * Shows a list of ElementsItem care options in a RecyclerView, with two row layouts.
 * getItemViewType gives a row whose icon type equals "morecare", ignoring case, view type 2 and a
 * footer holder that shows only its description. Every other row gets an option holder with title,
 * description and an icon picked by bindIcon. Tapping either kind of row passes that row's item to
 * the CareOptionsView listener. The two typefaces come from the caller, or are loaded from Roboto
 * font files when the Kotlin default-argument constructor's mask says so.
 */
package app.getcare.detail;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.state.ViewIds;
import app.common.util.AppUtils;
import n.a.b.b.w.callback.CareOptionsView;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.ttg.getcare.models.json.ElementsItem;

public final class CareOptionsAdapter extends RecyclerView.Adapter<CareOptionsAdapter.BaseViewHolder> {

    static {
        new Companion(null);
    }

   public final Context context;
    /**
     * This may be null; every method that reads it either throws through Intrinsics.throwNpe or
     * fails on the direct get call.
     */
    public List<ElementsItem> elements;
  public CareOptionsView listener;
    public final Typeface typefaceMedium;
    public final Typeface typefaceRegular;

    /**
     * Only the listener is checked for null here; context, elements and both typefaces are stored
     * as given.
     */
    public CareOptionsAdapter(Context context, List<ElementsItem> elements, CareOptionsView mGetCareOptionsClickListener, Typeface typefaceMedium, Typeface typefaceRegular) {
        Intrinsics.checkParameterIsNotNull(mGetCareOptionsClickListener, "mGetCareOptionsClickListener");
        this.context = context;
        this.elements = elements;
         listener = mGetCareOptionsClickListener;
        this.typefaceMedium = typefaceMedium;
        this.typefaceRegular = typefaceRegular;
    }

    /**
     * The form Kotlin callers use when they leave out both typefaces: the Roboto fonts are loaded.
     */
    public CareOptionsAdapter(Context context, List<ElementsItem> elements, CareOptionsView listener) {
        // Mask 24 is 8 | 16: both typefaces are loaded from font files, and elements is kept
        // because bit 2 is clear.
        this(context, elements, listener, null, null, 24, null);
    }

    // Kotlin default arguments: bits of mask select the parameters that take their defaults
    public CareOptionsAdapter(Context context, List elements, CareOptionsView listener, Typeface typefaceMedium, Typeface typefaceRegular, int mask, DefaultConstructorMarker marker) {
        // Example: with mask 24, 24 & 2 is 0 so elements passes through, while 24 & 8 and 24 & 16
        // are nonzero so both Roboto files are loaded. Bits 1 and 4 are never tested, so context
        // and listener are always used as given.
        this(context,
                (mask & 2) != 0 ? null : elements,
                listener,
                (mask & 8) != 0 ? defaultTypeface(context, "Roboto-Medium.ttf") : typefaceMedium,
                (mask & 16) != 0 ? defaultTypeface(context, "Roboto-Regular.ttf") : typefaceRegular);
    }

    /**
     * A null context is reported as a NullPointerException before any font is loaded; otherwise
     * the result is whatever AppUtils.setFontStyle returns for that font file name.
     */
    private static Typeface defaultTypeface(Context context, String fontName) {
        if (context == null) {
            Intrinsics.throwNpe();
        }

        return AppUtils.setFontStyle(context, fontName);
    }

    /**
     * Compares the row's icon type with each known name in turn, ignoring case, and sets the first
     * matching drawable. A null or unlisted type matches nothing, so no setImageResource call is
     * made and the image view keeps the drawable it already shows.
     */
    public final void bindIcon(OptionViewHolder holder, int position) {
        List<ElementsItem> items = this.elements;
        if (items == null) {
            Intrinsics.throwNpe();
        }

        // Holders are reused across rows, so a tint left by a "document" row would otherwise stay
        // on the next row shown in this view.
        holder.getMCareOptionsImage().clearColorFilter();
        if (StringsKt.equals(items.get(position).getIconType(), "morecare", true)) {
            holder.getMCareOptionsImage().setImageResource(R.drawable.ic_morecare);
        } else {
            items = this.elements;
            if (items == null) {
                Intrinsics.throwNpe();
            }

            if (StringsKt.equals(items.get(position).getIconType(), "call", true)) {
                holder.getMCareOptionsImage().setImageResource(R.drawable.ic_call);
            } else {
                items = this.elements;
                if (items == null) {
                    Intrinsics.throwNpe();
                }

                if (StringsKt.equals(items.get(position).getIconType(), "advice", true)) {
                    holder.getMCareOptionsImage().setImageResource(R.drawable.ic_advice);
                } else {
                    items = this.elements;
                    if (items == null) {
                        Intrinsics.throwNpe();
                    }

                    if (StringsKt.equals(items.get(position).getIconType(), "video-visit", true)) {
                        holder.getMCareOptionsImage().setImageResource(R.drawable.ic_videovisit);
                    } else {
                        items = this.elements;
                        if (items == null) {
                            Intrinsics.throwNpe();
                        }

                        if (StringsKt.equals(items.get(position).getIconType(), "email", true)) {
                            holder.getMCareOptionsImage().setImageResource(R.drawable.ic_email);
                        } else {
                            items = this.elements;
                            if (items == null) {
                                Intrinsics.throwNpe();
                            }

                            if (StringsKt.equals(items.get(position).getIconType(), "laptop", true)) {
                                holder.getMCareOptionsImage().setImageResource(R.drawable.ic_evisit);
                            } else {
                                items = this.elements;
                                if (items == null) {
                                    Intrinsics.throwNpe();
                                }

                                if (StringsKt.equals(items.get(position).getIconType(), "document", true)) {
                                    holder.getMCareOptionsImage().setImageResource(R.drawable.ic_archive);
                                    // Only "document" is tinted: SRC_IN paints colorPrimary over
                                    // the drawable's visible pixels while keeping its
                                    // transparency.
                                    holder.getMCareOptionsImage().setColorFilter(ContextCompat.getColor(this.context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                                } else {
                                    items = this.elements;
                                    if (items == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    if (StringsKt.equals(items.get(position).getIconType(), "facility", true)) {
                                        holder.getMCareOptionsImage().setImageResource(R.drawable.ic_getcare_facility);
                                    } else {
                                        items = this.elements;
                                        if (items == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        if (StringsKt.equals(items.get(position).getIconType(), "thermometer", true)) {
                                            holder.getMCareOptionsImage().setImageResource(R.drawable.ic_getcare_thermometer);
                                        } else {
                                            items = this.elements;
                                            if (items == null) {
                                                Intrinsics.throwNpe();
                                            }

                                            if (StringsKt.equals(items.get(position).getIconType(), "play-video", true)) {
                                                holder.getMCareOptionsImage().setImageResource(R.drawable.ic_getcare_play_video);
                                            } else {
                                                items = this.elements;
                                                if (items == null) {
                                                    Intrinsics.throwNpe();
                                                }

                                                if (StringsKt.equals(items.get(position).getIconType(), "magnifying-glass", true)) {
                                                    holder.getMCareOptionsImage().setImageResource(R.drawable.ic_getcare_magnifying_glass);
                                                } else {
                                                    items = this.elements;
                                                    if (items == null) {
                                                        Intrinsics.throwNpe();
                                                    }

                                                    if (StringsKt.equals(items.get(position).getIconType(), "test-tubes", true)) {
                                                        holder.getMCareOptionsImage().setImageResource(R.drawable.ic_getcare_lab);
                                                    } else {
                                                        items = this.elements;
                                                        if (items == null) {
                                                            Intrinsics.throwNpe();
                                                        }

                                                        if (StringsKt.equals(items.get(position).getIconType(), "prescription", true)) {
                                                            holder.getMCareOptionsImage().setImageResource(R.drawable.ic_getcare_refill);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Throws if elements is null rather than reporting zero items.
     */
    @Override
    public int getItemCount() {
        List<ElementsItem> items = this.elements;
        if (items == null) {
            Intrinsics.throwNpe();
        }

        return items.size();
    }

    /**
     * Example: an icon type of "MoreCare" or "morecare" gives 2, which selects the footer layout
     * in onCreateViewHolder; any other value, null included, gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        List<ElementsItem> items = this.elements;
        if (items == null) {
            Intrinsics.throwNpe();
        }

        return StringsKt.equals(items.get(position).getIconType(), "morecare", true) ? 2 : 1;
    }

    /**
     * The click listeners capture the bound position and read elements again at click time. If the
     * list is replaced without a rebind, a click delivers the item at that index of the new list.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Option rows get both typefaces, title, description and icon; the footer branch below
        // uses only the regular typeface and the description.
        if (holder instanceof OptionViewHolder) {
            ((OptionViewHolder)holder).getMApptTitle().setTypeface(this.typefaceMedium);
            ((OptionViewHolder)holder).getMApptSubtitle().setTypeface(this.typefaceRegular);
            ((OptionViewHolder) holder).getMApptTitle().setText(this.elements.get(position).getTitle());
            ((OptionViewHolder) holder).getMApptSubtitle().setText(this.elements.get(position).getDescription());
            this.bindIcon((OptionViewHolder)holder, position);
           ((OptionViewHolder)holder).getMRootLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                   CareOptionsAdapter adapter = CareOptionsAdapter.this;

                    CareOptionsView listener  = adapter.listener;
                    List items = CareOptionsAdapter.this.elements;
                    if (items == null) {
                        Intrinsics.throwNpe();
                    }
                    // Delivers the clicked row's item; a null listener field would fail here,
                    // since only the constructor argument was checked.
                    listener.onCareOptionItemClick((ElementsItem)items.get(position));
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder)holder).getMApptSubtitle().setTypeface(this.typefaceRegular);
            ((FooterViewHolder) holder).getMApptSubtitle().setText(this.elements.get(position).getDescription());
            ((FooterViewHolder) holder).getMRootLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                   CareOptionsAdapter adapter = CareOptionsAdapter.this;

                   CareOptionsView listener =  adapter.listener;
                    List items = CareOptionsAdapter.this.elements;
                    if (items == null) {
                        Intrinsics.throwNpe();
                    }
                    listener.onCareOptionItemClick((ElementsItem)items.get(position));
                }
            });
        }
    }

    /**
     * View type 2 inflates the footer layout and any other value the option layout. attachToRoot
     * is false because RecyclerView adds the row view itself.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseViewHolder holder;
        if (viewType != 2) {
          View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.getcare_options_list_adapter, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…t_adapter, parent, false)");
            holder = new OptionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_get_care_options_2, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…options_2, parent, false)");
            holder = new FooterViewHolder(view);
        }

        return holder;
    }

    /**
     * Common holder type, so that one adapter can return either the footer holder or the option
     * holder.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Holds the description text and the clickable root of a footer row; the constructor fails at
     * once if the inflated layout lacks either view id.
     */
    public final class FooterViewHolder extends BaseViewHolder {
       public TextView mApptSubtitle;
           public LinearLayout mRootLayout;

       public FooterViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            TextView view = (TextView)itemView.findViewById(ViewIds.footer_text);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.footer_text");
             this.mApptSubtitle = view;
            LinearLayout layout = (LinearLayout)itemView.findViewById(ViewIds.footer_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout, "itemView.footer_layout");
            this.mRootLayout = layout;
        }

        public final TextView getMApptSubtitle() {
            return this.mApptSubtitle;
        }

        public final LinearLayout getMRootLayout() {
            return this.mRootLayout;
        }
    }

    /**
     * Holds the title, description, icon and clickable root of an option row, each looked up once
     * by id so that binding needs no further lookups.
     */
    public final class OptionViewHolder extends BaseViewHolder {
        public TextView mApptTitle;
        public TextView mApptSubtitle;
        public ImageView mCareOptionsImage;
        public LinearLayout mRootLayout;

        public OptionViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
          TextView view = (TextView)itemView.findViewById(ViewIds.appt_title);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.appt_title");
            this.mApptTitle = view;
            view = (TextView)itemView.findViewById(ViewIds.appt_subtitle);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.appt_subtitle");
            this.mApptSubtitle = view;
            ImageView image = (ImageView)itemView.findViewById(ViewIds.appt_image);
            Intrinsics.checkExpressionValueIsNotNull(image, "itemView.appt_image");
            mCareOptionsImage = image;
            LinearLayout layout = (LinearLayout)itemView.findViewById(ViewIds.root_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout, "itemView.root_layout");
            mRootLayout = layout;
        }

        public final TextView getMApptTitle() {
            return this.mApptTitle;
        }

        public final TextView getMApptSubtitle() {
            return mApptSubtitle;
        }

        public final ImageView getMCareOptionsImage() {
            return mCareOptionsImage;
        }

        public final LinearLayout getMRootLayout() {
            return mRootLayout;
        }
    }
}
