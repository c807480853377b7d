/*
 * Declares an abstract data-binding base for a refill cart and payment review layout: it holds
 * typed references to that layout's views and the values a binding pass reads. Subclasses
 * implement the abstract setters, which receive the payment visibility flag, shippable flag, list
 * adapter, card, typeface, view model and talking-bottle flag. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding, then keeps view references in
 * final fields. Card details are read back through getCardDetail.
 */
package app.binding.refill;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.drug.webview.RxReviewAdapter;
import app.refill.viewmodel.RefillCartViewModel;

import org.kp.tpmg.ttg.views.payment.model.Card;

/**
 * databinding  class
 */
public abstract class PaymentCardBinding extends ViewDataBinding {
	// views
	public final LinearLayout detailsContainer;
	/**
	 * View references are final and each is assigned exactly once in the constructor from the
	 * argument of the same name, so they never change afterwards and a caller may safely hold on
	 * to them for the binding's lifetime.
	 */
	public final CheckBox autoRefillCheckBox;
	public final TextView titleText;
	public final TextView consumerNameText;
	public final TextView drugInfoLink;
	public final LinearLayout removeFromCartContainer;
	public final TextView consumerInstructionsText;
	public final TextView refillsRemainingText;
	public final TextView prescriptionNameText;
	public final TextView fdbCodeText;
	public final TextView refillsRemainingLabel;
	public final TextView refillLayout;
	public final LinearLayout detailLayout;
	public final TextView prescriptionNameValueText;
	public final TextView emptyStateText;
	public final TextView refillsValueText;
	public final LinearLayout imageContainer;
	public final LinearLayout infoContainer;
	public final RecyclerView recyclerView;
	public final TextView shippingText;
	public final TextView shippingLabelText;
	public final TextView paymentText;
	public final TextView cardNumberText;
	public final TextView expiryText;
	public final TextView billingText;
	public final TextView taxText;
	public final LinearLayout footerLayout;
	public final RelativeLayout headerLayout;
	public final TextView totalText;
	public final RelativeLayout contentLayout;
	public final NestedScrollView scrollContainer;
	public final Button submitButton;
	public final TextView cancelText;
	public final TextView footerText;
	public final TextView talkingBottleText;
	public final TextView addressText;
	public final TextView mobileNumberText;
	public final LinearLayout emailContainer;

	// variables
	public boolean isPaymentVisible;
	/**
	 * Binding variables are public and mutable, and nothing in this class assigns them, so they
	 * keep Java defaults (false or null) until a subclass setter or outside code writes them.
	 */
	public boolean isShipable;
	public RxReviewAdapter adapter;
	/**
	 * Read back by getCardDetail, so it stays null until something assigns it.
	 */
	public Card cardDetail;
	public Typeface robotoRegular;
	public RefillCartViewModel viewModel;

    /**
     * View arguments are matched to fields by name in the assignments below, but subclasses pass
     * them by position, so reordering or adding parameters means every subclass call must change
     * in the same order.
     */
    public PaymentCardBinding(Object bindingComponent, View root, int localFieldCount
        , View headerDivider
        , TextView headerLabel
        , LinearLayout detailsContainer
        , CheckBox autoRefillCheckBox
        , LinearLayout autoRefillLayout
        , TextView titleText
        , ImageButton titleInfoButton
        , TextView consumerNameText
        , TextView consumerNameLabel
        , TextView drugInfoLabel
        , TextView drugInfoLink
        , LinearLayout removeFromCartContainer
        , TextView consumerInstructionsText
        , TextView refillsRemainingText
        , TextView prescriptionNameText
        , TextView fdbCodeText
        , RelativeLayout fdbCodeLayout
        , TextView fdbCodeLabel
        , TextView refillsRemainingLabel
        , TextView refillLayout
        , TextView refillLabel
        , LinearLayout detailLayout
        , TextView prescriptionNameValueText
        , TextView emptyStateText
        , TextView refillsValueText
        , TextView refillsValueLabel
        , RelativeLayout imageLayout
        , LinearLayout imageContainer
        , ImageButton imageButton
        , LinearLayout infoLayout
        , LinearLayout infoContainer
        , LinearLayout listLayout
        , RecyclerView recyclerView
        , TextView shippingText
        , TextView shippingLabel
        , TextView shippingLabelText
        , TextView paymentText
        , TextView paymentLabel
        , TextView cardNumberText
        , TextView expiryText
        , TextView billingText
        , TextView taxText
        , LinearLayout footerLayout
        , ImageButton footerButton
        , RelativeLayout headerLayout
        , TextView totalLabel
        , TextView totalText
        , RelativeLayout contentLayout
        , NestedScrollView scrollContainer
        , Button submitButton
        , TextView cancelText
 		, TextView footerText
        , TextView talkingBottleText
        , TextView addressText
        , TextView mobileNumberText
        , LinearLayout emailContainer
	) {
        // Must run first: ViewDataBinding records the binding component, root view and number of
        // observed local fields before any view field is filled in.
        super(bindingComponent, root, localFieldCount);
        this.detailsContainer = detailsContainer;
        this.autoRefillCheckBox = autoRefillCheckBox;
        this.titleText = titleText;
        this.consumerNameText = consumerNameText;
        this.drugInfoLink = drugInfoLink;
        this.removeFromCartContainer = removeFromCartContainer;
        this.consumerInstructionsText = consumerInstructionsText;
        this.refillsRemainingText = refillsRemainingText;
        this.prescriptionNameText = prescriptionNameText;
        this.fdbCodeText = fdbCodeText;
        this.refillsRemainingLabel = refillsRemainingLabel;
        this.refillLayout = refillLayout;
        this.detailLayout = detailLayout;
        this.prescriptionNameValueText = prescriptionNameValueText;
        this.emptyStateText = emptyStateText;
        this.refillsValueText = refillsValueText;
        this.imageContainer = imageContainer;
        this.infoContainer = infoContainer;
        this.recyclerView = recyclerView;
        this.shippingText = shippingText;
        this.shippingLabelText = shippingLabelText;
        this.paymentText = paymentText;
        this.cardNumberText = cardNumberText;
        this.expiryText = expiryText;
        this.billingText = billingText;
        this.taxText = taxText;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.totalText = totalText;
        this.contentLayout = contentLayout;
        this.scrollContainer = scrollContainer;
        this.submitButton = submitButton;
        this.cancelText = cancelText;
 		this.footerText = footerText;
        this.talkingBottleText = talkingBottleText;
        this.addressText = addressText;
        this.mobileNumberText = mobileNumberText;
        this.emailContainer = emailContainer;
    }
    /**
     * Abstract setters; each subclass decides how a value is stored and which parts of the layout
     * it marks for rebinding.
     */
    public abstract void setIsPaymentVisible(boolean isPaymentVisible);
    public abstract void setIsShipable(boolean isShipable);
    public abstract void setAdapter(RxReviewAdapter adapter);
    public abstract void setCardDetail(Card cardDetail);
    public abstract void setRobotoRegular(Typeface robotoRegular);
    public abstract void setViewModel(RefillCartViewModel viewModel);
    /**
     * Unlike the other setters, this one has no matching variable field in this class, so its
     * value lives wherever the subclass keeps it.
     */
    public abstract void setTalkingBottle(boolean talkingBottle);
    /**
     * Returns the stored reference as is, without copying; null until setCardDetail's
     * implementation or a caller assigns the field.
     */
    public Card getCardDetail() {
        return cardDetail;
	}

}
