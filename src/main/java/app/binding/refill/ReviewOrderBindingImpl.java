/*
 * Binds the refill review-order screen, where six variables drive the payment card, delivery and
 * contact sections, the cart list and a submit button. Each setter stores its value, ORs one bit
 * into mDirtyFlags under the object's lock and asks for a rebind. executeBindings later snapshots
 * and clears the flags and updates only the view groups whose bits are set. Four click listeners
 * built once in the constructor route back to _internalCallbackOnClick, which reads the view model
 * at click time and forwards the listener's id to it.
 */
package app.binding.refill;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources.BR;
import app.resources.IdRes;
import n.a.b.b.v.click.BindingClickListener;
import app.drug.webview.RxReviewAdapter;
import app.refill.viewmodel.RefillCartViewModel;

import org.kp.tpmg.ttg.views.payment.model.Card;

/**
 * Extends PaymentCardBinding, whose fields such as titleText, isPaymentVisible and viewModel this
 * class fills and reads; implementing OnClickCallback lets the BindingClickListener instances call
 * back into it.
 */
public class ReviewOrderBindingImpl extends PaymentCardBinding implements BindingClickListener.OnClickCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by id and get indexes 22 to 55 in the array
        // mapBindings fills; indexes 0 to 21 are left for the root and the tagged views whose tags
        // the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.app_bar, 22);
        sViewsWithIds.put(IdRes.review_order_scroll_View, 23);
        sViewsWithIds.put(IdRes.estimated_total_section, 24);
        sViewsWithIds.put(IdRes.estimated_total_label, 25);
        sViewsWithIds.put(IdRes.estimated_total_amount, 26);
        sViewsWithIds.put(IdRes.estimated_amount_summary, 27);
        sViewsWithIds.put(IdRes.estimated_footer, 28);
        sViewsWithIds.put(IdRes.delivery_pick_up_section, 29);
        sViewsWithIds.put(IdRes.delivery_title, 30);
        sViewsWithIds.put(IdRes.img_alert, 31);
        sViewsWithIds.put(IdRes.delivery_or_pick_up_title, 32);
        sViewsWithIds.put(IdRes.pickup_at_pharmacy_medical_center_name, 33);
        sViewsWithIds.put(IdRes.delivery_or_pick_up_address, 34);
        sViewsWithIds.put(IdRes.payment_title, 35);
        sViewsWithIds.put(IdRes.payment_img_alert, 36);
        sViewsWithIds.put(IdRes.ll_expiry_details, 37);
        sViewsWithIds.put(IdRes.payment_card_expiry_text, 38);
        sViewsWithIds.put(IdRes.contact_information_title, 39);
        sViewsWithIds.put(IdRes.contact_error_msg, 40);
        sViewsWithIds.put(IdRes.contact_img_alert, 41);
        sViewsWithIds.put(IdRes.daytime_phone_section, 42);
        sViewsWithIds.put(IdRes.day_phone_label, 43);
        sViewsWithIds.put(IdRes.day_phone_number, 44);
        sViewsWithIds.put(IdRes.evening_phone_section, 45);
        sViewsWithIds.put(IdRes.night_phone_label, 46);
        sViewsWithIds.put(IdRes.night_phone_number, 47);
        sViewsWithIds.put(IdRes.cell_phone_section, 48);
        sViewsWithIds.put(IdRes.cell_phone_label, 49);
        sViewsWithIds.put(IdRes.mobile_phone_number, 50);
        sViewsWithIds.put(IdRes.email_section, 51);
        sViewsWithIds.put(IdRes.email_title, 52);
        sViewsWithIds.put(IdRes.email_address, 53);
        sViewsWithIds.put(IdRes.lr_talking_bottle, 54);
        sViewsWithIds.put(IdRes.chk_talking_bottle, 55);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mRoot;
    @NonNull
    public final android.view.View mPaymentSection;
    @NonNull
    public final android.view.View mEstimatedDivider;
    @NonNull
    public final android.view.View mDeliveryDivider;
    // listeners
    @Nullable
    public final View.OnClickListener changeDeliveryListener;
    @Nullable
    public final View.OnClickListener changePaymentListener;
    @Nullable
    public final View.OnClickListener changeContactListener;
    @Nullable
    public final View.OnClickListener changeCartListener;
    /**
     * Bit map of pending work: 0x1 isPaymentVisible, 0x2 cardDetail, 0x4 adapter, 0x10
     * robotoRegular, 0x20 isShipable, 0x40 viewModel and 0x80 a full invalidate. It starts with
     * every bit set, but the constructor's invalidateAll replaces that with 0x80.
     */
    public long mDirtyFlags = -1L;

    public ReviewOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array size, one slot per index up to 55, the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    public ReviewOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.CheckBox) bindings[55]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[51]
            );
        // These views were found through the tags data binding put in the layout; clearing the
        // tags removes that lookup data now that the references are held in fields.
        this.titleText.setTag(null);
        this.consumerNameText.setTag(null);
        this.consumerInstructionsText.setTag(null);
        this.prescriptionNameText.setTag(null);
        this.detailLayout.setTag(null);
        this.infoContainer.setTag(null);
        // mRoot and the three section views are declared in this class, not the base, so they are
        // cast and assigned here from slots 0, 15, 16 and 5.
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mPaymentSection = (android.view.View) bindings[15];
        this.mPaymentSection.setTag(null);
        this.mEstimatedDivider = (android.view.View) bindings[16];
        this.mEstimatedDivider.setTag(null);
        this.mDeliveryDivider = (android.view.View) bindings[5];
        this.mDeliveryDivider.setTag(null);
        this.recyclerView.setTag(null);
        this.paymentText.setTag(null);
        this.cardNumberText.setTag(null);
        this.expiryText.setTag(null);
        this.billingText.setTag(null);
        this.taxText.setTag(null);
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.submitButton.setTag(null);
        this.cancelText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        changeDeliveryListener = new BindingClickListener(this, 3);
        changePaymentListener = new BindingClickListener(this, 2);
        changeContactListener = new BindingClickListener(this, 4);
        changeCartListener = new BindingClickListener(this, 1);
        // Sets the 0x80 bit so the first binding pass fills every view group and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask executeBindings tests (0x81, 0x82, 0x84, 0x90, 0xa0
                // and 0x80), so a full invalidate reruns every block; requestRebind schedules that
                // pass rather than running it at once.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 left by the constructor, means the views lag behind
            // the variables until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR variable id to its typed setter and returns false for ids this layout does
        // not declare, so a caller can tell the value was ignored. A value of the wrong type
        // throws ClassCastException, and a null for either boolean variable throws
        // NullPointerException on unboxing.
        boolean variableSet = true;
        if (BR.isPaymentVisible == variableId) {
            setIsPaymentVisible((boolean) variable);
        }
        else if (BR.cardDetail == variableId) {
            setCardDetail((Card) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RxReviewAdapter) variable);
        }
        else if (BR.robotoRegular == variableId) {
            setRobotoRegular((Typeface) variable);
        }
        else if (BR.isShipable == variableId) {
            setIsShipable((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RefillCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsPaymentVisible(boolean IsPaymentVisible) {
        // Each setter stores the value before marking its bit, so a binding pass that sees the bit
        // under the lock also sees the new value; notifyPropertyChanged informs observers of this
        // binding, and requestRebind schedules executeBindings.
        this.isPaymentVisible = IsPaymentVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPaymentVisible);
        super.requestRebind();
    }
    @Override
    public void setCardDetail(@Nullable Card CardDetail) {
        this.cardDetail = CardDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardDetail);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RxReviewAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setRobotoRegular(@Nullable Typeface RobotoRegular) {
        this.robotoRegular = RobotoRegular;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.robotoRegular);
        super.requestRebind();
    }
    @Override
    public void setIsShipable(boolean IsShipable) {
        this.isShipable = IsShipable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isShipable);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RefillCartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x40, so a new view model causes a rebind but no
            // view update; the model is read only when a click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTalkingBottle(boolean TalkingBottle) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them under the lock, then works on the copy; a setter that
        // runs during the pass sets its bit in the cleared word and so gets a later pass of its
        // own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each variable once into a local keeps a single pass consistent even if a setter
        // replaces the field in the meantime.
        final boolean isPaymentVisible = this.isPaymentVisible;
        final Card cardDetail = this.cardDetail;
        final RxReviewAdapter adapter = this.adapter;
        final Typeface robotoRegular = this.robotoRegular;
        final boolean isShipable = this.isShipable;
        int isPaymentVisibleViewVISIBLEViewGONE = 0;
        java.lang.String cardDetailCardType = null;
        boolean cardDetailJavaLangObjectNull = false;
        int cardDetailJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String cardDetailFormatedCardExpDate = null;
        java.lang.String maskedCcNumber = null;
        int cardDetailJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int isShipableViewGONEViewVISIBLE = 0;
        int isShipableViewVISIBLEViewGONE = 0;

        // Runs when isPaymentVisible changed or on a full invalidate; for example, true gives
        // View.VISIBLE for headerLayout and false gives View.GONE.
        if ((dirtyFlags & 0x81L) != 0) {
                if ((dirtyFlags & 0x81L) != 0) {
                        if(isPaymentVisible) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
            // read isPaymentVisible ? View.VISIBLE : View.GONE
            isPaymentVisibleViewVISIBLEViewGONE = ((isPaymentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a card, its number, type and formatted expiry are read; with null, the type and
        // expiry stay null and the section visibilities flip.
        if ((dirtyFlags & 0x82L) != 0) {
                java.lang.String cardDetailCcNumber = null;
                if (cardDetail != null) {
                    cardDetailCcNumber = cardDetail.getCcNumber();
                    cardDetailCardType = cardDetail.getCardType();
                    cardDetailFormatedCardExpDate = cardDetail.getFormatedCardExpDate();
                }
            cardDetailJavaLangObjectNull = (cardDetail) != (null);
            if((dirtyFlags & 0x82L) != 0) {
                if(cardDetailJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x4000L;
                }
            }
            // only the last digits of the card number are known, so the rest is masked
            maskedCcNumber = "************" + cardDetailCcNumber;
            // One null test yields two opposite visibilities: with a card, infoContainer and
            // mPaymentSection get VISIBLE while mEstimatedDivider and footerLayout get GONE, and
            // without one the four swap.
            cardDetailJavaLangObjectNullViewGONEViewVISIBLE = ((cardDetailJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            cardDetailJavaLangObjectNullViewVISIBLEViewGONE = ((cardDetailJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isShipable true yields GONE for detailLayout and mDeliveryDivider and VISIBLE for
        // contentLayout; false gives the reverse.
        if ((dirtyFlags & 0xa0L) != 0) {
                if ((dirtyFlags & 0xa0L) != 0) {
                        if(isShipable) {
                                dirtyFlags |= 0x200L | 0x20000L | 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x100L | 0x10000L | 0x40000L;
                        }
                }
            // read isShipable ? View.GONE : View.VISIBLE
            isShipableViewGONEViewVISIBLE = ((isShipable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isShipable ? View.VISIBLE : View.GONE
            isShipableViewVISIBLEViewGONE = ((isShipable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x90 covers a new typeface or a full invalidate; the same Typeface object is applied to
        // all five text views.
        if((dirtyFlags & 0x90L) != 0) {
            this.titleText.setTypeface(robotoRegular);
            this.consumerInstructionsText.setTypeface(robotoRegular);
            this.taxText.setTypeface(robotoRegular);
            this.cancelText.setTypeface(robotoRegular);
            this.footerText.setTypeface(robotoRegular);
        }
        // The listener fields are final and never change, so they are attached only on a full
        // invalidate rather than on every pass.
        if((dirtyFlags & 0x80L) != 0) {
            this.consumerNameText.setOnClickListener(changeDeliveryListener);
            this.prescriptionNameText.setOnClickListener(changeCartListener);
            this.billingText.setOnClickListener(changePaymentListener);
        }
        if((dirtyFlags & 0xa0L) != 0) {
            this.detailLayout.setVisibility(isShipableViewGONEViewVISIBLE);
            this.mDeliveryDivider.setVisibility(isShipableViewGONEViewVISIBLE);
            this.contentLayout.setVisibility(isShipableViewVISIBLEViewGONE);
            // ViewBindingAdapter.setOnClick attaches changeContactListener and also sets the
            // button's clickable state to isShipable, so callback id 4 can fire only while
            // isShipable is true.
            ViewBindingAdapter.setOnClick(this.submitButton, changeContactListener, isShipable);
        }
        if((dirtyFlags & 0x82L) != 0) {
            this.infoContainer.setVisibility(cardDetailJavaLangObjectNullViewVISIBLEViewGONE);
            this.mPaymentSection.setVisibility(cardDetailJavaLangObjectNullViewVISIBLEViewGONE);
            this.mEstimatedDivider.setVisibility(cardDetailJavaLangObjectNullViewGONEViewVISIBLE);
            // paymentText gets the formatted expiry date, cardNumberText the card type and
            // expiryText the masked number.
            TextViewBindingAdapter.setText(this.paymentText, cardDetailFormatedCardExpDate);
            TextViewBindingAdapter.setText(this.cardNumberText, cardDetailCardType);
            TextViewBindingAdapter.setText(this.expiryText, maskedCcNumber);
            this.footerLayout.setVisibility(cardDetailJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Runs when the adapter changed or on a full invalidate, and sets the same adapter
            // instance again on each such pass.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.headerLayout.setVisibility(isPaymentVisibleViewVISIBLEViewGONE);
        }
    }

    /**
     * Receives the callback ids assigned in the constructor. this.viewModel is read once, so a
     * concurrent setViewModel cannot swap it mid-call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId /* callbackId */, android.view.View view) {
        // localize variables for thread safety
        RefillCartViewModel viewModel = this.viewModel;

        // sourceId is the id given to the BindingClickListener in the constructor, and each case
        // passes that same number to onChangeClicked so the view model can tell the four actions
        // apart. A null view model turns the click into a no-op, and an id outside 1 to 4 matches
        // no case.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onChangeClicked(1);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onChangeClicked(2);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onChangeClicked(3);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onChangeClicked(4);
                }
                break;
            }
        }
    }
}
