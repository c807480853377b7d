/*
 * Binds one refill cart row, putting the item's status, quantity, shippable flag, drug name and
 * member name into text views, while two click listeners send change and remove actions back out.
 * The setters for the item, the fragment and the view model each mark a dirty bit and request a
 * rebind. executeBindings rewrites the texts only when the item bit or a full invalidate is
 * pending; the fragment and view model are read later, when a click arrives. The change action
 * goes to the view model with the member name, and the remove action goes to the fragment with the
 * prescription number.
 */
package app.binding.refill;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.IdRes;
import app.resources.StringResources;
import n.a.b.b.v.click.BindingClickListener;
import app.drug.webview.ReviewOrderFragment;
import app.refill.viewmodel.RefillCartViewModel;

import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;

public class RxRefillItemBindingImpl2 extends RxRefillItemBinding2 implements BindingClickListener.OnClickCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views without expressions get indexes 8 to 16, and 0 to 7 are the root and the tagged
        // views the constructor clears, giving the 17 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.cart_member_name_header, 8);
        sViewsWithIds.put(IdRes.med_count_background, 9);
        sViewsWithIds.put(IdRes.medications_count, 10);
        sViewsWithIds.put(IdRes.rx_refill_title_layout, 11);
        sViewsWithIds.put(IdRes.rx_refill_price, 12);
        sViewsWithIds.put(IdRes.prescriptionDetails, 13);
        sViewsWithIds.put(IdRes.rx_refill_qty, 14);
        sViewsWithIds.put(IdRes.rx_refill_shippable, 15);
        sViewsWithIds.put(IdRes.rx_refill_divider, 16);
    }
    // views
    @NonNull
    public final LinearLayout mRoot2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mChangeListener;
    @Nullable
    public final android.view.View.OnClickListener mRemoveListener;
    /**
     * Bits: 0x1 item, 0x2 context, 0x4 viewModel and 0x8 full invalidate. It starts as all ones
     * until the constructor's invalidateAll sets it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public RxRefillItemBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public RxRefillItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indexes follow the base constructor's parameter order; for example, slot 2 becomes
        // mChangeView, slot 7 mRemoveView and slot 1 mMemberNameView, while slots 9, 13, 14, 11
        // and 15 go to parameters the base class drops.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // The root LinearLayout is cast here because only this class declares mRoot2; it and the
        // seven tagged views then lose their binding tags.
        this.mRoot2 = (android.widget.LinearLayout) bindings[0];
        this.mRoot2.setTag(null);
        this.mChangeView.setTag(null);
        this.mStatusView.setTag(null);
        this.mQuantityView.setTag(null);
        this.mRemoveView.setTag(null);
        this.mShippableView.setTag(null);
        this.mDrugNameView.setTag(null);
        this.mMemberNameView.setTag(null);
        setRootTag(root);
        // listeners
        mChangeListener = new BindingClickListener(this, 1);
        mRemoveListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks executeBindings tests (0x9 and 0x8), so a full invalidate
                // refreshes the texts and attaches both listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than context, item or viewModel; a value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((ReviewOrderFragment) variable);
        }
        else if (BR.item == variableId) {
            setItem((RxRefillShoppingCartItem) variable);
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
    public void setContext(@Nullable ReviewOrderFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // Neither 0x2 nor the view model's 0x4 appears in any mask in executeBindings, so
            // setting the fragment or view model triggers a pass that updates no view; both are
            // read only in _internalCallbackOnClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable RxRefillShoppingCartItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 falls in the 0x9 mask: for example, setItem alone leaves 0x1, so the next pass
            // rewrites the five texts but skips reattaching the listeners because 0x8 is clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RefillCartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock so that a setter running during the pass marks a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RxRefillShoppingCartItem item = mItem;
        java.lang.String itemGetQuantity = null;
        java.lang.String itemGetMemberName = null;
        java.lang.String itemGetDrugName = null;
        java.lang.String itemGetStatus = null;
        boolean itemGetCanBeShipped = false;
        boolean itemGetQuantityJavaLangObjectNull = false;
        java.lang.String shippableText = null;
        java.lang.String quantityText = null;

        if ((dirtyFlags & 0x9L) != 0) {


                // With a null item every getter is skipped: the names, drug and status stay null,
                // canBeShipped stays false and the quantity stays null, which the next steps turn
                // into the text_no and empty_text strings.
                if (item != null) {
                    // read item.getQuantity()
                    itemGetQuantity = item.getQuantity();
                    // read item.memberName
                    itemGetMemberName = item.getMemberName();
                    // read item.drugName
                    itemGetDrugName = item.getDrugName();
                    // read item.canBeShipped
                    itemGetCanBeShipped = item.isCanBeShipped();
                    // read item.status
                    itemGetStatus = item.getStatus();
                }
                if((dirtyFlags & 0x9L) != 0) {
                        if(itemGetCanBeShipped) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }

            // read item.getQuantity() != null
            itemGetQuantityJavaLangObjectNull = (itemGetQuantity) != (null);
            // read item.canBeShipped ? @string/text_yes : @string/text_no
            shippableText = mShippableView.getResources().getString((itemGetCanBeShipped) ? (StringResources.text_yes) : (StringResources.text_no));
            if((dirtyFlags & 0x9L) != 0) {
                if(itemGetQuantityJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // read item.getQuantity() != null ? item.getQuantity() : @string/empty_text
            quantityText = ((itemGetQuantityJavaLangObjectNull) ? (itemGetQuantity) : (mQuantityView.getResources().getString(StringResources.empty_text)));
        }
        // The listener fields are final, so they are attached only on a full invalidate.
        if((dirtyFlags & 0x8L) != 0) {
            this.mChangeView.setOnClickListener(mChangeListener);
            this.mRemoveView.setOnClickListener(mRemoveListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // All five texts are rewritten together whenever the item bit or a full invalidate is
            // pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusView, itemGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mQuantityView, quantityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mShippableView, shippableText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDrugNameView, itemGetDrugName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMemberNameView, itemGetMemberName);
        }
    }

    /**
     * Runs on a click of mChangeView (id 1) or mRemoveView (id 2); the fields are copied to locals
     * before the checks so the null tests and the calls see the same objects.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId /* callbackId */, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                RxRefillShoppingCartItem item = mItem;
                // viewModel
                RefillCartViewModel viewModel = mViewModel;
                // viewModel != null
                boolean b_viewModelJavaLangObjectNull = false;
                // item.memberName
                String itemMemberName = null;



                // The change action needs both a view model and an item, and the click is dropped
                // if either is null; the member name may itself be null and is passed on
                // unchanged.
                b_viewModelJavaLangObjectNull = (viewModel) != (null);
                if (b_viewModelJavaLangObjectNull) {
                    b_viewModelJavaLangObjectNull = (item) != (null);
                    if (b_viewModelJavaLangObjectNull) {
                        // item.memberName
                        itemMemberName = item.getMemberName();


                        viewModel.onChangedClicked(itemMemberName);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                RxRefillShoppingCartItem item = mItem;
                // context
                ReviewOrderFragment context = mContext;
                // item.rxNumber
                String itemRxNumber = null;
                // context != null
                boolean b_contextJavaLangObjectNull = false;
                // item != null
                boolean b_itemJavaLangObjectNull = false;



                // Remove is sent to the fragment, not the view model, and needs both the fragment
                // and an item; otherwise the click does nothing.
                b_contextJavaLangObjectNull = (context) != (null);
                if (b_contextJavaLangObjectNull) {
                    b_itemJavaLangObjectNull = (item) != (null);
                    if (b_itemJavaLangObjectNull) {
                        // item.rxNumber
                        itemRxNumber = item.getRxNumber();


                        context.onRemoveClicked(itemRxNumber);
                    }
                }
                break;
            }
        }
    }
}
