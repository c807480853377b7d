/*
 * Declares the views and bound values of a prescription refill detail screen: seventeen widgets
 * stored by the constructor, the prescription data and detail fragment, a cart flag and two
 * typefaces. Callers change the values through the five abstract setters, and what each setter
 * does is left to the subclass.
 */
package app.binding.refill;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.drug.webview.RxRefillDetailFragment;

import org.kp.tpmg.ttg.model.PrescriptionData;
import org.kp.tpmg.ttg.views.RxRefillDrugRoundedImageView;

public abstract class RxRefillDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button addToCartButton;
    @NonNull
    public final View separator;
    @NonNull
    public final RelativeLayout drugLayout;
    @NonNull
    public final TextView drugNameText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final RxRefillDrugRoundedImageView drugImage;
    @NonNull
    public final TextView dosageText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView memberNameText;
    @NonNull
    public final TextView shippableText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView daysText;
    @NonNull
    public final TextView refillText;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final TextView ndcText;
    @NonNull
    public final TextView doctorText;
    @NonNull
    public final Button secondaryButton;
    /**
     * Nullable, so it may hold no prescription at all.
     */
    @Nullable
    public PrescriptionData mPresData;
    /**
     * Nullable, like the prescription data, and set through setRefillDetail.
     */
    @Nullable
    public RxRefillDetailFragment mRefillDetail;
    @Bindable
    public Typeface mRobotoMedium;
    /**
     * A boxed Boolean, so besides true and false it may be null.
     */
    @Bindable
    public Boolean mIsAddedToCart;
    @Bindable
    public Typeface mRobotoRegular;

    /**
     * A subclass passes views from its bindings array in this exact order; swapping two TextView
     * arguments would still compile but bind the wrong widgets.
     */
    public RxRefillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addToCartButton, View separator, View shipAnyPharmacyCardInclude, RelativeLayout drugLayout, TextView drugNameText, TextView quantityText, RxRefillDrugRoundedImageView drugImage, TextView dosageText, TextView statusText, TextView memberNameText, TextView shippableText, TextView addressText, TextView daysText, TextView refillText, TextView expiryText, TextView ndcText, TextView doctorText, ScrollView scrollView, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.addToCartButton = addToCartButton;
        this.separator = separator;
        this.drugLayout = drugLayout;
        this.drugNameText = drugNameText;
        this.quantityText = quantityText;
        this.drugImage = drugImage;
        this.dosageText = dosageText;
        this.statusText = statusText;
        this.memberNameText = memberNameText;
        this.shippableText = shippableText;
        this.addressText = addressText;
        this.daysText = daysText;
        this.refillText = refillText;
        this.expiryText = expiryText;
        this.ndcText = ndcText;
        this.doctorText = doctorText;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Each setter takes a nullable value, so an implementation can receive null when a variable is
     * cleared.
     */
    public abstract void setRobotoMedium(@Nullable Typeface robotoMedium);

    public abstract void setPresData(@Nullable PrescriptionData presData);

    /**
     * Takes a boxed Boolean so that null can pass through as well as true and false.
     */
    public abstract void setIsAddedToCart(@Nullable Boolean isAddedToCart);

    public abstract void setRobotoRegular(@Nullable Typeface robotoRegular);

    public abstract void setRefillDetail(@Nullable RxRefillDetailFragment refillDetail);
}
