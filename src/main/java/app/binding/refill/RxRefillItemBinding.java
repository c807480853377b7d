/*
 * Binds one prescription refill item layout: it maps the inflated views into an array, hands them
 * to the RxRefillDetailBinding constructor, then updates text, visibility, typefaces and click
 * handlers from the bound variables. Each setter stores its value, sets a bit in mDirtyFlags under
 * the object's lock and requests a rebind. executeBindings later takes and clears those bits and
 * touches only the views that depend on the changed variables. Four click listeners share one
 * callback, which dispatches by source id to the bound RxRefillDetailFragment, and invalidateAll
 * forces the first complete pass.
 */
package app.binding.refill;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.IdRes;
import app.resources.StringResources;
import app.drug.webview.RxRefillDetailFragment;
import n.a.b.b.v.click.BindingClickListener;

import org.kp.tpmg.ttg.model.PrescriptionData;
import org.kp.tpmg.ttg.views.RxRefillDrugRoundedImageView;

/**
 * Data Binding class
 */
public class RxRefillItemBinding extends RxRefillDetailBinding implements BindingClickListener.OnClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that are found by id rather than by binding tag to fixed slots in the
        // 20-entry bindings array: app bar 17, alert layout 18, scroll view 19, which the
        // constructor passes on to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.app_bar, 17);
        sViewsWithIds.put(IdRes.alert_layout, 18);
        sViewsWithIds.put(IdRes.scroll_view, 19);
    }
    // views
    public final RelativeLayout rootLayout;
    // variables
    public long mDirtyFlags = -1L;
    // click listeners
    public final View.OnClickListener imageClickListener;
    /**
     * Each listener is a BindingClickListener carrying a source id (image 1, drug info 2, add 3,
     * remove 4) that _internalCallbackOnClick switches on.
     */
    public final View.OnClickListener removeFromCartListener;
    public final View.OnClickListener addToCartListener;
    public final View.OnClickListener drugInfoListener;

    /**
     * Scans root into a 20-slot array, placing tagged views by their tag index and untagged ones
     * through sViewsWithIds, then delegates to the array constructor.
     */
    public RxRefillItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

	public RxRefillItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to RxRefillDetailBinding by array index in the order its constructor expects;
        // slot 0, the root layout, is kept in this class instead.
        super(bindingComponent, root, 0
                , (Button) bindings[15]
                , (View) bindings[18]
                , (View) bindings[17]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (RxRefillDrugRoundedImageView) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (ScrollView) bindings[19]
                , (Button) bindings[16]
        );
        // Clears the binding tags mapBindings used to locate each view, so no view keeps a
        // leftover tag.
        this.addToCartButton.setTag(null);
        this.drugLayout.setTag(null);
        this.drugNameText.setTag(null);
        this.quantityText.setTag(null);
        this.drugImage.setTag(null);
        this.dosageText.setTag(null);
        this.statusText.setTag(null);
        this.memberNameText.setTag(null);
        this.shippableText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        this.daysText.setTag(null);
        this.refillText.setTag(null);
        this.expiryText.setTag(null);
        this.ndcText.setTag(null);
        this.doctorText.setTag(null);
        this.secondaryButton.setTag(null);
        // Associates this binding with the root view so data binding lookups on that view return
        // it.
        setRootTag(root);
        // listeners
        imageClickListener = new BindingClickListener(this, 1);
        removeFromCartListener = new BindingClickListener(this, 4);
        addToCartListener = new BindingClickListener(this, 3);
        drugInfoListener = new BindingClickListener(this, 2);
        // Overwrites the field's initial -1 with only the full-refresh bit and requests the first
        // rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 refillDetail, 0x2 isAddedToCart, 0x4 robotoMedium, 0x8 presData,
                // 0x10 robotoRegular, 0x20 full refresh. Assigning 0x20 replaces any pending bits,
                // which is enough because every block in executeBindings that updates views tests
                // a mask containing 0x20.
                mDirtyFlags = 0x20L;
        }
        // The lock guards only the flag write; the rebind request is made after releasing it.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 from setRefillDetail even though no view
        // depends on it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setIsAddedToCart(Boolean isAddedToCart) {
        // Marks bit 0x2 under the lock, notifies observers of BR.isAddedToCart and requests a
        // rebind; a null Boolean is later read as false.
        this.mIsAddedToCart = isAddedToCart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isAddedToCart);
        super.requestRebind();
    }
    @Override
    public void setPresData(PrescriptionData presData) {
        this.mPresData = presData;
        synchronized(this) {
            // Bit 0x8 drives every text and visibility derived from the prescription; the
            // notification uses BR.prescriptionData, the id setVariable maps to this setter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.prescriptionData);
        super.requestRebind();
    }
    @Override
    public void setRefillDetail(RxRefillDetailFragment refillDetail) {
        this.mRefillDetail = refillDetail;
        synchronized(this) {
            // No block in executeBindings tests 0x1, so a new fragment updates no view; the click
            // callback reads mRefillDetail when the click happens instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.refillDetail);
        super.requestRebind();
    }
    @Override
    public void setRobotoMedium(Typeface robotoMedium) {
        this.mRobotoMedium = robotoMedium;
        synchronized(this) {
            // Bit 0x4 restyles only the three views that use the medium typeface.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.robotoMedium);
        super.requestRebind();
    }
    @Override
    public void setRobotoRegular(Typeface regular) {
        this.mRobotoRegular = regular;
        synchronized(this) {
            // Bit 0x10 restyles only the views that use the regular typeface.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.robotoRegular);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a variable id to its typed setter and returns false for ids this layout does
        // not declare, so the caller can tell the value was ignored; a value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.isAddedToCart == variableId) {
            setIsAddedToCart((Boolean) variable);
        } else if (BR.prescriptionData == variableId) {
            setPresData((PrescriptionData) variable);
        } else if (BR.refillDetail == variableId) {
            setRefillDetail((RxRefillDetailFragment) variable);
        } else if (BR.robotoMedium == variableId) {
            setRobotoMedium((Typeface) variable);
        } else if (BR.robotoRegular == variableId) {
            setRobotoRegular((Typeface) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // marks work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable into a local once so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean isAddedToCart = this.mIsAddedToCart;
        android.graphics.Typeface robotoMedium = this.mRobotoMedium;
        PrescriptionData prescriptionData = this.mPresData;
        android.graphics.Typeface robotoRegular = this.mRobotoRegular;
        // Defaults of 0 equal View.VISIBLE, but each is applied only inside a block whose mask
        // guarantees it was computed first.
        int isAddedToCartViewVISIBLEViewGONE = 0;
        int isAddedToCartViewGONEViewVISIBLE = 0;
        int prescriptionDataCanOrderRxViewVISIBLEViewGONE = 0;
        int prescriptionDataFdbCodeIsEmptyViewGONEViewVISIBLE = 0;
        boolean prescriptionDataRefillsRemainingNotNull = false;
        boolean prescriptionDataConsumerInstructionsNotNull = false;
        java.lang.String prescriptionDataConsumerInstructions = null;
        java.lang.Boolean prescriptionDataCanOrderRx = null;
        java.lang.String prescriptionDataRefillsRemaining = null;
        java.lang.String prescriptionDataConsumerName = null;
        java.lang.String prescriptionDataPrescriptionName = null;
        java.lang.String prescriptionDataFdbCode = null;
        java.lang.String refillsRemainingTextPrescriptionDataRefillsRemaining = null;
        java.lang.String consumerInstructionsDisplayText = null;
        java.lang.String refillsRemainingDisplayText = null;

            // Runs when isAddedToCart changed or on full refresh. Example: true makes
            // addToCartButton GONE and secondaryButton VISIBLE; false or null gives the reverse,
            // since safeUnbox turns null into false.
            if ((dirtyFlags & 0x22L) != 0) {
                // read isAddedToCart
                boolean isAddedToCartUnboxed = ViewDataBinding.safeUnbox(isAddedToCart);
                if((dirtyFlags & 0x22L) != 0) {
                    if(isAddedToCartUnboxed) {
                            // Bits from 0x40 up record which side of each condition was taken, and
                            // only in the local copy; they never reach mDirtyFlags.
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                        // read isAddedToCart ? View.VISIBLE : View.GONE
                        isAddedToCartViewVISIBLEViewGONE = isAddedToCartUnboxed ? View.VISIBLE : View.GONE;
                        // read isAddedToCart ? View.GONE : View.VISIBLE
                        isAddedToCartViewGONEViewVISIBLE = isAddedToCartUnboxed ? View.GONE : View.VISIBLE;
            }
        // Runs when presData changed or on full refresh. With a null prescriptionData every getter
        // is skipped and all values stay null, so the item shows no consumer name, N/A
        // instructions, the empty_text string, a hidden quantityText and a hidden drugLayout.
        if ((dirtyFlags & 0x28L) != 0) {


                if (prescriptionData != null) {
                    // read prescriptionData.refillsRemaining
                    prescriptionDataRefillsRemaining = prescriptionData.getRefillsRemaining();
                    // read prescriptionData.consumerInstructions
                    prescriptionDataConsumerInstructions = prescriptionData.getConsumerInstructions();
                    // read prescriptionData.consumerName
                    prescriptionDataConsumerName = prescriptionData.getConsumerName();
                    // read prescriptionData.fdbCode
                    prescriptionDataFdbCode = prescriptionData.getFdbCode();
                    // read prescriptionData.prescriptionName
                    prescriptionDataPrescriptionName = prescriptionData.getPrescriptionName();
                    // read prescriptionData.canOrderRx
                    prescriptionDataCanOrderRx = prescriptionData.getCanOrderRx();
                }


                // read prescriptionData.refillsRemaining != null
                prescriptionDataRefillsRemainingNotNull = (prescriptionDataRefillsRemaining) != (null);
                // read prescriptionData.consumerInstructions != null
                prescriptionDataConsumerInstructionsNotNull = (prescriptionDataConsumerInstructions) != (null);
                // read TextUtils.isEmpty(prescriptionData.fdbCode)
                boolean prescriptionDataFdbCodeIsEmpty = TextUtils.isEmpty(prescriptionDataFdbCode);
                // read prescriptionData.canOrderRx
                boolean prescriptionDataCanOrderRxUnboxed = ViewDataBinding.safeUnbox(prescriptionDataCanOrderRx);



                if ((dirtyFlags & 0x28L) != 0) {
                    // Bit 0x800 means refillsRemaining is non-null; it gates the string
                    // concatenation below.
                    if (prescriptionDataRefillsRemainingNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (prescriptionDataConsumerInstructionsNotNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (prescriptionDataFdbCodeIsEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (prescriptionDataCanOrderRxUnboxed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read TextUtils.isEmpty(prescriptionData.fdbCode) ? View.GONE : View.VISIBLE
                prescriptionDataFdbCodeIsEmptyViewGONEViewVISIBLE = prescriptionDataFdbCodeIsEmpty ? View.GONE : View.VISIBLE;
                // read prescriptionData.canOrderRx ? View.VISIBLE : View.GONE
                prescriptionDataCanOrderRxViewVISIBLEViewGONE = prescriptionDataCanOrderRxUnboxed ? View.VISIBLE : View.GONE;
            }
        // Builds the prefixed text only when 0x800 was set, so a null count is never concatenated
        // as the word null. Example: refillsRemaining "3" yields the refills_remaining_text
        // resource followed directly by 3, with no separator added here.
        if ((dirtyFlags & 0x800L) != 0) {
                // read refills_remaining_text + prescriptionData.refillsRemaining
                refillsRemainingTextPrescriptionDataRefillsRemaining = this.ndcText.getResources().getString(StringResources.refills_remaining_text) + prescriptionDataRefillsRemaining;
        }
        // Null instructions fall back to the literal N/A and null refills to the empty_text
        // resource; an empty string is not null and is shown as is.
        if ((dirtyFlags & 0x28L) != 0) {
                // read prescriptionData.consumerInstructions != null ? prescriptionData.consumerInstructions : "N/A"
                consumerInstructionsDisplayText = prescriptionDataConsumerInstructionsNotNull ? prescriptionDataConsumerInstructions : "N/A";
                // read prescriptionData.refillsRemaining != null ? refills_remaining_text + prescriptionData.refillsRemaining : empty_text
                refillsRemainingDisplayText = prescriptionDataRefillsRemainingNotNull ? refillsRemainingTextPrescriptionDataRefillsRemaining : this.ndcText.getResources().getString(StringResources.empty_text);
            }

            // Listeners are attached only on a full refresh because they are final and never
            // change; the fragment they call is resolved at click time.
            if ((dirtyFlags & 0x20L) != 0) {
                // read refillDetail::addToCart
                // read refillDetail::ondrugInfoClicked
                // read refillDetail::onImageClicked
                // read refillDetail::removeFromCart

                    this.addToCartButton.setOnClickListener(addToCartListener);
                    this.quantityText.setOnClickListener(drugInfoListener);
                    this.drugImage.setOnClickListener(imageClickListener);
                    this.secondaryButton.setOnClickListener(removeFromCartListener);
            }
            if ((dirtyFlags & 0x22L) != 0) {

                // The two buttons always take opposite values, so exactly one of them is visible.
                this.addToCartButton.setVisibility(isAddedToCartViewGONEViewVISIBLE);
                this.secondaryButton.setVisibility(isAddedToCartViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x28L) != 0) {

                // drugLayout shows only when canOrderRx is true, and quantityText hides when
                // fdbCode is null or empty; expiryText receives the prescription name and ndcText
                // the refills text.
                this.drugLayout.setVisibility(prescriptionDataCanOrderRxViewVISIBLEViewGONE);
                // TextViewBindingAdapter.setText skips the update when the text content is
                // unchanged, avoiding needless relayout.
                TextViewBindingAdapter.setText(this.drugNameText, prescriptionDataConsumerName);
                this.quantityText.setVisibility(prescriptionDataFdbCodeIsEmptyViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.dosageText, consumerInstructionsDisplayText);
                TextViewBindingAdapter.setText(this.expiryText, prescriptionDataPrescriptionName);
                TextViewBindingAdapter.setText(this.ndcText, refillsRemainingDisplayText);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                // Regular and medium typefaces go to separate sets of views under separate bits,
                // so changing one does not restyle the other's views.
                this.drugNameText.setTypeface(robotoRegular);
                this.dosageText.setTypeface(robotoRegular);
                this.memberNameText.setTypeface(robotoRegular);
                this.shippableText.setTypeface(robotoRegular);
                this.addressText.setTypeface(robotoRegular);
                this.daysText.setTypeface(robotoRegular);
                this.refillText.setTypeface(robotoRegular);
                this.expiryText.setTypeface(robotoRegular);
                this.doctorText.setTypeface(robotoRegular);
            }
            if ((dirtyFlags & 0x24L) != 0) {

                this.quantityText.setTypeface(robotoMedium);
                this.statusText.setTypeface(robotoMedium);
                this.secondaryButton.setTypeface(robotoMedium);
            }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // refillDetail
        RxRefillDetailFragment refillDetail = this.mRefillDetail;

        // The fragment was copied into a local so the null check and the call use the same
        // reference even if setRefillDetail runs meanwhile; with no fragment bound, clicks do
        // nothing.
        switch(sourceId) {
            // Source ids match the constructor: 1 image, 4 remove, 3 add, 2 drug info; any other
            // id falls through without action.
            case 1: {
                // refillDetail != null
                if ((refillDetail) != (null)) {

                    refillDetail.onImageClicked();
                }
                break;
            }
            case 4: {
                // refillDetail != null
                if ((refillDetail) != (null)) {

                    refillDetail.removeFromCart();
                }
                break;
            }
            case 3: {
                // refillDetail != null
                if ((refillDetail) != (null)) {

                    refillDetail.addToCart();
                }
                break;
            }
            case 2: {
                // refillDetail != null
                if ((refillDetail) != (null)) {

                    refillDetail.ondrugInfoClicked();
                }
                break;
            }
        }
    }
}
